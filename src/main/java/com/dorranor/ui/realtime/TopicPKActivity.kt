/*
 * Shows a paged list of topic PK items with red and blue sides, a join-award banner, per-row
 * voting and sharing of the first row as an image. initData loads the award goods and the first
 * page. Pull-to-refresh reruns initData, and load-more advances the shared page counter before
 * fetching the next page; a failed fetch rolls that counter back. Voting on a row posts the vote,
 * refetches that topic's details into the same bean the adapter holds, and shows a success popup.
 * Scrolling fades the toolbar from transparent to white across the header height.
 */
package com.dorranor.ui.realtime

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.dialog.ShareDialog
import com.dorranor.dialog.TopicJoinSuccessDialog
import com.dorranor.entity.TopicPKBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.TopicPKApi
import com.dorranor.utils.LoaderUtils
import com.dorranor.utils.ViewCopyUtils
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ListEmptyView
import com.dorranor.widget.LoaderView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TopicPKActivity : BaseActivity() {

    /**
     * Scroll distance in pixels over which the toolbar fades in, read once in initView from a
     * dimension resource; it is also the point where the title appears.
     */
    private var topHeaderHeight = 0F
    var topicPKListAdapter: TopicPKListAdapter? = null
    /**
     * Page for getTopicDataList, starting at 1. initData resets it, load-more increments it before
     * the request, and the failure path decrements it.
     */
    private var page = 1
    /**
     * Kept so showShareOptions can fetch the laid-out view at adapter position 0.
     */
    private var topicLayoutManager: LinearLayoutManager? = null;

    private var topicJoinSuccessDialog: TopicJoinSuccessDialog? = null;

    override fun getToolbar(): Toolbar {
        return findViewById<Toolbar>(R.id.toolbar)
    }

    override fun getContentId(): Int {
        return R.layout.activity_topic_pk
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        topHeaderHeight = resources.getDimensionPixelSize(R.dimen.dp_166).toFloat()

        topicLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mTopicRecyclerView).layoutManager = topicLayoutManager
        topicPKListAdapter = TopicPKListAdapter()
        // The listener that advances the page is attached in initListener, which needs this
        // adapter to exist first; otherwise its safe calls attach nothing.
        topicPKListAdapter?.loadMoreModule?.isEnableLoadMore = true
        topicPKListAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        findViewById<RecyclerView>(R.id.mTopicRecyclerView).adapter = topicPKListAdapter
        // The loader stays up until the first getTopicDataList callback hides it, on success or
        // failure.
        LoaderUtils.setViewVisible(findViewById<LoaderView>(R.id.mLoaderView), true)

    }

    override fun initData() {
        // Resetting to 1 makes the list callback replace the adapter contents instead of
        // appending, which pull-to-refresh relies on.
        page = 1
        getTopicGoods()
        getTopicDataList()
    }

    override fun initListener() {
        super.initListener()
        findViewById<LinearLayout>(R.id.ll_share_topic).setOnClickListener {
            showShareOptions()
        }
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            initData()
        }
        topicPKListAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // On failure the error callback decrements the page, so a retry asks for the same page
            // again: page 3 fails, page returns to 2, and the next load-more requests 3.
            page++
            getTopicDataList()
        }

        topicPKListAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val topicPKBean = adapter.getItem(position) as TopicPKBean
            when (view.id) {
                // Red passes 0 and blue passes 1; approvalTopic turns these into the endorse
                // flags.
                R.id.mTextTopicApprovalRed -> {
                    approvalTopic(0,topicPKBean)
                }
                R.id.mTextTopicApprovalBlue -> {
                    approvalTopic(1,topicPKBean)
                }
            }
        }

        // This listener needs API 23, so on older devices the toolbar keeps its layout background
        // and the title is not toggled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<NestedScrollView>(R.id.mTopicNestedScroll).setOnScrollChangeListener(
                View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (scrollY.toFloat() < topHeaderHeight) {
                        findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
                        if (scrollY == 0)
                            findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.color.transparent)
                        else {
                            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                                Color.argb(
                                    (scrollY.toFloat() / topHeaderHeight * 255).toInt(),
                                    255,
                                    255,
                                    255
                                )
                            )
                        }
                    } else {
                        findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
                        findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.color.white)
                    }
                })
        }
    }

    private fun getTopicGoods() {
        runRx(
            NetWorkHelper.instance().createApi(TopicPKApi::class.java).getTopicGoods(),
            { result ->
                result?.let { topicGoodsBean ->
                    runOnUiThread {
                        // Posted with runOnUiThread. On a null result the banner keeps its layout
                        // text.
                        findViewById<TextView>(R.id.mTextJoinTopicAward).text =
                            "参与即可获得${topicGoodsBean.goodsName}奖励~"
                    }
                }
            })
    }


    private fun approvalTopic(type:Int, topicPKBean: TopicPKBean) {
        val paramsHashMap = HashMap<String, Any>()
        // A type of 0 gives endorseRed 1 and endorseBlue 0, and any other value gives the reverse,
        // so exactly one flag is set.
        paramsHashMap["endorseRed"] = if(type == 0) 1 else 0
        paramsHashMap["endorseBlue"] = if(type != 0) 1 else 0
        paramsHashMap["id"] = topicPKBean.id
        // The progress indicator is hidden in both the success and the error callback.
        showProgress()
        runRx(NetWorkHelper.instance().createApi(TopicPKApi::class.java).approvalTopic(paramsHashMap),
            { data ->
                hidProgress()
                // With null data only the progress is hidden: no detail refresh runs and no popup
                // appears.
                data?.let {
                    // The refresh request is started and the popup shown right away without
                    // waiting for it; the dialog receives the vote response.
                    updateApprovalTopicDetail(topicPKBean)
                    topicJoinSuccessDialog = TopicJoinSuccessDialog(this@TopicPKActivity, it)
                    XPopup.Builder(this@TopicPKActivity)
                        .asCustom(topicJoinSuccessDialog)
                        .show()
                }
            },
            { _, _ ->
                hidProgress()
            })
    }

    private fun updateApprovalTopicDetail(topicPKBean: TopicPKBean){
        val paramsHashMap = HashMap<String, String>()
        // Only the id is sent. The fields copied below overwrite the clicked bean's status,
        // counts, support values and avatar list.
        paramsHashMap["id"] = topicPKBean.id
        runRx(NetWorkHelper.instance().createApi(TopicPKApi::class.java).getTopicDetail(paramsHashMap),
            { data ->
                data?.apply {
                    topicPKBean.status = this.status
                    topicPKBean.topicStatus = this.topicStatus
                    topicPKBean.topicPkCustomerCount = this.topicPkCustomerCount
                    topicPKBean.redCount = this.redCount
                    topicPKBean.supportRed = this.supportRed
                    topicPKBean.blueCount = this.blueCount
                    topicPKBean.supportBlue = this.supportBlue
                    topicPKBean.topCustomerImagerList = this.topCustomerImagerList
                    // Every row is rebound because the bean's position is not tracked here.
                    topicPKListAdapter?.notifyDataSetChanged()
                }
            })
    }

    private fun getTopicDataList() {
        val paramsHashMap = HashMap<String, Any>()
        paramsHashMap["page"] = page
        paramsHashMap["size"] = 10
        runRx(NetWorkHelper.instance().createApi(TopicPKApi::class.java).getTopicDataList(paramsHashMap),
            { data ->
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                LoaderUtils.setViewVisible(findViewById<LoaderView>(R.id.mLoaderView), false)
                data?.let {
                    // The first page replaces the list, and an empty view is set when totalRecords
                    // is 0.
                    if (page == 1) {
                        topicPKListAdapter?.setList(data.data)
                        if (data.totalRecords == 0) {
                            topicPKListAdapter?.setEmptyView(
                                ListEmptyView(
                                    findViewById<RecyclerView>(R.id.mTopicRecyclerView) as ViewGroup,
                                    getString(R.string.empty_data_hint),
                                    R.mipmap.img_search_empty
                                ).root
                            )
                        }
                    } else {
                        topicPKListAdapter?.addData(data.data)
                    }
                    // Example: page 3 of 3 calls loadMoreEnd and stops further loading; page 2 of
                    // 3 calls loadMoreComplete so the next load can fire.
                    if (data.page >= data.totalPages) {
                        topicPKListAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        topicPKListAdapter?.loadMoreModule?.loadMoreComplete()
                    }

                    // Sharing captures row 0, so its entry is shown only when there are records.
                    findViewById<LinearLayout>(R.id.ll_share_topic).visibility = if(data.totalRecords == 0) View.GONE else View.VISIBLE
                }
            },
            { _, _ ->
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                LoaderUtils.setViewVisible(findViewById<LoaderView>(R.id.mLoaderView), false)
                // A failure on page 1 leaves the page and the current list unchanged.
                if (page > 1) {
                    page--
                    topicPKListAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        )
    }

    private fun showShareOptions() {
        // Nothing happens unless adapter position 0 is currently laid out.
        topicLayoutManager?.let { layoutManager ->
            layoutManager?.findViewByPosition(0)?.let { view ->
                val data = HashMap<String, Any>()
                data["shareType"] = 3
                data["userName"] = "YOUR_MINI_PROGRAM_ID"
                data["path"] = "/pages/content/topic_ square/index"
                data["title"] = "话题PK"
                // If the capture throws, the stack trace is printed and the dialog opens without a
                // thumbBmp entry.
                try {
                    val bitmap: Bitmap = ViewCopyUtils.copyByCanvas(view)
                    data["thumbBmp"] = bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val shareDialog = ShareDialog()
                // Share type 3 is passed both here and inside the map.
                shareDialog.setShareData(3, data)
                shareDialog.showDialog(this@TopicPKActivity.supportFragmentManager)
            }
        }
    }

}
