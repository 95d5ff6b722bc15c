/*
 * Fetches communities near the location's latitude and longitude and posts them to
 * nearbyCommunities; a failed request posts nothing.
 */
package com.dorranor.vm

import com.amap.api.location.AMapLocation
import com.dorranor.data.model.HttpNearbyCommunity

/**
 * Loads communities near the provided AMap location.
 */
internal suspend fun HouseViewModel.loadNearbyCommunities(location: AMapLocation) {
    val result = houseRepository.getNearbyCommunities(location.latitude,location.longitude)
    if (result.isSuccess) {
        val list = result.getOrNull() as? List<*>
        // A null or non-list payload is posted as an empty list.
        nearbyCommunities.postValue((list ?: emptyList<Any>()) as List<HttpNearbyCommunity>?)
    }
}
