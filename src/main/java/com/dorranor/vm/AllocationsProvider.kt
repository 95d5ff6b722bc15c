/*
 * Builds a reader that passes the stored allocation ids for the intent's publish type to a
 * callback, using the same keys the change listener writes.
 */
package com.dorranor.vm

import com.dorranor.data.repository.HouseRepository
import com.dorranor.ui.reqrent.PublishRentActivity

/**
 * Reads allocation tags from the repository for the active rent publish flow.
 */
internal fun HouseViewModel.allocationsProvider(
    activity: PublishRentActivity
): ((List<Int>) -> Unit) -> Unit = { callback ->
    (activity.intent.getSerializableExtra("publishType") as? HouseRepository.RentType)?.let { publishType ->
        val ids: List<Int>? =
            if (publishType == HouseRepository.RentType.WHOLE_LEASE || publishType == HouseRepository.RentType.HOUSE_SHARING) {
                houseRepository["disposal"] as? List<Int>
            } else {
                houseRepository["houseExpectation"] as? List<Int>
            }
        // A missing key or non-list value gives an empty list; without a RentType extra the
        // callback is never called.
        callback(ids ?: emptyList())
    }
}
