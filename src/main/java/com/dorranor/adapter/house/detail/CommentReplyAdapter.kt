/*
 * Binds reply comments with avatar, optional reply prefix, content, like count and state, and
 * time, and keeps at most one row's action panel open. Clicks on the five ids registered in init
 * reach the base adapter's child-click listener. The copy button is handled here and closes the
 * panel.
 */
package com.dorranor.adapter.house.detail

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.RepliedComment
import com.dorranor.utils.ClipboardUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentReplyAdapter :
    BaseQuickAdapter<RepliedComment, BaseViewHolder>(R.layout.adapter_item_comment_reply),
    LoadMoreModule {
    /**
     * -1 means no row has its panel open.
     */
    private var currentShowAlertPosition: Int = -1

    /**
     * Toggles the panel: passing the open position closes it, and any other position opens that
     * row. For example, with 2 open, calling 2 gives -1 and calling 5 gives 5. The full refresh
     * rebinds every row so the previously open panel hides.
     */
    fun setCurrentShowAlertPosition(position: Int) {
        this.currentShowAlertPosition = if (position == this.currentShowAlertPosition) {
            -1
        } else {
            position
        }
        notifyDataSetChanged()
    }

    init {
        addChildClickViewIds(
            R.id.mTextCommentContent,
            R.id.mLayoutCommentLike,
            R.id.mTextCommentDelete,
            R.id.mTextCommentReport,
            R.id.mTextCommentReply
        )
    }

    override fun convert(holder: BaseViewHolder, item: RepliedComment) {
        Glide.with(context).load(item.avatar + ConfigKeys.OSS_IMG_S)
            .placeholder(R.mipmap.mine_person_avatar)
            .into(holder.getView<ImageView>(R.id.mIvCommentAvatar))
        val commentBuilder =
            SpanUtils.with(holder.getView<TextView>(R.id.mTextCommentContent))
        // The 回复@name： prefix is built only when replyUserName is set; a null content shows as
        // empty.
        if (item.replyUserName != null) {
            commentBuilder.append("回复")
            commentBuilder.setForegroundColor(ColorUtils.getColor(R.color.color999999))
            commentBuilder.append("@")
            commentBuilder.append(item.replyUserName ?: "")
            commentBuilder.append("：")
        }
        commentBuilder.append(item.content ?: "")
        commentBuilder.setForegroundColor(ColorUtils.getColor(R.color.color333333))
        // create() writes the spans into the mTextCommentContent view passed to with().
        commentBuilder.create()
        item.id?.length
        // A zero like count shows blank. 删除 is shown only on one's own comments; 举报, 回复 and
        // the line only on others'.
        holder.setText(R.id.mTvCommentNickName, item.userName ?: "")
            .setText(
                R.id.mTvCommentLike,
                if (item.total != 0) MUtils.parseToShortHandStyle(item.total.toDouble()) else ""
            )
            .setText(R.id.mTvCommentTime, MUtils.getCommentTimeSpanByNow(item.creatTimeStamp))
            .setGone(
                R.id.mLayoutReplyAlert,
                currentShowAlertPosition != holder.bindingAdapterPosition
            )
            .setGone(R.id.mTextCommentDelete, !item.isOwn)
            .setGone(R.id.mTextCommentReport, item.isOwn)
            .setGone(R.id.mTextCommentReply, item.isOwn)
            .setGone(R.id.mCommentAlertLineView, item.isOwn)
            .setImageResource(
                R.id.mTvCommentLikeCutImg, if (item.islike)
                    R.mipmap.icon_comment_like_light else R.mipmap.icon_comment_like_default
            )
            .setTextColor(
                R.id.mTvCommentLike,
                ColorUtils.getColor(if (item.islike) R.color.color2965AF else R.color.color999999)
            )
        // Calling with -1 always ends at -1, whether or not a panel was open, so copying closes
        // it.
        holder.getView<TextView>(R.id.mTvCommentCopy).setOnClickListener {
            ClipboardUtils.copyText(item.content)
            ToastUtil.showSuccessToast("复制成功")
            setCurrentShowAlertPosition(-1)
        }
    }

}
