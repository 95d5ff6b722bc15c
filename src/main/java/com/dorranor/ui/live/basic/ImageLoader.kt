package com.dorranor.ui.live.basic

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads remote images into views, showing the placeholder until the image arrives and when it
 * can't be had.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, url: String?, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /** As loadImage, cropped to the view and with corners of the given radius in pixels. */
    @JvmStatic
    fun loadImageRadius(context: Context, imageView: ImageView, url: String?, placeholder: Int, radius: Int) {
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius))
            .placeholder(placeholder).error(placeholder).into(imageView)
    }
}
