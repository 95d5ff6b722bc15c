package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo
import com.dorranor.net.NetObserver

/**
 * 获取视频列表（带分页）的 Observer。
 */
internal class GetVideosByTagsObserver(
    onFailure: (Int?, String?) -> Unit,
    onSuccess: GetVideosByTagsOnSuccess
) : NetObserver<PageShortVideo>(null, onSuccess, onFailure)
