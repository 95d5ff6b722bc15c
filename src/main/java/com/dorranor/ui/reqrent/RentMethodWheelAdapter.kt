/*
 * A centred text view per rent-method wheel item, filled from the adapter's list and given a
 * height taken from the dp_96 dimension resource.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.wx.wheelview.adapter.BaseWheelAdapter

class RentMethodWheelAdapter(private val activity: PublishRentActivity) : BaseWheelAdapter<String>() {

    /**
     * No view recycling happens here; a fresh label is built for each position.
     */
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?) = AppCompatTextView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp_96))
        gravity = Gravity.CENTER
        text = mList[position]
    }

}
