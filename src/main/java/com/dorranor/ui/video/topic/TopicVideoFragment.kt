/*
 * Lists one topic's videos in a three-column grid, page by page, sorted by play count when index
 * is 1 and by publish time otherwise. The inflated view is cached, and onViewCreated runs
 * initView, initData and initListener once, in that order, so the adapter exists before data or
 * listeners touch it. initData sends the page counter and reads the reply to replace, append or
 * end the list. The load-more listener advances the counter and calls initData again. Tapping a
 * video opens the player with the whole loaded list.
 */
package com.dorranor.ui.video.topic

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorranor.R
import com.dorranor.adapter.user.decoration.ItemSpaceDecoration
import com.dorranor.adapter.video.topic.TopicVideoAdapter
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.ShortVideo
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ListEmptyView
import kotlinx.android.synthetic.main.fragment_topic_video.*

class TopicVideoFragment(
    private val index: Int,
    private val videoId: String,
    private val targetId: String
) : BaseFragment() {
    // Reused across onCreateView calls so the already filled list is returned instead of a fresh
    // layout.
    private var mView: View? = null

    // 保证视图只初始化一次
    private var isViewCreated = false

    // One-based page counter shared by the request, the load-more listener and the failure
    // rollback.
    private var page = 1
    private var size = 20

    private var topicAdapter: TopicVideoAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_topic_video, container, false)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isViewCreated) {
            isViewCreated = true

            initView()
            initData()
            initListener()
        }
    }

    override fun initView() {
        mRecycleVideo.layoutManager = GridLayoutManager(mBaseContext, 3)
        topicAdapter = TopicVideoAdapter(R.layout.item_topic_video)
        topicAdapter?.loadMoreModule?.isEnableLoadMore = true
        topicAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()

        mRecycleVideo.adapter = topicAdapter
        mRecycleVideo.addItemDecoration(ItemSpaceDecoration())
    }

    private fun initData() {
        val pageMap = HashMap<String, Any>()
        pageMap["tagId"] = targetId
        pageMap["orderBy"] = hashMapOf<String, Any>(
            "type" to if (index == 1) "t.play_number" else "t.publish_time"
        )
        pageMap["page"] = page
        pageMap["size"] = size

        runRx(
            NetWorkHelper.instance().createApi(VideoApi::class.java).getVideoByTopic(pageMap),
            {
                if (it != null) {
                    // The reply's own page number decides between replacing the list and
                    // appending, so a first page with no data shows the empty view.
                    if (it.page?.toInt() == 1) {
                        if (it.data.isNullOrEmpty()) {
                            // 数据为空，展示空布局
                            topicAdapter?.setEmptyView(
                                ListEmptyView(
                                    mRecycleVideo as ViewGroup,
                                    "暂无数据", R.mipmap.home_no_data,
                                    0,
                                    true
                                ).root
                            )
                        } else {
                            topicAdapter?.setList(it.data)
                        }
                    } else {
                        topicAdapter?.addData(it.data ?: arrayListOf())
                    }


                    // Example: page 2 of 3 leaves more loading open, while page 3 of 3, or page 1
                    // with missing totals, ends it.
                    val page = it.page?.toInt() ?: 1
                    val pages = it.totalPages?.toInt() ?: 1
                    if (page < pages) {
                        topicAdapter?.loadMoreModule?.loadMoreComplete()
                    } else {
                        topicAdapter?.loadMoreModule?.loadMoreEnd()
                    }
                }
            },
            { _, _ ->
                if (page > 1) {
                    page--
                    topicAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        )
    }


    override fun initListener() {
        // 分页加载更多的监听
        topicAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Advanced before the request, so initData asks for the next page and the failure path
            // undoes it.
            page++
            initData()
        }
        topicAdapter?.setOnItemClickListener { adapter, _, position ->
            val video = adapter.getItem(position) as ShortVideo

            // 跳转视频播放
            startActivity(Intent(mBaseContext, VideoPlayerActivity::class.java).apply {
                // The full loaded list and the tapped position go to the player, not just the one
                // video.
                putParcelableArrayListExtra("videos", adapter.data as ArrayList<out Parcelable>)
                putExtra("position", position)
                putExtra("videoId", video.id)
                putExtra("targetId", targetId)
                putExtra(
                    "userFlag",
                    // 固定页面传值10代表热门 11代表最新
                    if (index == 1) 10
                    else 11
                )
            })
        }
    }


}
