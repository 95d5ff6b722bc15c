/*
 * Runs after the storage permission request for saving the share poster. When granted, it writes
 * the poster view of the share_house dialog to a file, sends a media scanner broadcast, closes
 * that dialog and shows a success toast. When denied, it shows the permission-denied dialog from
 * PermissionDeniedDialogProvider with an explanatory message.
 */
package com.dorranor.ui.houselist.detail

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.R
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.ViewUtils

/**
 * Permission callback for storage access before saving house share images.
 */
class ShareStoragePermissionCallback(
    private val activity: PreOwnedDetailActivity
) : PermissionUtils.FullCallback {

    override fun onGranted(permissionsGranted: List<String>) {
        activity.showCustomDialog("share_house")?.run {
            val contentView = this.findViewById<View>(R.id.cl_poster)
            ViewUtils.view2File(contentView)
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE))
        }
        activity.cancelDialog(tag = "share_house")
        ToastUtil.showToast(
            CombineToast.createToast(
                R.string.save_successfully,
                ToastType.SUCCESS
            )
        )
    }

    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
        activity.showCustomDialog(
            tag = "permission_denied_storage",
            builderDialog = PermissionDeniedDialogProvider(activity)
        )?.run {
            // The layout's default text is replaced with the storage permission tip.
            findViewById<AppCompatTextView>(R.id.message).text =
                activity.resources.getString(R.string.tip_open_storage_permission)
        }
    }
}
