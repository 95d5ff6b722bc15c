/*
 * Shows a view at once or hides it after a delay. At most one pending hide per view is kept, in a
 * weak-keyed map that does not hold the view in memory.
 */
package com.dorranor.utils

import android.view.View
import java.util.WeakHashMap

public object LoaderUtils {
    private val pendingHides = WeakHashMap<View, Runnable>()
    fun setViewVisible(view: View, isVisible: Boolean, delayTime: Long = 200L) {
        try {
            // Cancelling first means a show that arrives within the delay wins over an earlier
            // hide.
            pendingHides.remove(view)?.let { view.removeCallbacks(it) }
            if (isVisible) {
                view.visibility = View.VISIBLE
            } else {
                if (delayTime == 0L) {
                    view.visibility = View.GONE
                } else {
                    val hide = Runnable {
                        pendingHides.remove(view)
                        view.visibility = View.GONE
                    }
                    pendingHides[view] = hide
                    view.postDelayed(hide, delayTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
