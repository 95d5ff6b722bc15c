package com.dorranor.vm

import com.dorranor.data.model.AdvertisingInfo

class VideoViewModelGetAdvertisingInfo1(private val adCallback: (AdvertisingInfo) -> Unit): Function1<AdvertisingInfo?, Unit> {
    override fun invoke(p1: AdvertisingInfo?) {
        // A null response is dropped, so adCallback never receives null.
        p1?.run {
            adCallback.invoke(this)
        }
    }
}
