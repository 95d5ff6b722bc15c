/*
 * Camera QR scanner that handles only JSON codes whose type is the return-visit value. Each result
 * stops the camera. For a return-visit code, the data's id and region and the caller's location
 * are posted to validateReturnVisit, and success opens the return-visit page and closes the
 * screen. Any other code, or a failed request, shows a toast and restarts the camera.
 */
package com.dorranor.ui.mine

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ReturnVisitValidateResult
import com.dorranor.data.model.ToastType
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineApi
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_scanner.*
import me.dm7.barcodescanner.zxing.ZXingScannerView
import okhttp3.RequestBody

class ScannerActivity : BaseActivity(), ZXingScannerView.ResultHandler {

    companion object {
        /**
         * This type value selects the only branch that is handled.
         */
        const val QR_TYPE_RETURN_VISIT = "action_returnVisit"
    }

    override fun getContentId() = R.layout.activity_scanner

    override fun initView() {
        super.initView()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ImmersionBar.with(this).statusBarColor(R.color.transparent).transparentNavigationBar().init()
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        scanner_view.setResultHandler(this)
        scanner_view.startCamera()
    }

    override fun onPause() {
        super.onPause()
        scanner_view.stopCamera()
    }

    override fun handleResult(rawResult: Result?) {
        // The camera is stopped first, so no further result arrives while this one is handled.
        // Every path that does not finish the screen restarts it.
        scanner_view.stopCamera()
        try {
            // Text that fails to parse, or that is not a JSON object, ends at the toast below,
            // because parse exceptions are swallowed by the catch.
            val codeResult = JSON.parse(rawResult?.text)
            if (codeResult != null && codeResult is JSONObject) {
                val type = codeResult["type"]
                val data = codeResult["data"]
                if (data != null && data is JSONObject) {
                    when(type) {
                        QR_TYPE_RETURN_VISIT -> {
                            val paramMap = hashMapOf<String, Any>()
                            // Missing id or region keys are left out of the map rather than sent
                            // as null.
                            data["id"]?.let {
                                paramMap["interviewId"] = it
                            }
                            data["region"]?.let {
                                paramMap["region"] = it
                            }
                            // Without the location extra, the body carries only interviewId and
                            // region.
                            intent.getParcelableExtra<Location>("location")?.let {
                                paramMap["userLatitude"] = it.latitude
                                paramMap["userLongitude"] = it.longitude
                            }
                            val jsonString = GsonUtils.toJson(paramMap)
                            val body = RequestBody.create(MainApplication.jsonMediaType, jsonString)
                            // On success, the page is opened with the returned id and the scanner
                            // closes. On error, the message is shown as an error toast and the
                            // camera restarts.
                            NetWorkHelper.instance().createApi(MineApi::class.java).validateReturnVisit(body).subscribeOn(Schedulers.newThread()).subscribe(object: NetObserver<ReturnVisitValidateResult>(null, { result ->
                                JumpUtils.jumpToJRWebPage("https://h5.app.example/returnVisit?interviewId=${result?.id}")
                                finish()
                            }, { _, msg ->
                                ToastUtil.showToast(CombineToast.createToast(msg, ToastType.ERROR))
                                scanner_view.startCamera()
                            }) {})
                            // Returning here skips the invalid-code toast, and the camera stays
                            // stopped until the request answers.
                            return
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (e: Exception) { }
        // This is reached for unparsable text, a non-object, missing or non-object data, or any
        // type other than the return-visit one.
        ToastUtil.showToast(CombineToast.createToast(resources.getString(R.string.tip_scan_manager_qr_only)))
        scanner_view.startCamera()
    }
}
