/*
 * Forwards advertising info to adCallback only when it is non-null; a null value is silently
 * dropped.
 */
package com.dorranor.vm

import com.dorranor.data.model.AdvertisingInfo

class AdvertisingInfoHandler(private val adCallback: (AdvertisingInfo) -> Unit): Function1<AdvertisingInfo?, Unit> {
    override fun invoke(info: AdvertisingInfo?) {
        info?.run {
            adCallback.invoke(this)
        }
    }
}
