/*
 * Runs once city data is available: it writes the city's short name into both city labels, falling
 * back to "苏州" when shortName is null. It saves a CityData built from the city. It stores the
 * city's templateType on the fragment and applies the standard style for 1, or the concise style
 * for 3 after setting the news title. It finishes by sending an event asking for the pinned item
 * to be refreshed. templateType must be stored before the branch because the branch reads it back
 * from the fragment.
 */
package com.dorranor.ui.home

import android.util.Log
import android.widget.TextView
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.entity.home.City
import com.dorranor.entity.home.CityData
import com.dorranor.utils.DataStoreUtil

/**
 * 城市数据获取后更新首页城市名、保存城市数据并切换模板风格
 */
class HomeFragmentGetCityDataAction(private val homeFragment: HomeFragment, private val cityNameStr : String, private val cityName : String,private val shortName:String?, private val city: City) : () -> Unit {
    override fun invoke() {
        // The comparison is only logged and does not change what follows.
        val cityNameBoolean = cityNameStr == cityName
        Log.d(homeFragment.TAG, "getCityData cityNameStr == cityName: $cityNameBoolean")

        homeFragment.requireView().findViewById<TextView>(R.id.mTextCityName).text =
            shortName ?: "苏州"
        homeFragment.requireView().findViewById<TextView>(R.id.mTextCityName1).text =
            shortName ?: "苏州"

        // A missing city code is saved as an empty string and missing coordinates as 0.0, so the
        // save never receives nulls for these fields.
        val cityData = CityData(
            shortName ?: "苏州", cityName, city.cityCode ?: "", city.lat?.toDouble() ?: 0.0,
            city.lon?.toDouble() ?: 0.0, city.templateType
        )
        DataStoreUtil.saveCityData(cityData)

        homeFragment.templateType = city.templateType
        //此时是标准风格
        if (homeFragment.templateType == 1) {
            homeFragment.standardStyle()
        } else if (homeFragment.templateType == 3) {
            //此时是简洁风格
            homeFragment.requireView().findViewById<TextView>(R.id.mTextNewsTitle).text =
                (shortName ?: "苏州") + " 每日早报"
            // Template values other than 1 and 3 apply neither style but still save the city and
            // send the event.
            homeFragment.conciseStyle()
        }

        //全部切换结束之后，去局部更新一下置顶
        ActionKeys.sendEventStrData("findHouseCardUpdate", "updateTopLive")

    }
}
