/*
 * Bottom sheet offering two consultation choices that each open a web page, plus a close button.
 * onCreate wires the click listeners. onClick builds a URL with type 1 or 2, the stored city code
 * or a fixed fallback, and optional video and customer ids, opens it through JumpUtils, then
 * dismisses. Both navigation branches clear the dismiss callback first, so onDismiss runs it only
 * when the sheet is closed some other way.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorranor.R
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.lxj.xpopup.core.BottomPopupView

/**
 * videoId and customerId are added to the URL only when non-empty, and dismissCallback runs on
 * dismissal unless a consultation option has cleared it.
 */
class ConsultGuidDialog(
    context: Context,
    private var videoId: String? = null,
    private var customerId: String? = null,
    private var dismissCallback: (() -> Unit)? = null
) : BottomPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int = R.layout.dialog_consult_guid

    override fun onCreate() {
        initView()
        initListener()
    }

    private fun initView() {

    }

    private fun initListener() {
        findViewById<ImageView>(R.id.mImageClose).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.mConstraintBuyHouse).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.mConstraintSaleHouse).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageClose -> {
                dismiss()
            }
            R.id.mConstraintBuyHouse -> {
                // Cleared before dismiss() so that onDismiss does not fire the callback after
                // navigating to the web page.
                dismissCallback = null
                // Example: with no stored city data and only videoId "v9" set, the query ends
                // "type=1&cityCode=320500&videoId=v9", with no customerId parameter.
                val jumpUrl = "https://c-h5.house-app.example/consultation?type=1&cityCode=${DataStoreUtil.getCityData()?.cityCode
                    ?: "320500"}${if(videoId.isNullOrEmpty()) "" else "&videoId=$videoId"}${if(customerId.isNullOrEmpty()) "" else "&customerId=$customerId"}"
                JumpUtils.jumpToJRWebPage(jumpUrl, true)
                dismiss()
            }
            R.id.mConstraintSaleHouse -> {
                dismissCallback = null
                // Same URL as the buy branch except type=2.
                val jumpUrl = "https://c-h5.house-app.example/consultation?type=2&cityCode=${DataStoreUtil.getCityData()?.cityCode
                    ?: "320500"}${if(videoId.isNullOrEmpty()) "" else "&videoId=$videoId"}${if(customerId.isNullOrEmpty()) "" else "&customerId=$customerId"}"
                JumpUtils.jumpToJRWebPage(jumpUrl, true)
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        // This is null once a consultation option was chosen, so the callback fires only for the
        // close button or other dismissals.
        dismissCallback?.invoke()
        super.onDismiss()
    }
}
