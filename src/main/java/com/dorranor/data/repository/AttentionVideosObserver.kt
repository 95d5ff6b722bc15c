package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo
import com.dorranor.net.NetObserver

/**
 * 描述：关注的视频的回调
 */
class AttentionVideosObserver(onSuccess: AttentionVideosSuccessHandler, onFailure: AttentionVideosFailureHandler) : NetObserver<PageShortVideo>(
    null,
    onSuccess = {
        onSuccess.invoke(it)
    },
    onFailure = { code, msg ->
        onFailure.invoke(code, msg)
    }
)
