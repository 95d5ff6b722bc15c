/*
 * Binds suggested chat questions into rows, each showing its message text beside a position-based
 * icon, and hides the divider under the last row.
 */
package com.dorranor.ui.message

import com.dorranor.R
import com.dorranor.entity.TemplateDetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AIChatSurmiseAdapter: BaseQuickAdapter<TemplateDetailData, BaseViewHolder>(R.layout.adapter_item_ai_chat_surmise){
    override fun convert(holder: BaseViewHolder, item: TemplateDetailData) {
        holder.setImageResource(R.id.mImgSurmiseQuestion,getPositionToRankResId(holder.bindingAdapterPosition))
            .setText(R.id.mTextSurmiseQuestion,item.templateMessage)
            .setGone(R.id.mViewSurmiseDivide,holder.bindingAdapterPosition==(itemCount-1))
    }

    /**
     * Positions 0 to 3 each map to an icon, and any later position reuses the fourth icon.
     */
    private fun getPositionToRankResId(position: Int):Int{
        return when(position){
            0 -> R.mipmap.ai_chat_surmise_question1
            1 -> R.mipmap.ai_chat_surmise_question2
            2 -> R.mipmap.ai_chat_surmise_question3
            3 -> R.mipmap.ai_chat_surmise_question4
            else -> R.mipmap.ai_chat_surmise_question4
        }
    }
}
