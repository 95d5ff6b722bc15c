/*
 * Binds short-video rows for a collection list with load-more and up-fetch support, and keeps one
 * selected video. The like count shown comes first from VideoStatusManager for the video's id,
 * then from the item's likeNumber, then "0". The selection is stored as the ShortVideo object, not
 * as a position. select marks rows that are laid out now, and onViewAttachedToWindow sets the
 * state again for rows scrolled back in by comparing ids.
 */
package com.dorranor.adapter.video.collect

import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoCollectAdapter(layoutResId: Int) :
    BaseQuickAdapter<ShortVideo, BaseViewHolder>(layoutResId), LoadMoreModule, UpFetchModule {
private var selectedVideo :ShortVideo? = null
    override fun convert(holder: BaseViewHolder, item: ShortVideo) {
        // A missing id is looked up as an empty string.
        val praiseCount = VideoStatusManager.getInstance().getPraiseCount((item.id ?: "") ) ?: item.likeNumber ?: "0"
        // A sort of 3 gives "第3集", and a null sort leaves the text empty.
        holder.setText(R.id.mTextVideoNum, if (item.sort != null) "第${item.sort}集" else "")
            .setText(R.id.mTextVideoContent, item.title ?: "")
            .setText(
                R.id.mTextDuration,
                NumberFormatUtils.getDurationTime((item.duration?.toString() ?: ""), true).toString()
            )
            .setText(
                R.id.mTextVideoPlayNum,
                NumberFormatUtils.numCalculate(praiseCount.toString()).toString()
            )
        Glide.with(context).load(item.thumb + ConfigKeys.OSS_IMG_M)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(4f))
                ).placeholder(R.drawable.shape_gray_ee_corners_4dp)).into(holder.getView<ImageView>(R.id.mImageCover))
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.absoluteAdapterPosition
        // This skips holders whose position is -1 or no longer in the data, so getItem is never
        // called out of range.
        if (position >= 0 && position < data.size) {
            holder.itemView.isSelected = getItem(position).id == selectedVideo?.id
        }
    }

    /**
     * getViewByPosition finds only rows that are laid out now; other rows get their state when
     * they attach.
     */
    fun select(position: Int){
        selectedVideo = getItem(position)
        val size = data.size
        for (i in 0 until size) {
            getViewByPosition(i, R.id.container)?.apply {
                isSelected = i == position
            }
        }
    }
    /**
     * This is -1 when nothing is selected or when the selected video is no longer in data, judged
     * by ShortVideo equality.
     */
    val selectedPosition get() = data.indexOf(selectedVideo)
}
