/*
 * Shows the agreement page in a web view, with a checkbox that starts unticked. 确定 sends the
 * agreement request only while the box is ticked. The anchor room is opened from the block passed
 * to runRx, after which this page closes.
 */
package com.dorranor.ui.live.openLive

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.databinding.ActivityLiveProtocolBinding
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.LiveApi
import com.dorranor.ui.live.ShowLiveAnchorActivity

/**
 * 主播协议: opened by the live-entry gate while the anchor agreement is not signed. The reader ticks
 * "read and agree", then 确定 records the signature (LiveApi.updateAgreement) and opens the anchor room.
 */
class LiveProtocolActivity : BaseActivity() {
    private val binding by lazy { ActivityLiveProtocolBinding.inflate(layoutInflater) }
    /**
     * Matches the check icon: false with ic_check, true with ic_checked. initView sets both to
     * that starting pair.
     */
    private var isAgree = false

    override fun getContentView(): View = binding.root

    override fun initView() {
        immersionBar(R.color.white)
        binding.mWebView.loadUrl(PROTOCOL_URL)
        binding.mImageSelect.setImageResource(R.mipmap.ic_check)
    }

    override fun initListener() {
        binding.mLinearReadAgree.setOnClickListener {
            // Each tap flips the state, so a second tap takes the agreement back.
            isAgree = !isAgree
            binding.mImageSelect.setImageResource(if (isAgree) R.mipmap.ic_checked else R.mipmap.ic_check)
        }
        binding.mTextCancel.setOnClickListener { finish() }
        binding.mTextSure.setOnClickListener {
            // Without agreement, only a hint is shown and no request is sent.
            if (!isAgree) {
                showNormal("请先阅读并同意主播协议")
                return@setOnClickListener
            }
            runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).updateAgreement()) {
                ActivityUtils.startActivity(ShowLiveAnchorActivity::class.java)
                // Finishing here takes the agreement page off the back stack, so going back from
                // the anchor room does not return to it.
                finish()
            }
        }
    }

    companion object {
        const val PROTOCOL_URL = "https://c-h5.house-app.example/liveProtocol"
    }
}
