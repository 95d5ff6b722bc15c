/*
 * Binds recommended-broker rows: avatar, name, certification icon and code, service counts and
 * first tag. The avatar, certification icon, message and call views each carry the bound
 * RecommendBroker under R.id.data. All four forward clicks to one shared OnChildViewClickListener,
 * which tells them apart by view and reads the item from the tag. After layout, the name's width
 * is capped by the room left in the brief line.
 */
package com.dorranor.adapter.house.detail

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.house.RecommendBroker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 自定义的经纪人列表
 */
class BaseRecBrokerAdapter(data: MutableList<RecommendBroker>) :
    BaseQuickAdapter<RecommendBroker, BaseViewHolder>(R.layout.item_recommend_agent, data) {

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * setOnChildViewClickListener below.
     */
    @set:JvmName("assignOnChildViewClickListener")
    var onChildViewClickListener: OnChildViewClickListener? = null
    // The detail adapters set it with this call.
    fun setOnChildViewClickListener(listener: OnChildViewClickListener?) { onChildViewClickListener = listener }

    interface OnChildViewClickListener {
        fun onChildViewClick(view: View)
    }

    override fun convert(holder: BaseViewHolder, item: RecommendBroker) {
        // The divider shows on every row but the last; with 5 items, position 4 hides it.
        holder.setVisible(
            R.id.bottom_divider,
            holder.absoluteAdapterPosition < itemCount - 1
        )
        // Uses onePhoto when it is non-empty, otherwise photo.
        Glide.with(context)
            .load(if (TextUtils.isEmpty(item.onePhoto)) item.photo else item.onePhoto)
            .placeholder(R.mipmap.mine_person_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.getView<CircleImageView>(R.id.iv_avatar).apply {
            setTag(R.id.data, item)
            setOnClickListener { onChildViewClickListener?.onChildViewClick(it) }
        }
        holder.setText(R.id.tv_brand, item.brand)
        val tvName = holder.getView<AppCompatTextView>(R.id.tv_name)
        tvName.text = item.userName
        val ivQuali = holder.getView<AppCompatImageView>(R.id.iv_qualification)
        ivQuali.visibility = if (item.isCertificate) View.VISIBLE else View.GONE
        ivQuali.apply {
            setTag(R.id.data, item)
            setOnClickListener { onChildViewClickListener?.onChildViewClick(it) }
        }
        holder.setGone(R.id.tv_certification_code, TextUtils.isEmpty(item.certificateCode))
        holder.setText(R.id.tv_certification_code, item.certificateCode)
        // For counts 12, 3 and 1 this reads 12服务/3带看/1套成交.
        holder.setText(R.id.tv_brief, "${item.serveNumber}服务/${item.takeLookNumber}带看/${item.dealNumber}套成交")
        // Only the first tag is shown; a null or empty list hides the view.
        holder.setGone(R.id.tv_character, item.tagList.isNullOrEmpty())
        if (item.tagList?.isNotEmpty() == true) {
            holder.setText(R.id.tv_character, item.tagList!![0])
        }
        holder.getView<FrameLayout>(R.id.fl_message).apply {
            setTag(R.id.data, item)
            setOnClickListener { onChildViewClickListener?.onChildViewClick(it) }
        }
        holder.getView<FrameLayout>(R.id.fl_call).apply {
            setTag(R.id.data, item)
            setOnClickListener { onChildViewClickListener?.onChildViewClick(it) }
        }
        val serveInfoTv = holder.getView<AppCompatTextView>(R.id.tv_brief)
        // Runs once tv_brief has a width, then removes itself. The brief width, minus the widths
        // of the certification icon and code when they are visible, becomes the name's max width,
        // e.g. 600 − 48 − 200 = 352 px.
        serveInfoTv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A zero width means layout has not finished, so the listener stays registered for
                // the next pass.
                if (serveInfoTv.measuredWidth > 0) {
                    // 获取文本控件宽度
                    var textWidth = serveInfoTv.measuredWidth
                    //获取认证图标
                    val qualificationIcon = holder.getView<AppCompatImageView>(R.id.iv_qualification)
                    if (qualificationIcon.visibility == View.VISIBLE) {
                        textWidth -= qualificationIcon.measuredWidth
                    }
                    //认证编号

                    val invitationCodeTextView =
                        holder.getView<AppCompatTextView>(R.id.tv_certification_code)

                    if (invitationCodeTextView.visibility == View.VISIBLE) {
                        textWidth -= invitationCodeTextView.measuredWidth
                    }
                    tvName.maxWidth = textWidth
                    serveInfoTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}
