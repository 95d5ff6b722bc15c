/*
 * Sends device events from native code to JavaScript through the RCTDeviceEventEmitter of the
 * context that AppModule stored most recently. The overloads differ only in payload: an Int, a
 * nullable String, a Kotlin map converted with Arguments.makeNativeMap, or a ready WritableMap.
 * Until an AppModule exists the context is null and events are silently dropped. Any exception
 * from emitting is printed and never reaches the caller.
 */
package com.dorranor.bridge.rnBridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

object EventEmitterUtils {

    /** Context of the newest AppModule, which sets it. */
    var mReactContext: ReactApplicationContext? = null


    @JvmStatic
    fun sendIntEventEmitter(eventName: String, i: Int) {
        try {
            mReactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(eventName, i)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun sendStrEventEmitter(eventName: String, str: String?) {
        try {
            mReactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(eventName, str)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun sendMapEventEmitter(eventName:String, map: Map<String, Any>){
        try {
            mReactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(eventName, Arguments.makeNativeMap(map))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun sendMapEventEmitter(eventName:String, map: WritableMap){
        try {
            mReactContext?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit(eventName, map)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
