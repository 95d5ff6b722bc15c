/*
 * Carries one topic record with paired red and blue fields for counts and viewpoint text.
 */
package com.dorranor.entity

/**
 * Var fields stay mutable yet still feed generated equals and hashCode.
 */
data class TopicPKBean(val id: String,var blueCount: Int,val blueViewpoint: String,val blueViewpointDetail: String,
                       val goodsName:String,val goodsUrl:String, var redCount:Int,val redViewpoint:String,val redViewpointDetail:String,
                       val topicContent:String , var topicPkCustomerCount: Int,val endDate:Int,val endTime: String,
                       var status:Int,var supportBlue:Int,var supportRed:Int,var topCustomerImagerList:List<String>,var topicStatus:String)
