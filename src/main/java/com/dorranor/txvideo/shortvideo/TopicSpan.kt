/*
 * A topic span drawn in white without underline. Clicking a topic whose status is not 0 passes the
 * widget and a TopicCollectionsLauncher to the adapter's callback.
 */
package com.dorranor.txvideo.shortvideo

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.TopicNewList

class TopicSpan constructor(
    private val topic: TopicNewList,
    private val adapter: ShortVideoPlayAdapter,
    private val item: ShortVideo
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (topic.status){
            0 ->{

            }
            else ->{
                // The topic is stored on the clicked widget under R.id.data before the callback
                // runs. Status 0 clicks do nothing, and so does a null callback.
                widget.setTag(R.id.data, topic)
                adapter.callback?.onViewClick(widget, TopicCollectionsLauncher(topic,item))
            }
        }

    }

    override fun updateDrawState(ds: TextPaint) {
        // 去除下划线并设置颜色
        ds.isUnderlineText = false
        ds.color =
            ResourcesCompat.getColor(adapter.context.resources, R.color.white, null)
    }
}
