package com.dorranor.entity.home

/**
 *  首页推荐视频
 */
data class HomeRecommendVideoData(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val totalPages: Int,
    val data: List<HomeRecommendVideoDataItem>
)
