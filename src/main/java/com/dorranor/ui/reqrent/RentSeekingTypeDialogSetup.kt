package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R

internal class RentSeekingTypeDialogSetup(
        private val activity: PublishRentActivity,
) : ((Dialog) -> Dialog) {

    /**
     * Lists rent_seeking_type as check rows; list order defines the 1-based type numbers.
     */
    override fun invoke(dialog: Dialog): Dialog {
        with(dialog.findViewById<RecyclerView>(R.id.rv_seeking_type)) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            val list = resources.getStringArray(R.array.rent_seeking_type).toMutableList()
            // A new adapter replaces any earlier one, and its binding checks the boxes of the stored types.
            adapter = RentSeekingTypeAdapter(activity, list).apply {
                // Tapping a row toggles its check box
                setOnItemClickListener { _, view, _ ->
                    view.findViewById<AppCompatCheckBox>(R.id.check_box).run {
                        isChecked = !isChecked
                    }
                }
            }
        }
        return dialog
    }
}
