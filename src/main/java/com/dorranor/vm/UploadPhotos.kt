package com.dorranor.vm

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * Upload a batch of photos [uris] using the per-URI job map, awaiting completion.
 * Each job is removed from the map once it has finished or was cancelled.
 */
internal suspend fun CoroutineScope.uploadPhotos(
    uris: List<Uri>,
    viewModel: HouseViewModel
) {
    for (uri in uris) {
        // LAZY jobs start only when awaited below, so uploads run one after another.
        viewModel.uriJobMap[uri] = async(start = CoroutineStart.LAZY) { viewModel.uploadPhoto(uri) }
    }
    val iterator = viewModel.uriJobMap.iterator()
    while (iterator.hasNext()) {
        val job = iterator.next().value
        // A cancelled job is removed without awaiting, since await would throw.
        if (!job.isCancelled) job.await()
        iterator.remove()
    }
}
