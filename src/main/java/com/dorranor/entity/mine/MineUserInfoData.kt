/*
 * Holds a user's profile and counters; only avatar and nickName can be reassigned after
 * construction.
 */
package com.dorranor.entity.mine

data class MineUserInfoData(
    val agentId: String,
    val agentType: Int,
    var avatar: String,
    val customerId: String,
    val fans: Int,
    val focusNumber: Int,
    val isAgent: Boolean,
    val likeNumber: Int,
    var nickName: String,
    val phone: String,
    val videoNumber: Int,
    val autograph:String?,
    val area:Any?,
    val starSign:Any?,
    val gender:Int?
)
