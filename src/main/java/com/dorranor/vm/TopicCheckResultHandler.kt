/*
 * Reports true to the optional callback only when the result's flag is true; a null result gives
 * false.
 */
package com.dorranor.vm

import com.dorranor.data.model.HttpFlag

class TopicCheckResultHandler(private val callback:((Boolean) -> Unit)?): Function1<HttpFlag?, Unit> {
    override fun invoke(result: HttpFlag?) {
        callback?.invoke(result?.flag == true)
    }
}
