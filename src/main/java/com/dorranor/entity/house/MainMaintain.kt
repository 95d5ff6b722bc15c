package com.dorranor.entity.house

/**
 * isMajor, onePhoto, storeName and userId are typed Any, with no fixed type.
 */
data class MainMaintain(
    val brand: String,
    val isMajor: Any,
    val name: String,
    val onePhoto: Any,
    val phone: String,
    val roleType: Int,
    val src: String,
    val storeName: Any,
    val userId: Any
)
