/*
 * Sets up the long-press options dialog for one video item. It reads the `ShortVideo` stored on
 * `itemView` under `R.id.data`, and it treats the video as the user's own when `publishId` matches
 * the stored user id. Based on that, it shows or hides each option row and attaches the same
 * `ShortVideo` as a tag to the actionable rows, so their own click handlers can read it. As a
 * `(Dialog) -> Unit`, it runs once the dialog's view exists, because every id below is looked up
 * and used as non-null.
 */
package com.dorranor.ui.video

import android.app.Dialog
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.txvideo.shortvideo.util.DownloadUtil
import com.dorranor.utils.DataStoreUtil

class VideoLongClickDialogSetup(
    private val itemView: View,
    private val fragment: BaseVideoFragment,
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        // The cast throws if the item was never tagged with a `ShortVideo`.
        val shortVideo = itemView.getTag(R.id.data) as ShortVideo
        val isMine = shortVideo.publishId == DataStoreUtil.getUserId()
        // Any dismissal, whether by button, back or outside tap, runs the fragment's
        // cancel-download callback if one is set.
        dialog.setOnDismissListener {
            fragment.onCancelDownloadingCallback?.invoke()
        }
        dialog.findViewById<ConstraintLayout>(com.blankj.utilcode.R.id.container).background =
            ResourcesCompat.getDrawable(fragment.resources, R.drawable.bg_f8f8f8_corners_24dp, null)
        // Optional options appear only when the video has house info or a broker shop window
        dialog.findViewById<ConstraintLayout>(R.id.cl_unstable_options).apply {
            // When both the house and the shop window are absent, the whole block is hidden and
            // its rows are left untouched. Otherwise each row follows its own flag: house info
            // with a blank `brokerId` shows only the house row.
            isGone = when {
                !shortVideo.isHouseInfoExists && TextUtils.isEmpty(shortVideo.brokerId) -> true
                else -> {
                    dialog.findViewById<ConstraintLayout>(R.id.cl_house).apply {
                        isVisible = shortVideo.isHouseInfoExists
                        // Only visible rows get the video tag.
                        if (isVisible) setTag(R.id.data, shortVideo)
                    }
                    dialog.findViewById<ConstraintLayout>(R.id.cl_shopwindow).apply {
                        isVisible = shortVideo.brokerId
                            .isNullOrEmpty()
                            .not()
                        if (isVisible) setTag(R.id.data, shortVideo)
                    }
                    false
                }
            }
        }
        dialog.findViewById<LinearLayoutCompat>(R.id.ll_stable_options).apply {
            isVisible = true
        }
        // The download bar and album navigation are always hidden in this setup.
        dialog.findViewById<ConstraintLayout>(R.id.cl_download_bar).isVisible = false
        dialog.findViewById<ConstraintLayout>(R.id.cl_navigation_to_album).isVisible = false
        dialog.findViewById<ConstraintLayout>(R.id.cl_report).apply {
            // Reporting is offered only on other users' videos.
            isVisible = isMine.not()
            setTag(R.id.data, shortVideo)
        }
        dialog.findViewById<AppCompatImageView>(R.id.ll_close_btn).apply {
            setImageResource(R.mipmap.ic_black_down)
        }
        dialog.findViewById<ConstraintLayout>(R.id.cl_unlike_author).apply {
            setTag(R.id.data, shortVideo)
        }
        dialog.findViewById<ConstraintLayout>(R.id.cl_unlike_video).apply {
            setTag(R.id.data, shortVideo)
        }
        dialog.findViewById<ConstraintLayout>(R.id.cl_save_to_album).apply {
            // A video that can't be downloaded keeps the row visible but disabled and dimmed to
            // 0.6. It still gets the tag.
            isEnabled = DownloadUtil.isDownloadable(shortVideo)
            alpha = if (isEnabled) 1F else 0.6F
            setTag(R.id.data, shortVideo)
        }
        dialog.findViewById<ConstraintLayout>(R.id.cl_unlike).apply {
            // The unlike option appears only in the local and recommended feeds, and never on the
            // user's own videos.
            isVisible = (fragment is LocalFragment || fragment is RecomFragment) && isMine.not()
        }
        dialog.findViewById<LinearLayoutCompat>(R.id.ll_mini_player_options).isVisible = false
        dialog.findViewById<AppCompatTextView>(R.id.tv_report_house).apply {
            // This shows no text when the video has no advertise data.
            text = shortVideo.advertise?.name
        }
        dialog.findViewById<AppCompatTextView>(R.id.tv_report_shopwindow).apply {
            // The publisher's name fills the format argument of the shop-window label.
            text = fragment.resources.getString(R.string.users_shop_window, shortVideo.publishName)
        }
    }

}
