/*
 * Carries a nullable list of FilterBean house-type options.
 */
package com.dorranor.entity

import java.util.ArrayList

data class HouseTypeInfo(
        val houseType: ArrayList<FilterBean>?
)
