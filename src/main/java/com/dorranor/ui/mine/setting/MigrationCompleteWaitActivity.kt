/*
 * Shows the waiting page after a migration starts, building its message from the two masked
 * account strings passed as extras, which default to empty when absent. Both the toolbar
 * navigation and the back key close every activity above AccountSecurityActivity, so the user
 * returns to account security and skips the migration pages in between.
 */
package com.dorranor.ui.mine.setting

import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity

/**
 * desc   ： 点击确认迁移后，跳转到等待页面
 */
class MigrationCompleteWaitActivity : BaseActivity() {

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int? {
        return R.layout.activity_migration_complete_wait
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        findViewById<TextView>(R.id.mTextTitle).text = getString(R.string.set_account_migration)
        val bundle = intent.extras
        if (bundle != null) {
            val secretMigrationAccount = bundle.getString("secretMigrationAccount", "")
            val secretCurrentAccount = bundle.getString("secretCurrentAccount", "")
            val migrationInfo = "正在把账号${secretCurrentAccount}的视频迁移到账号（${secretMigrationAccount}）上，" +
                    "请稍后查看个人主页"
            findViewById<TextView>(R.id.mTextMigrationInfo).text = migrationInfo
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{
            // The false argument keeps AccountSecurityActivity itself open.
            ActivityUtils.finishToActivity(AccountSecurityActivity::class.java, false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        ActivityUtils.finishToActivity(AccountSecurityActivity::class.java, false)
    }
}
