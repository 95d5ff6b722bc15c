package com.dorranor.entity

/**
 * Every field is non-null, so each value must be supplied when built.
 */
data class ConversationData(
    val conversationId:String,//会话id
    val name:String,//会话名称
    val avatar:String,//会话头像
    val publishTopic:String,//话题
    val extras:String,//附件
    val account:String,//当前登录账号
    val status:Int,//消息状态
    val top:Int//0不置顶 1置顶
)
