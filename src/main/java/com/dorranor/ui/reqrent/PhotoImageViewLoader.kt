/*
 * Loads each image URL into the given ImageView with Glide, tied to the activity's lifecycle, so
 * the photo viewer can display it.
 */
package com.dorranor.ui.reqrent

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.wanglu.photoviewerlibrary.PhotoViewer

class PhotoImageViewLoader(
        private val activity: PublishRentActivity
) : PhotoViewer.ShowImageViewInterface {

    override fun show(iv: ImageView, url: String) {
        Glide.with(activity)
            .load(url)
            .into(iv)
    }
}
