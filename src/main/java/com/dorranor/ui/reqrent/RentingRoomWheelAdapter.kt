/*
 * Renders each renting-room wheel entry as a new centred text view showing the list item at that
 * position, full width and dp_96 tall.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.wx.wheelview.adapter.BaseWheelAdapter

class RentingRoomWheelAdapter(private val owner: PublishRentActivity)
    : BaseWheelAdapter<String>() {
    /**
     * convertView is ignored, so a fresh view is created on every bind.
     */
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val textView = AppCompatTextView(owner)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textView.resources
                .getDimensionPixelSize(R.dimen.dp_96))
        textView.gravity = Gravity.CENTER
        textView.text = mList[position]
        return textView
    }
}
