/*
 * Builds the dialog that RentDetailShareCallback shows on denial. It uses the
 * dialog_request_location layout, centred, with height wrapping its content. Both buttons share
 * one click listener.
 */
package com.dorranor.ui.houselist.detail

import android.view.Gravity
import android.view.ViewGroup
import com.dorranor.R
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.utils.PermissionPageManagement

internal class RentDetailShareDenyDialogBuilder(private val activity: RentDetailActivity) : () -> DialogInstance.Builder {

    override fun invoke(): DialogInstance.Builder {
        // Width is screen width minus dp_170. For example, a 1080 px screen with dp_170 resolving
        // to 510 px gives a 570 px dialog.
        return DialogInstance.Builder(activity).setView(R.layout.dialog_request_location)
            .gravity(Gravity.CENTER)
            .setLayoutParams(
                ViewGroup.LayoutParams(
                    RuntimeConstant.screenWidth - activity.resources.getDimensionPixelSize(R.dimen.dp_170),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            .setOnClickListener(intArrayOf(R.id.btn_cancel, R.id.btn_confirm)) { view ->
                activity.cancelDialog("permission_denied_storage")
                // Both buttons close the dialog first; only btn_confirm then opens the settings
                // page through intentLauncher.
                if (view.id == R.id.btn_confirm) {
                    PermissionPageManagement.goToSetting(activity.intentLauncher)
                }
            }
    }
}
