/*
 * Shows a page whose title depends on the "type" extra, with a back button that closes it.
 */
package com.dorranor.ui.login

import com.dorranor.R
import com.dorranor.base.BaseActivity
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity(){
    override fun getContentId(): Int? {
        return R.layout.activity_web
    }

    override fun initView() {
        immersionBar(R.color.white)
        // A missing extra or 0 selects the privacy title, and any other value selects the protocol
        // title.
        val title = when (intent.getIntExtra("type", 0)) {
            0 -> resources.getString(R.string._privacy)
            else -> resources.getString(R.string._protocol)
        }
        tv_title.text = title
    }

    override fun initData() {}

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
    }
}
