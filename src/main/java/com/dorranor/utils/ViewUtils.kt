package com.dorranor.utils

import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import java.io.File

object ViewUtils {

    /** Draws the view at its current size into a new bitmap. */
    fun view2Bitmap(view: View): Bitmap = ImageUtils.view2Bitmap(view)

    /** Saves the view as a JPEG in the album; returns the file, or null when saving failed. */
    fun view2File(view: View): File? = MUtils.save2Album(view2Bitmap(view), "", Bitmap.CompressFormat.JPEG, 100, false)

    /** Measures the view without constraints and returns its measured height. */
    fun measureViewHeight(view: View): Int {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        return view.measuredHeight
    }
}
