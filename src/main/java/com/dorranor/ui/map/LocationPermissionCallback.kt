/*
 * Applies a location fix to the map once a boolean answer arrives, after first calling
 * getShowSchoolBtn. When true, the fix's coordinates are stored on the activity as strings,
 * clickLocationBtn is set and the map is recentred at the current zoomLevel. When false, the same
 * steps run only if a saved city exists and its name equals the fix's city.
 */
package com.dorranor.ui.map

import com.amap.api.location.AMapLocation
import com.dorranor.utils.DataStoreUtil

internal class LocationPermissionCallback(
    private val activity: MapHouseActivity,
    private val location: AMapLocation,
) :
    (Boolean) -> Unit {

    override operator fun invoke(isGranted: Boolean) {
        activity.getShowSchoolBtn()
        if (isGranted) {
            activity.latitudeLocation = location.latitude.toString()
            activity.longitudeLocation = location.longitude.toString()
            activity.clickLocationBtn = true
            activity.changeMapCenter(location.latitude.toString(), location.longitude.toString(), activity.zoomLevel)
        } else {
            DataStoreUtil.getCityData()?.let {
                if (it.cityName == location.city) {
                    activity.latitudeLocation = location.latitude.toString()
                    activity.longitudeLocation = location.longitude.toString()
                    activity.clickLocationBtn = true
                    activity.changeMapCenter(location.latitude.toString(), location.longitude.toString(), activity.zoomLevel)
                }
            }
        }
    }

}
