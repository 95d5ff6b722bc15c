/*
 * Describes one conversation entry: its peer, latest message, unread count, pinned flag and
 * conversation identifiers.
 */
package com.dorranor.entity

/**
 * Generated equality also compares conversationInfo, a non-null instance of this same type.
 */
data class MessageBean(val id: String,
                       val image: String,
                       val lastActTime: Long,
                       val name: String,
                       val recentlyMessageTime: String,
                       val recentlyMessageTitle: String,
                       val typeCode: Int,
                       val unreadNumber: Int,
                       val top: Boolean,
                       val conversationId: String,
                       val conversationType: String,
                       val conversationInfo: MessageBean,
                       val avatar: String)
