/*
 * Hands NetObserver a nullable short-video page callback and an error callback, with null first.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.PageShortVideo
import com.dorranor.net.NetObserver

class SearchVideoResultsObserver(
    onError: (Int?, String?) -> Unit,
    onSuccess: (PageShortVideo?) -> Unit
) : NetObserver<PageShortVideo>(null, onSuccess, onError)
