/*
 * Binds agent cards into a paged list: photo, brand, name, shop, three capped counters, rating,
 * area and up to three tags. Taps on the message, call and nameplate icons all go to one optional
 * callback. Each bind also attaches an AgentNameLayoutListener, which sets the name width after
 * layout.
 */
package com.dorranor.adapter.home

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.data.model.AgentInfo
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseAgentAdapter : BaseQuickAdapter<AgentInfo, BaseViewHolder>(R.layout.item_agent_card), LoadMoreModule {
  /**
   * All three tappable icons share this callback. It receives the tapped view, so the caller tells
   * them apart by view id. When it is null, taps do nothing.
   */
  private var onItemPartClickListener: ((View, AgentInfo) -> Unit)? = null

  fun setOnItemPartClickListener(listener: ((View, AgentInfo) -> Unit)?) {
    onItemPartClickListener = listener
  }

  @SuppressLint("SetTextI18n")
  override fun convert(holder: BaseViewHolder, item: AgentInfo) {
    Glide.with(context)
      .load(item.onePhoto)
      .placeholder(R.mipmap.mine_person_avatar)
      .centerCrop()
      .into(holder.getView<ImageView>(R.id.iv_agent))

    holder.getView<AppCompatTextView>(R.id.tv_brand).run {
      // TextUtils.isEmpty treats null as empty, so a missing brand hides the label.
      visibility = if (TextUtils.isEmpty(item.brand)) View.GONE else View.VISIBLE
      text = item.brand
    }

    holder.getView<AppCompatTextView>(R.id.tv_agent_name).text = item.brokerName
    // Only an explicit true shows the nameplate; false and null both hide it.
    holder.getView<AppCompatImageView>(R.id.iv_nameplate).visibility =
      if (item.isQualification == true) View.VISIBLE else View.GONE

    holder.getView<AppCompatTextView>(R.id.tv_shop_name).text = item.store
    // Counts above 99 show the over_num text, null shows unknown_value, and other values print as
    // numbers: 150 gives over_num, 42 gives "42". The two counters below follow the same rule.
    holder.getView<AppCompatTextView>(R.id.tv_sold_count).text = with(item.tradeNumber) {
      if (this != null && this > 99) {
        context.resources.getString(R.string.over_num)
      } else {
        this?.toString() ?: context.resources.getString(R.string.unknown_value)
      }
    }

    holder.getView<AppCompatTextView>(R.id.tv_rent_count).text = with(item.rentNumber) {
      if (this != null && this > 99) {
        context.resources.getString(R.string.over_num)
      } else {
        this?.toString() ?: context.resources.getString(R.string.unknown_value)
      }
    }

    holder.getView<AppCompatTextView>(R.id.tv_saw_count).text = with(item.takeLookNumber) {
      if (this != null && this > 99) {
        context.resources.getString(R.string.over_num)
      } else {
        this?.toString() ?: context.resources.getString(R.string.unknown_value)
      }
    }

    // A missing rating falls back to 0.0 before it is passed to MUtils.toDecimal.
    holder.getView<AppCompatTextView>(R.id.tv_services_star).text =
        MUtils.toDecimal(item.serveStar ?: 0.0, 1)

    holder.getView<AppCompatTextView>(R.id.tv_business_area).text =
        "${item.countryArea}-${item.tradeArea}"

    // A tag view is visible only when the list has enough entries. If it has too few, get throws,
    // the catch skips the text update, and the view stays hidden. A null list sets empty text.
    // With two tags, tag 1 and tag 2 show and tag 3 hides.
    holder.getView<AppCompatTextView>(R.id.tv_tag_1).run {
      visibility = if (item.tagStrList?.isNotEmpty() == true) View.VISIBLE else View.GONE
      try {text = item.tagStrList?.get(0) ?: ""} catch (e: Exception) {}

    }

    holder.getView<AppCompatTextView>(R.id.tv_tag_2).run {
      visibility = if (item.tagStrList?.size ?: 0 > 1) View.VISIBLE else View.GONE
      try { text = item.tagStrList?.get(1) ?: "" } catch (e: Exception) {}
    }

    holder.getView<AppCompatTextView>(R.id.tv_tag_3).run {
      visibility = if (item.tagStrList?.size ?: 0 > 2) View.VISIBLE else View.GONE
      try { text = item.tagStrList?.get(2) ?: "" } catch (e: Exception) {}
    }
    // Setting the listener again on every bind makes it capture the current item.
    holder.getView<AppCompatImageView>(R.id.iv_message).setOnClickListener {
      onItemPartClickListener?.invoke(it, item)
    }
    holder.getView<AppCompatImageView>(R.id.iv_call).setOnClickListener {
      onItemPartClickListener?.invoke(it, item)
    }
    holder.getView<AppCompatImageView>(R.id.iv_nameplate).setOnClickListener {
      onItemPartClickListener?.invoke(it, item)
    }
    holder.getView<ConstraintLayout>(R.id.cl_user_area).run {
      viewTreeObserver.addOnGlobalLayoutListener(AgentNameLayoutListener(holder, this, this@BaseAgentAdapter))
    }
  }

}
