/*
 * Shows a broker's second-hand or rental house listings page by page. initView reads brokerId and
 * houseType from the intent extras and wires the refresh layout, so it must run before initData,
 * which picks the trade or rent request by houseType. pageNumber is the shared paging state:
 * onRefresh resets it to 1, onLoadMore advances it, and both reload through initData.
 * handleHouseListData wraps the response, replaces or appends the adapter data, stops both
 * indicators and enables load-more only while more pages remain.
 */
package com.dorranor.ui.user

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.HouseBodyData
import com.dorranor.entity.HouseListBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AgentApi
import com.dorranor.ui.houselist.HouseListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import android.widget.ImageView
import android.widget.TextView

class BrokerHouseListActivity : BaseActivity(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Page number sent with each request; it starts at 1 and is stepped back when a later page
     * fails.
     */
    private var pageNumber: Int = 1
    private var brokerId: String= ""
    private var houseType: Int = 0 //0-二手房，1-出租房
    private var listAdapter: HouseListAdapter? = null

    override fun getContentId(): Int? {
        return R.layout.activity_broker_house_list
    }

    override fun getToolbar(): Toolbar? {
        return findViewById(R.id.toolbar)
    }

    override fun initListener() {
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        val bundle =intent?.extras
        brokerId = bundle?.getString("brokerId","")?:""
        // A missing houseType reads as 0; a value other than 0 or 1 makes initData send no
        // request.
        houseType = bundle?.getInt("houseType")?:0

        findViewById<TextView>(R.id.mTextTitle).text = if(houseType==0) "TA的二手房" else "TA的租房"
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(this)
        // Load-more stays off until a response reports further pages.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this@BrokerHouseListActivity)
        listAdapter = HouseListAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        findViewById<ImageView>(R.id.iv_empty_flag).setImageResource(R.mipmap.img_search_empty)
        findViewById<TextView>(R.id.tv_empty_hint).text = getString(R.string.search_result_empty_hint)
        // The empty hint is shown until the first non-empty page arrives.
        switchListShow(false)

    }

    private fun switchListShow(isShowList: Boolean) {
        findViewById<RecyclerView>(R.id.recyclerView).visibility = if (isShowList) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.layout_empty_house_content).visibility = if (isShowList) View.GONE else View.VISIBLE
    }


    override fun initData() {
        super.initData()
        if(houseType==0){
            getAgentTradeHouse()
        }else if(houseType==1){
            getAgentRentHouse()
        }
    }


    private fun getAgentTradeHouse(){
        // Asks for pages of 10 items for this broker, numbered from 1.
        val params = HashMap<String,Any> ().apply {
            put("page",pageNumber)
            put("size",10)
            put("brokerId",brokerId)
        }
        // On failure the refresh and load-more indicators are stopped and a later page's number is
        // stepped back; the list is left unchanged.
        NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentTradeHouse(params).runRx({ houseBodyData ->
            if(houseBodyData != null){
                handleHouseListData(houseBodyData,0)
            }
        }, { _, _ ->
            if (pageNumber > 1) pageNumber -= 1
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        })

    }

    /**
     * Same request as the trade list, sent to the rent endpoint with the same failure handling,
     * and each item is tagged with type 1.
     */
    private fun getAgentRentHouse(){
        val params = HashMap<String,Any> ().apply {
            put("page",pageNumber)
            put("size",10)
            put("brokerId",brokerId)
        }
        NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentRentHouse(params).runRx({ houseBodyData ->
            if(houseBodyData != null){
                handleHouseListData(houseBodyData,1)
            }
        }, { _, _ ->
            if (pageNumber > 1) pageNumber -= 1
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        })
    }


    /**
     * Each returned house becomes a HouseListBean whose constructor receives itemType: 0 for trade
     * and 1 for rent.
     */
    private fun handleHouseListData(houseBodyData:HouseBodyData,itemType:Int){
        val dataList = mutableListOf<HouseListBean>()
        for (item in houseBodyData.data) {
            val houseListItem = HouseListBean(itemType)
            houseListItem.houseBean = item
            dataList.add(houseListItem)
        }
        // Page 1 clears the old rows first, so a refresh replaces the list while later pages
        // append to it.
        if (pageNumber == 1) {
            listAdapter?.data?.clear()
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        // With totalPages 3, page 2 keeps load-more on and page 3 turns it off.
        val hasNextPage = houseBodyData.totalPages > houseBodyData.page
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(hasNextPage)
        listAdapter?.addData(dataList)
        // Visibility follows this batch's size, so an empty first page shows the empty hint.
        switchListShow(dataList.isNotEmpty())

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // pageNumber is changed before initData builds the request params, which read it.
        pageNumber =1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advancing first means the request asks for the next page; a failed response steps the
        // number back.
        pageNumber +=1
        initData()
    }



}
