/*
 * Shows one video collection: a header card with the collection's details above a paged list of
 * its videos, with pull-to-refresh and load-more. A refresh or first open requests the collection
 * info, builds the header, then requests page one of the list; load-more requests the next page.
 * The page counter is shared by these callbacks. While the screen is alive it listens on EventBus
 * for video data changes and patches the matching row's count text in place. Tapping a row opens
 * the player with that video's id and collection details.
 */
package com.dorranor.ui.video

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.R
import com.dorranor.adapter.video.collect.VideoCollectAdapter
import com.dorranor.base.BaseObservableActivity
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.ShortVideo
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.MUtils
import com.dorranor.utils.NumberFormatUtils
import com.dorranor.vm.VideoViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类描述：合集列表
 */
class VideoCollectionsActivity : BaseObservableActivity<VideoViewModel>() {

    /**
     * 1-based page number sent with every list request; refresh resets it to 1, load-more raises
     * it, and a failed request lowers it again when it is above 1.
     */
    private var page = 1
    private var size = 10
    /**
     * Collection id sent to both the info and the list endpoints; it is replaced from the launch
     * extras in initView when extras are present.
     */
    private var videoListId = "EB072D86-1599-403A-B5AB-24E941843E9D"
    /**
     * Built in initView; initListener and both request callbacks use it, so they rely on initView
     * having run first.
     */
    private lateinit var collectAdapter: VideoCollectAdapter

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int {
        return R.layout.activity_video_collections
    }

    override fun initView() {
        this.immersionBar(R.color.white)
        intent.extras?.let {
            videoListId = it.getString("videoListId", "")
        }
        // Rows are stacked vertically; the header view is added later from the collection info
        // response.
        findViewById<RecyclerView>(R.id.mRecycleCollect).layoutManager = LinearLayoutManager(this)
        collectAdapter = VideoCollectAdapter(R.layout.item_video_collect)
        collectAdapter.let {
            it.loadMoreModule?.isEnableLoadMore = true
            it.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            findViewById<RecyclerView>(R.id.mRecycleCollect).adapter = it
        }
    }

    override fun initData() {
        // Registered before the first request so updates arriving while the screen is open are
        // received; finish and onDestroy undo this.
        EventBus.getDefault().register(this)
        getVideoCollectTitle()
    }

    override fun initListener() {
        super.initListener()
        // A pull resets paging and reloads the header as well as the list, because
        // getVideoCollectTitle chains the list request after it.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            page = 1
            getVideoCollectTitle()
        }
        collectAdapter.let {
            it.loadMoreModule?.setOnLoadMoreListener {
                // The counter moves before the request, so getVideoCollectList asks for the new
                // page; its error callback moves it back.
                page++
                getVideoCollectList()
            }
        }
        collectAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ShortVideo
            intentLauncher.launch(
                Intent(
                    this,
                    VideoPlayerActivity::class.java
                ).apply {
                    // Extras are added only for non-null fields, apart from the collection title,
                    // which is always put; videoNum is passed as an Int.
                    item.id
                        ?.let { putExtra("videoId",it) }
                    putExtra("collectionName", item.listTitle)
                    item.videoNum
                        ?.let {
                            putExtra("videoNum",it.toInt())
                        }
                    putExtra("showDialog",false)
                }
            )
        }
    }

    /**
     * 获取合集信息并设置列表头部，随后加载视频列表
     */
    private fun getVideoCollectTitle() {
        // The list request is chained only from the success callback; the error callback just
        // stops the refresh spinner.
        runRx(
            NetWorkHelper.instance().createApi(VideoApi::class.java)
                .getCollectionInfo(videoListId), {
                // Stopped first so the spinner ends even when the response body is null.
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                it?.let {
                    val headView = LayoutInflater.from(this)
                        .inflate(
                            R.layout.layout_video_collect_header,
                            findViewById<RecyclerView>(R.id.mRecycleCollect), false
                        )
                    headView.findViewById<TextView>(R.id.mTextCollectTitle).text =
                        it.listTitle.orEmpty()
                    headView.findViewById<TextView>(R.id.mTextAnchorName).text =
                        it.nickname.orEmpty()
                    // A missing play count is formatted as "0" rather than skipped.
                    headView.findViewById<TextView>(R.id.mTextTotalPlayNum).text =
                        NumberFormatUtils
                            .numCalculate((it.playNum ?: "0").toString()) + "  播放"
                    headView.findViewById<TextView>(R.id.mTextVideoUpdateNum).text =
                        "已更新${it.videoNum ?: 0}集"
                    Glide.with(this)
                        .load(it.cover + ConfigKeys.OSS_IMG_M)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(SizeUtils.dp2px(4f))
                            ).placeholder(
                                R.drawable.placeholder_collection_cover
                            )
                        )
                        .into(headView.findViewById(R.id.mImagePicture))
                    Glide.with(this)
                        .load(it.avatar)
                        .placeholder(R.mipmap.mine_person_avatar)
                        .into(headView.findViewById(R.id.mToolbarUserAvatar) as ImageView)
                    headView.findViewById<ImageView>(R.id.mToolbarUserAvatar)
                        .setOnClickListener {
                            finish()
                        }
                    // Each successful info response builds and sets a new header view.
                    collectAdapter.setHeaderView(headView)
                }
                // Called even when the body is null, so the list still loads without a header.
                getVideoCollectList()
            }, { code, msg ->
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
            })
    }

    /**
     * 获取视频列表接口（通过合集ID获取视频列表详情）
     */
    private fun getVideoCollectList() {
        // All values are sent as strings, including the page and size counters.
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        params["size"] = size.toString()
        params["videoListId"] = videoListId.toString()
        runRx(
            NetWorkHelper.instance().createApi(VideoApi::class.java)
                .getCollectDetailList(params), {
                it?.let {
                    // Page 1 replaces the whole list; an empty first page shows the no-data view
                    // instead.
                    if (page == 1) {
                        if (it.data.isNullOrEmpty()) {
                            collectAdapter.setEmptyView(R.layout.empty_layout_no_data)
                        } else {
                            collectAdapter.setList(it.data)
                        }
                    } else {
                        // Later pages append; a null data field appends nothing.
                        collectAdapter.addData(it.data ?: arrayListOf())
                    }
                    // Compares the server's page and totalPages: page 2 of 3 keeps load-more
                    // enabled, page 3 of 3 ends it, and when both are missing 1.0 < 1.0 is false,
                    // so it ends.
                    if ((it.page ?: 1.0) < (it.totalPages ?: 1.0))
                        collectAdapter.loadMoreModule?.loadMoreComplete()
                    else
                        collectAdapter.loadMoreModule?.loadMoreEnd(false)
                } ?: run {
                    // A null body leaves the list as it is but releases the load-more state, so
                    // another attempt is possible.
                    collectAdapter.loadMoreModule?.loadMoreComplete()
                }
            }, { code, msg ->
                if (page > 1) page--
                collectAdapter.loadMoreModule?.loadMoreComplete()
            })
    }


    /**
     * 视频数据更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: EventData) {
        // Only one action is handled; other events are ignored.
        when (data.action) {
            "eventbus.action.ON_VIDEO_DATA_CHANGED" -> {
                data.data?.run {
                    val videoId = data.data?.get("videoId")
                    // A count that is not a Double makes the safe cast yield null, and the event
                    // is dropped by the check below.
                    val praiseCount = data.data?.get("praiseCount") as? Double
                    if (videoId == null || praiseCount == null) return@run
                    // Linear scan of the adapter data for the first row whose id equals the
                    // event's videoId; the search stops at the first match.
                    for (k in 0 until collectAdapter.data.size) {
                        if (collectAdapter.getItem(k).id == videoId) {
                            // 列表带有头部，条目位置需偏移一位
                            (collectAdapter.getViewByPosition(
                                k + 1,
                                R.id.mTextVideoPlayNum
                            ) as? TextView)?.text =
                                MUtils.parseToShortHandStyle(praiseCount)
                            break
                        }
                    }
                }
            }
        }
    }


    /**
     * Unregisters as soon as the screen is closing, so no more events reach the views during
     * teardown.
     */
    override fun finish() {
        EventBus.getDefault().unregister(this)
        super.finish()
    }

    override fun onDestroy() {
        // The guard covers both cases: finish may already have unregistered, and the activity can
        // also be destroyed without finish being called.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
