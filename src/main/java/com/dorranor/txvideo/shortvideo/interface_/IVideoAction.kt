/*
 * Declares one callback that takes a video id, a flag and a count.
 */
package com.dorranor.txvideo.shortvideo.interface_

interface IVideoAction {
    /***
     * 视频点赞
     */
    fun onPraise(videoId: String, isPraise: Boolean, praiseCount: Int)
}
