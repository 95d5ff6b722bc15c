/*
 * Shows private videos with an empty view whose text is set when the view is created and set again
 * when upload permission is revoked after that.
 */
package com.dorranor.ui.user

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R

/**
 * @desc: 私密视频
 */
class PrivateVideoFragment : BaseSimpleVideoListFragment() {

    private lateinit var emptyView: View

    private var grantedUploadPermission = true
    override fun getEmptyView(): View {
        emptyView = View.inflate(mBaseContext, R.layout.empty_personal_videos, null)
        initEmptyPartView()
        return emptyView
    }

    fun setUploadPermission(isGranted: Boolean) {
        grantedUploadPermission = isGranted
        // The isInitialized check keeps emptyView from being touched before getEmptyView has
        // inflated it.
        if (::emptyView.isInitialized && !isGranted) {
            initEmptyPartView()
        }
    }

    private fun initEmptyPartView() {
        (emptyView as AppCompatTextView).text = resources.getString(R.string.tip_no_private_videos_of_mine)
    }
}
