package com.dorranor.base

import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorranor.R

/**
 * Plain web page under the app's title bar (JumpUtils.jumpToWebPage: protocol, privacy policy, H5
 * channels and banners). Extras: title, url.
 */
class BaseWebActivity : BaseToolbarActivity<BaseAndroidViewModel>() {

    override fun getCenterTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_base_web)
        findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.web_view)
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}
