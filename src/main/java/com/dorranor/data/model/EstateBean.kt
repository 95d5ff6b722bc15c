/*
 * Pairs a house record with a nullable integer type code.
 */
package com.dorranor.data.model

import com.dorranor.entity.HouseBean

data class EstateBean(
    val houseType: Int?,
    val houseBean: HouseBean?
)
