/*
 * Extension functions on ImageView that load a URL into the view through Glide, optionally with a
 * placeholder drawable and rounded corners. A round of 0 means a plain load with the placeholder,
 * and any other value adds a corner transformation.
 */
package com.dorranor.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.utils.RoundedCornersTransformation

fun ImageView.load(url: String) {
    Glide.with(this.context).load(url).into(this)
}

fun ImageView.load(url: String, round:Int=0,defaultImg:Int=R.drawable.shape_efefef_solid) {
    if (round==0){
        Glide.with(context).load(url).apply(
            RequestOptions().placeholder(defaultImg)
        ).into(this)
    }else{
        // CenterCrop runs before RoundedCorners, so the corners are cut on the bitmap already
        // cropped to the view. For example, round = 8 rounds the corners of the filled image with
        // an 8-pixel radius.
        val options = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(round)).placeholder(defaultImg)
        Glide.with(context).load(url).apply(options).into(this)
    }


}
fun ImageView.load(url: String, round:Int=0,defaultImg:Int=R.drawable.shape_efefef_solid,cornerType:RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    if (round==0){
        Glide.with(context).load(url).apply(
            RequestOptions().placeholder(defaultImg)
        ).into(this)
    }else{
        // bitmapTransform uses only the project's RoundedCornersTransformation, built from round
        // and cornerType, and applies no CenterCrop first.
        val options = RequestOptions.bitmapTransform(
            RoundedCornersTransformation(round, 0, cornerType)
        ).placeholder(defaultImg)
        Glide.with(context).load(url).apply(options).into(this)
    }


}

/**
 * The caller receives a fresh RequestOptions and returns the configured one that Glide applies,
 * for example { it.circleCrop() }.
 */
fun ImageView.load(url: String, options:(RequestOptions)->RequestOptions){
    Glide.with(context).load(url).apply(options(RequestOptions())).into(this)
}
