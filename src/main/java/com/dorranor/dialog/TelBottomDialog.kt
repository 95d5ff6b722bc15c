/*
 * Bottom sheet that shows a phone number with a call action and a cancel action. Call hands the
 * number to PhoneUtils.dial and then closes the sheet, while cancel only closes it.
 */
package com.dorranor.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.PhoneUtils
import com.dorranor.R
import com.lxj.xpopup.core.BottomPopupView

class TelBottomDialog(context: Context, val phoneNumber: String) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.mTextTelNumber).text = phoneNumber
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.mTextCallTel).setOnClickListener {
            // The sheet closes right after dialing, so it does not stay under the dialer.
            PhoneUtils.dial(phoneNumber)
            dismiss()
        }
        findViewById<TextView>(R.id.mTextCancel).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tel_bottom
    }
}
