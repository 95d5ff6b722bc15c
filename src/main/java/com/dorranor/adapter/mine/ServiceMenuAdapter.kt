/*
 * Binds the service-menu grid. Each ChannelData puts its channelName, passed through
 * MUtils.NoEmptyString, into mTextName and loads its iconUrl into mImageIcon.
 */
package com.dorranor.adapter.mine

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.home.ChannelData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ServiceMenuAdapter(layoutResId: Int) :
    BaseQuickAdapter<ChannelData, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ChannelData) {
        holder.setText(R.id.mTextName, MUtils.NoEmptyString(item.channelName))
        // No placeholder or error image is set, so a null or failed iconUrl leaves the icon view
        // empty.
        Glide.with(context).load(item.iconUrl).into(holder.getView<ImageView>(R.id.mImageIcon))
    }
}
