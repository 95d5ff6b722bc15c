package com.example.basecomponent.cityPicker.model

import java.io.Serializable

/**
 * A city of the city picker. name is the short name, allName the full name, code the city code;
 * lat and lon are decimal strings.
 */
class City : Serializable {
    var name: String? = null
    var allName: String? = null
    var code: String? = null
    var lat: String? = null
    var lon: String? = null
    var pinyin: String? = null
    var shortPin: String? = null
    var firstPin: String? = null
    var templateType: Int = 0
}
