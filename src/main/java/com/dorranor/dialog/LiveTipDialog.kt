/*
 * A centred notice popup with a title, a message and an optional hint line. Its single confirm
 * button runs the optional callback and then dismisses.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.dorranor.R
import com.lxj.xpopup.core.CenterPopupView

class LiveTipDialog(
    context: Context,
    val contentStr: String?,
    val title: String? = "直播提醒",
    val contentHintStr: String? = "",
    val sureCallback: (()-> Unit)? = null
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // Callers may pass null for the title explicitly; in that case the TextView shows nothing.
        findViewById<TextView>(R.id.mTextTitle).text = title
        findViewById<TextView>(R.id.mTextContent).text = contentStr ?: ""
        // A null or empty hint is hidden with GONE, so it takes no layout space.
        if (!contentHintStr.isNullOrEmpty()){
            findViewById<TextView>(R.id.mTextContentHint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mTextContentHint).text = contentHintStr
        }else{
            findViewById<TextView>(R.id.mTextContentHint).visibility = View.GONE
        }
    }

    private fun initListener() {
        // The callback runs first, then the popup closes, whether or not a callback was given.
        findViewById<TextView>(R.id.mTextSure).setOnClickListener {
            sureCallback?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_tip
    }
}
