package com.dorranor.ui.login

import android.text.InputFilter
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.dorranor.R
import com.dorranor.base.BaseObservableActivity
import com.dorranor.databinding.ActivityBindPhoneBinding
import com.dorranor.vm.LoginViewModel

/**
 * 绑定手机号: a WeChat login whose account has no phone yet ends here with the extra "token"; the
 * phone and its SMS code are bound to that token (LoginViewModel opType 3).
 */
class BindPhoneActivity : BaseObservableActivity<LoginViewModel>() {
    private val binding by lazy { ActivityBindPhoneBinding.inflate(layoutInflater) }

    override fun getContentView(): View = binding.root

    override fun initView() {
        immersionBar(R.color.white)
    }

    override fun initListener() {
        super.initListener()
        val vm = viewModel as LoginViewModel
        binding.ivFork.setOnClickListener { finish() }
        binding.etPhoneNumber.filters = arrayOf(LoginActivity.specifyTrimFilter, InputFilter.LengthFilter(15))
        binding.etPhoneNumber.doAfterTextChanged { vm.checkPhoneNumber(it.toString()) }
        binding.etVerifyCode.doAfterTextChanged { vm.fillVerifyCode(it.toString()) }
        binding.tvVerify.setOnClickListener { vm.checkIfEnableSend(this) }
        binding.btnBind.setOnClickListener { vm.bindPhone(this, intent.getStringExtra("token") ?: "") }
    }

    override fun initObserver() {
        super.initObserver()
        val vm = viewModel as LoginViewModel
        vm.getVerifyText().observe(this) {
            // "0s" ends the countdown; the label is tappable again only then.
            binding.tvVerify.text = if (it == "0s") getString(R.string.to_obtain) else it
            binding.tvVerify.isEnabled = it == "0s"
        }
        vm.isLoginReady().observe(this) {
            binding.btnBind.isEnabled = it
            binding.btnBind.alpha = if (it) 1f else 0.4f
        }
    }
}
