/*
 * Binds a vertical feed whose rows are either short-video cards or a stack of recommended-creator
 * cards, and picks the row path from each item's exact class. Video rows fill the avatar, cover,
 * counters, mute, ad and collection areas from the item. They also store the item and its counts
 * as view tags, send every user action through VideoUiCallback, and register layout listeners on
 * each bind. spellContent fits topics and title into three measured lines and caches its result
 * per adapter position for resumeItemView. Creator rows insert one card per creator in front of
 * three fixed children; the follow button and performSwitchAnimation both find the top card from
 * the child count, so they depend on the stack order that addCreatorCards sets up.
 */
package com.dorranor.txvideo.shortvideo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.SparseArray
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorranor.R
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.data.model.AdvertisingInfo
import com.dorranor.data.model.PageRecommendCreator
import com.dorranor.data.model.ShortVideo
import com.dorranor.ui.video.BaseVideoFragment
import com.dorranor.utils.MUtils
import com.dorranor.widget.LiveAvatarImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Items must report itemType 0 or 1 for the base adapter to pick one of the layouts registered in
 * init; the two module interfaces turn on the library's up-fetch and load-more helpers for this
 * adapter.
 */
class ShortVideoPlayAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), UpFetchModule, LoadMoreModule {

    companion object {
        const val ITEM_TYPE_SHORT_VIDEO = 0x00
        const val ITEM_TYPE_RECOMMEND_CREATORS = 0x01
    }

    /**
     * Receives the mute button, collapsed or not, under the key "cancelMuteButton" each time a
     * muted video row is bound; nothing is handed over while it is null.
     */
    private var shortVideoView: ShortVideoView? = null
    /**
     * Every click, praise, comment, share, replay and option request in both row kinds goes
     * through this. While it is null those actions do nothing, the options and more areas stay
     * hidden, and creator rows show the hot-creator title.
     */
    var callback: VideoUiCallback? = null
    internal var itemLoadCompleteListener: ItemLoadCompleteListener? = null
    /**
     * Created once from the first tags view passed to spellContent and reused for every later row,
     * so all tv_tags views are assumed to share text size, typeface and letter spacing.
     */
    private lateinit var mPaint: TextPaint
    /**
     * Holds the caption that spellContent chose for each adapter position; resumeItemView reads it
     * back to restore a row's text.
     */
    private val spannableTitleArray: SparseArray<SpannableStringBuilder> = SparseArray()

    /**
     * When null, the view-count row is hidden and the related-search form of the collection row
     * never shows.
     */
    var viewVisibilityController: PartViewVisibilityController? = null

    init {
        // Each constant maps to the layout inflated for items whose itemType equals it.
        addItemType(ITEM_TYPE_SHORT_VIDEO, R.layout.item_short_video)
        addItemType(ITEM_TYPE_RECOMMEND_CREATORS, R.layout.item_empty_attention_guidance)
    }

    fun setShortVideoView(shortVideoView: ShortVideoView) {
        this.shortVideoView = shortVideoView
    }

    fun setItemLoadCompleteListener(listener: ItemLoadCompleteListener) {
        itemLoadCompleteListener = listener
    }

    /**
     * Compares exact runtime classes, so a subclass of either model matches neither branch and its
     * row is not bound at all.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (ShortVideo::class.java == item.javaClass) {
            convert(holder, item as ShortVideo)
        }else if (PageRecommendCreator::class.java == item.javaClass){
            convert(holder, item as PageRecommendCreator)
        }
    }

    /**
     * Binds one video card. Click handlers are replaced on every bind, and several views carry the
     * item or a count as a tag, so handlers and callbacks can read state from the view they
     * receive.
     */
    private fun convert(holder: BaseViewHolder, item: ShortVideo) {
        // 没有 id 的视频只展示部分控件
        if (TextUtils.isEmpty(item.id)) {
            holder.setGone(R.id.cl_cover, true)
            holder.setGone(R.id.ll_review_times, true)
            holder.setGone(R.id.seekbar_short_video, true)
        } else {
            // These are the only views this branch un-hides directly; the review-times row gets
            // its visibility from the controller further down.
            holder.setGone(R.id.cl_cover, false)
            holder.setGone(R.id.seekbar_short_video, false)
            holder.getView<ConstraintLayout>(R.id.cl_cover).alpha = 1F
            val ivAvatar = holder.getView<LiveAvatarImageView>(R.id.avatar)
            Glide.with(context)
                .asBitmap()//这句话是说加载的bitmap
                .load(item.avatar)
                .placeholder(R.mipmap.mine_person_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(ivAvatar)
            // A null live flag counts as not live, and that also picks the white, thinner avatar
            // border below.
            val isOnLive = item.isOnLive ?: false
            ivAvatar.setIsLiving(isOnLive)
            ivAvatar.setBorderColor(
                ResourcesCompat.getColor(
                    ivAvatar.context.resources, if (isOnLive) R.color.colorFE3666 else R.color.white, null
                )
            )
            ivAvatar.setBorderWidth(
                ivAvatar.context.resources.getDimensionPixelSize(if (isOnLive) R.dimen.dp_4 else R.dimen.dp_2)
            )
            val ivAttention = holder.getView<AppCompatImageView>(R.id.iv_attention)
            // The follow icon shows only while the viewer does not follow the publisher; a null
            // flag counts as not followed.
            val isFocus = item.isFocus ?: false
            ivAttention.visibility = if (isFocus) View.GONE else View.VISIBLE
            // Tagged with the item, so code that holds only the player view can tell which video
            // it belongs to.
            holder.getView<TXVideoBaseView>(R.id.mSuperPlayerView).setTag(R.id.data, item)
            holder.getView<AppCompatImageView>(R.id.iv_attention)
                .apply {
                    setTag(R.id.data, item)
                    setOnClickListener { callback?.onViewClick(it) }
                }
            holder.getView<AppCompatTextView>(R.id.tv_living).visibility =
                if (isOnLive) View.VISIBLE else View.GONE
            val thumb = item.thumb
            if (thumb != null) {
                val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                ivCover.visibility = View.VISIBLE
                val requestBuilder = Glide.with(context).load(thumb)
                // Picks the cover's scale type from aspect ratios (height / width). On a 1080x2340
                // screen (2.17), a 1920x1080 video (0.5625) gives -0.44 < 1.60, so centerInside; a
                // 720x1280 video (1.78) gives 0.78 against 0.39, so centerCrop. A missing or
                // non-positive width or height falls back to centerCrop through the inner else
                // branches or the elvis, so request is never null.
                val request = item.width?.let { width ->
                    if (width > 0) {
                        item.height?.let { height ->
                            if (height > 0) {
                                val proportionOfVideo = height.toFloat() / width
                                val proportionOfScreen = RuntimeConstant.screenHeight.toFloat() / RuntimeConstant.screenWidth
                                // 视频高宽比更接近 1 时完整显示，更接近屏幕高宽比时裁剪铺满
                                if (proportionOfVideo - 1 < proportionOfScreen - proportionOfVideo) requestBuilder.centerInside()
                                else requestBuilder.centerCrop()
                            } else {
                                requestBuilder.centerCrop()
                            }
                        }
                    } else {
                        requestBuilder.centerCrop()
                    }
                } ?: requestBuilder.centerCrop()
                request?.diskCacheStrategy(DiskCacheStrategy.ALL)
                    ?.into(ivCover)
            }
            val tvAlias = holder.getView<AppCompatTextView>(R.id.tv_alias)
            tvAlias.text = "@ ${item.publishName}"

            val tvTags = holder.getView<AppCompatTextView>(R.id.tv_tags)
            // spellContent measures against tv_tags.measuredWidth, which is only known once the
            // view has been laid out; a new listener is registered on every bind.
            tvTags.viewTreeObserver.addOnGlobalLayoutListener(
                TagsLayoutListener(tvTags, this, item, holder)
            )

            val llWindowEntrance = holder.getView<LinearLayoutCompat>(R.id.ll_shop_window_entrance)
            // The shop-window entry shows only when the item has a non-empty brokerId.
            llWindowEntrance.visibility =
                if (!TextUtils.isEmpty(item.brokerId)) View.VISIBLE else View.GONE
            llWindowEntrance.setTag(R.id.data, item)
            llWindowEntrance.setOnClickListener { callback?.onViewClick(it) }
            holder.getView<AppCompatImageView>(R.id.iv_praise)
                .setImageResource(
                    if (item.islike == true) R.mipmap.ic_like_checked
                    else R.mipmap.ic_like_unchecked
                )
            val tvPraise = holder.getView<AppCompatTextView>(R.id.tv_praise)
            // A null or zero like count shows the praise label instead of a number, and any other
            // count is passed through MUtils shorthand formatting; the share count below follows
            // the same pattern.
            tvPraise.text = item.likeNumber?.let { likeNumber ->
                if (likeNumber != 0) {
                    MUtils.parseToShortHandStyle(likeNumber.toDouble())
                }else null
            } ?: context.resources.getString(R.string.praise)
            val tvComment = holder.getView<AppCompatTextView>(R.id.tv_comment)
            tvComment.text = if (!TextUtils.isEmpty(item.commentNumber) && item.commentNumber != "0") {
                MUtils.parseToShortHandStyle(item.commentNumber!!.toDouble())
            } else context.resources.getString(R.string.first_comment)
            val tvShare = holder.getView<AppCompatTextView>(R.id.tv_share)
            tvShare.text = item.transferNumber?.let { telNum ->
                if (telNum != 0) MUtils.parseToShortHandStyle(telNum.toDouble())
                else null
            } ?: context.resources.getString(R.string.forwarding)

            val llReviewTimes = holder.getView<LinearLayoutCompat>(R.id.ll_review_times)
            // With no controller the review-times row is GONE.
            llReviewTimes.visibility = viewVisibilityController?.viewCountsAreaVisibility() ?: View.GONE

            // 更多选项
            val ivMore = holder.getView<AppCompatImageView>(R.id.iv_more)
            ivMore.visibility = if (callback?.isShowOptions(item) == true) View.VISIBLE else View.GONE
            val llMore = holder.getView<LinearLayoutCompat>(R.id.ll_more)
            llMore.setTag(R.id.data, item)
            llMore.visibility = if (callback?.isShowVideoMoreOption() == true) View.VISIBLE else View.GONE
            llMore.setOnClickListener { callback?.onViewClick(it) }
            // The container hides only when both the options icon and the more entry are gone.
            holder.getView<FrameLayout>(R.id.fl_more).visibility = if (ivMore.visibility == View.GONE && llMore.visibility == View.GONE) View.GONE else View.VISIBLE

            val clCancelMute = holder.getView<ConstraintLayout>(R.id.ll_cancel_mute)
            // Shown only while sound is muted globally. The expand flag is used up by the first
            // muted row bound after it is set: that row keeps its current width and flips the flag
            // to false. Every later muted row is shrunk to dp_72 with its second child hidden.
            val isMuteVisible = if (RuntimeVariant.VIDEO_SOUND_IS_MUTE) {
                if (!RuntimeVariant.MUTE_BTN_IS_EXPAND) {
                    val layoutParams = clCancelMute.layoutParams
                    layoutParams.width = clCancelMute.resources.getDimensionPixelSize(R.dimen.dp_72)
                    clCancelMute.getChildAt(1).visibility = View.GONE
                    clCancelMute.layoutParams = layoutParams
                } else {
                    RuntimeVariant.MUTE_BTN_IS_EXPAND = false
                }
                // Handed over on every muted bind; nothing is saved while sound is on or
                // shortVideoView is null.
                shortVideoView?.saveView("cancelMuteButton", clCancelMute)
                true
            } else false
            clCancelMute.visibility = if (isMuteVisible) View.VISIBLE else View.GONE
            clCancelMute.setOnClickListener { callback?.onViewClick(it) }
            val tvReviewTimes = holder.getView<AppCompatTextView>(R.id.tv_review_times)
            // A missing play count is shown as 0 in the review-times text.
            tvReviewTimes.text = context.resources.getString(R.string.review_times, MUtils.parseToShortHandStyle(item.playNumber?.toDouble() ?: 0.0))
            val llAdvertising = holder.getView<LinearLayoutCompat>(R.id.ll_advertising)
            // The ad row shows only when the item has an advertise with a non-null name. The inner
            // let ends with an assignment, so it returns Unit, which maps to VISIBLE; a null name
            // or advertise gives null and GONE. The advertise gets the video id (empty when the
            // item has none) before the name is checked, and it becomes the tag that onViewClick
            // receives with this row.
            llAdvertising.visibility = item.advertise?.let { advertise ->
                advertise.videoId = item.id ?: ""
                advertise.name?.let { name ->
                    llAdvertising.setTag(R.id.data, advertise)
                    Glide.with(llAdvertising.context)
                        .load(advertise.icon)
                        .into(
                            llAdvertising.findViewById<AppCompatImageView>(R.id.iv_advertising)
                        )
                    llAdvertising.findViewById<AppCompatTextView>(R.id.tv_advertising)
                        .text = name
                }
            }?.let { View.VISIBLE } ?: View.GONE

            val llCollection = holder.getView<ConstraintLayout>(R.id.cl_collection)
            llCollection.setTag(R.id.data, item)
            // Collection mode needs a non-empty listTitle and a callback that approves it.
            val isShowCollection = !TextUtils.isEmpty(item.listTitle) && callback?.showCollection() == true
            llCollection.apply {
                // The row shows in collection mode, or in related-search mode when the ad's
                // jumpType is 3 or the item has search terms and the controller allows that area.
                // Collection mode wins for the label and icon; in search mode a type-3 ad's name
                // is used before searchTerms. The click listener is set whether or not the row
                // shows.
                visibility = if (isShowCollection || ((item.advertise?.jumpType == 3 || !TextUtils.isEmpty(item.searchTerms)) && viewVisibilityController?.isRelatedSearchAreaVisible() == true)) {
                    findViewById<AppCompatTextView>(R.id.tv_collection_name)
                        .text = if (isShowCollection) this.resources.getString(
                            R.string.collection_name, item.listTitle
                        ) else this.resources.getString(
                            R.string.related_search, if (item.advertise?.jumpType == 3) item.advertise?.name else item.searchTerms
                        )
                    findViewById<AppCompatImageView>(R.id.iv_collection)
                        .setImageResource(if (isShowCollection) R.mipmap.ic_directory else R.mipmap.ic_search_size36)
                    View.VISIBLE
                } else View.GONE
            }.setOnClickListener { callback?.onViewClick(it) }

            // 保存播放数，分享数，评论数，点赞状态。
            tvReviewTimes.setTag(R.id.num, item.playNumber ?: 0L)
            // The tags keep the types that code reading them depends on: the play count is a Long,
            // the praise state a Boolean, the share count an Int (read back with as Int after a
            // share) and the comment count a Double, which is 0.00 when commentNumber is empty.
            val llPraise = holder.getView<LinearLayoutCompat>(R.id.ll_praise)
            llPraise.setTag(R.id.bool, item.islike == true)
            val llShare = holder.getView<LinearLayoutCompat>(R.id.ll_share)
            llShare.setTag(R.id.num, item.transferNumber ?: 0)
            val llComment = holder.getView<LinearLayoutCompat>(R.id.ll_comment)
            llComment.setTag(
                R.id.num, if (TextUtils.isEmpty(item.commentNumber)) 0.00 else item.commentNumber?.toDouble()
            )

            // 头像，发布人点击事件监听器
            ivAvatar.setTag(R.id.data, item)
            tvAlias.setTag(R.id.data, item)
            // One listener is shared by the avatar, the alias and the ad row; each passes itself,
            // and so its R.id.data tag, to onViewClick.
            val viewOnClickListener = View.OnClickListener {
                callback?.onViewClick(it)
            }
            ivAvatar.setOnClickListener(viewOnClickListener)
            tvAlias.setOnClickListener(viewOnClickListener)
            llAdvertising.setOnClickListener(viewOnClickListener)

            // 点赞，评论，分享按钮添加点击事件
            llPraise.setOnClickListener { callback?.onPraise(it, item) }
            llComment.setOnClickListener { callback?.onComment(it, item) }
            llShare.setOnClickListener {
                callback?.onShare(item){
                    // Runs when onShare invokes the result lambda. That lambda takes no parameter,
                    // so it is still the clicked llShare: an Int tag of 9 becomes 10, the share
                    // text shows the shorthand of 10, and the tag is updated so the next share
                    // counts from 10.
                    val num = it.getTag(R.id.num) as Int + 1
                    holder.getView<AppCompatTextView>(R.id.tv_share).text = MUtils.parseToShortHandStyle(num.toDouble())
                    it.setTag(R.id.num, num)
                }
            }
            // 更多选项点击事件
            ivMore.setOnClickListener { callback?.showOptionDialog(item) }

            // The double-click callback is given the praise layout, the adapter and the holder;
            // replay events pass the item on to onRePlayer.
            holder.getView<TXVideoBaseView>(R.id.mSuperPlayerView).setDoubleClickCallback(
                PraiseDoubleClickCallback(llPraise, this, holder)
            )
            holder.getView<TXVideoBaseView>(R.id.mSuperPlayerView).setVideoRePlayerCallback(
                object : TXVideoBaseView.VideoRePlayerCallback{
                    override fun onVideoRePlayer() {
                        callback?.onRePlayer(item)
                    }
                }
            )
            // Caps tv_tags at the screen width minus dp_247 (the float result truncated) minus
            // dp_66 pixels. It is set during bind, before the layout pass the listener above waits
            // for.
            holder.getView<AppCompatTextView>(R.id.tv_tags).maxWidth = (RuntimeConstant.screenWidth - context.resources.getDimension(R.dimen.dp_247)).toInt() - context.resources.getDimensionPixelSize(R.dimen.dp_66)
        }

        // Registered for every bound video, id-less ones included, with a new listener on each
        // bind.
        holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(ItemLayoutListener(holder, this, item))
    }

    /**
     * Binds the recommended-creator stack. The handlers below find the top card by arithmetic on
     * the child count, so they rely on addCreatorCards inserting every card at index 0, in front
     * of three fixed children.
     */
    private fun convert(holder: BaseViewHolder, item: PageRecommendCreator) {
        val itemView = holder.itemView as ViewGroup
        // Removes the cards of a previous bind. They sit at the front because each card is
        // inserted at index 0, so this leaves the layout's last three children.
        while (itemView.childCount > 3) {
            itemView.removeViewAt(0)
        }
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tv_top_title)
        tvTitle.visibility = View.VISIBLE
        // Only an explicit false from the callback selects the recommend-creator title; true or a
        // missing callback selects the hot-creator title.
        tvTitle.text = tvTitle.context.resources.getString(
            if (callback?.isEmptyFocusedVideos() == false) R.string.string_recommend_creator else R.string.string_recommend_hot_creator
        )
        val btnSwitch = holder.getView<AppCompatButton>(R.id.btn_switch)
        btnSwitch.visibility = View.VISIBLE
        btnSwitch.setOnClickListener {
            // Clicks are ignored while the button is not VISIBLE, and that includes the
            // programmatic performClick after a follow. The direction tag is read as an Int and
            // defaults to 0 when it is unset.
            if (it.visibility != View.VISIBLE) return@setOnClickListener
            val orientation = it.getTag(R.id.num) as? Int
            performSwitchAnimation(holder, it, orientation ?: 0)
        }

        val attentionLayout = holder.getView<LinearLayoutCompat>(R.id.btn_attention)
        attentionLayout.visibility = View.VISIBLE
        // A recycled row may have been left disabled by an earlier follow, so the button is
        // enabled again on every bind.
        attentionLayout.isEnabled = true
        addCreatorCards(holder, item) // after the buttons are shown: with no creators it hides them
        (attentionLayout.background as GradientDrawable).setColor(Color.parseColor("#fb3958"))
        (attentionLayout.getChildAt(0) as AppCompatImageView).setImageResource(R.mipmap.ic_plus_size_56)
        (attentionLayout.getChildAt(1) as AppCompatTextView).text = attentionLayout.context.resources.getString(R.string.attention)
        // The first creator is the initial follow target; this tag and the unfollowed styling
        // above are reset on every bind.
        attentionLayout.setTag(R.id.data, item.creators?.firstOrNull())
        attentionLayout.setOnClickListener {
            if (it.visibility != View.VISIBLE) return@setOnClickListener
            // Works out the current target from the child count. With creators [A, B, C] the row
            // holds 6 children, so 3 + 3 - 6 = 0 picks A; once one card is gone, 5 children give 1
            // and B. An index past the list keeps the previous tag.
            item.creators?.let { creators ->
                val index = creators.size + 3 - (holder.itemView as ViewGroup).childCount
                if (creators.size > index) attentionLayout.setTag(R.id.data, creators[index])
            }
            // Stays disabled until onViewClick reports back, so repeated taps do not send
            // duplicate follow requests. A failure enables it again; a success leaves it disabled
            // and styled as followed.
            it.isEnabled = false
            callback?.onViewClick(it){ success ->
                if (!success) {
                    attentionLayout.isEnabled = true
                    return@onViewClick
                }
                attentionLayout.run {
                    (background as GradientDrawable).setColor(
                        ResourcesCompat.getColor(resources, R.color.white_alpha20, null)
                    )
                    (getChildAt(0) as AppCompatImageView).setImageResource(R.mipmap.ic_check)
                    (getChildAt(1) as AppCompatTextView).text =
                        resources.getString(R.string.followed)
                }
                // 未标记 enableToast 为 false 时，关注成功后自动切换到下一位创作者
                if (attentionLayout.getTag(R.id.enableToast) != false) {
                    // A null or true enableToast tag means the stack moves on automatically: the
                    // switch gets direction 1, so the card flies right, and is clicked
                    // programmatically. An explicit false skips the switch for this one success
                    // and is then reset to true.
                    val btnSwitch = holder.getView<AppCompatButton>(R.id.btn_switch)
                    btnSwitch.setTag(R.id.num, 1)
                    btnSwitch.performClick()
                    return@onViewClick
                }
                attentionLayout.setTag(R.id.enableToast, true)
            }

        }
    }

    /**
     * Builds the tv_tags caption from bold, clickable topics followed by the title, fitted to
     * three measured lines. It returns staticTitle, the full text, when everything fits, or else
     * builder, a shortened form ending in the expand label. The expand span is given staticTitle
     * and the collapse span is given builder, so each holds the other form. tagsTv must already be
     * laid out, because its measured width is the line width.
     */
    internal fun spellContent(item: ShortVideo, holder: BaseViewHolder, tagsTv: AppCompatTextView): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val collapseStr = context.resources.getString(R.string.collapse)
        val expandStr = context.resources.getString(R.string.expand)
        if (!this::mPaint.isInitialized) {
            mPaint = TextPaint()
            mPaint.textSize = tagsTv.textSize
            mPaint.typeface = tagsTv.typeface
            mPaint.letterSpacing = tagsTv.letterSpacing
        }

        // 拼接视频话题
        val topicClickSpans: MutableList<TopicSpan> = ArrayList()
        // Each non-blank topic becomes "#topic " with a bold span and a TopicSpan over exactly
        // that text; blank topics add nothing.
        item.topicNewList?.let { topicNewList ->
            for (topic in topicNewList) {
                topic.content?.trim()?.let { content ->
                    if (content.isNotEmpty()) {
                        "#${content} ".let {
                            val startIndex: Int = builder.length
                            builder.append(it)
                            // The zero-width space follows only the list's last entry (matched by
                            // identity) and lies outside both spans, so it counts in the text and
                            // its lengths but is not clickable; if that entry is blank it is not
                            // added.
                            if (topicNewList.last() === topic) builder.append("\u200b")
                            builder.setSpan(
                                StyleSpan(Typeface.BOLD), startIndex, startIndex + it.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            TopicSpan(topic, this, item).let { topicClickSpan ->
                                builder.setSpan(
                                    topicClickSpan, startIndex, startIndex + it.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                topicClickSpans.add(topicClickSpan)
                            }
                        }
                    }
                }
            }
        }

        // 话题拼接标题
        val staticTitle = SpannableStringBuilder(builder)
        // staticTitle copies builder before any truncation, then adds the title, with a newline
        // only when there are topics and the trimmed title is not empty.
        item.title?.let {
            if (staticTitle.isNotEmpty() && it.trim().isNotEmpty()) staticTitle.append("\n")
            staticTitle.append(it)
        }

        val textViewWidth = tagsTv.measuredWidth.toFloat()
        var spellText: String = builder.toString() // 拼接好话题的字符串
        var lastSpellStr =  ""
        var lineIndex = 1
        var isSpellingTitle = false
        // 逐行测量前三行，先测话题，再测标题
        while (lineIndex < 4) {
            // breakText gives an estimate, and the two loops settle it on the longest prefix whose
            // measured width fits. If breakText returns 12 and the 13-character prefix still fits,
            // the first loop moves to 13 and stops once the 14-character prefix is too wide; the
            // second loop shrinks the count only while the prefix is too wide.
            var measureTextIndex = mPaint.breakText(spellText, true, textViewWidth, null)
            while (spellText.length > measureTextIndex) {
                val s = spellText.substring(0, measureTextIndex + 1)
                if (mPaint.measureText(s) > textViewWidth)
                    break
                measureTextIndex++
            }
            while (measureTextIndex > 0) {
                if (mPaint.measureText(spellText.substring(0, measureTextIndex)) > textViewWidth)
                    measureTextIndex--
                else
                    break
            }
            // The rest of the current text ends on this line. Measuring stops if the title was
            // already being measured or there is no title; otherwise the topics are done and the
            // title comes next.
            if (measureTextIndex >= spellText.length) {
                // 当前文本在本行结束
                if (isSpellingTitle || TextUtils.isEmpty(item.title)) {
                    break
                }
                // 最后一行
                if (lineIndex == 3) {
                    // 判断加上 “… 展开” 后是否还放得下
                    val measureText = mPaint.measureText("… $expandStr")
                    val spellTextIndex = mPaint.breakText(spellText, true, textViewWidth - measureText, null)
                    if (spellTextIndex < spellText.length) {
                        lastSpellStr = spellText.substring(spellTextIndex, spellText.length)
                        spellText = spellText.substring(spellTextIndex, spellText.length)
                        lineIndex++
                        continue
                    }
                }
                // 话题测量完毕，接着测量标题
                spellText = item.title ?: ""
                if (builder.isNotEmpty()) lineIndex++
                isSpellingTitle = true
            } else {
                if (lineIndex == 3) {
                    val measureText = mPaint.measureText("… $expandStr")
                    var tempStartIndex = mPaint.breakText(spellText, true, textViewWidth - measureText, null)
                    while (spellText.length > tempStartIndex) {
                        val s = spellText.substring(0, tempStartIndex + 1)
                        if (mPaint.measureText(s)>textViewWidth-measureText)
                            break
                        tempStartIndex++
                    }
                    while (tempStartIndex > 0) {
                        if (mPaint.measureText(spellText.substring(0, tempStartIndex))>textViewWidth-measureText)
                            tempStartIndex--
                        else
                            break
                    }
                    lastSpellStr = spellText.substring(tempStartIndex, spellText.length)
                }
                lineIndex++
                spellText = spellText.substring(measureTextIndex, spellText.length)
            }
        }
        if (lineIndex == 4 ) {
            // 超出三行，需要显示 “… 展开” 文字
            val showMoreStringStartIndex = if (!isSpellingTitle) {
                // The last topic's span is removed, then the last lastSpellStr.length characters
                // of builder are replaced by the ellipsis and label. The lengths line up because
                // spellText came from builder.toString(), zero-width space included.
                builder.removeSpan(topicClickSpans.last())
                builder.replace(builder.length - lastSpellStr.length, builder.length, "… $expandStr")
                -1
            }else {
                // The title was cut: it is added again without its tail, so a 40-character title
                // with a 9-character lastSpellStr keeps 31 characters, followed by the ellipsis
                // and label. The returned start index lets the expand span cover the whole
                // shortened title, and a LinesCollapseListener is registered on tagsTv with the
                // builder.
                if (spellText != item.title) {
                    if (builder.isNotEmpty()) {
                        builder.append("\n")
                    }
                    val showMoreStringStartIndex = builder.length
                    builder.append("${item.title?.substring(0, item.title!!.length - lastSpellStr.length)}… $expandStr")
                    tagsTv.viewTreeObserver.addOnGlobalLayoutListener(
                        LinesCollapseListener(tagsTv, builder)
                    )
                    showMoreStringStartIndex
                }else {
                    // The title had not started, so the label follows the topics directly.
                    builder.append("… $expandStr")
                    -1
                }
            }
            // bold expandStr
            builder.setSpan(StyleSpan(Typeface.BOLD), builder.length - 2, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The bold span just above covers the last two characters, which matches the expand
            // label only when that string is two characters long. The expand span covers the same
            // two characters, or the whole shortened title when the title was cut.
            val expandSpan = ExpandTagsSpan(tagsTv, staticTitle, holder, this)
            builder.setSpan(
                expandSpan,
                if (!isSpellingTitle || spellText == item.title) {
                    builder.length - 2
                }else showMoreStringStartIndex,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // When the topics overflowed, the title is appended to their remainder, so the loop
            // below counts lines for the full text.
            if (!isSpellingTitle) {
                spellText += if (TextUtils.isEmpty(item.title?.trim())) "" else  "\n${item.title}"
            }
            var tempStartIndex: Int

            // 继续测量剩余文本的行数，行数不多时给完整文本加上 “收起”
            label@while (true) {
                tempStartIndex = mPaint.breakText(spellText, true, textViewWidth, null)
                while (spellText.length > tempStartIndex) {
                    val s = spellText.substring(0, tempStartIndex + 1)
                    if (mPaint.measureText(s)>textViewWidth)
                        break
                    tempStartIndex++
                }
                while (tempStartIndex > 0) {
                    if (mPaint.measureText(spellText.substring(0, tempStartIndex))>textViewWidth)
                        tempStartIndex--
                    else
                        break
                }
                if (tempStartIndex == spellText.length) {
                    if ((mPaint.measureText("$spellText $collapseStr")<=textViewWidth && lineIndex < 11) || lineIndex < 10) {
                        val collapseSpan = CollapseTagsSpan(tagsTv, builder, holder, this@ShortVideoPlayAdapter)
                        // The collapse span starts where the title begins in staticTitle and is
                        // inclusive at its end, so the label appended next falls inside it; with
                        // no title it starts at the end and covers only the label.
                        staticTitle.setSpan(
                            collapseSpan,
                            staticTitle.length-(item.title?.length?:0),
                            staticTitle.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        if (mPaint.measureText("$spellText $collapseStr")<=textViewWidth)
                            staticTitle.append(" $collapseStr")
                        else
                            staticTitle.append("\n$collapseStr")
                        // Again bolds only the last two characters.
                        staticTitle.setSpan(
                            StyleSpan(Typeface.BOLD),
                            staticTitle.length - 2,
                            staticTitle.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    break@label
                }
                lineIndex++
                spellText = spellText.substring(tempStartIndex, spellText.length)
            }
        }
        // tv_collapse starts hidden. Its click puts the shortened builder back into tagsTv and
        // returns sv_tags to wrap-content height.
        holder.getView<AppCompatTextView>(R.id.tv_collapse).run {
            visibility = View.GONE
            setOnClickListener {
                tagsTv.text = builder
                it.visibility = View.GONE
                holder.getView<ScrollView>(R.id.sv_tags).run {
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }
        }
        // 不到4行时用 staticTitle ，否则用 builder
        val result = if (lineIndex < 4) staticTitle else builder
        // Keyed by absoluteAdapterPosition; SparseArray.append replaces an existing entry with the
        // same key, so a rebind overwrites the cached caption.
        spannableTitleArray.append(holder.absoluteAdapterPosition, result)
        return result
    }

    /**
     *  添加推荐创作者
     */
    fun addCreatorCards(viewHolder: BaseViewHolder, item: PageRecommendCreator) {
        // Inserts one card per creator at index 0, so the first creator ends up next to the fixed
        // children and is drawn on top: [A, B, C] gives the children C, B, A and then the three
        // fixed ones. A null creators list adds nothing and leaves the buttons as they were.
        val itemView = viewHolder.itemView as ViewGroup
        itemView.run {
            item.creators?.let { creators  ->
                if (creators.isEmpty()) {
                    // 没有推荐创作者时只显示无数据图片和无数据内容，其他设置不可见
                    val inflateView = View.inflate(context, R.layout.item_recommend_creator, null) as ViewGroup
                    for (i in 1 until inflateView.childCount) {
                        inflateView.getChildAt(i).visibility = View.INVISIBLE
                    }
                    val iv = AppCompatImageView(inflateView.context).apply {
                        setImageResource(R.drawable.no_more_creators_img)
                    }
                    val ivParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        leftToLeft = ConstraintSet.PARENT_ID
                        rightToRight = ConstraintSet.PARENT_ID
                        topToTop = ConstraintSet.PARENT_ID
                        topMargin = inflateView.context.resources.getDimensionPixelSize(R.dimen.dp_226)
                    }
                    inflateView.addView(iv, ivParams)
                    val noMoreCreator = AppCompatTextView(inflateView.context).apply {
                        text = context.resources.getString(R.string.no_more_creators_comment)
                        setTextSize(COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_28))
                        setTextColor(
                            ResourcesCompat.getColor(context.resources, R.color.gray_66, null)
                        )
                    }
                    val textParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        leftToLeft = ConstraintSet.PARENT_ID
                        rightToRight = ConstraintSet.PARENT_ID
                        topToTop = ConstraintSet.PARENT_ID
                        topMargin = inflateView.context.resources.getDimensionPixelSize(R.dimen.dp_436)
                    }
                    inflateView.addView(noMoreCreator, textParams)
                    val layoutParams =
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            leftToLeft = ConstraintSet.PARENT_ID
                            rightToRight = ConstraintSet.PARENT_ID
                            // Unlike real cards, the placeholder is anchored to the top of the
                            // title, which is made INVISIBLE below.
                            topToTop = R.id.tv_top_title
                            bottomToTop = R.id.btn_switch
                            leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_64)
                            rightMargin = context.resources.getDimensionPixelSize(R.dimen.dp_64)
                        }
                    // With the placeholder the row has four children. The three buttons are made
                    // INVISIBLE, so their click handlers return early.
                    addView(inflateView, 0, layoutParams)
                    findViewById<AppCompatTextView>(R.id.tv_top_title).visibility = View.INVISIBLE
                    findViewById<AppCompatButton>(R.id.btn_switch).visibility = View.INVISIBLE
                    findViewById<LinearLayoutCompat>(R.id.btn_attention).visibility = View.INVISIBLE
                    return
                }
                for (creator in creators) {
                    val creatorView = View.inflate(context, R.layout.item_recommend_creator, null)
                    // The card, the avatar and the name each carry the creator, so onViewClick can
                    // tell which creator was tapped.
                    creatorView.setTag(R.id.data, creator)
                    creatorView.findViewById<CircleImageView>(R.id.iv_creator_avatar).apply {
                        setTag(R.id.data, creator)
                        Glide.with(context).load(creator.avatar)
                            .placeholder(R.mipmap.mine_person_avatar)
                            .into(this)
                        setOnClickListener { callback?.onViewClick(it) }
                    }
                    creatorView.findViewById<AppCompatTextView>(R.id.tv_creator_name).apply {
                        setTag(R.id.data, creator)
                        text = creator.publishName ?: ""
                        setOnClickListener { callback?.onViewClick(it) }
                    }
                    creator.videoList?.let { list ->
                        for (i in list.indices) {
                            val glideRequest = Glide.with(creatorView.context).load(list[i].thumb)
                            val playNumber = list[i].playNumber?.toDouble() ?: 0.0
                            if (i == 0) {
                                creatorView.findViewById<AppCompatTextView>(R.id.tv_view_count_1)
                                    .text = MUtils.parseToShortHandStyle(playNumber)
                                glideRequest.into(creatorView.findViewById<ConstraintLayout>(R.id.cl_production_1).getChildAt(0) as AppCompatImageView)
                            }else if (i == 1) {
                                creatorView.findViewById<AppCompatTextView>(R.id.tv_view_count_2)
                                    .text = MUtils.parseToShortHandStyle(playNumber)
                                glideRequest.into(creatorView.findViewById<ConstraintLayout>(R.id.cl_production_2).getChildAt(0) as AppCompatImageView)
                            }else {
                                creatorView.findViewById<AppCompatTextView>(R.id.tv_view_count_3)
                                    .text = MUtils.parseToShortHandStyle(playNumber)
                                glideRequest.into(creatorView.findViewById<ConstraintLayout>(R.id.cl_production_3).getChildAt(0) as AppCompatImageView)
                            }
                        }
                    }
                    val viewCLickListener = View.OnClickListener { callback?.onViewClick(it) }
                    // A slot gets the publisher id, its video and a click listener only when that
                    // video exists; a slot without one gets no listener from this freshly inflated
                    // card.
                    creatorView.findViewById<ConstraintLayout>(R.id.cl_production_1).apply {
                        creator.videoList?.let {
                            if (it.isNotEmpty()) {
                                setTag(R.id.userId, creator.publishId)
                                setTag(R.id.data, it[0])
                                setOnClickListener(viewCLickListener)
                            }
                        }
                    }
                    creatorView.findViewById<ConstraintLayout>(R.id.cl_production_2).apply {
                        creator.videoList?.let {
                            if (it.size > 1) {
                                setTag(R.id.userId, creator.publishId)
                                setTag(R.id.data, it[1])
                                setOnClickListener(viewCLickListener)
                            }
                        }
                    }
                    creatorView.findViewById<ConstraintLayout>(R.id.cl_production_3).apply {
                        creator.videoList?.let {
                            if (it.size > 2) {
                                setTag(R.id.userId, creator.publishId)
                                setTag(R.id.data, it[2])
                                setOnClickListener(viewCLickListener)
                            }
                        }
                    }
                    // Cards fill the width between dp_64 margins, below the title and above the
                    // switch button.
                    val layoutParams =
                        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            leftToLeft = ConstraintSet.PARENT_ID
                            rightToRight = ConstraintSet.PARENT_ID
                            topToBottom = R.id.tv_top_title
                            bottomToTop = R.id.btn_switch
                            leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_64)
                            rightMargin = context.resources.getDimensionPixelSize(R.dimen.dp_64)
                        }
                    addView(creatorView, 0, layoutParams)
                }
            }
        }
    }

    // 切换推荐创作者：将顶层卡片旋转并平移出屏幕
    fun performSwitchAnimation(viewHolder: BaseViewHolder?, clickedView: View?, orientation: Int) {
        // The holder must be non-null, because the cast needs a view group.
        val itemView = viewHolder?.itemView as ViewGroup
        // 剩余卡片多于一张时执行切换动画，否则直接回调点击
        if (itemView.childCount > 4) {
            // Resets the direction, so the next manual switch flies left; only a follow sets it to
            // 1.
            clickedView?.setTag(R.id.num, 0)
            // childCount - 4 is the card just before the three fixed children, which is the top
            // card: with six children it is index 2.
            val mView = itemView.getChildAt(itemView.childCount - 4)
            AnimatorSet().apply {
                // Direction 0 rotates the card to -45° and moves it left by the screen width minus
                // dp_64; any other value rotates it to 45° and moves it right by the same
                // distance, both over 500 ms.
                playTogether(
                    ObjectAnimator.ofFloat(
                        mView, "rotation", 0F,
                        if (orientation == 0) -45F else 45F
                    ),
                    ObjectAnimator.ofFloat(
                        mView, "translationX", 0F,
                        if (orientation == 0) mView.context.resources.getDimension(R.dimen.dp_64) - ScreenUtils.getScreenWidth() else ScreenUtils.getScreenWidth().toFloat() - mView.context.resources.getDimension(R.dimen.dp_64)
                    )
                )
                duration = 500
                // Both listeners are given the holder; the reset listener also gets the stack and
                // the card being animated.
                addListener(PraiseDisableListener(viewHolder))
                addListener(PraiseResetListener(itemView, mView, viewHolder))
            }.start()
            return
        }
        // With one card or the placeholder left, the click goes straight to onViewClick with the
        // clicked view, which still carries its direction tag.
        clickedView?.let { callback?.onViewClick(clickedView) }
    }

    /**
     * getViewByPosition finds only rows that are bound at the moment; other rows, and positions
     * that were never given a caption, are skipped.
     */
    fun resumeItemView(itemPosition: Int) {
        spannableTitleArray.get(itemPosition)?.let { spannableStringBuilder ->
            (getViewByPosition(itemPosition, R.id.tv_tags) as? AppCompatTextView)?.text =
                spannableStringBuilder
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Playback stops whenever a row leaves the window. Any exception from finding the player
        // view or stopping it is dropped, so detaching a row of either type does not throw here.
        try {
            holder.getView<TXVideoBaseView>(R.id.mSuperPlayerView).stopPlayer()
        } catch (e: Exception) {
        }
    }

    interface ItemLoadCompleteListener{
        fun onItemLoadComplete(holder: BaseViewHolder, item: ShortVideo)
    }

    interface VideoUiCallback{
        /**
         * The follow button waits on the optional result callback: success restyles it and may
         * move the stack on, while failure enables it again.
         */
        fun onViewClick(view: View, callback: ((success: Boolean) -> Unit)? = null)
        fun onPlay(shortVideo: ShortVideo, playSuccessCallback: ()->Unit, adCallback: (a: AdvertisingInfo)->Unit)
        fun onRePlayer(video: ShortVideo)
        fun onPraise(view: View, video: ShortVideo)
        fun onComment(view: View, video: ShortVideo)
        /**
         * The resultCallback that this adapter passes adds one to the row's share count each time
         * it is invoked.
         */
        fun onShare(video: ShortVideo, resultCallback: () -> Unit)
        fun isShowHouseOptions(): Boolean
        fun isShowOptions(shortVideo: ShortVideo): Boolean
        fun isShowVideoMoreOption(): Boolean
        fun showOptionDialog(video: ShortVideo)
        /**
         * Only an explicit false selects the recommend-creator title in creator rows.
         */
        fun isEmptyFocusedVideos(): Boolean
        fun getPageClass(): BaseVideoFragment?
        fun showCollection(): Boolean
    }

    /**
     *  部分控件的显示、隐藏 由各页面各自实现
     */
    interface PartViewVisibilityController{
        // 观看数布局的可见性
        fun viewCountsAreaVisibility(): Int

        // 关联搜索词区域 是否可见 ( 除作者文章收藏模块外)
        fun isRelatedSearchAreaVisible(): Boolean
    }

}
