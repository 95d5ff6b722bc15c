/*
 * Caches screen size, version name and device details in companion fields, which the constructor's
 * init block fills on the first call to instance(). Each accessor returns the cached value if it
 * is non-zero or non-empty, and otherwise queries the utility libraries, so it works before
 * instance() has run. The fields are public vars, so any caller's write changes what later
 * accessor calls return.
 */
package com.dorranor.base

import android.util.Log
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorranor.utils.DeviceInfoUtils

class AppInfoKeys private constructor() {

    companion object {
       /**
        * A width or height of zero counts as unset, so screenWidth() and screenHeight() query
        * ScreenUtils again.
        */
       var ScreenWidth: Int = 0
       var ScreenHeight: Int = 0
       var VersionName: String = ""
       var DeviceModel: String = ""
       var PhoneBrand: String = ""
       var SDKVersionCode: String = ""
       var UniqueDeviceId: String = ""
       var Manufacturer: String = ""

        @Volatile
        private var instance: AppInfoKeys? = null

        /**
         * The volatile read lets later calls skip the lock, and the second null check inside
         * synchronized stops two threads that both saw null from each running init.
         */
        fun instance(): AppInfoKeys {
            return instance ?: synchronized(this) {
                instance ?: AppInfoKeys().also {
                    instance = it
                    Log.d("chh", " AppInfoKeys instance: ")
                }
            }
        }

        // Each accessor falls back to a fresh lookup when the cached value is unset
        fun screenWidth(): Int = if (ScreenWidth != 0) ScreenWidth else ScreenUtils.getScreenWidth()
        fun screenHeight(): Int = if (ScreenHeight != 0) ScreenHeight else ScreenUtils.getScreenHeight()
        /**
         * The fallback is the same literal init writes.
         */
        fun versionName(): String = VersionName.ifEmpty { "2.6.0" }
        fun deviceModel(): String = DeviceModel.ifEmpty { DeviceUtils.getModel() }
        fun phoneBrand(): String = PhoneBrand.ifEmpty { DeviceInfoUtils.getPhoneBrand() }
        fun sdkVersionCode(): String = SDKVersionCode.ifEmpty { DeviceUtils.getSDKVersionCode().toString() }
        fun uniqueDeviceId(): String = UniqueDeviceId.ifEmpty { DeviceUtils.getUniqueDeviceId() }
        fun manufacturer(): String = Manufacturer.ifEmpty { DeviceUtils.getManufacturer() }
    }
    /**
     * Only instance() can reach this private constructor, so these eight writes happen once per
     * process.
     */
    init {
        ScreenWidth = ScreenUtils.getScreenWidth()
        ScreenHeight = ScreenUtils.getScreenHeight()
        VersionName = "2.6.0"
        DeviceModel = DeviceUtils.getModel()
        PhoneBrand = DeviceInfoUtils.getPhoneBrand()
        SDKVersionCode = DeviceUtils.getSDKVersionCode().toString()
        UniqueDeviceId = DeviceUtils.getUniqueDeviceId()
        Manufacturer = DeviceUtils.getManufacturer()
        Log.d("chh", "AppInfoKeys  init ")
    }
}
