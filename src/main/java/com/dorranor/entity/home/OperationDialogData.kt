/*
 * Immutable holder for an operation dialog: image, title, display window as start and end strings,
 * and several alternative targets such as phone, web, mini-program and IM contact.
 */
package com.dorranor.entity.home

/**
 * isWebview is a String while isAuthorization is a Boolean; newSkipType is an integer code.
 */
class OperationDialogData(

        val img: String,
        val title: String,
        val isAuthorization: Boolean,
        val showTimeStart: String,
        val showTimeEnd: String,
        val link: String,
        val miniName: String,
        val routerType: String,
        val appId: String,
        val isWebview: String,
        val appBottomTagLink: String,
        val appInnerLink: String,
        val appToXcxLink: String,
        val hfiveLink: String,
        val imAccountId: String,
        val imAccountName: String,
        val imPhotoUrl: String,
        val newSkipType: Int,
        // 拨打电话
        val telephone: String,
        // H5链接跳转
        val webviewLink: String,
        val xcxBottomTagLink: String,
        val xcxId: String,
        val xcxInnerLink: String,
        // 小程序页面链接
        val xcxPageUrl: String,
        val xcxVersion: String


        )
