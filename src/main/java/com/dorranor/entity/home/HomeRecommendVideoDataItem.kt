/*
 * Holds one recommended home video, with its author, cover, play address, counts and publish time,
 * as an element of HomeRecommendVideoData.data.
 */
package com.dorranor.entity.home

data class HomeRecommendVideoDataItem(
    /**
     *  作者头像
     */
    val avatar: String,
    /**
     *  视频封面
     */
    val cover: String,
    /**
     *  视频id
     */
    val id: String,
    val likeNumber: Int,
    /**
     *  播放量
     */
    val playNumber: Int,
    /**
     *  作者名称
     */
    val publishName: String,
    val publishTime: String,
    /**
     *  视频地址
     */
    val thumb: String,
    val title: String
)
