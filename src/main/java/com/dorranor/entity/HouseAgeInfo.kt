/*
 * Wraps the list of house age filter options, each a FilterBean range.
 */
package com.dorranor.entity

import java.util.ArrayList

data class HouseAgeInfo(
        val houseAge: ArrayList<FilterBean>
)
