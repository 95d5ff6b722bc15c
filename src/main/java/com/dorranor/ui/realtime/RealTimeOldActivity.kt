/*
 * Shows a paged, pull-to-refresh list of real-time information items fetched through RealTimeApi,
 * sorted by time or by heat. initView wires the refresh and load-more callbacks, the adapter and
 * the EventBus subscription, and initData loads the first page. onRefresh and onLoadMore set page
 * before calling getDataList, which turns server items into typed RealTimeBean rows and appends
 * them, clearing the list first when page is 1. Tapping a row opens a detail screen picked by its
 * view type, and an "UpdateReadNumber" event bumps the read count of the row at the event's index.
 */
package com.dorranor.ui.realtime

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorranor.R
import com.dorranor.WebViewActivity
import com.dorranor.base.BaseActivity
import com.dorranor.entity.RealTimeBean
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RealTimeApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_real_time_old.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealTimeOldActivity : BaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * One-based page sent with each request; load-more raises it first and the failure callback
     * lowers it again, so a failed request does not skip a page.
     */
    private var page = 1
    /**
     * Starts at heat order and is flipped in onClick; the value is sent as the "order" request
     * field.
     */
    private var order = 2  //1时间排序 2热点排序
    private var listAdapter: RealTimeListAdapter? = null

    override fun getContentId(): Int? {
        return R.layout.activity_real_time_old
    }

    override fun initView() {
        immersionBar(R.color.white)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setEnableLoadMore(true)
        // The label is derived from order so it matches the starting value of 2.
        tv_sort_name.text = getString(if (order == 1) R.string.time_sort else R.string.heat_sort)
        recyclerView.layoutManager = LinearLayoutManager(this@RealTimeOldActivity)
        listAdapter = RealTimeListAdapter()
        recyclerView.adapter = listAdapter
        // Paired with unregister in onDestroy; without it actionEvent receives nothing.
        EventBus.getDefault().register(this@RealTimeOldActivity)
    }

    override fun initData() {
        getDataList()
    }

    private fun getDataList() {
        val map = HashMap<String, Any>()
        map["order"] = order //1时间排序 2热点排序
        map["page"] = page
        map["size"] = 10
        // The first lambda handles a successful response and the second handles failure by ending
        // the refresh and load-more animations.
        runRx(
            NetWorkHelper.instance().createApi(RealTimeApi::class.java).getRealTimeInfoList(map), {
            it?.apply {
                var tempList = mutableListOf<RealTimeBean>()
                for (itemBean in this.data) {
                    // Items whose informationType is not 1, 2 or 3 produce no row.
                    if (itemBean.informationType == 1) {  //1文章 2视频 3专题
                        // A null articleInfoVO falls through to the plain text row type.
                        if (itemBean.articleInfoVO != null && itemBean.articleInfoVO!!.isTitleImg) {
                            tempList.add(RealTimeBean(RealTimeListAdapter.IMAGE_TEXT_TYPE).apply {
                                this.itemBean = itemBean
                            })
                        } else {
                            tempList.add(RealTimeBean(RealTimeListAdapter.TEXT_TYPE).apply {
                                this.itemBean = itemBean
                            })
                        }
                    } else if (itemBean.informationType == 2) {
                        tempList.add(RealTimeBean(RealTimeListAdapter.VIDEO_TYPE).apply {
                            this.itemBean = itemBean
                        })
                    } else if (itemBean.informationType == 3) {
                        tempList.add(RealTimeBean(RealTimeListAdapter.SPECIAL_TYPE).apply {
                            this.itemBean = itemBean
                        })
                    }
                }
                // Page 1 means a first load, refresh or sort switch, so old rows are dropped
                // before the new ones are appended.
                if (this@RealTimeOldActivity.page == 1) {
                    listAdapter?.data?.clear()
                    listAdapter?.notifyDataSetChanged()
                }
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // Here page is the response's page, not the activity field; e.g. totalPages 3 and
                // page 3 gives false, which disables load-more and appends a NO_MORE_TYPE footer
                // row.
                val hasMore = (this.totalPages > this.page)
                refreshLayout.setEnableLoadMore(hasMore)
                if (!hasMore) {
                    tempList.add(RealTimeBean(RealTimeListAdapter.NO_MORE_TYPE))
                }
                listAdapter?.addData(tempList)
            }
        }, { _, _ ->
            if (page > 1) page--
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        })
    }

    override fun onClick(v: View?) {
        v?.apply {
            when (this.id) {
                R.id.btn_back -> {
                    finish()
                }
                R.id.btn_switch_sort -> {
                    // Flips between 1 and 2 and reuses onRefresh, so the list reloads from page 1
                    // in the new order.
                    order = if (order == 1) 2 else 1
                    tv_sort_name.text = getString(if (order == 1) R.string.time_sort else R.string.heat_sort)
                    onRefresh(refreshLayout)
                }
            }
        }
    }


    override fun initListener() {
        btn_back.setOnClickListener(this)
        btn_switch_sort.setOnClickListener(this)
        // The row's view type, not the bean, decides which screen jumpDetail opens.
        listAdapter?.setOnItemClickListener { adapter, _, position ->
            jumpDetail(adapter.getItemViewType(position), adapter.getItem(position) as RealTimeBean, position)
        }
    }

    /**
     * Item跳转
     */
    private fun jumpDetail(itemViewType: Int, itemBean: RealTimeBean, position: Int) {
        when (itemViewType) {
            0, 1 -> {
                // Source type 3 opens the in-app article screen; any other value, including null,
                // opens articleLink in WebViewActivity.
                when (itemBean.itemBean?.articleInfoVO?.articleSourceType) {
                    3 -> {
                        Intent(this, RealTimeArticleDetailActivity::class.java).apply {
                            this.putExtra("articleId", itemBean.itemBean?.articleInfoVO?.id)
                            // The same position is what actionEvent later reads from event.index
                            // to find the row.
                            this.putExtra("index", position)
                            if (itemBean.itemBean?.articleInfoVO?.isTitleImg == true) {  //有标题大图
                                this.putExtra("articleImg", itemBean.itemBean?.articleInfoVO?.titleImg)
                            }
                            startActivity(this)
                        }
                    }
                    else -> {
                        Intent(this, WebViewActivity::class.java).apply {
                            this.putExtra("url", itemBean.itemBean?.articleInfoVO?.articleLink)
                            this.putExtra("id", itemBean.itemBean?.articleInfoVO?.id)
                            this.putExtra("index", position)
                            startActivity(this)
                        }
                    }
                }
            }

            2 -> {
                Intent(this, RealTimeVideoDetailActivity::class.java).apply {
                    this.putExtra("videoId", itemBean.itemBean?.videoInfoVO?.id)
                    this.putExtra("index", position)
                    startActivity(this)
                }
            }

            // View types outside 0 to 3 match no branch and open nothing.
            3 -> {
                Intent(this, WebViewActivity::class.java).apply {
                    this.putExtra("url", itemBean.itemBean?.subjectInfoVO?.subjectUrl)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Resetting page to 1 makes a successful getDataList clear the adapter before adding rows.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getDataList()
    }

    /**
     * Raised before the request; the failure callback in getDataList undoes it when page is above
     * 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getDataList()
    }

    /**
     * EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        when (event.action) {
            "UpdateReadNumber" -> {
                // event.index is used directly as an adapter data position.
                listAdapter?.data?.get(event.index)?.apply bean@{
                    this.itemBean?.apply {
                        // Adds one to the current count, e.g. 5 becomes 6; a null count becomes 0
                        // instead.
                        this.readNumber = this@bean.itemBean?.readNumber?.plus(1) ?: 0
                    }
                    listAdapter?.notifyDataSetChanged()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscription started in initView, so a destroyed activity gets no more events.
        EventBus.getDefault().unregister(this@RealTimeOldActivity)
    }
}
