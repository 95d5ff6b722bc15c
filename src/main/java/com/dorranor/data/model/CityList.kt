package com.dorranor.data.model

import com.dorranor.entity.home.City

/**
 * Cities of the short-video city list grouped by the lower-case first letter of their pinyin.
 * SwitchLocationRepository walks the declared fields, so the class holds only the letter fields.
 */
class CityList(
    val a: List<City>?, val b: List<City>?, val c: List<City>?, val d: List<City>?, val e: List<City>?,
    val f: List<City>?, val g: List<City>?, val h: List<City>?, val i: List<City>?, val j: List<City>?,
    val k: List<City>?, val l: List<City>?, val m: List<City>?, val n: List<City>?, val o: List<City>?,
    val p: List<City>?, val q: List<City>?, val r: List<City>?, val s: List<City>?, val t: List<City>?,
    val u: List<City>?, val v: List<City>?, val w: List<City>?, val x: List<City>?, val y: List<City>?,
    val z: List<City>?
) {
    /** Cities under the lower-case [key] letter, or null when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun getKey(key: String?): List<City>? = javaClass.declaredFields.firstOrNull { it.name == key }
        ?.let { it.isAccessible = true; it.get(this) as List<City>? }
}
