/*
 * Pairs two nullable Boolean flags, one for uploading video and one for going live.
 */
package com.dorranor.data.model

data class LivePermissionStatus(
    val isUpload: Boolean?, //是否上传视频
    val isLive: Boolean?,  //是否直播
)
