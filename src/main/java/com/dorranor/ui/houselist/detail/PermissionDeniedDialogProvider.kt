/*
 * Builds, without showing, the dialog telling the user that storage permission was denied.
 * ShareStoragePermissionCallback passes it to showCustomDialog under the tag
 * permission_denied_storage, the same tag the click listener cancels.
 */
package com.dorranor.ui.houselist.detail

import android.view.Gravity
import android.view.ViewGroup
import com.dorranor.R
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.utils.PermissionPageManagement

/**
 * Provides the permission denied dialog builder for storage permission.
 */
class PermissionDeniedDialogProvider(
    private val activity: PreOwnedDetailActivity
) : () -> DialogInstance.Builder {

    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(activity)
            .setView(R.layout.dialog_request_location).gravity(Gravity.CENTER)
            .setLayoutParams(
                ViewGroup.LayoutParams(
                    RuntimeConstant.screenWidth - activity.resources.getDimensionPixelSize(
                        R.dimen.dp_170
                    ), ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            .setOnClickListener(
                ids = intArrayOf(R.id.btn_cancel, R.id.btn_confirm),
                listener = { v ->
                    activity.cancelDialog(tag = "permission_denied_storage")
                    when (v.id) {
                        // Both buttons close the dialog first. Only btn_confirm then opens the
                        // settings page through intentLauncher.
                        R.id.btn_confirm -> PermissionPageManagement.goToSetting(activity.intentLauncher)
                    }
                }
            )
    }
}
