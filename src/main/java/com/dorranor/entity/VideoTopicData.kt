package com.dorranor.entity

/**
 * 视频话题
 *
 * @property thumb 视频封面
 * @property isOwn 是否已购
 * @property isCustomer 是否客户
 * @property isOffice 制式
 * @property playNumber 播放次数
 */
data class VideoTopicData(
    val id:String,
    val thumb:String,
    val isOwn:Boolean,
    val isCustomer:Boolean,
    val isOffice:String,
    val playNumber:String
)
