/*
 * Picks the first city whose cityCode is non-empty and reports only that one; with a null list or
 * no such city, the callback never runs.
 */
package com.dorranor.data.repository

import android.text.TextUtils
import com.dorranor.data.model.SimpleCityBean

class CityDataSuccessHandler(private val onSuccessCallback: (SimpleCityBean) -> Unit) :
    (List<SimpleCityBean>?) -> Unit {
    override fun invoke(simpleCityBeans: List<SimpleCityBean>?) {
        simpleCityBeans?.let { it ->
            for (item in it) {
                if (!TextUtils.isEmpty(item.cityCode)) {
                    onSuccessCallback(item)
                    break
                }
            }
        }
    }
}
