/*
 * Builds the bottom share sheet for a short video and serves as a factory function that returns a
 * DialogInstance.Builder. Both WeChat options read the ShortVideo stored under "share_video" in
 * the fragment's arguments and pass it to wxShareCallback, with 0 for friends and 1 for the
 * timeline. The poster option draws the poster view into a bitmap for posterShareCallback, and
 * cancel closes the "share_video" dialog and hides the poster.
 */
package com.dorranor.ui.video

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.Gravity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.data.model.ShortVideo

/**
 * 短视频分享时的微信分享dialog工厂类
 */

internal class ShareOptionsBuilder(
    private val context: Context,
    private val fragment: BaseVideoFragment,
) : () -> DialogInstance.Builder {
    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(context)
            .gravity(Gravity.BOTTOM)
            .setView(R.layout.dialog_wx_share)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                (context as BaseActivity).cancelDialog("share_video")?.apply {
                    // The poster panel is hidden as the dialog is cancelled.
                    val clPoster: ConstraintLayout? = findViewById(R.id.cl_poster)
                    clPoster?.isVisible = false
                }
            }
            .setOnClickListener(intArrayOf(R.id.iv_wechat_friends, R.id.tv_wechat_friends)) {
                fragment.arguments?.apply {
                    // From Android 13 (TIRAMISU) the class-typed getParcelable is used, and on
                    // older versions the untyped call with a cast; nothing is shared when the
                    // argument is missing.
                    val shortVideo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        getParcelable("share_video", ShortVideo::class.java)
                    else
                        getParcelable("share_video") as ShortVideo?

                    shortVideo
                        ?.let { video ->
                            fragment.wxShareCallback?.invoke(video, 0)
                        }
                }
            }
            .setOnClickListener(intArrayOf(R.id.iv_community, R.id.tv_wechat_timeline)) {
                fragment.arguments?.apply {
                    val shortVideo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        getParcelable("share_video", ShortVideo::class.java)
                    else
                        getParcelable("share_video") as ShortVideo?

                    shortVideo
                        ?.let { video ->
                            fragment.wxShareCallback?.invoke(video, 1)
                        }
                }
            }
            .setOnClickListener(intArrayOf(R.id.iv_poster, R.id.tv_poster)) { v ->
                val parent =
                    v.getTag(R.id.view) as? Dialog
                // The dialog is read from the clicked view's R.id.view tag; without it, or without
                // cl_poster, nothing is drawn.
                val target = parent?.findViewById<ConstraintLayout>(R.id.cl_poster)
                target?.let {
                    // The bitmap matches the poster's laid-out size at 4 bytes per pixel; for
                    // example, 750 by 1334 pixels takes about 4 MB.
                    val bitMap = Bitmap.createBitmap(it.width,
                        it.height,
                        Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitMap)
                    it.draw(canvas)
                    fragment.posterShareCallback?.invoke(bitMap)
                }
            }
    }
}
