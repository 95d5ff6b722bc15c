/*
 * Binds live-room users into a list that supports load-more paging, showing each nickname and a
 * mute state driven by the isMute code.
 */
package com.dorranor.adapter

import com.dorranor.R
import com.dorranor.entity.live.LiveUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LivePeopleListAdapter( layoutResId: Int): BaseQuickAdapter<LiveUser, BaseViewHolder>(layoutResId, null),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LiveUser) {
        holder.run {
            // 昵称
            setText(R.id.mTextNickName, item.userName ?: "")
            // The ban label is hidden when isMute is 1 and shown for any other value.
            setGone(R.id.mTextBan, item.isMute == 1)
            // 1 正常  2 禁言
            setImageResource(R.id.mImageSwitch, if (item.isMute == 2) R.mipmap.mine_setting_switch_on else R.mipmap.mine_setting_switch_off)
        }
    }
}
