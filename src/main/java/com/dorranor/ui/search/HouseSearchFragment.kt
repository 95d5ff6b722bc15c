/*
 * Runs the house search screen inside HouseSearchActivity. While the host's keyword is empty it
 * shows the search history and the hot keywords. Otherwise it queries one of four search
 * endpoints, chosen by houseType, and lists the results. History lives in historyList, is saved
 * through DataStoreUtil under a cacheKey built from houseType and city, and is drawn as labels;
 * taps move or insert entries at the front. Taps on history labels, hot keywords and result rows
 * all end in the jump methods, which open the result list activity, a detail page through
 * JumpUtils, or a web view. Every UI method calls requireView(), so initSearchView must run from
 * onViewCreated or later.
 */
package com.dorranor.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.base.JRWebViewActivity
import com.dorranor.entity.SearchHotKeyBean
import com.dorranor.entity.SearchHouseAdapterBean
import com.dorranor.entity.SearchHouseResultBean
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import com.donkingliang.labels.LabelsView
import org.greenrobot.eventbus.EventBus

class HouseSearchFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreate from houseKind through HouseUtils.getHouseType. It selects the search
     * endpoint, the jump targets and the empty hint text, and the value 18 is sent to the server
     * and over EventBus as 4.
     */
    private var houseType: Int? = 0
    private var houseKind = 0
    /**
     * Set only when the host context is a HouseSearchActivity; otherwise it stays null and
     * onResume returns without searching.
     */
    private var houseSearchActivity: HouseSearchActivity? = null

    //搜索缓存
    private var historyList: ArrayList<SearchHouseResultBean>? = null
    private var cacheKey: String? = null//缓存key(SearchKeyWordsCache + houseType + _ + 城市编码)
    /**
     * Set just before each jump: true for history label taps and false for result row taps.
     * handlerPageJump type 2 reads it to choose between the result list and the estate detail
     * page.
     */
    private var isHistoryClick = false

    //热搜
    private var hotListAdapter: HotSearchListAdapter? = null

    //房源列表
    private var listAdapter: HouseSearchListAdapter? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HouseSearchActivity) {
            houseSearchActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt gives 0 for a missing key, and the elvis operator covers null arguments, so
        // houseKind is 0 in both cases.
        houseKind = arguments?.getInt("houseKind") ?: 0
        houseType = HouseUtils.getHouseType(houseKind)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_house_search, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSearchView()
    }


    private fun initSearchView() {
        // Starts empty so that keywordsStorage works even without a cacheKey. When a key exists,
        // this list is replaced by the stored one; if that lookup yields null, historyList stays
        // null and later storage calls do nothing.
        historyList = java.util.ArrayList()
        var cityData = DataStoreUtil.getCityData()
        if (cityData == null) {
            cityData = DataStoreUtil.getDefaultCityData()
        }
        if (cityData != null) {
            // Without any city data, cacheKey stays null and history is never loaded, saved or
            // cleared. Example: houseType 2 and cityCode 310100 give
            // "SearchKeyWordsCache2_310100", so each house type and city keeps its own history.
            cacheKey =
                "SearchKeyWordsCache${houseType}_${cityData.cityCode}"
        }

        //搜索缓存
        cacheKey?.let { key ->
            historyList = DataStoreUtil.getSearchHistoryList(key)
            historyList?.let {
                setHistoryLabels(it)
            }
        }

        //热搜词
        setHotLabels(null)

        //清空搜索
        requireView().findViewById<LinearLayout>(R.id.btn_history_clear).setOnClickListener(this)
        //点击历史搜索词
        requireView().findViewById<LabelsView>(R.id.labelsView_history)
            .setOnLabelClickListener { label, data, position ->
                val item = data as SearchHouseResultBean
                // The label position indexes historyList directly, because setHistoryLabels built
                // the labels from historyList.
                setHistoryItemToFirst(item, position)

                // Must be set before the jump, because handlerPageJump reads it on the type 2
                // path.
                isHistoryClick = true
                jumpHouseSearchResultPage(item)
            }

        //热搜RecyclerView
        requireView().findViewById<RecyclerView>(R.id.hotRecyclerView).layoutManager =
            LinearLayoutManager(context)
        hotListAdapter = HotSearchListAdapter()
        requireView().findViewById<RecyclerView>(R.id.hotRecyclerView).adapter = hotListAdapter
        hotListAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SearchHotKeyBean
            // Hot keyword taps are routed by the keyword's skipType, not by the result routing
            // used for history entries.
            jumpHotSearchResultPage(item)
        }

        //房源列表RecyclerView
        requireView().findViewById<RecyclerView>(R.id.search_result_recyclerView).layoutManager =
            LinearLayoutManager(context)
        listAdapter = HouseSearchListAdapter(houseType ?: 0)
        requireView().findViewById<RecyclerView>(R.id.search_result_recyclerView).adapter =
            listAdapter
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as SearchHouseAdapterBean

            // Rows without a resultBean ignore the tap. Otherwise the entry is stored in history
            // first, so it appears at the front when the user comes back.
            val model = item.resultBean
            if (model != null) {
                keywordsStorage(model)
                isHistoryClick = false
                jumpHouseSearchResultPage(model)
            }
        }

        // Asynchronous; setHotLabels fills the hot section when the response arrives.
        getHotWordList()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_history_clear -> {
                // 清空搜索历史
                keywordsClear()
            }

            else -> {}
        }
    }


    // MARK: - 页面状态变化
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a keyword typed in the host is searched again here. With no
        // host, or a null keyword, the screen is left unchanged.
        val keyword = houseSearchActivity?.searchKeyword ?: return
        if (keyword.isEmpty()) {
            // An empty keyword switches back to history and hot words and hides the result list.
            changeSearchListUIShow(false, false)
        } else {
            searchHouseList(keyword)
        }
    }


    // MARK: - 历史搜索
    private fun setHistoryLabels(labelsList: List<SearchHouseResultBean>) {
        // An empty list hides both the history header and the labels, which is how keywordsClear
        // hides the section.
        if (!labelsList.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.layout_history_search).visibility =
                View.VISIBLE
            requireView().findViewById<LabelsView>(R.id.labelsView_history).visibility =
                View.VISIBLE

            requireView().findViewById<LabelsView>(R.id.labelsView_history).removeAllViews()
            requireView().findViewById<LabelsView>(R.id.labelsView_history)
                .setLabels(historyList) { label, position, data ->
                    val item = data as SearchHouseResultBean
                    // Label text is tradeAreaName for searchType 1. Otherwise it is estateName,
                    // falling back to newHouseName when estateName is null.
                    if (item.searchType != null && item.searchType == 1) {
                        item.tradeAreaName
                    } else {
                        item.estateName ?: item.newHouseName
                    }
                }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.layout_history_search).visibility =
                View.GONE
            requireView().findViewById<LabelsView>(R.id.labelsView_history).visibility =
                View.GONE
        }
    }

    //点击已存在的历史搜索元素后，将当前元素设置到第一位
    private fun setHistoryItemToFirst(item: SearchHouseResultBean, position: Int) {
        // Removes the entry from its old position and reinserts it at 0. For position 0 the order
        // stays the same, but the list is still saved and redrawn.
        historyList?.removeAt(position)

        historyList?.add(0, item)
        historyList?.let {
            cacheKey?.let { key ->
                DataStoreUtil.saveSearchHistoryList(key, it)
            }

            setHistoryLabels(it)
        }
    }

    //HouseSearchResultListActivity
    private fun jumpHouseSearchResultPage(item: SearchHouseResultBean) {
        // searchType 2 with isEsSearch true opens the result list as a text search. Other
        // searchType 2 entries go to handlerPageJump with 0 when houseType is 3 and 1 otherwise.
        // Any other searchType, including null, opens the result list filtered by area unless
        // houseType is 18, in which case it uses handlerPageJump type 2.
        if (item.searchType != null && item.searchType == 2) {
            if (item.isEsSearch == true) {
                val intent = Intent(context, HouseSearchResultListActivity::class.java)
                intent.putExtra("houseKind", houseKind)
                intent.putExtra("searchEsText", item.estateName)
                intent.putExtra("searchEstateName", item.estateName)
                // locationEstateId is only added for a non-empty estateId; otherwise the receiver
                // gets no such extra.
                if (item.estateId != null && !item.estateId!!.isEmpty()) {
                    intent.putExtra("locationEstateId", item.estateId)
                }
                intent.putExtra("isEsSearch", true)
                intent.putExtra("isFilter", true)
                startActivity(intent)
            } else {
                if (houseType != null && houseType == 3) {
                    handlerPageJump(item, 0)
                } else {
                    handlerPageJump(item, 1)
                }
            }
        } else {
            // A null houseType counts as not 18 and takes the area-filtered result list.
            if (houseType == null || houseType != 18) {
                val intent = Intent(context, HouseSearchResultListActivity::class.java)
                intent.putExtra("houseKind", houseKind)
                intent.putExtra("countryAreaId", item.countryAreaId)
                intent.putExtra("tradeAreaId", item.tradeAreaId)
                // The same tradeAreaName extra carries the area name for searchType 1 and the
                // estate name for every other type.
                if (item.searchType != null && item.searchType == 1) {
                    intent.putExtra("tradeAreaName", item.tradeAreaName)
                } else {
                    intent.putExtra("tradeAreaName", item.estateName)
                }
                intent.putExtra("isSearchIn", true)
                intent.putExtra("isFilter", true)
                startActivity(intent)
            } else {
                handlerPageJump(item, 2)
            }
        }
    }

    private fun jumpHotSearchResultPage(item: SearchHotKeyBean) {
        // skipType 1 opens a web page and 2 parses appLink. null runs a text search and records
        // the keyword. Any other value does nothing.
        if (item.skipType != null && item.skipType == 1) {
            onPressToWebPage(item)
        } else if (item.skipType != null && item.skipType == 2) {
            val link = item.appLink
            if (link != null && !link.isEmpty()) {
                // The houseKind is the integer after "Type=", up to the next '&'. Example:
                // "List&Type=2" gives pageType "List" and houseKind 2.
                val skipType = link.substringAfter("Type=", "").substringBefore('&').trim().toIntOrNull()
                // Example: "FindHouse&Type=1" returns silently before the Type check. "Detail" has
                // no "Type=", so substringAfter gives "", toIntOrNull gives null, and a toast is
                // shown.
                val pageType = link.split('&')[0].trim()
                if (pageType == "FindHouse") {
                    return
                }
                if (skipType == null) {
                    ToastUtil.showToast(R.string.immediately_online)
                    return
                }

                val intent = Intent(context, HouseSearchResultListActivity::class.java)
                if (item.estateId != null && !item.estateId!!.isEmpty()) {
                    intent.putExtra("locationEstateId", item.estateId)
                }
                intent.putExtra("houseKind", skipType.toInt())
                intent.putExtra("isFilter", true)
                startActivity(intent)
            } else {
                // A null or empty appLink shows the same toast as a link without a readable Type.
                ToastUtil.showToast(R.string.immediately_online)
            }
        } else if (item.skipType == null) {
            val intent = Intent(context, HouseSearchResultListActivity::class.java)
            intent.putExtra("houseKind", houseKind)
            if (item.estateId != null && !item.estateId!!.isEmpty()) {
                intent.putExtra("locationEstateId", item.estateId)
            }
            intent.putExtra("searchEsText", item.keyWord)
            intent.putExtra("searchEstateName", item.keyWord)
            intent.putExtra("isEsSearch", true)
            intent.putExtra("isFilter", true)
            startActivity(intent)

            // The keyword is saved to history after the jump, built from estateId (empty when
            // null) and keyWord, so it then shows as a history label.
            keywordsStorage(
                SearchHouseResultBean(
                    null, "", "", item.estateId ?: "", item.keyWord, 0, "", "", 2,
                    "", "", "", "", 0, 0, "", null, "", "", 0, null, null, null, null, true
                )
            )
        }
    }

    /**
     * type 0 opens the new house detail by newHouseId. type 1 opens the result list located on the
     * estate. type 2 opens the trade-area result list after a history tap and the estate detail
     * otherwise. Any other type navigates nowhere but still posts the hot word.
     */
    private fun handlerPageJump(item: SearchHouseResultBean, type: Int) {
        if (type == 0) {
            JumpUtils.jumpToNewHouseDetail(item.newHouseId)
        } else if (type == 1) {
            val intent = Intent(context, HouseSearchResultListActivity::class.java)
            intent.putExtra("houseKind", houseKind)
            intent.putExtra("locationEstateId", item.estateId)
            intent.putExtra("searchEstateName", item.estateName)
            intent.putExtra("isSearchIn", true)
            intent.putExtra("isFilter", true)
            startActivity(intent)
        } else if (type == 2) {
            if (isHistoryClick) {
                val intent = Intent(context, HouseSearchResultListActivity::class.java)
                intent.putExtra("houseKind", houseKind)
                intent.putExtra("tradeAreaId", item.tradeAreaId)
                intent.putExtra("searchEsText", item.estateName)
                intent.putExtra("searchEstateName", item.estateName)
                intent.putExtra("isSearchIn", true)
                intent.putExtra("isFilter", true)
                startActivity(intent)
            } else {
                JumpUtils.jumpToResidentialQuartesDetail(item.estateId, item.countryAreaId)
            }
        }

        // Runs for every type after navigation, so only jumps through this method post a hot word;
        // the direct result list jumps never do.
        addNewHouseHotWord(item, type)
    }

    /**
     * Posts an "addHotWord" EventData on the default EventBus. The word is newHouseName for type 0
     * and estateName otherwise. When houseType is null, the event's type is left unset.
     */
    private fun addNewHouseHotWord(item: SearchHouseResultBean, type: Int) {
        val hotWord = if (type == 0) item.newHouseName else item.estateName
        val eventData = EventData()
        eventData.action = "addHotWord"
        eventData.str = hotWord
        if (houseType != null) {
            // Uses the same 18 to 4 mapping as the houseType parameter in getHotWordList.
            if (houseType == 18) {
                eventData.type = 4
            } else {
                eventData.type = houseType!!
            }
        }
        EventBus.getDefault().post(eventData)
    }

    private fun onPressToWebPage(item: SearchHotKeyBean) {
        // Every non-null appId returns here. The login page opens only when appId equals the id
        // compared below and no token is stored.
        if (item.appId != null) { // 小程序
            if (item.appId == "YOUR_UNI_APP_ID") {
                if (!DataStoreUtil.hasToken()) {
                    JumpUtils.jumpToLoginPage()
                }
            }
            return
        }
        val skipUrl = item.skipUrl
        if (skipUrl == null || skipUrl.isEmpty()) {
            return
        }

        // URLs containing this marker never open. Every other non-empty skipUrl goes to
        // JRWebViewActivity under the "url" extra.
        if (skipUrl.contains("qyld")) {
            return
        }

        val intent = Intent(context, JRWebViewActivity::class.java)
        intent.putExtra("url", item.skipUrl)
        startActivity(intent)
    }

    //缓存输入关键词
    fun keywordsStorage(item: SearchHouseResultBean) {
        // Finds an existing entry naming the same place and removes it, so a repeated search moves
        // to the front instead of appearing twice. Does nothing when historyList is null.
        historyList?.let { list ->
            val duplicateIndex = list.indexOfFirst {
                val listItem = it
                // Two area entries match only on a non-empty, equal tradeAreaName.
                if (item.searchType == 1 && listItem.searchType == 1) {
                    !item.tradeAreaName.isNullOrEmpty() && item.tradeAreaName == listItem.tradeAreaName
                } else if (item.searchType == 2 && listItem.searchType == 2) {
                    (!item.estateName.isNullOrEmpty() && (item.estateName == listItem.estateName || item.estateName == listItem.newHouseName || item.estateName == listItem.tradeAreaName)) || (!item.newHouseName.isNullOrEmpty() && (item.newHouseName == listItem.newHouseName || item.newHouseName == listItem.estateName))
                } else if (item.searchType == 2 && listItem.searchType == 1) {
                    // An estate entry matches an area entry when its estateName equals the area's
                    // tradeAreaName; the next branch checks the reverse case.
                    !item.estateName.isNullOrEmpty() && item.estateName == listItem.tradeAreaName
                } else if (item.searchType == 1 && listItem.searchType == 2) {
                    !item.tradeAreaName.isNullOrEmpty() && item.tradeAreaName == listItem.estateName
                } else {
                    // Reached when either searchType is neither 1 nor 2. Here an equal estateId
                    // also counts as a match, in addition to the cross-field name checks.
                    item.estateId == listItem.estateId || (!item.estateName.isNullOrEmpty() && (item.estateName == listItem.estateName || item.estateName == listItem.newHouseName || item.estateName == listItem.tradeAreaName)) || (!item.newHouseName.isNullOrEmpty() && (item.newHouseName == listItem.estateName || item.newHouseName == listItem.newHouseName))
                }
            }

            // indexOfFirst gives -1 when nothing matches, and only the first match is removed.
            if (duplicateIndex >= 0) {
                list.removeAt(duplicateIndex)
            }

            // 限制历史记录数量（最多10条）
            if (list.size > 9) {
                // Trace: 10 entries and no duplicate, so removing index 9 leaves 9 and the insert
                // makes 10. If a duplicate was removed first, the size is 9 and nothing more is
                // dropped.
                list.removeAt(9)
            }

            // 将新项添加到列表开头
            list.add(0, item)

            // Saved before the redraw. Without a cacheKey the change lives only in memory for this
            // fragment.
            cacheKey?.let { key ->
                DataStoreUtil.saveSearchHistoryList(key, list)
            }

            setHistoryLabels(list)
        }

    }

    private fun keywordsClear() {
        // Without a cacheKey nothing happens, and the in-memory list is not cleared either.
        cacheKey?.let { key ->
            DataStoreUtil.clearSearchHistoryList(key)
            historyList?.clear()
            // Redrawing with the now empty list hides the history section.
            setHistoryLabels(historyList ?: return)
        }
    }

    private fun getHotWordList() {
        val paramMap = HashMap<String, Int>()
        houseType?.let {
            // houseType 18 is sent as 4. A null houseType sends an empty parameter map.
            paramMap["houseType"] = if (it == 18) 4 else it
        }

        runRx(
            NetWorkHelper.instance().createApi(HouseSearchApi::class.java).getHouseHotWordList(paramMap),
            {
                // A null response hides the hot section, the same as an empty one.
                setHotLabels(it)
            })
    }

    private fun setHotLabels(labels: List<SearchHotKeyBean>?) {
        if (labels == null || labels.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.layout_hot_search).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.hotRecyclerView).visibility = View.GONE
            hotListAdapter?.data?.clear()
            return
        }

        requireView().findViewById<LinearLayout>(R.id.layout_hot_search).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.hotRecyclerView).visibility = View.VISIBLE
        // Replaces the previous words instead of appending to them.
        hotListAdapter?.data?.clear()
        hotListAdapter?.addData(labels)
    }


    // MARK: - 房源列表
    private fun changeSearchListUIShow(isShow: Boolean, isEmpty: Boolean) {
        // Traces: (false,false) from an empty keyword shows the scroll view and hides both the
        // results and the empty layout. (true,true) from an empty response hides the scroll view
        // and results and shows the empty layout. (true,false) shows only the results.
        requireView().findViewById<NestedScrollView>(R.id.search_scrollView).visibility =
            if (isShow) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_search_house_empty_hint).text =
            if (houseType != null && houseType == 18) "没有找到相关小区，换个词试试" else "没有找到相关房源，换个词试试"
        if (isEmpty) {
            requireView().findViewById<RecyclerView>(R.id.search_result_recyclerView).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout_search_empty).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.search_result_recyclerView).visibility =
                if (isShow) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(R.id.layout_search_empty).visibility =
                View.GONE
        }
    }

    fun searchHouseList(keyword: String) {
        if (keyword.isEmpty()) {
            changeSearchListUIShow(false, false)
            return
        }

        // houseType 1, 2, 3 and 18 each call their own endpoint. Any other value, including null,
        // sends no request and leaves the screen as it was.
        when (houseType) {
            1 -> {
                searchTradeHouseList(keyword)
            }

            2 -> {
                searchRentHouseList(keyword)
            }

            3 -> {
                searchNewHouseList(keyword)
            }

            18 -> {
                searchEstateHouseList(keyword)
            }
        }
    }

    /**
     * This method and the three below differ only in the endpoint and the value given to
     * SearchHouseAdapterBean.
     */
    private fun searchTradeHouseList(keyword: String) {
        val paramMap = HashMap<String, String>()
        paramMap["text"] = keyword

        runRx(
            NetWorkHelper.instance().createApi(HouseSearchApi::class.java).searchTradeHouseList(paramMap),
            {
                // A null response leaves the screen untouched. Otherwise the adapter's keyword is
                // set and its rows are replaced with the wrapped results.
                it?.let {
                    changeSearchListUIShow(true, it.isEmpty())

                    listAdapter?.keyword = keyword
                    listAdapter?.data?.clear()

                    val adapterList = arrayListOf<SearchHouseAdapterBean>()
                    for (model in it) {
                        // Each result is wrapped with 0 here and stored as resultBean, which the
                        // row tap handler reads back.
                        val adapterModel = SearchHouseAdapterBean(0)
                        adapterModel.resultBean = model
                        adapterList.add(adapterModel)
                    }

                    listAdapter?.addData(adapterList)
                }
            })
    }

    private fun searchRentHouseList(keyword: String) {
        val paramMap = HashMap<String, String>()
        paramMap["text"] = keyword

        runRx(
            NetWorkHelper.instance().createApi(HouseSearchApi::class.java).searchRentHouseList(paramMap),
            {
                it?.let {
                    changeSearchListUIShow(true, it.isEmpty())

                    listAdapter?.keyword = keyword
                    listAdapter?.data?.clear()

                    val adapterList = arrayListOf<SearchHouseAdapterBean>()
                    for (model in it) {
                        val adapterModel = SearchHouseAdapterBean(0)
                        adapterModel.resultBean = model
                        adapterList.add(adapterModel)
                    }

                    listAdapter?.addData(adapterList)
                }
            })
    }

    private fun searchNewHouseList(keyword: String) {
        val paramMap = HashMap<String, String>()
        paramMap["text"] = keyword

        runRx(
            NetWorkHelper.instance().createApi(HouseSearchApi::class.java).searchNewHouseList(paramMap),
            {
                it?.let {
                    changeSearchListUIShow(true, it.isEmpty())

                    listAdapter?.keyword = keyword
                    listAdapter?.data?.clear()

                    val adapterList = arrayListOf<SearchHouseAdapterBean>()
                    for (model in it) {
                        // Wraps with 1, unlike the trade, rent and estate searches, which use 0.
                        val adapterModel = SearchHouseAdapterBean(1)
                        adapterModel.resultBean = model
                        adapterList.add(adapterModel)
                    }

                    listAdapter?.addData(adapterList)
                }
            })
    }

    private fun searchEstateHouseList(keyword: String) {
        val paramMap = HashMap<String, String>()
        paramMap["text"] = keyword

        runRx(
            NetWorkHelper.instance().createApi(HouseSearchApi::class.java)
                .searchEstateHouseList(paramMap),
            {
                // Same flow as the other searches; rows are wrapped with 0.
                it?.let {
                    changeSearchListUIShow(true, it.isEmpty())

                    listAdapter?.keyword = keyword
                    listAdapter?.data?.clear()

                    val adapterList = arrayListOf<SearchHouseAdapterBean>()
                    for (model in it) {
                        val adapterModel = SearchHouseAdapterBean(0)
                        adapterModel.resultBean = model
                        adapterList.add(adapterModel)
                    }

                    listAdapter?.addData(adapterList)
                }
            })
    }
}
