/*
 * Shows a returned QR code inside the share_house dialog. Nothing happens when the data or its
 * qrCode is null, or when showCustomDialog gives no dialog; otherwise the QR group is made visible
 * and Glide loads the code into its image view.
 */
package com.dorranor.ui.houselist.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.QRData

/**
 * Handles QR code data from server - displays in share dialog.
 */
class QrCodeHandler(
    private val activity: PreOwnedDetailActivity
) : (QRData?) -> Unit {

    override fun invoke(data: QRData?) {
        data?.run {
            qrCode?.let { code ->
                activity.showCustomDialog("share_house")?.run {
                    findViewById<Group>(R.id.group_qr_code).visibility = View.VISIBLE
                    val ivHouseQrCode = findViewById<AppCompatImageView>(R.id.iv_house_qr_code)
                    Glide.with(activity).load(code).into(ivHouseQrCode)
                }
            }
        }
    }
}
