package com.dorranor.entity.mine

/**
 * 创作中心菜单
 */
data class CreateCenterData(var iconId: Int,
                            /**名称**/var name: String)
