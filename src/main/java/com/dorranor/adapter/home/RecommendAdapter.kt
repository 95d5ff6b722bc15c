/*
 * Binds the rows of a mixed home recommendation list: init registers a layout for each view type
 * from 1 to 8, and convert switches on the holder's view type to read the matching part of
 * HomeRecommendMultiData and fill that layout. House rows (types 1 to 3) build their text from
 * numFormat and MUtils.doubleTrans, rebuild tag chips in a LinearLayout that is emptied first
 * because holders are reused, and load covers through loadImageCover. The questionnaire row (type
 * 5) posts the chosen answer through HomeApi and switches the row from its choices to a status
 * view when the request's first callback runs. Live-trailer rows (type 7) read the positions given
 * to setAppointParams, so that call has to come before those rows bind for the overlay to appear.
 * Each convert call runs inside one try block, so an exception skips the rest of that row's
 * binding and is only printed.
 */
package com.dorranor.adapter.home

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.entity.home.HomeRecommendMultiData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.NumberFormatUtils
import com.dorranor.utils.RoundedCornersTransformation
import com.dorranor.utils.ToastUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.HashSet
import java.util.Locale

import mehdi.sakout.fancybuttons.FancyButton

//推荐
class RecommendAdapter() :
    BaseMultiItemQuickAdapter<HomeRecommendMultiData, BaseViewHolder>(), LoadMoreModule {

    /**
     * Adapter positions whose type 7 row shows the appointment overlay; null is treated the same
     * as an empty set.
     */
    private var appointLivePositionSet: HashSet<Int>? = null

    /**
     * BaseMultiItemQuickAdapter inflates the layout registered for an item's type, so each type
     * here needs a branch in convert. Types 1, 2 and 3 share one house layout, which means each of
     * their branches must set every view it uses, or a reused holder keeps text left by another
     * house type.
     */
    init {
        addItemType(
            1,
            R.layout.item_recommend_house
        )
        addItemType(
            2,
            R.layout.item_recommend_house
        )
        addItemType(
            3,
            R.layout.item_recommend_house
        )
        addItemType(
            4,
            R.layout.item_recommend_video
        )
        addItemType(
            5,
            R.layout.item_recommend_questionnaire
        )
        addItemType(
            6,
            R.layout.item_index_recommend_live
        )

        addItemType(
            7,
            R.layout.item_index_recommend_live_trailer
        )

        addItemType(
            8,
            R.layout.item_market_weekly
        )
    }

    /**
     * Stores the caller's set by reference, so later changes the caller makes to it are seen at
     * the next bind, but rows already on screen only update when they are bound again.
     */
    fun setAppointParams(hashCodeSet: HashSet<Int>) {
        appointLivePositionSet = hashCodeSet
    }


    /**
     * Lets a host receive a view through storeClickedView; fragmentCallback below holds the
     * receiver and is null until a caller sets it.
     */
    interface FragmentCallback {
        fun storeClickedView(view: View)
    }

    var fragmentCallback: FragmentCallback? = null
    /**
     * Picks a branch by view type and reads only the field of item.recommendData (or marketWeekly)
     * that belongs to that type; a null field skips the text and image part of that branch, and
     * any view type without a branch leaves the row as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: HomeRecommendMultiData) {
        try {
            when (holder.itemViewType) {
                // Short video row: title, publisher name and a play count formatted by
                // NumberFormatUtils with the text " 播放" appended, then the cover and a 20dp
                // rounded avatar.
                4 -> {//短视频频道
                    item.recommendData?.shortVideoInfoForSaasVO?.let {
                        holder.setText(
                            R.id.mTextTitle,
                            MUtils.NoEmptyString( it.title)
                        )
                            .setText(R.id.mTextName, MUtils.NoEmptyString(it.publishName))
                            .setText(
                                R.id.mTextPlayNum,
                                "${NumberFormatUtils.numCalculate("${it.playNumber}")} 播放"
                            )
                        // Type 4 is not 1, 2 or 3, so a failed cover load shows the video default
                        // image instead of the house one.
                        loadImageCover(it.thumb, holder.getView(R.id.mImagePic), 4)
                        Glide.with(context).load(it.avatar)
                            .apply(RequestOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(SizeUtils.dp2px(20f))
                                ).placeholder(R.mipmap.mine_person_avatar))
                            .into(holder.getView(R.id.mImagePhoto))
                    }
                }
                // Live room row: the animated "living" GIF, the cover with the
                // ConfigKeys.OSS_IMG_M suffix, the avatar and the name.
                6 -> {//直播间推荐
                    item.recommendData?.liveRoomForRecommendVO?.let {
                        Glide.with(context).asGif().load(R.mipmap.gif_living)
                            .into(holder.getView(R.id.iv_gif))
                        Glide.with(context)
                            .load(it.coverUrl + ConfigKeys.OSS_IMG_M)
                            .placeholder(R.mipmap.home_recommend_video_default)
                            .into(holder.getView(R.id.iv_cover))
                        Glide.with(context).load(it.avatar)
                            .placeholder(R.mipmap.mine_person_avatar)
                            .into(holder.getView(R.id.iv_person_avatar))
                        holder.getView<AppCompatTextView>(R.id.tv_name).text = it.name

                    }

                    // The height adjustment runs even when liveRoomForRecommendVO is null, since
                    // it only reads the cover view.
                    val ivCover = holder.getView<AppCompatImageView>(R.id.iv_cover)
                    // Measured height is 0 until layout happens, so the check waits for a layout
                    // pass with a positive height and then removes itself so later passes do not
                    // resize the cover again.
                    ivCover.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (ivCover.height > 0) {
                                val maxHeight = ivCover.context.resources.getDimensionPixelSize(R.dimen.dp_1000)
                                val minHeight = ivCover.context.resources.getDimensionPixelSize(R.dimen.dp_200)
                                val currentHeight = ivCover.height
                                // A height within the two dimension bounds is kept as the image's
                                // own size: WRAP_CONTENT with FIT_CENTER shows the whole picture
                                // without cropping.
                                if (currentHeight in minHeight..maxHeight) {
                                    //使用自适应的高度
                                    val layoutParams = ivCover.layoutParams
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    ivCover.scaleType = ImageView.ScaleType.FIT_CENTER
                                    ivCover.layoutParams = layoutParams
                                } else {
                                    // Outside the bounds the height is fixed at the nearer bound
                                    // and CENTER_CROP fills that box, cropping the picture.
                                    val layoutParams = ivCover.layoutParams
                                    // This picks the bound from the measured height. For example,
                                    // with bounds of 200px and 1000px, a measured height of 1200
                                    // becomes 1000 and a measured height of 150 becomes 200.
                                    val height = if (currentHeight >= minHeight) {
                                        maxHeight
                                    } else {
                                        minHeight
                                    }
                                    layoutParams.height = height
                                    ivCover.layoutParams = layoutParams
                                    // The scale type is set after the new params here, while the
                                    // branch above sets it before; both are applied before the
                                    // next layout.
                                    ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
                                }
                                ivCover.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    })
                }
                // Live appointment row: loads the recommend image and shows the success overlay
                // only when this row's position is in appointLivePositionSet.
                7 -> {//直播间预约信息
                    item.recommendData?.liveAppointForRecommendVO?.let {
                        Glide.with(context)
                            .load(it.recommendImage)
                            .into(holder.getView(R.id.iv_cover))
                    }

                    val clAppointSuccess =
                        holder.getView<ConstraintLayout>(R.id.cl_appoint_success)
                    // absoluteAdapterPosition is the index in the whole adapter, so the set passed
                    // to setAppointParams must hold positions counted the same way.
                    val currentPosition = holder.absoluteAdapterPosition
                    // The else branch sets GONE again because a recycled holder may still show the
                    // overlay from another position.
                    if (appointLivePositionSet?.contains(currentPosition) == true) {
                        clAppointSuccess.visibility = View.VISIBLE
                    } else {
                        clAppointSuccess.visibility = View.GONE
                    }
                    clAppointSuccess.setOnClickListener {
                    }
                }
                // Market weekly row: the title is the market_weekly string resource filled with
                // the city name, and the date line shows the start and end days.
                8 -> {
                    item.marketWeekly?.let {
                        holder.getView<AppCompatTextView>(com.rnfs.R.id.title).text =
                            context.resources.getString(
                                R.string.market_weekly,
                                it.morningPaper.cityName
                            )
                        // Both times must match "yyyy-MM-dd HH:mm:ss"; a ParseException is caught
                        // by the outer try, so the title stays set but the date text keeps its
                        // previous value.
                        val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val startDate = input.parse(it.morningPaper.startTime)
                        val endDate = input.parse(it.morningPaper.endTime)
                        // Only month and day are shown, joined by "至", with no year or time.
                        val format = SimpleDateFormat("MM月dd日", Locale.getDefault())
                        val datetext = "${format.format(startDate)}至${format.format(endDate)}"
                        holder.getView<AppCompatTextView>(R.id.date).text = datetext
                    }
                }
                // Questionnaire row: the listener below sends the answer when the user picks an
                // option, and the block after it fills the options for this question.
                5 -> {//用户问卷
                    val rg = holder.getView<RadioGroup>(R.id.mRadioGroup)
                    // setOnCheckedChangeListener replaces the listener, so each bind attaches one
                    // that captures the current item and holder.
                    rg.setOnCheckedChangeListener { group, checkedId ->
                        Log.d("chh", "setOnCheckedChangeListener: $checkedId")
                        // clearCheck reports -1 to this listener, so clearing the group (here, in
                        // the login path or on error) does not send an answer.
                        if (checkedId == -1) return@setOnCheckedChangeListener
                        val radionButtom = group.findViewById<RadioButton>(checkedId)
                        // Only a button the user is pressing passes; a check set from code reaches
                        // the listener without a pressed state and is ignored.
                        if (!radionButtom.isPressed) return@setOnCheckedChangeListener
                        var id = ""
                        var itemId = ""
                        var te = ""
                        var selectList: Array<String>? = null
                        // Without a token the choice is undone and the login page opens, so
                        // nothing is sent.
                        if (!DataStoreUtil.hasToken()) {
                            rg.clearCheck()
                            JumpUtils.jumpToLoginPage()
                            return@setOnCheckedChangeListener
                        } else {
                            val size =
                                item.recommendData?.questionConfigDetailVO?.itemList?.size ?: 0
                            // With no options there is nothing to send; the row hides the choices
                            // and shows the status view instead.
                            if (size == 0) {
                                holder.setGone(R.id.mLinearSelect, true)
                                    .setGone(R.id.mRelativeStatus, false)
                                return@setOnCheckedChangeListener
                            }

                            val question = item.recommendData?.questionConfigDetailVO
                            id = question?.id ?: ""
                            // Maps the checked button to an option index; a button id that matches
                            // no case keeps index 0.
                            var index = 0
                            when (checkedId) {
                                R.id.mRadioBtn01 -> index = 0
                                R.id.mRadioBtn02 -> index = 1
                                // With two options the layout shows only buttons 01 and 03 (see
                                // the size 2 case below), so button 03 stands for the second
                                // option, index 1.
                                R.id.mRadioBtn03 -> index = if (size == 2) 1 else 2

                                R.id.mRadioBtn04 -> index = 3
                            }

                            // The chosen option gives the request's item id, answer text and tag
                            // list; missing values become "" or an empty array.
                            itemId = question?.itemList?.get(index)?.id ?: ""
                            te = question?.itemList?.get(index)?.itemContent ?: ""
                            selectList = question?.itemList?.get(index)?.tagList?.toTypedArray() ?: arrayOf()
                        }


                        // Request body sent to answerQuestion, with keys questionId, itemId,
                        // answer and tagList.
                        val data = hashMapOf<String, Any>()
                        data["questionId"] = id
                        data["itemId"] = itemId
                        data["answer"] = te
                        data["tagList"] = selectList
                        // The request is started on a new thread created for this call; its answer
                        // comes back on the main thread, which the row's views need.
                        val mObservable =
                            NetWorkHelper.instance().createApi(HomeApi::class.java)
                                .answerQuestion(data)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                        // The first callback posts the "RefreshHomeRecommend" event and switches
                        // this row to the status view; the callback that receives an error message
                        // clears the choice so the user can pick again, and shows a toast only
                        // when the message is not empty.
                        mObservable.subscribe(object : NetObserver<Any?>(null, {
                            Log.d("chh", "setVisible ")
                            ActionKeys.sendEventData("RefreshHomeRecommend")
                            holder.setVisible(R.id.mLinearSelect, false)
                                .setVisible(R.id.mRelativeStatus, true)
                        }, { _, errorMessage ->
                            rg.clearCheck()
                            if (!errorMessage.isNullOrEmpty()) ToastUtil.showToast(
                                CombineToast.createToast(
                                    errorMessage,
                                    ToastType.ERROR
                                )
                            )
                        }) {})
                    }

                    // This block runs after the listener is attached, so the clearCheck below goes
                    // through the new listener and stops at the -1 check.
                    item.recommendData?.questionConfigDetailVO?.let {
                        Log.d("chh", "itemList.size: " + it.itemList)
                        val title = it.title
                        if (!title.isNullOrEmpty()) {
                            holder.setText(R.id.mTextQuestionTitle, title)
                            // A title longer than 10 characters with exactly four options gets a
                            // taller container, its height taken from the dp_480 dimension; other
                            // cases keep the layout height from the last bind.
                            if (title.length > 10) {
                                //mRelativeLayout
                                val list = it.itemList
                                if (!list.isNullOrEmpty() && list.size == 4) {
                                    val view: RelativeLayout
                                    view = holder.getView(R.id.mRelativeLayout)
                                    val params = view.layoutParams
                                    params.height =
                                        context.resources.getDimension(R.dimen.dp_480).toInt()
                                    view.layoutParams = params
                                }
                            }
                        }
                        // A non-empty option list resets the row to its unanswered state: no
                        // button checked, choices visible, status view hidden.
                        val list = it.itemList
                        if (!list.isNullOrEmpty()) {
                            rg.clearCheck()
                            holder.setVisible(R.id.mLinearSelect, true)
                                .setVisible(R.id.mRelativeStatus, false)
                            // Only sizes 2, 3 and 4 change which buttons show and their texts;
                            // buttons 01 and 03 are used for every size, and mViewOne and mViewTwo
                            // are hidden only when all four buttons show.
                            when (list.size) {
                                2 -> {
                                    holder
                                        .setGone(R.id.mRadioBtn02, true)
                                        .setGone(R.id.mRadioBtn04, true)
                                        .setGone(R.id.mViewOne, false)
                                        .setGone(R.id.mViewTwo, false)
                                        .setText(R.id.mRadioBtn01, list[0].itemContent ?:"")
                                        .setText(R.id.mRadioBtn03, list[1].itemContent ?:"")

                                }
                                3 -> {
                                    holder.setGone(R.id.mRadioBtn02, false)
                                        .setGone(R.id.mRadioBtn04, true)
                                        .setGone(R.id.mViewOne, false)
                                        .setGone(R.id.mViewTwo, false)
                                        .setText(R.id.mRadioBtn01, list[0].itemContent?:"")
                                        .setText(R.id.mRadioBtn02, list[1].itemContent?:"")
                                        .setText(R.id.mRadioBtn03, list[2].itemContent?:"")

                                }
                                4 -> {
                                    holder.setGone(R.id.mRadioBtn02, false)
                                        .setGone(R.id.mRadioBtn04, false)
                                        .setGone(R.id.mViewOne, true)
                                        .setGone(R.id.mViewTwo, true)
                                        .setText(R.id.mRadioBtn01, list[0].itemContent?:"")
                                        .setText(R.id.mRadioBtn02, list[1].itemContent?:"")
                                        .setText(R.id.mRadioBtn03, list[2].itemContent?:"")
                                        .setText(R.id.mRadioBtn04, list[3].itemContent?:"")

                                }
                            }
                        }
                    }

                }

                // Second-hand house row: title, a room, hall, area and orientation line, price
                // with unit, a tag line and the cover.
                1 -> {//二手房
                    item.recommendData?.basicsTradeHouseListVO?.let { tradeHouse ->
                        val roomText =
                            if (numFormat(tradeHouse.roomNum ?: "0") == "0") "0室" else tradeHouse.roomNum + "室"
                        val hallText =
                            if (numFormat(tradeHouse.parlorNum ?: "0") == "0") "0厅" else MUtils.doubleTrans(
                                tradeHouse.parlorNum
                            ) + "厅"
                        // roomHallNumber always ends in "室" and "厅", so it is never empty and the
                        // emptiness checks on it below never pass.
                        val roomHallNumber = roomText + hallText
                        val area = numFormat(
                            tradeHouse.area?.toString() ?: "0"
                        )
                        // A zero or missing area gives an empty area text, and the separators
                        // below then drop its slot.
                        val areaText =
                            if (area == "0") "" else MUtils.doubleTrans(tradeHouse.area ?: 0.0) + "m²"
                        val orientation = tradeHouse.orientationF ?: ""
                            // The title prefers houseNewName and falls back to houseName.
                            holder.setText(
                                R.id.mTextTitle,
                                "${tradeHouse.houseNewName ?: tradeHouse.houseName ?: ""}"
                            )
                            .setText(R.id.mTextInfo, "$roomHallNumber${if (roomHallNumber.isNotEmpty()&&areaText.isNotEmpty()) " | " else ""}$areaText${ if (roomHallNumber.isEmpty() && areaText.isEmpty()) "" else if (orientation.isEmpty()) "" else " | "}${orientation}")

                            // A non-zero sale price is shown in 万; otherwise a non-zero cell price
                            // is shown in 元/m²; otherwise the text is "价格待定" with an empty unit.
                            val priceText =
                                if (numFormat(tradeHouse.salePrice ?: "0") != "0") MUtils.doubleTrans(
                                    tradeHouse.salePrice
                                ) else if (numFormat(
                                        tradeHouse.cellPrice ?: "0"
                                    ) == "0"
                                ) "价格待定" else MUtils.doubleTrans(tradeHouse.cellPrice)
                            val priceUnit =
                                if (numFormat(tradeHouse.salePrice ?: "0") != "0") "万" else if (numFormat(
                                        tradeHouse.cellPrice ?: "0"
                                    ) != "0"
                                ) "元/m²" else ""
                            // The tag line becomes "二手房" alone, or "二手房｜" followed by the keeper
                            // type when one is given.
                            val housekeeper =
                                if (tradeHouse.houseKeeperTypeF.isNullOrEmpty()) "" else "｜${tradeHouse.houseKeeperTypeF}"
                            // The info line puts " | " only between non-empty parts: for example
                            // room and hall text R, an empty area and orientation O give "R | O",
                            // and all three present give "R | A | O".
                            holder.setText(R.id.mTextTotalPrice, priceText)
                            .setText(R.id.mTextUnit, priceUnit)
                            .setText(R.id.mTextTag, "二手房${housekeeper ?: ""}")
                            .setGone(
                                R.id.mTextCellPrice,
                                numFormat(tradeHouse.salePrice ?: "0") == "0" || numFormat(
                                    tradeHouse.cellPrice ?: "0"
                                ) == "0"
                            )
                            .setText(R.id.mTextCellPrice, (MUtils.doubleTrans(tradeHouse.cellPrice) ?: "") + "元/m²")
                            .setGone(R.id.mLayoutVideoExplain, tradeHouse.hasVideo != true)
                        // Type 1 makes a failed load show the house default image.
                        loadImageCover(
                            tradeHouse.houseImgUrl ?: "",
                            holder.getView(R.id.mImagePic),
                            1
                        )
                        // The tag container is emptied before either branch because a reused
                        // holder still holds the chips from its last row.
                        var tags: LinearLayout? = holder.getView<LinearLayout>(R.id.mLinearTag)
                        if (tags?.childCount!! > 0) tags.removeAllViews()

                        // Inside ShopWindowActivity the chips come from houseTagsList with their
                        // own colors, and the default colors are used when a tag gives none.
                        if (context is ShopWindowActivity) {
                            val helpTag = holder.getView<LinearLayout>(R.id.mLinearTag)
                            if (helpTag.childCount > 0) helpTag.removeAllViews()
                            tradeHouse.houseTagsList?.let { tags ->
                                tags.forEach {
                                    val view =
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.layout_home_item_tag, helpTag, false)
                                    val tagView = view.findViewById<FancyButton>(R.id.mFancyTag)
                                    tagView.setBackgroundColor(
                                        Color.parseColor(
                                            if (it.bgColor.isNullOrEmpty()) "#E5EDF9" else it.bgColor
                                        )
                                    )
                                    tagView.setTextColor(
                                        Color.parseColor(
                                            if (it.textColor.isNullOrEmpty()) "#425987" else it.textColor
                                        )
                                    )
                                    tagView.text = MUtils.NoEmptyString(it.title)
                                    tagView.setRadius(SizeUtils.dp2px(3f))
                                    helpTag.addView(view)
                                }

                            }
                        } else {
                            // Outside ShopWindowActivity an excellent or recommended house first
                            // gets one badge; isExcellent wins when both are true and picks the
                            // badge's colors and its "必选好房" text, else the text is "店长力荐".
                            if (tradeHouse.isExcellent == true || tradeHouse.isRecommend == true) {
                                holder.setGone(R.id.mLinearTag, false)
                                val view =
                                    LayoutInflater.from(context).inflate(
                                        R.layout.layout_home_item_tag,
                                        tags,
                                        false
                                    )
                                val tagView: FancyButton =
                                    view.findViewById(R.id.mFancyTag)
                                tagView.setBackgroundColor(if (tradeHouse.isExcellent == true) Color.parseColor(
                                    "#E5EDF9"
                                ) else Color.parseColor("#2965AF"))
                                tagView.setTextColor(
                                    Color.parseColor(
                                        if (tradeHouse.isExcellent == true) "#425987" else "#FFFFFF"
                                    )
                                )
                                tagView.text = if (tradeHouse.isExcellent == true) "必选好房" else "店长力荐"
                                tagView.setRadius(SizeUtils.dp2px(3f))
                                tags.addView(view)
                            }
                             if (!(tradeHouse.tagsF.isNullOrEmpty())) {
                                 holder.setGone(R.id.mLinearTag, false)
                                 // tagsF fills the rest so the row stays at three chips or fewer:
                                 // three slots without a badge, two with one.
                                 val maxTags = if (tradeHouse.isExcellent != true && tradeHouse.isRecommend != true) {
                                     3
                                 } else {
                                     2
                                 }

                                 // Slots count by list index, so skipped entries still use one up;
                                 // for example ["暂无", "a", "b", "c"] with no badge adds only "a"
                                 // and "b", because "c" sits at index 3.
                                 tradeHouse.tagsF?.forEachIndexed { index, s ->
                                     if (index < maxTags && s.isNotEmpty() && s != "暂无") {
                                         val view =
                                             LayoutInflater.from(context).inflate(
                                                 R.layout.layout_home_item_tag,
                                                 tags,
                                                 false
                                             )
                                         val tagView: FancyButton =
                                             view.findViewById(R.id.mFancyTag)
                                         tagView.setBackgroundColor(Color.parseColor("#E5EDF9"))
                                         tagView.setTextColor(Color.parseColor("#425987"))
                                         tagView.text = MUtils.NoEmptyString(s)
                                         tagView.setRadius(SizeUtils.dp2px(3f))
                                         tags.addView(view)
                                     }
                                 }
                             }
                            // The container is hidden when neither the badge nor tagsF added a
                            // chip.
                            if (tags.childCount == 0) holder.setGone(R.id.mLinearTag, true) else Unit
                        }
                    }
                }
                // New house row: title, a district and area line, price, a tag line, the cover and
                // status chips.
                3 -> {//新房
                    item.recommendData?.basicsNewHouseListVO?.let { newHouse ->
                        val countryName = newHouse.countryAreaName
                        val tradeName = newHouse.tradeAreaName
                        // The district text is "country-trade", only the country name when there
                        // is no trade area, and empty when there is no country name even if a
                        // trade area exists.
                        var areaName =
                            if (countryName.isNullOrEmpty()) "" else
                            "$countryName${if (tradeName.isNullOrEmpty()) "" else "-"}${if (tradeName.isNullOrEmpty()) "" else tradeName}"
                        // Names longer than 9 characters keep their first 9 and get "..."
                        // appended, so a 12-character name shows as 9 characters plus "...".
                        val areAdapterName =
                            if (areaName.length > 9) {
                                val max = 9
                                areaName = areaName.substring(0, max) + "..."
                                areaName

                            } else areaName
                        val startArea =
                            if (numFormat(newHouse.areaStart ?: "0") == "0") "" else MUtils.doubleTrans(
                                newHouse.areaStart
                            )
                        // The end area is left out when it is zero or equals the start, so a
                        // single value shows as one area, not a range.
                        val endArea =
                            if (numFormat(newHouse.areaEnd ?: "0") == "0" || newHouse.areaStart == newHouse.areaEnd) "" else MUtils.doubleTrans(
                                newHouse.areaEnd
                            )
                        // Both ends give "start-endm²", one end gives that value with "m²", and
                        // neither gives an empty string.
                        val areaBuilder: String = if (startArea.isNotEmpty() && endArea.isNotEmpty()) {
                            "$startArea-$endArea" + "m²"
                        } else {
                            if (startArea.isEmpty() && endArea.isEmpty()) "" else "$startArea$endArea" + "m²"
                        }

                         // The price is the cell price, or "价格待定" when it is zero or missing;
                         // setVisible only hides the unit, so its space stays, and the cell price
                         // view is always hidden for new houses.
                         holder.setText(
                            R.id.mTextTitle,
                            "${newHouse.houseNewName ?: newHouse.houseName ?: ""}"
                        )
                            .setText(
                                R.id.mTextInfo,
                                "$areAdapterName${if (areAdapterName.isNotEmpty() && areaBuilder.isNotEmpty()) " | " else ""}$areaBuilder"
                            )
                            .setText(
                                R.id.mTextTotalPrice,
                                if (numFormat(newHouse.cellPrice ?: "0") != "0") MUtils.doubleTrans(
                                    newHouse.cellPrice
                                ) else "价格待定"
                            )
                            .setVisible(R.id.mTextUnit, numFormat(newHouse.cellPrice ?: "0") != "0")
                            .setGone(R.id.mTextCellPrice, true)
                            .setText(
                                R.id.mTextTag, "新房${
                                    if (newHouse.houseKeeperTypeF.isNullOrEmpty()) "" else "｜${newHouse.houseKeeperTypeF}"
                                }"
                            )
                            .setGone(R.id.mLayoutVideoExplain, newHouse.hasVideo != true)
                        // Type 3 makes a failed load show the house default image.
                        loadImageCover(
                            newHouse.houseImgUrl ?: "",
                            holder.getView(R.id.mImagePic),
                            3
                        )
                        // Status chips come from the sale status, source and keeper type, each
                        // skipped when empty or "暂无"; "VR房源" is added only when fewer than three
                        // are present, so at most three chips are built.
                        val list = arrayListOf<String?>()
                        if (!newHouse.newHouseStatusF.isNullOrEmpty() && newHouse.newHouseStatusF != "暂无") list.add(
                            newHouse.newHouseStatusF
                        )
                        if (!newHouse.sourceFromF.isNullOrEmpty() && newHouse.sourceFromF != "暂无") list.add(
                            newHouse.sourceFromF
                        )
                        if (!newHouse.houseKeeperTypeF.isNullOrEmpty() && newHouse.houseKeeperTypeF != "暂无") list.add(
                            newHouse.houseKeeperTypeF
                        )
                        if (list.size < 3 && newHouse.isVr == true) list.add("VR房源")

                        // Inside ShopWindowActivity the status chips above are not used, and
                        // houseTagsList is shown with its own colors.
                        if (context is ShopWindowActivity) {
                            val helpTag = holder.getView<LinearLayout>(R.id.mLinearTag)
                            if (helpTag.childCount > 0) helpTag.removeAllViews()
                            newHouse.houseTagsList?.let { tags ->
                                tags.forEach {
                                    val view =
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.layout_home_item_tag, helpTag, false)
                                    val tagView = view.findViewById<FancyButton>(R.id.mFancyTag)
                                    tagView.setBackgroundColor(
                                        Color.parseColor(
                                            if (it.bgColor.isNullOrEmpty()) "#E5EDF9" else it.bgColor
                                        )
                                    )
                                    tagView.setTextColor(
                                        Color.parseColor(
                                            if (it.textColor.isNullOrEmpty()) "#425987" else it.textColor
                                        )
                                    )
                                    tagView.text = MUtils.NoEmptyString(it.title)
                                    tagView.setRadius(SizeUtils.dp2px(3f))
                                    helpTag.addView(view)
                                }

                            }
                        } else {
                            // Outside ShopWindowActivity every chip uses the default colors, and
                            // the container is hidden when the list is empty.
                            val helpTag = holder.getView<LinearLayout>(R.id.mLinearTag)
                            if (helpTag.childCount > 0) helpTag.removeAllViews()
                            if (list.isNotEmpty()) {
                                holder.setGone(R.id.mLinearTag, false)
                                list.forEach {
                                    val view =
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.layout_home_item_tag, helpTag, false)
                                    val tagView: FancyButton =
                                        view.findViewById(R.id.mFancyTag)
                                    tagView.setBackgroundColor(Color.parseColor("#E5EDF9"))
                                    tagView.setTextColor(Color.parseColor("#425987"))
                                    tagView.text = MUtils.NoEmptyString(it)
                                    tagView.setRadius(SizeUtils.dp2px(3f))
                                    helpTag.addView(view)
                                }
                            } else holder.setGone(R.id.mLinearTag, true)
                        }
                    }
                }
                // Rent house row: cover, the lease tag text, title, a room, hall, area and
                // orientation line, tag chips and a monthly price.
                2 -> {//租房
                    item.recommendData?.basicsRentHouseListVO?.let { rentHouse ->
                        loadImageCover(
                            rentHouse.houseImgUrl ?: "",
                            holder.getView(R.id.mImagePic),
                            2
                        )
                        // An empty string passed to numFormat gives "0" just as "0" does, so a
                        // missing value and a zero are treated alike.
                        val roomText =
                            if (numFormat(rentHouse.roomNum ?: "") == "0") "0室" else rentHouse.roomNum + "室"
                        val hallText =
                            if (numFormat(rentHouse.parlorNum ?: "") == "0") "0厅" else MUtils.doubleTrans(
                                rentHouse.parlorNum
                            ) + "厅"
                        val roomHallNumber = roomText + hallText
                        val area = numFormat(
                            rentHouse.area?.toString() ?: ""
                        )
                        val areaText =
                            if (area == "0") "" else MUtils.doubleTrans(rentHouse.area ?: 0.0) + "m²"
                        val orientation = rentHouse.orientationF ?: ""

                        holder.setGone(R.id.mLayoutVideoExplain, rentHouse.hasVideo != true)

                        holder.getView<TextView>(R.id.mTextTag)
                            .setText(context.resources.getString(R.string.lease))

                        // Only houseName is used for the title here, with no fallback.
                        holder.getView<TextView>(R.id.mTextTitle)
                            .setText(rentHouse.houseName)
                        // The info line follows the same separator rules as the second-hand row.
                        holder.getView<TextView>(R.id.mTextInfo)
                            .setText(
                                "$roomHallNumber${if (roomHallNumber.isNotEmpty()&&areaText.isNotEmpty()) " | " else ""}$areaText${ if (roomHallNumber.isEmpty() && areaText.isEmpty()) "" else if (orientation.isEmpty()) "" else " | "}${orientation}"
                            )

                        // Inside ShopWindowActivity chips come from houseTagsList with per-tag
                        // colors and the default colors as fallback.
                        if (context is ShopWindowActivity) {
                            val tags = holder.getView<LinearLayout>(R.id.mLinearTag)
                            if (tags.childCount > 0) tags.removeAllViews()
                            rentHouse.houseTagsList?.let { tagsList ->
                                tagsList.forEach {
                                    val view =
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.layout_home_item_tag, tags, false)
                                    val tagView = view.findViewById<FancyButton>(R.id.mFancyTag)
                                    tagView.setBackgroundColor(
                                        Color.parseColor(
                                            if (it.bgColor.isNullOrEmpty()) "#E5EDF9" else it.bgColor
                                        )
                                    )
                                    tagView.setTextColor(
                                        Color.parseColor(
                                            if (it.textColor.isNullOrEmpty()) "#425987" else it.textColor
                                        )
                                    )
                                    tagView.text = MUtils.NoEmptyString(it.title)
                                    tagView.setRadius(SizeUtils.dp2px(3f))
                                    tags.addView(view)
                                }

                            }
                        } else {
                            // Outside ShopWindowActivity the container is emptied first, and the
                            // emptied view is kept for the chips below.
                            val tags =
                                holder.getView<LinearLayout>(R.id.mLinearTag)?.let{
                                    if(it.childCount>0) it.removeAllViews()
                                    it
                                }
                            // The container is hidden only when there is neither a decoration text
                            // nor any tag in houseTagsList.
                            if (rentHouse.decorationF.isNullOrEmpty() && (rentHouse.houseTagsList.isNullOrEmpty())) holder.setGone(
                                R.id.mLinearTag,
                                true
                            )
                            else {
                                holder.setGone(R.id.mLinearTag, false)
                                // A non-null decoration text becomes the only chip; houseTagsList
                                // is shown only when decorationF is null.
                                rentHouse.decorationF?.let {
                                    val view =
                                        LayoutInflater.from(context)
                                            .inflate(R.layout.layout_home_item_tag, tags, false)
                                    val tagView: FancyButton =
                                        view.findViewById(R.id.mFancyTag)
                                    tagView.setBackgroundColor(Color.parseColor("#E5EDF9"))
                                    tagView.setTextColor(Color.parseColor("#425987"))
                                    tagView.text = it
                                    tagView.setRadius(SizeUtils.dp2px(3f))
                                    tags?.addView(view)
                                } ?: run {
                                    rentHouse.houseTagsList?.let {
                                        it.forEach {
                                            val view =
                                                LayoutInflater.from(context)
                                                    .inflate(R.layout.layout_home_item_tag,tags, false)
                                            val tagView: FancyButton =
                                                view.findViewById(R.id.mFancyTag)
                                            tagView.setBackgroundColor(Color.parseColor(if (it.bgColor.isNullOrEmpty()) "#E5EDF9" else it.bgColor))
                                            tagView.setTextColor(Color.parseColor(if (it.textColor.isNullOrEmpty()) "#425987" else it.textColor))
                                            tagView.text = it.title
                                            tagView.setRadius(SizeUtils.dp2px(3f))
                                            tags?.addView(view)
                                        }
                                    }
                                }

                            }
                        }

                        // The price is the formatted cell price with "元/月", or "价格待定" with an
                        // empty unit when it is zero or missing.
                        val totalPriceView = holder.getView<TextView>(R.id.mTextTotalPrice)
                        totalPriceView.text = (if (numFormat(rentHouse.cellPrice
                                ?: ""
                            ) == "0"
                        ) "价格待定" else numFormat(
                            rentHouse.cellPrice ?: ""
                        )).toString()
                        val unitView = holder.getView<TextView>(R.id.mTextUnit)
                        unitView.text =
                            if (numFormat(rentHouse.cellPrice ?: "") != "0") "元/月" else ""
                        // The cell price view is always hidden for rent rows.
                        holder.getView<TextView>(R.id.mTextCellPrice).visibility = View.GONE


                    }
                }
            }
        } catch (e: Exception) {
            // The exception is printed and this row keeps whatever was bound before the failure;
            // listeners set earlier in the call stay attached.
            e.printStackTrace()
        }

    }

    /**
     * Loads a cover with center crop and 4dp rounding on the top two corners only; the type
     * chooses the error image.
     */
    private fun loadImageCover(url: String?, imageView: ImageView, type: Int) {
        //左上
        val topLeftTransform = RoundedCornersTransformation(
            r = SizeUtils.dp2px(4f),
            margin = 0,
            cornerType = RoundedCornersTransformation.CornerType.TOP_LEFT
        )
        //右上
        val topRightTransform = RoundedCornersTransformation(
            r = SizeUtils.dp2px(4f),
            margin = 0,
            cornerType = RoundedCornersTransformation.CornerType.TOP_RIGHT
        )
        // CenterCrop comes first so the corners are rounded on the cropped picture.
        val transformation =
            MultiTransformation(CenterCrop(), topLeftTransform, topRightTransform)
        // A non-empty url gets the ConfigKeys.OSS_IMG_M suffix, while a null or empty url is
        // passed on as an empty string without it.
        Glide.with(context).load(if(url.isNullOrEmpty()) "" else "${url}${ConfigKeys.OSS_IMG_M}")
            .apply(
                RequestOptions.bitmapTransform(transformation)
                    .placeholder(R.mipmap.home_recommend_video_gray_default)
                    .error(if (type == 1 || type == 2 || type == 3) R.mipmap.home_recommend_house_default else R.mipmap.home_recommend_video_default)
            )
            .into(imageView)
    }

    /**
     * Returns "0" for null or empty input and otherwise whatever MUtils.doubleTrans gives, so
     * callers compare the result with "0" to treat missing and zero values alike.
     */
    private fun numFormat(number: String?): String {
        return if (!number.isNullOrEmpty()) MUtils.doubleTrans(number) else "0"

    }

}
