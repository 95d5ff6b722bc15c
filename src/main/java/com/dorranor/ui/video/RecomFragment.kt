/*
 * Recommendation tab of the video section that keeps page-tracking state. When it resumes while
 * selected in its parent VideoFragment, or is unhidden while resumed, it takes its previous page
 * name from the app-wide value, stores its own name there and saves it as the leave page name.
 * Becoming visible also resets the enter time and sends an enter event. Hiding while resumed sends
 * a leave event carrying that enter time, then clears the page name.
 */
package com.dorranor.ui.video

import com.dorranor.MainApplication
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.RNDataStoreUtil

class RecomFragment : BaseVideoFragment() {

    var defaultExpandLivingListFlag = true

    override fun onResume() {
        val parentFragment = this.parentFragment
        // Tracking names change only when the parent VideoFragment reports this tab selected;
        // otherwise they keep their old values.
        if (parentFragment != null && parentFragment is VideoFragment) {
            val isCurrentSelected = parentFragment.isCurrentSelected()
            if (isCurrentSelected) {
                buriedpointPageName = "VideoRecommendTab"
                prevPageName = MainApplication.buriedpointPrevPageName
                MainApplication.buriedpointPrevPageName = "VideoRecommendTab"
                RNDataStoreUtil.save("LEAVEPAGENAME", "VideoRecommendTab")
            }
        }
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Both branches require isResumed, so hide or show changes while paused send no event.
        if (!hidden && isResumed) {
            // This is reset so that the later leave event reports the time of this showing.
            enterTimestamp = System.currentTimeMillis()
            buriedpointPageName = "VideoRecommendTab"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "VideoRecommendTab"
            RNDataStoreUtil.save("LEAVEPAGENAME", "VideoRecommendTab")
            context?.let {
                BuriedpointUtils.setPointParams(
                    it, hashMapOf(
                        "pageUrl" to buriedpointPageName,
                        "pageName" to buriedpointPageName,
                        "prevPageName" to prevPageName,
                        "event" to "enter"
                    )
                )
            }
        } else if (hidden && isResumed) {
            context?.let {
                BuriedpointUtils.setPointParams(
                    it, hashMapOf(
                        "pageUrl" to buriedpointPageName,
                        "pageName" to buriedpointPageName,
                        "prevPageName" to prevPageName,
                        "event" to "leave",
                        "enterTimestamp" to enterTimestamp,
                    )
                )
            }
            // Cleared after the leave event is sent, so the name is set only while the tab is
            // shown.
            buriedpointPageName = ""
        }
    }

    override fun isShowVideoMoreOption(): Boolean {
        return true
    }
}
