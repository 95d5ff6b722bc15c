package com.dorranor.entity

//参考案例或者专题库数据
data class DecorationData(
    val id : String,//ID ARTICLE 专题 BANNER Banner HOUSE 房源 ACTIVITY 活动 NEWS 资讯
    val name : String,//名字
    val avatar : String,
    val phone: String,
    val style: String,
    val jumpId : String,//唯一标识 跳转无需
    val jumpType : String,  //  跳转类型 TEXTLINK = 文字链接
                            //       IMGLINK = 图片链接
                            //       HOUSE = 房源
                            //        CASESE = 装修案例

    val imUserId : String,
    val isVirtual : Boolean,
    val image : String,//案例图
    val title : String,//标题
    val tagStrList : List<String>,//标签集合
    val houseType: String,
    val houseName: String,
    val area: String,
    val location: String,
    val appId: String,
    val path: String,
)
