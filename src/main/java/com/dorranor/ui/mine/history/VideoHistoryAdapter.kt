/*
 * Binds each browsed short video to a history row: cover image, title, like count, publisher name
 * and avatar. Images load through Glide. The cover has only its top corners rounded, while the
 * avatar is center-cropped with all corners rounded. Text goes through MUtils helpers for defaults
 * and number formatting. LoadMoreModule adds the library's load-more support to this adapter.
 */
package com.dorranor.ui.mine.history

import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.MUtils
import com.dorranor.utils.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoHistoryAdapter :
    BaseQuickAdapter<ShortVideo, BaseViewHolder>(R.layout.adapter_item_video_history),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShortVideo) {
        loadImageCover(item.thumb ?: "", holder.getView(R.id.mImagePic))
        holder
            .setText(R.id.mTextContent, MUtils.NoEmptyString(item.title))
            .setText(R.id.mTextLikeNum, MUtils.parseToWanForm((item.likeNumber ?: 0).toDouble()))
            .setText(R.id.mTextName, MUtils.NoEmptyString(item.publishName))
        // The avatar is center-cropped before its corners are rounded by 20 dp, and the
        // placeholder shows while it loads.
        Glide.with(context)
            .load(item.avatar)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(SizeUtils.dp2px(20F))
                    )
                    .placeholder(R.mipmap.mine_person_avatar)
            )
            .into(holder.getView(R.id.mImagePhoto))
    }


    /**
     * Center-crops the cover, then rounds only its top-left and top-right corners by 4 dp, leaving
     * the bottom corners square. Only a non-empty URL gets ConfigKeys.OSS_IMG_M appended. The same
     * default image serves as both placeholder and error image.
     */
    private fun loadImageCover(url: String, iv: ImageView) {
        val roundedCornersTransformation1 = RoundedCornersTransformation(
            SizeUtils.dp2px(4F), 0, RoundedCornersTransformation.CornerType.TOP_LEFT
        )
        val roundedCornersTransformation2 = RoundedCornersTransformation(
            SizeUtils.dp2px(4F), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT
        )
        val trans: MultiTransformation<Bitmap> = MultiTransformation(
            CenterCrop(),
            roundedCornersTransformation1,
            roundedCornersTransformation2
        )
        Glide.with(context)
            .load(if (url.isNullOrEmpty()) "" else url + ConfigKeys.OSS_IMG_M)
            .apply(
                RequestOptions
                    .bitmapTransform(trans)
                    .placeholder(R.mipmap.home_recommend_video_default)
                    .error(R.mipmap.home_recommend_video_default)
            )
            .into(iv)
    }
}
