/*
 * Shared option lists held as mutable ArrayLists in one object, so a change by any caller is seen
 * by every other.
 */
package com.dorranor.base

object ArrayKeys {
    val letters: ArrayList<String> = arrayListOf(
        "A", "B", "C", "D", "E",
        "F", "G", "H", "I", "J",
        "K", "L", "M", "N", "O",
        "P", "Q", "R", "S", "T",
        "U", "V", "W", "X", "Y", "Z"
    )

    val loginAppForJumpMini: ArrayList<String> = arrayListOf("__UNI__46A946B")
    val runBackgroundUni: ArrayList<String> = arrayListOf("__UNI__46A946B")
    val roomArr: ArrayList<String> = arrayListOf("一居", "二居", "三居", "四居", "五居+")
    val areaArr: ArrayList<String> =
        arrayListOf("50m²以下", "50~70m²", "70~90m²", "90~110m²", "110~130m²", "130~150m²", "150m²+")
    /**
     * Both price lists rise in equal steps: 500 plus 1900 per step here, 40 plus 192 per step
     * below, six values each.
     */
    val rentPriceArr: ArrayList<Int> = arrayListOf(500, 2400, 4300, 6200, 8100, 10000)//租房价格
    val tradePriceArr: ArrayList<Int> = arrayListOf(40, 232, 424, 616, 808, 1000)//卖房价格
}
