/*
 * Bottom sheet with two configurable actions and a cancel entry. setMoreName and setHideFirst only
 * store values, which initView applies when the popup is created, so they must be called before it
 * is shown. updateFirstName instead writes straight to the view once it exists. Each action click
 * runs its callback and then dismisses.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View

import com.dorranor.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_live_more.view.*

/**
 * 更多弹框
 */
class CommonMoreDialog(
    context: Context,
    private val onFirstCallback: () -> Unit,
    private val onSecondCallback: () -> Unit
) : BottomPopupView(context), View.OnClickListener {

    private var firstName = ""
    private var secondName = ""
    private var hideFirst = false
    fun setMoreName(name1: String, name2:String) {
        firstName = name1
        secondName = name2
    }
    fun setHideFirst(isHide: Boolean) {
        hideFirst = isHide
    }
    // Empty input leaves the current label unchanged.
    fun updateFirstName(name: String){
        if(name.isNotEmpty()){
            mTextClearScreen.text = name
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // Empty names keep the text defined in the layout.
        if(firstName.isNotEmpty()){
            mTextClearScreen.text = firstName
        }
        // Hiding the first action also hides the divider beside it.
        mTextClearScreen.visibility = if(hideFirst) View.GONE else View.VISIBLE
        mDivideViewMin.visibility = if(hideFirst) View.GONE else View.VISIBLE
        if(secondName.isNotEmpty()){
            mTextReport.text = secondName
        }
    }

    private fun initListener() {
        mTextClearScreen.setOnClickListener(this)
        mTextReport.setOnClickListener(this)
        mTextCancel.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.mTextClearScreen -> {
                onFirstCallback.invoke()
                dismiss()
            }

            R.id.mTextReport -> {
                onSecondCallback.invoke()
                dismiss()
            }

            // Cancel only dismisses, and neither callback runs.
            R.id.mTextCancel -> {
                dismiss()
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_more
    }

}
