package com.dorranor.adapter.video.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorranor.R

/** The user's video search history: one keyword a row, with its delete button (mIvHistoryDel). */
class UserVideoSearchHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.mTvHistoryContent, item)
    }
}
