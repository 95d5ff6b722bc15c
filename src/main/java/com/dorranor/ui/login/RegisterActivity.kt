/*
 * Registration screen that sends each field's input to the shared LoginViewModel and redraws the
 * view from its observed state: password visibility, the verify-code button's countdown text and
 * whether registration can be submitted. initObserver binds the view-model values to views, and
 * initListener wires the inputs and clicks back into the view model. The phone field formats
 * itself into spaced digit groups as the user types.
 */
package com.dorranor.ui.login

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.dorranor.R
import com.dorranor.base.BaseObservableActivity
import com.dorranor.utils.JumpUtils
import com.dorranor.vm.LoginViewModel
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseObservableActivity<LoginViewModel>() {
    override fun getContentId(): Int? {
        return R.layout.activity_register
    }

    override fun initObserver() {
        super.initObserver()
        (viewModel as LoginViewModel).isPasswordVisible().observe(this) {
            iv_eye.setImageResource(if (it) R.mipmap.ic_eye_visible else R.mipmap.ic_eye)
            // Changing inputType can move the cursor, so the next line puts it back at the end of
            // the current text.
            et_password.inputType = if (it) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            et_password.setSelection(et_password.text.toString().length)
        }
        (viewModel as LoginViewModel).getVerifyText().observe(this){
            runOnUiThread {
                // A countdown that has reached "0s" is replaced by the to_obtain string, which
                // makes the button clickable again.
                tv_verify.text = if (it == "0s") resources.getString(R.string.to_obtain) else it
                val text = tv_verify.text
                // Only the two idle labels enable the button, so any countdown text in between
                // leaves it disabled and grey.
                val clickable = text == resources.getString(R.string.send_verify_code) || text == resources.getString(R.string.to_obtain)
                val color = resources.getColor(
                    if (clickable) R.color.black_33 else R.color.gray_cc
                )
                tv_verify.isEnabled = clickable
                tv_verify.setTextColor(color)
            }

        }
        (viewModel as LoginViewModel).isLoginReady().observe(this){
            btn_register.isEnabled = it
            // When submission is not ready, the button stays visible but is dimmed to 40% opacity.
            if (it) btn_register.alpha = 1f
            else btn_register.alpha = 0.4f
        }
    }

    override fun initView() {
        immersionBar(R.color.white)
    }

    override fun initListener() {
        super.initListener()
        iv_back.setOnClickListener { finish() }
        // Tapping the empty background hides the soft keyboard.
        container.setOnClickListener {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // 15 characters fits two groups of 3 and 4 digits, a final group of 4 and two double-space
        // separators, for example "138  1234  5678".
        et_phone_number.filters = arrayOf(LoginActivity.specifyTrimFilter, InputFilter.LengthFilter(15))
        // Inserts or removes the spacing between digit groups while the phone number is typed
        et_phone_number.addTextChangedListener(object: TextWatcher {
            // True when the last edit removed no characters, so it was an insertion.
            var isAdd = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                isAdd = count == 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (isAdd) {
                    when (s?.length) {
                        // At 3 or 9 characters a group is complete, so two spaces are appended:
                        // typing "138" gives "138  ".
                        3, 9 -> s.insert(s.length, "  ")
                        4, 10 ->
                            if (!s.endsWith(" ")) {
                                // If a fourth or tenth character arrives without a separator
                                // before it, the spaces go in before that last character.
                                s.insert(s.length - 1, "  ")
                            }
                    }
                } else if (!isAdd) {
                    when (s?.length) {
                        4, 10 -> s.delete(s.length - 1, s.length)
                        // Deleting from "138  1" leaves "138  ", and this strips the trailing
                        // separator back to "138". A length of 4 or 10 drops the single leftover
                        // space.
                        5, 11 -> s.delete(s.length - 2, s.length)
                    }
                }
                (viewModel as LoginViewModel).checkPhoneNumber(s.toString().trim())
            }
        })
        et_verify_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                (viewModel as LoginViewModel).fillVerifyCode(s.toString())
            }
        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                (viewModel as LoginViewModel).fillPassword(s.toString())
            }
        })
        et_password.filters = arrayOf(LoginActivity.nonTrimFilter, InputFilter.LengthFilter(16))
        iv_eye.setOnClickListener { (viewModel as LoginViewModel).switchPasswordVisibility() }
        tv_verify.setOnClickListener { (viewModel as LoginViewModel).checkIfEnableSend(this) }
        // Tapping the agreement row toggles the checkbox, which fires the listener below.
        ll_agreement.setOnClickListener { cb_select_all.performClick() }
        cb_select_all.setOnCheckedChangeListener{_, isChecked -> (viewModel as LoginViewModel).setUserIsAgree(isChecked) }
        tv_privacy.setOnClickListener { JumpUtils.jumpToPrivacyPolicy() }
        tv_protocol.setOnClickListener { JumpUtils.jumpToUserProtocol() }
        // The callback in the third argument sets result code 1 and closes this screen.
        btn_register.setOnClickListener{(viewModel as LoginViewModel).submit(this, null, {
            setResult(1)
            finish()
        }, null)}
        tv_verify.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The button's first measured width is fixed so that changing countdown text does
                // not resize it. The listener then removes itself so this runs only once.
                tv_verify.width = tv_verify.measuredWidth
                tv_verify.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
