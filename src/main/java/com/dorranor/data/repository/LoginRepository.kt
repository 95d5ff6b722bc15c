/*
 * Holds the phone number, verification code, password and mode that a login screen fills in, and
 * turns them into LoginApi requests for verification codes, login, registration, password reset,
 * phone binding, WeChat login and agent binding. Callers set the fields first and then call a
 * request method, which reads them at call time. Each method builds a HashMap, serialises it with
 * GsonUtils into a JSON body and subscribes on a new thread. A NetObserver forwards the result to
 * the caller's callbacks. Several methods send nothing when a needed field is null, so neither
 * callback fires; saveLoginInfo finishes a successful login.
 */
package com.dorranor.data.repository

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.base.SignKey
import com.dorranor.data.model.LoggedInUser
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.LoginApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.SignUtil
import com.dorranor.widgetprovider.AppWidgetUpdateHelper
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.Base64
import java.util.HashMap
import java.util.Locale
import okhttp3.RequestBody

/**
 * 登录仓库类，处理登录、注册、验证等相关业务逻辑
 */
class LoginRepository {
    /**
     * 用户选择的操作类型
     * 0-登录
     * 1-注册
     * 2-找回密码
     */
    var opType: Int = 0

    /** 用户输入的手机号 */
    var phoneNumber: String? = null

    /** 密码输入框是否可见 */
    var isPasswordVisible = false

    /** 验证码 */
    var verifyCode: String? = null

    /** 密码 */
    var password: String? = null

    /** 是否同意用户协议与隐私协议 */
    var isUserAgree: Boolean = false

    /**
     * 验证码重新验证的倒计时
     */
    var reVerifyLeftTime: Int = 60

    /**
     * 请求验证码
     * @param context Context上下文对象
     * @param onSuccess 成功回调函数
     * @param onFailed 失败回调函数，接收错误信息
     */
    fun requestVerifyCode(
        context: Context,
        onSuccess: Consumer<Any?>,
        onFailed: Consumer<String?>
    ) {
        // When phoneNumber is null nothing is sent and neither onSuccess nor onFailed is ever
        // called.
        if (phoneNumber != null) {
            val params = HashMap<String, String>()
            params["phone"] = phoneNumber!!

            // This one json string is both the request body and the signing input, so it must not
            // be rebuilt between these steps or the signature would no longer match the body sent.
            val json: String = GsonUtils.toJson(params)
            val requestBody =
                RequestBody.create(MainApplication.jsonMediaType, json)

            // The millisecond timestamp is mixed into the digest and also passed to the API as a
            // string next to the signature, so both sides hash the same input.
            val time = System.currentTimeMillis()
            // Digest input is the JSON text with the timestamp digits appended directly. The hex
            // digest is then lowercased so its letter case is fixed before signing.
            var sign = EncryptUtils.encryptMD5ToString(json + time)
            sign = sign.lowercase(Locale.getDefault())

            var signs: String
            // The lowercased hex digest, not the raw JSON, is what gets signed with the SignKey
            // private key; the result is raw bytes that still need text encoding.
            val byteSign = SignUtil.sign(sign, SignUtil.getPrivateKeyBytes(SignKey.PRIVATEKEY))
            // java.util.Base64 exists only from API 26 (O); older devices fall back to the dcloud
            // Base64 encoder for the same bytes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                signs = Base64.getEncoder().encodeToString(byteSign)
            } else {
                signs = io.dcloud.common.util.Base64.encode(byteSign)
            }

            val api = NetWorkHelper.instance().createApi(LoginApi::class.java)
            // The failure callback receives only the message; the error code from NetObserver is
            // dropped here.
            api.requestVerifyCode(signs, time.toString(), requestBody)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<Any?>(context, { t ->
                    onSuccess.accept(t)
                }, { code, msg ->
                    onFailed.accept(msg)
                }) {
                })
        }
    }

    /**
     * 请求绑定手机号
     * @param context Context上下文对象
     * @param token 授权token
     * @param onSuccess 成功回调函数，接收登录用户信息
     * @param onFailure 失败回调函数，接收错误码和错误信息
     */
    fun requestBindPhone(
        context: Context, token: String,
        onSuccess: ((t: LoggedInUser) -> Unit),
        onFailure: (errorCode: Int?, errorReason: String?) -> Unit
    ) {
        // Requires phoneNumber and verifyCode to be set beforehand: unlike the other request
        // methods there is no null check, so the !! throws NullPointerException when either is
        // missing.
        val params = HashMap<String, String>()
        params["token"] = token
        params["phone"] = phoneNumber!!
        params["smsCode"] = verifyCode!!
        params["platform"] = "5"

        val json: String = GsonUtils.toJson(params)
        val requestBody =
            RequestBody.create(MainApplication.jsonMediaType, json)

        val api = NetWorkHelper.instance().createApi(LoginApi::class.java)
        // Unlike requestVerifyCode, this request carries no signature or timestamp, only the JSON
        // body.
        api.bindPhone(requestBody)
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<LoggedInUser>(context, onSuccess, onFailure) {
            })
    }

    /**
     * 提交登录、注册或重置密码请求
     * @param context Context上下文对象
     * @param onSuccess 成功回调函数
     * @param onFailure 失败回调函数，接收错误码和错误信息
     * @param loginType 登录类型（0：验证码登录，1：密码登录）
     */
    fun submit(
        context: Context,
        onSuccess: ((t: Any?) -> Unit),
        onFailure: (errorCode: Int?, errorReason: String?) -> Unit, loginType: Int?
    ) {
        // opType chooses the request. A value other than 0, 1 or 2 sends nothing and calls no
        // callback.
        when (opType) {
            0 -> {//登录
                // loginType is read only for opType 0; a null or unknown loginType sends nothing.
                when (loginType) {
                    0 -> {
                        if (phoneNumber != null && verifyCode != null) {
                            val params = HashMap<String, String>()
                            // Login sends type "1", while registration below sends type "0" to the
                            // same loginWithAccount endpoint.
                            params["type"] = "1"
                            params["platform"] = "5"
                            params["phone"] = phoneNumber!!
                            params["smsCode"] = verifyCode!!
                            val json: String = GsonUtils.toJson(params)
                            val requestBody =
                                RequestBody.create(MainApplication.jsonMediaType, json)

                            val api = NetWorkHelper.instance().createApi(LoginApi::class.java)
                            // Code login goes to loginWithVerifyCode, and nothing is sent unless
                            // both phone and code are present.
                            api.loginWithVerifyCode(requestBody)
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(object : NetObserver<LoggedInUser?>(
                                    context,
                                    onSuccess,
                                    onFailure
                                ) {
                                })
                        }
                    }
                    1 -> {
                        // Password login needs phone and password but not verifyCode, and uses
                        // loginWithAccount.
                        if (phoneNumber != null && password != null) {
                            val params = HashMap<String, String>()
                            params["type"] = "1"
                            params["platform"] = "5"
                            params["phone"] = phoneNumber!!
                            params["password"] = password!!
                            val json: String = GsonUtils.toJson(params)
                            val requestBody =
                                RequestBody.create(MainApplication.jsonMediaType, json)

                            val api = NetWorkHelper.instance().createApi(LoginApi::class.java)
                            api.loginWithAccount(requestBody)
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(object : NetObserver<LoggedInUser?>(
                                    context,
                                    onSuccess,
                                    onFailure
                                ) {
                                })
                        }
                    }
                }
            }
            1 -> {//注册
                // Registration requires code, phone and password all at once and sends smsCode and
                // password together in one body.
                if (verifyCode != null && phoneNumber != null && password != null) {
                    val params = HashMap<String, String>()
                    params["type"] = "0"
                    params["platform"] = "5"
                    params["phone"] = phoneNumber!!
                    params["smsCode"] = verifyCode!!
                    params["password"] = password!!
                    val json: String = GsonUtils.toJson(params)
                    val requestBody =
                        RequestBody.create(MainApplication.jsonMediaType, json)
                    val api = NetWorkHelper.instance().createApi(LoginApi::class.java)
                    api.loginWithAccount(requestBody)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(
                            object : NetObserver<LoggedInUser?>(
                                context,
                                onSuccess,
                                onFailure
                            ) {
                            })
                }
            }
            2 -> {//忘记密码
                // Password reset sends neither type nor platform.
                if (verifyCode != null && phoneNumber != null && password != null) {
                    val params = HashMap<String, String>()
                    params["phone"] = phoneNumber!!
                    params["smsCode"] = verifyCode!!
                    params["password"] = password!!
                    val json: String = GsonUtils.toJson(params)
                    val requestBody =
                        RequestBody.create(MainApplication.jsonMediaType, json)
                    val api = NetWorkHelper.instance().createApi(LoginApi::class.java)
                    // The observer is typed Any? because the reset response is passed through
                    // without being treated as a LoggedInUser.
                    api.resetPassword(requestBody)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(
                            object : NetObserver<Any?>(
                                context,
                                onSuccess,
                                onFailure
                            ) {
                            })
                }
            }

        }
    }

    /**
     * 微信登录
     * @param code 微信返回的授权码
     * @param context Context上下文对象
     * @param onSuccess 成功回调函数，接收登录用户信息
     * @param onFailure 失败回调函数，接收错误码和错误信息
     */
    fun wxLogin(
        code: String, context: Context,
        onSuccess: ((t: LoggedInUser) -> Unit),
        onFailure: (errorCode: Int?, errorReason: String?) -> Unit
    ) {
        // The WeChat authorisation code is non-null by type, so no guard is needed and the request
        // is always sent.
        val params = HashMap<String, String>()
        params["code"] = code
        params["platform"] = "5"
        val json = GsonUtils.toJson(params)
        val requestBody =
            RequestBody.create(MainApplication.jsonMediaType, json)
        val api =
            NetWorkHelper.instance().createApi(LoginApi::class.java)
        api.wxLogin(requestBody).subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<LoggedInUser>(context, onSuccess, onFailure) {
            })
    }

    /**
     * 绑定代理商
     * @param onSuccess 成功回调函数
     * @param onFailure 失败回调函数，接收错误码和错误信息
     */
    fun bindAgent(
        onSuccess: ((t: Any?) -> Unit),
        onFailure: (errorCode: Int?, errorReason: String?) -> Unit
    ) {
        // Nothing is sent when phoneNumber is null.
        if (phoneNumber != null) {
            val api =
                NetWorkHelper.instance().createApi(LoginApi::class.java)
            // The phone number is passed straight to bindAgent as an argument rather than in a
            // JSON body. NetObserver gets a null context because this method takes none.
            api.bindAgent(phoneNumber!!).subscribeOn(Schedulers.newThread())
                .subscribe(object : NetObserver<Any?>(null, onSuccess, onFailure) {
                })
        }
    }

    /**
     * 保存登录信息
     * @param it 登录用户信息
     */
    fun saveLoginInfo(it: LoggedInUser) {
        // The user is stored before the "LoginIn" event is posted, so any subscriber that reads
        // DataStoreUtil on that event already finds the new login.
        DataStoreUtil.saveLoginInfo(it)
        val data = EventData()
        data.action = "LoginIn"
        EventBus.getDefault().post(data)
        // Uses the application instance rather than a caller's context, so it can run after the
        // login screen is gone; the strategy constant selects which widget content to refresh.
        AppWidgetUpdateHelper.updateAppWidget(MainApplication.instance(), AppWidgetUpdateHelper.STRATEGY_UPDATE_MY_HOUSE)
    }

}
