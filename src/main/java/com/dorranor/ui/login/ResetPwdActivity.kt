/*
 * Feeds the phone number, SMS code and new password into LoginViewModel as the user types, and
 * draws the view model's LiveData back onto the views. Each text change calls its own view model
 * method; isLoginReady alone decides whether the reset button is enabled. When stablePhone emits,
 * the typed phone field is replaced by a read-only account label. The page closes only through the
 * callback given to submit.
 */
package com.dorranor.ui.login

import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.dorranor.R
import com.dorranor.base.BaseObservableActivity
import com.dorranor.databinding.ActivityResetPwdBinding
import com.dorranor.vm.LoginViewModel

/**
 * 找回/修改/设置密码 (LoginViewModel opType 2). The extra "pwdFlag" picks the mode; for modify and set
 * the phone is the logged-in user's, shown and not typed.
 */
class ResetPwdActivity : BaseObservableActivity<LoginViewModel>() {
    private val binding by lazy { ActivityResetPwdBinding.inflate(layoutInflater) }

    override fun getContentView(): View = binding.root

    override fun initView() {
        immersionBar(R.color.white)
    }

    override fun initListener() {
        super.initListener()
        val vm = viewModel as LoginViewModel
        binding.ivBack.setOnClickListener { finish() }
        // The phone field accepts at most 15 characters after LoginActivity's shared filter has
        // run.
        binding.etPhoneNumber.filters = arrayOf(LoginActivity.specifyTrimFilter, InputFilter.LengthFilter(15))
        binding.etPhoneNumber.doAfterTextChanged { vm.checkPhoneNumber(it.toString()) }
        binding.etVerifyCode.doAfterTextChanged { vm.fillVerifyCode(it.toString()) }
        // The password is capped at 16 characters.
        binding.etPassword.filters = arrayOf(LoginActivity.nonTrimFilter, InputFilter.LengthFilter(16))
        binding.etPassword.doAfterTextChanged { vm.fillPassword(it.toString()) }
        binding.ivEye.setOnClickListener { vm.switchPasswordVisibility() }
        binding.tvVerify.setOnClickListener { vm.checkIfEnableSend(this) }
        // finish is passed as the callback, so the page stays open unless submit calls it.
        binding.btnReset.setOnClickListener { vm.submit(this, null, null) { finish() } }
    }

    override fun initObserver() {
        super.initObserver()
        val vm = viewModel as LoginViewModel
        vm.passwordPageTitle.observe(this) { binding.tvTitle.setText(it) }
        vm.stablePhone.observe(this) {
            binding.tvAccount.text = it
            // Nothing here makes the field visible again, so once a phone arrives the typed field
            // stays hidden for the life of the page.
            binding.etPhoneNumber.visibility = View.GONE
        }
        vm.isPasswordVisible().observe(this) {
            binding.ivEye.setImageResource(if (it) R.mipmap.ic_eye_visible else R.mipmap.ic_eye)
            // inputType is set again on every toggle; the class and the variation must be OR-ed
            // together, or the field loses its text class.
            binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                    if (it) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        vm.getVerifyText().observe(this) {
            // Any other text, such as a running count, is shown as it is and keeps the label
            // disabled.
            binding.tvVerify.text = if (it == "0s") getString(R.string.to_obtain) else it
            binding.tvVerify.isEnabled = it == "0s"
        }
        vm.isLoginReady().observe(this) {
            binding.btnReset.isEnabled = it
            // A disabled button is dimmed to 40% opacity.
            binding.btnReset.alpha = if (it) 1f else 0.4f
        }
    }
}
