package com.dorranor.utils

import android.os.Build

object DeviceInfoUtils {

    /** Brand of the phone as the system reports it, for example "HUAWEI". */
    fun getPhoneBrand(): String = Build.BRAND
}
