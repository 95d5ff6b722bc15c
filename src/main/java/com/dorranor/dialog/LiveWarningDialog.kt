/*
 * Bottom popup that lists LiveRemindData reasons and passes the one the user taps to
 * onSendWarning, then closes. The list given to setWarningList is read only in initView, during
 * onCreate, so it must be set before the popup is created. Tapping cancel closes the popup without
 * calling back.
 */
package com.dorranor.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorranor.R
import com.dorranor.entity.live.LiveRemindData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.android.synthetic.main.dialog_live_warning.view.*

class LiveWarningDialog(context: Context, private val onSendWarning: (reason: LiveRemindData) -> Unit) : BottomPopupView(context) {

    // Held until initView adds it to the adapter; null leaves the list empty.
    private var warningList: List<LiveRemindData>? = null
    private var warningListAdapter: WarningListAdapter? = null

    fun setWarningList(dataList: List<LiveRemindData>) {
        this.warningList = dataList
    }

    override fun onCreate() {
        super.onCreate()
        // initView must run first because initListener attaches to the adapter it creates; with a
        // null adapter the safe call would skip the click listener.
        initView()
        initListener()
    }

    private fun initView() {
        mRecycleWarning.layoutManager = LinearLayoutManager(context)
        warningListAdapter = WarningListAdapter()
        mRecycleWarning.adapter = warningListAdapter
        warningListAdapter?.data?.clear()
        warningList?.let {
            warningListAdapter?.addData(it)
        }
    }

    private fun initListener() {
        warningListAdapter?.setOnItemClickListener { adapter, view, position ->
            val warning = adapter.getItem(position) as LiveRemindData
            // The callback runs before dismiss, so the caller gets the reason while the popup is
            // still showing.
            onSendWarning.invoke(warning)
            dismiss()
        }
        mTextCancel.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int  = R.layout.dialog_live_warning


    private inner class WarningListAdapter : BaseQuickAdapter<LiveRemindData, BaseViewHolder>(R.layout.adapter_item_warning) {

        override fun convert(holder: BaseViewHolder, item: LiveRemindData) {
            // The divider is hidden only on the last row: with 3 items, position 2 equals
            // itemCount - 1 and has no divider, while positions 0 and 1 keep theirs.
            holder
                .setText(R.id.mTextWarning, item.reason)
                .setGone(R.id.mDivideView, holder.bindingAdapterPosition == itemCount - 1)
        }
    }
}
