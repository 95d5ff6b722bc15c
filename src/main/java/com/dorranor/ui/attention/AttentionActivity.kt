/*
 * Shows the attention screen by supplying activity_attention as the layout and, after the base
 * setup, drawing under a transparent status bar with light icons above a white navigation bar.
 */
package com.dorranor.ui.attention

import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar

class AttentionActivity : BaseActivity() {

    override fun getContentId(): Int? {
        return R.layout.activity_attention
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false)
            .init()
    }
}
