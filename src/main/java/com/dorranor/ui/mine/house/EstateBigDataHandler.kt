/*
 * Fills MineHouseActivity's market summary texts and chart data lists from an
 * EstateTradeMarketBigData response, then hides progress if isEnabledHide is set. The summary
 * texts come from communityInfo. All three trend lists are stored on the activity, but only the
 * price trend is pushed straight into priceTrendChartsFragment.
 */
package com.dorranor.ui.mine.house

import android.widget.TextView

import com.dorranor.R
import com.dorranor.entity.mine.EstateTradeMarketBigData
import com.dorranor.utils.MUtils

import java.util.ArrayList

internal class EstateBigDataHandler(
    private val isEnabledHide: Boolean,
    private val activity: MineHouseActivity,
) : Function1<EstateTradeMarketBigData?, Unit> {
    override fun invoke(data: EstateTradeMarketBigData?) {
        data?.let { res ->
            res.communityInfo?.run {
                activity.findViewById<TextView>(R.id.mTextAveragePrice).text = MUtils.doubleTrans(houseAvgPrice)
                activity.findViewById<TextView>(R.id.mTextSaleAmount).text = theSale.toString()
                activity.findViewById<TextView>(R.id.mTextTradeAmount).text = dealChannel ?: "0"
            } ?: run {
                activity.findViewById<TextView>(R.id.mTextAveragePrice).text = "0"
                activity.findViewById<TextView>(R.id.mTextSaleAmount).text = "0"
                activity.findViewById<TextView>(R.id.mTextTradeAmount).text = "0"
            }
            activity.priceChartsDataList = res.weekAveragePriceTrendOutputVOList ?: ArrayList()
            activity.priceTrendChartsFragment?.updateChartsData(
                res.weekAveragePriceTrendOutputVOList ?: ArrayList()
            )
            activity.supplyChartsDataList = res.comparisonTrendList ?: ArrayList()
            activity.tradeChartsDataList = res.dealNumChartResponseList ?: ArrayList()
        }
        // Runs for a null response too, so progress is hidden on every success callback when
        // isEnabledHide is true.
        if (isEnabledHide) activity.hidProgress()
    }
}
