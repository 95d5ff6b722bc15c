/*
 * Network observer for a list of cities: successes go to a CityDataSuccessHandler, and failures
 * pass the code and message to the lambda.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.SimpleCityBean
import com.dorranor.net.NetObserver

class CityDataObserver(
    onFailure: (code: Int?, msg: String?) -> Unit,
    onSuccess: CityDataSuccessHandler
) : NetObserver<List<SimpleCityBean>>(
    null,
    onSuccess = {
        onSuccess(it)
    },
    onFailure = { code, msg ->
        onFailure(code, msg)
    }
)
