package com.dorranor.ui.live

import com.dorranor.entity.live.LiveGiftData

/**
 * Forwards both arguments unchanged to the activity's presenterGift.
 */
class GiftListener(private val activity: ShowLiveAudienceActivity) : (Int, LiveGiftData) -> Unit {
    override fun invoke(p1: Int, p2: LiveGiftData) {
        activity.presenterGift(p1, p2)
    }
}
