/*
 * Callback that opens the anchor screen when the agreement result is true and the live protocol
 * screen when it is false, and does nothing when it is null.
 */
package com.dorranor.ui.mine

import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.ui.live.ShowLiveAnchorActivity
import com.dorranor.ui.live.openLive.LiveProtocolActivity

internal object MineFragmentCheckAgreementCallback: (Boolean?) -> Unit {
    override fun invoke(
        agreed: Boolean?
    ) {
        agreed?.let {
            if (it) {
                ActivityUtils.startActivity(ShowLiveAnchorActivity::class.java)
            } else {
                ActivityUtils.startActivity(LiveProtocolActivity::class.java)
            }
        }
    }
}
