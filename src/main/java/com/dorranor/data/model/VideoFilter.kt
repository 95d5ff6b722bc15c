/*
 * Models a filter option tree through childList; every field has a default, and only isSelected is
 * mutable, starting false.
 */
package com.dorranor.data.model

data class VideoFilter(
    val eventId: String? = null,
    val tagNo: String? = null,
    val tagName: String? = null,
    val defaultImg: String? = null,
    val clickImg: String? = null,
    val buttonName: String? = null,
    val buttonType: Int? = null,
    val id: String? = null,
    val parentId: String? = null,
    val childList: List<VideoFilter>? = null,
    var isSelected: Boolean = false
)
