package com.dorranor

import android.view.View
import android.webkit.WebViewClient
import com.dorranor.base.BaseActivity
import com.dorranor.databinding.ActivityBaseWebBinding
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RealTimeApi
import org.greenrobot.eventbus.EventBus

/**
 * Plain article page of the real-time lists. Extras: url (the page), id (the article), index (its
 * row in the opening list), type ("local" from the video detail list). Opening an article counts a
 * read, then tells the opening list to raise that row's read number, as the native article page does.
 */
class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityBaseWebBinding

    override fun getContentView(): View {
        binding = ActivityBaseWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        immersionBar(R.color.white)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: return)
    }

    override fun initData() {
        val id = intent.getStringExtra("id") ?: return
        NetWorkHelper.instance().createApi(RealTimeApi::class.java).addClickNumAction(id).runRx({
            val data = EventData()
            data.action = if (intent.getStringExtra("type") == "local") "UpdateVideoRecommendReadNumber" else "UpdateReadNumber"
            data.index = intent.getIntExtra("index", 0)
            EventBus.getDefault().post(data)
        })
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
