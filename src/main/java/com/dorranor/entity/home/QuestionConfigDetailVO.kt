/*
 * Question configuration with a time window as strings, its items and an integer weight.
 */
package com.dorranor.entity.home

data class QuestionConfigDetailVO(
        val beginTime: String,
        val endTime: String,
        val id: String,
        val itemList: List<Item>,
        val title: String,
        val weight: Int
)
