/*
 * Shows a video's download state in a dialog built from the REPORT_VIDEO layout, with its option
 * groups hidden. The progress value picks the state: -1 is a failure, 0 to 99 is an ongoing
 * download with the download bar, and 100 or more is a finished one that shows the album shortcut
 * instead. The size text comes from the fragment's "size" argument.
 */
package com.dorranor.ui.video

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.utils.DialogUtil
import com.dorranor.widget.RoundProgressView
import kotlin.math.pow

internal class DownloadProgressDialog(
    private val fragment: BaseVideoFragment,
    private val progress: Int
) {

    fun show() {
        // With no context attached, no dialog is made and show does nothing.
        val dialog = fragment.context?.let {
            DialogUtil.showNormalDialog(it, DialogUtil.DialogType.REPORT_VIDEO)
        }
        dialog?.let {
            it.findViewById<ConstraintLayout>(com.blankj.utilcode.R.id.container).background = ResourcesCompat.getDrawable(fragment.resources, R.drawable.shape_color_white_corners_24dp, null)
            it.findViewById<View>(R.id.cl_unstable_options).visibility = View.GONE
            it.findViewById<View>(R.id.ll_stable_options).visibility = View.GONE

            val progressBar = it.findViewById<RoundProgressView>(R.id.progress_download)
            val downloadBar = it.findViewById<View>(R.id.cl_download_bar)

            // At 100 or more the progress view keeps the visibility the layout gives it; -1 hides
            // it and 40 shows it.
            if (progress < 100) {
                progressBar.visibility = if (progress == -1) View.GONE else View.VISIBLE
            }
            downloadBar.visibility = if (progress < 100) View.VISIBLE else View.GONE

            it.findViewById<ConstraintLayout>(R.id.cl_navigation_to_album).visibility = if (progress >= 100) View.VISIBLE else View.GONE

            val tvTip = it.findViewById<AppCompatTextView>(R.id.tv_download)
            if (progress == -1) {
                tvTip.text = fragment.resources.getString(R.string.tip_download_failed)
            } else {
                progressBar.progress = progress.toFloat()
                if (progress == 0) {
                    tvTip.text = "下载中-MB/-%"
                } else {
                    // The size is read in bytes and shown in MB, never below 0.1: 5242880 bytes
                    // gives 5, and a missing size gives 0.1.
                    tvTip.text = fragment.resources.getString(R.string.download_progress_value, Math.max(0.1f, ((fragment.arguments?.getLong("size", 0L) ?: 0L).toFloat() / 1024.0.pow(2).toFloat())), progress) + '%'
                }
            }
        }
    }
}
