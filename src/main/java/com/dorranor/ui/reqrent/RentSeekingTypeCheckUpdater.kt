/*
 * Sets every visible check box in the seeking-type dialog's list to match a list of 1-based type
 * numbers. Rows whose views cannot be found are skipped, and so is an adapter of another type.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorranor.R

internal class RentSeekingTypeCheckUpdater(
        private val dialog: Dialog,
) : ((List<Int>) -> Unit) {

    override fun invoke(types: List<Int>) {
        (dialog.findViewById<RecyclerView>(R.id.rv_seeking_type)
                .adapter as? BaseQuickAdapter<*, *>)
                ?.also { adapter ->
                    adapter.data.asIterable().forEachIndexed { index, _ ->
                        (adapter.getViewByPosition(index, R.id.check_box) as? AppCompatCheckBox)?.apply {
                            // With types [1, 3], rows 0 and 2 are checked and row 1 is cleared.
                            // Each change also fires the adapter's listener, which updates
                            // rentSeekingTypes.
                            isChecked = types.contains(index + 1)
                        }
                    }
                }
    }
}
