/*
 * Binds ConsultData rows into a layout chosen by the caller, which must contain mTextQuestion. A
 * null question sets empty text, so a recycled row keeps no old question.
 */
package com.dorranor.adapter.house.detail

import com.dorranor.R
import com.dorranor.entity.house.ConsultData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/*
* 房源问答
* */
class HouseDetailConsultationAdapter(layoutResId: Int) :
    BaseQuickAdapter<ConsultData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ConsultData) {
        holder.setText(R.id.mTextQuestion, item.question ?: "")
    }

}
