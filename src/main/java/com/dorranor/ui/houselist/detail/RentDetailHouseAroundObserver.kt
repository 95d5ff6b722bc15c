/*
 * On a response with code 0, fills each tab's data from the houseAroundInfo field named after its
 * typeCode. It then appends an item of type 5 and a matching tab. That item carries the response,
 * the given static map picture and the activity's houseDetail.
 */
package com.dorranor.ui.houselist.detail

import com.dorranor.entity.house.HouseAroundData
import com.dorranor.entity.house.HouseTabData
import com.dorranor.entity.house.RentDetailMultiData
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class RentDetailHouseAroundObserver(
    private val staticMapPic: String,
    private val activity: RentDetailActivity
) : Observer<HouseAroundData> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: HouseAroundData) {
        try {
            if (t.code == 0) {
                // A tab whose typeCode matches none of the five branches keeps its data. A null
                // houseAroundTab skips the fill, but the card is still added.
                t.houseAroundTab?.map {
                    when (it.typeCode) {
                        "070000" -> {
                            it.data = t.houseAroundInfo.`070000`
                        }
                        "080000" -> {
                            it.data = t.houseAroundInfo.`080000`
                        }
                        "090000" -> {
                            it.data = t.houseAroundInfo.`090000`
                        }
                        "141200" -> {
                            it.data = t.houseAroundInfo.`141200`
                        }
                        "150000" -> {
                            it.data = t.houseAroundInfo.`150000`
                        }
                    }
                }

                // The static map is set on the response itself, so the adapter item reads it from
                // houseAroundData.
                val rentDetailMultiData = RentDetailMultiData(itemType = 5)
                t.staticMap = staticMapPic
                rentDetailMultiData.houseAroundData = t
                rentDetailMultiData.houseDetail = activity.houseDetail
                activity.rentDetailAdapter.addData(rentDetailMultiData)
                activity.tabArr.add(HouseTabData(name = "周边配套", isSelect = false))
                activity.tabAdapter.addData(HouseTabData(name = "周边配套", isSelect = false))
            }
        } catch (e: java.lang.Exception) {
            // Any exception from the fill or the add is printed and swallowed, so onNext returns
            // normally.
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        activity.recommendBroker()
    }

    /**
     * recommendBroker runs whether or not the card was added, and also if onError fires.
     */
    override fun onComplete() {
        activity.recommendBroker()
    }
}
