package com.dorranor.entity.home

/**
 * 地图找房配置
 */
data class MapConfigData(
    val isShow: Boolean?,
    val showTab: Array<Int>?
)
