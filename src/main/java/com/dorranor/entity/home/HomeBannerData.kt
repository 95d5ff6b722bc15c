/*
 * Carries one home-screen banner record as immutable values, with no methods, so it only holds
 * data for whatever code reads it.
 */
package com.dorranor.entity.home

/**
 * Fields typed Any accept any non-null object, so readers must check or cast them before use; the
 * String fields are plain text values.
 */
data class HomeBannerData(
    val activityName: String,
    val appBottomTagLink: Any,
    val appId: String,
    val appInnerLink: Any,
    val appToXcxLink: Any,
    val bannerId: String,
    val bannerUrl: String,
    val hfiveLink: String,
    val id: String,
    val imAccountId: Any,
    val imAccountName: Any,
    val imPhotoUrl: Any,
    val miniName: String,
    val newSkipType: String,
    val skipContent: String,
    val skipType: String,
    val telephone: String,
    val webviewLink: String,
    val xcxBottomTagLink: Any,
    val xcxId: Any,
    val xcxInnerLink: Any,
    val xcxPageUrl: Any,
    val xcxVersion: Any
)
