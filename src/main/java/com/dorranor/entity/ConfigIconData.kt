package com.dorranor.entity

//首页icon配置
data class ConfigIconData(
        val id : String ,
        val position  : Int ,
        val iconUrl  : String ,
        val iconCheckedUrl : String ,
        val videoCheckedUrl : String ,
        val focusCheckedUrl : String ,
        val sort : String
)
