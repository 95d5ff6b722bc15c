/*
 * Wraps one named SharedPreferences file, through SPUtils, as the app's key-value store for login
 * state, user and city data, dialog throttling stamps and assorted flags. Objects are stored as
 * Gson JSON strings and parsed back on read, with an empty string standing for "nothing saved".
 * Booleans and longs use typed entries. Some writes also mirror the value to RNDataStoreUtil or
 * send notices through ActionKeys and EventBus, so other parts of the app learn of the change.
 * Several once-a-day checks store today's date as yyyy-MM-dd text and compare it with the current
 * date. Only saveCityData is serialized by a lock; every other call reads and writes without one.
 */
package com.dorranor.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorranor.base.ActionKeys
import com.dorranor.data.model.LoggedInUser
import com.dorranor.data.model.SimpleCityBean
import com.dorranor.data.model.VideoPlayTimeData
import com.dorranor.entity.SearchHouseResultBean
import com.dorranor.entity.home.CityData
import com.dorranor.entity.home.FindHouseDetailData
import com.dorranor.entity.home.MapConfigData
import com.dorranor.entity.home.OperationDialogData
import com.dorranor.entity.mine.MineUserInfoData
import com.dorranor.entity.uni.UniDownloadData
import com.example.basecomponent.cityPicker.model.City
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

object DataStoreUtil {

    private const val PERMANENT_ID = "PERMANENTID"

    //登录key
    const val LOGIN_KEY = "login_info"
    const val USER_KEY = "user_info"
    const val HEART_FIND_HOUSE_DIALOG = "HeartFindHouseDialog"

    const val TOKEN_KEY = "Token"

    //视频默认播放类型
    const val IS_VIDEO_PLAYED_AUTOMATICALLY = "is_video_played_automatically"

    //是否看过视频
    const val VIDEO_LOOK = "video_look"

    //用于区分是否第一次打开App
    const val FIRST_IN = "first_in"

    //用于区分是否同意协议App
    const val AGREE_IN = "agree_in"

    //videoIsNew
    const val DIGIT_VIDEO_IS_NEW = "digit_video_is_new"

    //极光推送开关
    const val JG_PUSH_ENABLE = "jg_push_enable"

    //城市相关
    const val CITY_DATA = "cityData"
    private const val INDIVIDUAL_CITY_CODE = "city_code"
    const val CITY_CODE_LIST = "cityCodeList"

    //首页找房卡片
    const val FIND_HOUSE_CARD_DATA = "findHouseCardData"

    const val RECOMMEND_SET = "recommend_set"

    //推送开启标识
    const val PUSH_MESSAGE_ENABLE = "pushEnable"

    const val MATCH_DIALOG_SHOW = "match_dialog"

    //默认导航栏
    const val DEFAULT_NAVIGATION_BAR_NAME = "defaultNavigationBarName"

    private const val CITY_HOUSE_CONFIGURATION = "city_house_configuration"

    //视频静音
    const val VIDEO_IS_MUTE = "isVideoMute"

    const val HIGH_VOLUME_TOAST_IS_SHOW = "isHighVolumeShow"

    //保存开启系统App启动权限的
    const val APPLY_PERMISSION = "canApplyPermission"

    //开启消息推送弹窗时间
    const val CURRENT_DAY = "currentDay"

    //运营弹窗
    const val TEMPORARY_OPERATION_DIALOG_INFO = "temporary_operation_dialog_info"

    private const val LOCAL_SIMPLE_CITY_INFO = "local_simple_cityInfo"
    private const val TIME_STAMP_DENY_LOCATION = "time_stamp_deny_location"

    //搜索词
    const val SEARCH_KEYWORD = "search_keyword"

    const val UNI_ALL_LIST = "uni_list"

    /**startup*/
    const val LAUNCH_AD_KEY = "launch_ad"
    private const val VIDEO_PLAY_TIME_DATA = "videoPlayTimeData"

    const val SWITCH_LOCATION_CITY_REMIND = "switchLocationCity"

    const val TIME_STAMP_UPDATE_APP = "time_stamp_update_app"
    const val NOTIFY_BuriedPoint_ENABLE = "NotifyBuriedPointEnable"
    /**
     * Every method of this object reads and writes this single preferences file; the constants
     * above are its entry names, while the search-history methods use whatever key the caller
     * passes.
     */
    private val sp = SPUtils.getInstance("JRZFC_sharePreference")

    // 所有调用共用同一把锁
    private val cityDataLock: Lock = ReentrantLock()

    // Kotlin callers read these as properties; the get functions below stay for the others.
    @get:JvmName("userIdProperty") val userId get() = getUserId()
    /**
     * The explicit JVM names are needed because each property's default getter would compile to
     * the same name and signature as the matching getX() function declared below, which Kotlin
     * rejects as a clash.
     */
    @get:JvmName("loginInfoProperty") val loginInfo get() = getLoginInfo()
    @get:JvmName("userInfoProperty") val userInfo get() = getUserInfo()
    @get:JvmName("cityDataProperty") val cityData get() = getCityData()
    @get:JvmName("cityHouseConfigurationProperty") val cityHouseConfiguration get() = getCityHouseConfiguration()
    @get:JvmName("localCityInfoProperty") val localCityInfo get() = getLocalCityInfo()
    @get:JvmName("agreeInProperty") val agreeIn get() = getAgreeIn()
    @get:JvmName("permanentIDProperty") val permanentID get() = getPermanentID()

    /**
     * Ignores a null or empty key; a null value is stored as an empty string, which getAny returns
     * the same way as a never-saved key.
     */
    @JvmStatic
    fun saveAny(key: String?, value: String?) {
        if (key == null || key.isEmpty()) return
        sp.put(key, value ?: "")
    }

    @JvmStatic
    fun getAny(key: String?): String {
        // A null key is looked up as the empty key, which saveAny never writes, so the result is
        // empty.
        return sp.getString(key ?: "", "")
    }

    /**
     * A null key makes this a no-op.
     */
    fun putBoolean(key: String?, value: Boolean) {
        key?.let { sp.put(it, value) }
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return sp.getBoolean(key, default)
    }
    fun saveToken(token: String?) {
        sp.put(TOKEN_KEY, token ?: "")
    }

    /**
     * Returns an empty string, not null, when no token has been saved or after clearLoginStatus.
     */
    fun getToken(): String? {
        return sp.getString(TOKEN_KEY, "")
    }

    /**
     * Defaults to true, so video autoplays until the flag is stored as false.
     */
    fun isVideoAutoPlay(): Boolean = sp.getBoolean(IS_VIDEO_PLAYED_AUTOMATICALLY, true)

    /**
     * Entries are overwritten with empty strings rather than removed. The JSON readers treat empty
     * as absent, so afterwards getLoginInfo and getUserInfo return null and hasToken returns
     * false. The buried-point flag is set to "no" instead, and the RN-side store is cleared last.
     */
    fun clearLoginStatus() {
        sp.apply {
            put(TOKEN_KEY, "")
            put(LOGIN_KEY, "")
            put(USER_KEY, "")
            put(FIND_HOUSE_CARD_DATA, "")
            put(NOTIFY_BuriedPoint_ENABLE, "no")
            put(HEART_FIND_HOUSE_DIALOG, "")
        }
        RNDataStoreUtil.userDefaultClear()

    }

    fun hasToken(): Boolean {
        return !TextUtils.isEmpty(getToken())
    }

    /**
     * A null argument writes nothing. The token goes to its own key first, with a null token
     * stored as empty. The whole object is then saved as JSON and mirrored to the RN store.
     */
    fun saveLoginInfo(loginInfo: LoggedInUser?) {
        loginInfo?.run {
            saveToken(loginInfo.token ?: "")
            val json = Gson().toJson(loginInfo)
            sp.put(LOGIN_KEY, json)
            RNDataStoreUtil.saveLoginInfo(loginInfo)
        }
    }

    fun getUserId(): String? {
        val userInfo = getUserInfo()
        // Prefers customerId from the saved user profile and falls back to the id inside the login
        // details; the result is null only if neither is present.
        return userInfo?.customerId ?: getLoginInfo()?.details?.id
    }

    @JvmStatic
    fun getLoginInfo(): LoggedInUser? {
        val userJson = sp.getString(LOGIN_KEY, "")
        // An empty entry, as written by clearLoginStatus, yields null without calling Gson.
        return if (userJson.isNotEmpty()) Gson().fromJson(userJson, LoggedInUser::class.java) else null
    }

    fun saveUserInfo(loginInfo: MineUserInfoData?) {
        loginInfo?.run {
            val json = Gson().toJson(loginInfo)
            sp.put(USER_KEY, json)
        }
    }

    fun getUserInfo(): MineUserInfoData? {
        val userJson = sp.getString(USER_KEY, "")
        return if (userJson.isNotEmpty()) Gson().fromJson(userJson, MineUserInfoData::class.java) else null
    }

    /**
     * Saving a city whose cityName equals the stored one does nothing: no write, no broadcast and
     * no EventBus post. A null argument is also ignored.
     */
    fun saveCityData(cityData: CityData?) {
        // The lock makes the read, compare and write sequence atomic against concurrent
        // saveCityData calls only; getCityData and clearCityData do not take it.
        cityDataLock.lock()
        try {
        val cityOld = getCityData()
        // With nothing stored, the ?. chain gives null, so flag is false and the new city is
        // saved. Example: stored cityName A and new cityName A give true and skip the save; new
        // cityName B gives false and saves.
        var flag = cityOld?.cityName?.contentEquals(cityData?.cityName) == true
        if (!flag && cityData != null) {
            // The preference is written before the notifications are sent, so code that reacts to
            // them by calling getCityData reads the new city.
            sp.put(CITY_DATA, Gson().toJson(cityData))
            RNDataStoreUtil.saveCityData(Gson().toJson(cityData))
            ActionKeys.sendEventData("ChangeCityInfo")
            // 通知指定城市改变事件
            EventBus.getDefault()
                .post(
                    City().apply {
                        // The posted City copies the incoming data, with latitude and longitude
                        // turned into strings by toString().
                        name = cityData.shortName
                        allName = cityData.cityName
                        code =  cityData.cityCode
                        lat = cityData.latitude.toString()
                        lon = cityData.longitude.toString()
                        templateType = cityData.templateType
                    }
                )
        }
        } finally {
            // Released in finally, so an exception from Gson, the RN store or EventBus cannot
            // leave the lock held.
            cityDataLock.unlock()
        }
    }

    /**
     * Removes the key outright, after which getCityData returns null.
     */
    fun clearCityData() = clearInfoByKey(CITY_DATA)

    fun getCityData(): CityData? {
        val json = sp.getString(CITY_DATA, "")
        return if (json.isNotEmpty()) Gson().fromJson(json, CityData::class.java) else null
    }

    /**
     * Written with Gson, but the reader below parses the text with org.json instead and accepts
     * either an object or a bare array.
     */
    fun saveCityHouseConfiguration(mapConfigData: MapConfigData) {
        val json = Gson().toJson(mapConfigData)
        sp.put(CITY_HOUSE_CONFIGURATION, json)
    }

    /**
     * Returns null when nothing is stored or the text is neither a JSON object nor a JSON array.
     * An object gives isShow from its isShow field and tabs from its showTab array. A bare array
     * is taken as the tabs, with isShow false. A missing or non-boolean isShow becomes false, and
     * a missing showTab gives empty tabs.
     */
    fun getCityHouseConfiguration(): MapConfigData? {
        val json = sp.getString(CITY_HOUSE_CONFIGURATION, "")
        if (json.isNotEmpty()) {
            val lastJSON = try {
                try {
                    JSONObject(json)
                } catch (e: Exception) {
                    // Tried only when the text does not parse as an object.
                    JSONArray(json)
                }
            } catch (e: Exception) {
                null
            } ?: return null
            val isShow = if (lastJSON is JSONObject) {
                try {
                    lastJSON.getBoolean("isShow")
                } catch (e: Exception) {
                    false
                }
            } else false
            val tabs = try {
                (if (lastJSON is JSONObject) lastJSON.getJSONArray("showTab") else lastJSON as JSONArray)?.let { jsonArray ->
                    mutableListOf<Int>().apply {
                        for (index in 0 until jsonArray.length()) {
                            // Only entries that org.json holds as Int are kept. Example: showTab
                            // [1, "2", 3] gives tabs [1, 3].
                            jsonArray[index]?.let { v -> if (v is Int) add(v) }
                        }
                    }.toTypedArray()
                } ?: emptyArray()
            } catch (e: Exception) {
                emptyArray()
            }
            return MapConfigData(isShow, tabs)
        }
        return null
    }

    /**
     * Also sends the individualLocation broadcast on every call, even if the code is unchanged.
     */
    fun saveIndividualCityCode(cityCode: String) {
        sp.put(INDIVIDUAL_CITY_CODE, cityCode)
        ActionKeys.sendEventData("individualLocation")
    }

    /**
     * The default is null, so a never-saved code reads as null rather than empty.
     */
    fun getIndividualCityCode(): String? {
        return sp.getString(INDIVIDUAL_CITY_CODE, null)
    }

    /**
     * A null argument is ignored; otherwise the card JSON is stored and the update broadcast is
     * sent.
     */
    fun saveFindHouseCardData(findHouseCardData: FindHouseDetailData?) {
        findHouseCardData?.run {
            val json = Gson().toJson(findHouseCardData)
            sp.put(FIND_HOUSE_CARD_DATA, json)
            ActionKeys.sendEventData("action.FIND_HOUSE_CARD_INFO_UPDATE")

        }
    }

    fun getFindHouseCardData(): FindHouseDetailData? {
        val json = sp.getString(FIND_HOUSE_CARD_DATA, "")
        return if (json.isNotEmpty()) Gson().fromJson(json, FindHouseDetailData::class.java) else null
    }

    /**
     * Writes an empty string, which getFindHouseCardData reads as null.
     */
    fun clearFindHouseCardData(){
        sp.put(FIND_HOUSE_CARD_DATA, "")
    }

    /**
     * Null is stored as false, both here and in the RN store, while a never-saved value reads as
     * true.
     */
    fun savePushMessageEnable(isEnable: Boolean?) {
        sp.put(PUSH_MESSAGE_ENABLE, isEnable ?: false)
        RNDataStoreUtil.syncRNSave(PUSH_MESSAGE_ENABLE, isEnable?:false)
    }

    fun getPushMessageEnable(): Boolean {
        return sp.getBoolean(PUSH_MESSAGE_ENABLE, true)
    }

    fun saveCurrentDay(time: String){
        sp.put(CURRENT_DAY, time)
    }

    fun getCurrentDay(): String {
        return sp.getString(CURRENT_DAY, "")
    }

    /**
     * Keeps a '-'-joined list of city codes. Example: starting empty, saving A stores "A", then B
     * stores "A-B", and saving A again leaves it unchanged. When the list is empty, a null code is
     * stored as empty; otherwise null or empty codes are ignored.
     */
    fun saveCityCode(cityCode: String?) {
        val cityList: String = sp.getString(CITY_CODE_LIST, "")
        if (cityList.isNullOrEmpty()) {
            sp.put(CITY_CODE_LIST, cityCode ?: "")
        } else {
            if (!cityCode.isNullOrEmpty()) {
                if (!cityList.contains(cityCode)) {
                    sp.put(CITY_CODE_LIST, "$cityList-$cityCode")
                }
            }
        }
    }

    /**
     * Splits the stored string on '-' and drops empty pieces, so an empty entry gives an empty
     * list.
     */
    private fun getCityCodeList(): MutableList<String?> {
        val list: MutableList<String?> = ArrayList()
        val cityList: String = sp.getString(CITY_CODE_LIST, "")
        if (cityList.isEmpty()) {
            return list
        }
        val result: Array<String?> = cityList.split("-").toTypedArray()
        for (`val` in result) {
            if (`val`?.isNotEmpty() == true) {
                list.add(`val`)
            }
        }
        return list
    }

    /**
     * Returns false only when the saved day equals today and the code is in the saved list. A
     * different day, an unlisted code or a null code gives true; a null code becomes an empty
     * string, which the list never holds.
     */
    @SuppressLint("SimpleDateFormat")
    fun isOpenOperationDialog(cityCode: String?): Boolean {
        // Days are compared as yyyy-MM-dd text, so saveCurrentDay must be given a string in that
        // same format for a match.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val day: String = getCurrentDay()
        val nowDay: String = TimeUtils.getNowString(format)
        Log.d("chh", "isOpenOperationDialog nowDay: $nowDay  day: $day")
        return !(day == nowDay && getCityCodeList().contains(cityCode ?: ""))
    }


    /**
     * A forced update returns true without touching the stamp. Otherwise the dialog is allowed
     * only if more than 24 hours (86,400,000 ms) have passed since the last allowed showing, and
     * an allowed call records the current time. Example: with the last stamp at 10:00, a call at
     * 09:00 the next day is refused; one at 10:01 is allowed and moves the stamp.
     */
    fun canPopUpdateDialog(isForced: Boolean?): Boolean {
        if (isForced == true) return true
        var result = true
        sp.getLong(TIME_STAMP_UPDATE_APP).also {
            if (System.currentTimeMillis() - it <= 24 * 60 * 60 * 1000) {
                result = false
            }
            if (result) {
                sp.put(TIME_STAMP_UPDATE_APP, System.currentTimeMillis())
            }
        }
        return result
    }

    fun getTemporaryOperationDialogInfo(): OperationDialogData? {
        val json = sp.getString(TEMPORARY_OPERATION_DIALOG_INFO)
        return Gson().fromJson(json, OperationDialogData::class.java)
    }

    fun saveOperationDialogInfo(operationDialogInfo: OperationDialogData) {
        sp.put(TEMPORARY_OPERATION_DIALOG_INFO, Gson().toJson(operationDialogInfo))
    }

    /**
     * Removes the entry, so typed reads fall back to their defaults.
     */
    @JvmStatic
    fun clearInfoByKey(key: String) {
        sp.remove(key)
    }

    fun saveLocalCityInfo(city: SimpleCityBean) {
        val json = Gson().toJson(city)
        sp.put(LOCAL_SIMPLE_CITY_INFO, json)
    }

    fun getLocalCityInfo(): SimpleCityBean?{
        val json = sp.getString(LOCAL_SIMPLE_CITY_INFO, "")
        return Gson().fromJson(json, SimpleCityBean::class.java)
    }

    fun putTimeStampForDenyLocation() {
        sp.put(TIME_STAMP_DENY_LOCATION, System.currentTimeMillis())
    }

    /**
     * A fixed fallback city built from literals, returned as a new object on each call.
     */
    @JvmStatic
    fun getDefaultCityData(): CityData {
        return CityData("苏州","苏州市","320500",31.298886, 120.585316, 1)
    }

    fun saveVideoLook(isLook: Boolean) {
        sp.put(VIDEO_LOOK, isLook)
    }

    fun getVideoLook(): Boolean {
        return sp.getBoolean(VIDEO_LOOK, false)
    }

    fun saveFirstIn(isFirstIn: Boolean) {
        sp.put(FIRST_IN, isFirstIn)
    }

    /**
     * Defaults to true until saveFirstIn stores false.
     */
    fun getFirstIn(): Boolean {
        return sp.getBoolean(FIRST_IN, true)
    }

    fun saveAgreeIn(isAgree: Boolean) {
        sp.put(AGREE_IN, isAgree)
    }

    /**
     * Defaults to false, so agreement counts only after saveAgreeIn(true) has run.
     */
    fun getAgreeIn(): Boolean {
        return sp.getBoolean(AGREE_IN, false)
    }

    fun saveJGPushEnable(jgEnable: Boolean) {
        sp.put(JG_PUSH_ENABLE, jgEnable)
    }

    fun getJGPushEnable(): Boolean {
        return sp.getBoolean(JG_PUSH_ENABLE, false)
    }

    fun saveUniList(s:String){
        sp.put(UNI_ALL_LIST, MUtils.parseJsonStr(s))
    }

    /**
     * Expects a JSON object whose values are objects with version, appId and wgtUrl. Each value
     * becomes one entry, in key iteration order, and the keys themselves are not kept. Missing
     * fields become empty strings through optString.
     */
    fun getUniList(): MutableList<UniDownloadData>{
        val list = mutableListOf<UniDownloadData>()
        try {
            val json = sp.getString(UNI_ALL_LIST,"")
            if(json.isNotEmpty()){
                val jsonObject = JSONObject(json)
                val iterator = jsonObject.keys()
                iterator?.let { t ->
                    while (t.hasNext()){
                        val childJsonObject = jsonObject.optJSONObject(iterator.next())
                        list += UniDownloadData(
                            childJsonObject.optString("version") ?: "",
                            childJsonObject.optString("appId") ?: "",
                            childJsonObject.optString("wgtUrl") ?: "",
                        )
                    }
                }
            }
        }catch (e: Exception){
            // 解析失败时返回已解析的部分
        }
        return list
    }

    /**
     * Each list is stored under the caller's activeKey, so separate histories do not overwrite
     * each other.
     */
    fun saveSearchHistoryList(activeKey: String,historySearchList: ArrayList<SearchHouseResultBean>) {
        val json = Gson().toJson(historySearchList)
        sp.put(activeKey, json)
    }

    fun getSearchHistoryList(activeKey: String): ArrayList<SearchHouseResultBean> {
        return MUtils.JsonToArrayList(sp.getString(activeKey, "[]"), SearchHouseResultBean::class.java)
    }

    fun clearSearchHistoryList(activeKey: String) {
        // Writes an empty array instead of removing the key, matching the "[]" default used by
        // getSearchHistoryList.
        sp.put(activeKey, "[]")
    }

    fun saveRecommendSet(isRecommend: Boolean) {
        sp.put(RECOMMEND_SET, isRecommend)
    }

    fun getRecommendSet(): Boolean {
        return sp.getBoolean(RECOMMEND_SET, true)
    }

    /**
     * Passing true clears the stored day, so getApplyPermission returns true. Passing false stores
     * today, which makes it return false until the date changes.
     */
    fun saveApplyPermission(bool: Boolean) {
        if (bool)
            sp.put(APPLY_PERMISSION, "")
        else{
            val nowDay: String = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
            sp.put(APPLY_PERMISSION, nowDay)
        }
    }

    fun getApplyPermission():Boolean{
        return sp.getString(APPLY_PERMISSION, "") != TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
    }

    /**
     * Uses the same daily pattern: after saving, getSwitchLocationCityRemind returns false for the
     * rest of the day and true from the next date on.
     */
    fun saveSwitchLocationCityRemind(){
        val nowDay: String = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        sp.put(SWITCH_LOCATION_CITY_REMIND, nowDay)
    }

    fun getSwitchLocationCityRemind():Boolean{
        return sp.getString(SWITCH_LOCATION_CITY_REMIND, "")  != TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
    }

    /**
     * The Avatar entry is decoded as a JSON string, so it must have been stored in quoted form.
     * When it is absent, the avatar from the saved user info is used. Any parse failure is printed
     * and yields an empty string.
     */
    fun getAvatar():String{
        try {
            val avatar = sp.getString("Avatar", "")
            return if (!avatar.isNullOrEmpty()) {
                GsonUtils.fromJson(avatar, String::class.java)
            } else (getUserInfo()?.avatar?:"")
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }

    @SuppressLint("SimpleDateFormat")
    fun saveMatchCurrentDay(){
        sp.put(MATCH_DIALOG_SHOW, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
    }

    /**
     * True unless saveMatchCurrentDay has run on today's date.
     */
    @SuppressLint("SimpleDateFormat")
    fun getMatchIsShow(): Boolean {
        return sp.getString(MATCH_DIALOG_SHOW, "") != TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
    }

    fun saveHeartFindHouseDialog(date:String){
        sp.put(HEART_FIND_HOUSE_DIALOG, date)
    }

    fun getHeartFindHouseDialog():String{
        return sp.getString(HEART_FIND_HOUSE_DIALOG, "")
    }

    fun saveDefaultNavigationBarName(barName:String){
        sp.put(DEFAULT_NAVIGATION_BAR_NAME, barName)
    }

    fun getDefaultNavigationBarName():String{
        return sp.getString(DEFAULT_NAVIGATION_BAR_NAME, "")
    }

    fun savePermanentID(permanentID: String) {
        sp.put(PERMANENT_ID, permanentID)
    }

    fun getPermanentID():String{
        return sp.getString(PERMANENT_ID, "")
    }

    fun saveVideoPlayTimeData(videoPlayTimeData: ArrayList<VideoPlayTimeData>) {
        sp.put(VIDEO_PLAY_TIME_DATA, Gson().toJson(videoPlayTimeData))
    }

    /**
     * Defaults to "[]", so with no saved data the result is an empty list.
     */
    fun getVideoPlayTimeData(): ArrayList<VideoPlayTimeData> {
        val jsonData = sp.getString(VIDEO_PLAY_TIME_DATA, "[]")
        return MUtils.JsonToArrayList(jsonData, VideoPlayTimeData::class.java)
    }
}
