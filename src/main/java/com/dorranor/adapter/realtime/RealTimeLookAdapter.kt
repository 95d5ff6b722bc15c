/*
 * Binds each LookInfoData row of a real-time list: the title (empty when null), a rank badge
 * chosen by rank, and a hot or new marker chosen by showType.
 */
package com.dorranor.adapter.realtime

import com.dorranor.R
import com.dorranor.entity.LookInfoData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RealTimeLookAdapter(layoutResId: Int) :
    BaseQuickAdapter<LookInfoData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: LookInfoData) {
        holder.setText(R.id.mTvContent, item.articleTitle ?: "")
        // Ranks 1 to 4 get their own badge; any other rank, including 0 or negative values, gets
        // the fifth badge.
        holder.setImageResource(R.id.mIvRank, when (item.rank) {
            1 -> R.mipmap.real_time_rank01
            2 -> R.mipmap.real_time_rank02
            3 -> R.mipmap.real_time_rank03
            4 -> R.mipmap.real_time_rank04
            else -> R.mipmap.real_time_rank05
        })
        holder.setImageResource(R.id.mIvHot, if (item.showType == 1) R.mipmap.real_time_hot else R.mipmap.real_time_new)
    }
}
