/*
 * Supplies the load-more footer views for video lists from a single layout, returning one child
 * view per loading state. The flag passed at construction picks the list type and only changes the
 * end-of-list text.
 */
package com.dorranor.adapter.video.module

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.dorranor.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoLoadMoreView(private val flag: Int?) : BaseLoadMoreView() {

    /**
     * Values for the constructor flag that identify which video list the footer belongs to.
     */
    companion object {
        const val FLAG_LOCALE_VIDEOS = 0
        const val FLAG_RECOMMEND_VIDEOS = 1 //1表示推荐视频列表
        const val FLAG_ATTENTION_VIDEOS = 2 //2表示关注视频列表
        const val FLAG_HERS_VIDEOS = 3   //3表示该用户视频列表
    }

    //根试图
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.load_more_layout_video_list)
    }

    //加载中
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.tv_loading)
    }

    //加载失败
    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.tv_load_failed)
    }

    //加载完成
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.tv_load_videos_complete)
    }

    //加载最后
    override fun getLoadEndView(holder: BaseViewHolder): View {
        // Only FLAG_HERS_VIDEOS replaces the end text; a null flag or any other value leaves the
        // text the layout defines.
        val view = holder.getView<AppCompatTextView>(R.id.tv_load_videos_end)
        if (flag != null) {
            if (flag == FLAG_HERS_VIDEOS) {
                view.text = holder.itemView.context.resources.getString(R.string.load_hers_videos_end)
            }
        }
        return view
    }
}
