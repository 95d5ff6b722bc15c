/*
 * Binds each ChannelData to a user-center option row: channelName goes through
 * MUtils.NoEmptyString into the title, and Glide loads iconUrl into the icon, using view ids from
 * com.rnfs.R.
 */
package com.dorranor.adapter.user

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.home.ChannelData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OptionAdapter : BaseQuickAdapter<ChannelData, BaseViewHolder>(R.layout.item_user_central_option) {

    override fun convert(holder: BaseViewHolder, item: ChannelData) {
        holder.setText(com.rnfs.R.id.title, MUtils.NoEmptyString(item.channelName))
        Glide.with(context).load(item.iconUrl).into(holder.getView<ImageView>(com.rnfs.R.id.icon))
    }
}
