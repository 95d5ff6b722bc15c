/*
 * Receives the house surroundings response and, when its code is 0, fills each surroundings tab
 * with its matching data. It then attaches the static map picture and the house detail, and
 * appends the section and its tab to the activity. Whatever happens, the terminal event calls
 * getExpertComment, which carries the detail page's loading on to the expert comment and then the
 * broker steps.
 */
package com.dorranor.ui.houselist.detail

import com.dorranor.entity.house.HouseAroundData
import com.dorranor.entity.house.HouseTabData
import com.dorranor.entity.house.PreOwnedDetailMultiData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer for house around data.
 */
class HouseAroundInfoObserver(
    private val staticMapPic: String,
    private val activity: PreOwnedDetailActivity
) : Observer<HouseAroundData> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
        activity.getExpertComment()
    }

    /**
     * Expert comments are requested here and in onError. RxJava delivers either onError or
     * onComplete, so getExpertComment is called once either way.
     */
    override fun onComplete() {
        activity.getExpertComment()
    }

    override fun onNext(aroundData: HouseAroundData) {
        // Exceptions while building the section are printed and swallowed, so a bad response only
        // drops this section.
        try {
            if (aroundData.code == 0) {
                alignHouseAroundData(aroundData)

                PreOwnedDetailMultiData(5).apply {
                    this.houseAroundData = aroundData.apply {
                        staticMap = staticMapPic
                    }
                    houseDetail = activity.houseDetail
                }.run {
                    activity.tradeDetailAdapter.addData(this)
                    activity.tabArr.add(HouseTabData("周边配套", false))
                    activity.tabAdapter.addData(HouseTabData("周边配套", false))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun alignHouseAroundData(aroundData: HouseAroundData) {
        // Tabs whose typeCode matches none of the branches keep their data; a null tab list skips
        // the loop.
        aroundData.houseAroundTab?.forEach { bean ->
            when (bean.typeCode) {
                "070000" -> bean.data = aroundData.houseAroundInfo.`070000`
                "080000" -> bean.data = aroundData.houseAroundInfo.`080000`
                "090000" -> bean.data = aroundData.houseAroundInfo.`090000`
                "141200" -> bean.data = aroundData.houseAroundInfo.`141200`
                "150000" -> bean.data = aroundData.houseAroundInfo.`150000`
            }
        }
    }
}
