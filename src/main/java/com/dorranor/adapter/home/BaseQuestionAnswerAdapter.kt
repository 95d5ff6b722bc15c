/*
 * Binds questionnaire answers as plain text rows and forwards every touch on a row to an optional
 * callback.
 */
package com.dorranor.adapter.home

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorranor.R
import com.dorranor.data.model.Answer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@SuppressLint("ClickableViewAccessibility")
class BaseQuestionAnswerAdapter(
  val onItemViewTouchCallback: ((View, MotionEvent) -> Unit)? = null
) : BaseQuickAdapter<Answer, BaseViewHolder>(R.layout.item_questionnaire_answer) {

  override fun convert(holder: BaseViewHolder, item: Answer) {
    // Returning false leaves the event unconsumed, so normal press and click handling still runs
    // after the callback.
    holder.itemView.setOnTouchListener { v, event ->
      onItemViewTouchCallback?.invoke(v, event)
      false
    }
    (holder.itemView as AppCompatTextView).text = item.itemContent ?: ""
  }
}
