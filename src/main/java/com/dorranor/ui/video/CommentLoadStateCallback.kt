/*
 * Maps the can-load-more flag onto the comment adapter's load-more module: true starts loading,
 * false ends it with the end view hidden.
 */
package com.dorranor.ui.video

internal class CommentLoadStateCallback(
    private val fragment: BaseVideoFragment
) : (Boolean) -> Unit {

    override fun invoke(canLoadMore: Boolean) {
        if (canLoadMore) {
            fragment.commentAdapter.loadMoreModule.loadMoreToLoading()
        } else {
            fragment.commentAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }
}
