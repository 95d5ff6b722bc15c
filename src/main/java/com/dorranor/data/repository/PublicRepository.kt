/*
 * Requests the city configuration over the network and, when data arrives, hands it to the caller
 * and then persists it through DataStoreUtil; failures are dropped.
 */
package com.dorranor.data.repository

import com.dorranor.entity.home.MapConfigData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.utils.DataStoreUtil
import io.reactivex.schedulers.Schedulers

class PublicRepository {
    /**
     * 获取城市配置
     */
    fun getCityHouseConfiguration(onSuccessCallback: (MapConfigData) -> Unit) {
        NetWorkHelper.instance().createApi(HomeApi::class.java).getMapSet()
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : NetObserver<MapConfigData?>(null, { data: MapConfigData? ->
                data?.let {
                    // No observeOn is applied, so this callback runs on the new worker thread, not
                    // the main thread.
                    onSuccessCallback.invoke(it)
                    DataStoreUtil.saveCityHouseConfiguration(it)
                }
            }, { i: Int?, msg: String? -> }) {});
    }
}
