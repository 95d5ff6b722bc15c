package com.dorranor.ui.houselist.detail

import com.dorranor.entity.QRData
import com.dorranor.net.NetObserver

/**
 * NetObserver for QR code requests in PreOwnedDetailActivity.
 */
class QrCodeObserver(
    qrCodeHandler: QrCodeHandler
) : NetObserver<QRData>(
    null,
    qrCodeHandler
)
