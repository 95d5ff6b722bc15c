/*
 * Binds short-video rows sized to a third of the screen, each with a rounded cover thumbnail, the
 * publisher's avatar and the publisher's name.
 */
package com.dorranor.adapter.house.detail

import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseVideoInterpretationAdapter(data: MutableList<ShortVideo>? = null) :
    BaseQuickAdapter<ShortVideo, BaseViewHolder>(R.layout.item_video_interpretation, data) {

    override fun convert(holder: BaseViewHolder, item: ShortVideo) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        // Three columns share the screen width after four dp_24 gaps; at 1080 px with dp_24 of 24
        // px, (1080 − 96) / 3 = 328 px.
        val itemWidth =
            (ScreenUtils.getScreenWidth() - itemView.context.resources.getDimensionPixelSize(R.dimen.dp_24) * 4) / 3
        layoutParams.width = itemWidth
        itemView.layoutParams = layoutParams

        val vidioUrl = item.thumb
        // The cover is centre-cropped first, then rounded by dp_16 on all corners with no margin.
        // The cover and title view ids come from another module's R class.
        Glide.with(context).load(vidioUrl).apply(
            RequestOptions().transform(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelSize(R.dimen.dp_16),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        ).into(holder.getView<ImageView>(com.tencent.qcloud.xiaoshipin.R.id.iv_video_cover))

        Glide.with(context).load(item.avatar)
            .placeholder(R.mipmap.mine_person_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))


        holder.setText(com.tencent.qcloud.xiaoshipin.R.id.tv_title, item.publishName)
    }
}
