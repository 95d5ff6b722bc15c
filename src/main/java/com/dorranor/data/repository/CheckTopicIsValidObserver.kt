package com.dorranor.data.repository

import com.dorranor.data.model.HttpFlag
import com.dorranor.net.NetObserver

/**
 * 检查话题是否有效的 Observer。
 */
class CheckTopicIsValidObserver(
    onSuccess: (HttpFlag?) -> Unit,
    onFailure: (Int?, String?) -> Unit
) : NetObserver<HttpFlag>(onSuccess = onSuccess, onFailure = onFailure)
