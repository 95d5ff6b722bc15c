/*
 * Bottom sheet form where the user toggles three house-type options, enters a phone number and
 * writes a remark. Taps on the type options flip each view's selected state and keep arr in step
 * with it. The phone field shows a clear button only while it has text, and the remark field
 * drives a live character counter. Both the close icon and the top area dismiss the sheet.
 */
package com.dorranor.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_consult.view.*

class ConsultDialog(
    context: Context,
) : BottomPopupView(context), View.OnClickListener {

    // Selected house types: 1 trade, 2 new, 3 rent
    private val arr = arrayListOf<Int>()
    // Each type toggle treats the view's isSelected flag as the source of truth. It adds the code
    // when turning on and removes it when turning off, so a code appears in arr at most once.
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.mImageClose, R.id.mViewTop -> {
                dismiss()
            }

            R.id.mTextTradeHouse -> {
                if (mTextTradeHouse.isSelected) {
                    mTextTradeHouse.isSelected = false
                    // On an Int list, remove(1) removes the value 1, not the element at index 1.
                    arr.remove(1)
                } else {
                    mTextTradeHouse.isSelected = true
                    arr.add(1)
                }
            }

            R.id.mTextNewHouse -> {
                if (mTextNewHouse.isSelected) {
                    mTextNewHouse.isSelected = false
                    arr.remove(2)
                } else {
                    mTextNewHouse.isSelected = true
                    arr.add(2)
                }
            }

            R.id.mTextRentHouse -> {
                if (mTextRentHouse.isSelected) {
                    mTextRentHouse.isSelected = false
                    arr.remove(3)
                } else {
                    mTextRentHouse.isSelected = true
                    arr.add(3)
                }
            }

            R.id.mImageClear -> {
                // Clearing the text fires the phone watcher, which then hides this clear button.
                mEditPhoneNumber.setText("")
            }

            R.id.mLinearConsult -> {

            }

        }
    }

    override fun onCreate() {
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        mImageClose.setOnClickListener(this)
        mTextTradeHouse.setOnClickListener(this)
        mTextNewHouse.setOnClickListener(this)
        mTextRentHouse.setOnClickListener(this)
        mImageClear.setOnClickListener(this)
        mLinearConsult.setOnClickListener(this)
        mTextCommit.setOnClickListener(this)
        mViewTop.setOnClickListener(this)
        mEditPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Visibility changes only when the text changes, so the initial state comes from
                // the layout.
                mImageClear.visibility = if (p0.toString().isEmpty()) View.GONE else View.VISIBLE
            }
        })
        mEditRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                val str = p0.toString()
                // The counter shows the remark length, so "abc" gives 3. Its color differs between
                // the empty and non-empty states.
                mTextNumber.text = str.length.toString()
                mTextNumber.setTextColor(ColorUtils.getColor(if (str.isEmpty()) R.color.color999999 else R.color.color2965AF))
            }

        })
    }

    private fun initData() {

    }

    private fun initView() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_consult
    }
}
