/*
 * Builds a WeChat video share message on a background thread and sends it through the
 * application's WeChat API when the task succeeds. The model supplies the context and the
 * application.
 */
package com.dorranor.vm

import android.graphics.Bitmap
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.dorranor.MainApplication
import com.dorranor.data.model.ShortVideo
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject

internal class VideoViewModelShareTask(
    private val shortVideo: ShortVideo,
    private val model: VideoViewModel,
    private val scene: Int
) : ThreadUtils.Task<WXMediaMessage>() {
    override fun doInBackground() = WXMediaMessage(WXVideoObject().apply {
        // The share link carries the publisher id and the video id.
        videoUrl = "https://share-h5.example/share?customerId=${shortVideo.publishId}&videoId=${shortVideo.id}"
    }).apply {
        title = shortVideo.title
        description = "创作者：${shortVideo.publishName}"
        // Glide's get blocks until the 300x300 bitmap is ready, which is why this runs in
        // doInBackground. A null context passes null as the thumbnail.
        setThumbImage(model.context?.let {
            Glide.with(it).asBitmap().load(shortVideo.thumb).submit(300, 300).get()
        })
    }

    override fun onSuccess(result: WXMediaMessage) {
        val wxApi = model.getApplication<MainApplication>().api
        val req = SendMessageToWX.Req()
        req.transaction = "video"
        req.message = result
        // The caller supplies scene, which selects the WeChat share target.
        req.scene = scene
        wxApi.sendReq(req)
    }

    override fun onCancel() {}
    override fun onFail(t: Throwable?) {}
}
