/*
 * Handles recommended-video results by storing the chosen tag and button type on the repository,
 * advancing pageNum for a non-empty list, and then forwarding the list.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.ShortVideo

/**
 * GetRecommendVideosObserver 的命名 onSuccess 回调。
 */
internal class GetRecommendVideosOnSuccess(
    private val repository: VideoRepository,
    private val tagNo: String?,
    private val buttonType: Int?,
    private val onSuccess: (ArrayList<ShortVideo>?) -> Unit
) : (ArrayList<ShortVideo>?) -> Unit {
    override fun invoke(result: ArrayList<ShortVideo>?) {
        repository.selectedButtonNo = tagNo
        repository.currentButtonType = buttonType
        // For a null result the two fields above still change, but onSuccess is never called.
        if (result != null) {
            if (result.isNotEmpty()) {
                repository.pageNum++
            }
            onSuccess(result)
        }
    }
}
