/*
 * Centered consent popup in which the agree and refuse buttons report the choice to clickListener
 * and then close. The two protocol links open their pages and leave the popup showing, so the user
 * can still choose. onCreate styles the buttons in code, and the popup itself is the shared click
 * handler, which routes each click by view id.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorranor.R
import com.dorranor.utils.JumpUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_privacy_protocol.view.*

class PrivacyProtocolDialog(context: Context, private val clickListener: (agree: Boolean) -> Unit) :
    CenterPopupView(context), View.OnClickListener {

    override fun onCreate() {
        super.onCreate()
        mFancyAgree.setTextColor(ColorUtils.getColor(R.color.white))
        mFancyAgree.setBackgroundColor(ColorUtils.getColor(R.color.blue_29))
        // Both buttons get the same 4dp corner radius, converted to pixels for the screen density.
        mFancyAgree.setRadius(SizeUtils.dp2px(4f))
        mFancyRefuse.setTextColor(ColorUtils.getColor(R.color.color666666))
        mFancyRefuse.setBackgroundColor(ColorUtils.getColor(R.color.colorEEEEEE))
        mFancyRefuse.setRadius(SizeUtils.dp2px(4f))
        mTextPrivacyProtocol.setOnClickListener(this)
        mTextUserProtocol.setOnClickListener(this)
        mFancyAgree.setOnClickListener(this)
        mFancyRefuse.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy_protocol
    }

    override fun onClick(v: View?) {
        // Ids not listed here take no action, and a null view matches no branch.
        when (v?.id) {
            R.id.mFancyAgree -> {
                clickListener.invoke(true)
                dismiss()
            }
            R.id.mFancyRefuse -> {
                clickListener.invoke(false)
                dismiss()
            }
            R.id.mTextPrivacyProtocol -> {
               JumpUtils.jumpToPrivacyPolicy()
            }
            R.id.mTextUserProtocol -> {
                JumpUtils.jumpToUserProtocol()
            }
        }
    }
}
