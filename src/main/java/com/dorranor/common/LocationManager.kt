/*
 * Checks the location permissions and provider state, and fetches one location fix through the
 * AMap client. checkFineLocationIsAvailable needs both location grants plus
 * checkLocationProviderIsAvailable, and PermissionManager also calls that provider check after a
 * fine-location grant. startLocation builds a client for each call, hands its first result to the
 * caller and then tears the client down.
 */
package com.dorranor.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager as AndroidLocationManager

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

object LocationManager {

    /**
     * 判断定位权限是否开启,以及GPS是否打开
     */
    fun checkFineLocationIsAvailable(context: Context): Boolean {
        // Both fine and coarse location must be granted. The provider check runs only after both
        // grants pass.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                checkLocationProviderIsAvailable(context)
    }

    /**
     * 判断系统gps是否打开
     */
    fun checkLocationProviderIsAvailable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as AndroidLocationManager
        // getProviders(true) lists only the providers that are enabled.
        val providers: List<String> = locationManager.getProviders(true)

        // 依次使用GPS_PROVIDER、NETWORK_PROVIDER、PASSIVE_PROVIDER
        // 都没有时preferredProvider为null
        var preferredProvider = if (providers.contains(AndroidLocationManager.GPS_PROVIDER)) {
            AndroidLocationManager.GPS_PROVIDER
        } else {
            if (providers.contains(AndroidLocationManager.NETWORK_PROVIDER)) {
                AndroidLocationManager.NETWORK_PROVIDER
            } else {
                if (providers.contains(AndroidLocationManager.PASSIVE_PROVIDER)) {
                    AndroidLocationManager.PASSIVE_PROVIDER
                } else null
            }
        }
        // A passive provider on its own counts as unavailable. For example, ["passive"] picks
        // passive and returns false, while ["network","passive"] picks network and returns true.
        return (preferredProvider != null) &&
                (preferredProvider == AndroidLocationManager.GPS_PROVIDER ||
                        preferredProvider == AndroidLocationManager.NETWORK_PROVIDER)
    }


    fun startLocation(context: Context, locationResult: (AMapLocation) -> Unit) {
        // Each call makes a new client, so calls running at the same time each have their own
        // client.
        val locationClient = AMapLocationClient(context)
        val option = AMapLocationClientOption()
        option.isNeedAddress = true // its callers read the fix's city
        locationClient.setLocationOption(option)
        // The listener detaches, stops and destroys the client after its first callback. The
        // caller gets only that one AMapLocation and must check it for errors itself.
        locationClient.setLocationListener {
            locationResult(it)
            locationClient.setLocationListener(null)
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
        locationClient.startLocation()
    }

}
