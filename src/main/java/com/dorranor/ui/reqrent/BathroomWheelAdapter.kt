/*
 * A single-line label view for each wheel item in the bathroom wheel, centred and as tall as the
 * dp_96 dimension resource, built from the adapter's string list.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.wx.wheelview.adapter.BaseWheelAdapter

class BathroomWheelAdapter(private val activity: PublishRentActivity) : BaseWheelAdapter<String>() {

    /**
     * A new text view is created on every call and convertView is never reused, so each label
     * depends only on position.
     */
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?) = AppCompatTextView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp_96))
        gravity = Gravity.CENTER
        text = mList[position]
    }

}
