/*
 * A bottom dialog that asks the user to confirm clearing the cache. The host is found by casting
 * the activity, so a host that doesn't implement OnClearCacheListener only sees the dialog close.
 */
package com.dorranor.ui.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorranor.base.BaseSinkBottomDialog
import com.dorranor.databinding.DialogClearCacheBinding

/**
 * 清除缓存确认弹窗: confirming tells the host activity through OnClearCacheListener.
 */
class ClearCacheDialog : BaseSinkBottomDialog() {

    /**
     * The hosting activity implements this to do the actual clearing.
     */
    interface OnClearCacheListener {
        fun onConfirmClearCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogClearCacheBinding.inflate(inflater, container, false).apply {
            mCancel.setOnClickListener { dismiss() }
            // The listener runs before dismiss.
            mConfirm.setOnClickListener {
                (activity as? OnClearCacheListener)?.onConfirmClearCache()
                dismiss()
            }
        }.root
}
