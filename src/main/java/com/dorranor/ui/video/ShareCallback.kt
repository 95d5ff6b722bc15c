/*
 * Handles a finished share request on the UI thread: runs the result callback, stores the raised
 * share count, opens the share options for the video and sends a share tracking event.
 */
package com.dorranor.ui.video

import com.alibaba.fastjson.JSONObject
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.ShortVideo
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.utils.BuriedpointUtils

internal class ShareCallback(
    private val fragment: BaseVideoFragment,
    private val resultCallback: () -> Unit,
    private val video: ShortVideo,
    private val videoView: ShortVideoView
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        fragment.mBaseContext.runOnUiThread {
            resultCallback()
            val id = video.id
            if (id != null) {
                // Stores transferNumber plus one for this id; a null transferNumber stores null
                // rather than 1.
                VideoStatusManager.getInstance().putShareTimes(id, video.transferNumber?.plus(1))
            }
            fragment.showShareOptions(video)
            val params = HashMap<String, String>()
            params["pageUrl"] = "VideoHomePage"
            params["pageName"] = "VideoHomePage"
            params["prevPageName"] = fragment.buriedpointPageName
            params["event"] = "share"
            val extraParam = JSONObject()
            // Unlike the share count update, the event is still sent when the video has no id,
            // with an empty videoId.
            extraParam.put("videoId", video.id ?: "")
            params["extraInfo"] = extraParam.toJSONString()
            BuriedpointUtils.setPointParams(videoView.context, params)
        }
    }
}
