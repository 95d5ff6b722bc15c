package com.dorranor.data.repository

import com.dorranor.data.model.ShortVideo
import com.dorranor.net.NetObserver

/**
 * 推荐视频接口的 NetObserver。
 */
internal class GetRecommendVideosObserver(
    onSuccess: GetRecommendVideosOnSuccess,
    onFailure: GetRecommendVideosOnFailure
) : NetObserver<ArrayList<ShortVideo>>(null, onSuccess, onFailure)
