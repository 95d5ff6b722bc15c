/*
 * Decrements creatorNum after success only for recommend-list calls, never taking it below zero,
 * then reports true.
 */
package com.dorranor.vm

class AttentionSuccessHandler(private val inRecommendList: Boolean, private val viewModel: VideoViewModel, private val callback: ((Boolean) -> Unit)?): Function1<Boolean, Unit> {
    override fun invoke(isFocus: Boolean) {
        if (inRecommendList && viewModel.videoRepository.creatorNum > 0) viewModel.videoRepository.creatorNum--
        callback?.invoke(true)
    }
}
