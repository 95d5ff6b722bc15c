/*
 * Gives a RentDetailQrCodeHandler to NetObserver for QRData, with null as the first argument.
 */
package com.dorranor.ui.houselist.detail

import com.dorranor.entity.QRData
import com.dorranor.net.NetObserver

internal class RentDetailQrCodeObserver(handler: RentDetailQrCodeHandler) : NetObserver<QRData>(null, handler)
