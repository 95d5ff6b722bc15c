/*
 * Runs the login screen, where a user signs in by SMS code or by password, or through WeChat once
 * the agreement box is ticked. Listeners set in initListener push each field's text and each tap
 * into LoginViewModel. Observers set in initObserver push the view model's LiveData back into
 * visibility, text, enabled state and alpha. WeChat auth responses arrive through EventBus between
 * the register in onCreate and the unregister in onDestroy. The screen finishes with
 * RESULT_CODE_LOGIN_SUCCESS or RESULT_CODE_RETURN, and it passes on a success result from the
 * child screens it launched through intentLauncher.
 */
package com.dorranor.ui.login

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.AuthorizationActivity
import com.dorranor.MainActivity
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseObservableActivity
import com.dorranor.data.model.CombineToast
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.ToastUtil
import com.dorranor.vm.LoginViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页面
 */
class LoginActivity : BaseObservableActivity<LoginViewModel>() {
    companion object {
        /**
         * Result set when login succeeds here, and also passed on when a child screen returns this
         * same code.
         */
        const val RESULT_CODE_LOGIN_SUCCESS = 1
        /**
         * Result set when the user leaves without logging in, by the close icon or the back key.
         */
        const val RESULT_CODE_RETURN = 2

        /**
         * 不允许输入空格
         */
        val nonTrimFilter = InputFilter { source, _, _, _, _, _ ->
            if (source.equals(" ")) "" else null
        }

        /**
         * 起始位置在0..2的空格被过滤，起始位置在5..8的输入全部被过滤
         */
        val specifyTrimFilter = InputFilter { source, start, _, _, _, _ ->
            when {
                // Since && binds tighter than ||, this reads as (single space at start 0..2) or
                // (start 5..8). start is the offset inside the incoming source, not the cursor
                // position in the field. The watcher's own "  " inserts pass, because that source
                // is two characters long and starts at 0.
                source == " " && start in 0..2 || start in 5..8 -> ""
                else -> null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed before onEvent can receive WeChat responses; the unregister in onDestroy pairs
        // with it.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        setBuriedpointPageName("LoginPage")
        // Reads the shared previous-page name before the next line overwrites it with this page,
        // so the order matters.
        setPrevPageName(MainApplication.buriedpointPrevPageName)
        MainApplication.buriedpointPrevPageName = "LoginPage"
        RNDataStoreUtil.save("LEAVEPAGENAME", "LoginPage")
        super.onResume()
    }

    override fun initView() {
        immersionBar(R.color.white)
    }

    override fun getContentId() = R.layout.activity_login

    /**
     * 微信回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(any: Any) {
        // Every event posted to the default bus reaches this method, but only SendAuth.Resp is
        // handled and everything else is ignored.
        if (any is SendAuth.Resp) {
            any.let {
                // A response whose state differs from this string is dropped with no toast.
                if (it.state == "wechat_sdk_demo_test") {
                    when (it.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            val token = it.code
                            // The auth code goes to wxLogin. Its callback opens BindPhoneActivity
                            // with the token it is given, and that screen's result comes back
                            // through onActivityResult.
                            viewModel!!.wxLogin(this, token) { wxToken ->
                                intentLauncher.launch(
                                    Intent(this, BindPhoneActivity::class.java).apply {
                                        putExtra("token", wxToken)
                                    }
                                )
                            }
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {//用户取消
                            ToastUtil.showToast(CombineToast.createToast(resources.getString(R.string.login_cancelled)))
                        }
                        else -> {//登录失败
                            ToastUtil.showToast(CombineToast.createToast(resources.getString(R.string.login_failed)))
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置微信图标点击事件，未勾选协议时抖动协议栏
     */
    fun setOnWxIconClickListener(listener: View.OnClickListener) {
        // The caller's listener runs only while the agreement checkbox is ticked. Otherwise the
        // tap only shakes the agreement row.
        findViewById<AppCompatImageView>(R.id.iv_wechat).setOnClickListener {
            if (findViewById<AppCompatCheckBox>(R.id.cb_select_all).isChecked) {
                listener.onClick(it)
            } else {
                // translationX swings between -10 and 10 pixels three times over 300 ms and ends
                // at 0, so the row settles back in place.
                ObjectAnimator.ofFloat(findViewById<LinearLayoutCompat>(R.id.ll_agreement), "translationX", -10f, 10f, -10f, 10f, -10f, 10f, 0f).apply {
                    duration = 300
                    start()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // –––––––––––––––– 事件 –––––––––––––––– //

        findViewById<AppCompatImageView>(R.id.iv_fork).setOnClickListener {
            setResult(RESULT_CODE_RETURN)
            finish()
        }

        //跳转注册
        findViewById<AppCompatTextView>(R.id.tv_register).setOnClickListener {
            // Launched through intentLauncher, so a success result from registration also closes
            // this screen in onActivityResult.
            intentLauncher.launch(Intent(this, RegisterActivity::class.java))
        }
        // 检测输入框的改变(非空格和长度处理)
        findViewById<AppCompatEditText>(R.id.et_phone_number).filters =
            arrayOf(specifyTrimFilter, InputFilter.LengthFilter(15))

        // 给手机号码输入框添加空格
        findViewById<AppCompatEditText>(R.id.et_phone_number).addTextChangedListener(object : TextWatcher {
            // 输入还是删除标志位
            private var isAdd = false
            // count is how many old characters are being replaced. It is 0 only for a pure
            // insertion, so replacing a selection is handled as a deletion.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 删除长度为 0
                isAdd = count == 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each insert or delete made here fires this watcher again, and the nested call checks
            // the new length. The lengths produced (5, 11, 13, 15) match no case that edits, so
            // the nesting stops.
            override fun afterTextChanged(s: Editable?) {
                // 输入的内容变化的监听
                when {
                    // 不含空格且长度为11 -> 插入空格
                    s?.contains(" ") == false && s.length == 11 -> s.insert(7, "  ").insert(3, "  ")
                    // 如果是添加
                    isAdd -> {
                        // 插入空格
                        when {
                            // Typing the third digit makes "138", which becomes "138  ". Typing
                            // the ninth character, after "138  1234", appends the second gap the
                            // same way.
                            s?.length == 3 || s?.length == 9 -> s.insert(s.length, "  ")
                            // If a fourth character arrives with no gap, for example "1384", two
                            // spaces go before the last character, giving "138  4".
                            s?.length == 4 || s?.length == 10 -> if (!s.endsWith(" ")) s.insert(s.length - 1, "  ")
                        }
                    }
                    // 如果是删除
                    !isAdd -> {
                        // 删除空格
                        when {
                            // Backspace on "138  " leaves "138 " (length 4), and the trailing
                            // space is removed to give "138".
                            s?.length == 4 || s?.length == 10 -> s.delete(s.length - 1, s.length)
                            // Deleting "4" from "138  4" leaves "138  " (length 5), and both
                            // spaces are removed together, giving "138".
                            s?.length == 5 || s?.length == 11 -> s.delete(s.length - 2, s.length)
                        }
                    }
                }
                // 判断此时的文字数量
                viewModel!!.checkPhoneNumber(s.toString())
            }
        })
        findViewById<AppCompatEditText>(R.id.et_verify_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // The whole current text is sent on every change, including "" when the field is
                // cleared.
                viewModel!!.fillVerifyCode(text.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        findViewById<AppCompatEditText>(R.id.et_password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                viewModel!!.fillPassword(text.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // 检测输入框的改变
        findViewById<AppCompatEditText>(R.id.et_password).filters =
            arrayOf(nonTrimFilter, InputFilter.LengthFilter(16))
        // 清除
        findViewById<AppCompatImageView>(R.id.iv_clear).setOnClickListener {
            // setText("") fires the phone watcher, so checkPhoneNumber also receives the empty
            // string.
            findViewById<AppCompatEditText>(R.id.et_phone_number).setText("")
        }
        findViewById<AppCompatImageView>(R.id.iv_eye).setOnClickListener {
            // Only the view model's flag changes here; the isPasswordVisible observer updates the
            // icon and inputType.
            viewModel!!.switchPasswordVisibility()
        }
        // 发送验证码
        findViewById<AppCompatTextView>(R.id.tv_verify).setOnClickListener {
            viewModel!!.checkIfEnableSend(this)
        }
        //协议点击文字跳转复选框
        findViewById<LinearLayoutCompat>(R.id.ll_agreement).setOnClickListener {
            // performClick toggles the checkbox, which in turn fires its change listener, so the
            // row and the box share one path into setUserIsAgree.
            findViewById<AppCompatCheckBox>(R.id.cb_select_all).performClick()
        }
        // 复选框监听 - 是否读并同意
        findViewById<AppCompatCheckBox>(R.id.cb_select_all).setOnCheckedChangeListener { _, isChecked ->
            viewModel!!.setUserIsAgree(isChecked)
        }
        //隐私政策
        findViewById<AppCompatTextView>(R.id.tv_privacy).setOnClickListener {
            JumpUtils.jumpToPrivacyPolicy()
        }
        //用户协议
        findViewById<AppCompatTextView>(R.id.tv_protocol).setOnClickListener {
            JumpUtils.jumpToUserProtocol()
        }
        //登录、注册
        findViewById<AppCompatButton>(R.id.btn_login).setOnClickListener {
            // The callback runs on success. It closes this screen with RESULT_CODE_LOGIN_SUCCESS
            // after possibly starting MainActivity.
            viewModel!!.submit(this, {
                //登录/注册成功关闭页面
                if ((!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) && intent.getBooleanExtra("isRelaunchMain", false)) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                setResult(RESULT_CODE_LOGIN_SUCCESS)
                finish()
            }, null, null)
        }
        //登录方式切换
        findViewById<AppCompatTextView>(R.id.tv_other_login).setOnClickListener {
            viewModel!!.switchLogin()
        }
        //忘记密码
        findViewById<AppCompatTextView>(R.id.tv_forget_pwd).setOnClickListener {
            val intent = Intent(this, ResetPwdActivity::class.java)
            val bundle = Bundle().apply {
                putInt("pwdFlag", 0)
            }
            // Started with startActivity rather than intentLauncher, so this screen gets no result
            // from it.
            startActivity(intent)
        }
        //渲染后修改发送验证码宽度
        findViewById<AppCompatTextView>(R.id.tv_verify).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<AppCompatTextView>(R.id.tv_verify).run {
                    // After the first layout the view's measured width becomes its fixed width, so
                    // later countdown text does not resize it.
                    setWidth(findViewById<AppCompatTextView>(R.id.tv_verify).measuredWidth)
                }
                // Removing the listener makes the width fix run only once.
                findViewById<AppCompatTextView>(R.id.tv_verify).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // –––––––––––––––– 监听 –––––––––––––––– //

    override fun initObserver() {
        super.initObserver()
        // –––––––––––––––– 控制显示 –––––––––––––––– //
        // 清除按钮的显示与隐藏
        viewModel!!.isClearVisible().observe(this) {
            // The clear icon's visibility is driven entirely by the view model, for example from
            // the phone text it has received.
            findViewById<AppCompatImageView>(R.id.iv_clear).setVisibility(if (it) View.VISIBLE else View.GONE)
        }
        // switch明密文
        viewModel!!.isPasswordVisible().observe(this) {
            findViewById<AppCompatImageView>(R.id.iv_eye).setImageResource(
                if (it) R.mipmap.ic_eye_visible else R.mipmap.ic_eye
            )
            findViewById<AppCompatEditText>(R.id.et_password).inputType =
                (if (it) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // 设置光标在文末
            findViewById<AppCompatEditText>(R.id.et_password).setSelection(findViewById<AppCompatEditText>(R.id.et_password).text.toString().length)
        }
        //监听验证码
        viewModel!!.getVerifyText().observe(this) { key ->
            runOnUiThread {
                // "0s" is swapped for the to_obtain string. Any other value, for example "59s", is
                // shown as it is.
                findViewById<AppCompatTextView>(R.id.tv_verify).text = if (key == "0s") resources.getString(R.string.to_obtain) else key
                // The button is enabled only while its text equals send_verify_code or to_obtain,
                // so a running countdown keeps it disabled and greyed.
                var enableVerify = findViewById<AppCompatTextView>(R.id.tv_verify).text == resources.getString(R.string.send_verify_code) ||
                        findViewById<AppCompatTextView>(R.id.tv_verify).text == resources.getString(R.string.to_obtain)
                findViewById<AppCompatTextView>(R.id.tv_verify).isEnabled = enableVerify
                findViewById<AppCompatTextView>(R.id.tv_verify).setTextColor(resources.getColor(if (enableVerify) R.color.black_33 else R.color.gray_cc))
            }
        }
        //监听登录类型
        viewModel!!.getLoginType().observe(this) {
            // 0 selects code login; any other value selects password login.
            if (it == 0) {//验证码登录
                findViewById<AppCompatTextView>(R.id.tv_login_title).text = resources.getString(R.string.quick_login)
                findViewById<AppCompatTextView>(R.id.tv_other_login).text = resources.getString(R.string.login_with_account)
                findViewById<View>(R.id.divider_login).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_forget_pwd).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_verify).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_account_pwd).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_login_comment).visibility = View.VISIBLE
                // Clearing the hidden field fires its watcher, so the view model's stored password
                // becomes "".
                findViewById<AppCompatEditText>(R.id.et_password).setText("")//清空
            } else {//密码登录
                findViewById<AppCompatTextView>(R.id.tv_login_title).text = resources.getString(R.string.login_with_account)
                findViewById<AppCompatTextView>(R.id.tv_other_login).text = resources.getString(R.string.quick_login)
                findViewById<View>(R.id.divider_login).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_forget_pwd).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_verify).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_account_pwd).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_login_comment).visibility = View.INVISIBLE
                // Clearing the hidden code field fires its watcher, so the view model's stored
                // code becomes "".
                findViewById<AppCompatEditText>(R.id.et_verify_code).setText("")
            }
        }
        //登录按钮可点性
        viewModel!!.isLoginReady().observe(this) {
            findViewById<AppCompatButton>(R.id.btn_login).isEnabled = it
            //设置按钮透明度
            if (it) findViewById<AppCompatButton>(R.id.btn_login).alpha = 1.0f else findViewById<AppCompatButton>(R.id.btn_login).alpha = 0.4f
        }
    }


    /**
     * Acts on the "type" extra only. For "loginToAuthorization" it opens AuthorizationActivity if
     * a token is stored, and for "toLogin" it sends the uniID extra, or "" if it is absent. Any
     * exception is printed and swallowed.
     */
    private fun dealWithExtras() {
        intent.extras?.let { bundle ->
            try {
                if (bundle.containsKey("type")) {
                    when (bundle.getString("type", "")) {
                        "loginToAuthorization" -> {
                            if (DataStoreUtil.hasToken()) {
                                ActivityUtils.startActivity(AuthorizationActivity::class.java)
                            }
                        }
                        "toLogin" -> {
                            ActionKeys.sendEventStrData("toLogin", bundle.getString("uniID", ""))
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_CODE_LOGIN_SUCCESS is passed on and closes this screen. Any other child
        // result leaves the screen open.
        result?.resultCode?.let {
            if (it == RESULT_CODE_LOGIN_SUCCESS) {
                setResult(it)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity.
        setResult(RESULT_CODE_RETURN)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, and so on every destroy, whether or not login succeeded.
        dealWithExtras()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 点击其他位置收起软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every ACTION_DOWN hides a visible soft keyboard.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (this is Activity && KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // The touch is always dispatched as usual, so the tapped view still receives it.
        return super.dispatchTouchEvent(ev)
    }
}
