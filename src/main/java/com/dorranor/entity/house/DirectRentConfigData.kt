/*
 * Links an integer key to a display name and an image name.
 */
package com.dorranor.entity.house

data class DirectRentConfigData(
    val key:Int,
    val name:String,
    val imageName: String
)
