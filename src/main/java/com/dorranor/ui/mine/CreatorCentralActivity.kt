/*
 * Screen that only configures its toolbar: dark status-bar icons, the toolbar installed as the
 * action bar with its title hidden, and back navigation that finishes the activity.
 */
package com.dorranor.ui.mine

import com.dorranor.R
import com.dorranor.base.BaseObservableActivity
import com.dorranor.vm.CreatorCentralViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_creator_central.*

// 创作者中心
class CreatorCentralActivity : BaseObservableActivity<CreatorCentralViewModel>() {

    override fun getContentId() = R.layout.activity_creator_central

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setSupportActionBar(tool_bar)
        // This must follow setSupportActionBar, or supportActionBar is still null and the title
        // stays shown.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun initListener() {
        super.initListener()
        tool_bar.setNavigationOnClickListener {
            finish()
        }
    }

}
