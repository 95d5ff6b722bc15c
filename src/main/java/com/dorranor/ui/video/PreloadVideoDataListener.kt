/*
 * Accepts preload completion and error events from the player SDK and ignores both.
 */
package com.dorranor.ui.video

import com.tencent.rtmp.downloader.ITXVodPreloadListener

class PreloadVideoDataListener : ITXVodPreloadListener {
    override fun onComplete(p0: Int, p1: String?) {

    }

    override fun onError(p0: Int, p1: String?, p2: Int, p3: String?) {

    }
}
