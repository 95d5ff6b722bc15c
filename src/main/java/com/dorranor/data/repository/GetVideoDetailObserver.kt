package com.dorranor.data.repository

import com.dorranor.data.model.ShortVideo
import com.dorranor.net.NetObserver

/**
 * 获取视频详情的 Observer。
 */
class GetVideoDetailObserver(
    onSuccess: (ShortVideo?) -> Unit,
    onFailure: (Int?, String?) -> Unit
) : NetObserver<ShortVideo>(null, onSuccess, onFailure)
