/*
 * Pairs a goods name and URL with an integer score value.
 */
package com.dorranor.entity

data class TopicPKGoodsBean(val goodsName: String, val goodsUrl: String, val goodsScore:Int)
