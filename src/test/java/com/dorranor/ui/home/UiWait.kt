package com.dorranor.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.dorranor.data.model.Details
import com.dorranor.data.model.LoggedInUser
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds (the app's requests answer on other threads). */
fun waitUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}

/** A finger's drag on this view: down, nine moves and up, 10 ms apart, at [x] and at [y] of each step 0..10. */
fun View.drag(x: Float, y: (step: Int) -> Float) {
    val t = SystemClock.uptimeMillis()
    for (i in 0..10) dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i,
        when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }, x, y(i), 0))
}

/** The first shown TextView under [root] whose text is [text]. */
fun View.textView(text: String): TextView? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).textView(text) }.firstOrNull()
    else -> null
}

/** The class [name] of the app, or a skipped test while it is still on build/left-out.txt. */
fun inBuild(name: String): Class<*> {
    val type = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
    assumeTrue("$name is not in the build yet", type != null)
    return type!!
}

/** Starts the activity class [name] with [intent], as its callers do. */
fun launch(name: String, intent: Intent = Intent()): Activity =
    Robolectric.buildActivity(inBuild(name).asSubclass(Activity::class.java), intent).setup().get()

/** The first shown TextView with [text] in the windows on screen (activities, dialogs, pop-ups), topmost first. */
fun windowText(text: String): TextView? {
    val wm = WindowManagerGlobal.getInstance()
    return wm.viewRootNames.reversed().asSequence().mapNotNull { wm.getRootView(it).textView(text) }.firstOrNull()
}

/** The first shown view with [id] in the windows on screen, topmost first; null while there is none. */
fun windowView(id: Int): View? {
    val wm = WindowManagerGlobal.getInstance()
    return wm.viewRootNames.reversed().asSequence().mapNotNull { wm.getRootView(it).findViewById<View>(id) }.firstOrNull { it.isShown }
}

/** A logged-in customer (id u1, token t1), as the login screen leaves the store. */
fun saveCustomerLogin() =
    DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u1\"},\"token\":\"t1\"}", LoggedInUser::class.java))

/** The logged-in user of the live rooms (user-1, 小明, token-1). */
fun saveLiveUserLogin() = DataStoreUtil.saveLoginInfo(LoggedInUser("user", emptyList<Any>(), true,
    Details("", false, 1, "user-1", "13800000000", "小明", "", false), "token-1"))
