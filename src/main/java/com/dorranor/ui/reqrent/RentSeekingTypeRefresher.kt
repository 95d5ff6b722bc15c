package com.dorranor.ui.reqrent

import android.app.Dialog
import kotlinx.coroutines.delay

internal suspend fun PublishRentActivity.refreshRentSeekingTypeChecks(dialog: Dialog) {
    // Give the dialog's list time to lay out its rows before syncing the check boxes
    delay(100L)
    // A null rentSeekingTypeOwner leaves the boxes unchanged.
    rentSeekingTypeOwner?.invoke(RentSeekingTypeCheckUpdater(dialog))
}
