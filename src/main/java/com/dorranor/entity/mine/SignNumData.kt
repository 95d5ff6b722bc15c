/*
 * Immutable pair of integer counts, entrustNum and signNum, compared by value.
 */
package com.dorranor.entity.mine

data class SignNumData(
    val entrustNum: Int,
    val signNum: Int
)
