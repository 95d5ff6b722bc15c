/*
 * Binds each TopicPKBean into a card showing a two-sided debate topic, its participant count, its
 * end status, up to three participant avatars and, once results are shown, a red/blue percentage
 * bar. convert first works out visibility flags and the two percentages from the red and blue
 * counts. It then applies texts and visibilities through chained holder calls, sizes the two bar
 * segments from those percentages, and finally loads the avatars. The font and the screen-derived
 * sizes are cached in fields on the first bind and reused by every later bind. The two approval
 * views are registered as child click targets, and LoadMoreModule adds paging support.
 */
package com.dorranor.ui.realtime

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.TopicPKBean
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.roundToInt

class TopicPKListAdapter :
    BaseQuickAdapter<TopicPKBean, BaseViewHolder>(R.layout.adapter_item_topic_view), LoadMoreModule {
    /**
     * Loaded from assets once, on the first bind, and applied to both percentage labels on every
     * bind.
     */
    private lateinit var bebasFont: Typeface

    /**
     * Pixel width shared by the two bar segments: the screen width minus the dp_192 dimension, set
     * on the first bind together with proportionHeight.
     */
    private var proportionTotalWidth = 0
    /**
     * Extra pixels added to each bar segment's width on top of its share of proportionTotalWidth,
     * taken from the dp_72 dimension.
     */
    private var proportionHeight = 0

    init {
        // Taps on the red and blue approval views are delivered to the adapter's child click
        // listener rather than as item clicks.
        addChildClickViewIds(R.id.mTextTopicApprovalRed, R.id.mTextTopicApprovalBlue)
    }

    override fun convert(holder: BaseViewHolder, item: TopicPKBean) {
        // Guarded by isInitialized so the asset font and the dimensions are read only once per
        // adapter instance.
        if (!this::bebasFont.isInitialized) {
            bebasFont = Typeface.createFromAsset(context.assets, "fonts/BebasKai.ttf")
            proportionTotalWidth =
                ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelOffset(R.dimen.dp_192)
            proportionHeight = context.resources.getDimensionPixelOffset(R.dimen.dp_72)
        }
        // A topicStatus of "1" means the topic is still running, and any other value counts as
        // ended. For a running topic, endDate 0 reads "ending soon" and endDate 3 reads "3 days
        // left", while an ended topic reads "topic has ended".
        val isTopicEnd = item.topicStatus == "1"
        val isPKEnd = item.status == 1
        val endDateStr =
            if (isTopicEnd) if (item.endDate == 0) "话题即将结束" else "还有${item.endDate}天结束"
            else "话题已经结束"
        // Results are shown once the topic has ended or the item's status is 1. While they are
        // shown, the approval views and the PK image are hidden and the proportion layout appears.
        val isProportionShow = !isTopicEnd || isPKEnd
        val isStandPointMiddleShow = !isTopicEnd
        // isRedCountCompare is true when the counts differ and isBlueCountCompare when they are
        // equal, so exactly one of them holds.
        val isRedCountCompare = item.redCount != item.blueCount
        val isBlueCountCompare = item.redCount == item.blueCount
        var redProportionPercent: Int
        var blueProportionPercent: Int
        var isRedProportionShow = isProportionShow
        var isBlueProportionShow = isProportionShow
        // A side with zero votes is hidden only when the counts differ. With both counts at 0 they
        // are equal, so each side still shows 50%.
        if (isRedCountCompare && item.redCount == 0) isRedProportionShow = false
        if (isRedCountCompare && item.blueCount == 0) isBlueProportionShow = false
        // Red is its share of topicPkCustomerCount, rounded to a whole percent; for example, 1 of
        // 3 gives 33. Equal counts force 50.
        redProportionPercent = when {
            isRedProportionShow.not() -> 0
            isBlueCountCompare -> 50
            else -> (item.redCount.toFloat() / item.topicPkCustomerCount.toFloat() * 100).roundToInt()
        }
        // A small share can round to 0, for example 1 of 300, and the red side is then hidden too.
        if (redProportionPercent == 0) isRedProportionShow = false
        // Blue is the remainder, so the two add up to 100 when both show: red 33 gives blue 67.
        // When red is hidden at 0, blue becomes 100.
        blueProportionPercent = when {
            isBlueProportionShow.not() -> 0
            isBlueCountCompare -> 50
            else -> 100 - redProportionPercent
        }
        if (blueProportionPercent == 0) isBlueProportionShow = false

        // setGone(id, true) hides a view and false shows it, which is why some flags are negated.
        // The bar image appears only when both sides are visible.
        holder
            .setText(R.id.mTextTopicTitle, item.topicContent)
            .setText(R.id.mTextTopicRedStandPointName, item.redViewpoint)
            .setText(R.id.mTextTopicRedStandPoint, item.redViewpointDetail)
            .setText(R.id.mTextTopicBlueStandPointName, item.blueViewpoint)
            .setText(R.id.mTextTopicBlueStandPoint, item.blueViewpointDetail)
            .setText(
                R.id.mTextTopicJoinNumber,
                "${MUtils.parseToWanForm(item.topicPkCustomerCount.toDouble())}人参与话题"
            )
            .setText(R.id.mTextTopicEndStatus, endDateStr)
            .setGone(R.id.mImgTopicStatusEnd, isTopicEnd)
            .setGone(R.id.mTextTopicSupportRed, item.supportRed == 0)
            .setGone(R.id.mTextTopicSupportBlue, item.supportBlue == 0)
            .setGone(R.id.mImgTopicStandpointPK, isProportionShow)
            .setGone(R.id.mImgTopicStandpointMiddle, isStandPointMiddleShow)
            .setGone(R.id.mTextTopicApprovalRed, isProportionShow)
            .setGone(R.id.mTextTopicApprovalBlue, isProportionShow)
            .setGone(R.id.mLayoutTopicProportion, isProportionShow.not())
            .setGone(R.id.mImgTopicRedProportion, isRedProportionShow.not())
            .setGone(R.id.mTextTopicRedProportion, isRedProportionShow.not())
            .setGone(R.id.mImgTopicBlueProportion, isBlueProportionShow.not())
            .setGone(R.id.mTextTopicBlueProportion, isBlueProportionShow.not())
            .setGone(
                R.id.mImgTopicProportionBar,
                isRedProportionShow.not() || isBlueProportionShow.not()
            )

        holder.setTextColorRes(
            R.id.mTextTopicEndStatus,
            if (isTopicEnd) R.color.color999999 else R.color.colorCCCCCC
        )


        holder.getView<TextView>(R.id.mTextTopicRedProportion)
            .typeface = bebasFont
        holder.getView<TextView>(R.id.mTextTopicBlueProportion)
            .typeface = bebasFont

        // Both widths start at 0. The red block uses blueProportionWidth as the width it gives the
        // red view, and the blue block recomputes it from redProportionWidth.
        var redProportionWidth = 0
        var blueProportionWidth = 0

        if (isRedProportionShow) {
            holder.setText(R.id.mTextTopicRedProportion, "${redProportionPercent}%")
            val redProportionView = holder.getView<View>(R.id.mImgTopicRedProportion)
            blueProportionWidth = 0
            // Pixel widths are set only when the counts differ and both sides show. Otherwise the
            // width stays 0, which ConstraintLayout treats as match-constraint, leaving the size
            // to the layout. Example: with a 600 px total, red at 75% and 72 px height, red is 450
            // and the red view gets 522.
            if (isRedCountCompare && isBlueProportionShow) {
                redProportionWidth = (proportionTotalWidth * redProportionPercent * 0.01).roundToInt()
                blueProportionWidth = proportionHeight + redProportionWidth
            }
            val layoutParams = redProportionView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = blueProportionWidth
            redProportionView.layoutParams = layoutParams
        }

        if (isBlueProportionShow) {
            holder.setText(R.id.mTextTopicBlueProportion, "${blueProportionPercent}%")
            val blueProportionView = holder.getView<View>(R.id.mImgTopicBlueProportion)
            // Blue gets the rest of the total plus proportionHeight: 600 - 450 + 72 = 222 px in
            // the same example.
            if (isRedCountCompare&&isRedProportionShow) {
                blueProportionWidth = proportionTotalWidth - redProportionWidth + proportionHeight
            } else blueProportionWidth=0
            val layoutParams = blueProportionView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = blueProportionWidth
            blueProportionView.layoutParams = layoutParams
        }


        // Only the first three URLs are shown. Slots fill from avatar 1 upward, unused slots are
        // hidden, and an empty list hides all three.
        if (item.topCustomerImagerList.size >= 3) {
            holder.setGone(R.id.mImgTopicCustomerAvatar3, false)
            holder.setGone(R.id.mImgTopicCustomerAvatar2, false)
            holder.setGone(R.id.mImgTopicCustomerAvatar1, false)
            loadImageAvatar(
                item.topCustomerImagerList[0],
                holder.getView(R.id.mImgTopicCustomerAvatar1)
            )
            loadImageAvatar(
                item.topCustomerImagerList[1],
                holder.getView(R.id.mImgTopicCustomerAvatar2)
            )
            loadImageAvatar(
                item.topCustomerImagerList[2],
                holder.getView(R.id.mImgTopicCustomerAvatar3)
            )
        } else if (item.topCustomerImagerList.size == 2) {
            holder.setGone(R.id.mImgTopicCustomerAvatar3, true)
            holder.setGone(R.id.mImgTopicCustomerAvatar2, false)
            holder.setGone(R.id.mImgTopicCustomerAvatar1, false)
            loadImageAvatar(
                item.topCustomerImagerList[0],
                holder.getView(R.id.mImgTopicCustomerAvatar1)
            )
            loadImageAvatar(
                item.topCustomerImagerList[1],
                holder.getView(R.id.mImgTopicCustomerAvatar2)
            )
        } else if (item.topCustomerImagerList.size == 1) {
            holder.setGone(R.id.mImgTopicCustomerAvatar3, true)
            holder.setGone(R.id.mImgTopicCustomerAvatar2, true)
            holder.setGone(R.id.mImgTopicCustomerAvatar1, false)
            loadImageAvatar(
                item.topCustomerImagerList[0],
                holder.getView(R.id.mImgTopicCustomerAvatar1)
            )
        } else {
            holder.setGone(R.id.mImgTopicCustomerAvatar3, true)
            holder.setGone(R.id.mImgTopicCustomerAvatar2, true)
            holder.setGone(R.id.mImgTopicCustomerAvatar1, true)
        }

    }

    /**
     * Glide binds the load to the adapter's context and shows the default avatar drawable while
     * the URL loads.
     */
    private fun loadImageAvatar(url: String, imageView: ImageView) =
        Glide.with(context).load(url).placeholder(R.mipmap.mine_person_avatar).into(imageView)

}
