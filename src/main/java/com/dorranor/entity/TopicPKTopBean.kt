package com.dorranor.entity

//话题PK顶部数据
data class TopicPKTopBean(
    val id: String,
    val blueViewpoint: String,
    val blueViewpointDetail: String,
    val goodsName: String,
    val goodsUrl: String,
    val redViewpoint: String,
    val redViewpointDetail: String,
    val topicContent: String,
    val topicPkCustomerCount: Int)
