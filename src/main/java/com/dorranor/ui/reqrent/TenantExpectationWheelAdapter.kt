/*
 * Draws each wheel row as a centered, full-width text view that is dp_96 high and shows the list
 * entry at that position.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.wx.wheelview.adapter.BaseWheelAdapter

internal class TenantExpectationWheelAdapter(

        private val activity: PublishRentActivity
) : BaseWheelAdapter<String>() {

    override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is created on every call, and convertView is never reused.
        val tv = AppCompatTextView(activity)
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                tv.resources.getDimensionPixelSize(R.dimen.dp_96))
        tv.gravity = Gravity.CENTER
        tv.text = mList[position]
        return tv
    }
}
