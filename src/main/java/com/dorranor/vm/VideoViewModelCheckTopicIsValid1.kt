package com.dorranor.vm

import com.dorranor.data.model.HttpFlag

class VideoViewModelCheckTopicIsValid1(private val callback:((Boolean) -> Unit)?): Function1<HttpFlag?, Unit> {
    override fun invoke(p1: HttpFlag?) {
        // A null response or a null flag both count as invalid.
        callback?.invoke(p1?.flag == true)
    }
}
