/*
 * Binds each HouseDescArr entry as a label and value row, with the title followed by a full-width
 * colon and the content beside it.
 */
package com.dorranor.adapter.house.detail

import com.dorranor.R
import com.dorranor.entity.house.HouseDescArr
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述：租赁房源基本信息
 */
class RentBaseInfoAdapter(layoutResId: Int) :
    BaseQuickAdapter<HouseDescArr, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HouseDescArr) {
        // A null title or content becomes empty text, so an entry with no title still shows the
        // colon on its own.
        holder.setText(R.id.mTextName, (item.title ?: "") + "：")
            .setText(R.id.mTextDesc, item.content ?: "")
    }
}
