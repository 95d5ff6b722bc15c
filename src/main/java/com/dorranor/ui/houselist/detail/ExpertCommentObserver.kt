package com.dorranor.ui.houselist.detail

import com.dorranor.data.model.HttpHouseSellingPoint
import com.dorranor.net.NetObserver

/**
 * NetObserver for expert comments.
 */
class ExpertCommentObserver(
    successHandler: ExpertCommentSuccessHandler,
    errorHandler: ExpertCommentErrorHandler
) : NetObserver<HttpHouseSellingPoint>(
    onSuccess = successHandler,
    onFailure = errorHandler
)
