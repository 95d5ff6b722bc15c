/*
 * Turns each room-wheel string into a centred text view whose height comes from the dp_96
 * dimension resource.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.wx.wheelview.adapter.BaseWheelAdapter

class RoomWheelAdapter(private val activity: PublishRentActivity) : BaseWheelAdapter<String>() {

    /**
     * Label text is mList[position]; a new view is made on every call, whatever convertView holds.
     */
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?) = AppCompatTextView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp_96))
        gravity = Gravity.CENTER
        text = mList[position]
    }

}
