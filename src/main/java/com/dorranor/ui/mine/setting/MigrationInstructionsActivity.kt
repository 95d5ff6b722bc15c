/*
 * Shows the migration notes for the target account passed in the migrationAccount extra, with both
 * accounts masked, and starts the migration on confirm. initView stores the raw target and the two
 * masked strings in fields. confirmMigrationAccount sends the raw target to beginAccountMigration
 * and, on success, hands the masked strings to the waiting page. Cancel returns to
 * AccountSecurityActivity and closes the pages above it.
 */
package com.dorranor.ui.mine.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MigrationApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ToastUtil

/**
 * desc   ： 账号迁移注意事项
 */
class MigrationInstructionsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Raw target account sent to the server; the masked copies below are only for display.
     */
    private var mMigrationAccount: String = ""
    private var mSecretMigrationAccount: String = ""
    private var mSecretCurrentAccount: String = ""
    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int? {
        return R.layout.activity_migration_instruction
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        findViewById<TextView>(R.id.mTextTitle).text = getString(R.string.migration_instructions)
        val bundle = intent.extras
        if (bundle != null) {
            mMigrationAccount = bundle.getString("migrationAccount", "")
            // Values shorter than 11 characters stop here, leaving the masked fields empty and the
            // info text as laid out, while the raw value is still kept for confirm.
            if (mMigrationAccount.length < 11) return
            val userInfo = DataStoreUtil.getUserInfo()
            if (userInfo != null) {
                val currentAccount = userInfo.phone
                // Indices 3 to 6 are masked, so abcdefghijk becomes abc****hijk.
                mSecretMigrationAccount = mMigrationAccount.replaceRange(3..6, "****")
                mSecretCurrentAccount = currentAccount.replaceRange(3..6, "****")
                val accountMigrationInfo =
                    "即将把账号${mSecretCurrentAccount}的视频迁移到账号（${mSecretMigrationAccount}）上，请确认以下注意事项"
                findViewById<TextView>(R.id.mTextAccountMigrationInfo).text = accountMigrationInfo
            }
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<AppCompatButton>(R.id.mBtnMigrationConfirm).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.mBtnMigrationCancel).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.mBtnMigrationConfirm -> confirmMigrationAccount()
            R.id.mBtnMigrationCancel -> ActivityUtils.finishToActivity(AccountSecurityActivity::class.java, false)
        }
    }

    /**
     * 点击确认，直接进行账号迁移
     */
    private fun confirmMigrationAccount() {
        // Only emptiness is checked here, so any non-empty extra is sent, including one that
        // skipped masking in initView.
        if (mMigrationAccount.isNotEmpty()) {
            runRx(
                NetWorkHelper.instance().createApi(MigrationApi::class.java)
                    .beginAccountMigration(mMigrationAccount), {
                    val bundle = Bundle()
                    bundle.putString("secretMigrationAccount", mSecretMigrationAccount)
                    bundle.putString("secretCurrentAccount", mSecretCurrentAccount)
                    ActivityUtils.startActivity(bundle, MigrationCompleteWaitActivity::class.java)
                }
            )
        } else {
            ToastUtil.showToast("迁移账号不能为空")
        }
    }
}
