/*
 * Shows a centered tip popup with a title, a message, an optional second message line and two
 * buttons, 80% of the screen wide. onCreate runs the base setup first, then initView copies the
 * constructor values into the layout, and initListener routes both buttons to onClick. onClick
 * dismisses the popup and then runs the matching callback. initView never hides either button, the
 * text defaults are non-empty, and the color arguments are non-null resource ids.
 */
package com.dorranor.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.AppInfoKeys
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_center_tip.view.*

class CenterTipDialog(
    context: Context,
    val content:String?,
    val sureCallBack:(()->Unit)? = null,
    val cancelCallBack:(()->Unit)? = null,
    val cancelText:String?="取消",
    val sureText:String?="确定",
    val cancelTextColor:Int = R.color.color333333,
    val sureTextColor: Int = R.color.color2965AF,
    val contextColor:Int = R.color.color666666,
    val title:String?= "提示",
    val contentTwoLine:String?="",
    val contentTwoColor:Int= R.color.color333333,
    val contentTextMaxLines:Int = 0
) : CenterPopupView(context), View.OnClickListener {

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView(){
        mCenterTipView.setBackgroundResource(R.drawable.shape_white_radius_8dp)
        mTextTitle.text = title ?: "提示"
        mTextCancel.text = cancelText ?: "取消"
        mTextSure.text = sureText ?: "确定"
        mTextCancel.setTextColor(ColorUtils.getColor(cancelTextColor))
        mTextSure.setTextColor(ColorUtils.getColor(sureTextColor))
        mTextContent.text = content ?: ""
        mTextContent.setTextColor(ColorUtils.getColor(contextColor))
        // The second line shows only for non-empty text; otherwise GONE removes it from the
        // layout.
        if(contentTwoLine.isNullOrEmpty()){
            mTextContentTwo.visibility = View.GONE
        }else{
            mTextContentTwo.text = contentTwoLine
            mTextContentTwo.setTextColor(ColorUtils.getColor(contentTwoColor))
            mTextContentTwo.visibility = View.VISIBLE
        }
        // A positive limit truncates the content with an ellipsis
        if (contentTextMaxLines > 0){
            mTextContent.maxLines = contentTextMaxLines
            mTextContent.ellipsize = TextUtils.TruncateAt.END
        }
    }
    // Changes only the text and ignores empty input. It does not touch visibility, so a second
    // line that was hidden at creation stays hidden.
    fun setContentTwoText(str:String){
        if (str.isNotEmpty()){
            mTextContentTwo.text = str
        }
    }

    private fun initListener(){
        mTextCancel.setOnClickListener(this)
        mTextSure.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when(p0?.id){

            R.id.mTextSure -> {
                dismiss()
                sureCallBack?.invoke()
            }

            R.id.mTextCancel ->{
                dismiss()
                cancelCallBack?.invoke()
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_tip
    }

    override fun getPopupWidth(): Int {
        // Integer division runs first: a 1440 px screen gives 1440 / 10 * 8 = 1152.
        return AppInfoKeys.screenWidth() / 10 * 8
    }

}
