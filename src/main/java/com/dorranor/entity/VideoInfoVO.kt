package com.dorranor.entity

/**
 * 视频信息
 *
 * @property videoLink 视频播放地址
 * @property videoTitle 标题
 * @property videoTitleImg 封面
 * @property author 作者
 * @property createTime 创建时间
 * @property readNumber 播放量
 * @property supportNumber 点赞量
 * @property isLike 是否点赞
 */
data class VideoInfoVO(
    val id:String,
    val videoLink:String,
    val videoTitle:String,
    val videoTitleImg:String,
    val author:String,
    val createTime:String,
    val readNumber:Int,
    var supportNumber:Int,
    var isLike:Boolean
)
