/*
 * Shows the share_house dialog with its QR code group made visible. Glide then loads the returned
 * QR code URL into the dialog's image view.
 */
package com.dorranor.ui.houselist.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.QRData

internal class RentDetailQrCodeHandler(private val activity: RentDetailActivity) : (QRData?) -> Unit {

    override fun invoke(qrData: QRData?) {
        // Nothing is shown when the data is null, its qrCode is null, or showCustomDialog returns
        // null.
        if (qrData != null) {
            val qrCodeUrl = qrData.qrCode
            if (qrCodeUrl != null) {
                activity.showCustomDialog("share_house")?.apply {
                    findViewById<Group>(R.id.group_qr_code).visibility = View.VISIBLE
                    val qrCodeIv = findViewById<AppCompatImageView>(R.id.iv_house_qr_code)
                    Glide.with(activity).load(qrCodeUrl).into(qrCodeIv)
                }
            }
        }
    }
}
