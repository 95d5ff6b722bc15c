/*
 * Binds recommended-designer rows with avatar, name and specialty. Clicks on the message and call
 * views go to one OnChildViewClickListener, and each view is tagged with the bound
 * RecommendDesignerData under R.id.data.
 */
package com.dorranor.adapter.house.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.house.RecommendDesignerData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseRecDesignerAdapter(data: MutableList<RecommendDesignerData>) :
    BaseQuickAdapter<RecommendDesignerData, BaseViewHolder>(R.layout.item_recommend_designer, data) {

    @set:JvmName("assignOnChildViewClickListener")
    var onChildViewClickListener: OnChildViewClickListener? = null
    // The detail adapters set it with this call.
    fun setOnChildViewClickListener(listener: OnChildViewClickListener?) { onChildViewClickListener = listener }

    interface OnChildViewClickListener {
        fun onChildViewClick(view: View)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendDesignerData) {
        // The row itself also carries the item, not only its message and call views.
        holder.itemView.setTag(R.id.data, item)
        // The divider is hidden only on the last row.
        holder.setVisible(
            R.id.bottom_divider,
            holder.absoluteAdapterPosition < itemCount - 1
        )
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.mipmap.mine_person_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.name)
        // A null or empty style shows 擅长：暂无.
        holder.setText(
            R.id.tv_brief,
            "擅长：${if (item.style.isNullOrEmpty()) "暂无" else item.style}"
        )
        // The listener receives the clicked view and reads the item from its R.id.data tag.
        holder.getView<FrameLayout>(R.id.fl_message).apply {
            setTag(R.id.data, item)
            setOnClickListener { onChildViewClickListener?.onChildViewClick(it) }
        }
        holder.getView<FrameLayout>(R.id.fl_call).apply {
            setTag(R.id.data, item)
            setOnClickListener { onChildViewClickListener?.onChildViewClick(it) }
        }
    }
}
