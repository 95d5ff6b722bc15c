/*
 * Shows the account security settings screen: the phone number, a password label, real-name
 * verification status and, for agent users, an account migration entry. Stored login and user info
 * fill the labels in initView and again in onResume. initData fetches the verification record,
 * keeps it for the verification click and maps its type to views through setRealNameStatus. Clicks
 * go to password reset with a pwdFlag extra, to other screens through JumpUtils, or to a migration
 * status request that picks the waiting page or the migration flow. An EventBus subscription sets
 * a flag that onResume consumes to show the in-progress verification state.
 */
package com.dorranor.ui.mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.event.EventData
import com.dorranor.entity.mine.RealNameVerifiedData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MigrationApi
import com.dorranor.net.api.MineApi
import com.dorranor.ui.login.ResetPwdActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.widget.ExcludeFontPaddingTextView
import com.google.gson.internal.LinkedTreeMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountSecurityActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set by the realNameCertificationUpdate event and cleared by the next onResume, so the
     * in-progress status is applied once per event.
     */
    private var isRealName: Boolean = false
    /**
     * Last record from getMineSignCert; it stays null until that request returns a value, and it
     * is passed as is to the verification page on click.
     */
    private var realNameVerifiedData: RealNameVerifiedData? = null
    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int? {
        return R.layout.activity_account_security
    }

    override fun initView() {
        // Registration here is paired with unregister in onDestroy; without it getAction receives
        // no events.
        EventBus.getDefault().register(this)
        immersionBar(R.color.white)
        findViewById<TextView>(R.id.mTextTitle).text = resources.getString(R.string.set_account_mine_center)
        val userLoginInfo = DataStoreUtil.getLoginInfo()
        if (userLoginInfo != null) {
            findViewById<TextView>(R.id.mTextPhone).text = userLoginInfo.details?.mobile?: ""
            // A missing details object or flag counts as no password and chooses the set-password
            // label.
            if (userLoginInfo.details?.existencePassword ?: false) {
                findViewById<TextView>(R.id.mTextPassword).text = "去修改"
            } else {
                findViewById<TextView>(R.id.mTextPassword).text = "去设置密码"
            }
        }
        val userInfo = DataStoreUtil.getUserInfo()
        if (userInfo != null) {
            // Without stored user info the migration row keeps the visibility set in the layout.
            findViewById<LinearLayout>(R.id.mLinearAccountMigration).visibility =
                if (userInfo.isAgent) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        // Only a success callback is given, and a null result leaves the status views as laid out.
        runRx(NetWorkHelper.instance().createApi(MineApi::class.java).getMineSignCert(), {
            if (it != null) {
                realNameVerifiedData = it
                setRealNameStatus(it.type)
            }
        }, )
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.mLinearPhone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearPassword).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearBindAccount).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearLogoutAccount).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearVerified).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearAccountMigration).setOnClickListener(this)
    }

    /**
     * 设置实名状态 text
     * 1.已实名，3.认证中，其他.未实名
     */
    private fun setRealNameStatus(type: Int) {
        // The finished badge and the text-with-dot pair are shown exclusively; the status text is
        // rewritten for every case except 1, where it is only hidden.
        when(type) {
            1 -> {
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextVerifiedFinish).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTextVerified).visibility = View.GONE
                findViewById<TextView>(R.id.mTextDot).visibility = View.GONE
            }
            3 -> {
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextVerifiedFinish).visibility = View.GONE
                findViewById<TextView>(R.id.mTextVerified).text = resources.getString(R.string.set_account_Certificationing)
                findViewById<TextView>(R.id.mTextVerified).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTextDot).visibility = View.VISIBLE
            }
            else -> {
                findViewById<ExcludeFontPaddingTextView>(R.id.mTextVerifiedFinish).visibility = View.GONE
                findViewById<TextView>(R.id.mTextVerified).text = resources.getString(R.string.set_account_no_Certification)
                findViewById<TextView>(R.id.mTextVerified).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mTextDot).visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mLinearPassword -> {
                val intent = Intent(this, ResetPwdActivity::class.java)
                val bundle = Bundle()
                // pwdFlag is 1 when a password exists and 2 when not; without stored login info no
                // flag is put and the bundle goes out empty.
                val userLoginInfo = DataStoreUtil.getLoginInfo()
                if (userLoginInfo != null) {
                    if (userLoginInfo.details.existencePassword) {
                        bundle.putInt("pwdFlag", 1)
                    } else {
                        bundle.putInt("pwdFlag", 2)
                    }
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }
            R.id.mLinearBindAccount -> JumpUtils.jumpToBindThirdAccount()
            R.id.mLinearLogoutAccount -> JumpUtils.jumpToDeleteAccount()
            R.id.mLinearVerified -> JumpUtils.jumpToTopicPage(realNameVerifiedData)
            R.id.mLinearAccountMigration -> getMigrationStatus()
        }
    }

    /**
     * 判断是否可以进行账号迁移
     */
    private fun getMigrationStatus() {
        showProgress()
        // Both callbacks hide the progress shown above; the failure callback does nothing else.
        runRx(NetWorkHelper.instance().createApi(MigrationApi::class.java).getMigrationStatus(), {
            hidProgress()
            if (it != null) {
                // The response is read as a Gson map whose flag is a Boolean and whose toMobile is
                // a string; any other shape fails these casts.
                val hashMap = it as LinkedTreeMap<*, *>
                if (hashMap["flag"] as Boolean) { //正在进行账号迁移，用户无需再次操作
                    val toMobile = hashMap["toMobile"] as String
                    val userInfo = DataStoreUtil.getUserInfo()
                    // Without stored user info nothing opens once the progress is hidden.
                    if (userInfo != null) {
                        // Indices 3 through 6 inclusive become four asterisks, so abcdefghijk
                        // becomes abc****hijk.
                        val secretMigrationAccount = toMobile.replaceRange(3..6, "****")
                        val secretCurrentAccount = userInfo.phone.replaceRange(3..6, "****")
                        val bundle = Bundle()
                        bundle.putString("secretMigrationAccount", secretMigrationAccount)
                        bundle.putString("secretCurrentAccount", secretCurrentAccount)
                        ActivityUtils.startActivity(bundle, MigrationCompleteWaitActivity::class.java)
                    }
                } else { //可以进行账号迁移，跳转到账号迁移确认页面
                    ActivityUtils.startActivity(AccountMigrationActivity::class.java)
                }
            }
        }, { _, _ ->
            hidProgress()
        })
    }

    override fun onResume() {
        super.onResume()
        // The event arrives while another page is in front; applying it here shows the in-progress
        // state (3) on return without a new request.
        if (isRealName) {
            isRealName = false
            setRealNameStatus(3)
        }
        // Repeats the initView labels so a phone or password change saved while away shows on
        // return.
        val userLoginInfo = DataStoreUtil.getLoginInfo()
        if (userLoginInfo != null) {
            findViewById<TextView>(R.id.mTextPhone).text = userLoginInfo.details?.mobile ?: ""
            if (userLoginInfo.details?.existencePassword ?: false) {
                findViewById<TextView>(R.id.mTextPassword).text = "去修改"
            } else {
                findViewById<TextView>(R.id.mTextPassword).text = "去设置密码"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAction(eventData: EventData) {
        try {
            if (eventData.action == "realNameCertificationUpdate") {
                // Only records the change; the views are updated in onResume.
                isRealName = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here keeps the bus from holding a reference to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
