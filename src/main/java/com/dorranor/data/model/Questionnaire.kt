package com.dorranor.data.model

//问卷
data class Questionnaire(
    val id: String?,
    val title: String?,
    val weight: Any?,//权重
    val beginTime: Any?,
    val endTime: Any?,
    val itemList: List<Answer>?
)
