/*
 * Sends analytics event records to a backend through BuriedPointApi. Callers build a map whose
 * "event" key holds one of the constants below and pass it to setPointParams, or call
 * setClickPoint for clicks. setPointParams drops the record when the user has not agreed or when a
 * leave event is invalid. Otherwise makeBuriedPointPara copies the map and adds fixed app fields,
 * stored user ids, the city code, device info and a default event id and name. The request then
 * runs off the main thread, and getEventId and getEventName supply the per-event defaults.
 */
package com.dorranor.utils

import android.content.Context
import android.os.Build
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.BuriedPointApi

object BuriedpointUtils {

    //进入
    const val ENTER_EVENT = "enter"

    //点击
    const val CLICK_EVENT = "click"

    //浏览
    const val BROWSE_EVENT = "browse"

    //筛选
    const val FILTER_EVENT = "filter"

    //分享
    const val SHARE_EVENT = "share"

    //关注
    const val FOCUS_EVENT = "focus"

    //离开
    const val LEAVE_EVENT = "leave"

    // 视频播放
    const val PLAY_EVENT = "play"

    // 推送通知
    const val CLICK_PUSH_EVENT = "clickPush"

    // 滑动
    const val EXPOSURE_EVENT = "exposure"

    // 设置通知
    const val setNotify_EVENT = "setNotify"

    /**
     * Expects para to hold an "event" String, and for leave events an "enterTimestamp" Long in
     * milliseconds; the casts below throw otherwise.
     */
    public fun setPointParams(context: Context?, para: Map<String, Any>) {
        // Nothing is sent until the user has agreed, as stored by DataStoreUtil.
        if (!DataStoreUtil.getAgreeIn()) {
            return
        }
        if (para["event"] as String == LEAVE_EVENT && para["enterTimestamp"] as Long == 0.toLong()) {
            return
        }

        // Leave events are dropped when the visit lasted two hours or more: entering 10,800,000 ms
        // ago gives 10800 s, which is at least 7200, so nothing is sent.
        if (para["event"] as String == LEAVE_EVENT && (System.currentTimeMillis() - (para["enterTimestamp"] as Long)) / 1000 >= 7200) {
            return
        }

        // The request runs on the io scheduler and the response is logged on the ui scheduler; the
        // empty error handler ignores failures.
        NetWorkHelper.instance().createApi(BuriedPointApi::class.java)
            .addBuriedPointData(makeBuriedPointPara(para))
            .subscribeOn(RxSchedulers.io_3)
            .observeOn(RxSchedulers.ui)
            .subscribe({ response ->
                Log.d("BuriedpointUtils", response.toString())
            }, { })
    }

    // 设置点击事件
    public fun setClickPoint(eventId: String, eventName: String, pageName: String) {
        // The page name fills both pageUrl and pageName, and the explicit eventId and eventName
        // stop makeBuriedPointPara from filling in its defaults.
        val para: MutableMap<String, Any> = HashMap()
        para["pageUrl"] = pageName
        para["pageName"] = pageName
        para["event"] = CLICK_EVENT
        para["eventId"] = eventId
        para["eventName"] = eventName
        setPointParams(null, para)
    }

    private fun makeBuriedPointPara(para: Map<String, Any>): Map<String, Any> {
        var buriedPointData = HashMap<String, Any>()
        // The entries are copied into a new map, so the caller's map is left unchanged while
        // fields are added.
        para.map {
            buriedPointData[it.key] = it.value
        }

        buriedPointData["refId"] = "100000000"
        buriedPointData["appId"] = "customer_app_Andriod"

        // guid is added only when a stored value exists, while permanentId is always sent, even
        // when empty.
        val userUuidCode = RNDataStoreUtil.userDefaultGetString("USERUUIDCODE")
        if (userUuidCode.length > 0) {
            buriedPointData["guid"] = userUuidCode
        }

        buriedPointData["permanentId"] = RNDataStoreUtil.userDefaultGetString("PERMANENTID")

        // A missing or empty eventId is filled from the event type; for exposure events it stays
        // empty.
        if (!buriedPointData.containsKey("eventId") || buriedPointData["eventId"].toString().length == 0) {
            buriedPointData["eventId"] = getEventId(buriedPointData["event"] as String)
        }

        if (!buriedPointData.containsKey("eventName") || buriedPointData["eventName"].toString().length == 0) {
            buriedPointData["eventName"] = getEventName(buriedPointData["event"] as String)
        }

        // prevPageUrl mirrors prevPageName only when a non-empty prevPageName was supplied.
        if (buriedPointData.containsKey("prevPageName") && buriedPointData["prevPageName"].toString().length > 0) {
            buriedPointData["prevPageUrl"] = buriedPointData["prevPageName"].toString()
        }

        // Falls back to the default city when none is stored; both city fields get the same code,
        // or "" if neither exists.
        val cityData = DataStoreUtil.getCityData() ?: DataStoreUtil.getDefaultCityData()
        buriedPointData["cityCode"] = cityData?.cityCode ?: ""
        buriedPointData["selectCityCode"] = cityData?.cityCode ?: ""


        buriedPointData["sourceFrom"] = "010"

        // Brand, OS and app version and model are added only with the user's agreement, while
        // platform is always sent.
        var deviceInfo = JSONObject()
        if (DataStoreUtil.getAgreeIn()) {
            deviceInfo["brand"] = Build.BRAND
            deviceInfo["osVersion"] = "Android ${Build.VERSION.RELEASE}"
            deviceInfo["version"] = Build.VERSION.RELEASE
            deviceInfo["appVersion"] = "2.6.0"
            deviceInfo["model"] = Build.MODEL
        }
        deviceInfo["platform"] = "Android"
        buriedPointData["deviceInfo"] = deviceInfo

        // The leave time is taken when the record is built, pairing with the enterTimestamp the
        // caller supplied.
        if (buriedPointData["event"] as String == LEAVE_EVENT) {
            buriedPointData["leaveTimestamp"] = System.currentTimeMillis()
        }
        return buriedPointData
    }

    /**
     * Maps each event constant to a fixed id string; exposure and unknown events yield "".
     */
    private fun getEventId(event: String): String {
        return when (event) {
            ENTER_EVENT -> "1FFAABA6-BC7B-4932-A996-095567761874"
            CLICK_EVENT -> "4FDE6C0B-BF37-4273-AD77-50E451FB1E0D"
            BROWSE_EVENT -> "DB9C6AF1-1641-42BC-AA75-D989206D60E7"
            FILTER_EVENT -> "7DC687B2-5F62-4CB1-9063-A73D00E061CA"
            SHARE_EVENT -> "25c67037-ec7c-41b1-82bc-f59d5b19ef2d"
            FOCUS_EVENT -> "F72195C6-2030-4DA9-BD7F-5023342AE678"
            PLAY_EVENT -> "09AC57D5-43B7-4936-9B64-0424054D5EFD"
            CLICK_PUSH_EVENT -> "575DEDDA-4D63-409A-B17E-60215D44FBE0"
            LEAVE_EVENT -> "B429612F-9A6B-45B2-9652-59CA48141865"
            EXPOSURE_EVENT -> ""
            setNotify_EVENT -> "84E4FA7E-7866-4DF3-A339-BED97AC4DEA5"
            else -> ""
        }
    }

    /**
     * Default display names per event type; unknown events yield "".
     */
    private fun getEventName(event: String): String {
        return when (event) {
            ENTER_EVENT -> "进入"
            CLICK_EVENT -> "点击"
            BROWSE_EVENT -> "浏览"
            FILTER_EVENT -> "筛选"
            SHARE_EVENT -> "分享"
            FOCUS_EVENT -> "关注"
            PLAY_EVENT -> "视频播放时长埋点"
            CLICK_PUSH_EVENT -> "推送通知"
            LEAVE_EVENT -> "离开"
            EXPOSURE_EVENT -> "滑动"
            setNotify_EVENT -> "设置通知"
            else -> ""
        }
    }

    /**
     * Maps menu labels to page identifiers; several labels share one target, such as both "品牌别墅"
     * and "最近开盘" mapping to NewHouseList, and unknown labels yield "".
     */
    private fun getPageName(changeName: String): String {
        return when (changeName) {
            "房贷计算器" -> "MortgageCalculator"
            "新房" -> "NewHouseList"
            "租房" -> "RentHouseList"
            "京元宝" -> "JYBao"
            "二手房" -> "PreOwnedHouseList"
            "找小区" -> "EstateList"
            "短视频" -> "ShortVideo"
            "低价好房" -> "PreOwnedHouseList"
            "全员联动" -> "QYLD"
            "品牌别墅", "最近开盘" -> "NewHouseList"
            "品质小区" -> "PreOwnedHouseList"
            "地图找房" -> "FindMap"
            "在线咨询" -> "OnlineConsultation"
            "家装设计" -> "DecorationDesign"
            "帮我找房" -> "FindTab"
            "房产知识" -> "HouseKnowledge"
            "房屋评估" -> "HousingAppraisal"
            "我的关注" -> "FollowHomePage"
            "我的发布" -> "MyPublish"
            "我的合约" -> "SignContractList"
            "我的评论" -> "Comments"
            "找经纪人" -> "Middleman"
            "浏览记录" -> "BrowsingHistoryPage"
            "热点资讯" -> "RealTimeInfo"
            "看房管理" -> "LookHouseManage"
            "行情分析" -> "QuotationsAnalysis"
            "问题反馈" -> "HelpandFeedback"
            else -> ""
        }
    }
}
