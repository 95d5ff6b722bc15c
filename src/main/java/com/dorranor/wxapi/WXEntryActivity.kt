package com.dorranor.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorranor.MainApplication
import com.dorranor.SplashActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's callback page. WeChat starts it with the answer to a request the app sent or with a
 * request of its own: a sign-in answer (SendAuth.Resp) goes to LoginActivity over EventBus; a mini
 * program that launches the app (its extMsg / messageExt) is passed on to the app's start as wxTagData.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainApplication.instance().api?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        MainApplication.instance().api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
        if (req is ShowMessageFromWX.Req) openApp(req.message?.messageExt)
    }

    override fun onResp(resp: BaseResp) {
        when (resp) {
            is SendAuth.Resp -> EventBus.getDefault().post(resp)
            is WXLaunchMiniProgram.Resp -> openApp(resp.extMsg)
        }
    }

    private fun openApp(wxTagData: String?) {
        if (wxTagData.isNullOrEmpty()) return
        startActivity(Intent(this, SplashActivity::class.java).putExtra("wxTagData", wxTagData))
    }
}
