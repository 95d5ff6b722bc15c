package com.dorranor.data.repository

import com.dorranor.data.model.LivingUser
import com.dorranor.net.NetObserver

/**
 * 查询正在直播的用户的 Observer，响应类型为 List<LivingUser>。
 */
class GetLivingUsersObserver(
    onSuccess: (List<LivingUser>?) -> Unit,
    onFailure: (Int?, String?) -> Unit
) : NetObserver<List<LivingUser>>(null, onSuccess, onFailure)
