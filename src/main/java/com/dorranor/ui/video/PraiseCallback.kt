/*
 * Applies a like or unlike result for one video: reads the stored praise count, redraws the like
 * icon and label on the UI thread, records the state on the view and in the fragment, then sends a
 * click tracking event. A video without an id is skipped entirely.
 */
package com.dorranor.ui.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.dorranor.R
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.ShortVideo
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.MUtils

internal class PraiseCallback(
    private val video: ShortVideo,
    private val fragment: BaseVideoFragment,
    private val view: View,
    private val videoView: ShortVideoView
) : (Boolean) -> Unit {

    override fun invoke(praised: Boolean) {
        val id = video.id
        if (id != null) {
            // The count is read before the UI post, so the label and onPraise use the same value.
            val praiseCount = VideoStatusManager.getInstance().getPraiseCount(id)

            fragment.mBaseContext.runOnUiThread {
                val praiseIcon = view.findViewById<ImageView>(R.id.iv_praise)
                val praiseText = view.findViewById<TextView>(R.id.tv_praise)
                praiseIcon.setImageResource(if (praised) R.mipmap.ic_like_checked else R.mipmap.ic_like_unchecked)
                // Zero shows the plain praise label instead of a number; a null count fails this
                // test and is formatted as 0 by the else branch.
                praiseText.text = if (praiseCount == 0) {
                    videoView.resources.getString(R.string.praise)
                } else {
                    MUtils.parseToShortHandStyle((praiseCount ?: 0).toDouble())
                }
            }

            // Keeps the latest liked state on the view under the R.id.bool tag.
            view.setTag(R.id.bool, praised)
            fragment.onPraise(id, praised, praiseCount ?: 0)
            val params = HashMap<String, String>()
            params["pageUrl"] = "VideoHomePage"
            params["pageName"] = "VideoHomePage"
            params["prevPageName"] = fragment.buriedpointPageName
            params["event"] = "click"
            params["eventId"] = "40F7D38B-8C69-4080-8D53-A5279B6B3BDF"
            params["eventName"] = "短视频点赞"
            val extraParam = JSONObject()
            extraParam.put("videoId", id)
            params["extraInfo"] = extraParam.toJSONString()
            BuriedpointUtils.setPointParams(videoView.context, params)
        }
    }
}
