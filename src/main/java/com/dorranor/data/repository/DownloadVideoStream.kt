package com.dorranor.data.repository

import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import okhttp3.ResponseBody

/**
 * 下载视频字节流（Coroutine 版），
 * 使用 createCoroutineDownloadApi 创建的 VideoApi。
 */
internal suspend fun downloadVideoStream(videoUrl: String): ResponseBody =
    NetWorkHelper.instance().createCoroutineDownloadApi(VideoApi::class.java)
        .downloadVideo(videoUrl)
