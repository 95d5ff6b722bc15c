package com.dorranor.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.AppUtils

object PermissionPageManagement {

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    fun goToSetting(intentLauncher: ActivityResultLauncher<Intent>) {
        intentLauncher.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", AppUtils.getAppPackageName(), null))
        )
    }
}
