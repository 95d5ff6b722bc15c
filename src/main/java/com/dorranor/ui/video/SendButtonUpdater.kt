/*
 * Keeps the send button in step with the comment text: it is enabled with the blue background only
 * when the trimmed text is non-empty, and gray otherwise.
 */
package com.dorranor.ui.video

import android.text.Editable
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.vm.VideoViewModel

internal class SendButtonUpdater(
    private val sendCommentBtn: AppCompatButton,
    private val editable: Editable?,
    private val fragment: BaseVideoFragment,
    private val videoViewModel: VideoViewModel
) : Runnable {

    override fun run() {
        sendCommentBtn.isEnabled = editable.toString().trim().length > 0
        sendCommentBtn.background = ResourcesCompat.getDrawable(
            fragment.resources,
            if (sendCommentBtn.isEnabled) R.drawable.btn_blue_radius_8dp else R.drawable.btn_gray_radius_8dp,
            null
        )
        // The untrimmed text is forwarded, so the view model still sees leading and trailing
        // spaces.
        videoViewModel.onReplyContentEdit(editable.toString())
    }
}
