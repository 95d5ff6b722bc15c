/*
 * Binds RealTimeVideoBean items into one of three layouts chosen by each item's type: a video
 * player header, or a recommended article with or without a cover image. The constructor registers
 * the type-to-layout mapping and makes the like view a child click target. convert then branches
 * on the holder's view type, reading videoInfoVO for the video row and articleInfoVO for both
 * article rows. getLookNumber formats play, like and read counts the same way for every row.
 */
package com.dorranor.ui.realtime

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.entity.RealTimeVideoBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mx.video.MXVideoStd
import com.mx.video.beans.MXPlaySource

class VideoDetailListAdapter :
    BaseMultiItemQuickAdapter<RealTimeVideoBean, BaseViewHolder>(null) {

    /**
     * These values must match the item type each RealTimeVideoBean reports, since the base adapter
     * inflates the layout registered for that type.
     */
    companion object {
        const val VIDEO_CONTENT_TYPE = 0
        const val RECOMMEND_IMG_TEXT_TYPE = 1
        const val RECOMMEND_TEXT_TYPE = 2
    }

    init {
        addItemType(VIDEO_CONTENT_TYPE, R.layout.adapter_video_detail_content)
        addItemType(RECOMMEND_IMG_TEXT_TYPE, R.layout.adapter_real_time_item_img_text)
        addItemType(RECOMMEND_TEXT_TYPE, R.layout.adapter_real_time_item_text)
        // Taps on the like area go to the child click listener, while this binding only reflects
        // the current isLike state.
        addChildClickViewIds(R.id.ll_like)
    }

    override fun convert(holder: BaseViewHolder, item: RealTimeVideoBean) {
        // Looked up before the type branch, so all three layouts need the author and time views.
        val articleAuthorTv = holder.getView<TextView>(R.id.tv_article_author)
        val articleTimeTv = holder.getView<TextView>(R.id.tv_article_time)

        val itemViewType = holder.itemViewType
        if (itemViewType == VIDEO_CONTENT_TYPE) { //视频播放界面
            val videoTitleTv = holder.getView<TextView>(R.id.tv_video_title)
            videoTitleTv.text = item.videoInfoVO?.videoTitle
            articleAuthorTv.text = item.videoInfoVO?.author
            articleTimeTv.text = item.videoInfoVO?.createTime

            //观看次数和点赞次数
            val lookCountTv = holder.getView<TextView>(R.id.tv_play_count)
            item.videoInfoVO?.let {
                lookCountTv.text = "${getLookNumber(it.readNumber)}播放"
            }
            val likeCountTv = holder.getView<TextView>(R.id.tv_like)
            item.videoInfoVO?.let {
                likeCountTv.text = "点赞${getLookNumber(it.supportNumber)}"
            }

            val videoPl = holder.getView<MXVideoStd>(R.id.video_view)
            // The poster and source are set only when a video link exists. A null link leaves the
            // player as it was on a recycled holder.
            item.videoInfoVO?.videoLink?.let {
                Glide.with(context).load(item.videoInfoVO?.videoTitleImg)
                    .transition(DrawableTransitionOptions().crossFade())
                    .into(videoPl.posterImageView)
                videoPl.setSource(MXPlaySource(Uri.parse(it)))
                // Called right after setSource so the row is left stopped once the new source is
                // attached.
                videoPl.stopPlay()
            }

            val likeLl = holder.getView<LinearLayout>(R.id.ll_like)
            // Comparing with true treats a null videoInfoVO or flag as not liked. The background
            // and the icon use the same test, so they stay in step.
            likeLl.background = if (item.videoInfoVO?.isLike == true) {
                ContextCompat.getDrawable(context, R.drawable.rect_like_bg_shape)
            } else {
                ContextCompat.getDrawable(context, R.drawable.rect_unlike_bg_shape)
            }
            val likeIv = holder.getView<ImageView>(R.id.iv_like_or_not)
            likeIv.setImageResource(if (item.videoInfoVO?.isLike == true) {
                R.drawable.icon_like
            } else R.drawable.icon_unlike)

        } else { //文章阅读界面
            val tvArticleTag = holder.getView<TextView>(R.id.tv_article_tag)
            //设置标签背景颜色和形状
            val shape = GradientDrawable()
            // tagColor must be a string Color.parseColor accepts, such as #RRGGBB, or the call
            // throws. The 4F corner radius is in pixels.
            shape.setColor(Color.parseColor(item.articleInfoVO?.tagColor))
            shape.cornerRadius = 4F
            tvArticleTag.background = shape
            tvArticleTag.text = item.articleInfoVO?.tagF

            val articleTitleTv = holder.getView<TextView>(R.id.tv_article_title)
            // The two-character prefix takes up width at the start of the title while staying
            // invisible.
            val spannableString =
                SpannableStringBuilder("站位${item.articleInfoVO?.articleTitle}").apply {
                    //将 站位 两个字的文字颜色设为透明
                    setSpan(ForegroundColorSpan(0), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            articleTitleTv.text = spannableString

            val abstractTitleTv = holder.getView<TextView>(R.id.tv_abstract_title)
            abstractTitleTv.text = "摘要：${item.articleInfoVO?.articleAbstract}"
            articleAuthorTv.text = item.articleInfoVO?.author
            articleTimeTv.text = item.articleInfoVO?.createTime

            // Only the image-text layout has a cover; the text-only type shares every other
            // binding. RoundedCorners(8) rounds the bitmap corners by 8 pixels.
            if (holder.itemViewType == RECOMMEND_IMG_TEXT_TYPE) {
                val articleImg = holder.getView<ImageView>(R.id.iv_article_cover)
                val options = RequestOptions.bitmapTransform(RoundedCorners(8))
                Glide.with(context).load(item.articleInfoVO?.titleImg)
                    .transition(DrawableTransitionOptions().crossFade())
                    .apply(options)
                    .into(articleImg)
            }

            val lookCountTv = holder.getView<TextView>(R.id.tv_look_count)
            // When articleInfoVO is null the text becomes null, which a TextView shows as empty.
            lookCountTv.text = item.articleInfoVO?.let { getLookNumber(it.readNumber) }
        }
    }

    /**
     * Counts below 10000 are shown as they are, and so are negative numbers. Up to 9999999 the
     * count is shown in units of ten thousand with one decimal, so 12345 gives 1.2w. Anything
     * higher is capped at 999.9w.
     */
    private fun getLookNumber(num: Int): String {
        return if (num < 10000) {
            num.toString()
        } else if (10000 <= num && num < 10000000) {
            //四舍五入，保留一位
            "%.1fw".format(num * 0.0001)
        } else {
            "999.9w"
        }
    }
}
