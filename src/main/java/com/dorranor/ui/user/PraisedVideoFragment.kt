/*
 * Shows the videos a user has praised. The empty-view text uses own-profile wording when the host
 * activity's userId extra equals the stored user's customerId, and others' wording otherwise.
 */
package com.dorranor.ui.user

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.dorranor.utils.DataStoreUtil

/**
 * @desc: 我点赞的视频
 */
class PraisedVideoFragment : BaseSimpleVideoListFragment() {

    override fun getEmptyView(): View {
        val emptyView = View.inflate(mBaseContext, R.layout.empty_personal_videos, null)
        val isCurrent = mBaseContext.intent.getStringExtra("userId") == DataStoreUtil.getUserInfo()?.customerId
        (emptyView as AppCompatTextView).text = resources.getString(
            if (isCurrent) R.string.tip_no_praised_videos_of_mine else R.string.tip_no_praised_videos_of_others
        )
        return emptyView
    }
}
