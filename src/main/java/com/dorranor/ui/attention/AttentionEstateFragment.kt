/*
 * Lists the user's followed estates in a paged RecyclerView, with a tappable find-house header,
 * and shows a hot-recommendation list beside them. Data flows from EstateViewModel LiveData into
 * the observers, which replace the list, append more items or fill the recommendation list.
 * initView builds the adapter, registers for EventBus and builds the first header. From then on,
 * update events and pull-to-refresh rebuild the header. The EventBus registration made in initView
 * must be balanced by the unregister in onDestroyView.
 */
package com.dorranor.ui.attention

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dorranor.R
import com.dorranor.adapter.house.HotRecommendEstateAdapter
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.EstateBean
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.event.EventData
import com.dorranor.ui.houselist.HouseListAdapter
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.vm.EstateViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.LoaderView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AttentionEstateFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AttentionEstateFragment : BaseFragment() {
    /**
     * Filled from the fragment arguments in onCreate and left null when newInstance gets no
     * values.
     */
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    /**
     * Runs on the main thread because it touches views, and it acts only on the find-house card
     * update action; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: EventData) {
        if (data.action == "action.FIND_HOUSE_CARD_INFO_UPDATE"){
            refreshFindHouseCard()
        }
    }

    /**
     * 通知找房弹窗信息更新，做处理
     */
    private fun refreshFindHouseCard() {
        // Builds a new header each call and keeps only the newest one, so it can be called
        // repeatedly from initView, events and refresh.
        val adapter = requireView().findViewById<RecyclerView>(R.id.rv_focused_estate).adapter
        if (adapter is HouseListAdapter) {
            (adapter as BaseQuickAdapter<HouseListBean, BaseViewHolder>).apply {
                var withFindHouseCardView: View? = null
                // Stored card data picks the inflated info card with 24dp margins on every side,
                // opening "FindTab"; without data a plain image with 16dp top and 12dp side
                // margins opens "FindHouse".
                val findHouseCardData = DataStoreUtil.getFindHouseCardData()
                if (findHouseCardData != null) {
                    withFindHouseCardView = View.inflate(mBaseContext, R.layout.adapter_item_has_find_house_card, null)
                    val params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.marginStart = withFindHouseCardView.resources.getDimensionPixelSize(R.dimen.dp_24)
                    params.marginEnd = withFindHouseCardView.resources.getDimensionPixelSize(R.dimen.dp_24)
                    params.topMargin = withFindHouseCardView.resources.getDimensionPixelSize(R.dimen.dp_24)
                    params.bottomMargin = withFindHouseCardView.resources.getDimensionPixelSize(R.dimen.dp_24)
                    withFindHouseCardView.layoutParams = params
                    val tvHouseCardInfo = withFindHouseCardView.findViewById<TextView>(R.id.tv_house_card_info)
                    tvHouseCardInfo?.text =  HouseListAdapter.getFindHouseCardInfo(findHouseCardData)
                    withFindHouseCardView.setOnClickListener {
                        JumpUtils.jumpRNPage("FindTab", null)
                    }
                }

                if (withFindHouseCardView == null){
                    withFindHouseCardView = AppCompatImageView(mBaseContext)
                    val params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = withFindHouseCardView.resources.getDimensionPixelSize(R.dimen.dp_16)
                    params.leftMargin = withFindHouseCardView.resources.getDimensionPixelSize(R.dimen.dp_12)
                    params.rightMargin = withFindHouseCardView.resources.getDimensionPixelSize(R.dimen.dp_12)
                    withFindHouseCardView.layoutParams = params
                    withFindHouseCardView.setImageResource(R.drawable.img_find_house_card)
                    withFindHouseCardView.setOnClickListener {
                        JumpUtils.jumpRNPage("FindHouse", null)
                    }
                }

                // The new header is added first and the old one removed afterwards. For example,
                // with one header present, adding gives two children, childCount 2 > 1 removes
                // index 0, and one remains; only one view is removed per call.
                addHeaderView(withFindHouseCardView)
                val headerLayout = adapter.headerLayout
                headerLayout?.apply {
                    if (childCount > 1) {
                        val childAt = getChildAt(0)
                        adapter.removeHeaderView(childAt)
                    }
                }
            }
        }
    }

    /**
     * The provider is built on mBaseContext, so the ViewModel is scoped to that owner rather than
     * to this fragment.
     */
    override fun createViewModel(): BaseAndroidViewModel {
        return ViewModelProvider(mBaseContext).get(EstateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_attention_estate, container, false)
    }

    override fun initObserver() {
        super.initObserver()
        (viewModel as EstateViewModel).estates.observe(viewLifecycleOwner) {
            // The first-page result hides the loader that initView showed and replaces the whole
            // focused list.
            LoaderUtils.setViewVisible(requireView().findViewById<LoaderView>(R.id.mLoaderView), false)
            mBaseContext.runOnUiThread {
                val adapter = requireView().findViewById<RecyclerView>(R.id.rv_focused_estate).adapter
                if (adapter is HouseListAdapter) {
                    adapter.setList(it)
                }
                // The hot-recommendation list is shown only while the focused list is empty.
                requireView().findViewById<RecyclerView>(R.id.rv_hot_estate).isVisible = it.isEmpty()
            }
        }
        (viewModel as EstateViewModel).moreEstates.observe(viewLifecycleOwner) {
            mBaseContext.runOnUiThread {
                val adapter = requireView().findViewById<RecyclerView>(R.id.rv_focused_estate).adapter
                if (adapter is HouseListAdapter) {
                    // Later pages are appended rather than replacing the current items.
                    adapter.addData(it)
                }
            }
        }
        (viewModel as EstateViewModel).hotRecommendEstate.observe(viewLifecycleOwner) {
            mBaseContext.runOnUiThread {
                requireView().findViewById<RecyclerView>(com.dorranor.R.id.rv_hot_estate).apply {
                    // Visibility here depends on the recommendation data itself, so it can
                    // override the value set from the focused list.
                    isVisible = !it.isEmpty()
                    if (it.isNotEmpty()) {
                        layoutManager = LinearLayoutManager(mBaseContext, RecyclerView.VERTICAL, false)
                        // The adapter and its click handler are created on the first non-empty
                        // emission; later emissions only swap the list in.
                        if (adapter == null) {
                            adapter = HotRecommendEstateAdapter(it.toMutableList()).apply {
                                setOnItemClickListener { _, _, position ->
                                    val estateBean = getItem(position) as? EstateBean ?: return@setOnItemClickListener
                                    // a missing house type is treated as pre-owned
                                    when (estateBean.houseType ?: 1) {
                                        // Codes 1, 2 and 3 open the pre-owned, rent and new detail
                                        // pages with the house id; any other code does nothing.
                                        1 -> {
                                            JumpUtils.jumpToPreOwnedHouseDetail(estateBean.houseBean?.houseId)
                                        }
                                        2 -> {
                                            JumpUtils.jumpToRentHouseDetail(estateBean.houseBean?.houseId)
                                        }
                                        3 -> {
                                            JumpUtils.jumpToNewHouseDetail(estateBean.houseBean?.houseId)
                                        }
                                    }
                                }
                            }
                        } else if (adapter is HotRecommendEstateAdapter) {
                            (adapter as HotRecommendEstateAdapter?)?.setList(it)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroyView; it must come before any find-house update event
        // can arrive.
        EventBus.getDefault().register(this)
        // The loader stays visible until the first focused-estates emission hides it.
        LoaderUtils.setViewVisible(requireView().findViewById<LoaderView>(R.id.mLoaderView), true)

        val estateRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_focused_estate)
        estateRecyclerView.layoutManager = LinearLayoutManager(mBaseContext, RecyclerView.VERTICAL, false)
        val attentionEstateAdapter = HouseListAdapter().apply {
            // Lets the find-house header show together with the empty view when no estates are
            // followed.
            headerWithEmptyEnable = true
        }
        val emptyView = View.inflate(mBaseContext, R.layout.adapter_item_attention_empty, null)
        attentionEstateAdapter.setEmptyView(emptyView)

        val loadMoreModule = attentionEstateAdapter.loadMoreModule

        loadMoreModule.loadMoreView = CustomLoadMoreView()
        // Each load-more request asks the ViewModel for the next page, and the callback is moved
        // onto the UI thread before the load-more state changes.
        loadMoreModule.setOnLoadMoreListener {
            (viewModel as EstateViewModel).getFocusedEstates { hasMoreData, isFirstPage ->
                mBaseContext.runOnUiThread {
                    // If hasMoreData is true, isFirstPage picks loadMoreEnd, otherwise
                    // loadMoreComplete. If hasMoreData is false, the attempt is marked failed so
                    // the user can retry.
                    if (hasMoreData){
                        if (isFirstPage){
                            loadMoreModule.loadMoreEnd()//没有更多
                        } else {
                            loadMoreModule.loadMoreComplete()
                        }
                    } else {
                        loadMoreModule.loadMoreFail()
                    }
                }
            }
        }
        // Child clicks are only delivered for view ids registered here, so this registration is
        // needed for the listener below.
        attentionEstateAdapter.addChildClickViewIds(R.id.btn_search_similar)
        attentionEstateAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_search_similar) {
                val item = adapter.getItem(position)
                // Only a Parcelable houseBean is attached under "houseInfo"; SearchSimilarActivity
                // is started without the extra when the item or its bean is missing or not
                // Parcelable.
                var houseBean: Parcelable? = null
                val intent = Intent(mBaseContext, SearchSimilarActivity::class.java)
                (item as HouseListBean?)?.houseBean?.apply {
                    if (this is Parcelable) {
                        houseBean = this
                    }
                }
                if (houseBean != null) {
                    intent.putExtra("houseInfo", houseBean)
                }
                startActivity(intent)
            }
        }

        // The adapter is attached before the first refreshFindHouseCard call because that method
        // reads it from the RecyclerView and does nothing if it is not a HouseListAdapter.
        estateRecyclerView.adapter = attentionEstateAdapter
        refreshFindHouseCard()
    }

    override fun initListener() {
        super.initListener()
        // A pull rebuilds the header and reloads the focused estates. The spinner is cleared once
        // the callback arrives, whatever values it reports.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            //刷新找房
            refreshFindHouseCard()
            //刷新楼盘
            (viewModel as EstateViewModel).getFocusedEstates(false) { hasMoreEstates, moreDataLoadFailed ->
                mBaseContext.runOnUiThread {
                    requireView().findViewById<SwipeRefreshLayout>(com.dorranor.R.id.refresh_layout)
                        .isRefreshing = false
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before the base teardown so no event reaches refreshFindHouseCard after the
        // view is gone, where requireView would throw.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AttentionEstateFragment.
         */
        @JvmStatic
        fun newInstance(param1: String? = null, param2: String? = null) =
            AttentionEstateFragment().apply {
                // Keys match those read back in onCreate; null values are stored as they are and
                // read back as null.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
