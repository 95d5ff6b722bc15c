package com.dorranor.data.repository

import com.dorranor.data.model.VideoTag
import com.dorranor.net.NetObserver

/**
 * 获取视频标签的 Observer。
 */
class GetVideoTagsObserver(
    onSuccess: (List<VideoTag>?) -> Unit,
    onFailure: (Int?, String?) -> Unit
) : NetObserver<List<VideoTag>>(null, onSuccess, onFailure)
