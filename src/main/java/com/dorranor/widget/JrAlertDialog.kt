/*
 * Chainable wrapper around an AppCompat AlertDialog whose content is the dialog_jr_general layout:
 * a title, a message and cancel and confirm buttons. The view is inflated and the dialog created
 * at construction, and each setter writes straight into that view. show() then displays the dialog
 * and resizes its window. Tapping a button does nothing until a listener is set on it.
 */
package com.dorranor.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.dorranor.base.AppInfoKeys

/**
 * 消息弹框封装
 */
class JrAlertDialog(context: Context) {

    private var mDialog: AlertDialog
    private var mView: View = View.inflate(context, R.layout.dialog_jr_general, null)

    init {
        // The button labels are set here in code, so they replace any text the layout gives them.
        mView.findViewById<AppCompatButton>(R.id.btn_cancel).setText(R.string.cancel)
        mView.findViewById<AppCompatButton>(R.id.btn_confirm).setText(R.string.confirm)
        mDialog = AlertDialog.Builder(context)
                .setView(mView)
                .create()
    }

    /**
     * 设置标题
     */
    fun title(content: String): JrAlertDialog {
        mView.findViewById<AppCompatTextView>(R.id.title).text = content;
        return this
    }

    /**
     * 设置文本
     */
    fun message(content: String): JrAlertDialog {
        mView.findViewById<AppCompatTextView>(R.id.message).text = content;
        return this
    }

    /**
     * 左按钮监听
     */
    fun setOnCancelListener(callback: (View) -> Unit): JrAlertDialog {
        mView.findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener(callback)
        return this
    }

    /**
     * 右按钮监听
     */
    fun setOnConfirmListener(callback: (View) -> Unit): JrAlertDialog {
        mView.findViewById<AppCompatButton>(R.id.btn_confirm).setOnClickListener(callback)
        return this
    }

    /**
     * 保存参数
     */
    fun saveDataForTag(tagKey: Int, data: Any) {
        // Keyed view tags need a resource ID as the key, or setTag throws; the confirm listener
        // can read the data back with view.getTag(tagKey).
        mView.findViewById<AppCompatButton>(R.id.btn_confirm).setTag(tagKey, data)
    }

    fun show() {
        mDialog.show()
        // The window is adjusted after show() so the settings apply to the window actually
        // displayed; the transparent background lets the layout draw its own.
        mDialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
            var wl = it.attributes
            // Example: with a screen width of 1080 and dp_170 resolving to 340 px, the dialog is
            // 740 px wide.
            wl.width = AppInfoKeys.screenWidth() - it.context.resources.getDimensionPixelSize(R.dimen.dp_170)
            it.attributes = wl
        }
    }

    fun dismiss() {
        mDialog.dismiss()
    }

}
