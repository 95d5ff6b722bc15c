/*
 * Replaces the activity's selected allocation codes with a given list and gives the dialog's
 * adapter a mutable copy as its selectedItems.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.house.BaseHousingAllocationAdapter

class HousingAllocationSelectionCallback(
    private val activity: PublishRentActivity,
    private val dialog: Dialog,
) : Function1<List<Int>, Unit> {

    override fun invoke(selectedCodes: List<Int>) {
        // The list is cleared before the codes are added, so afterwards it holds only the given
        // codes.
        activity.allocations.clear()
        activity.allocations.addAll(selectedCodes)
        (dialog.findViewById<RecyclerView>(R.id.rv_allocations).adapter as? BaseHousingAllocationAdapter)?.selectedItems = selectedCodes.toMutableList()
    }
}
