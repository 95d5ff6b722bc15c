package com.dorranor.entity.house

/**
 * Fields typed Any have no fixed type, so check before casting.
 */
data class Image(
    val imgName: Int,
    val imgNameF: Any,
    val imgType: Int,
    val imgTypeF: Any,
    val imgUrl: String,
    val sort: Any
)
