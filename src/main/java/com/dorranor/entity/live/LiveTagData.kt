package com.dorranor.entity.live

/**
 * A live-room tag; state is 1 when the tag is selected, 0 otherwise.
 */
data class LiveTagData(
    val key: String?,
    val value: String?,
    var state: Int = 0
)
