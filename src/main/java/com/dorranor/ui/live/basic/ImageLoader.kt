package com.dorranor.ui.live.basic

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads remote images into views, showing the placeholder until the image arrives and when it
 * can't be had.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
