/*
 * Requests runtime permissions for an activity or fragment, and when a permission is refused,
 * shows a dialog that leads to the app's system settings. Each constructor registers two result
 * launchers, so it must run while the host is being created, and checkPermissions launches through
 * them later. The permission callback stops at the first denial and shows the settings dialog when
 * no rationale may be shown. It also treats a fine-location grant as failed when no GPS or network
 * provider is enabled. The caller's callback runs only when every check passes. Returning from any
 * settings screen dismisses the dialog.
 */
package com.dorranor.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorranor.R
import com.dorranor.base.AppInfoKeys

/**
 *@Desc 动态权限管理
 */
class PermissionManager {
    /**
     * Both constructors set these launchers, so after construction they are non-null.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var intentLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The dialog and its view are built together on the first refusal and then reused. mView is
     * lateinit and is read only after toastToSettingDialog has inflated it.
     */
    private var mDialog: AlertDialog? = null
    private lateinit var mView: View

    //申请权限
    fun checkPermissions(permissions: Array<String>) {
        // This does nothing until a launcher is registered, and registering happens only in the
        // constructors.
        permissionLauncher?.launch(permissions)
    }

    constructor(
        activity: AppCompatActivity,
        allGrantedCallback: ((permissions: Array<out String>) -> Unit?)? = null
    ) {
        // Any return from a settings screen dismisses the dialog. The permissions are not checked
        // again here, so the caller must call checkPermissions again to learn the new state.
        intentLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            mDialog?.dismiss()
        }
        permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            var allGranted = true
            // The loop walks the result map in order and leaves at the first denial, so the dialog
            // describes that permission only.
            finish@ for ((permission, isGranted) in it) {
                if (!isGranted) {
                    allGranted = false
                    // After a denial, false here usually means the system will not ask again, so
                    // settings is the only way left. When it is true, nothing is shown and the
                    // caller's callback is skipped.
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        toastToSettingDialog(activity, permission)
                    }
                    break@finish
                } else if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                    if (!LocationManager.checkLocationProviderIsAvailable(activity)) {
                        allGranted = false
                        toastToSettingDialog(activity, permission)
                    }
                }
            }
            // For example, {CAMERA=true, RECORD_AUDIO=false} leaves allGranted false and skips the
            // callback. On success the callback gets every requested key.
            if (allGranted) {
                mDialog?.dismiss()
                allGrantedCallback?.invoke(it.keys.toTypedArray())
            }
        }
    }


    /**
     * This follows the activity constructor, but the dialog uses the fragment's activity, and the
     * loop also stops at a location-provider failure.
     */
    constructor(
        fragment: Fragment,
        allGrantedCallback: ((permissions: Array<out String>) -> Unit?)? = null
    ) {
        intentLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            mDialog?.dismiss()
        }
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            var allGranted = true
            finish@ for ((permission, isGranted) in it) {
                if (!isGranted) {
                    allGranted = false
                    if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                        // If the fragment is detached, the activity is null and no dialog is
                        // shown.
                        fragment.activity?.let { activity ->
                            toastToSettingDialog(activity, permission)
                        }
                    }
                    break@finish
                } else if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                    if (!LocationManager.checkLocationProviderIsAvailable((fragment.activity)!!)) {
                        allGranted = false
                        toastToSettingDialog(fragment.activity!!, permission)
                        break@finish
                    }
                }
            }
            if (allGranted) {
                mDialog?.dismiss()
                allGrantedCallback?.invoke(it.keys.toTypedArray())
            }
        }
    }

    /**
     * The first call inflates, shows and sizes the dialog, and later calls only show it again. The
     * message and the tag are updated on every call.
     */
    private fun toastToSettingDialog(context: Context, permission: String) {
        mDialog?.also {
            it.show()
        } ?: run {
            mView = View.inflate(context, R.layout.dialog_request_location, null)
            mDialog = AlertDialog.Builder(context)
                .setView(mView)
                .show()
            val dialogWindow = mDialog?.window
            // A colour of 0 gives a fully transparent window background, so only the layout's own
            // drawing shows.
            dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
            val lp = dialogWindow?.attributes
            // The width is the screen width minus the dp_170 dimension.
            lp?.width =
                AppInfoKeys.screenWidth() - context.resources.getDimensionPixelSize(
                    R.dimen.dp_170
                )
            dialogWindow?.attributes = lp
            mView.findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener {
                mDialog?.dismiss()
            }
            mView.findViewById<AppCompatButton>(R.id.btn_confirm).setOnClickListener {
                // This listener keeps the context from the first call, even when later calls pass
                // a different one.
                getAppDetailSettingIntent(context)
            }
        }
        val message = mView.findViewById<AppCompatTextView>(R.id.message)
        mView.findViewById<AppCompatButton>(R.id.btn_confirm).setTag(R.id.permission, permission)
        // A permission outside these cases keeps whatever message the view last held.
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                message.text = context.resources.getString(R.string.tip_open_location_permission)
            }
            Manifest.permission.CAMERA, "android.permission-group.CAMERA" -> {
                message.text = context.resources.getString(R.string.tip_open_camera_permission)
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                message.text = context.resources.getString(R.string.tip_open_storage_permission)
            }
            Manifest.permission.RECORD_AUDIO -> {
                message.text = context.resources.getString(R.string.tip_open_record_permission)
            }
        }
    }

    /**
     * 跳转miui权限设置，失败时依次尝试魅族、华为
     */
    private fun gotoMiuiPermission(context: Context) {
        // launch throws when no activity resolves the intent. Each catch then moves to the next
        // screen, and the chain ends at the standard app details page.
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.component = ComponentName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", context.packageName)
        try {
            intentLauncher?.launch(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            gotoMeizuPermission(context)
        }
    }

    private fun gotoMeizuPermission(context: Context) {
        val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra("packageName", context.packageName)
        try {
            intentLauncher?.launch(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            gotoHuaweiPermission(context)
        }
    }

    private fun gotoHuaweiPermission(context: Context) {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intentLauncher?.launch(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            getAppDetailSettingIntent(context)
        }
    }

    /**
     * 应用详情设置页
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun getAppDetailSettingIntent(context: Context) {
        val localIntent = Intent()
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package:" URI picks this app's details page. Coming back from it dismisses the
        // dialog through intentLauncher's callback.
        localIntent.data = Uri.parse("package:" + context.packageName)
        intentLauncher?.launch(localIntent)
    }
}
