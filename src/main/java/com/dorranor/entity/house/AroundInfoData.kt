package com.dorranor.entity.house

/**
 * A place around the house; distance is in metres.
 */
data class AroundInfoData(
    val name: String?,
    val distance: String?
)
