/*
 * Keeps user-related values in a named SharedPreferences store through SPUtils and mirrors writes
 * to the React Native side by emitting "syncStorage" events whose "type" is "save", "saveMulti" or
 * "clear". saveLoginInfo writes each login field locally as a JSON string and batches the same
 * fields into one list event. save writes locally and then emits, while saveCityData only emits.
 * All local access goes through the nullable sp, so if it is null, reads return "" or null and
 * writes are skipped. userDefaultClear removes only the keys in removeKeys and notifies React
 * Native; userDefaultClearAll wipes the whole store and sends no event.
 */
package com.dorranor.utils

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPUtils
import com.dorranor.bridge.rnBridge.EventEmitterUtils
import com.dorranor.data.model.LoggedInUser
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import kotlin.jvm.JvmStatic

object RNDataStoreUtil {

    /**
     * Nullable, so every accessor below uses safe calls instead of failing when no instance is
     * available.
     */
    private val sp: SPUtils? = SPUtils.getInstance("JRZFC_sharePreference")

    // Token
    const val token = "Token"

    // 绑定手机
    const val bindPhone = "BindPhone"

    // 是否绑定微信
    const val bindWechat = "BindWechat"

    // id
    const val id = "Id"

    // 昵称
    const val nickName = "Nickname"

    // 真实姓名
    const val realName = "RealName"

    // 手机号
    const val mobile = "Mobile"

    // 头像
    const val avatar = "Avatar"

    // 性别
    const val gender = "Gender"

    // 是否存在密码
    const val existencePassword = "existencePassword"

    /**
     * saveCityData only emits this key to React Native and never writes it locally. It is also
     * absent from removeKeys.
     */
    const val cityDataKey = "cityData"

    // WiFi下自动播放
    const val WiFiAutoPlay = "playWifi"

    // 开启推送提醒
    const val pushEnable = "pushEnable"

    // 环境
    const val environmentString = "environmentString"

    /**
     * 清除时移除的Key
     */
    private val removeKeys =
        arrayListOf(
            token,
            bindPhone,
            id,
            nickName,
            realName,
            mobile,
            avatar,
            gender,
            existencePassword,
            bindWechat
        )

    // 保存登录信息
    fun saveLoginInfo(loginInfo: LoggedInUser?) {
        // A null loginInfo stores nothing and emits nothing.
        loginInfo?.let {
            val resultMap = HashMap<String, Any>()
            val list = arrayListOf<HashMap<String, Any>>()
            // Token only goes into the event list. It is not written to preferences here.
            addListItem(list, "Token", it.token);

            addListItem(list, "BindPhone", it.bindPhone);
            // Local values are JSON-encoded, so a string abc is stored as "abc" with quotes and a
            // boolean true as true, while the event list carries the raw value.
            var tempStr = JSON.toJSONString(it.bindPhone)
            userDefaultSaveString("BindPhone", tempStr)

            // Falls back to false when details is null, so this key is present both locally and in
            // the event.
            addListItem(list, "BindWechat", it.details?.bindWechat ?: false);
            tempStr = JSON.toJSONString(it.details?.bindWechat ?: false)
            userDefaultSaveString("BindWechat", tempStr)

            val details = it.details

            // If details is null the detail fields are skipped and the rest is still stored
            // and sent.
            if (details != null) {
            addListItem(list, "Id", details.id);
            tempStr = JSON.toJSONString(details.id)
            userDefaultSaveString("Id", tempStr)

            addListItem(list, "Nickname", details.nickname);
            tempStr = JSON.toJSONString(details.nickname)
            userDefaultSaveString("Nickname", tempStr)

            addListItem(list, "RealName", details.realName);
            tempStr = JSON.toJSONString(details.realName)
            userDefaultSaveString("RealName", tempStr)

            addListItem(list, "Mobile", details.mobile);
            tempStr = JSON.toJSONString(details.mobile)
            userDefaultSaveString("Mobile", tempStr)

            addListItem(list, "Avatar", details.avatar);
            tempStr = JSON.toJSONString(details.avatar)
            userDefaultSaveString("Avatar", tempStr)

            addListItem(list, "Gender", details.gender);
            tempStr = JSON.toJSONString(details.gender)
            userDefaultSaveString("Gender", tempStr)

            addListItem(list, "existencePassword", details.existencePassword);
            tempStr = JSON.toJSONString(details.existencePassword)
            userDefaultSaveString("existencePassword", tempStr)
            }
            // React Native receives a single event whose list holds {key, value} maps in the order
            // they were added.
            resultMap["type"] = "saveMulti"
            resultMap["list"] = list
            // makeNativeMap converts the nested HashMaps and ArrayList into React Native maps and
            // arrays.
            val paramsMap: WritableMap = Arguments.makeNativeMap(resultMap)
            EventEmitterUtils.sendMapEventEmitter("syncStorage", paramsMap)
        }
    }

    /**
     * Null values become "", so no entry holds null. For example, a null nickname gives {key:
     * "Nickname", value: ""}.
     */
    private fun addListItem(list: ArrayList<HashMap<String, Any>>, key: String, value: Any?) {
        val map = HashMap<String, Any>()
        map["key"] = key
        map["value"] = value ?: ""
        list.add(map)
    }

    /**
     * 保存城市选择数据
     */
    fun saveCityData(cityData: String?) {
        // A null cityData is ignored.
        cityData?.let {
            // Kotlin picks the more specific private (String, String) overload here.
            syncRNSave(RNDataStoreUtil.cityDataKey, it)
        }
    }

    /**
     * Unlike saveLoginInfo, the value is stored raw and not JSON-encoded. The local write happens
     * before the event.
     */
    fun save(key: String, value: String) {
        userDefaultSaveString(key, value)
        syncRNSave(key, value)
    }

    private fun syncRNSave(key: String, value: String) {
        val paramsMap: WritableMap = Arguments.createMap()
        paramsMap.putString("type", "save")
        paramsMap.putString("key", key)
        paramsMap.putString("value", value)
        EventEmitterUtils.sendMapEventEmitter("syncStorage", paramsMap)
    }

    /**
     * Accepts any value, including null, and lets makeNativeMap convert it.
     */
    fun syncRNSave(key: String, value: Any?) {
        val resultMap = HashMap<String, Any?>()
        resultMap["type"] = "save"
        resultMap["key"] = key
        resultMap["value"] = value
        val paramsMap: WritableMap = Arguments.makeNativeMap(resultMap)
        EventEmitterUtils.sendMapEventEmitter("syncStorage", paramsMap)
    }

    /**
     * Returns null when sp is null.
     */
    fun userDefaultGetAll(): Map<String, *>? {
        return sp?.all
    }

    @JvmStatic
    fun userDefaultGetString(key: String): String {
        // A missing key and a null sp both give "", so callers cannot tell an absent value from an
        // empty one.
        return sp?.getString(key, "")?:""
    }

    fun userDefaultSaveString(key: String, value: String) {
        sp?.put(key, value)
    }

    fun userDefaultRemove(key: String) {
        sp?.remove(key)
    }

    /**
     * Only the login keys go. cityData, playWifi, pushEnable, environmentString and ENTERPAGENAME
     * stay, and the "clear" event carries no key list.
     */
    fun userDefaultClear() {
        removeKeys.forEach {
            sp?.remove(it)
        }
        val paramsMap: WritableMap = Arguments.createMap()
        paramsMap.putString("type", "clear")
        EventEmitterUtils.sendMapEventEmitter("syncStorage", paramsMap)
    }

    /**
     * Removes every key but emits no event, so React Native is not told.
     */
    fun userDefaultClearAll() {
        sp?.clear()
    }
}
