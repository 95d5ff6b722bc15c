/*
 * Holds one live trailer entry with all fields nullable; isAppoint is the only var, so it can be
 * changed in place.
 */
package com.dorranor.data.model

data class LiveTrailer(
    val cover: String?,
    val id: String?,
    var isAppoint: Int?,
    val liveName: String?,
    val liveTime: String?,
    val tab: String?,
    val title: String?,
    val agentId: String?,
    val liveUserId: String?,
    val avatar: String?
)
