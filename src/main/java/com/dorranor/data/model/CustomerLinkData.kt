/*
 * Holds a customer's avatar, nickname and contact fields as plain values; only isOwn may be null.
 */
package com.dorranor.data.model

data class CustomerLinkData (
        val avatar: String,
        val customerId: String,
        val isChatOpen: Int,
        val isMobileOpen: Int,
        val mobile: String,
        val mobileHide: String,
        val nickname: String,
        val weChat: String,
        val weChatHide: String,
        val isOwn:Boolean?
)
