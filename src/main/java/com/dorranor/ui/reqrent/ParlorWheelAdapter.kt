/*
 * Adapts strings into centred single-line text views for the parlor wheel, each sized to the dp_96
 * dimension resource in height.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.wx.wheelview.adapter.BaseWheelAdapter

class ParlorWheelAdapter(private val activity: PublishRentActivity) : BaseWheelAdapter<String>() {

    /**
     * Each call returns a new view holding mList[position]; the convertView argument is ignored.
     */
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?) = AppCompatTextView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp_96))
        gravity = Gravity.CENTER
        text = mList[position]
    }

}
