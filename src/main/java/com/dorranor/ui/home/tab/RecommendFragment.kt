/*
 * Shows a two-column staggered feed of home recommendations, fetched page by page from HomeApi and
 * wrapped into multi-type adapter items. After each successful first page, a market weekly card is
 * also fetched and inserted at the top. onResume, both refreshData overloads and the load-more
 * listener all reset or advance the shared page counter and then call initData. Child clicks are
 * routed by item type to detail pages, video, live room, login or a mini program. Live
 * appointments go through one reused confirm dialog that gets the clicked item, view and position
 * as tags before each show.
 */
package com.dorranor.ui.home.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.home.RecommendAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.AppInfoKeys
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.entity.home.HomeNewRecommendData
import com.dorranor.entity.home.HomeRecommendMultiData
import com.dorranor.entity.home.LiveAppointForRecommendVO
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.net.api.VideoApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.JrAlertDialog
import com.dorranor.widget.ListEmptyView
import okhttp3.RequestBody

class RecommendFragment : BaseFragment() {
    /**
     * Inflated once and reused, so later onCreateView calls return the same view and the adapter
     * built on it is kept.
     */
    private var mView: View? = null
    /**
     * One-based page index sent with each request. Load-more raises it before requesting, and a
     * failed request lowers it again.
     */
    var page = 1
    private var size = 10
    private var isViewCreated = false
    private var isRefresh = false
    /**
     * Also set true by a later page's success. It is cleared only when a page-1 request starts.
     */
    private var isFirstPageLoadSucceed = false //第一页请求成功之后才可以请求加载更多
    /**
     * Holds a view whose click can be replayed once by onRefreshClickEventBeforeLogin. It is set
     * by the adapter callback or by an appointment tap made while logged out.
     */
    private var storedClickedView: View? = null
    lateinit var recommendAdapter: RecommendAdapter
    /**
     * Appointment ids that succeeded in this fragment. They are checked before the dialog opens,
     * so a repeat tap shows the already-appointed toast even when the item's own isAppoint is
     * still false.
     */
    val appointedLiveIds: HashSet<String> = HashSet()
    /**
     * Positions of appointed items. This same set instance is handed to the adapter in initView.
     */
    val appointedLivePositionSet: HashSet<Int> = HashSet()
    /**
     * Created on the first appointment tap and reused for later ones.
     */
    var mJrDialog: JrAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            mView = inflater.inflate(
                R.layout.fragment_recommend, container, false
            )
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs setup once per fragment instance. onResume relies on this flag to know that the
        // lateinit recommendAdapter exists before reading it.
        if (!isViewCreated) {
            isViewCreated = true
            initView()
            initListener()
        }
    }

    override fun onResume() {
        super.onResume()
        //未标记刷新时，仅在列表为空时请求数据
        if (!isRefresh) {
            // Without a refresh mark, returning before setup avoids touching the uninitialized
            // adapter.
            if (!isViewCreated) {
                return
            } else {
                val datas = recommendAdapter.data
                // A loaded list is left untouched. An empty first page stays empty, so every
                // resume requests it again.
                if (datas.size != 0) {
                    return
                }
            }
        }

        // Called with no argument, this resolves to the no-argument refreshData overload. That one
        // scrolls to the top but does not clear appointedLiveIds.
        refreshData()
    }

    override fun initView() {
        mView?.findViewById<RecyclerView>(R.id.mRecycleView)?.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // The same set instance is passed in, so clears and adds made here act on the set the
        // adapter was given.
        recommendAdapter = RecommendAdapter()
        recommendAdapter.setAppointParams(appointedLivePositionSet)
        recommendAdapter.fragmentCallback = object : RecommendAdapter.FragmentCallback {
            override fun storeClickedView(view: View) {
                storedClickedView = view
            }
        }
        mView?.findViewById<RecyclerView>(R.id.mRecycleView)?.adapter = recommendAdapter
        // Fires the load-more listener while six items remain, before the user reaches the end.
        recommendAdapter.loadMoreModule?.preLoadNumber = 6
        recommendAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        // Placeholder shown until the first response replaces it with the empty-content view.
        recommendAdapter.setEmptyView(
            ListEmptyView(
                mView?.findViewById<RecyclerView>(R.id.mRecycleView) as ViewGroup, "加载中",
                R.mipmap.img_search_empty
            ).root
        )
    }

    /**
     * Posts page, size and equipId as JSON. With page 2 and size 10, the body carries page 2, size
     * 10.
     */
    private fun initData(refreshCallBack: (() -> Unit)? = null) {
        // Sent each time page reaches 3, including again after a refresh and further scrolling.
        if (page == 3) {
            ActionKeys.sendEventTypeData("HomeMatchDialog", 1)
        }
        // Before privacy agreement, equipId is the current time in milliseconds, so each request
        // carries a different value.
        var param = hashMapOf<String, Any?>().apply {
            put("page", page)
            // The qualifier is required because inside apply, a bare size would resolve to the
            // HashMap's own size.
            put("size", this@RecommendFragment.size)
            //未同意隐私政策前不获取唯一标识
            if (DataStoreUtil.agreeIn) put("equipId", AppInfoKeys.uniqueDeviceId())
            else put("equipId", System.currentTimeMillis().toString())
        }
        var json = GsonUtils.toJson(param)
        var requestBody = RequestBody.create(MainApplication.jsonMediaType, json)
        // Blocks load-more triggers while page 1 is being reloaded.
        if (page == 1) isFirstPageLoadSucceed = false
        // The callback runs before the list changes. A null result leaves the list and load-more
        // state as they were. An empty page 1 clears the list and shows the empty message, while
        // an empty later page ends load-more.
        runRx(
            NetWorkHelper.instance().createApi(HomeApi::class.java).getIndexRecommendData(requestBody),
            onSuccess = { data ->
                isFirstPageLoadSucceed = true
                isRefresh = false
                refreshCallBack?.let { it() }
                data?.let {
                    if (it.isNotEmpty()) {
                        if (page == 1) {
                            recommendAdapter.setList(dealData(it))
                        } else {
                            recommendAdapter.addData(dealData(it))
                            recommendAdapter.loadMoreModule?.loadMoreComplete()
                        }
                    } else {
                        if (page == 1) {
                            recommendAdapter.setList(null)
                            recommendAdapter.setEmptyView(
                                ListEmptyView(
                                    mView?.findViewById<RecyclerView>(R.id.mRecycleView) as ViewGroup, "空空如也，暂无内容",
                                    R.mipmap.img_search_empty
                                ).root
                            )
                        } else recommendAdapter.loadMoreModule?.loadMoreEnd()
                    }
                }
                if (page == 1) {
                    // Requested after every successful page 1, even when the feed was empty or
                    // null.
                    getMarketWeekly()
                }
            },
            onFailure = { code, msg ->
                refreshCallBack?.let { it() }
                if (page > 1) page--
                if (page == 1) {
                    // Page was already decremented above, so this also runs when page 2 fails (2
                    // becomes 1). Existing items are not removed.
                    recommendAdapter.setEmptyView(
                        ListEmptyView(
                            mView?.findViewById<RecyclerView>(R.id.mRecycleView) as ViewGroup, "空空如也，暂无内容",
                            R.mipmap.img_search_empty
                        ).root
                    )
                }
                recommendAdapter.loadMoreModule?.loadMoreComplete()
            })
    }

    /**
     * 市集周报
     */
    private fun getMarketWeekly() {
        // Adds the card only when morningPaper has a cityName. It inserts at index 0 after the
        // page-1 list was already set, so the card lands ahead of the feed.
        runRx(
            NetWorkHelper.instance().createApi(HomeApi::class.java).getMarketWeekly(false),
            onSuccess = { data ->
                data?.let {
                    if (it.morningPaper != null && it.morningPaper?.cityName != null) {
                        // Type 8 matches the market weekly branch of the click listener.
                        var multiItem = HomeRecommendMultiData(8)
                        multiItem.marketWeekly = it
                        mBaseContext.runOnUiThread {
                            recommendAdapter.addData(0, multiItem)
                            mView?.findViewById<RecyclerView>(R.id.mRecycleView)?.scrollToPosition(0)
                        }
                    }
                }
            },
            onFailure = { code, msg ->
                ToastUtil.showToast(CombineToast.createToast(msg, ToastType.ERROR))
            })
    }

    /**
     * Wraps each record in order, taking its item type from the record's type. A null or empty
     * input yields an empty list.
     */
    private fun dealData(data: MutableList<HomeNewRecommendData>?): MutableList<HomeRecommendMultiData> {
        val result = mutableListOf<HomeRecommendMultiData>()
        if (!data.isNullOrEmpty()) {
            for (item in data) {
                val homeRecommendMultiData = HomeRecommendMultiData(item.type)
                homeRecommendMultiData.recommendData = item
                result.add(homeRecommendMultiData)
            }
        }
        return result
    }

    override fun initListener() {
        // Page is raised before the request, and the failure path in initData undoes it.
        recommendAdapter.loadMoreModule?.setOnLoadMoreListener {
            if (!isFirstPageLoadSucceed) return@setOnLoadMoreListener
            page++
            initData()
        }
        // Only these child ids report clicks to the child-click listener below.
        recommendAdapter.addChildClickViewIds(
            R.id.mConstraintHouse,
            R.id.mConstraintVideo,
            R.id.cl_live_trailer,
            R.id.cl_live,
            R.id.cl_market_weekly
        )
        // Types not listed, such as 5, fall into the empty else branch and do nothing.
        recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HomeRecommendMultiData
            when (item.itemType) {
                //二手房资讯
                1 -> JumpUtils.jumpToPreOwnedHouseDetail(
                    item.recommendData?.basicsTradeHouseListVO?.houseId
                )
                //租房资讯
                2 -> JumpUtils.jumpToRentHouseDetail(
                    item.recommendData?.basicsRentHouseListVO?.houseId
                )
                //新房资讯
                3 -> JumpUtils.jumpToNewHouseDetail(
                    item.recommendData?.basicsNewHouseListVO?.houseId
                )
                //看房视频
                4 -> JumpUtils.jumpToPlayVideoPage(
                    item.recommendData?.shortVideoInfoForSaasVO?.id ?: "", null, null
                )
                //看房直播
                6 -> {
                    //是否登录
                    if (DataStoreUtil.getLoginInfo() != null) {
                        // A null customerId skips the jump without any message.
                        item.recommendData?.liveRoomForRecommendVO?.customerId?.let {
                            //直播间页面
                            JumpUtils.jumpToLivingRoom(it)
                        }
                    } else {
                        //跳转登录
                        JumpUtils.jumpToLoginPage()
                    }
                }
                //预约看房直播
                7 -> {
                    // return@let below leaves only this let block, so no dialog opens.
                    item.recommendData?.liveAppointForRecommendVO?.let {
                        //是否登录
                        if (DataStoreUtil.getLoginInfo() != null) {
                            if (appointedLiveIds.contains(it.appointId) || it.isAppoint == true) {
                                ToastUtil.showToast(CombineToast.createToast(resources.getString(R.string.toast_appointed_live)))
                                return@let
                            }
                            // The confirm listener is built only on the first tap. It therefore
                            // reads the item, view and position from tags instead of capturing
                            // this tap's values, which would stay fixed to the first item.
                            if (null == mJrDialog) {
                                mJrDialog = JrAlertDialog(mBaseContext).title(resources.getString(R.string.tip))
                                    .message(resources.getString(R.string.ques_appoint_live)).setOnCancelListener {
                                        mJrDialog!!.dismiss()
                                    }.setOnConfirmListener { confirmButton ->
                                        val data = confirmButton.getTag(R.id.data)
                                        // On success the dialog closes, the clicked card's success
                                        // overlay is shown, and the id and position are recorded.
                                        // On failure the dialog stays open and a toast appears.
                                        if (null != data && data is LiveAppointForRecommendVO) {
                                            data.appointId?.let { appointId ->
                                                runRx(NetWorkHelper.instance().createApi(VideoApi::class.java)
                                                    .subscribeLive(appointId), onSuccess = { succ ->
                                                    mJrDialog!!.dismiss()
                                                    val tag = confirmButton.getTag(R.id.view)
                                                    if (tag != null && tag is ViewGroup) {
                                                        val viewById =
                                                            tag.findViewById<ConstraintLayout>(R.id.cl_appoint_success)
                                                        viewById.visibility = View.VISIBLE
                                                    }
                                                    appointedLiveIds.add(appointId)
                                                    confirmButton.getTag(R.id.num)?.let { num ->
                                                        if (num is Int) appointedLivePositionSet.add(num)
                                                    }
                                                }, onFailure = { _, msg ->
                                                    ToastUtil.showToast(CombineToast.createToast(msg, ToastType.ERROR))
                                                })
                                            }
                                        }
                                    }
                            }
                            // Tags are rewritten before every show, so confirm always acts on the
                            // most recently tapped item.
                            mJrDialog!!.saveDataForTag(R.id.data, it)
                            mJrDialog!!.saveDataForTag(R.id.view, view)
                            mJrDialog!!.saveDataForTag(R.id.num, position)
                            mJrDialog!!.show()
                        } else {
                            //跳转登录
                            JumpUtils.jumpToLoginPage()
                            // Kept so the same tap can be replayed once login finishes.
                            storedClickedView = view
                        }
                    }
                }
                //市集周报
                8 -> {
                    // Path is optional. Without xcxId nothing opens.
                    val params = HashMap<String, String>()
                    item.marketWeekly?.path?.let { params["path"] = it }
                    item.marketWeekly?.xcxId?.let {
                        JumpUtils.jumpToAPPUniMini(
                            mBaseContext,
                            it,
                            params
                        )
                    }
                }
                else -> {}
            }
        }
    }

    fun scrollTop() {
        mView?.findViewById<RecyclerView>(R.id.mRecycleView)?.scrollToPosition(0)
    }

    /**
     * Reached only when an argument is passed. It clears both appointment sets and resets the page
     * but does not scroll.
     */
    fun refreshData(refreshCallBack: (() -> Unit)? = null) {
        appointedLiveIds.clear()
        appointedLivePositionSet.clear()
        page = 1
        initData(refreshCallBack)
    }

    /**
     * After 1000 ms this calls the no-argument overload, so it scrolls to the top and keeps
     * appointedLiveIds. If mView is null, nothing is scheduled.
     */
    fun delayRefreshData() {
        mView?.findViewById<RecyclerView>(R.id.mRecycleView)?.postDelayed({
            refreshData()
        }, 1000)
    }

    /**
     * A zero-argument call binds here rather than to the overload with a default parameter.
     * appointedLiveIds is kept. appointedLivePositionSet is cleared, since positions belong to the old list.
     */
    fun refreshData() {
        appointedLivePositionSet.clear()
        // Scrolls before the new first page arrives, so the view sits at the top when setList
        // replaces the items.
        scrollTop()
        page = 1
        initData()
    }

    /**
     * Makes the next onResume refresh even when items are shown. Only a successful load clears it,
     * so after a failure later resumes keep retrying.
     */
    fun setRefreshState() {
        isRefresh = true
    }

    /**
     * A RadioButton is marked pressed before performClick runs its listener. The view is then
     * dropped, so a replay happens at most once.
     */
    fun onRefreshClickEventBeforeLogin() {
        storedClickedView?.let {
            if (it is RadioButton) it.isPressed = true
            it.performClick()
        }
        storedClickedView = null
    }
}
