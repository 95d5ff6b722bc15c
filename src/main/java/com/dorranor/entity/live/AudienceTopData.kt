/*
 * An audience count plus a top list; @JSONCreator makes fastjson build it through this
 * constructor.
 */
package com.dorranor.entity.live

import com.alibaba.fastjson.annotation.JSONCreator

data class AudienceTopData @JSONCreator constructor(
    val customerCount: Int, // 观众成员
    val topOutVOS: List<AudienceUserInfo>
)
