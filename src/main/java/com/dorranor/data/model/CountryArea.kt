package com.dorranor.data.model

/**
 * 国家-地区实体
 */
data class CountryArea (
        val name: String?,
        val subNames: Array<String>?
)
