package com.dorranor.entity.home

/**
 * Cities of the home city list grouped by the upper-case first letter of their pinyin. Callers
 * walk the declared fields, so the class holds only the letter fields.
 */
class CityListData(
    val A: List<City>?, val B: List<City>?, val C: List<City>?, val D: List<City>?, val E: List<City>?,
    val F: List<City>?, val G: List<City>?, val H: List<City>?, val I: List<City>?, val J: List<City>?,
    val K: List<City>?, val L: List<City>?, val M: List<City>?, val N: List<City>?, val O: List<City>?,
    val P: List<City>?, val Q: List<City>?, val R: List<City>?, val S: List<City>?, val T: List<City>?,
    val U: List<City>?, val V: List<City>?, val W: List<City>?, val X: List<City>?, val Y: List<City>?,
    val Z: List<City>?
) {
    /** Cities under the upper-case [key] letter, or null when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun getKey(key: String?): List<City>? = javaClass.declaredFields.firstOrNull { it.name == key }
        ?.let { it.isAccessible = true; it.get(this) as List<City>? }
}
