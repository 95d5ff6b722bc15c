/*
 * Holds one home resource entry as an immutable value.
 */
package com.dorranor.entity.home

/**
 * Only id, img, resourceName and appLink are typed String, and only appLinkType and sort are Int;
 * every other field is a non-null Any.
 */
data class HomeResourceData(
    val appBottomTagLink: Any,
    val appId: Any,
    val appInnerLink: Any,
    val appLink: String,
    val appLinkType: Int,
    val appToXcxLink: Any,
    val hfiveLink: Any,
    val id: String,
    val imAccountId: Any,
    val imAccountName: Any,
    val imPhotoUrl: Any,
    val img: String,
    val newSkipType: Any,
    val resourceName: String,
    val sort: Int,
    val telephone: Any,
    val webviewLink: Any,
    val xcxBottomTagLink: Any,
    val xcxId: Any,
    val xcxInnerLink: Any,
    val xcxPageUrl: Any,
    val xcxVersion: Any
)
