/*
 * Binds a chat list of AIChatGPTMultiData rows, choosing a layout by item type: a date stamp, a
 * greeting, an answer, a question, a suggestion list, a recommended-house list and an empty view.
 * Greeting, question, suggestion and house rows read their text or lists from templateData.outVO,
 * while date and answer rows use showDate and content. Suggestion and house rows fill a nested
 * vertical RecyclerView with a new child adapter on each bind. Suggestion taps go back to the
 * caller through onClickSurmise, while house taps open a detail page through JumpUtils.
 */
package com.dorranor.ui.message

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.AIChatGPTMultiData
import com.dorranor.entity.NewHouseRankData
import com.dorranor.entity.TemplateDetailData
import com.dorranor.entity.TradeHouseRankData
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * onClickSurmise receives the parent row's templateRecordId together with the tapped
 * TemplateDetailData.
 */
class AIChatGPTAdapter(private val onClickSurmise: (templateRecordId: String?, templateDetailData: TemplateDetailData) -> Unit) :
    BaseMultiItemQuickAdapter<AIChatGPTMultiData, BaseViewHolder>(null) {

    init {
        // Type 6 maps to the empty-view layout and has no branch in convert, so those rows are
        // inflated but never bound.
        addItemType(0, R.layout.adapter_item_chat_gpt_date)
        addItemType(1, R.layout.adapter_item_chat_gpt_ai_greeting)
        addItemType(2, R.layout.adapter_item_chat_gpt_ai_conversation)
        addItemType(3, R.layout.adapter_item_chat_gpt_customer_conversation)
        addItemType(4, R.layout.adapter_item_chat_gpt_ai_surmise)
        addItemType(5, R.layout.adapter_item_chat_gpt_recommend_house)
        addItemType(6, R.layout.widget_empty_view)
    }

    override fun convert(holder: BaseViewHolder, item: AIChatGPTMultiData) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.mTextChatDate, MUtils.getFriendlyTimeSpanByNow(item.showDate))
            }

            1 -> {
                var content = ""
                // For estateMating messages the text is the title plus one labelled line per
                // nearby category present; a null outVO leaves content empty. For example, with
                // only transport and school names set, the result has three lines.
                if (item.templateData?.megType == "estateMating") {
                    item.templateData?.outVO?.let { outVO ->
                        val transport = outVO.estateRoundVO["150000"]
                        val school = outVO.estateRoundVO["141200"]
                        val hospital = outVO.estateRoundVO["090000"]
                        val life = outVO.estateRoundVO["070000"]
                        val leisure = outVO.estateRoundVO["080000"]
                        content = StringBuffer().apply {
                            append(outVO.title)
                            transport?.name?.let { append("\n交通：$it") }
                            school?.name?.let { append("\n学校：$it") }
                            hospital?.name?.let { append("\n医疗：$it") }
                            life?.name?.let { append("\n生活：$it") }
                            leisure?.name?.let { append("\n休闲：$it") }
                        }.toString()
                    }
                } else {
                    // Other message types show outVO.message, or an empty string when any part of
                    // that chain is null.
                    item.templateData?.outVO?.message?.let { content = it }
                }
                holder.setText(R.id.mTextChatContent, content)
            }

            2 -> {
                // Null or empty content hides the answer text and shows the waiting layout, so the
                // same row serves as a placeholder until its content is filled.
                holder.setGone(R.id.mTextChatAnswer, item.content.isNullOrEmpty())
                    .setGone(R.id.mLayoutAIChatAnswerWait, !item.content.isNullOrEmpty())
                    .setText(R.id.mTextChatAnswer, item.content)
                // The GIF is loaded on every bind, even when its layout is hidden.
                Glide.with(context).asGif().load(R.mipmap.gif_ai_chat_answer_wait).into(holder.getView<ImageView>(R.id.mImgAnswerWaitGif))
            }

            3 -> {
                // A row with templateData shows outVO.message even if that is null, and falls back
                // to content only when templateData itself is null.
                val content = if (item.templateData != null) {
                    item.templateData?.outVO?.message
                } else {
                    item.content
                }
                holder.setText(R.id.mTextChatQuestion, content)
            }

            4 -> {
                val recyclerView = holder.getView<RecyclerView>(R.id.mSurmiseRecyclerview)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // A new adapter is built on every bind, so the click listener captures the item
                // currently bound to this holder.
                val surmiseAdapter = AIChatSurmiseAdapter().apply {
                    setOnItemClickListener { adapter, _, position ->
                        onClickSurmise(item.templateData?.outVO?.templateRecordId, adapter.getItem(position) as TemplateDetailData)
                    }
                    item.templateData?.outVO?.templateDetailList?.let { setList(it) }
                }
                recyclerView.adapter = surmiseAdapter
            }

            5 -> {
                holder.setText(R.id.mTextChatRecommendTitle, item.templateData?.outVO?.title ?: "")

                val recyclerView = holder.getView<RecyclerView>(R.id.mHouseRecyclerview)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // Only tradeHouse and newHouse set an adapter here; any other megType sets no
                // adapter on this bind.
                if (item.templateData?.megType == "tradeHouse") {
                    val houseAdapter = AIChatTradeHouseAdapter().apply {
                        // The clicked item is cast to TradeHouseRankData, the type of the list set
                        // just below.
                        setOnItemClickListener { adapter, _, position ->
                            JumpUtils.jumpToPreOwnedHouseDetail((adapter.getItem(position) as TradeHouseRankData).houseId)
                        }
                        item.templateData?.outVO?.tradeRankListDataVOList?.let { setList(it) }
                    }
                    recyclerView.adapter = houseAdapter
                } else if (item.templateData?.megType == "newHouse") {
                    val houseAdapter = AIChatNewHouseAdapter().apply {
                        setOnItemClickListener { adapter, _, position ->
                            JumpUtils.jumpToNewHouseDetail((adapter.getItem(position) as NewHouseRankData).houseId)
                        }
                        item.templateData?.outVO?.newHouseRankListList?.let { setList(it) }
                    }
                    recyclerView.adapter = houseAdapter
                }
            }
        }
    }
}
