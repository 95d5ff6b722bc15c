/*
 * Builds a listener that stores the selected allocation ids in the house repository under a key
 * picked by the intent's publish type, then rechecks whether publishing is enabled.
 */
package com.dorranor.vm

import com.dorranor.data.repository.HouseRepository
import com.dorranor.ui.reqrent.PublishRentActivity

/**
 * Stores allocation tags in the repository based on the active rent publish flow.
 */
internal fun HouseViewModel.allocationsChangedListener(
    activity: PublishRentActivity
): (List<Int>) -> Unit = { ids ->
    val publishType =
        activity.intent.getSerializableExtra("publishType") as? HouseRepository.RentType
    if (publishType != null) {
        // Whole lease and house sharing use "disposal"; any other publish type uses
        // "houseExpectation".
        if (publishType == HouseRepository.RentType.WHOLE_LEASE || publishType == HouseRepository.RentType.HOUSE_SHARING) {
            // An empty selection removes the key rather than storing an empty list; a missing or
            // non-RentType extra skips storing but still runs the check.
            if (ids.isEmpty()) houseRepository.remove("disposal")
            else houseRepository.put("disposal", ids.toMutableList())
        } else {
            if (ids.isEmpty()) houseRepository.remove("houseExpectation")
            else houseRepository.put("houseExpectation", ids.toMutableList())
        }
    }
    checkPublishIsEnable()
}
