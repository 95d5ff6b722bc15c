/*
 * Binds short videos to cards with a cover, title, publisher avatar and name, and a play count,
 * and LoadMoreModule handles paging. The cover request options are built once and shared by every
 * card.
 */
package com.dorranor.adapter.video

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.MUtils
import com.dorranor.utils.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoCardAdapter(data:MutableList<ShortVideo>)
    : BaseQuickAdapter<ShortVideo, BaseViewHolder>(R.layout.item_video_card, data), LoadMoreModule {

    /**
     * Set on the first bind and then reused, because it reads context resources that are only used
     * inside convert.
     */
    private lateinit var option: RequestOptions

    override fun convert(helper: BaseViewHolder, item: ShortVideo) {
        if (!this::option.isInitialized) {
            // Center-crops the cover and then applies RoundedCornersTransformation with a dp_16
            // radius, 0 and CornerType.TOP. A colour placeholder shows while the image loads.
            option = RequestOptions().let {
                it.transform(CenterCrop()
                    , RoundedCornersTransformation(context.resources.getDimensionPixelSize(R.dimen.dp_16), 0, RoundedCornersTransformation.CornerType.TOP))
                    .placeholder(R.color.colorEEEEEE)
            }
        }

        Glide.with(context)
            .load(item.thumb)
            .apply(option)
            .into(helper.getView<ImageView>(R.id.iv_card_cover))

        helper.getView<AppCompatTextView>(R.id.tv_title).text = item.title?:""

        // The avatar falls back to the default person image and is center-cropped.
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.mipmap.mine_person_avatar)
            .centerCrop()
            .into(helper.getView<ImageView>(R.id.iv_avatar))

        helper.getView<AppCompatTextView>(R.id.tv_name).text = item.publishName?:""
        // The count text is cleared, then set only when playNumber is non-null, through the view_counts string.
        helper.getView<AppCompatTextView>(R.id.tv_view_counts).text = ""
        // The count is converted to a Double and shortened by MUtils.parseToShortHandStyle before
        // it is formatted.
        item.playNumber?.run {
            helper.getView<AppCompatTextView>(R.id.tv_view_counts).text = context.resources.getString(
                R.string.view_counts, MUtils.parseToShortHandStyle(this.toDouble())
            )
        }

    }
}
