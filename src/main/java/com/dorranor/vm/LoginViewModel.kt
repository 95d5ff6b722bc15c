/*
 * Drives the login, registration, password-reset and phone-binding screens from one ViewModel,
 * sharing a LoginRepository that holds the form state. When an observed activity reaches
 * ON_CREATE, its class sets the repository's opType: 0 login, 1 register, 2 reset, 3 bind phone.
 * Input handlers write phone, code, password and agreement into the repository and then recompute
 * the submit-enabled flag. submit and the WeChat paths call the repository with success and
 * failure callbacks and report back through LiveData toasts, caller callbacks or finishing the
 * owning activity. A single-thread scheduler drives the 60-second resend countdown for
 * verification codes.
 */
package com.dorranor.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.MainActivity
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.LoggedInUser
import com.dorranor.data.model.ToastType
import com.dorranor.data.repository.LoginRepository
import com.dorranor.ui.login.BindPhoneActivity
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.login.RegisterActivity
import com.dorranor.ui.login.ResetPwdActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MathValidator
import com.dorranor.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Login Page ViewModel
 */
class LoginViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Values of the "pwdFlag" intent extra that ResetPwdActivity is opened with; they pick the
     * page title, the success toast and the value passed to resetCallback.
     */
    companion object {
        const val FLAG_FORGET_PASSWORD = 0
        const val FLAG_MODIFY_PASSWORD = 1
        const val FLAG_SET_PASSWORD = 2
    }

    /**
     * Holds the form fields, opType and countdown state, and performs the network calls.
     */
    private val loginRepository = LoginRepository()

    private val _isClearVisible = MutableLiveData(false)
    fun isClearVisible(): LiveData<Boolean> = _isClearVisible

    private val _isPasswordVisible = MutableLiveData(false)
    fun isPasswordVisible(): LiveData<Boolean> = _isPasswordVisible

    /** 登录方式(0：验证码登录、1：密码登录) */
    private val _loginType = MutableLiveData(0)
    fun getLoginType(): LiveData<Int> = _loginType

    private val _isLoginReady = MutableLiveData(false)
    fun isLoginReady(): LiveData<Boolean> = _isLoginReady

    private val _verifyText = MutableLiveData<String>()
    fun getVerifyText(): LiveData<String> = _verifyText

    /**
     * Set only for the modify and set flags; the forget flow leaves it unassigned.
     */
    val passwordPageTitle = MutableLiveData<Int>()

    /** 用于显示手机号(便于兼容不同时机需要从不同来源读取手机号数据) */
    val stablePhone = MutableLiveData<String>()

    /**
     * Replaced each time a code is sent; lateinit, so every use checks isInitialized first.
     */
    private lateinit var threadPool: ScheduledExecutorService

    override fun initListener(source: LifecycleOwner) {
        super.initListener(source)
        // Only the login screen shows the WeChat icon, so only it gets this ViewModel as its click
        // listener, which routes to onClick.
        if (source is LoginActivity) source.setOnWxIconClickListener(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        if (Objects.equals(event, Lifecycle.Event.ON_CREATE)) {
            val cls = source.javaClass
            // opType must be set here, before any input arrives, because checkSubmitIsReady and
            // submit both branch on it.
            if (cls == LoginActivity::class.java) loginRepository.opType = 0
            else if (cls == RegisterActivity::class.java) loginRepository.opType = 1
            else if (cls == ResetPwdActivity::class.java) {
                loginRepository.opType = 2
                // A missing extra or missing extras both fall back to 0, the forget-password flag.
                val pwdFlag = (source as Activity).intent.extras?.getInt("pwdFlag", 0) ?: 0
                when (pwdFlag) {
                    FLAG_MODIFY_PASSWORD -> passwordPageTitle.value = R.string.modify_password
                    FLAG_SET_PASSWORD -> passwordPageTitle.value = R.string.set_password
                }
                // Modify and set apply to a logged-in user, so the phone comes from stored user
                // info rather than user input.
                if (pwdFlag != FLAG_FORGET_PASSWORD) {
                    DataStoreUtil.getUserInfo()
                        ?.let {
                            // The repository gets the number with spaces removed for requests,
                            // while stablePhone shows it as stored.
                            loginRepository.phoneNumber = it.phone.replace(" ", "")
                            stablePhone.value = it.phone
                        }
                }
            } else if (cls == BindPhoneActivity::class.java) loginRepository.opType = 3
        }
    }

    /**
     * button点击事件监听
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        if (id == R.id.iv_wechat) requestWXLogin()
    }

    /**
     * 切换密码显示
     */
    fun switchPasswordVisibility() {
        // The repository holds the state; the LiveData only mirrors it for the view.
        loginRepository.isPasswordVisible = !loginRepository.isPasswordVisible
        _isPasswordVisible.value = loginRepository.isPasswordVisible
    }

    /**
     * 切换登录方式
     */
    fun switchLogin() {
        // Any value other than 0, including null, goes back to 0 (code login); only 0 moves to 1
        // (password login).
        if (_loginType.value == null || _loginType.value != 0) _loginType.value = 0
        else _loginType.value = 1
    }

    /**
     * 请求微信登录
     */
    private fun requestWXLogin() {
        val app = getApplication<MainApplication>()
        val api = app.api
        // Without the app installed, an error toast is shown and no request is sent.
        if (!api.isWXAppInstalled) {
            ToastUtil.showToast(CombineToast.createToast(R.string.tip_wechat_not_installed, ToastType.ERROR))
            return
        }
        // send oauth request
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_sdk_demo_test"
        }
        // Sends the authorization request through the api object held by MainApplication.
        api.sendReq(req)
    }

    /**
     * 调用微信登录
     * @param code 微信登录code
     */
    fun wxLogin(context: Context, code: String, unbindPhoneCallback: ((token: String) -> Unit)?) {
        loginRepository.wxLogin(code, context, { info ->
            if (info != null) {
                // An account with a bound phone finishes login here; otherwise the token goes to
                // unbindPhoneCallback, and a null info does nothing.
                if (info.bindPhone) {
                    // 保存用户信息
                    loginRepository.saveLoginInfo(info)
                    ToastUtil.showToast(CombineToast.createToast(R.string.login_success, ToastType.SUCCESS))
                    // 检测主页面（MainActivity）是否已启动，若无则重新启动
                    if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                        // MainActivity is started only if it is absent from the stack and the
                        // opening intent asked for it with isRelaunchMain.
                        val isRelaunchMain = intent?.getBooleanExtra("isRelaunchMain", false) ?: false
                        if (isRelaunchMain) intentLauncher.launch(Intent(context, MainActivity::class.java))
                    }
                    val activity = owner as Activity
                    // Result code 1 tells the calling screen that login succeeded before this
                    // activity closes.
                    activity.setResult(1)
                    activity.finish()
                } else unbindPhoneCallback?.invoke(info.token)
            }
        }, { _, msg -> _toast.postValue(msg) })
    }

    /**
     * 设置用户是否勾选协议
     */
    fun setUserIsAgree(agree: Boolean) {
        loginRepository.isUserAgree = agree
        // Agreement is part of the readiness check, so toggling it must recompute the button
        // state.
        checkSubmitIsReady()
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(context: Context, token: String) {
        // Binding is done in two steps: the phone bind request, then bindAgent; the user is saved
        // and the activity finished only after both succeed.
        loginRepository.requestBindPhone(context, token, { info ->
            loginRepository.bindAgent({
                if (info != null) {
                    // 保存用户信息
                    loginRepository.saveLoginInfo(info)
                    ToastUtil.showToast(CombineToast.createToast(R.string.login_success, ToastType.SUCCESS))
                    val activity = owner as Activity
                    // 检测主页面（MainActivity）是否已启动，若无则重新启动
                    if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                        val isRelaunchMain = intent?.getBooleanExtra("isRelaunchMain", false) ?: false
                        if (isRelaunchMain) intentLauncher.launch(Intent(context, MainActivity::class.java))
                    }
                    activity.setResult(1)
                    activity.finish()
                }
            }, simpleFailureCallback)
        }, { _, msg -> _toast.postValue(msg) })
    }

    /**
     * 提交登陆
     */
    fun submit(context: Context, loginCallback: (() -> Unit)?, registerCallback: (() -> Unit)?, resetCallback: ((Int?) -> Unit)?) {
        when (loginRepository.opType) {
            0 -> {
                loginRepository.submit(context, { data ->
                    if (_loginType.value == null || _loginType.value != 0) {
                        ToastUtil.showToast(CombineToast.createToast(R.string.login_success, ToastType.SUCCESS))
                        if (data is LoggedInUser) loginRepository.saveLoginInfo(data)
                        loginCallback?.invoke()
                    } else { // 短信验证码登录绑定
                        loginRepository.bindAgent({
                            ToastUtil.showToast(CombineToast.createToast(R.string.login_success, ToastType.SUCCESS))
                            if (data is LoggedInUser) loginRepository.saveLoginInfo(data)
                            loginCallback?.invoke()
                        }, simpleFailureCallback)
                    }
                }, { _, msg -> _toast.postValue(msg) }, _loginType.value)
            }
            1 -> {
                // A null password skips this check here; for a non-null one, MathValidator must
                // find both letters and digits, or a toast is shown and nothing is sent.
                if (loginRepository.password != null && !MathValidator.isContainLetterAndNumber(loginRepository.password!!)) {
                    _toast.value = R.string.tip_lack_letter_or_number_password
                    return
                }
                loginRepository.submit(context, { data ->
                    loginRepository.bindAgent({
                        _toast.postValue(R.string.register_success)
                        if (data is LoggedInUser) loginRepository.saveLoginInfo(data)
                        registerCallback?.invoke()
                    }, simpleFailureCallback)
                }, simpleFailureCallback, null)
            }
            2 -> {
                if (loginRepository.password != null && !MathValidator.isContainLetterAndNumber(loginRepository.password!!)) {
                    _toast.value = R.string.tip_lack_letter_or_number_password
                    return
                }
                loginRepository.submit(context, {
                    // The flag is read again from the owner's intent so the toast and callback
                    // match the page's mode.
                    val pwdFlag = (owner as Activity).intent.extras?.getInt("pwdFlag", FLAG_FORGET_PASSWORD) ?: FLAG_FORGET_PASSWORD
                    when (pwdFlag) {
                        FLAG_FORGET_PASSWORD -> _toast.postValue(R.string.reset_success)
                        FLAG_MODIFY_PASSWORD -> _toast.postValue(R.string.modify_success)
                        FLAG_SET_PASSWORD -> _toast.postValue(R.string.toast_set_successfully)
                    }
                    resetCallback?.invoke(pwdFlag)
                }, { _, msg -> _toast.postValue(msg) }, null)
            }
        }
    }

    /**
     * 检测手机号码
     */
    fun checkPhoneNumber(number: String) {
        // The clear button depends on the raw text, spaces included.
        _isClearVisible.value = number.isNotEmpty()
        val replace = number.replace(" ", "")
        // A number the validator rejects is not stored, so the repository keeps its previous phone
        // value.
        if (MathValidator.isAllNumber(replace)) loginRepository.phoneNumber = replace
        checkSubmitIsReady()
    }

    /**
     * 验证码填充
     */
    fun fillVerifyCode(code: String) {
        loginRepository.verifyCode = code
        checkSubmitIsReady()
    }

    /**
     * 密码填充
     */
    fun fillPassword(pwd: String) {
        loginRepository.password = pwd
        checkSubmitIsReady()
    }

    /**
     * 验证手机号是否合法
     */
    fun checkIfEnableSend(context: Context) {
        // Fewer than 11 characters, or no stored number, gives an error toast and no request.
        if (loginRepository.phoneNumber == null || loginRepository.phoneNumber!!.length < 11) {
            _toast.value = R.string.toast_error_phone
            return
        }
        loginRepository.requestVerifyCode(context, {
            _toast.postValue(R.string.send_success)
            // Stops any countdown still running from an earlier send, so only one timer updates
            // the text.
            if (::threadPool.isInitialized) threadPool.shutdownNow()
            val pool = Executors.newSingleThreadScheduledExecutor()
            threadPool = pool
            loginRepository.reVerifyLeftTime = 60
            // With zero initial delay and a one-second period, the text goes 60s, 59s, ... down to
            // 0s, 61 posts over 60 seconds.
            threadPool.scheduleAtFixedRate({
                val tempLeftTime = loginRepository.reVerifyLeftTime
                loginRepository.reVerifyLeftTime--
                _verifyText.postValue("${tempLeftTime}s")
                // Shuts down the local pool captured by this task, not the field, which a later
                // send may already have replaced.
                if (tempLeftTime == 0) pool.shutdown()
            }, 0, 1, TimeUnit.SECONDS)
        }, { _toast.postValue(R.string.send_failed) })
    }

    override fun onCleared() {
        // Stops the countdown so it does not keep posting after the ViewModel is cleared.
        if (::threadPool.isInitialized) threadPool.shutdownNow()
        super.onCleared()
    }

    /**
     * 检测提交按钮是否可用
     */
    private fun checkSubmitIsReady() {
        try {
            // Agreement is required except when resetting a password or binding a phone. In every
            // case the phone needs at least 11 characters. Login and bind need one credential of 6
            // or more characters, matching the login type, and the other modes need both code and
            // password.
            _isLoginReady.value =
                if (loginRepository.opType != 2 && loginRepository.opType != 3 && loginRepository.isUserAgree != true) false
                else loginRepository.phoneNumber!!.length >= 11 && if (loginRepository.opType == 0 || loginRepository.opType == 3) {
                    if (_loginType.value == null || _loginType.value != 0) loginRepository.password!!.length >= 6
                    else loginRepository.verifyCode!!.length >= 6
                } else {
                    // For example, on registration with agreement, an 11-digit phone and a 6-digit
                    // code but no password typed yet, the null password throws and the catch below
                    // makes the result false.
                    loginRepository.verifyCode!!.length >= 6 && loginRepository.password!!.length >= 6
                }
        } catch (e: Exception) {
            // Any null field therefore leaves the submit button disabled rather than crashing.
            _isLoginReady.value = false
        }
    }
}
