/*
 * Turns a nullable recommended-creators response into a non-null list for the caller's callback,
 * counting each non-empty page into the repository's creatorNum.
 */
package com.dorranor.data.repository

import com.dorranor.data.model.HttpResultRecommendCreator
import com.dorranor.data.model.RecommendCreator

internal class RecommendCreatorsSuccessCallback(
    private val onSuccessCallback: (List<RecommendCreator>) -> Unit,
    private val repository: VideoRepository
)
    : (HttpResultRecommendCreator?) -> Unit {
    override fun invoke(result: HttpResultRecommendCreator?) {
        val recommendCreators = if (result != null) {
            val list = result.data
            // Null or empty data leaves creatorNum unchanged; a page of 5 creators raises it by 5.
            if (list?.isNotEmpty() == true) {
                repository.creatorNum += list.size
                list
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
        onSuccessCallback(recommendCreators)
    }
}
