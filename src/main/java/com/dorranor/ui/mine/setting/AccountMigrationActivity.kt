/*
 * Lets the user verify a phone number with a verification code before opening
 * MigrationInstructionsActivity. The phone field's watcher spaces the digits into 3-4-4 groups and
 * stores the bare digits in migrationAccount. The code field's watcher stores its text in
 * mobileVerifyCode, and both watchers call checkSubmitIsReady to enable or disable the submit
 * button. Tapping the send label first asks the server whether the account exists, then requests a
 * code and runs a one-second countdown on a scheduled executor. Submit posts the phone and code,
 * and onDestroy stops any running countdown.
 */
package com.dorranor.ui.mine.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MigrationApi
import com.dorranor.utils.MathValidator
import com.dorranor.utils.ToastUtil
import com.google.gson.internal.LinkedTreeMap
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AccountMigrationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Seconds left before the send label is enabled again; set to 60 after a code is sent and
     * lowered by one on each countdown tick.
     */
    private var reVerifyLeftTime = 0

    /**
     * Created only once a code has been sent, so onDestroy checks isInitialized before shutting it
     * down; each successful send stores a new executor here.
     */
    private lateinit var threadPool: ScheduledExecutorService

    /**
     * Holds only digits, taken from the last phone text that MathValidator accepted after its
     * spaces were removed.
     */
    private var migrationAccount: String = ""
    private var mobileVerifyCode: String = ""

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int {
        return R.layout.activity_account_migration
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)

        findViewById<TextView>(R.id.mTextTitle).text = getString(R.string.verify_phone_number)

        val warnText = getString(R.string.account_migration_hint)
        SpanUtils.with(findViewById(R.id.mTextMigrationWarn))
            .appendImage(R.mipmap.ic_migration_warn)
            .append(warnText)
            .create()

        SpanUtils.with(findViewById(R.id.mTextMigrationPhone))
            .append("验证视频")
            .setForegroundColor(ColorUtils.getColor(R.color.color333333))
            .append("迁入")
            .setForegroundColor(ColorUtils.getColor(R.color.colorFF6010))
            .append("的手机号：")
            .setForegroundColor(ColorUtils.getColor(R.color.color333333))
            .create()

        // Submit starts dimmed and disabled until checkSubmitIsReady sees both fields long enough.
        findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).alpha = 0.4F
        findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).isEnabled = false
    }

    override fun initListener() {
        super.initListener()
        findViewById<AppCompatImageView>(R.id.mImgClearPhone).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.mTextSendVerify).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).setOnClickListener(this)

        findViewById<AppCompatEditText>(R.id.mEdit_phone_number).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // A count of zero means no existing characters are being replaced, so the change
                // counts as typing rather than deleting.
                isAdd = count == 0
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            var isAdd = false
            override fun afterTextChanged(s: Editable) {
                if (isAdd) {
                    // Two spaces go after the 3rd digit (length 3) and after the 7th digit (length
                    // 9, which is 3 digits, 2 spaces and 4 digits), so 13812345678 shows as "138
                    // 1234  5678".
                    if (s.length == 3 || s.length == 9) {
                        s.insert(s.length, "  ")
                    } else if (s.length == 4 || s.length == 10) {
                        // At length 4 or 10, a digit landed right at a group boundary with no
                        // separator, so the spaces go in before that digit: "1389" becomes "138
                        // 9".
                        if (!s.endsWith(" ")) {
                            s.insert(s.length - 1, "  ")
                        }
                    }
                } else {
                    if (!isAdd) {
                        // Deleting back into a separator removes the leftover spaces: "138 "
                        // (length 4) loses one and "138  " (length 5) loses two, leaving "138".
                        // The insert or delete calls the watcher again, but the new lengths match
                        // no rule.
                        if (s.length == 4 || s.length == 10) {
                            s.delete(s.length - 1, s.length)
                        } else if (s.length == 5 || s.length == 11) {
                            s.delete(s.length - 2, s.length)
                        }
                    }
                }
                // Trimming drops a trailing separator, and checkPhoneNumber then strips the inner
                // spaces.
                checkPhoneNumber(s.toString().trim())
            }
        })

        findViewById<AppCompatEditText>(R.id.mEditVertical).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mobileVerifyCode = s.toString()
                checkSubmitIsReady()
            }

        })
    }

    private fun checkPhoneNumber(number: String) {
        val phone = number.replace(" ", "")
        // Text that fails the digit check leaves the previous migrationAccount in place.
        if (MathValidator.isAllNumber(phone)) {
            migrationAccount = phone
        }
        findViewById<AppCompatImageView>(R.id.mImgClearPhone).visibility =
            if (phone.isNotEmpty()) View.VISIBLE else View.GONE
        checkSubmitIsReady()
    }

    private fun checkSubmitIsReady() {
        // Submit needs 11 digits, such as the 3-4-4 number above, and a code of at least 6
        // characters.
        if (migrationAccount.length < 11) {
            findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).alpha = 0.4F
            findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).isEnabled = false
        } else if (mobileVerifyCode.length < 6) {
            findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).alpha = 0.4F
            findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).isEnabled = false
        } else {
            findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).alpha = 1F
            findViewById<AppCompatButton>(R.id.mBtnAccountSubmit).isEnabled = true
        }
    }

    /**
     * 查询账号是否存在
     */
    private fun queryMigrationAccount() {
        // The send label is clickable whatever the submit state, so the length is checked again
        // here.
        if (migrationAccount.length < 11) {
            val error = getString(R.string.toast_error_phone)
            ToastUtil.showErrorToast(error)
            return
        }

        runRx(NetWorkHelper.instance().createApi(MigrationApi::class.java)
            .queryMigrationAccount(migrationAccount), { result ->
            result?.let {
                // The response arrives as a Gson LinkedTreeMap, and its "flag" boolean decides
                // whether a code is requested.
                val status = (it as LinkedTreeMap<*, *>)["flag"] as Boolean
                if (status) {
                    sendPhoneVerify()
                } else {
                    ToastUtil.showErrorToast("账号不存在")
                }
            }
        }, { _, _ ->
            ToastUtil.showErrorToast("账号不存在")
        })
    }

    /**
     * 获取验证码
     */
    private fun sendPhoneVerify() {
        runRx(NetWorkHelper.instance().createApi(MigrationApi::class.java)
            .getMigrationVerifyCode(migrationAccount), {
            ToastUtil.showToast(getString(R.string.send_success))
            reVerifyLeftTime = 60
            // Each successful send creates a fresh single-thread executor for its own countdown.
            threadPool = Executors.newSingleThreadScheduledExecutor()
            // Ticks start at once and repeat every second, and each one runs on the UI thread
            // because it changes views. The label shows 60s down to 1s; at 0 it gets its text
            // back, is enabled again and the executor shuts down, which makes 61 ticks.
            threadPool.scheduleAtFixedRate({ runOnUiThread {
                val isClickStatus: Boolean
                val time: String
                if (reVerifyLeftTime == 0) {
                    threadPool.shutdown()
                    time = getString(R.string.to_obtain)
                    isClickStatus = true
                    findViewById<AppCompatTextView>(R.id.mTextSendVerify).setTextColor(
                        ColorUtils.getColor(
                            R.color.black_33
                        )
                    )
                } else {
                    isClickStatus = false
                    time = "${reVerifyLeftTime}s"
                    findViewById<AppCompatTextView>(R.id.mTextSendVerify).setTextColor(
                        ColorUtils.getColor(
                            R.color.gray_cc
                        )
                    )
                }
                findViewById<AppCompatTextView>(R.id.mTextSendVerify).text = time
                findViewById<AppCompatTextView>(R.id.mTextSendVerify).isEnabled = isClickStatus
                // The count drops after it is shown, so the first tick displays 60s.
                reVerifyLeftTime--
            } }, 0, 1, TimeUnit.SECONDS)

        }, { _, _ ->
            ToastUtil.showErrorToast(getString(R.string.send_failed))
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImgClearPhone -> {
                // Clearing the text also runs the phone watcher.
                findViewById<AppCompatEditText>(R.id.mEdit_phone_number).setText("")
                // Reset directly because checkPhoneNumber updates migrationAccount only when
                // MathValidator accepts the text.
                migrationAccount = ""
            }
            R.id.mTextSendVerify -> {
                KeyboardUtils.hideSoftInput(this)
                queryMigrationAccount()
            }
            R.id.mBtnAccountSubmit -> {
                KeyboardUtils.hideSoftInput(this)
                checkVerifyCodeAndSubmit()
            }
        }
    }

    private fun checkVerifyCodeAndSubmit() {
        // The phone and code are sent together as a string map.
        val map = HashMap<String, String>()
        map["phone"] = migrationAccount
        map["code"] = mobileVerifyCode

        runRx(NetWorkHelper.instance().createApi(MigrationApi::class.java)
            .checkMigrationVerifyCode(map), {
            val bean = Bundle()
            bean.putString("migrationAccount", migrationAccount)
            // The verified account goes to the next screen in the Bundle; this activity is not
            // finished.
            ActivityUtils.startActivity(bean, MigrationInstructionsActivity::class.java)

        }, { _, _ ->
            ToastUtil.showErrorToast("验证失败")
        })
    }

    override fun onDestroy() {
        if (::threadPool.isInitialized) {
            // shutdownNow cancels pending ticks so the countdown stops changing this activity's
            // views once it is destroyed; it runs before super.onDestroy.
            threadPool.shutdownNow()
        }
        super.onDestroy()
    }
}
