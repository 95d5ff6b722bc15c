/*
 * Hosts a React Native chart component ("MyHomeEcharts") with a native overlay that covers it when
 * there is no data or access is locked. onViewCreated mounts the component with empty series and
 * then replays any list cached in mChartsDataList, so updateChartsData may be called before or
 * after the view exists. updateChartsData turns price-trend records into three series of at most
 * six points plus date labels and pushes them as the "data" JSON prop. resetChartsView and
 * hideChartsLock toggle the lock layer, and isShowLock carries the lock state to a view that is
 * not yet created.
 */
package com.dorranor.ui.mine.house

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.mine.PriceTrendData
import com.facebook.react.ReactRootView
import kotlin.math.roundToInt

class PriceTrendChartsFragment: BaseFragment() {
    /**
     * Last list given to updateChartsData, null until the first call; replayed in onViewCreated.
     */
    private var mChartsDataList: MutableList<PriceTrendData>? = null
    /**
     * Read only by initChartsData, so it decides the lock layer when the view is created or
     * recreated.
     */
    private var isShowLock = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_price_trend_charts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.mChartsSampleImg)
            .setImageResource(R.mipmap.mine_house_def_chart_price)
        initChartsData()
        // Runs after the React app is started so updateChartsData can overwrite its appProperties;
        // an empty cached list shows the empty-trend image instead.
        mChartsDataList?.let { updateChartsData(it) }
        requireView().findViewById<ConstraintLayout>(R.id.mLayoutTradeMarketChartsLock)
            .setOnClickListener {
                val mLayoutChartsLock = requireView().findViewById<LinearLayout>(R.id.mLayoutChartsLock)
                // Tapping the overlay opens AddCommunityActivity only while the lock layer is
                // visible, not when the overlay only shows the empty-trend image.
                if (mLayoutChartsLock.visibility == View.VISIBLE){
                    ActivityUtils.startActivity(AddCommunityActivity::class.java)
                }
            }
    }

    override fun onDestroyView() {
        // Unmounts before super so the React root is detached while the view still exists; view is
        // null-checked in case it was never created.
        view?.findViewById<ReactRootView>(R.id.mPriceChartsRootView)?.unmountReactApplication()
        super.onDestroyView()
    }

    private fun initChartsData() {
        requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.mLayoutTradeMarketChartsLock).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.mLayoutChartsLock).visibility = if (isShowLock) View.VISIBLE else View.GONE
        // Initial props use type -1 and empty series under the same keys updateChartsData sends
        // later, so the component starts in its no-data state while the overlay covers it.
        val mViewData = Bundle()
        val mTmpData = HashMap<String, Any>()
        mTmpData["type"] = -1
        mTmpData["eatateList"] = ArrayList<String>()
        mTmpData["districtList"] = ArrayList<String>()
        mTmpData["areaList"] = ArrayList<String>()
        mTmpData["priceDateList"] = ArrayList<String>()
        mTmpData["addhouseList"] = ArrayList<String>()
        mTmpData["addpersonList"] = ArrayList<String>()
        mTmpData["fangkebi"] = ArrayList<String>()
        mTmpData["gongxuDateList"] = ArrayList<String>()
        mTmpData["chenjiaoList"] = ArrayList<String>()
        mTmpData["chenjiaoDateList"] = ArrayList<String>()
        mViewData.putString("data", JSON.toJSONString(mTmpData))
        // Uses the application-wide ReactInstanceManager reached through MainApplication.
        val mReactInstanceManager =
            MainApplication.instance().reactNativeHost.reactInstanceManager
        requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView)
            .startReactApplication(
                mReactInstanceManager,
                "MyHomeEcharts",
                mViewData
            )
    }

    /**
     * Restores the locked state: the flag is set even when the fragment is not added, and the
     * views change only when it is.
     */
    fun resetChartsView() {
        isShowLock = true
        if (isAdded) {
            requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mLayoutTradeMarketChartsLock).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mLayoutChartsLock).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.mChartsSampleImg)
                .setImageResource(R.mipmap.mine_house_def_chart_price)
        }
    }

    /**
     * When added, hides only the lock layer and keeps the overlay with the default sample image,
     * without changing isShowLock; when not added, it clears isShowLock so the next initChartsData
     * starts unlocked.
     */
    fun hideChartsLock() {
        if (isAdded) {
            requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mLayoutTradeMarketChartsLock).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mLayoutChartsLock).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.mChartsSampleImg)
                .setImageResource(R.mipmap.mine_house_def_chart_price)
        } else {
            isShowLock = false
        }
    }

    fun updateChartsData(chartsDataList: MutableList<PriceTrendData>) {
        // An empty list hides the chart behind the overlay with the empty-trend image. It is kept
        // so onViewCreated can apply the image later.
        if (chartsDataList.isEmpty()) {
            if (view != null){
                requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.mLayoutTradeMarketChartsLock).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.mChartsSampleImg)
                    .setImageResource(R.mipmap.mine_house_chart_trend_empty)
            }
            mChartsDataList = chartsDataList
            return
        } else if (view == null) {
            mChartsDataList = chartsDataList
            return
        }
        // Kept so a later onViewCreated replays the data that is shown now.
        mChartsDataList = chartsDataList
        // Shows the chart and hides the whole overlay, lock layer included.
        requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.mLayoutTradeMarketChartsLock).visibility =
            View.GONE
        val mChartsEatateList = mutableListOf<Double>()
        val mChartsDistrictList = mutableListOf<Double>()
        val mChartsAreaList = mutableListOf<Double>()
        val mChartsPriceDateList = mutableListOf<String>()
        for (item in chartsDataList) {
            // Records are split by group text and other groups are ignored. Only the estate group
            // supplies date labels, so the dates line up with the estate series.
            when (item.group) {
                "小区均价" -> {
                    // E.g. value "123456" gives 1234.56, which rounds to 1235, giving 12.35; a
                    // non-numeric value throws NumberFormatException.
                    mChartsEatateList.add(intTransDouble(item.value))
                    // Drops the first five characters of text; shorter text throws
                    // StringIndexOutOfBoundsException.
                    mChartsPriceDateList.add(item.text.substring(5))
                }

                "商圈均价" -> {
                    mChartsDistrictList.add(intTransDouble(item.value))
                }

                "区域均价" -> {
                    mChartsAreaList.add(intTransDouble(item.value))
                }
            }
        }
        val mTmpData = HashMap<String, Any>()
        // Keeps only the last six points, e.g. 8 points give subList(2, 8); subList is a view
        // backed by the built list.
        if (mChartsEatateList.size>=6) {
            mTmpData["eatateList"] = mChartsEatateList.subList(mChartsEatateList.size-6, mChartsEatateList.size)
        } else {
            mTmpData["eatateList"] = mChartsEatateList
        }
        if (mChartsDistrictList.size>=6) {
            mTmpData["districtList"] = mChartsDistrictList.subList(mChartsDistrictList.size-6, mChartsDistrictList.size)
        } else {
            mTmpData["districtList"] = mChartsDistrictList
        }
        if (mChartsAreaList.size>=6) {
            mTmpData["areaList"] = mChartsAreaList.subList(mChartsAreaList.size-6, mChartsAreaList.size)
        } else {
            mTmpData["areaList"] = mChartsAreaList
        }
        if (mChartsPriceDateList.size>=6) {
            mTmpData["priceDateList"] = mChartsPriceDateList.subList(mChartsPriceDateList.size-6, mChartsPriceDateList.size)
        } else {
            mTmpData["priceDateList"] = mChartsPriceDateList
        }
        // type -1 marks the no-data state, as in initChartsData. It follows the estate series
        // only, so district or area points alone still send -1.
        mTmpData["type"] = if (mChartsPriceDateList.isEmpty()) -1 else 0
        mTmpData["addhouseList"] = ArrayList<String>()
        mTmpData["addpersonList"] = ArrayList<String>()
        mTmpData["fangkebi"] = ArrayList<String>()
        mTmpData["gongxuDateList"] = ArrayList<String>()
        mTmpData["chenjiaoList"] = ArrayList<String>()
        mTmpData["chenjiaoDateList"] = ArrayList<String>()
        // Reuses the bundle given to startReactApplication; reassigning appProperties, rather than
        // only editing it, hands the new props to the mounted component.
        val mViewData = requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView).appProperties
        mViewData?.putString("data", JSON.toJSONString(mTmpData))
        requireView().findViewById<ReactRootView>(R.id.mPriceChartsRootView).appProperties = mViewData
    }

    // Converts to units of ten thousand, rounded to two decimals
    private fun intTransDouble(value: String) = (value.toDouble() / 100).roundToInt() / 100.0
}
