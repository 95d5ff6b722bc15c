package com.dorranor.entity.home

/**
 * Counts default to 0 only when omitted; they can still be null.
 */
data class ShortVideoInfoForSaasVO(
    //头像
    val avatar: String,
    //封面
    val cover: String,
    val id: String,
    //点赞数
    val likeNumber: Int? = 0,
    //播放量
    val playNumber: Int? = 0,
    //发布者名称
    val publishName: String,
    //发布时间
    val publishTime: String,
    //视频路径
    val thumb: String,
    //标题
    val title: String
)
