/*
 * Binds short-video search results into rows: title, publisher name, formatted like count, cover
 * and rounded avatar. Items flagged isOwn also get a review-status overlay and a lock icon.
 * LoadMoreModule lets the adapter page in more results. Any exception during binding is printed,
 * and the rest of that row is left as it was.
 */
package com.dorranor.adapter.video.search

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.MUtils
import com.dorranor.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserVideoSearchVideoAdapter(layoutResId: Int) :
    BaseQuickAdapter<ShortVideo, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ShortVideo) {
        try {
            holder.setText(R.id.mTextTitle, MUtils.NoEmptyString(item.title))
                .setText(R.id.mTextName, MUtils.NoEmptyString(item.publishName))
                .setText(R.id.mTextLikeNum, NumberFormatUtils.liveNumberFormat("${item.likeNumber}"))

            if (item.isOwn == true) {
                // A null status is compared as "", so it matches no case. Status "1" or "3" shows
                // the overlay, only "3" shows its checking image, and the lock needs status "2"
                // together with isVisibleOnly. The background follows "1", "3" or transparent.
                holder.setVisible(R.id.mViewChecking, (item.status ?: "") == "1" || (item.status ?: "") == "3")
                    .setGone(R.id.mImageChecking, (item.status ?: "") != "3")
                    .setText(R.id.mTextChecking, item.statusName ?: "")
                    .setVisible(R.id.mImageLock, item.isVisibleOnly && (item.status ?: "") == "2")
                    .setBackgroundResource(
                        R.id.mViewChecking,
                        if ((item.status ?: "") == "1"){
                            R.drawable.shape_video_checking
                        }else if ((item.status ?: "") == "3"){
                            R.drawable.shape_video_unchecked
                        }else{
                            R.color.transparent
                        }
                    )
            } else {
                // Items not flagged isOwn always hide the overlay and lock. This also clears what
                // a recycled holder showed for an own video.
                holder.setVisible(R.id.mViewChecking, false)
                    .setGone(R.id.mImageLock, true)
            }

            // 设置视频封面
            loadImageCover(item.thumb.orEmpty(), holder.getView(R.id.mImagePic))
            // 设置用户头像
            Glide.with(context)
                .load(item.avatar)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(20f)))
                    .placeholder(R.mipmap.mine_person_avatar))
                .into(holder.getView<ImageView>(R.id.mImagePhoto))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cover requests show the search default background until the image arrives.
     */
    private fun loadImageCover(url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.shape_user_search_video_default_bg))
            .into(imageView)
    }
}
