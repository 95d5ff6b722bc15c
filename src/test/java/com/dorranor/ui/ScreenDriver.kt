package com.dorranor.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.dorranor.backend.StandInBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app's screens in the tests: starts them against the stand-in backend, waits, reads and clicks. */
class ScreenDriver {
    val backend: StandInBackend = StandInBackend.startDefault()

    /**
     * Lets the answers still on their way arrive within this test (else a network thread hands them to the next test's
     * main looper), then stops the backend and forgets what the app saved (login, city): SPUtils outlives a test.
     */
    fun close() {
        run(300)
        backend.close()
        com.blankj.utilcode.util.SPUtils.getInstance("JRZFC_sharePreference").clear()
    }

    fun <A : Activity> open(type: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper for ms of app time, giving the network threads real time too. */
    fun run(ms: Long) {
        for (t in 0..ms step 50) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            run(50)
        }
        throw AssertionError("timed out waiting for $what; sent: ${backend.sent()}")
    }

    fun texts(screen: Activity) = views(screen).filterIsInstance<TextView>().map { it.text.toString() }

    fun shown(screen: Activity, text: String) = texts(screen).any { it.contains(text) }

    fun waitShown(screen: Activity, text: String) = waitFor("\"$text\" in ${texts(screen)}") { shown(screen, text) }

    fun click(screen: Activity, text: String) {
        var v: View = views(screen).first { it is TextView && it.text.toString() == text }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        run(300)
    }

    fun clickId(screen: Activity, id: Int) {
        views(screen).first { it.id == id }.performClick()
        run(300)
    }

    /** The keyboard's action key on [edit]: the action the field asks for, or a new line (no action) in a multi-line field. */
    fun pressImeAction(edit: EditText) {
        val info = EditorInfo()
        edit.onCreateInputConnection(info)
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0) edit.onEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
        run(300)
    }

    /** The bodies the app posted to paths that end with this suffix. */
    fun sentTo(suffix: String) = backend.sent().filter { it.path.substringBefore('?').endsWith(suffix) }

    private fun views(screen: Activity): List<View> {
        val out = ArrayList<View>()
        fun collect(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen.window.decorView)
        return out.reversed()
    }
}
