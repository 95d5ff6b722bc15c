/*
 * Binds topic video tiles: a cover over a default background, and a play count formatted by
 * NumberFormatUtils. A tag appears only when isOffice equals "1". LoadMoreModule enables paging.
 */
package com.dorranor.adapter.video.topic

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TopicVideoAdapter(layoutResId: Int) : BaseQuickAdapter<ShortVideo, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShortVideo) {
        //视频封面
        Glide.with(context).load(item.thumb).apply(RequestOptions().placeholder(R.mipmap.home_content_default_bg))
            .into(holder.getView<ImageView>(R.id.mImageCover))
        // The literal is compared first, so a null isOffice hides the tag instead of throwing.
        holder.setGone(R.id.mTextTag, "1" != item.isOffice)
            .setText(R.id.mTextPlayNum, NumberFormatUtils.numCalculate("${item.playNumber}"))
    }
}
