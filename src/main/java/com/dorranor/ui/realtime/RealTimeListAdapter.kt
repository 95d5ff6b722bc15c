/*
 * Binds a list of RealTimeBean rows in a multi-type RecyclerView adapter that also has a load-more
 * module. Each view type is tied to a layout in init, and convert fills the row according to
 * holder.itemViewType. Topic rows read topicPKTopBean and return early. Image-text, video and
 * special rows load a cover through loadImageCover, which center-crops the image and rounds only
 * its top corners. Every row except special and no-more rows then gets a title, an author and a
 * read count, and the count is shortened by getLookNumber.
 */
package com.dorranor.ui.realtime

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.entity.RealTimeBean
import com.dorranor.entity.RealTimeItemBean
import com.dorranor.utils.MUtils
import com.dorranor.utils.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The adapter starts with null data, so items must be supplied later through the base adapter.
 */
class RealTimeListAdapter : BaseMultiItemQuickAdapter<RealTimeBean, BaseViewHolder>(null), LoadMoreModule {
    companion object {
        const val IMAGE_TEXT_TYPE = 0    //图文
        const val TEXT_TYPE = 1          //文字
        const val VIDEO_TYPE = 2             //视频
        const val SPECIAL_TYPE = 3         //专题
        const val NO_MORE_TYPE = 4         //暂无更多数据
        const val TOPIC_TYPE = 5         //话题
    }

    /**
     * IMAGE_TEXT_TYPE and TEXT_TYPE use the same layout. In convert, the only difference is that
     * text rows skip the cover load.
     */
    init {
        addItemType(IMAGE_TEXT_TYPE, R.layout.item_real_time_text_img)
        addItemType(TEXT_TYPE, R.layout.item_real_time_text_img)
        addItemType(VIDEO_TYPE, R.layout.item_real_time_video)
        addItemType(SPECIAL_TYPE, R.layout.adapter_real_time_item_special)
        addItemType(NO_MORE_TYPE, R.layout.adapter_item_no_more)
        addItemType(TOPIC_TYPE, R.layout.item_real_time_topic)
    }

    override fun convert(holder: BaseViewHolder, item: RealTimeBean) {
        val itemBean: RealTimeItemBean? = item.itemBean
        // Topic rows use none of the shared views. If topicPKTopBean is null, the row's views are
        // left as they are. The participant count is shortened by MUtils.parseToWanForm and then a
        // suffix is appended.
        if (holder.itemViewType == TOPIC_TYPE) {
            item.topicPKTopBean?.let {
                holder.setText(R.id.mTextTopicTitle, it.topicContent)
                    .setText(R.id.mTextTopicJoinNumber, MUtils.parseToWanForm(it.topicPkCustomerCount.toDouble()) + "人参与")
                    .setText(R.id.mTextTopicRedStandPoint, it.redViewpoint)
                    .setText(R.id.mTextTopicBlueStandPoint, it.blueViewpoint)
            }
            return
        }
        if (holder.itemViewType == IMAGE_TEXT_TYPE) {
            val ivCover = holder.getView<ImageView>(R.id.mIvCover)
            // A missing URL becomes an empty string, so loadImageCover always receives a non-null
            // String.
            val coverImg = itemBean?.articleInfoVO?.titleImg ?: ""
            loadImageCover(coverImg, ivCover, R.mipmap.real_time_img_default)
        }
        if (holder.itemViewType == VIDEO_TYPE) {
            val ivCover = holder.getView<ImageView>(R.id.mIvVideoCover)
            val coverImg = itemBean?.videoInfoVO?.videoTitleImg ?: ""
            // Video and special covers use a grey shape with rounded top corners as the
            // placeholder, while image-text covers use a mipmap image.
            loadImageCover(coverImg, ivCover, R.drawable.shape_eeeeee_top_radius16)
        }
        if (holder.itemViewType == SPECIAL_TYPE) {
            val ivCover = holder.getView<ImageView>(R.id.iv_special_cover)
            val coverImg = itemBean?.subjectInfoVO?.subjectBannerUrl ?: ""
            loadImageCover(coverImg, ivCover, R.drawable.shape_eeeeee_top_radius16)
        }

        // Special rows get only their banner and the no-more row nothing. All other types share
        // the title, author and read-count views.
        if (holder.itemViewType != SPECIAL_TYPE && holder.itemViewType != NO_MORE_TYPE) {
            val tv_title = holder.getView<TextView>(R.id.mTvTitle)
            // A video title is set as plain text. Image-text and text rows get a colored tag, with
            // the title placed beside it.
            if (holder.itemViewType == VIDEO_TYPE) {
                tv_title.text = itemBean?.videoInfoVO?.videoTitle
            } else {
                val tvTag = holder.getView<TextView>(R.id.mTvTag)
                val drawable = GradientDrawable()
                // tagColor has to be in a format that Color.parseColor accepts, such as "#RRGGBB".
                // When it is null, the drawable is left without a fill color.
                itemBean?.articleInfoVO?.tagColor?.let { drawable.setColor(Color.parseColor(it)) }
                // cornerRadius is measured in pixels, not dp.
                drawable.cornerRadius = 5F
                tvTag.background = drawable
                tvTag.text = itemBean?.articleInfoVO?.tagF
                // the first two characters are transparent placeholders leaving room for the tag
                val fullText = "站位${itemBean?.articleInfoVO?.articleTitle}"
                val spannableStringBuilder = SpannableStringBuilder(fullText)
                // The span covers indices 0 to 2, which are exactly the two placeholder
                // characters, so the tag's space stays empty while the article title keeps its
                // color.
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(Color.TRANSPARENT),
                    0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tv_title.text = spannableStringBuilder
            }
            val authorName = holder.getView<TextView>(R.id.mTvName)
            if (holder.itemViewType == VIDEO_TYPE) {
                authorName.text = itemBean?.videoInfoVO?.author
            } else {
                authorName.text = itemBean?.articleInfoVO?.author
            }
            // If readNumber is null, the text is set to null and the TextView shows nothing.
            holder.getView<TextView>(R.id.mTvReviewNum).text = itemBean?.readNumber?.getLookNumber()

        }
    }

    /**
     * CenterCrop runs first, so the 8dp top-corner rounding, with a margin of 0, is applied to the
     * cropped bitmap. The same image is used as both the placeholder and the error image.
     */
    private fun loadImageCover(url: String, imageView: ImageView, defaultImg: Int) {
        val transformation =
            RoundedCornersTransformation(SizeUtils.dp2px(8F), 0, RoundedCornersTransformation.CornerType.TOP)
        val transformations: Transformation<Bitmap> = MultiTransformation(CenterCrop(), transformation)
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(transformations).placeholder(defaultImg).error(defaultImg))
            .into(imageView)
    }

    /**
     * Counts below 10000, including negative ones, are shown in full, so 9876 gives "9876". For
     * counts up to 9999999, the value is multiplied by 0.0001 and printed with one decimal and a
     * "w" suffix, so 12345 gives 1.2345 and then "1.2w". minOf caps the value at 999.9, so 9999999
     * gives "999.9w" and not a rounded "1000.0w". Counts of 10000000 and above fall to the fixed
     * "999.9w".
     */
    private fun Int.getLookNumber(): String {
        return when {
            this < 10000 -> {
                this.toString()
            }
            this in 10000..9999999 -> {
                String.format("%.1fw", minOf(this * 0.0001, 999.9))
            }
            else -> {
                "999.9w"
            }
        }
    }
}
