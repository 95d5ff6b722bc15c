/*
 * Wraps the WeChat open SDK API for sharing web pages and mini programs, sharing images to the
 * timeline, launching a mini program and paying. One instance, usually obtained through
 * getInstance, registers the app id once and holds the IWXAPI plus a pair of result callbacks.
 * doPay stores those callbacks, and onResp, fed from outside with the SDK's response code, later
 * invokes them. The share and launch methods reuse onError when WeChat is missing. Until doPay has
 * run, both callbacks are null and these reports go nowhere.
 */
package com.dorranor.utils.weixin

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import com.dorranor.entity.wx.WXPayParam
import com.dorranor.utils.MUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXUtils(var context: Context, appId: String = "YOUR_WX_APP_ID") {

    /**
     * Set only by doPay and overwritten on every call, so each response is reported to the most
     * recent payer.
     */
    private var onSuccess : (()->Unit)? = null
    private var onError : ((errorCode: Int, errorMsg: String)->Unit)? = null

    val mWXApi: IWXAPI = WXAPIFactory.createWXAPI(context, null)

    init {
        mWXApi.registerApp(appId)
    }

    /**
     * Maps ERR_OK to onSuccess, and ERR_COMM or ERR_USER_CANCEL to onError with a fixed message;
     * any other code triggers neither callback.
     */
    fun onResp(errorCode: Int, errMsg: String) {
        when(errorCode) {
            BaseResp.ErrCode.ERR_OK -> {
                onSuccess?.invoke()
            }
            BaseResp.ErrCode.ERR_COMM -> {
                onError?.invoke(errorCode, "支付错误")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                onError?.invoke(errorCode, "取消支付")
            }
        }
    }

    fun shareWebUrl(url: String, title: String?, desc: String?, thumb:Bitmap) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = desc
        msg.setThumbImage(thumb)
        val req: SendMessageToWX.Req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        // WXSceneSession sends to a chat conversation rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession
        mWXApi.sendReq(req)
    }

    fun openMini(miniName: String?, path: String?) {
        try {
            if (!mWXApi.isWXAppInstalled) {
                onError?.invoke(-100, "您尚未安装微信")
                return
            }
            val req = WXLaunchMiniProgram.Req()
            // A null or empty miniName falls back to the default id here, whereas shareMini
            // replaces only null, so an empty name passes through there.
            req.userName = if(miniName.isNullOrEmpty()) "YOUR_MINI_PROGRAM_ID" else miniName
            req.path = path ?: ""
            // A production build opens the release version, a test build the preview version, and
            // any other environment the test version.
            req.miniprogramType = if (MUtils.isProductEnv()) WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                                  else if (MUtils.isTestEnv()) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                                  else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
            mWXApi.sendReq(req)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareMini(miniName: String?, path: String?, webpageUrl: String?,
                  title: String?, desc: String?, thumb: Bitmap?) {
        try {
            if (!mWXApi.isWXAppInstalled) {
                onError?.invoke(-100, "您尚未安装微信")
                return
            }
            val miniProgramObj = WXMiniProgramObject()
            // A null webpageUrl falls back to a fixed web address.
            miniProgramObj.webpageUrl = webpageUrl?: "http://www.qq.com"
            miniProgramObj.userName = miniName?: "YOUR_MINI_PROGRAM_ID"             //小程序原始id
            miniProgramObj.path = path ?: ""            //小程序页面路径
            miniProgramObj.miniprogramType = if (MUtils.isProductEnv()) WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                                             else if (MUtils.isTestEnv()) WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                                             else WXMiniProgramObject.MINIPROGRAM_TYPE_TEST
            val msg = WXMediaMessage(miniProgramObj)
            msg.title = title             // 标题
            msg.description = desc        // 描述
            msg.setThumbImage(thumb)
            val req: SendMessageToWX.Req = SendMessageToWX.Req()
            req.transaction = "miniProgram"
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            mWXApi.sendReq(req)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareCircleOfFriends(title: String?, desc: String?, thumb: Bitmap?) {
        try {
            if (!mWXApi.isWXAppInstalled) {
                onError?.invoke(-100, "您尚未安装微信")
                return
            }
            val imageObj = WXImageObject(thumb)

            // A null thumb makes the method return here without sending anything.
            if(thumb == null) return
            // The 60x60 copy is only the thumbnail; the full thumb bitmap travels in imageObj as
            // the image itself.
            val thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true)

            val msg = WXMediaMessage(imageObj)
            msg.title = title
            msg.description = desc
            msg.setThumbImage(thumbBmp)
            // 缩略图数据已写入消息，可释放缩放后的位图
            thumbBmp.recycle()
            val req = SendMessageToWX.Req()
            // A timestamp string gives each timeline request its own transaction id, unlike the
            // fixed ids used for web and mini-program shares.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            mWXApi.sendReq(req)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The callbacks are stored before any check, so even a rejected call replaces the previous
     * ones. -100 covers both a missing client and one whose API level is below
     * PAY_SUPPORTED_SDK_INT. -101 means a required field is null or empty. sign is not among the
     * validated fields.
     */
    fun doPay(param: WXPayParam?,
        onSuccess: (()->Unit)? = null, onError:((errorCode: Int, errorMsg: String)->Unit)? = null) {
        this.onSuccess = onSuccess
        this.onError = onError
        if(!check()) {
            onError?.invoke(-100, "您尚未安装微信")
            return
        }
        if (param == null || param.appid.isNullOrEmpty() || param.noncestr.isNullOrEmpty() ||
           param.packageValue.isNullOrEmpty() || param.partnerid.isNullOrEmpty() ||
           param.timestamp.isNullOrEmpty() || param.prepayid.isNullOrEmpty()) {
            Log.d("WXPay", "WXPay Param===${param}")
            onError?.invoke(-101, "微信支付参数错误")
            return
        }
        val req = PayReq()
        req.appId = param.appid
        req.partnerId = param.partnerid
        req.prepayId = param.prepayid
        req.packageValue = param.packageValue
        req.nonceStr = param.noncestr
        req.timeStamp = param.timestamp
        req.sign = param.sign
        mWXApi.sendReq(req)
    }

    private fun check(): Boolean {
        //判断微信是否安装，及微信支付的版本支持
        return mWXApi.isWXAppInstalled && mWXApi.wxAppSupportAPI >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT
    }

    companion object {

        private var mWXPay: WXUtils? = null

        /**
         * Lazily creates one shared instance under a lock; the context and appId of the first call
         * are kept, and those of later calls are ignored.
         */
        fun getInstance(context: Context, appId : String = "YOUR_WX_APP_ID"): WXUtils {
            if(mWXPay == null) {
                synchronized(this) {
                    if(mWXPay == null) {
                        mWXPay = WXUtils(context, appId)
                    }
                }
            }
            return mWXPay!!
        }

        /**
         * 微信版本是否满足最低支持版本
         */
        fun checkVersionValid(context: Context) : Boolean {
            // Creates the shared instance as a side effect if none exists yet.
            val valid = getInstance(context).mWXApi.wxAppSupportAPI >= 0x27000D00
            return valid
        }

        /**
         * 系统版本是否不低于 Android 11（API等级30）
         */
        fun checkAndroidNotBelowN(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }
    }
}
