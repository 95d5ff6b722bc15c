/*
 * Permission callback that opens the video picker when permission is granted and shows the
 * read-permission-denied toast when it is denied.
 */
package com.dorranor.ui.mine

import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.R
import com.dorranor.utils.ToastUtil
import com.tencent.qcloud.xiaoshipin.videochoose.TCVideoPickerActivity

class MineFragmentUploadPermissionCallback internal constructor(private val fragment: MineFragment): PermissionUtils.SimpleCallback {
    override fun onGranted() {
        val intent = Intent(fragment.mBaseContext, TCVideoPickerActivity::class.java)
        // The picker is started through the fragment, while the intent is built on the fragment's
        // base context.
        fragment.startActivity(intent)
    }

    override fun onDenied() {
        ToastUtil.showToast(R.string.tip_read_permission_denied)
    }
}
