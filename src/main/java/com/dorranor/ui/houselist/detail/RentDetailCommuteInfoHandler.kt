/*
 * Turns a commute result into a commute card on the rent detail page. When isInitData is true, it
 * appends an item of type 4 and a matching tab, then requests the static map. Otherwise it swaps
 * the result into each existing CommuteInfo item and redraws the list. A null result does nothing.
 */
package com.dorranor.ui.houselist.detail

import com.dorranor.entity.house.CommuteInfo
import com.dorranor.entity.house.HouseTabData
import com.dorranor.entity.house.RentDetailMultiData

internal class RentDetailCommuteInfoHandler(
    private val isInitData: Boolean?,
    private val activity: RentDetailActivity
) : (CommuteInfo?) -> Unit {

    override fun invoke(commuteInfo: CommuteInfo?) {
        if (commuteInfo != null) {
            // Both null and false take the refresh branch, so only an explicit true adds a card
            // and a tab.
            if (isInitData == true) {
                val rentDetailMultiData = RentDetailMultiData(itemType = 4)
                commuteInfo.houseId = activity.houseId
                rentDetailMultiData.itemData = commuteInfo
                activity.rentDetailAdapter.addData(rentDetailMultiData)
                // tabArr and tabAdapter each receive their own HouseTabData with the same name.
                activity.tabArr.add(
                    HouseTabData(name = "通勤卡", isSelect = false)
                )
                activity.tabAdapter.addData(
                    HouseTabData(name = "通勤卡", isSelect = false)
                )
                activity.getStaticMap()
            } else {
                // 刷新数据
                activity.rentDetailAdapter.data.map { multiData ->
                    if (multiData.itemData is CommuteInfo) {
                        commuteInfo.houseId = activity.houseId
                        multiData.itemData = commuteInfo
                    }
                }
                // 刷新列表
                activity.rentDetailAdapter.notifyDataSetChanged()
            }
        }
    }
}
