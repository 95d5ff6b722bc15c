/*
 * Fills in a guest count dialog after it has been created. It sets the title, then sets up the
 * wheel: no looping, five visible rows, Holo skin with grey text and dark selected text, the guest
 * adapter, and four labels. The same dialog is returned, so the call can be chained.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.wx.wheelview.widget.WheelView

internal class GuestNumWheelSetup(private val activity: PublishRentActivity) :
    (Dialog) -> Dialog {

    override fun invoke(dialog: Dialog): Dialog {
        dialog.findViewById<AppCompatTextView>(R.id.tv_title).apply {
            text = activity.resources.getString(R.string.number_of_residents)
        }
        val wv = dialog.findViewById<WheelView<String>>(R.id.wheel_view)
        wv.apply {
            setLoop(false)
            setWheelSize(5)
            setSkin(WheelView.Skin.Holo)
            val style = WheelView.WheelViewStyle().apply {
                holoBorderColor =
                    ResourcesCompat.getColor(resources, R.color.gray_ee, null)
                textColor =
                    ResourcesCompat.getColor(resources, R.color.gray_99, null)
                textSize = 14
                selectedTextColor =
                    ResourcesCompat.getColor(resources, R.color.black_33, null)
                selectedTextSize = 16
            }
            setStyle(style)
            setWheelAdapter(GuestNumWheelAdapter(activity))
            val wheelData = mutableListOf<String>()
            // The range 1 until 5 gives 1 to 4. The last label gets the "及以上" suffix, so position
            // 3 stands for four or more, and the finish handler reports position p as p + 1.
            for (i in 1 until 5) {
                wheelData.add("${i}人${if (i == 4) "及以上" else ""}")
            }
            setWheelData(wheelData)
        }
        return dialog
    }
}
