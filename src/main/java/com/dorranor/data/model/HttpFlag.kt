/*
 * Holds one boolean flag with generated equality, hashing and copy.
 */
package com.dorranor.data.model

data class HttpFlag(
    val flag: Boolean
)
