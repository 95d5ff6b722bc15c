/*
 * Shows a deal-count chart that a React Native component draws inside a ReactRootView, covered by
 * a lock overlay until data arrives. onViewCreated starts the app with an all-empty payload and
 * then replays any list that updateChartsData stored earlier, so data may arrive before the view
 * exists. updateChartsData turns each entry into a count and a shortened time label, serializes
 * them with fastjson and pushes them through the root view's app properties. resetChartsView and
 * hideChartsLock toggle the overlay, and isShowLock keeps the lock choice for the next
 * initChartsData.
 */
package com.dorranor.ui.mine.house

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.mine.TradeConditionData
import com.facebook.react.ReactInstanceManager
import kotlinx.android.synthetic.main.fragment_trade_condition_charts.*
import kotlinx.android.synthetic.main.widget_mine_house_trade_market_charts_lock.*

class TradeConditionChartsFragment : BaseFragment() {
    // Last list given to updateChartsData, or null before any call; onViewCreated replays it on
    // each new view.
    private var mChartsDataList:List<TradeConditionData>? = null
    // Only initChartsData reads this; resetChartsView sets it true, and hideChartsLock clears it
    // only when the fragment is not added.
    private var isShowLock = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_trade_condition_charts, container, false)
    }

    override fun onDestroyView() {
        // Detaches the React app from the shared instance manager before the view is torn down.
        mTradeChartsRootView.unmountReactApplication()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the image that an empty list may have replaced on a previous view.
        view.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_def_chart_trade)
        // Must come before the replay, because updateChartsData edits the properties bundle that
        // startReactApplication installs.
        initChartsData()

        if (mChartsDataList != null) {
            updateChartsData(mChartsDataList!!)
        }

        // The overlay tap opens AddCommunityActivity only while the inner lock is visible.
        mLayoutTradeMarketChartsLock.setOnClickListener {
            if (mLayoutChartsLock.visibility == View.VISIBLE) {
                ActivityUtils.startActivity(AddCommunityActivity::class.java)
            }
        }
    }

    private fun initChartsData() {
        mTradeChartsRootView.visibility = View.GONE
        mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
        mLayoutChartsLock.visibility = if (isShowLock) View.VISIBLE else View.GONE

        val args = Bundle()
        // Sends the full key set with empty lists and type -1, the value updateChartsData also
        // uses when it has no time labels.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["type"] = -1
        map["eatateList"] = mutableListOf<Int>()
        map["districtList"] = mutableListOf<Int>()
        map["areaList"] = mutableListOf<Int>()
        map["priceDateList"] = mutableListOf<Int>()
        map["addhouseList"] = mutableListOf<Int>()
        map["addpersonList"] = mutableListOf<Int>()
        map["fangkebi"] = mutableListOf<Int>()
        map["gongxuDateList"] = mutableListOf<Int>()
        map["chenjiaoList"] = mutableListOf<Int>()
        map["chenjiaoDateList"] = mutableListOf<Int>()

        args.putString("data", JSON.toJSONString(map))
        val mReactInstanceManager: ReactInstanceManager = MainApplication.instance().reactNativeHost.reactInstanceManager
        // The bundle becomes the initial props of the component registered under this name on the
        // JavaScript side.
        mTradeChartsRootView.startReactApplication(mReactInstanceManager, "MyHomeEcharts", args)
    }

    fun resetChartsView() {
        // Set regardless of isAdded, so a later initChartsData shows the lock again.
        isShowLock = true
        if (isAdded) {
            mTradeChartsRootView.visibility = View.GONE
            mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
            mLayoutChartsLock.visibility = View.VISIBLE

            view!!.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_def_chart_trade)
        }
    }

    fun hideChartsLock() {
        // An added fragment hides the lock in place without touching isShowLock; a detached one
        // only records the flag.
        if (isAdded) {
            mTradeChartsRootView.visibility = View.GONE
            mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
            mLayoutChartsLock.visibility = View.GONE

            view!!.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_def_chart_trade)
        }else {
            isShowLock = false
        }
    }

    fun updateChartsData(chartsDataList: List<TradeConditionData>) {
        // An empty list restores the overlay and swaps in the empty-state image. It is stored,
        // so a later onViewCreated repeats that.
        if (chartsDataList.isEmpty()) {
            if (view != null) {
                mTradeChartsRootView.visibility = View.GONE
                mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_chart_trade_empty)
            }

            mChartsDataList = chartsDataList
            return
        }

        // With no view the list is only kept, and onViewCreated renders it later.
        if (view == null) {
            mChartsDataList = chartsDataList
            return
        }

        // Kept so a later onViewCreated replays the data that is shown now.
        mChartsDataList = chartsDataList
        mTradeChartsRootView.visibility = View.VISIBLE
        mLayoutTradeMarketChartsLock.visibility = View.GONE

        val dataList: MutableList<Int> = mutableListOf()
        val timeList: MutableList<String> = mutableListOf()
        // Each entry adds one count and one label, so chenjiaoList and chenjiaoDateList stay the
        // same length and in input order.
        chartsDataList.forEach {
            dataList.add(it.dealNum)
            // Drops the first five characters of dealTime; a shorter string throws
            // StringIndexOutOfBoundsException.
            val time = it.dealTime.substring(5)
            timeList.add(time)
        }

        val map: MutableMap<String, Any> = mutableMapOf()
        // This branch only runs for a non-empty list, which always yields labels here, so type is
        // 2 in practice.
        map["type"] = if (timeList.isEmpty()) -1 else 2
        map["eatateList"] = mutableListOf<Int>()
        map["districtList"] = mutableListOf<Int>()
        map["areaList"] = mutableListOf<Int>()
        map["priceDateList"] = mutableListOf<Int>()
        map["addhouseList"] =mutableListOf<Int>()
        map["addpersonList"] = mutableListOf<Int>()
        map["fangkebi"] = mutableListOf<Int>()
        map["gongxuDateList"] = mutableListOf<Int>()
        map["chenjiaoList"] = dataList
        map["chenjiaoDateList"] = timeList

        // Null when no app was started, in which case nothing is written; otherwise
        // setAppProperties re-renders the component with the new payload.
        val props = mTradeChartsRootView.getAppProperties()
        props?.putString("data", JSON.toJSONString(map))

        mTradeChartsRootView.setAppProperties(props)
    }

}
