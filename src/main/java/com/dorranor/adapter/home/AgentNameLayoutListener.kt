/*
 * Caps the width of an agent card's name using the real sizes measured after layout.
 */
package com.dorranor.adapter.home

import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorranor.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// Once laid out, limits the agent name to the width left beside the nameplate, then detaches itself.
class AgentNameLayoutListener(
  private val holder: BaseViewHolder,
  private val userArea: ConstraintLayout,
  val adapter: BaseAgentAdapter
) : ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    // Example: a 600 px user area, a 120 px nameplate and a 10 px dp_7 gap leave 470 px for the
    // name.
    holder.getView<AppCompatTextView>(R.id.tv_agent_name).maxWidth =
      userArea.width -
        holder.getView<AppCompatImageView>(R.id.iv_nameplate).width -
        adapter.context.resources.getDimensionPixelSize(R.dimen.dp_7)
    // Convert registers a fresh listener on every bind, so removing it here keeps listeners from
    // piling up.
    userArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
  }
}
