/*
 * Holds one record of channel, banner, icon and link fields, all as non-null strings, plus one
 * mutable, nullable flag, isDot, that defaults to false.
 */
package com.dorranor.entity.home

/**
 * Being a data class, its equals, hashCode and copy use every constructor property, so changing
 * isDot alters the hash of an instance already stored as a set member or map key.
 */
data class
ChannelData(
    val id: String,
    val bannerId: String,
    val bannerUrl: String,
    val activityName: String,
    val skipType: String,
    val skipContent: String,
    val ordinaryUrl: String,
    val img: String,
    val resourceName: String,
    val appLinkType: String,
    val sort: String,
    val iconId: String,
    val iconUrl: String,
    val channelName: String,
    val appLink: String,
    val miniName: String,
    val routerType: String,
    val appId: String,
    val newSkipType: String,
    val hfiveLink: String,
    val xcxInnerLink: String,
    val appInnerLink: String,
    val webviewLink: String,
    val appToXcxLink: String,
    val xcxId: String,
    val xcxVersion: String,
    val xcxPageUrl: String,
    val imAccountId: String,
    val imAccountName: String,
    val imPhotoUrl: String,
    val xcxBottomTagLink: String,
    val appBottomTagLink: String,
    val telephone: String,
    var isDot: Boolean? = false
)
