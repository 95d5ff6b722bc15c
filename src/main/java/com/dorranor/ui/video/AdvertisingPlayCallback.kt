/*
 * Passes non-null advertising info to the callback on the UI thread, dropping it when the info is
 * null or the host context is destroyed.
 */
package com.dorranor.ui.video

import com.dorranor.data.model.AdvertisingInfo

internal class AdvertisingPlayCallback(
    private val fragment: BaseVideoFragment,
    private val adCallback: (AdvertisingInfo) -> Unit
) : (AdvertisingInfo?) -> Unit {

    override fun invoke(info: AdvertisingInfo?) {
        if (info != null && !fragment.mBaseContext.isDestroyed) {
            fragment.mBaseContext.runOnUiThread { adCallback(info) }
        }
    }
}
