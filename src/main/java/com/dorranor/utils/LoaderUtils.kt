package com.dorranor.utils

import android.view.View

public object LoaderUtils {
    /**
     * Showing takes effect at once. Hiding is posted to run delayTime ms later, or runs at once
     * when delayTime is 0.
     */
    fun setViewVisible(view: View, isVisible: Boolean, delayTime: Long = 200L) {
        try {
            if (isVisible) {
                view.visibility = View.VISIBLE
            } else {
                if (delayTime == 0L) {
                    view.visibility = View.GONE
                } else {
                    view.postDelayed({
                        view.visibility = View.GONE
                    }, delayTime)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
