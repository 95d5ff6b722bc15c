/*
 * Groups three nullable FilterBean lists named priceFilter, price and rentPrice.
 */
package com.dorranor.entity

import java.util.ArrayList

data class PriceInfo(
        val priceFilter: ArrayList<FilterBean>?,
        val price: ArrayList<FilterBean>?,
        val rentPrice: ArrayList<FilterBean>?
)
