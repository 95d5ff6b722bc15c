package com.dorranor.data.repository

import com.dorranor.data.model.AdvertisingInfo
import com.dorranor.net.NetObserver

/**
 * 获取广告信息的 Observer。
 */
class GetAdvertisingInfoObserver(
    onSuccess: (AdvertisingInfo?) -> Unit,
    onFailure: (Int?, String?) -> Unit
) : NetObserver<AdvertisingInfo>(null, onSuccess, onFailure)
