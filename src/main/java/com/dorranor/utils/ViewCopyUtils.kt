/*
 * Draws a view's current rendering into a new ARGB_8888 bitmap at its measured size, and can crop
 * the result through cropBitmap.
 */
package com.dorranor.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class ViewCopyUtils {
    companion object {
        /**
         * The view must already be measured; a zero measured width or height makes createBitmap
         * throw.
         */
        fun copyByCanvas(view: View, isClip: Boolean? = false): Bitmap {
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth, view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            //保存
            canvas.save()
            return if (isClip == true) {
                cropBitmap(bitmap)
            } else bitmap

        }

        /**
         * 裁剪tab顶部高度
         */
        private fun cropBitmap(bitmap: Bitmap): Bitmap {
            // Keeps rows 180 through height-21, so a bitmap 1000 px tall keeps rows 180..979; a
            // height of 200 or less throws.
            return Bitmap.createBitmap(
                bitmap,
                0,
                180,
                bitmap.width,
                bitmap.height - 200
            )
        }
    }


}
