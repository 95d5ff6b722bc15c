/*
 * Shows an authorization screen that either fetches an authorization code from the server and
 * passes it to the auth SDK, or reports a cancel to the SDK. Both of these outcomes finish the
 * activity, while a network failure only shows an error toast and leaves the screen open.
 */
package com.dorranor

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorranor.base.BaseActivity
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastDuration
import com.dorranor.data.model.ToastType
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AuthorizationApi
import com.dorranor.utils.ToastUtil
import com.jrzf.authsdk.JRSDKApi
import com.jrzf.authsdk.JRSDKPlatformName

class AuthorizationActivity : BaseActivity(),View.OnClickListener {
    override fun getContentId(): Int? {
        return R.layout.activity_authorization
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
    }

    override fun initListener() {
        super.initListener()
        findViewById<RelativeLayout>(R.id.mLayoutCloseAuth).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextAuthorization).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextAuthCancel).setOnClickListener(this)
    }

    /**
     * All three views registered in initListener route here. The close layout only finishes,
     * without notifying the SDK, unlike the cancel text.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mLayoutCloseAuth ->{
                finish()
            }
            R.id.mTextAuthorization ->{
                this.getAuthorizationCode()
            }
            R.id.mTextAuthCancel ->{
                // Cancel still calls authCompleted with the same platform pair, but with an empty
                // authCode.
                JRSDKApi.getInstance().authCompleted(this,JRSDKPlatformName.JRVEAPP,JRSDKPlatformName.JRZFAPP,mapOf("authCode" to ""))
                this.finish()
            }
        }
    }

    /**
     * The loading toast has FOREVER duration, so it has no timeout of its own; each callback then
     * calls hidProgress and shows a result toast.
     */
    private fun getAuthorizationCode(){
        ToastUtil.showToast(
            CombineToast.createToast(
                "授权中", ToastType.LOADING, ToastDuration.FOREVER, Gravity.CENTER
            )
        )
        NetWorkHelper.instance()
            .createApi(AuthorizationApi::class.java)
            .getAuthorizationCode()
            .runRx(onSuccess = { authCode ->
                this.hidProgress()
                authCode?.let {
                    // A null authCode skips the SDK call, yet the success toast and finish below
                    // still run.
                    JRSDKApi.getInstance().authCompleted(this,JRSDKPlatformName.JRVEAPP,JRSDKPlatformName.JRZFAPP,mapOf("authCode" to it))
                }
                ToastUtil.showSuccessToast("授权成功")
                this.finish()
            }, onFailure = { code, msg ->
                this.hidProgress()
                ToastUtil.showErrorToast("授权失败")
            })
    }
}
