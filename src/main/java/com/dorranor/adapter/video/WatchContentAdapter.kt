/*
 * Binds two kinds of list rows, watched-video cards and live-stream cards, in one multi-type
 * adapter with load-more support. Each type is registered with its own layout in init, and convert
 * picks a branch from the holder's view type. It then checks the item's real class before binding,
 * so a mismatched entity leaves the row unbound. Video rows show a thumbnail, up to two
 * width-capped tags and shorthand like and play counts. Live rows show one tab tag, the host
 * avatar and name, a heat value, and live or playback markers chosen from isLive.
 */
package com.dorranor.adapter.video

import android.graphics.Paint
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.Live
import com.dorranor.data.model.WatchContent
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WatchContentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(),
    LoadMoreModule {
    /**
     * Built lazily on the first video row because it needs the context's resources; later binds
     * reuse it to measure the tag width.
     */
    private lateinit var mPaint: Paint

    init {
        addItemType(WATCHING_VIDEOS, R.layout.item_watch_content)
        addItemType(LIVE, R.layout.item_live)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            WATCHING_VIDEOS -> {
                // An item that is not a WatchContent leaves this row unbound.
                if (item !is WatchContent) {
                    return
                }
                // ConfigKeys.OSS_IMG_M is appended to the thumbnail URL, and the gray placeholder
                // shows until the image loads.
                Glide.with(context).load(item.thumb + ConfigKeys.OSS_IMG_M)
                    .placeholder(R.mipmap.home_recommend_video_gray_default)
                    .into(holder.getView<ImageView>(R.id.image))
                holder.getView<AppCompatTextView>(R.id.title).text = item.title
                val tvTag1: AppCompatTextView = holder.getView(R.id.tv_tag_1)
                val tvTag2: AppCompatTextView = holder.getView(R.id.tv_tag_2)
                if (!::mPaint.isInitialized) {
                    mPaint =
                        Paint().apply { textSize = context.resources.getDimension(R.dimen.sp_20) }
                }
                // Each tag is limited to the width of five characters plus padding
                val tagItemMaxWidth = mPaint.measureText("一一一一一").toInt() +
                        context.resources.getDimensionPixelSize(R.dimen.dp_8)
                // Both tag views get the same cap, so neither tag can grow wider than five sp_20
                // characters plus dp_8.
                tvTag1.maxWidth = tagItemMaxWidth
                tvTag2.maxWidth = tagItemMaxWidth
                // Drop tags that are not strings
                val tags = item.tags?.apply {
                    // The removal goes through item.tags' own iterator, so the model's list itself
                    // keeps only strings after the first bind.
                    val itr = iterator()
                    while (itr.hasNext()) {
                        if (itr.next() !is String) (itr as MutableIterator<Any>).remove()
                    }
                }
                // Filtering makes the String cast hold. For example, tags ["a", 3, "b"] become
                // ["a", "b"] and both tags show, while a null or empty list hides both.
                tvTag1.visibility = if (!tags.isNullOrEmpty()) {
                    tvTag1.text = tags[0] as String
                    View.VISIBLE
                } else View.GONE
                tvTag2.visibility = if (tags != null && tags.size >= 2) {
                    tvTag2.text = tags[1] as String
                    View.VISIBLE
                } else View.GONE
                // A null count is shown as 0 after shorthand formatting.
                holder.getView<AppCompatTextView>(R.id.tv_like).text =
                    MUtils.parseToShortHandStyle(item.likeNumber?.toDouble() ?: 0.0)
                holder.getView<AppCompatTextView>(R.id.tv_play_count).text =
                    MUtils.parseToShortHandStyle(item.playNumber?.toDouble() ?: 0.0)
            }
            LIVE -> {
                if (item !is Live) return
                Glide.with(context).load(item.cover + ConfigKeys.OSS_IMG_M)
                    .placeholder(R.mipmap.home_recommend_video_gray_default)
                    .into(holder.getView<ImageView>(R.id.cover))
                holder.getView<AppCompatTextView>(R.id.title).text = item.title
                val tvTag1: AppCompatTextView = holder.getView(R.id.tv_tag_1)
                val tvTag2: AppCompatTextView = holder.getView(R.id.tv_tag_2)
                val tvTag3: AppCompatTextView = holder.getView(R.id.tv_tag_3)
                // With no tab, all three tags are hidden. Otherwise only the first tag shows the
                // tab text, and tags two and three always stay hidden.
                if (item.tab == null) {
                    tvTag1.isVisible = false
                    tvTag2.isVisible = false
                    tvTag3.isVisible = false
                }
                item.tab?.run {
                    tvTag1.isVisible = true
                    tvTag2.isVisible = false
                    tvTag3.isVisible = false
                    tvTag1.text = this
                }
                Glide.with(context).load(item.avatar)
                    .placeholder(R.mipmap.mine_person_avatar)
                    .into(holder.getView<ImageView>(R.id.avatar))
                holder.getView<AppCompatTextView>(R.id.name).text = item.liveName.orEmpty()
                // isLive 1 shows the heat label and 2 shows the playback marker; any other value
                // hides both.
                holder.getView<LinearLayoutCompat>(R.id.ll_heat_label).isVisible =
                    item.isLive == 1
                holder.getView<AppCompatTextView>(R.id.tv_playback).isVisible =
                    item.isLive == 2
                // A null hotNo is formatted as 0 before it is put into the heat_value string.
                holder.getView<AppCompatTextView>(R.id.tv_heat_value).text =
                    context.getString(R.string.heat_value, MUtils.parseToWanForm((item.hotNo ?: 0).toDouble()))
            }
        }
    }

    companion object {
        /**
         * These are the keys given to addItemType, so an entity's item type must equal one of them
         * to get a layout.
         */
        const val WATCHING_VIDEOS = 1
        const val LIVE = 2
    }
}
