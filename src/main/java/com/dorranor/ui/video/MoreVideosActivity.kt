/*
 * Shows a tag filter bar above a two-column grid of short videos, both fed by LiveData on
 * VideoViewModel. Each tag emission builds showList, holding at most eight tags plus an expand
 * item, and installs a fresh flex-wrapping adapter. Expanding or collapsing edits that same
 * showList in place and flips isTagsSpread, which the video grid's scroll listener reads so it can
 * collapse the panel when the user drags. Tapping a tag passes its tagNo and new selected state to
 * getVideosByTags. Results come back through videos, which replaces the grid contents, and
 * moreVideos, which appends a page; the grid adapter is built on the first videos emission and
 * kept in mAdapter.
 */
package com.dorranor.ui.video

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorranor.R
import com.dorranor.adapter.video.VideoCardAdapter
import com.dorranor.adapter.video.decoration.GridLayoutItemMarginDecoration
import com.dorranor.base.AppInfoKeys
import com.dorranor.base.BaseObservableActivity
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.VideoTag
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.vm.VideoViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar

class MoreVideosActivity : BaseObservableActivity<VideoViewModel>() {
    override fun getContentId(): Int = R.layout.activity_more_videos

    override fun initObserver() {
        super.initObserver()
        val model = viewModel as VideoViewModel
        // Every emission starts from scratch: showList, the measuring Paint and the row
        // bookkeeping below are local to this callback, and the adapter built further down
        // captures showList, so expand and collapse act only on the list of the latest emission.
        model.videoTags.observe(this) {
            val showList = arrayListOf<VideoTag>()
            val paint = Paint()
            // The Paint uses the same sp_24 size that the tag text views get in
            // onCreateViewHolder, so measured widths match the drawn labels.
            paint.textSize = resources.getDimension(R.dimen.sp_24)
            var rowCount = 1
            // Bookkeeping for a simulated wrap: the first-item list starts with 0 because row one
            // begins at index 0, while the last-item list gains an entry only when a later item
            // wraps, so the final row's last index is not added. The Extra variants repeat this
            // for the fully expanded list.
            val firstItemPositionInLineArray = mutableListOf(0)
            val lastItemPositionInLineArray = arrayListOf<Int>()
            val itemPositionInFirstLineArray = arrayListOf<Int>()
            var rowExtraCount = 1
            val firstItemPositionExtraInLineArray = mutableListOf(0)
            val lastItemPositionExtraInLineArray = arrayListOf<Int>()
            val itemPositionExtraInFirstLineArray = arrayListOf<Int>()
            // A null emission leaves showList empty, and the adapter below then shows no tags.
            it?.run {
                // With nine or more tags only the first eight are shown, and a ninth item with
                // tagNo "0" acts as the expand button; eight or fewer are shown as they are, with
                // no button.
                if (size > 8) {
                    showList.addAll(subList(0, 8))
                    showList.add(VideoTag(tagNo = "0", tagName = "更多"))
                } else {
                    showList.addAll(this)
                }
                //计算normalLine&firstLine
                val rvWidth: Float = AppInfoKeys.screenWidth().toFloat()
                val itemSpaceW = resources.getDimension(R.dimen.dp_24)
                val itemSpaceH = resources.getDimension(R.dimen.dp_20)
                var totalWidth = 0f
                // Simulates left-to-right wrapping: totalWidth starts with one itemSpaceW of
                // leading space, and each item costs its text width plus padding plus itemSpaceH
                // of gap. An item that would pass rvWidth once a trailing itemSpaceW is added
                // starts a new row. With rvWidth 1000, itemSpaceW 30, itemSpaceH 25 and tags 200
                // wide with 60 padding, totals run 30, 315, 600, 885; the fourth needs 885+260+30
                // = 1175, so it wraps and the new row starts at 315.
                showList.forEachIndexed { index, videoTag ->
                    if (index == 0) {
                        totalWidth += itemSpaceW
                    }
                    (videoTag.tagName ?: "").run {
                        val itemWidth = paint.measureText(this)
                        val padding = resources.getDimensionPixelSize(if (videoTag.tagNo == "0") R.dimen.dp_78 else R.dimen.dp_48)
                        if (totalWidth + (itemWidth + padding) + itemSpaceW > rvWidth) {
                            // A wrap at index 0 means the first item alone is too wide for a row;
                            // it has no previous item, so no line end is recorded.
                            if (index > 0) lastItemPositionInLineArray.add(index - 1)
                            rowCount++
                            totalWidth = itemWidth + padding + itemSpaceW + itemSpaceH
                            firstItemPositionInLineArray.add(index)
                        } else {
                            if (rowCount == 1) itemPositionInFirstLineArray.add(index)
                            totalWidth += itemWidth + padding + itemSpaceH
                        }
                    }
                }
                //计算extraLine
                if (size > 8) {
                    val extraTags = toMutableList().apply {
                        add(VideoTag(tagNo = "-1", tagName = "收起"))
                    }
                    totalWidth = 0f
                    extraTags.forEachIndexed { index, videoTag ->
                        if (index == 0) {
                            totalWidth += itemSpaceW
                        }
                        (videoTag.tagName ?: "").run {
                            val itemWidth = paint.measureText(this)
                            val padding = resources.getDimensionPixelSize(if (videoTag.tagNo == "-1") R.dimen.dp_78 else R.dimen.dp_48)
                            if (totalWidth + (itemWidth + padding) + itemSpaceW > rvWidth) {
                                if (index > 0) lastItemPositionExtraInLineArray.add(index - 1)
                                rowExtraCount++
                                totalWidth = itemWidth + padding + itemSpaceW + itemSpaceH
                                firstItemPositionExtraInLineArray.add(index)
                            } else {
                                if (rowExtraCount == 1) itemPositionExtraInFirstLineArray.add(index)
                                totalWidth += itemWidth + padding + itemSpaceH
                            }
                        }
                    }
                }
            }
            runOnUiThread {
                with(findViewById<RecyclerView>(R.id.rv_tags)) {
                    // A new layout manager and adapter replace the old ones on every emission,
                    // which also drops moreTagPositionList along with its record of selected tags
                    // beyond index 8.
                    layoutManager = FlexboxLayoutManager(this@MoreVideosActivity)
                    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        // Adapter positions of selected tags at index 8 or later, the ones hidden
                        // while collapsed; onBindViewHolder marks the expand item selected while
                        // this list is not empty.
                        val moreTagPositionList: MutableList<Int> = arrayListOf()

                        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                            init {
                                view.setOnClickListener {
                                    it?.run {
                                        // This adapter's positions are plain showList indices, so
                                        // the holder's position indexes the list directly.
                                        val position = absoluteAdapterPosition
                                        val item = showList[position]
                                        // The expand ("0") and collapse ("-1") items only rebuild
                                        // the list; they never change tag selection or request
                                        // videos.
                                        if (item.tagNo == "0" || item.tagNo == "-1") {
                                            if (item.tagNo == "0") {
                                                isTagsSpread = true
                                                //移除更多按钮
                                                showList.removeAt(showList.size - 1)
                                                //增加更多及收起之间的标签
                                                showList.addAll((viewModel as VideoViewModel).videoTags.value?.let { tags -> tags.subList(8, tags.size) } ?: emptyList())
                                                //将收起按钮加入到显示集合中
                                                showList.add(VideoTag(tagNo = "-1", tagName = "收起"))
                                                // Index 8 held the expand item and now holds the
                                                // ninth tag, so it is a change rather than an
                                                // insert; the remaining tags and the collapse item
                                                // are inserted after it. With 12 tags showList goes
                                                // from 9 items to 8 + 4 + 1 = 13, so position 8
                                                // changes and 4 items are inserted from position 9.
                                                adapter?.notifyItemChanged(8)
                                                adapter?.notifyItemRangeInserted(9, showList.size - 9)
                                                this@with.run {
                                                    // this@with is rv_tags: the expanded panel is raised
                                                    // with elevation and given an opaque white
                                                    // background, and collapsing resets both.
                                                    elevation = resources.getDimension(R.dimen.dp_10)
                                                    background = ColorDrawable(Color.WHITE)
                                                }
                                            } else {
                                                isTagsSpread = false
                                                //移除第八个之后的标签及收起按钮
                                                val oldSize = showList.size
                                                // Everything from index 8 on, the extra tags and the
                                                // collapse item, is dropped so that adding the
                                                // expand item brings the list back to nine entries.
                                                showList.removeAll(showList.filterIndexed { index, videoTag -> index >= 8 }.toMutableList())
                                                //增加更多按钮
                                                showList.add(VideoTag(tagNo = "0", tagName = "更多"))
                                                // Mirror of the expand path: with oldSize 13,
                                                // position 8 turns back into the expand item and the
                                                // 4 items at positions 9 to 12 are removed.
                                                adapter?.notifyItemChanged(8)
                                                adapter?.notifyItemRangeRemoved(9, oldSize - 9)
                                                this@with.run {
                                                    elevation = 0f
                                                    background = ColorDrawable(Color.TRANSPARENT)
                                                }
                                            }
                                            // Leaves only the run block, so the selection toggle
                                            // below is skipped for these two items.
                                            return@run
                                        }
                                        // Selection lives on the item view; it is flipped first so
                                        // that the colour and the view-model call below use the
                                        // new state.
                                        isSelected = !isSelected
                                        // Positions below 8 stay visible while collapsed, so only
                                        // later ones are tracked for the expand item's highlight.
                                        if (absoluteAdapterPosition >= 8) {
                                            if (isSelected) moreTagPositionList.add(absoluteAdapterPosition) else moreTagPositionList.remove(absoluteAdapterPosition)
                                        }
                                        findViewById<AppCompatTextView>(R.id.text).run {
                                            setTextColor(ResourcesCompat.getColor(resources, if (this@run.isSelected) R.color.blue_29 else R.color.black_33, null))
                                        }
                                        (viewModel as VideoViewModel).getVideosByTags(showList[position].tagNo ?: "", isSelected)
                                    }
                                }
                            }
                        }

                        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                            // The item layout is inflated with no parent, and every tag holder
                            // gets its padding, selector background and text styling in code.
                            return ViewHolder(View.inflate(this@MoreVideosActivity, R.layout.item_text_img_symbol, null).apply {
                                findViewById<LinearLayoutCompat>(R.id.ll_content).run {
                                    setPadding(resources.getDimensionPixelSize(R.dimen.dp_24), resources.getDimensionPixelSize(R.dimen.dp_16), resources.getDimensionPixelSize(R.dimen.dp_24), resources.getDimensionPixelSize(R.dimen.dp_16))
                                    background = ResourcesCompat.getDrawable(resources, R.drawable.text_bg_selector_video_tag, null)
                                }
                                findViewById<AppCompatTextView>(R.id.text).run {
                                    // Text size is applied in raw pixels from the same sp_24
                                    // dimension the measuring Paint uses, so the simulated widths
                                    // above match the drawn text.
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_24))
                                    setTextColor(ResourcesCompat.getColor(resources, R.color.black_33, null))
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                    // Labels are kept to one line and capped at the measured width
                                    // of a six-character sample string at this text size, ending
                                    // in an ellipsis past that.
                                    maxWidth = paint.measureText("六个字的长度").toInt()
                                }
                            })
                        }

                        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                            holder.itemView.run {
                                val tagItem = showList[position]
                                // The expand item is shown selected only while some tag tracked
                                // behind it is selected, and it carries the down arrow.
                                isSelected = if (tagItem.tagNo == "0") {
                                    findViewById<AppCompatImageView>(com.rnfs.R.id.icon).setImageResource(R.mipmap.ic_mini_arrow_down)
                                    //当具有超过八个标签时是否选中需要用展开按钮是否具有选中的可能
                                    moreTagPositionList.isNotEmpty()
                                } else {
                                    // Resource 0 clears the icon on ordinary tags; holders are
                                    // recycled and could otherwise keep an arrow from an expand or
                                    // collapse item. For real tags, selection comes from the view
                                    // model, so it survives rebinding and new emissions.
                                    findViewById<AppCompatImageView>(com.rnfs.R.id.icon).setImageResource(if (tagItem.tagNo == "-1") R.mipmap.ic_mini_arrow_up else 0)
                                    (viewModel as VideoViewModel).getSelectedTags().contains(tagItem.tagNo ?: "")
                                }
                                findViewById<AppCompatTextView>(R.id.text).run {
                                    setTextColor(ResourcesCompat.getColor(resources, if (isSelected) R.color.blue_29 else R.color.black_33, null))
                                    text = tagItem.tagName ?: ""
                                }
                            }
                        }

                        override fun getItemCount(): Int {
                            return showList.size
                        }
                    }
                }
            }
        }
        model.videos.observe(this) {
            runOnUiThread {
                // mAdapter doubles as the first-emission flag: while it is null the grid has no
                // layout manager, decoration or listeners, so all of them are set up once here.
                if (mAdapter == null) {
                    mAdapter = VideoCardAdapter(it.toMutableList()).apply {
                        loadMoreModule.loadMoreView = CustomLoadMoreView()
                        setEmptyView(View.inflate(this@MoreVideosActivity, R.layout.empty_layout_no_videos, null).apply {
                            findViewById<AppCompatImageView>(R.id.iv_placeholder).setImageResource(R.drawable.placeholder_empty_videos_white_theme)
                        })
                        findViewById<RecyclerView>(R.id.rv_videos).run {
                            // Added only in this first-emission branch; item decorations
                            // accumulate, so adding one per emission would stack the spacing.
                            addItemDecoration(GridLayoutItemMarginDecoration(1, resources.getDimensionPixelSize(R.dimen.dp_24), 2))
                            layoutManager = GridLayoutManager(this@MoreVideosActivity, 2, GridLayoutManager.VERTICAL, false)
                            adapter = this@apply
                            setOnItemClickListener { adapter, view, position ->
                                startActivity(Intent(this@MoreVideosActivity, VideoPlayerActivity::class.java).also { intent ->
                                    intent.putExtra("videoId", this@MoreVideosActivity.intent.getStringExtra("videoId"))
                                    intent.putExtra("position", position)
                                    // The cast needs getCachedVideos to return an ArrayList at
                                    // runtime, since putParcelableArrayListExtra accepts only that
                                    // type.
                                    intent.putParcelableArrayListExtra("videos", (viewModel as VideoViewModel).getCachedVideos() as ArrayList<ShortVideo>)
                                    intent.putStringArrayListExtra("tags", (viewModel as VideoViewModel).getSelectedTags())
                                    intent.putExtra("userFlag", 9)
                                })
                            }
                        }
                        // Requests the next page without refreshing; the callback maps the outcome
                        // onto the load-more footer: success on the last page ends loading, other
                        // successes allow another load, and failure puts the footer into its
                        // failed state.
                        loadMoreModule.setOnLoadMoreListener {
                            (viewModel as VideoViewModel).getVideosByTags(isRefresh = false, callback = { isSuccess, isLastPage ->
                                runOnUiThread {
                                    if (isSuccess) {
                                        if (isLastPage) this@apply.loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
                                    } else this@apply.loadMoreModule.loadMoreFail()
                                }
                            })
                        }
                    }
                } else mAdapter!!.setList(it)
                // Runs after both the create and the replace paths, so each new result set is
                // shown from the top.
                findViewById<RecyclerView>(R.id.rv_videos).scrollToPosition(0)
            }
        }
        model.moreVideos.observe(this) {
            runOnUiThread {
                it?.run {
                    // A page that arrives before the grid adapter exists is dropped by the safe
                    // call.
                    mAdapter?.addData(this)
                }
            }
        }
    }

    /**
     * Null until the first videos emission, which is the only place it is set; the moreVideos
     * observer appends through it.
     */
    var mAdapter: VideoCardAdapter? = null

    override fun initView() {
        super.initView()
        // Transparent status bar with dark icons, content kept clear of the system bars, and a
        // white navigation bar with dark icons.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        // Pull-to-refresh calls getVideosByTags with its default arguments; both result flags are
        // ignored, so the spinner stops whatever the outcome.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            (viewModel as VideoViewModel).getVideosByTags { _, _ ->
                runOnUiThread {
                    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                }
            }
        }
        // Dragging the video grid while the tag panel is expanded collapses it by clicking the
        // last attached child of rv_tags. This relies on that child being the collapse item
        // appended at the end of showList.
        findViewById<RecyclerView>(R.id.rv_videos).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //当界面滑动后收起更多标签panel
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && isTagsSpread) findViewById<RecyclerView>(R.id.rv_tags).getChildAt(findViewById<RecyclerView>(R.id.rv_tags).childCount - 1).performClick()
            }
        })
    }

    /**
     * Set to true by an expand click and to false by a collapse click; the tag click handler is
     * its only writer.
     */
    private var isTagsSpread = false
}
