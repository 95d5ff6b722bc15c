package com.dorranor.data.repository

import com.dorranor.net.NetObserver

/**
 * 播放次数记录接口的 NetObserver。
 */
internal class RecordPlayTimesObserver(
    onFailure: (Int?, String?) -> Unit,
    onSuccess: RecordPlayTimesOnSuccess
) : NetObserver<Any>(null, onSuccess, onFailure)
