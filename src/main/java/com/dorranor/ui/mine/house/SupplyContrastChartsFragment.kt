/*
 * Shows a supply and demand chart that a React Native component draws inside a ReactRootView, with
 * a lock overlay on top until data arrives. onViewCreated starts the React app with an all-empty
 * payload, then replays any list that an earlier updateChartsData stored, so callers may push data
 * before or after the view exists. updateChartsData splits the list by group label into three
 * series plus date labels, serializes them with fastjson and passes them to the running app
 * through its app properties. resetChartsView and hideChartsLock switch the overlay, and
 * isShowLock carries the lock state into the next initChartsData.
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
import com.dorranor.entity.mine.SupplyContrastData
import com.facebook.react.ReactInstanceManager
import kotlinx.android.synthetic.main.fragment_supply_contrast_charts.*
import kotlinx.android.synthetic.main.widget_mine_house_trade_market_charts_lock.*

class SupplyContrastChartsFragment : BaseFragment() {
    // Last list passed to updateChartsData, or null before the first call; onViewCreated replays
    // it, so the data survives view recreation.
    private var mChartsDataList:List<SupplyContrastData>? = null
    // Only initChartsData reads this; resetChartsView sets it true, and hideChartsLock sets it
    // false only when the fragment is not added.
    private var isShowLock = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_supply_contrast_charts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the default sample image, because updateChartsData may have set the empty-state
        // image on an earlier view.
        view.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_def_chart_supply)
        // Must run before the replay below, since updateChartsData writes into the properties
        // bundle that startReactApplication installs.
        initChartsData()

        if (mChartsDataList != null) {
            updateChartsData(mChartsDataList!!)
        }

        // Tapping the overlay opens AddCommunityActivity only while the inner lock is visible;
        // with the lock hidden the tap does nothing.
        mLayoutTradeMarketChartsLock.setOnClickListener {
            if (mLayoutChartsLock.visibility == View.VISIBLE) {
                ActivityUtils.startActivity(AddCommunityActivity::class.java)
            }
        }
    }

    override fun onDestroyView() {
        // Unmounts the React app before the view hierarchy goes away, so the root view does not
        // stay attached to the application-wide instance manager.
        mSupplyChartsRootView.unmountReactApplication()
        super.onDestroyView()
    }

    private fun initChartsData() {

        // Starts with the chart hidden behind the overlay, and the lock inside the overlay follows
        // isShowLock.
        mSupplyChartsRootView.visibility = View.GONE
        mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
        mLayoutChartsLock.visibility = if (isShowLock) View.VISIBLE else View.GONE

        val args = Bundle()
        // Every payload key is sent, all empty, with type -1, which is the same value
        // updateChartsData sends when it has no dates.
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
        // The component name must match one registered on the JavaScript side, and the bundle
        // becomes that component's initial props.
        mSupplyChartsRootView.startReactApplication(mReactInstanceManager, "MyHomeEcharts", args)
    }

    fun resetChartsView() {
        // The flag is set even when the fragment is not added, so the next initChartsData shows
        // the lock.
        isShowLock = true
        if (isAdded) {
            mSupplyChartsRootView.visibility = View.GONE
            mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
            mLayoutChartsLock.visibility = View.VISIBLE

            view!!.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_def_chart_supply)
        }
    }

    fun hideChartsLock() {
        // When added, the views change directly and isShowLock keeps its value; otherwise only the
        // flag is cleared for the next initChartsData.
        if (isAdded) {
            mSupplyChartsRootView.visibility = View.GONE
            mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
            mLayoutChartsLock.visibility = View.GONE

            view!!.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_def_chart_supply)
        }else {
            isShowLock = false
        }

    }

    fun updateChartsData(chartsDataList: List<SupplyContrastData>) {
        // An empty list shows the overlay with the empty-state image. It is still
        // stored, so a later onViewCreated shows that image too.
        if (chartsDataList.isEmpty()) {
            if (view != null) {
                mSupplyChartsRootView.visibility = View.GONE
                mLayoutTradeMarketChartsLock.visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.mChartsSampleImg).setImageResource(R.mipmap.mine_house_chart_contrast_empty)
            }

            mChartsDataList = chartsDataList
            return
        }

        // Without a view the list is only stored, and onViewCreated applies it later.
        if (view == null) {
            mChartsDataList = chartsDataList
            return
        }

        // Kept so a later onViewCreated replays the data that is shown now.
        mChartsDataList = chartsDataList
        mSupplyChartsRootView.visibility = View.VISIBLE
        mLayoutTradeMarketChartsLock.visibility = View.GONE

        val newUserList: MutableList<Any> = mutableListOf()
        val newHouseList: MutableList<Any> = mutableListOf()
        val newFlatList: MutableList<Any> = mutableListOf()
        val timeList: MutableList<String> = mutableListOf()
        // Entries of the first group label fill addhouseList and the date labels, the second fill
        // addpersonList and the third fill fangkebi; entries with any other group are dropped.
        chartsDataList.forEach {
            when(it.group) {
                "近30天新增房源量" -> {
                    newUserList.add(it.value)
                    // substring(5) keeps the text from its sixth character on, and text shorter
                    // than five characters throws StringIndexOutOfBoundsException.
                    val time = it.text.substring(5)
                    timeList.add(time)
                }
                "近30天新增客源量" -> {
                    newHouseList.add(it.value)
                }
                "房客比" -> {
                    newFlatList.add(it.value)
                }
            }
        }

        val map: MutableMap<String, Any> = mutableMapOf()
        // Dates come only from the first group, so a non-empty list without those entries, such as
        // one holding only ratio rows, still sends type -1.
        map["type"] = if (timeList.isEmpty()) -1 else 1
        map["eatateList"] = mutableListOf<Int>()
        map["districtList"] = mutableListOf<Int>()
        map["areaList"] = mutableListOf<Int>()
        map["priceDateList"] = mutableListOf<Int>()
        map["addhouseList"] = newUserList
        map["addpersonList"] = newHouseList
        map["fangkebi"] = newFlatList
        map["gongxuDateList"] = timeList
        map["chenjiaoList"] = mutableListOf<Int>()
        map["chenjiaoDateList"] = mutableListOf<Int>()

        // This is the bundle given to startReactApplication, so it is null if no app was started
        // and the safe call then writes nothing; setAppProperties re-renders the component with
        // the new data.
        val props = mSupplyChartsRootView.getAppProperties()
        props?.putString("data", JSON.toJSONString(map))

        mSupplyChartsRootView.setAppProperties(props)
    }

}
