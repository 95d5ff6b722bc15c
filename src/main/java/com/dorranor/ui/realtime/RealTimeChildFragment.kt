/*
 * Shows one articleType's real-time items in a two-column staggered list, fetched ten per page.
 * Calling refreshData (or setOrder, which calls it) resets to page 1. For articleType 1 it first
 * fetches a topic PK header and passes it to getData; for other types it calls getData directly.
 * getData wraps each returned item in a RealTimeBean chosen by informationType, then replaces or
 * appends the adapter's data. The load-more listener advances page and calls getData, and a failed
 * later page rolls page back. initView must run before initListener, because the listeners attach
 * to the adapter created in initView and the ?. calls do nothing while it is null.
 */
package com.dorranor.ui.realtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.RealTimeBean
import com.dorranor.entity.RealTimeItemBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RealTimeApi
import com.dorranor.net.api.TopicPKApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ListEmptyView

/**
 * articleType is sent with every list request and also decides whether the topic header and the
 * loader view are used.
 */
class RealTimeChildFragment(
    private val articleType: Int,
) : BaseFragment() {

    private var param1: String? = null
    private var realTimeListAdapter: RealTimeListAdapter? = null
    private var isRequestLoadData: Boolean = false
    /**
     * page is the next page to request, counted from 1; order is the sort value sent with each
     * request and is changed only through setOrder.
     */
    private var page = 1
    private var order = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_real_time_child, container, false)
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRecycleView)
            .layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        realTimeListAdapter = RealTimeListAdapter()
        // Load-more stays enabled; loadMoreEnd or loadMoreComplete after each response sets
        // whether another page is requested.
        realTimeListAdapter?.loadMoreModule?.isEnableLoadMore = true
        realTimeListAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        requireView().findViewById<RecyclerView>(R.id.mRecycleView).adapter = realTimeListAdapter

        // For articleType 1 the loader view is never shown here, and the response handlers hide it
        // only for other types.
        if (articleType != 1) {
            LoaderUtils.setViewVisible(requireView().findViewById(R.id.mLoaderView), true)
        }
    }

    /**
     * Fetches the PK header and always goes on to load the list. On success the header is wrapped
     * as a TOPIC_TYPE bean, or null if the body is null; on failure the list loads with no header.
     */
    private fun getTopicPKTop() {
        runRx(
            NetWorkHelper.instance().createApi(TopicPKApi::class.java)
                .getRealTimeTopTopic(),
            {
                val bean = it?.let {
                    RealTimeBean(RealTimeListAdapter.TOPIC_TYPE).apply {
                        topicPKTopBean = it
                    }
                }
                getData(bean)
            },
            { _, _ -> getData() }
        )
    }

    /**
     * topicBean is only used when page is 1, so a header passed with a later page is dropped.
     */
    private fun getData(topicBean: RealTimeBean? = null) {
        isRequestLoadData = true
        val map: MutableMap<String, Any> = mutableMapOf()
        map["articleType"] = articleType
        map["order"] = order
        map["page"] = page
        map["size"] = 10

        runRx(
            NetWorkHelper.instance().createApi(RealTimeApi::class.java)
                .getRealTimeInfoList(map),
            {
                if (articleType != 1) {
                    LoaderUtils.setViewVisible(requireView().findViewById(R.id.mLoaderView), false)
                }
                realTimeListAdapter?.also { adapter ->
                    it?.let { response ->
                        val list = mutableListOf<RealTimeBean>()
                        // The header, when present, becomes the first row, ahead of the items from
                        // the response.
                        if (page == 1 && topicBean != null) {
                            //第一页加pk头部
                            list.add(topicBean)
                        }

                        // Items whose informationType is not 1, 2 or 3 are skipped, so a page can
                        // hold fewer than ten rows.
                        response.data?.let {
                            it.forEach { item ->
                                if (item.informationType == 1) {
                                    list.add(RealTimeBean(RealTimeListAdapter.IMAGE_TEXT_TYPE).apply {
                                        itemBean = item
                                    })
                                } else if (item.informationType == 2) {
                                    list.add(RealTimeBean(RealTimeListAdapter.VIDEO_TYPE).apply {
                                        itemBean = item
                                    })
                                } else if (item.informationType == 3) {
                                    list.add(RealTimeBean(RealTimeListAdapter.SPECIAL_TYPE).apply {
                                        itemBean = item
                                    })
                                }
                            }
                        }
                        // Replace or append is chosen by the page number the response reports, not
                        // by the local page field.
                        if (response.page == 1) {
                            adapter.setList(list)
                            // An empty first page with no header shows the empty view; a header
                            // alone still counts as content.
                            if (list.isEmpty()) {
                                adapter.setEmptyView(ListEmptyView(requireView().findViewById(R.id.mRecycleView), "空空如也，暂无内容", R.mipmap.img_search_empty).root)
                            }
                        } else {
                            adapter.addData(list)
                        }

                        // With page 3 of 3 loaded, 3 >= 3 calls loadMoreEnd and no further request
                        // is made; with page 2 of 3 it calls loadMoreComplete and scrolling can
                        // fetch page 3.
                        if (response.page >= response.totalPages) {
                            adapter.loadMoreModule?.loadMoreEnd()
                        } else {
                            adapter.loadMoreModule?.loadMoreComplete()
                        }
                    }

                }
            },
            { _, _ ->
                if (articleType != 1) {
                    LoaderUtils.setViewVisible(requireView().findViewById(R.id.mLoaderView), false)
                }
                // Stepping page back means the next load-more retries the same page; e.g. a failed
                // page 4 leaves page at 3, and the listener raises it to 4 again. A failed first
                // page only hides the loader.
                if (page > 1) {
                    page--
                    realTimeListAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        )
    }

    override fun initListener() {
        realTimeListAdapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            getData()
        }

        realTimeListAdapter?.setOnItemClickListener { adapter, _, position ->
            val realTimeBean = adapter.getItem(position) as RealTimeBean
            // Only item types 0, 2, 3 and 5 act on a click; any other type does nothing.
            when (realTimeBean.itemType) {
                0 -> {
                    realTimeBean.itemBean?.articleInfoVO?.also {
                        // Source types 1 and 2 open articleLink and differ only in the boolean
                        // flag passed; type 3 builds a detail URL from the article id; other
                        // source types open nothing but still count as a read.
                        when (it.articleSourceType) {
                            1 -> {
                                JumpUtils.jumpToJRWebPage(it.articleLink, true, it.id)
                            }

                            2 -> {
                                JumpUtils.jumpToJRWebPage(it.articleLink, false, it.id)
                            }

                            3 -> {
                                val url = "https://c-h5.newsapp.example/newsDetail?id=${it.id}"
                                JumpUtils.jumpToJRWebPage(url, articleId = it.id)
                            }
                            else -> {}
                        }
                    }
                    readSuccessCallBack(realTimeBean.itemBean)
                }

                2 -> {
                    realTimeBean.itemBean?.videoInfoVO?.also {
                        JumpUtils.jumpRNPage("RealTimeVideoDetail", hashMapOf("id" to it.id))
                    }
                    readSuccessCallBack(realTimeBean.itemBean)
                }

                // This branch opens the subject page without calling readSuccessCallBack, so its
                // read count is not raised.
                3 -> {
                    realTimeBean.itemBean?.subjectInfoVO?.also {
                        JumpUtils.jumpToJRWebPage(it.subjectUrl, articleId = it.id)
                    }
                }

                5 -> {
                    // Without a stored token the user is sent to login instead of the PK screen.
                    if (DataStoreUtil.hasToken()) {
                        ActivityUtils.startActivity(TopicPKActivity::class.java)
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
            }

        }
    }

    /**
     * Adds one to readNumber locally, with no request, and redraws the whole list; a null item
     * still triggers the redraw.
     */
    private fun readSuccessCallBack(realTimeItemBean: RealTimeItemBean?) {
        realTimeItemBean?.let {
            realTimeItemBean.readNumber += 1
        }
        realTimeListAdapter?.notifyDataSetChanged()
    }

    //刷新接口
    fun refreshData() {
        page = 1
        if (articleType == 1) {
            getTopicPKTop()
        } else {
            getData()
        }
    }

    //排序
    fun setOrder(orderType: Int) {
        order = orderType
        refreshData()
    }
}
