/*
 * Exposes runtime permission checks, a settings shortcut and saving an image to the photo album to
 * React Native JavaScript. Each authorize method checks one permission on the UI thread. If it is
 * granted, the method answers its callback at once with true; if not, it passes the callback to a
 * private apply method that requests the permission group through PermissionUtils. The apply
 * methods answer true when the permission is granted, or false when it is denied and then call
 * openSetting, so each path invokes the JavaScript callback once. The companion field holds the
 * context of the most recently created instance.
 */
package com.dorranor.bridge.rnBridge

import android.Manifest
import android.graphics.Bitmap
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.lxj.xpopup.XPopup

class PermissionModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val TAG: String? = "PermissionModule"

    companion object {
        /**
         * Shared by every instance. Each constructor call overwrites it, so it points at the
         * newest module's context, and it stays null until a module is created.
         */
        var mReactContext: ReactApplicationContext? = null
    }

    init {
        mReactContext = reactContext
    }

    @ReactMethod
    fun rnSaveImg(uri: String?, result: Callback?) {
        try {
            Log.d(TAG, "rnSaveImg uri: " + uri.orEmpty())
            if (!uri.isNullOrEmpty()) //读图
            {
                val bitmap = ImageUtils.getBitmap(uri.replace("file://", ""))
                // The decoded bitmap is re-encoded as JPEG at quality 100 before it is stored in
                // the album.
                val targetImage = MUtils.save2Album(bitmap, "", Bitmap.CompressFormat.JPEG, 100, false)
                Log.d(TAG, "rnSaveImg exists: ${targetImage.exists()}")
                // The callback gets true only when the saved file exists on disk. A null or empty
                // uri, a missing file or any exception thrown inside the try block all give false.
                if (targetImage.exists())
                    result?.invoke(true)
                else
                    result?.invoke(false)
            } else
                result?.invoke(false)
        } catch (e: Exception) {
            e.printStackTrace()
            result?.invoke(false)
        }
    }

    @ReactMethod
    fun goSetting() {
        Log.d(TAG, "goSetting ")
        try {
            // Opening the app details screen is posted to the main thread, because ReactMethod
            // calls arrive on the native modules thread.
            UiThreadUtil.runOnUiThread {
                PermissionUtils.launchAppDetailsSettings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun authorizeWithPhotos(callback: Callback) {
        Log.d(TAG, "authorizeWithPhotos ")
        try {
            // Only WRITE_EXTERNAL_STORAGE decides whether a request is needed, while
            // applyStoragePermission asks for the whole storage group. When the permission is
            // already granted, the callback gets true and no dialog appears.
            UiThreadUtil.runOnUiThread {
                //1.检测权限
                val writePermissionGranted =
                    PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (!writePermissionGranted) { //2.请求权限
                    applyStoragePermission(callback)
                } else {
                    callback.invoke(writePermissionGranted)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same flow as authorizeWithPhotos, and the show argument is not read.
     */
    @ReactMethod
    fun authorizeWithoutAlertWithPhotos(show: String, callback: Callback) {
        Log.d(TAG, "authorizeWithoutAlertWithPhotos ")
        try {
            UiThreadUtil.runOnUiThread {
                //1.检测权限
                val writePermissionGranted =
                    PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (!writePermissionGranted) { //2.请求权限
                    applyStoragePermission(callback)
                } else {
                    callback.invoke(writePermissionGranted)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //拍照
    @ReactMethod
    fun authorizeWithCamera(callback: Callback) {
        Log.d(TAG, "authorizeWithCamera ")
        try {
            UiThreadUtil.runOnUiThread {
                //权限是否开启
                val cameraPermissionGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA)
                // When CAMERA is missing, the eventual true or false answer comes from
                // applyCameraPermission, and a denial also brings up the settings prompt.
                if (!cameraPermissionGranted) {
                    applyCameraPermission(callback)

                } else {
                    callback.invoke(cameraPermissionGranted)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as authorizeWithCamera, and the show argument is not read.
     */
    @ReactMethod
    fun authorizeWithoutAlertWithCamera(show: String, callback: Callback) {
        Log.d(TAG, "authorizeWithoutAlertWithCamera ")
        try {
            UiThreadUtil.runOnUiThread {
                //权限是否开启
                val cameraPermissionGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA)
                if (!cameraPermissionGranted) {
                    applyCameraPermission(callback)
                } else {
                    callback.invoke(cameraPermissionGranted)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //获取地址
    @ReactMethod
    fun authorizeWithLocation(callback: Callback) {
        Log.d(TAG, "authorizeWithLocation ")
        try {
            UiThreadUtil.runOnUiThread {
                //权限是否开启
                val locationPermissionGranted =
                    PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                // Only ACCESS_FINE_LOCATION decides whether the request is skipped, while
                // applyLocationPermission asks for the whole location group.
                if (!locationPermissionGranted) {
                    applyLocationPermission(callback)

                } else {
                    callback.invoke(locationPermissionGranted)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //录音
    @ReactMethod
    fun authorizeWithMicrophone(callback: Callback) {
        Log.d(TAG, "authorizeWithMicrophone ")
        try {
            UiThreadUtil.runOnUiThread {
                //权限是否开启
                val recordPermissionGranted =
                    PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
                if (!recordPermissionGranted) {
                    applyMicrophonePermission(callback)
                } else {
                    callback.invoke(recordPermissionGranted)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //是否开启通知权限
    @ReactMethod
    fun authorizeWithNotification(callback: Callback) {
        Log.d(TAG, "authorizeWithNotification ")
        try {
            UiThreadUtil.runOnUiThread {
                //权限是否开启
                val isEnable = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
                val remoteEnable = DataStoreUtil.getPushMessageEnable()
                callback.invoke(isEnable && remoteEnable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun authorizeWithoutAlert(show: String, callback: Callback) {
        Log.d(TAG, "authorizeWithoutAlert ")
        try {
            UiThreadUtil.runOnUiThread {
                //权限是否开启
                val isEnable = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
                // The callback gets the system state first. The settings prompt appears only when
                // notifications are off, and it cannot change the value already sent.
                callback.invoke(isEnable)
                if (!isEnable) {
                    openSetting("通知")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * PermissionUtils.permission takes a permission group name. request shows the system dialog
     * and later calls one of the two overrides, and each override answers the JavaScript callback
     * once.
     */
    private fun applyMicrophonePermission(callback: Callback) {
        Log.d(TAG, "applyMicrophonePermission ")
        PermissionUtils.permission("MICROPHONE").callback(object : PermissionUtils.FullCallback {

            override fun onGranted(permissionsGranted: MutableList<String>) {
                callback.invoke(true)
            }

            // Denied-forever and plainly denied permissions are handled alike. JavaScript learns
            // false before the settings prompt is shown.
            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                callback.invoke(false)
                openSetting("麦克风")
            }
        }).request()
    }


    private fun applyLocationPermission(callback: Callback) {
        Log.d(TAG, "applyLocationPermission ")
        PermissionUtils.permission("LOCATION").callback(object : PermissionUtils.FullCallback {

            override fun onGranted(permissionsGranted: MutableList<String>) {
                callback.invoke(true)
            }

            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                callback.invoke(false)
                openSetting("定位")

            }
        }).request()
    }

    private fun applyStoragePermission(callback: Callback) {
        Log.d(TAG, "applyStoragePermission ")
        PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                Log.d(TAG, "applyStoragePermission onGranted")
                callback.invoke(true)
            }

            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                Log.d(TAG, "applyStoragePermission onDenied")
                callback.invoke(false)
                openSetting("存储")
            }

        }).request()
    }


    private fun applyCameraPermission(callback: Callback) {
        Log.d(TAG, "applyCameraPermission ")
        PermissionUtils.permission("CAMERA").callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                callback.invoke(true)
            }

            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                callback.invoke(false)
                openSetting("相机")
            }
        }).request()
    }


    /**
     * Shows a prompt on the current top activity whose message includes name. Of the two actions
     * passed to CenterTipDialog, one opens the app details settings and the other is empty. It is
     * used by every denial handler and by authorizeWithoutAlert.
     */
    fun openSetting(name: String) {
        XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(CenterTipDialog(ActivityUtils.getTopActivity(),
                "没有" + name + "权限，是否前往设置",
                { PermissionUtils.launchAppDetailsSettings() },
                { },
                "取消", "设置")).show()
    }


    /**
     * JavaScript reaches this module by this name, not by the class name.
     */
    override fun getName(): String {
        return "PermissionManager"
    }
}
