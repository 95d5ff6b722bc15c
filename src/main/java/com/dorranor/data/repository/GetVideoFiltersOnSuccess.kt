/*
 * Narrows the nullable filter list to the non-null type the callback takes; a null or empty result
 * ends with no callback, so callers get no signal.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.VideoFilter

/**
 * GetVideoFiltersObserver 的命名 onSuccess，仅在列表非空时回调。
 */
internal class GetVideoFiltersOnSuccess(
    private val onSuccessCallback: (List<VideoFilter>) -> Unit
) : (List<VideoFilter>?) -> Unit {
    override fun invoke(filters: List<VideoFilter>?) {
        if (filters != null && filters.isNotEmpty()) {
            onSuccessCallback(filters)
        }
    }
}
