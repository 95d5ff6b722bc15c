/*
 * Immutable record of a publisher's avatar, id, name and Video list.
 */
package com.dorranor.data.model

data class RecommendCreator(
    val avatar: String?,
    val publishId: String?,
    val publishName: String?,
    val videoList: List<Video>?
)
