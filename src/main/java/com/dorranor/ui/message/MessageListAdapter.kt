/*
 * Binds conversation entries into swipeable message-list rows. The first adapter position is a
 * fixed system-message row with swipe disabled and a built-in icon. Every other row can be swiped
 * and loads its avatar from the item's image, while the unread count, title, latest message and
 * time come straight from the item.
 */
package com.dorranor.ui.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.MessageBean
import com.dorranor.widget.SwipeMenuView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView

class MessageListAdapter :
    BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.adapter_item_message) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        val mSwipeView = holder.getView<SwipeMenuView>(R.id.swipeMenuView)
        val mMsgAvatar = holder.getView<CircleImageView>(R.id.iv_message_avatar)
        val mMsgBubble = holder.getView<TextView>(R.id.tv_message_bubble_count)
        val mMsgTitle = holder.getView<TextView>(R.id.tv_message_title)
        val mMsgRecentlyContent = holder.getView<TextView>(R.id.tv_message_recently_content)
        val mMsgRecentlyTime = holder.getView<TextView>(R.id.tv_message_recently_time)
        // Both branches set the swipe flag because holders are recycled; a holder reused from the
        // first row would otherwise stay locked.
        if (holder.adapterPosition == 0) {
            mSwipeView.setSwipeEnable(false)
            mMsgAvatar.setImageResource(R.drawable.icon_system_message)
        } else {
            mSwipeView.setSwipeEnable(true)
            Glide.with(context)
                .load(item.image)
                .into(mMsgAvatar as ImageView)
        }
        // The bubble is hidden for zero or negative counts, yet its text is still written on every
        // bind.
        mMsgBubble.visibility = if (item.unreadNumber > 0) View.VISIBLE else View.GONE
        mMsgBubble.text = item.unreadNumber.toString()
        mMsgTitle.text = item.name
        mMsgRecentlyContent.text = item.recentlyMessageTitle
        mMsgRecentlyTime.text = item.recentlyMessageTime
    }

}
