/*
 * Provides the rows of a string wheel: each position becomes a new centred text view as wide as
 * the wheel, showing that entry of the adapter's list.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.wx.wheelview.adapter.BaseWheelAdapter

internal class CheckInYearWheelAdapter(
    private val activity: PublishRentActivity,
) : BaseWheelAdapter<String>() {

    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return AppCompatTextView(activity).apply {
            // The row height is fixed by the dp_96 dimension, which keeps each item the same size
            // in the wheel.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(
                    R.dimen.dp_96
                )
            )
            gravity = Gravity.CENTER
            // mList is the list held by the base adapter, and position indexes into it.
            text = mList[position]
        }
    }
}
