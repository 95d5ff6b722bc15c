package com.dorranor

import android.os.Looper
import android.widget.TextView
import com.dorranor.entity.event.EventData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper, giving worker threads (network, downloads) real time, until done() or 5 s. */
fun runUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The text of the app's last toast (ToastUtil's own view). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.title)?.text?.toString()

/** The EventData posted while registered. */
class PostedEvents : AutoCloseable {
    val list = mutableListOf<EventData>()

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: EventData) {
        list += event
    }

    fun actions() = list.map { it.action }

    override fun close() = EventBus.getDefault().unregister(this)
}
