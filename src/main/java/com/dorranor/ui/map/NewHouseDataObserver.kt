package com.dorranor.ui.map

import com.dorranor.entity.HouseBodyData
import com.dorranor.net.NetObserver

/**
 * Observer for the house list request whose result goes to the dialog as new houses
 */
class NewHouseDataObserver internal constructor(callback: NewHouseDataCallback) :
    NetObserver<HouseBodyData>(null, callback) {

    /**
     * Adds nothing to NetObserver's failure handling; the base does all of it.
     */
    override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
        super.onFailure(e, code, errorMsg)
    }
}
