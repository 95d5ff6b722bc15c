/*
 * A callback taking a yes/no result that opens TopicCollectionsActivity when the result is true.
 * It passes the topic content and the video id as strings under the tag and videoId keys.
 */
package com.dorranor.txvideo.shortvideo

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.TopicNewList
import com.dorranor.ui.video.topic.TopicCollectionsActivity

internal class TopicCollectionsLauncher constructor(
    private val topic: TopicNewList,
    private val item: ShortVideo
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // A false result opens nothing.
        if (result) {
            ActivityUtils.startActivity(Bundle().apply {
                putString("tag", topic.content.toString())
                putString("videoId",item.id.toString())
            }, TopicCollectionsActivity::class.java)
        }
    }
}
