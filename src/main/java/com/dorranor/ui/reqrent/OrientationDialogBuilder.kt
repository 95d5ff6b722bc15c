/*
 * Builds the orientation picker dialog, anchored at the bottom and using the
 * dialog_rent_payment_method layout. Cancel only closes it under the key "orientation". Confirm
 * closes it, copies the wheel's selected text into tv_orientation, and passes a numeric code for
 * the selected position to the activity's orientation callback.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.wx.wheelview.widget.WheelView

/**
 * 朝向消息框构建
 */
class OrientationDialogBuilder(private val owner: PublishRentActivity)
    : () -> DialogInstance.Builder {
    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(owner)
                .setView(R.layout.dialog_rent_payment_method)
                .gravity(Gravity.BOTTOM)
                //取消
                .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                    owner.cancelDialog("orientation")
                }
                //确认
                .setOnClickListener(intArrayOf(R.id.tv_confirm)) {
                    // The dialog returned by cancelDialog is still read for its wheel after
                    // closing; if it is null, wheelView is null too.
                    val dialog = owner.cancelDialog("orientation")
                    val wheelView = dialog?.findViewById<WheelView<String>>(R.id.wheel_view)
                    //朝向
                    val tvOrientation = owner.findViewById<AppCompatTextView>(R.id.tv_orientation)
                    tvOrientation.run {
                        setTextColor(ResourcesCompat.getColor(resources, R.color.black_33, null))
                        // With a null wheel the text is set to null, yet the colour still switches
                        // to black_33.
                        text = wheelView?.selectionItem
                    }
                    //输出
                    owner.onOrientationSetCallback?.run {
                        // Position to code: 0→2, 1→4, 2→1. Any other position, including a null
                        // wheel, gives 3.
                        val type = when (wheelView?.currentPosition) {
                            0 -> 2
                            1 -> 4
                            2 -> 1
                            else -> 3
                        }
                        invoke(type)
                    }
                }
    }

}
