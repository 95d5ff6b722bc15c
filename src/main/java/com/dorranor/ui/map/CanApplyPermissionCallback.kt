/*
 * Forwards a boolean permission result to the activity, calling haveLocationPermission when true
 * and noLocationService otherwise.
 */
package com.dorranor.ui.map

internal class CanApplyPermissionCallback(private val activity: MapHouseActivity) :
    (Boolean) -> Unit {

    override operator fun invoke(isGranted: Boolean) {
        if (isGranted) activity.haveLocationPermission() else activity.noLocationService()
    }

}
