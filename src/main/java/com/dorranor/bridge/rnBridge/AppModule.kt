/*
 * Exposes native calls to React Native JavaScript for navigation, login state, app-wide events and
 * a string key-value store. Navigation calls pass page names and parameters to JumpUtils or
 * ActivityUtils; native pages are looked up in ClassOpt.classMap and any other name opens as an RN
 * page. The event calls only forward fixed event names through ActionKeys. The userDefault* calls
 * read and write through RNDataStoreUtil, and parse stored text as JSON on the way out where they
 * can. Building the module stores its context in the companion and in EventEmitterUtils, so events
 * go to whichever context was created last.
 */
package com.dorranor.bridge.rnBridge

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.dorranor.MainActivity
import com.dorranor.RNActivity
import com.dorranor.base.ActionKeys
import com.dorranor.base.ClassOpt
import com.dorranor.ui.user.UserInfoActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.RNDataStoreUtil
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSApplicationIllegalArgumentException
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.UiThreadUtil

class AppModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext){

    companion object{
        /**
         * Shared by every instance; each new module overwrites it, and it stays null until the
         * first one is built.
         */
        var mReactContext: ReactApplicationContext? = null
    }

    private val TAG = "AppModule"

    init {
        mReactContext = reactContext
        EventEmitterUtils.mReactContext = reactContext
    }

    @ReactMethod
    fun getInitialURL(promise: Promise?) {
        try {
            // take() blocks on an empty queue, so the emptiness check keeps this call from
            // waiting. Each URL is removed when read, so a second call gets the next queued URL or
            // "".
            if(!RNActivity.myBlockingQueue.isEmpty()){
                val s = RNActivity.myBlockingQueue.take()
                Log.d("uri:", s)
                promise?.resolve(s)
            }else{
                promise?.resolve("")
            }
        } catch (e: InterruptedException) {
            promise?.reject(JSApplicationIllegalArgumentException(
                "Could not get the initial URL : " + e.message
            )
            )
        }
    }

    @ReactMethod
    fun getAppLoginStatus(promise: Promise?) {
        try {
            // Resolves a number, 1 when a token is stored and 0 otherwise, not a boolean.
            promise?.resolve(if (DataStoreUtil.hasToken()) 1 else 0)
        } catch (e: InterruptedException) {
            promise?.reject(JSApplicationIllegalArgumentException(
                "Could not get the app login Status : " + e.message
            )
            )
        }
    }

    @ReactMethod
    fun goNativeTabbar(tabIndex: String?) {
        try {
            Log.d(TAG, "goNativeTabbar tabIndex: $tabIndex")
            if(!tabIndex.isNullOrEmpty()){
                // MainActivity is started before the index is parsed. A non-numeric tabIndex such
                // as "a" still brings MainActivity forward, then toInt throws and the catch only
                // logs it; "2" requests tab 2.
                ActivityUtils.startActivity(MainActivity::class.java)
                ActionKeys.sendEventIndexData("DelayedChangeHomeTab",tabIndex.toInt())
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun updateFindHouseCardData() {
        ActionKeys.sendEventData("findHouseCardUpdate")
    }

    @ReactMethod
    fun updateUserInfo() {
        try {
            Log.d(TAG, "updateUserInfo")
            ActionKeys.sendEventData("userInfoUpdate")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun loginInvalid() {
        try {
            Log.d(TAG, "loginInvalid")
            // Unlike loginOutApp, this sends LoginOut with the text payload "toLogin".
            ActionKeys.sendEventStrData("LoginOut","toLogin")
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private var lastClickTime: Long = 0  //上一次点击的时间
    //防重复点击：与上一次调用间隔超过500ms才跳转
    @ReactMethod
    fun goToRNPage(pageName: String?, param: String?) {
        // A null pageName neither jumps nor moves the timer.
        if (pageName != null) {
            val curClickTime = System.currentTimeMillis()
            // lastClickTime is written even when the jump is skipped, so rapid calls keep
            // extending the window. Calls at 1000, 1400 and 1800 ms jump only at 1000, because
            // each later gap is 400. A gap of exactly 500 also counts as a repeat, since the test
            // is strict.
            if (curClickTime - lastClickTime > 500){
                JumpUtils.jumpRNPage(pageName, param)
            }
            lastClickTime = curClickTime
        }
    }

    // 返回RN容器页面已创建的次数
    @ReactMethod
    fun getRNContainerCreatedTimes(promise: Promise?) {
        Log.d(TAG, "getRNContainerCreatedTimes: ")
        promise?.resolve(RNActivity.rnActivityHasCreatedTimes)
    }

    @ReactMethod
    fun pushNativePage(pageName: String?, param: ReadableMap?) {
        try {
            Log.d(TAG, "pushNativePage page: $pageName  param:$param")
            if (pageName != null) {

                if(pageName == "RootPage"){
                    // Only a Boolean true under isMessage counts. A missing map, a missing key or
                    // the string "true" leaves RootPage doing nothing; a match brings MainActivity
                    // forward and requests tab 3.
                    val isMessage = param?.toHashMap()?.get("isMessage") == true
                    if(isMessage){
                        ActivityUtils.startActivity(MainActivity::class.java)
                        ActionKeys.sendEventIndexData("DelayedChangeHomeTab",3)
                    }
                } else if (ClassOpt.classMap.containsKey(pageName)) {
                    val targetActivity = ClassOpt.classMap[pageName]
                    var bundle = Bundle()
                    val paramMap = param?.toHashMap()
                    // Every value is flattened to its toString text. RN maps hand numbers over as
                    // Double, so a JS 5 arrives in the bundle as "5.0".
                    paramMap?.forEach { (t, u) ->
                        Log.d(TAG, "key:${t ?: ""}  value:$u")
                        bundle.putString(t ?: "", u.toString())
                    }

                    // These extras are written after the JS parameters, so they overwrite any
                    // hideShare or fromType sent from JS.
                    when(pageName){
                        "HouseVRDetailVC" -> {
                            bundle.putBoolean("hideShare", true)
                            bundle.putString("fromType", "RN")
                        }
                        "JRWebviewController" -> {
                            bundle.putString("fromType", "RN")
                        }
                    }

                    JumpUtils.jumpNativePage(targetActivity as Class<Activity>, bundle)
                } else {
                    // Page names not in classMap are opened as RN pages. Values are read as text,
                    // and a null value becomes "".
                    val paramMap = hashMapOf<String, Any>()
                    param?.run {
                        val iterator = param.keySetIterator()
                        while (iterator.hasNextKey()) {
                            val key = iterator.nextKey()
                            val value = param.toHashMap()[key ?: ""]?.toString() ?: ""
                            paramMap[key ?: ""] = value
                        }
                    }
                    Log.d(TAG, "pushNativePage paramMap:${GsonUtils.toJson(paramMap)}")
                    JumpUtils.jumpRNPage(pageName, paramMap)
                }
            }
        } catch (e: InterruptedException) {
            JSApplicationIllegalArgumentException(
                "Could not navigate to native page : " + e.message
            )
        }
    }

    @ReactMethod
    fun pop(page: String?) {
        try {
            Log.d(TAG, "pop page: $page")
            // "N" closes only the top activity. Any other name is looked up in classMap, and if it
            // is found, the activities above that one are finished while it stays open; an unknown
            // name does nothing.
            if (page != "N") {
                val targetClass = ClassOpt.classMap[page]
                if(targetClass!=null){
                    ActivityUtils.finishToActivity(targetClass, false)
                }
            }else{
                ActivityUtils.getTopActivity().finish()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    @ReactMethod
    fun closeDigitVideoPage() {
        // Steps run in order: the draft-change event is sent, then UserInfoActivity for the
        // current user is started with CLEAR_TOP, so an existing copy in the task has the
        // activities above it cleared. After that RNActivity is finished, and an app-wide
        // broadcast asks the mini program with this id to close.
        ActionKeys.sendEventData("eventbus.action.ON_VIDEO_DRAFT_CHANGED")
        val topActivity = ActivityUtils.getTopActivity()
        val intent = Intent(topActivity, UserInfoActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        intent.putExtra("userId",DataStoreUtil.getUserId())
        intent.putExtras(bundle)
        topActivity.startActivity(intent)
        ActivityUtils.finishActivity(RNActivity::class.java)
        val miniAppId = "__UNI__PLACEHOLDER"
        val app: Application = Utils.getApp()
        val closeIntent = Intent("android.action.app")
        closeIntent.putExtra("uniID", miniAppId)
        closeIntent.putExtra("type", "closeUniMP")
        app.sendBroadcast(closeIntent)
    }

    @ReactMethod
    fun userDefaultGetAll(promise: Promise?) {
        try {
            Log.d(TAG, "userDefaultGetAll: ")
            val userDefaultGetAll = RNDataStoreUtil.userDefaultGetAll()
            val resultMap = hashMapOf<String, Any?>()
            userDefaultGetAll?.run {
                // Login, user, mini-program list, find-house card keys and any key containing
                // SearchKeyWordsCache are left out. Other values are parsed so JS gets objects and
                // numbers rather than text; text that fails to parse, such as plain hello, is
                // returned as stored.
                userDefaultGetAll?.forEach { (t, u) ->
                    if(t != "login_info" && t != "user_info"  && t != "uni_list"
                        && !t.contains("SearchKeyWordsCache") && t != "findHouseCardData"){
                        try {
                            resultMap[t] = JSON.parse(u.toString())
                        }catch (e:Exception){
                            e.printStackTrace()
                            resultMap[t] = u
                        }

                    }
                }
            }
            // An exception here or while reading the store rejects the promise instead of
            // resolving a partial map.
            val writableMap = Arguments.makeNativeMap(resultMap)
            promise?.resolve(writableMap)
        }catch (e:Exception){
            e.printStackTrace()
            promise?.reject(e)
        }
    }
    @ReactMethod
    fun userDefaultGet(key: String?, promise: Promise?) {
        try {
            Log.d(TAG, "userDefaultGetString key: ${key ?: ""}")
            if (!key.isNullOrEmpty()) {
                val value = RNDataStoreUtil.userDefaultGetString(key)
                // An empty result resolves null, as does a null or empty key. The text is returned
                // unparsed, unlike userDefaultGetMultiData.
                if (value.isNotEmpty()) {
                    promise?.resolve(value)
                } else {
                    promise?.resolve(null)
                }
            } else {
                promise?.resolve(null)
            }
        }catch (e:Exception){
            e.printStackTrace()
            promise?.reject(e)
        }
    }

    @ReactMethod
    fun userDefaultSave(key: String?, value: String?) {
        Log.d(TAG, "userDefaultSaveString key: ${key ?: ""}")
        key?.run {
            // A null value is saved as "", which userDefaultGet then reports as null; a null key
            // saves nothing.
            value?.run { RNDataStoreUtil.userDefaultSaveString(key, this) }
                ?: RNDataStoreUtil.userDefaultSaveString(key, "")
        }
    }

    @ReactMethod
    fun userDefaultRemove(key: String?) {
        Log.d(TAG, "userDefaultRemove key: ${key ?: ""}")
        key?.run {
            RNDataStoreUtil.userDefaultRemove(this)
        }
    }

    @ReactMethod
    fun userDefaultClear() {
        Log.d(TAG, "userDefaultClear ")
        RNDataStoreUtil.userDefaultClear()
    }

    @ReactMethod
    fun userDefaultClearAll() {
        Log.d(TAG, "userDefaultClearAll ")
        RNDataStoreUtil.userDefaultClearAll()
    }

    @ReactMethod
    fun userDefaultGetMultiData(
        keys: ReadableArray?,
        promise: Promise?
    ) {
        // Every requested key gets an entry, null when its stored text is empty. Text saved by
        // userDefaultSaveMultiData is JSON: a string abc stored as "abc" with quotes comes back
        // here as abc.
        val resultMap = hashMapOf<String,Any?>()
        keys?.run {
            toArrayList()?.forEach { key ->
                val dataStr = RNDataStoreUtil.userDefaultGetString(key.toString())
                if (dataStr.isNotEmpty()) {
                    try {
                        resultMap[key.toString()] = JSON.parse(dataStr)
                    }catch (e:Exception){
                        resultMap[key.toString()] = dataStr
                    }

                } else {
                    resultMap[key.toString()] = null
                }
            }
        }
        val writableMap = Arguments.makeNativeMap(resultMap)
        promise?.resolve(writableMap)
    }

    @ReactMethod
    fun userDefaultSaveMultiData(
        dataMap: ReadableNativeMap?
    ) {
        // Each value is stored as its JSON text, not its plain string. userDefaultGet on the same
        // key therefore returns the quoted form, while userDefaultGetMultiData parses it back.
        dataMap?.toHashMap()?.forEach { (t, u) ->
            RNDataStoreUtil.userDefaultSaveString(t, JSON.toJSONString(u))
        }
    }

    @ReactMethod
    fun goToWatchingLive(customerId: String) {
        try {
            // A failure inside the jump is only logged, and JS gets no result.
            JumpUtils.jumpToLivingRoom(customerId)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @ReactMethod
    fun loginOutApp(){
        try {
            Log.d("chh","loginOutApp")
            ActionKeys.sendEventData("LoginOut")
            // The home recommendation refresh is posted to the UI thread 400 ms after LoginOut has
            // been sent.
            UiThreadUtil.runOnUiThread({
                ActionKeys.sendEventData("RefreshHomeRecommendOnResume")
            }, 400)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * JS reaches this module as NativeModules.AppModule, so this string must match the name the JS
     * side uses.
     */
    override fun getName(): String {
        return "AppModule"
    }
}
