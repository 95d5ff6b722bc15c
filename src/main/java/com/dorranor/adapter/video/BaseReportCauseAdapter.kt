/*
 * Lists report causes, each with a checkbox and an optional description, and keeps one cause
 * selected at a time. The selection lives in each item's isSelected flag.
 * selectedCauseItemPosition updates that flag and any attached views directly, and convert redraws
 * the same state whenever a row is rebound.
 */
package com.dorranor.adapter.video

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView

import com.dorranor.R
import com.dorranor.entity.live.ReportCause
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseReportCauseAdapter(data: MutableList<ReportCause>? = null) :
    BaseQuickAdapter<ReportCause, BaseViewHolder>(R.layout.item_report_option, data) {

    override fun convert(holder: BaseViewHolder, item: ReportCause) {
        holder.setText(R.id.tv_report_cause, item.cause)
        holder.setText(R.id.tv_cause_des, item.remark)
        holder.getView<View>(R.id.tv_cause_des).visibility =
            if (item.isSelected && !TextUtils.isEmpty(item.remark)) View.VISIBLE else View.GONE
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.check_box)
        checkBox.isChecked = item.isSelected
        // Forwards checkbox taps to the row itself, so both kinds of tap reach the same item click
        // handling.
        checkBox.setOnClickListener {
            holder.itemView.performClick()
        }
        holder.setBackgroundResource(
            R.id.check_box,
            if (isCommentReport) R.drawable.checkbox_bg_selector_comment_selector else R.drawable.checkbox_bg_selector_all_selector
        )
    }

    var isCommentReport = false

    /**
     * Unchecks the previous row and hides its description, then checks the new row and shows its
     * description only when remark is non-empty. getViewByPosition can return null for rows that
     * are off screen; those rows pick up the change from isSelected when they are next bound.
     * Unlike the filter adapters, this setter runs even when the value is unchanged.
     */
    var selectedCauseItemPosition: Int? = null
        set(value) {
            field?.let {
                val intPos = it.toInt()
                getViewByPosition(intPos, R.id.check_box)?.run {
                    if (this is AppCompatCheckBox) {
                        isChecked = false
                    }
                }
                getViewByPosition(intPos, R.id.tv_cause_des)?.run {
                    if (this is AppCompatTextView) {
                        visibility = View.GONE
                    }
                }
                getItem(intPos).isSelected = false
            }
            field = value
            value?.let {
                val intPos = it.toInt()
                getViewByPosition(intPos, R.id.check_box)?.run {
                    if (this is AppCompatCheckBox) {
                        isChecked = true
                    }
                }
                val item = getItem(intPos)
                if (!TextUtils.isEmpty(item.remark)) {
                    getViewByPosition(intPos, R.id.tv_cause_des)?.run {
                        if (this is AppCompatTextView) {
                            visibility = View.VISIBLE
                        }
                    }
                }
                item.isSelected = true
            }
        }
}
