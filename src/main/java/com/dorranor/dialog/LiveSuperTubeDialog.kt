/*
 * A bottom popup of moderation actions for a live room: clear the screen, force-close the live
 * stream, or send a warning to the anchor. The popup is its own click listener and routes all four
 * buttons through one onClick by view id. Each action button runs its callback and then dismisses;
 * cancel only dismisses.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.dorranor.R
import com.lxj.xpopup.core.BottomPopupView

class LiveSuperTubeDialog(
    context: Context,
    private val onClearScreen: () -> Unit,
    private val onForceCloseLive: () -> Unit,
    private val onSendWarnToAnchor: () -> Unit
) :
    BottomPopupView(context), View.OnClickListener {

    override fun onCreate() {
        super.onCreate()

        initListener()

    }

    private fun initListener() {
        findViewById<TextView>(R.id.mTextClearScreen).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextForceCloseLive).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextSendWarnToAnchor).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextCancel).setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_super_tube
    }

    override fun onClick(v: View?) {
        // The callback runs before dismiss, so it executes while the popup is still showing. A
        // null view or an unknown id does nothing.
        when (v?.id) {
            R.id.mTextClearScreen -> {
                onClearScreen()
                dismiss()
            }
            R.id.mTextForceCloseLive -> {
                onForceCloseLive()
                dismiss()
            }
            R.id.mTextSendWarnToAnchor -> {
                onSendWarnToAnchor()
                dismiss()
            }
            R.id.mTextCancel -> {
                dismiss()
            }
        }

    }
}
