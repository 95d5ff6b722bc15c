/*
 * Card record whose every field defaults to an empty string, "0" or empty list, so an
 * argument-free instance holds no nulls.
 */
package com.dorranor.entity.home

class HeartHouseCardData {
    val houseId = ""
    val firstImg = ""
    val title = ""
    val tagsF: List<String> = ArrayList()
    val salePrice = "0"
    val area = "0"
    val roomNum = "0"
    val parlorNum = "0"
    val mapUrl = ""
    val traffics: List<TrafficsData> = ArrayList()
    val colorTags: List<ColorTags> = ArrayList()
    val salePriceStart = "0"
    val salePriceEnd = "0"
    val areaStart = "0"
    val areaEnd = "0"
    val rooms = ""
    val rentPrice = "0"
    /**
     * Read only through isFocus(); nothing in this class assigns it, so it stays false.
     */
    private var isFocus = false
    var emptyStr = ""

    fun isFocus(): Boolean {
        return isFocus
    }
}
