package com.dorranor.data.repository

import com.dorranor.data.model.HttpResultRecommendCreator
import com.dorranor.net.NetObserver

/**
 * 描述： 推荐创作者
 */
internal class RecommendCreatorsObserver(
    onFailure: (code: Int?, msg: String?) -> Unit,
    onSuccess: RecommendCreatorsSuccessCallback
) : NetObserver<HttpResultRecommendCreator>(
    null,
    onSuccess = {
        onSuccess(it)
    },
    onFailure = { code, msg ->
        onFailure(code, msg)
    }
)
