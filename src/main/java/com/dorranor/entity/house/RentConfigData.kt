/*
 * Describes one rental configuration entry, with its key, name, image name and highlight flag.
 */
package com.dorranor.entity.house

data class RentConfigData(
    val key: String,
    val name: String,
    val imageName: String,
    val highLight: Boolean
)
