package com.dorranor.data.repository

import com.dorranor.data.model.VideoFilter
import com.dorranor.net.NetObserver

/**
 * 获取视频筛选列表的 Observer。
 */
internal class GetVideoFiltersObserver(
    onFailure: (Int?, String?) -> Unit,
    onSuccess: GetVideoFiltersOnSuccess
) : NetObserver<List<VideoFilter>>(null, onSuccess, onFailure)
