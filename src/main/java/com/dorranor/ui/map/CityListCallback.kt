/*
 * Handles a loaded city list by searching for the entry whose cityName equals the given cityName,
 * within the group keyed by that name's capitalised pinyin first letter. On a match it records the
 * switch reminder and shows a dialog that cannot be dismissed by tapping outside or pressing back.
 * Confirming saves the built CityData, broadcasts the name, and reinitialises the activity's map
 * and house type. changeCallback gets true only after confirming, and false on cancel, on no match
 * or on an empty group; a null list or a thrown exception reports nothing.
 */
package com.dorranor.ui.map

import com.blankj.utilcode.util.StringUtils
import com.dorranor.base.ActionKeys
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.home.CityData
import com.dorranor.entity.home.CityListData
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MUtils
import com.dorranor.utils.PinyinUtils
import com.lxj.xpopup.XPopup

internal class CityListCallback(
    private val cityName: String,
    private val activity: MapHouseActivity,
    private val changeCallback: ((Boolean) -> Unit)?
) :
    (CityListData?) -> Unit {

    override operator fun invoke(cityList: CityListData?) {
        cityList ?: return
        try {
            // The first letter is upper-cased before lookup, so a name whose pinyin starts with
            // "b" is looked up under "B".
            val key = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(cityName))
            val cities = cityList.getKey(key)
            if (!cities.isNullOrEmpty()) {
                cities.forEach { city ->
                    val shortName = MUtils.NoEmptyString(city.shortName)
                    val location = MUtils.NoEmptyString(city.cityName)
                    if (location != cityName) return@forEach

                    // The reminder is saved as soon as a match is found, before the user answers
                    // the dialog.
                    DataStoreUtil.saveSwitchLocationCityRemind()

                    XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(CenterTipDialog(activity, "您当前定位为${cityName}，是否切换到${cityName}？", {
                            val cityData = CityData(
                                shortName,
                                cityName,
                                city.cityCode ?: "",
                                city.lat?.toDouble() ?: 0.0,
                                city.lon?.toDouble() ?: 0.0,
                                city.templateType
                            )
                            DataStoreUtil.saveCityData(cityData)
                            ActionKeys.sendEventStrData("RnNotificationChangeCity", cityName)
                            activity.setMapInitData(cityData)
                            activity.mapConfig()
                            activity.changeHouseType(activity.houseType)
                            changeCallback?.invoke(true)
                        }, {
                            changeCallback?.invoke(false)
                        })).show()

                    // Returning after the first match means at most one dialog is shown and
                    // changeCallback is not also called with false.
                    return
                }
                // No matching city in a non-empty list: false is reported
                changeCallback?.invoke(false)
                return
            }
            changeCallback?.invoke(false)
        } catch (e: java.lang.Exception) {
            // Exceptions are only printed, so changeCallback is not called on this path.
            e.printStackTrace()
        }
    }

}
