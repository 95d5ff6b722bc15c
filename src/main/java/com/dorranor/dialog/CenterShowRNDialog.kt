/*
 * Shows a centered confirm popup with a title, a message and up to two buttons, 80% of the screen
 * wide. onCreate fills the views from the constructor values and then wires both buttons to
 * onClick, which dismisses the popup and then runs the matching callback. Nullable texts and
 * colors fall back to fixed defaults. The text arguments default to empty strings, so a button
 * stays hidden unless its text is passed.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.AppInfoKeys
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_center_tip.view.*

class CenterShowRNDialog(
    context: Context,
    val content: String?,
    val sureCallBack: (() -> Unit)? = null,
    val cancelCallBack: (() -> Unit)? = null,
    val cancelText: String? = "",
    val sureText: String? = "",
    val title: String? = "",
    val cancelTextColor: Int? = R.color.color333333,
    val sureTextColor: Int? = R.color.color2965AF,
    val contextColor: Int? = R.color.color666666
) : CenterPopupView(context), View.OnClickListener {

    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.mTextSure -> {
                dismiss()
                sureCallBack?.invoke()
            }

            R.id.mTextCancel -> {
                dismiss()
                cancelCallBack?.invoke()
            }

        }
    }

    override fun onCreate() {
        initView()
        initListener()
    }

    private fun initView(){
        mCenterTipView.setBackgroundResource(R.drawable.shape_white_radius_8dp)
        // The fallback applies only to null, so the default empty title leaves the title blank.
        mTextTitle.text = title ?: "提示"
        mTextCancel.text = cancelText ?: "取消"
        mTextSure.text = sureText ?: "确定"
        // An empty button text hides that button
        if (cancelText.isNullOrEmpty()){
            mTextCancel.visibility = View.GONE
            // The vertical divider is hidden together with the cancel button.
            mViewLineV.visibility = View.GONE
        }
        if (sureText.isNullOrEmpty()){
            mTextSure.visibility = View.GONE
        }
        // Null colors fall back to the same resources as the constructor defaults.
        mTextCancel.setTextColor(ColorUtils.getColor(cancelTextColor ?: R.color.color333333))
        mTextSure.setTextColor(ColorUtils.getColor(sureTextColor ?: R.color.color2965AF))
        mTextContent.text = content ?: ""
        mTextContent.setTextColor(ColorUtils.getColor(contextColor ?: R.color.color666666))
        mTextContentTwo.visibility = View.GONE
    }

    private fun initListener(){
        mTextCancel.setOnClickListener(this)
        mTextSure.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_tip
    }

    override fun getPopupWidth(): Int {
        // Integer division runs first: a 1080 px screen gives 1080 / 10 * 8 = 864, and a 1085 px
        // screen also gives 864.
        return AppInfoKeys.screenWidth() / 10 * 8
    }

}
