/*
 * Shows a list of houses in one RecyclerView that can switch between a two-column staggered grid
 * backed by RecommendAdapter and a single-column list backed by HouseListAdapter. Data comes from
 * two view-model LiveData streams: houseListData replaces the whole list and moreHouseList appends
 * a page. The first delivery builds the grid, its adapter and its load-more handling. Later
 * changeLayoutStyle calls swap the layout manager and adapter, converting the rows already shown
 * between HouseListBean and HomeRecommendMultiData with parseHouseData and parseHouseData2. A
 * style requested before that first delivery is held in pendingStyle and applied once the grid
 * exists.
 */
package com.dorranor.ui.houselist

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.dorranor.R
import com.dorranor.adapter.home.RecommendAdapter
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableFragment
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.home.HomeNewRecommendData
import com.dorranor.entity.home.HomeRecommendMultiData
import com.dorranor.utils.JumpUtils
import com.dorranor.vm.HouseListViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter

class BaseHouseListFragment :
    BaseObservableFragment<HouseListViewModel>() {

    /**
     * Both observers look up the RecyclerView through view!!, so they assume the fragment's view
     * exists whenever the LiveData delivers.
     */
    override fun observe(viewModel: HouseListViewModel) {
        super.observe(viewModel)
        // A full reload reuses whichever adapter is already attached; only when none is attached
        // yet does the run branch below build the grid from scratch.
        viewModel.houseListData.observe(this) { houseList ->
            mBaseContext.runOnUiThread {
                val rv = view!!.findViewById<RecyclerView>(R.id.rv_houses)
                rv.setPadding(
                    rv.resources.getDimensionPixelSize(R.dimen.dp_8),
                    rv.paddingTop,
                    rv.resources.getDimensionPixelSize(R.dimen.dp_8),
                    rv.paddingBottom
                )
                val rvAdapter = rv.adapter
                rvAdapter?.let {
                    // The cast to BaseQuickAdapter<*, *> lets setEmptyView be called whichever of
                    // the two adapters is attached.
                    val adapter = it as BaseQuickAdapter<*, *>
                    val emptyView =
                        View.inflate(mBaseContext, R.layout.empty_layout_no_house, null)
                    // The host calls the passed function with its current filter string: an empty
                    // string picks the no-house image and the empty-shop-window tip, while any
                    // other string picks the placeholder and the no-related-houses tip. If
                    // filterCallback is null, the empty view keeps its layout defaults.
                    filterCallback?.invoke({
                        emptyView.findViewById<AppCompatImageView>(R.id.image)
                            .setImageResource(if (TextUtils.isEmpty(it)) R.drawable.img_no_house else R.drawable.placeholder_empty_house_data)
                        emptyView.findViewById<AppCompatTextView>(R.id.tv_description)
                            .setText(emptyView.resources.getString(if (TextUtils.isEmpty(it)) R.string.tip_empty_shop_window_houses else R.string.tip_no_related_houses))
                    })
                    adapter.setEmptyView(emptyView)
                    // HouseListAdapter takes the beans as they are, while RecommendAdapter needs
                    // them converted; any other adapter type receives no data.
                    when (adapter) {
                        is HouseListAdapter -> {
                            adapter.setList(houseList)
                        }

                        is RecommendAdapter -> {
                            adapter.setList(parseHouseData(houseList.toMutableList()))
                        }
                    }
                    // After the list is replaced, the view jumps back to the first row so the new
                    // results start at the top.
                    rv.scrollToPosition(0)
                } ?: run {
                    // The manager is kept in a field so changeLayoutStyle can put this same
                    // instance back when switching to the grid again.
                    staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    rv.layoutManager = staggeredGridLayoutManager
                    // The adapter is kept in a field so a later switch back to the grid can reuse
                    // it, together with its load-more and click setup.
                    recommendAdapter = RecommendAdapter()
                    recommendAdapter!!.setList(parseHouseData(houseList.toMutableList()))
                    val emptyView =
                        View.inflate(mBaseContext, R.layout.empty_layout_no_house, null)
                    recommendAdapter!!.setEmptyView(emptyView)
                    val loadMoreModule = recommendAdapter!!.loadMoreModule
                    loadMoreModule.loadMoreView =
                        CustomLoadMoreView()
                    // Grid paging asks the view model for the next page. success with hasData
                    // marks the page loaded, success without data ends paging, and any failure
                    // shows the retry state. Each result is applied on the UI thread.
                    loadMoreModule.setOnLoadMoreListener {
                        viewModel.getHouseList(true) { success, hasData ->
                            mBaseContext.runOnUiThread {
                                if (success) {
                                    if (hasData) {
                                        loadMoreModule.loadMoreComplete()
                                    } else {
                                        loadMoreModule.loadMoreEnd()
                                    }
                                } else {
                                    loadMoreModule.loadMoreFail()
                                }
                            }
                        }
                    }
                    recommendAdapter!!.addChildClickViewIds(R.id.mConstraintHouse);
                    // A tap on mConstraintHouse opens the detail screen chosen by itemType: 1
                    // trade, 2 rent, 3 new house. Other types do nothing. A missing recommendData
                    // or VO passes a null houseId on.
                    recommendAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                        //这里是跳转到房源详情
                        when ((adapter.getItem(position) as HomeRecommendMultiData).itemType) {
                            //二手房交易
                            1 -> {
                                JumpUtils.jumpToPreOwnedHouseDetail(
                                    (adapter.getItem(position) as HomeRecommendMultiData).recommendData?.basicsTradeHouseListVO?.houseId
                                )
                            }

                            //二手房-租赁
                            2 -> {
                                JumpUtils.jumpToRentHouseDetail(
                                    (adapter.getItem(position) as HomeRecommendMultiData).recommendData?.basicsRentHouseListVO?.houseId
                                )
                            }

                            //新房
                            3 -> {
                                JumpUtils.jumpToNewHouseDetail(
                                    (adapter.getItem(position) as HomeRecommendMultiData).recommendData?.basicsNewHouseListVO?.houseId
                                )
                            }
                        }
                    }
                    // Once an adapter is attached, later reloads take the reuse branch and
                    // changeLayoutStyle no longer defers.
                    rv.adapter = recommendAdapter
                    // A style chosen while the first data was loading applies to the grid just built.
                    pendingStyle?.let { pendingStyle = null; changeLayoutStyle(it) }
                }
            }
        }
        // Appended pages go to whichever adapter is attached, converted first for the grid. With
        // no adapter attached the page is dropped.
        viewModel.moreHouseList.observe(this) { houseList ->
            mBaseContext.runOnUiThread {
                val rv = view!!.findViewById<RecyclerView>(R.id.rv_houses)
                val adapter = rv.adapter
                when (adapter) {
                    is HouseListAdapter -> {
                        adapter.addData(houseList)
                    }

                    is RecommendAdapter -> {
                        adapter.addData(parseHouseData(houseList.toMutableList()))
                    }
                }
            }
        }
    }

    private var param1: String? = null
    private var param2: Int? = null
    var onFilterSetCallback: ((String) -> Unit)? = null
    var onRefreshCallback: ((callback: () -> Unit) -> Unit)? = null
    /**
     * Used only by the list adapter's load-more; the function it receives reports whether the
     * request succeeded and whether it returned rows.
     */
    var onLoadMoreCallback: ((callback: (success: Boolean, hasData: Boolean) -> Unit) -> Unit)? = null
    /**
     * Receives a function that the host calls with its current filter string; that string decides
     * the content of the empty view.
     */
    var filterCallback: ((selectCategory: ((String) -> Unit)) -> Unit)? = null

    /**
     * Created on the first switch to the list style and reused on every later switch.
     */
    private var houseListAdapter: HouseListAdapter? = null
    private var recommendAdapter: RecommendAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Holds a style requested before any adapter was attached; the first full reload consumes it
     * and clears it.
     */
    private var pendingStyle: Int? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_base_house_list
    }

    /**
     * When no ARG_PARAM2 value is stored, getInt returns 0 rather than null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getInt(ARG_PARAM2)
        }
    }

    fun scrollToTop() {
        view!!.findViewById<RecyclerView>(R.id.rv_houses).scrollToPosition(0)
    }

    /**
     * A style of 1 selects the list; any other value selects the grid. Each branch acts only when
     * the current manager is not already of that kind, so repeating the same style does nothing.
     */
    fun changeLayoutStyle(style: Int) {
        // Before the first data no adapter is attached to carry rows over, so the style waits for it.
        if (view!!.findViewById<RecyclerView>(R.id.rv_houses).adapter == null) {
            pendingStyle = style
            return
        }
        when (style) {
            //LinearLayoutManager
            1 -> {
                if(view!!.findViewById<RecyclerView>(R.id.rv_houses).layoutManager !is LinearLayoutManager){
                    val rv = view!!.findViewById<RecyclerView>(R.id.rv_houses)
                    // The list uses no horizontal padding, unlike the grid's dp_8 on each side.
                    rv.setPadding(
                        0,
                        rv.paddingTop,
                        0,
                        rv.paddingBottom
                    )
                    //切换到 线性布局
                    if (linearLayoutManager == null) {
                        // Created only once so the same manager is reused across switches.
                        linearLayoutManager = LinearLayoutManager(mBaseContext, LinearLayoutManager.VERTICAL, false)
                    }
                    rv.layoutManager = linearLayoutManager
                    // Both branches rebuild the empty view and copy the rows now shown by
                    // RecommendAdapter. The cast is sound here because the manager is not linear,
                    // so the grid adapter is the one attached.
                    val adapter = if (houseListAdapter != null) {
                        val emptyView =
                            View.inflate(mBaseContext, R.layout.empty_layout_no_house, null)
                        filterCallback?.invoke({
                            emptyView.findViewById<AppCompatImageView>(R.id.image)
                                .setImageResource(if (TextUtils.isEmpty(it)) R.drawable.img_no_house else R.drawable.placeholder_empty_house_data)
                            emptyView.findViewById<AppCompatTextView>(R.id.tv_description)
                                .setText(emptyView.resources.getString(if (TextUtils.isEmpty(it)) R.string.tip_empty_shop_window_houses else R.string.tip_no_related_houses))
                        })
                        houseListAdapter!!.setEmptyView(emptyView)
                        val oldDataList = (rv.adapter as RecommendAdapter).data
                        houseListAdapter!!.setList(parseHouseData2(oldDataList))
                        houseListAdapter
                    } else {
                        houseListAdapter = HouseListAdapter()
                        val adapter = houseListAdapter
                        val oldDataList = (rv.adapter as RecommendAdapter).data
                        houseListAdapter!!.setList(parseHouseData2(oldDataList))
                        val emptyView =
                            View.inflate(mBaseContext, R.layout.empty_layout_no_house, null)
                        filterCallback?.invoke({
                            emptyView.findViewById<AppCompatImageView>(R.id.image)
                                .setImageResource(if (TextUtils.isEmpty(it)) R.drawable.img_no_house else R.drawable.placeholder_empty_house_data)
                            emptyView.findViewById<AppCompatTextView>(R.id.tv_description)
                                .setText(emptyView.resources.getString(if (TextUtils.isEmpty(it)) R.string.tip_empty_shop_window_houses else R.string.tip_no_related_houses))
                        })
                        houseListAdapter!!.setEmptyView(emptyView)
                        // Load-more is wired only when the adapter is created, so a reused adapter
                        // keeps this listener. Paging in list mode goes through
                        // onLoadMoreCallback, and if that is null the listener does nothing.
                        adapter!!.loadMoreModule.loadMoreView =
                            CustomLoadMoreView()
                        adapter.loadMoreModule.setOnLoadMoreListener {
                            onLoadMoreCallback?.invoke { success, hasData ->
                                ThreadUtils.runOnUiThread {
                                    if (success) {
                                        if (hasData) {
                                            adapter.loadMoreModule.loadMoreComplete()
                                        } else {
                                            adapter.loadMoreModule.loadMoreEnd()
                                        }
                                    } else {
                                        adapter.loadMoreModule.loadMoreFail()
                                    }
                                }
                            }
                        }
                        adapter
                    }
                    rv.adapter = adapter
                }
            }
            //StaggeredGridLayoutManager
            else -> {
                if(view!!.findViewById<RecyclerView>(R.id.rv_houses).layoutManager !is StaggeredGridLayoutManager){
                    val rv = view!!.findViewById<RecyclerView>(R.id.rv_houses)
                    rv.setPadding(
                        rv.resources.getDimensionPixelSize(R.dimen.dp_8),
                        rv.paddingTop,
                        rv.resources.getDimensionPixelSize(R.dimen.dp_8),
                        rv.paddingBottom
                    )
                    //切换到 格子布局
                    rv.layoutManager = staggeredGridLayoutManager
                    // The grid takes back the manager and RecommendAdapter built on the first
                    // delivery, refilled with the list adapter's current rows converted by
                    // parseHouseData.
                    recommendAdapter?.let { adapter ->
                        val oldDataList = (rv.adapter as HouseListAdapter).data
                        adapter.setList(parseHouseData(oldDataList))
                        adapter
                    }.let {
                        rv.adapter = it
                    }
                }
            }

        }
    }

    /**
     * 新老数据结构转换
     */
    private fun parseHouseData(sourceData: List<HouseListBean>): List<HomeRecommendMultiData> {
        // One row is made for each bean with a non-null houseBean; other beans are dropped.
        // itemType is houseType, or 1 when houseType is null. Only types 1–3 fill a VO slot. For
        // example, houseType 2 gives itemType 2 with basicsRentHouseListVO set and type 2. A null
        // houseType gives itemType 1 with no recommendData.
        val mutableListOf = mutableListOf<HomeRecommendMultiData>()
        sourceData.forEach {
            it.houseBean?.let {houseBean ->
                val multiData = HomeRecommendMultiData(itemType = houseBean.houseType ?: 1)
                when (houseBean.houseType) {
                    1 -> {
                        multiData.recommendData = HomeNewRecommendData(basicsTradeHouseListVO = houseBean, type = 1)
                    }
                    2 -> {
                        multiData.recommendData = HomeNewRecommendData(basicsRentHouseListVO = houseBean, type = 2)
                    }
                    3 -> {
                        multiData.recommendData = HomeNewRecommendData(basicsNewHouseListVO = houseBean, type = 3)
                    }
                }
                mutableListOf.add(multiData)
            }
        }
        return mutableListOf
    }

    /**
     * 新老数据结构转换
     */
    private fun parseHouseData2(sourceData: List<HomeRecommendMultiData>): List<HouseListBean> {
        // Rows without recommendData are dropped. itemType is type - 1, so types 1, 2, 3 become 0,
        // 1, 2. For example, type 3 gives itemType 2 with houseBean taken from
        // basicsNewHouseListVO. Rows parseHouseData made from a null houseType have no
        // recommendData, so they disappear on a grid-to-list switch.
        val mutableListOf = mutableListOf<HouseListBean>()
        sourceData.forEach {
            it.recommendData?.let { housData ->
                val houseListBean = HouseListBean(itemType = housData.type - 1)
                when (housData.type) {
                    1 -> {
                        houseListBean.houseBean = housData.basicsTradeHouseListVO
                    }
                    2 -> {
                        houseListBean.houseBean = housData.basicsRentHouseListVO
                    }
                    3 -> {
                        houseListBean.houseBean = housData.basicsNewHouseListVO
                    }
                }
                mutableListOf.add(houseListBean)
            }
        }
        return mutableListOf
    }

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * Stores both values in the arguments Bundle, where onCreate reads them back under the
         * same keys.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: Int) =
            BaseHouseListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putInt(ARG_PARAM2, param2)
                }
            }
    }
}
