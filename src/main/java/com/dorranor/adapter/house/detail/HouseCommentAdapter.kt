/*
 * Lists house comments with paging through LoadMoreModule. Each row shows the author, a like
 * count, time, text, a reply preview and a pop-up action panel. convert sets every view's
 * visibility from the item's delete status, reply count, ownership and id, and from
 * currentShowAlertPosition. setCurrentShowAlertPosition toggles that position and then redraws the
 * whole list. Clicks on the registered child views go to the adapter's item-child click listener,
 * while the copy action inside the panel is handled here.
 */
package com.dorranor.adapter.house.detail

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.Data
import com.dorranor.utils.ClipboardUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//房屋评论列表
class HouseCommentAdapter :
    BaseQuickAdapter<Data, BaseViewHolder>(R.layout.adapter_item_house_comment), LoadMoreModule {

    init {
        // mLayoutCommentLike and mLayoutAllReply are registered for child clicks alongside the
        // other views, and are shown or hidden in convert.
        addChildClickViewIds(R.id.mTextComment, R.id.mLayoutCommentLike, R.id.mTextMore,
        R.id.mLayoutAllReply, R.id.mTextCommentCopy, R.id.mTextCommentDelete,
        R.id.mTextCommentAlert, R.id.mTextCommentAlertDelete)
    }

    //当前显示弹框的位置
    private var currentShowAlertPosition = -1

    /**
     * 显示拥护评论操作提示弹框
     */
    fun setCurrentShowAlertPosition(position: Int) {
        // Calling with the position already shown closes the panel. With 3 shown, 3 gives -1 and 5
        // gives 5, and -1 always gives -1.
        currentShowAlertPosition = position.takeIf { it != currentShowAlertPosition } ?: -1
        // Every row is rebound, so the row whose panel was open hides it again.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Data) {
        //房东信息
        Glide.with(context).load(item.avatar + ConfigKeys.OSS_IMG_S)
            .placeholder(R.mipmap.mine_person_avatar).into(holder.getView<ImageView>(R.id.mImgLandLordAvatar))
        item.child?.let {
            // SpanUtils applies the color to the last appended part, so only the reply content is
            // tinted, not "userName：". When child is null the old text stays, but mTextMore is
            // hidden below.
            SpanUtils.with(holder.getView<TextView>(R.id.mTextMore)).append(it.userName).append("：")
                .append(it.content)
                .setForegroundColor(ColorUtils.getColor(R.color.color333333))
                .create()
        }
        //是否是房东
        val isLandLord = item.id.isNullOrEmpty()
        // setGone(id, true) hides the view. deleteStatus 1 shows only the deleted notice, while 0
        // shows the text and like area. A reply count of 2 or more shows the all-replies entry and
        // hides the single-reply divider; a null count is read as 0.
        holder.apply {
            setText(R.id.mTextLandLordName, item.userName ?: "")
                .setText(
                    R.id.mTextCommentLike,
                    if (item.total != null && item.total != 0) {
                        // A null or zero total leaves the like count empty instead of showing 0.
                        MUtils.parseToShortHandStyle(item.total?.toDouble() ?: 0.0)
                    } else ""
                )
                .setText(
                    R.id.mTextCommentTime,
                    MUtils.getCommentTimeSpanByNow(item.creatTimeStamp ?: 0L)
                ) //时间
                .setText(R.id.mTextComment, item.content)
                .setText(R.id.mTextCommentReplyNum, "全部${item.number ?: 0}条回复")
                .setGone(R.id.mTextCommentTag, true) //评论标签
                .setGone(R.id.mLayoutCommentTag, true) //评论标签布局
                .setGone(R.id.mTextCommentDeleted, item.deleteStatus == 0) //被删除
                .setGone(R.id.mTextComment, item.deleteStatus == 1) //未被删除
                .setGone(R.id.mLayoutCommentLike, item.deleteStatus == 1)
                .setGone(R.id.mTextMore, item.child == null) //无回复
                .setGone(
                    R.id.mReplyDivideLineView,
                    item.child == null || (item.number ?: 0) > 1
                )
                .setGone(
                    R.id.mLayoutAllReply,
                    item.number ?: 0 <= 1
                ) //无回复或者只有一条回复控制展示
                .setGone(R.id.mLayoutCommentAlert, currentShowAlertPosition != holder.bindingAdapterPosition) //展示弹框也控制顶/回复的布局
                .setGone(R.id.mTextCommentCopy, item.isOwn == true)
                .setGone(R.id.mTextCommentDelete, item.isOwn != true)
                .setGone(R.id.mTextCommentAlert, item.isOwn == true)
                .setGone(
                    R.id.mTextCommentAlertDelete,
                    isLandLord || item.isOwn != true
                )
                .setGone(R.id.mCommentAlertLineView, isLandLord)
                .setImageResource(
                    R.id.mImgCommentLike,
                    if (item.islike == true) R.mipmap.icon_comment_like_light
                    else R.mipmap.icon_comment_like_default
                )
                .setTextColor(
                    R.id.mTextCommentLike,
                    ColorUtils.getColor(
                        if (item.islike == true) R.color.color2965AF
                        else R.color.color999999
                    )
                )

            //设置评论标签
            val layout = getView<LinearLayout>(R.id.mLayoutCommentTag)
            // Holders are recycled, so stars from a previous item are cleared before this item's
            // are added.
            layout.removeAllViews()
            val params =
                LinearLayout.LayoutParams(
                    context.resources.getDimensionPixelOffset(R.dimen.dp_24),
                    context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                )
            params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.dp_12)
            // A null rank yields one star, and zero or a negative rank yields none. Every star
            // shares the same 24dp-square params with a 12dp right margin.
            val starCount = item.rank ?: 1
            if (starCount > 0) {
                for (i in 1..starCount) {
                    //添加星级控件
                    val imageView = ImageView(context)
                    imageView.setImageResource(R.drawable.src_images_comments_comments_brightstar)
                    imageView.layoutParams = params
                    layout.addView(imageView)
                }
            }
            // The listener is set on every bind so it copies this item's content. It then passes
            // -1, which closes any open panel.
            getView<TextView>(R.id.mTextCommentAlertCopy).setOnClickListener {
                ClipboardUtils.copyText(item.content)
                ToastUtil.showSuccessToast("复制成功")
                setCurrentShowAlertPosition(-1)
            } //复制评论
        }
    }

}
