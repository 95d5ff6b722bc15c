/*
 * Callback that starts ScannerActivity with the received location as the "location" extra, which
 * ScannerActivity reads for the user's coordinates.
 */
package com.dorranor.ui.mine

import android.content.Intent
import com.amap.api.location.AMapLocation

internal class MineFragmentLocationCallback(private val fragment: MineFragment): (AMapLocation) -> Unit {
    override fun invoke(aMapLocation: AMapLocation) {
        val scavIntent = Intent(fragment.context, ScannerActivity::class.java)
        scavIntent.putExtra("location", aMapLocation)
        fragment.mBaseContext.startActivity(scavIntent)
    }
}
