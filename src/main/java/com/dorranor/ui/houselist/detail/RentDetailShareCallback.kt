/*
 * Handles the result of a permission request. When granted, it renders the share_house dialog's
 * cl_poster view to a file with ViewUtils.view2File, closes that dialog and shows a success toast.
 * When denied, it opens the permission_denied_storage dialog built by
 * RentDetailShareDenyDialogBuilder and sets its message text.
 */
package com.dorranor.ui.houselist.detail

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.R
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.ViewUtils

internal class RentDetailShareCallback(private val activity: RentDetailActivity) : PermissionUtils.FullCallback {

    override fun onGranted(granted: MutableList<String>) {
        activity.showCustomDialog("share_house")
            ?.let { dialog -> ViewUtils.view2File(dialog.findViewById(R.id.cl_poster)) }
        activity.cancelDialog("share_house")
        ToastUtil.showToast(CombineToast.createToast(R.string.save_successfully, ToastType.SUCCESS))
    }

    /**
     * The permanently denied and denied lists are not inspected; either case shows the same
     * dialog.
     */
    override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
        activity.showCustomDialog("permission_denied_storage",
            RentDetailShareDenyDialogBuilder(activity)
        )?.apply {
            findViewById<AppCompatTextView>(R.id.message).text = activity.resources.getString(R.string.tip_open_storage_permission)
        }
    }
}
