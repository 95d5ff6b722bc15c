/*
 * Shows one ranked list of estates, picked by `type`, and loads it once from EstateRankApi as a
 * single page of 20 items. Each response goes to the adapter, and the fragment then switches
 * between the list and the empty layout. If the list is shorter than the screen, it is stretched
 * to fill the space below the header. For types 0 and 1 the area filter comes from the host
 * activity. `currentCountryAreaId` remembers the last area requested, so `onResume` only fetches
 * again when the host's selection has changed.
 */
package com.dorranor.ui.houselist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.HouseBean
import com.dorranor.entity.HouseBodyData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.EstateRankApi
import com.dorranor.utils.JumpUtils
import com.dorranor.widget.CustomLoadMoreView
import kotlinx.android.synthetic.main.fragment_estate_rank_list.view.*

class EstateRankListFragment(var type: Int): BaseFragment() {


    // Stays null if the fragment is attached to any other context, and then types 0 and 1 never
    // load.
    private var estateRankListActivity: EstateRankListActivity? = null
    private var listAdapter: EstateRankListAdapter? = null
    // Pixel height of the fixed header above the list, including the status bar.
    private var headHeight = 0
    // Screen height minus `headHeight`; a non-empty list is never laid out shorter than this.
    private var listMinHeight = 0
    private var listItemHeight = 0
    private var currentCountryAreaId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `return` exits `onAttach` without assigning anything when the host is not an
        // EstateRankListActivity.
        estateRankListActivity = if (context is EstateRankListActivity) context
        else return
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_estate_rank_list, container, false)
    }

    override fun initView() {
        super.initView()
        // Adds three fixed dimens and the status bar height. For example, on a 2000px screen with
        // a 900px header, `listMinHeight` becomes 1100px.
        headHeight = resources.getDimensionPixelSize(R.dimen.dp_346) + resources.getDimensionPixelSize(R.dimen.dp_88) +
                resources.getDimensionPixelSize(R.dimen.dp_24) + BarUtils.getStatusBarHeight()
        listMinHeight = ScreenUtils.getScreenHeight() - headHeight
        // Assumed height of one row, used to estimate the list's total height.
        listItemHeight = resources.getDimensionPixelSize(R.dimen.dp_248)
        requireView().recyclerView.layoutManager = LinearLayoutManager(context)
        listAdapter = EstateRankListAdapter().also {
            it.loadMoreModule.loadMoreView = CustomLoadMoreView()
        }
        requireView().recyclerView.adapter = listAdapter
        // The hot search list is not filtered by area
        if (type == 2) {
            searchEstateDataList()
        } else {
            // With no host activity, types 0 and 1 request nothing here.
            estateRankListActivity?.let {
                searchEstateDataList(countryAreaId = it.selectCountryAreaId)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HouseBean
            JumpUtils.jumpToResidentialQuartesDetail(item.estateId, item.countryAreaId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Type 2 is skipped so that returning to the screen never refetches the area-independent
        // list.
        if (estateRankListActivity != null  && type != 2) {
            if (currentCountryAreaId != estateRankListActivity?.selectCountryAreaId) {
                currentCountryAreaId = estateRankListActivity?.selectCountryAreaId
                searchEstateDataList(currentCountryAreaId)
            }
        }
    }

    // type: 0 = popularity, 1 = deals, 2 = hot search
    fun searchEstateDataList(countryAreaId: String? = null) {
        // Recorded before the request starts, so `onResume` treats this area as current even if
        // the call later fails.
        currentCountryAreaId = countryAreaId
        when (type) {
            0 -> { getPopularityList(countryAreaId) }
            1 -> { getDealList(countryAreaId) }
            2 -> { getHotSearchList(countryAreaId)}
        }
    }

    private fun getPopularityList(countryAreaId: String?) {
        val dataMap: MutableMap<String, Any> = hashMapOf()
        // Only page 1 is ever requested; the `countryAreaId` key is left out entirely when no area
        // is set.
        dataMap["page"] = 1
        dataMap["size"] = 20
        countryAreaId?.let { dataMap["countryAreaId"] = it }
        val observable = NetWorkHelper.instance().createApi(EstateRankApi::class.java).searchPopularityList(dataMap)
        // A null response body is ignored, leaving the previous list and layout in place.
        runRx(observable) {
            it?.run { handlerEstateDataList(this) }
        }
    }

    private fun getDealList(countryAreaId: String?) {
        val dataMap: MutableMap<String, Any> = hashMapOf()
        dataMap["page"] = 1
        dataMap["size"] = 20
        countryAreaId?.let { dataMap["countryAreaId"] = it }
        val observable = NetWorkHelper.instance().createApi(EstateRankApi::class.java).searchDealList(dataMap)
        runRx(observable) {
            it?.run { handlerEstateDataList(this) }
        }
    }

    private fun getHotSearchList(countryAreaId: String?) {
        val dataMap: MutableMap<String, Any> = hashMapOf()
        dataMap["page"] = 1
        dataMap["size"] = 20
        countryAreaId?.let { dataMap["countryAreaId"] = it }
        // For type 2, `searchEstateDataList` is called with the default null, so no area key is
        // sent.
        val observable = NetWorkHelper.instance().createApi(EstateRankApi::class.java).searchHotSearchList(dataMap)
        runRx(observable) {
            it?.run { handlerEstateDataList(this) }
        }
    }

    private fun changeSearchListUIShow(totalListHeight: Int, isEmpty: Boolean) {
        requireView().recyclerView.visibility = if (isEmpty) { View.GONE }else {View.VISIBLE}
        requireView().layout_search_empty.visibility = if (isEmpty) { View.VISIBLE }else {View.GONE }
        // Hides one view and shows the other, then resizes whichever is visible. The empty layout
        // always fills the space below the header.
        if (isEmpty) {
            val layoutParams = requireView().layout_search_empty.layoutParams
            layoutParams.height = ScreenUtils.getScreenHeight() - headHeight
            requireView().layout_search_empty.layoutParams = layoutParams
        } else {
            // Only a short list is enlarged. With 3 rows of 248px (744px) against a minimum of
            // 1100px, the height is set to 1100px; 5 rows (1240px) leave it unchanged.
            if (totalListHeight < listMinHeight) {
                val layoutParams = requireView().recyclerView.layoutParams
                layoutParams.height = listMinHeight
                requireView().recyclerView.layoutParams = layoutParams
            }
        }
    }

    private fun handlerEstateDataList(estateData: HouseBodyData){
        listAdapter?.setList(estateData.data)
        // Marks load-more as finished because no further pages are fetched. Passing `false` keeps
        // the end view visible instead of hiding it.
        listAdapter?.loadMoreModule?.loadMoreEnd(false)
        // Estimates the total height as row height times item count.
        changeSearchListUIShow(listItemHeight * estateData.data.size, estateData.data.isEmpty())
    }


}
