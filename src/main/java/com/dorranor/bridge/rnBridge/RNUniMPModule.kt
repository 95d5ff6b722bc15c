/*
 * Exposes one JavaScript-callable method, under the name RNUniMPManager, that passes an app id and
 * a map of string parameters on to UniMPManager.isExistUniMP. The context handed to the
 * constructor is kept in a companion field, so the module built most recently supplies the context
 * for every call.
 */
package com.dorranor.bridge.rnBridge

import android.text.TextUtils
import android.util.Log
import com.dorranor.uni.UniMPManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class RNUniMPModule (reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext){

    companion object {
        var mReactContext: ReactApplicationContext? = null
    }
    init {
        mReactContext = reactContext
    }

    @ReactMethod
    fun isExistUniMP(appId: String, param: ReadableMap ) {
        try {
            Log.d("RNUniMPModule", "isExistUniMP appId:" + appId + "  param:" + param)
            // An empty app id makes the call do nothing, and no result goes back to JavaScript in
            // either case.
            if (!TextUtils.isEmpty(appId)) {
                val hashMap = param.toHashMap() as HashMap<String, String>

                Log.d("RNUniMPModule", "isExistUniMP hashMap:" + (hashMap["path"] as String?))
                UniMPManager.isExistUniMP(mReactContext, appId, hashMap)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun getName(): String {
        return "RNUniMPManager";
    }
}
