/*
 * Binds ChannelData items into channel menu cells: the name text, an optional dot and a
 * Glide-loaded icon over a default image. Three setters store options that convert reads on each
 * bind, so set them before binding, or refresh rows already shown.
 */
package com.dorranor.adapter.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.entity.home.ChannelData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeChannelMenuAdapter(layoutResId: Int)
    : BaseQuickAdapter<ChannelData, BaseViewHolder>(layoutResId, null) {

    private var isDot = false //是否添加小圈圈

    private var isSmallIcon=false           //是否添加小图标,不设置就是默认大图标

    private var menuTextColorRes = 0        //文本的颜色 int值

    fun setMenuTextColorRes(textColorRes: Int) {
        menuTextColorRes = textColorRes
    }

    fun setDot(dot: Boolean) {
        isDot = dot
    }

    fun setSmallIcon(isSmall: Boolean) {
        isSmallIcon = isSmall
    }

    override fun convert(holder: BaseViewHolder, item: ChannelData) {
        // Zero means no colour was given, so the layout's own text colour stays.
        if (menuTextColorRes != 0) {
            holder.setTextColorRes(R.id.mTextName, menuTextColorRes)
        }
        holder.setText(R.id.mTextName, MUtils.NoEmptyString(item.channelName))
        // With the option off, the dot's visibility is left as the layout has it; a null item flag
        // hides the dot.
        if (isDot) {
            holder.setVisible(R.id.mViewDot, item.isDot ?: false)
        }
        //支持不同规格的图标显示,没传"小"图标,默认加载"大"图标
        Glide.with(context).load(item.iconUrl).apply(RequestOptions().placeholder(if (isSmallIcon) R.mipmap.home_other_menu_default else R.mipmap.home_channel_menu_default)).into(holder.getView<ImageView>(R.id.mImageIcon))
    }

}
