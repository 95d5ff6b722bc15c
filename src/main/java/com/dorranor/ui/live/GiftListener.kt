/*
 * Forwards a gift send, with its send type and gift data, unchanged to the activity's
 * presenterGift.
 */
package com.dorranor.ui.live

import com.dorranor.entity.live.LiveGiftData

class GiftListener(private val activity: ShowLiveAudienceActivity) : (Int, LiveGiftData) -> Unit {
    override fun invoke(sendType: Int, giftData: LiveGiftData) {
        activity.presenterGift(sendType, giftData)
    }
}
