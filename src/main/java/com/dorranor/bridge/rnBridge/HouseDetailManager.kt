/*
 * Exposes to JS, under the name HouseDetailManager, a call that reports a change in a house's
 * follow state to native listeners. It sends an UpdateHouseList event through ActionKeys carrying
 * houseType, isFocus and houseId.
 */
package com.dorranor.bridge.rnBridge

import com.dorranor.base.ActionKeys
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class HouseDetailManager(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    private var mReactContext:ReactApplicationContext? = reactContext

    @ReactMethod
    fun addFollowRefreshData(
        houseType: Int,
        isFocus: Int,
        houseId: String
    ){
        val resultMap = hashMapOf<String, Any>()
        resultMap["houseType"] = houseType
        resultMap["isFocus"] = isFocus
        resultMap["houseId"] = houseId
        ActionKeys.sendEventMapData("UpdateHouseList",resultMap)
    }

    @ReactMethod
    fun addHistoryBrowerData(houseId: String) {

    }

    /**
     * JS looks this module up by this exact name.
     */
    override fun getName(): String {
        return "HouseDetailManager"
    }
}
