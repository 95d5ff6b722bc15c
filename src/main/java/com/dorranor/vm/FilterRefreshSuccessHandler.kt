/*
 * Handles the result of a filtered video refresh. A non-null list replaces the model's videos and
 * may post a toast naming the filter, while a null list invokes the optional failure callback.
 */
package com.dorranor.vm

import androidx.fragment.app.Fragment
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.VideoFilter

internal class FilterRefreshSuccessHandler(
    private val failureCallback: (() -> Unit)?,
    private val model: VideoViewModel,
    private val unselect: Boolean,
    private val filterTag: VideoFilter?
) : (ArrayList<ShortVideo>?) -> Unit {
    override fun invoke(list: ArrayList<ShortVideo>?) {
        if (list != null) {
            val filter = filterTag
            // postValue is used, so this can run off the main thread.
            model.videos.postValue(list)
            // 取消选中时不提示
            if (!unselect && filter != null) model.filterToast
                .postValue((model.owner as Fragment).resources.getString(R.string.toast_refresh_video, filter.buttonName ?: ""))
        } else failureCallback?.invoke()
    }
}
