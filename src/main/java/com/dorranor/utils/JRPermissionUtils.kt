/*
 * Checks and requests runtime permissions, shows dialogs that send the user to app or location
 * settings, and fetches a single location fix. Permission and location results reach the caller
 * only through its lambdas; the two check methods are the only ones that return a Boolean. Most
 * dialogs attach to the current top activity, but openLocationService uses the context it is
 * given.
 */
package com.dorranor.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.dialog.CenterTipDialog
import com.lxj.xpopup.XPopup

object JRPermissionUtils {
    /**
     * 请求定位权限
     */
    fun requestLocationPermission(
        context: Context,
        onGrantedCallback: (() -> Unit)? = null,
        onDeniedCallback: (() -> Unit)? = null,
    ) {
        try {
            // Requests the whole permission group named by this string. The library's denied lists
            // are ignored, so a caller can't tell a permanent denial from a plain one and must
            // decide on its own whether to call openSetting.
            PermissionUtils.permission("LOCATION")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        onGrantedCallback?.invoke()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>,
                    ) {
                        onDeniedCallback?.invoke()
                    }
                })
                .request()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 查询文件读写权限
     */
    fun checkStoragePermission(): Boolean {
        // If the check throws, the exception is printed and the result is false, the same as not
        // granted.
        try {
            return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * 申请文件读写权限
     */
    fun requestStoragePermission(
        onGrantedCallback: (() -> Unit)? = null,
        onDeniedCallback: (() -> Unit)? = null
    ) {
        try {
            // Follows the same flow as the location request, but for the storage group; the denied
            // lists are ignored here too.
            PermissionUtils.permission("STORAGE")
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        onGrantedCallback?.invoke()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>,
                    ) {
                        onDeniedCallback?.invoke()
                    }
                })
                .request()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 打开APP 设置界面
     */
    fun openSetting(name:String) {
        // The prompt names the missing permission through name. Confirming opens this app's
        // details settings page, while cancelling only closes the dialog, so the caller gets no
        // signal either way.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .asCustom(
                CenterTipDialog(
                    ActivityUtils.getTopActivity(),
                    "该功能需要授权访问${name}权限，请到设置中配置该权限。",
                    sureCallBack = {
                        PermissionUtils.launchAppDetailsSettings()
                    },
                    cancelCallBack = {
                    },
                    cancelText = "取消",
                    sureText="确定"
                )
            )
            .show()
    }

    /**
     * 提示打开定位设置
     */
    fun openSettingForMap(
        toSettingCall: () -> Unit,
        cancelCall: (() -> Unit)? = null
    ) {
        // Back presses and outside taps are turned off, so only the two buttons close this dialog;
        // what confirming does is left entirely to toSettingCall.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                CenterTipDialog(
                    ActivityUtils.getTopActivity(),
                    "要使用该功能，请打开定位设置并允许应用获取您的位置信息",
                    sureCallBack = {
                        toSettingCall()
                    },
                    cancelCallBack = {
                        cancelCall?.invoke()
                    },
                    cancelText = "取消",
                    sureText = "设置"
                )
            )
            .show()
    }

    /**
     * 检查当前app 定位权限
     */
    fun checkLocationPermission(): Boolean {
        try {
            // Returns true only when fine and coarse location are both granted; an exception
            // counts as false.
            return PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    /**
     * 获取当前设备经纬度信息
     */
    fun getLocationInfo(context: Context, locationInfoCallback: (AMapLocation) -> Unit) {
        // Each call builds its own client on the application context rather than on the caller's
        // Activity.
        val aMapLocationClient = AMapLocationClient(context.applicationContext)
        aMapLocationClient.setLocationOption(getDefaultOption())
        // The result goes to the callback unchecked, so the callback must look for errors itself.
        // The client is then stopped and destroyed, which means it serves exactly one result.
        aMapLocationClient.setLocationListener {
            locationInfoCallback(it)
            aMapLocationClient.stopLocation() // 停止定位
            aMapLocationClient.onDestroy() // 销毁定位客户端
        }
        aMapLocationClient.startLocation()
    }

    /**
     * 定位配置
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // The values are in milliseconds: 10000 gives a 10 s network timeout and 60000 a 60 s
        // interval.
        val mOption = AMapLocationClientOption()
        mOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//设置定位模式为高精度
        mOption.isGpsFirst = false//设置不优先使用gps
        mOption.httpTimeOut = 10000//设置网络请求超时时间
        mOption.interval = 60000//设置定位间隔
        mOption.isNeedAddress = true//设置返回逆地理地址信息
        mOption.isOnceLocation = true//设置单次定位
        mOption.isOnceLocationLatest = false//设置不等待WIFI刷新
        // The protocol is set by a static call on the option class rather than on mOption, so it
        // reaches beyond this one option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)//设置网络请求的协议为HTTP
        mOption.isSensorEnable = false//设置不使用传感器
        mOption.isWifiScan = true//设置开启wifi扫描
        mOption.isLocationCacheEnable = true//设置使用缓存定位
        return mOption
    }

    /**
     * 检查当前是否开启定位服务（GPS），结果通过回调返回
     */
    fun checkLocationService(
        context: Context,
        onLocationServiceCallback: (isOpen: Boolean) -> Unit
    ) {
        // Only the GPS provider is tested, so a device with just network location switched on is
        // reported as closed. The answer is delivered synchronously through the callback.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 判断GPS是否开启
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) onLocationServiceCallback(
            true
        )
        else onLocationServiceCallback(false)
    }

    /**
     * 提示开启定位信息
     */
    fun openLocationService(
        context: Context,
        sureCallback: () -> Unit,
        cancelCall: (() -> Unit)? = null,
        content: String = "未开启位置信息，获取位置失败，\n是否前往开启？"
    ) {
        // The user must press a button to close this dialog. Cancelling runs cancelCall first and
        // then always shows a short toast.
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterTipDialog(
                    context,
                    content = content,
                    sureCallBack = {
                        sureCallback()
                    },
                    cancelCallBack = {
                        cancelCall?.invoke()
                        Toast.makeText(context, "未开启位置信息，无法为您提供位置服务", Toast.LENGTH_SHORT).show()
                    }
                )
            )
            .show()
    }

    /**
     * 进入设置定位服务系统界面
     */
    fun goToOpenLocationService(activity: Activity, requestCode: Int) {
        // Opens the system location settings for a result, so the activity gets requestCode back
        // and can call checkLocationService again.
        activity.startActivityForResult(
            Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS
            ),
            requestCode
        )
    }
}
