/*
 * Routes taps and server-configured channel entries to their destinations. Those are native
 * activities started through ActivityUtils with a Bundle, React Native pages opened from an intent
 * that Router builds, web pages, WeChat and UniApp mini programs, IM chats, home tab switches and
 * the phone dialer. switchChannel is the main entry: it branches on the channel's skip type and
 * hands parsed parameters to dealWithNativeParams, dealWithRNParam or a jump helper. Several paths
 * are chains of network calls whose results are observed on the UI scheduler, and each step starts
 * the next only from its success callback. Opening live runs permission, ban, certification and
 * agreement checks in that order, and an IM chat first looks up the agent's IM id and then creates
 * a conversation. Login-gated paths check DataStoreUtil.hasToken and open the login page instead.
 */
package com.dorranor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.dorranor.MainActivity
import com.dorranor.base.ActionKeys
import com.dorranor.base.ArrayKeys
import com.dorranor.base.BaseActivity
import com.dorranor.base.ClassOpt
import com.dorranor.entity.ConversationData
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.house.RecommendBroker
import com.dorranor.entity.live.BanReasonData
import com.dorranor.entity.live.CertificationData
import com.dorranor.entity.live.LivePermissionData
import com.dorranor.entity.mine.RealNameVerifiedData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.AgentApi
import com.dorranor.net.api.LiveApi
import com.dorranor.net.api.MessageApi
import com.dorranor.net.api.UniApi
import com.dorranor.ui.home.QuickQuestionActivity
import com.dorranor.ui.live.openLive.LiveProtocolActivity
import com.dorranor.ui.map.MapHouseActivity
import com.dorranor.ui.realtime.RealTimeActivity
import com.dorranor.uni.UniMPManager
import com.dorranor.utils.weixin.WXUtils

import com.google.gson.internal.LinkedTreeMap

/**
 * A singleton that holds only constants and functions, so any screen can call it without setting
 * up state first.
 */
object JumpUtils {

    const val TAG = "JumpUtils"

    const val HomeTabBar = "TabBarVC"
    /**
     * Serves both as the React Native page name and as the "page" value inside the JSON sent to
     * that page, so the two always match.
     */
    const val ImDetail = "ImDetail"

    // 根据频道参数进行跳转
    fun switchChannel(context: Context, channelData: ChannelData) {
        // Logs the whole channel entry as JSON so that a wrong jump can be matched to its input.
        Log.d(TAG, "switchChannel: ${GsonUtils.toJson(channelData)}")
        // One catch covers every branch, so a malformed inner link, a non-numeric tab index or a
        // failed cast is printed and ignored, and the user stays on the current screen.
        try {
            // A null skip type becomes "", which matches no branch, so the call does nothing.
            when (channelData.newSkipType ?: "") {
                // h5跳转
                "1" -> {
                    // This return leaves switchChannel entirely, so a missing H5 link opens
                    // nothing.
                    if (channelData.hfiveLink.isNullOrEmpty()) return
                    // The page title is whatever MUtils.noEmptyStr returns for this channel, and
                    // the URL is the H5 link.
                    jumpToWebPage(MUtils.noEmptyStr(channelData), channelData.hfiveLink)
                }

                //原生参数
                "2" -> {
                    if (channelData.appInnerLink.isNullOrEmpty()) return
                    // The inner link is a JSON text that is normalised first and then parsed by
                    // Gson into an untyped map, so its values are read with toString rather than
                    // by type.
                    val jsonStr = MUtils.parseJsonStr(channelData.appInnerLink)
                    val jsonMap = GsonUtils.fromJson(jsonStr, Map::class.java) as Map<String, Any>
                    Log.d(TAG, "switchChannel: ${jsonMap.containsKey("pageName")}")
                    val pageName = jsonMap["pageName"] ?: ""
                    // A missing isloginReq defaults to "0", so the page is treated as not needing
                    // login.
                    val isLogin = jsonMap["isloginReq"] ?: "0"
                    // Only when the value reads "1" and no token is stored does the user go to
                    // login, and the jump is then abandoned rather than resumed afterwards.
                    if (isLogin.toString() == "1" && !DataStoreUtil.hasToken()) {
                        jumpToLoginPage()
                        return
                    }
                    Log.d(TAG, "pageName: $pageName")
                    // param may be any JSON value, but only a map is copied into the bundle
                    // further down.
                    val param = jsonMap["param"]
                    val source = jsonMap["source"] ?: ""
                    // Only "native" and "RN" sources lead anywhere; any other source value ends
                    // the call silently.
                    if (source == "native") {
                        val bundle = Bundle()
                        // Every native target receives the channel name under "channelName", next
                        // to the parsed parameters.
                        bundle.putString("channelName", MUtils.noEmptyStr(channelData))
                        Log.d(TAG, "switchChannel: ${MUtils.noEmptyStr(channelData)}")
                        // The live page goes through channelToLive's chain of server checks
                        // instead of being started directly.
                        if (pageName == "pushLive") {
                            // 如果是在首页且点击的tab是直播，则无需走下面的逻辑
                            if (ActivityUtils.getTopActivity()::class.java == MainActivity::class.java) {
                                // When MainActivity is on top and its position is 4, an event is
                                // sent for the visible screen to handle, and none of the
                                // permission checks run here.
                                if (MainActivity.position == 4) {
                                    ActionKeys.sendEventData("clickChannelOpenLive")
                                    return
                                }
                            }
                            channelToLive(pageName.toString(), param, bundle, context)
                            return
                        }
                        // For other native pages, the page name is looked up in ClassOpt.classMap,
                        // which silently ignores names it does not know.
                        dealWithNativeParams(pageName.toString(), param, bundle)
                    } else if (source == "RN") {
                        dealWithRNParam(pageName.toString(), param)
                    }
                }
                // 金融类跳转H5
                "3" -> {
                    if (channelData.webviewLink.isNullOrEmpty()) return
                    Log.d(TAG, "3 - webviewLink: ${channelData.webviewLink}")
                    // Only the URL is passed, so the finance web page keeps its defaults: sharing
                    // is not hidden and no article id is set.
                    jumpToJRWebPage(channelData.webviewLink)
                }
                // 跳转微信小程序
                "4" -> {
                    val wxUtils = WXUtils(context)
                    // The mini program name and link are passed as they are. WXUtils decides what
                    // happens when either of them is null.
                    wxUtils.openMini(channelData.miniName, channelData.appToXcxLink)
                }
                // 跳转到UniApp
                "5" -> {
                    // Every UniApp parameter is a string, and missing values become "" so the map
                    // never holds null.
                    val map = HashMap<String, String>()
                    map["path"] = channelData.xcxPageUrl ?: ""
                    map["url"] = channelData.appLink ?: ""
                    map["version"] = channelData.xcxVersion ?: ""
                    // xcxId takes precedence, and appId is used only when xcxId is null.
                    jumpToAPPUniMini(context, channelData.xcxId ?: channelData.appId, map)
                }
                // IM跳转
                "6" -> {
                    // IM needs a logged-in user. Without a token, the login page opens instead.
                    if (DataStoreUtil.hasToken()) {
                        if (channelData.imAccountId.isNullOrEmpty()) return
                        val dataMap = HashMap<String, Any>()
                        // The IM account is stored under "brokerId" because jumpToIMDetail reads
                        // that key.
                        dataMap["brokerId"] = channelData.imAccountId
                        jumpToIMDetail(context, dataMap)
                    } else {
                        jumpToLoginPage()
                    }
                }
                // 切换底部tab
                "7" -> {
                    if (channelData.appBottomTagLink.isNullOrEmpty()) return

                    // toInt throws on non-numeric text, which the outer catch absorbs. For
                    // example, "3" becomes index 3 for the ChangeHomeTab event.
                    val index = channelData.appBottomTagLink.toInt()
                    ActionKeys.sendEventIndexData("ChangeHomeTab", index, 10)
                }
                // 拨打电话
                "8" -> {
                    // A null telephone returns from switchChannel without opening the dialer.
                    PhoneUtils.dial(channelData.telephone ?: return)
                }
                "9" -> {

                }
            }
        } catch (e: Exception) {
            // Errors are only printed, and no feedback reaches the user.
            e.printStackTrace()
        }
    }


    // 处理原生跳转参数
    fun dealWithNativeParams(pageName: String?, param: Any?, bundle: Bundle) {
        // Only page names registered in ClassOpt.classMap open a page. A null name is looked up as
        // "", and an unknown name does nothing.
        if (ClassOpt.classMap.containsKey(pageName ?: "")) {
            val name = ClassOpt.classMap[pageName]

            // -1 means that no houseKind was supplied, so the requested page is kept.
            var houseKind = -1
            if (param is Map<*, *>) {
                param.forEach {
                    val key = it.key
                    val value = it.value
                    // Entries with a null key or value are skipped, and return@forEach moves on to
                    // the next entry.
                    if (key == null || value == null) return@forEach
                    Log.d(TAG, "key:$key  value:$value")
                    // 记录房源类型
                    if (key == "houseKind") {
                        // Gson delivers JSON numbers as Double, so the value goes through text:
                        // 2.0 becomes "2.0", then 2.0, then 2. Non-numeric text throws here.
                        houseKind = value.toString().toDouble().toInt()
                    }
                    // Every value, houseKind included, goes into the bundle as a string, so target
                    // pages must read strings. A numeric 5 arrives as "5.0".
                    bundle.putString(key.toString(), value.toString())
                }
            }
            // 租房类型跳转到租房列表
            if (houseKind != -1 && HouseUtils.getHouseType(houseKind) == 2) {
                val rentClass = ClassOpt.classMap["HouseRentListVC"]
                // The map entry is cast to an Activity class without a check. The lookup key must
                // be registered in ClassOpt.classMap.
                jumpNativePage(rentClass as Class<Activity>, bundle)
            } else {
                jumpNativePage(name as Class<Activity>, bundle)
            }
        }
    }


    // 处理RN 跳转参数
    fun dealWithRNParam(pageName: String?, param: Any?) {
        // FindHouse is not opened as a page. An event is sent instead, and param is ignored.
        if (pageName == "FindHouse") {
            ActionKeys.sendEventData("FindHouseCardInfo")
            return
        }
        val dataMap = HashMap<String, Any>()
        if (param is Map<*, *>) {
            param.forEach {
                // A null key becomes "" and a null value becomes "". All values are turned into
                // text, so 3 parsed by Gson arrives as "3.0".
                val key = it.key ?: ""
                val value = it.value ?: ""
                dataMap[key.toString()] = value.toString()
            }
        }
        // The string template turns a null pageName into the text "null".
        jumpRNPage("$pageName", dataMap)
    }

    /**--------------------------------------基础跳转----------------------------------------------------*/

    // 原生跳转页面：
    fun jumpNativePage(className: Class<Activity>, bundle: Bundle) {
        // ActivityUtils starts the activity itself, which is why this helper needs no Context.
        ActivityUtils.startActivity(bundle, className)
    }

    // RN 跳转调用
    // pageName： RN 跳转页面名称， paramMap： 跳转页面所需要的参数
    fun <T> jumpRNPage(pageName: String, paramMap: T) {
        // Router builds the intent from the page name and parameters, and T may be a map or a JSON
        // string. A null intent means nothing is started.
        val intent = Router.getRnAppIntent(pageName, paramMap)
        intent?.apply {
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * @description : 跳转web
     */
    fun jumpToWebPage(title: String?, url: String?) {
        // Null title or URL values are stored as "", so the web page never reads a missing key.
        val bundle = Bundle()
        bundle.putString("title", title ?: "")
        bundle.putString("url", url ?: "")

        ActivityUtils.startActivity(bundle, ClassOpt.baseWebPage)
    }

    /**
     * A null isHideShare counts as false. articleId is added only when non-empty, so the page can
     * tell that none was given.
     */
    fun jumpToJRWebPage(url: String?, isHideShare: Boolean? = false, articleId: String? = "") {
        val bundle = Bundle()
        bundle.putString("url", url ?: "")
        bundle.putBoolean("hideShare", isHideShare ?: false)
        if (!articleId.isNullOrEmpty() ) bundle.putString("articleId", articleId)
        ActivityUtils.startActivity(bundle, ClassOpt.jRWebPage)
    }

    /**
     * Same bundle as the plain finance web page, but the transparent variant opens and only the
     * URL is passed.
     */
    fun jumpToTransparentJRWebPage(url: String?) {
        val bundle = Bundle()
        bundle.putString("url", url ?: "")

        ActivityUtils.startActivity(bundle, ClassOpt.transparentJRWebPage)
    }

    /**
     * @description : 跳转到用户协议
     */
    fun jumpToUserProtocol() {
        // A fixed title and protocol URL are used, and the web page is opened through
        // jumpToWebPage.
        jumpToWebPage("示例房产", "https://h5.housing.example/protocol")
    }

    /**
     * @description : 跳转到隐私政策
     */
    fun jumpToPrivacyPolicy() {
        // Same as the user protocol but with the policy URL, and it opens the native web page
        // rather than the RN Privacy page.
        jumpToWebPage("示例房产", "https://h5.housing.example/policy")
    }

    /**
     * @description : 跳转到登录界面
     */
    @JvmStatic
    fun jumpToLoginPage() {
        // JvmStatic lets Java code call this on JumpUtils directly, without going through
        // INSTANCE.
        ActivityUtils.startActivity(ClassOpt.loginPage)
    }

    /**
     * @description : 跳转到账号安全，如果没有登录则跳转到登录
     */
    fun jumpToAccountSecurityPage() {
        // Without a token the user is sent to login, and the security page is not opened
        // afterwards.
        if (DataStoreUtil.hasToken()) {
            ActivityUtils.startActivity(ClassOpt.accountSecurity)
        } else {
            jumpToLoginPage()
        }
    }

    /**
     * @description : 跳转到消息设置页面
     */
    fun jumpToMessageSetPage() {
        ActivityUtils.startActivity(ClassOpt.messageSetting)
    }

    /**
     * @description : 跳转到设置中心
     */
    fun jumpToSetCenterPage() {
        ActivityUtils.startActivity(ClassOpt.setCenterPage)
    }

    /**
     * @description : 跳转到个人主页
     *
     * @param  userId 用户id
     */
    fun jumpToUserMainPage(userId: String?) {
        val bundle = Bundle()
        // A null user id is sent as "", so the target page always finds the key.
        bundle.putString("userId", userId ?: "")
        ActivityUtils.startActivity(bundle, ClassOpt.userMainPage)
    }

    /**
     * @description : 跳转到视频列表页面
     */
    fun jumpToMyVideoPage(videoFlag: Int) {
        val bundle = Bundle()
        // The flag is passed unchanged. Its meaning is decided by the video list page.
        bundle.putInt("videoFlag",videoFlag)
        ActivityUtils.startActivity(bundle, ClassOpt.videoListPage)
    }

    /**
     * @description : 跳转到视频播放页面
     *
     * @param  videoId 视频id
     * @param  position 指定当前视频play的位置
     * @param isShowComment 是否展示评论区域，1是0否
     * @param isFromShare 是否是其他应用分享跳转过来
     */
    fun jumpToPlayVideoPage(videoId: String?, position: Int? = null,
                            isShowComment: String? = null, isFromShare: Boolean = false) {
        val bundle = Bundle()
        bundle.putString("videoId", videoId ?: "")
        // position and isShowComment are added only when supplied, so the player can fall back to
        // its defaults. isFromShare is always written.
        if (position != null) bundle.putInt("position", position)
        if (!isShowComment.isNullOrEmpty()) bundle.putString("isShowComment", isShowComment ?: "")
        bundle.putBoolean("isFromShare", isFromShare)
        ActivityUtils.startActivity(bundle, ClassOpt.videoPlayerPage)
    }

    /**
     * @description : 跳转到直播间
     *
     * @param  userId 用户id
     */
    fun jumpToLivingRoom(userId: String) {
        // Login here is judged by the stored login info being non-null, not by the token check
        // used elsewhere.
        if (DataStoreUtil.getLoginInfo() != null) {
            val bundle = Bundle()
            // The user id travels under the key "pusher_id".
            bundle.putString("pusher_id", userId)
            ActivityUtils.startActivity(bundle, ClassOpt.livingRoom)
        } else jumpToLoginPage()
    }

    /**
     * @description : 跳转至找经纪人
     */
    fun jumpToFindAgentPage() {
        ActivityUtils.startActivity(ClassOpt.findAgentPage)
    }

    /**
     * @description : 跳转快速问一问
     */
    fun jumpToQuickQuestionPage() {
        ActivityUtils.startActivity(QuickQuestionActivity::class.java)
    }

    /**
     * @description : 跳转到二手房详情页
     * @param  houseId
     */
    fun jumpToPreOwnedHouseDetail(houseId: String?) {
        val bundle = Bundle()
        // houseId may be null and is stored as null, unlike most helpers, which replace null with
        // "".
        bundle.putString("houseId", houseId)
        ActivityUtils.startActivity(bundle, ClassOpt.preOwnedDetail)
    }

    /**
     * @description : 跳转到二手房排行榜
     * @param  pageName
     * @param  index
     */
    fun jumpToHouseRank(pageName: String, index: Int) {
        val paramMap = HashMap<String, Any>()
        // The RN page name comes from the caller and is also copied into "page", together with the
        // rank tab index.
        paramMap["index"] = index
        paramMap["page"] = pageName
        jumpRNPage(pageName, paramMap)
    }

    /**
     * @description : 跳转到租房详情页
     * @param  houseId
     */
    fun jumpToRentHouseDetail(houseId: String?) {
        val bundle = Bundle()
        bundle.putString("houseId", houseId)
        ActivityUtils.startActivity(bundle, ClassOpt.rentDetail)
    }

    /**
     * @description : 跳转到预约看房
     * @param  type
     * @param  houseId
     * @param  houseName
     * @param  roleShare
     */
    fun jumpToBookingHome(type: String, houseId: String, houseName: String, roleShare: RecommendBroker?) {
        // Booking needs login. Without a token, nothing but the login page opens.
        if (DataStoreUtil.hasToken()) {
            val paramMap = HashMap<String, Any>()
            paramMap["type"] = type
            paramMap["houseId"] = houseId
            paramMap["houseTitle"] = houseName
            // roleShare is added only when it is non-null, and the object itself is stored, not a
            // copy of its fields.
            roleShare?.apply {
                paramMap["roleShare"] = roleShare
            }
            paramMap["page"] = "BookingHome"
            jumpRNPage("BookingHome", paramMap)
        } else {
            jumpToLoginPage()
        }
    }

    /**
     * @description : 跳转到新房详情页
     * @param  houseId
     */
    fun jumpToNewHouseDetail(houseId: String?) {
        val paramMap = HashMap<String, Any>()
        // A null house id becomes "", and "page" repeats the RN page name as most RN jumps here
        // do.
        paramMap["houseId"] = houseId ?: ""
        paramMap["page"] = "NewHouseDetail"
        jumpRNPage("NewHouseDetail", paramMap)
    }

    /**
     * @description : 住房小区详情
     * @param  estateId
     * @param  countryAreaId
     */
    fun jumpToResidentialQuartesDetail(estateId: String?, countryAreaId: String?) {
        val paramMap = HashMap<String, Any>()
        // Both ids default to "". No "page" key is added for this page.
        paramMap["estateId"] = estateId ?: ""
        paramMap["countryAreaId"] = countryAreaId ?: ""
        jumpRNPage("ResidentialQuartesDetail", paramMap)
    }

    /**
     * @description : 跳转到房源PK
     * @param  houseType
     * @param  houseIdList
     */
    fun jumpToHousePk(houseType: Int, houseIdList: ArrayList<String>) {
        val paramMap = HashMap<String, Any>()
        paramMap["houseType"] = houseType
        // The list object is stored in the parameter map as is.
        paramMap["houseIdList"] = houseIdList
        jumpRNPage("HousePKInfo", paramMap)
    }

    /**
     * @description : 跳转到地图找房
     * @param  params
     */
    fun jumpToFindHouseOnMap(params: Map<String, Any>? = null) {
        val bundle = Bundle()
        // A null map still opens the map page, just with an empty bundle.
        params?.apply {
            forEach {
                val value = it.value
                // Int and Boolean values keep their type. Everything else, such as a Long or
                // Double, is stored as text, so 1.5 arrives as "1.5".
                when (value) {
                    is Int -> {
                        bundle.putInt(it.key, value)
                    }
                    is Boolean -> {
                        bundle.putBoolean(it.key, value)
                    }
                    else -> {
                        bundle.putString(it.key, value.toString())
                    }
                }
            }
        }
        ActivityUtils.startActivity(bundle, MapHouseActivity::class.java)
    }

    /**
     * @description : 切换到定位城市后通知其他页面（同地图找房的切换）
     */
    fun jumpToChangeCity(cityName: String, shortName: String?) {
        // Only the city name is broadcast, under RnNotificationChangeCity. Listeners act on it,
        // and no page is started.
        ActionKeys.sendEventStrData("RnNotificationChangeCity", cityName)
    }

    /**
     * @description : 跳转到实时信息快报
     */
    fun jumpToRealTimeInfo() {
        ActivityUtils.startActivity(RealTimeActivity::class.java)
    }

    /**
     * @description : 跳转到实时信息快报搜索
     */
    fun jumpToRealTimeSearch() {
        val paramMap = HashMap<String, Any>()
        // Each parameterless RN jump sends a map holding only "page", set to the same name as the
        // target page.
        paramMap["page"] = "RealTimeSearch"
        jumpRNPage("RealTimeSearch", paramMap)
    }

    /**
     * @description : 跳转到经纪人详情
     * @param  brokerId
     */
    fun jumpToBrokerDetail(brokerId: String?) {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "BrokerDetail"
        // A null broker id is sent as "".
        paramMap["brokerId"] = brokerId ?: ""
        jumpRNPage("BrokerDetail", paramMap)
    }

    /**
     * @description : 跳转到我的关注列表
     * @param  isOtherUser
     * @param  userId
     */
    fun jumpToMyFollowList(isOtherUser: String?, userId: String?) {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "MyFollowList"
        // isOtherUser defaults to "0" and userId to "", so the RN page always receives both keys.
        paramMap["isOtherUser"] = isOtherUser ?: "0"
        paramMap["userId"] = userId ?: ""
        jumpRNPage("MyFollowList", paramMap)
    }

    /**
     * @description : 跳转到我的粉丝列表
     * @param  isOtherUser
     * @param  userId
     */
    fun jumpToMyFansList(isOtherUser: String?, userId: String?) {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "MyFansList"
        // Same defaults and keys as the follow list. Only the page name differs.
        paramMap["isOtherUser"] = isOtherUser ?: "0"
        paramMap["userId"] = userId ?: ""
        jumpRNPage("MyFansList", paramMap)
    }

    /**
     * @description : 跳转到消息设置
     */
    fun jumpToMessageSet() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "MessageSet"
        jumpRNPage("MessageSet", paramMap)
    }

    /**
     * @description : 跳转到关于我们
     */
    fun jumpToAboutUs() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "About"
        jumpRNPage("About", paramMap)
    }

    /**
     * @description : 跳转到服务协议
     */
    fun jumpToAgreement() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "Agreement"
        jumpRNPage("Agreement", paramMap)
    }

    /**
     * @description : 跳转到隐私政策
     */
    fun jumpToPrivacy() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "Privacy"
        jumpRNPage("Privacy", paramMap)
    }

    /**
     * @description : 跳转到个人资料
     * @param  userId
     */
    fun jumpToPersonalData(userId: String) {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "PersonalData"
        // The user id is passed through, together with the page name.
        paramMap["userId"] = userId
        jumpRNPage("PersonalData", paramMap)
    }

    /**
     * @description : 跳转到实名认证
     * @param  brokerId
     */
    fun jumpToCertification(brokerId: String) {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "Certification"
        // The broker id is sent under the key "userId".
        paramMap["userId"] = brokerId
        jumpRNPage("Certification", paramMap)
    }

    /**
     * @description : 跳转到三方绑定
     */
    fun jumpToBindThirdAccount() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "ThirdBind"
        jumpRNPage("ThirdBind", paramMap)
    }

    /**
     * @description : 跳转到删除账号
     */
    fun jumpToDeleteAccount() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "DeleteAccount"
        jumpRNPage("DeleteAccount", paramMap)
    }

    /**
     * @description : 实名认证通用跳转
     * @param  data
     */
    fun jumpToTopicPage(data: RealNameVerifiedData?) {
        // Null data does nothing. Type 1 sends the whole object to MineAuthentication, and any
        // other type shows its URL inside the topic page.
        data?.apply {
            if (type == 1) {
                jumpRNPage("MineAuthentication", HashMap<String, Any>().also {
                    it["data"] = data
                })
            } else {
                //用话题页展示H5
                val tipParam=HashMap<String, Any>()
                // The topic page expects a nested topicDetail map. skipType 1 with skipContent set
                // to the URL makes it show H5 content, and a null URL becomes "".
                tipParam["skipType"]=1
                tipParam["skipContent"]=url?:""
                tipParam["httpUrl"]="PersonInformation"
                val topicParam=HashMap<String, Any>()
                topicParam["topicDetail"]=tipParam
                topicParam["pageTitle"]="实名认证"
                jumpRNPage("TopicPage",topicParam)
            }
        }
    }

    /**
     * @description : 跳转到反馈
     */
    fun jumpToFeedback() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "HelpandFeedback"
        jumpRNPage("HelpandFeedback", paramMap)
    }

    /**
     * @description : 跳转到视频搜索
     */
    fun jumpToVideoSearch() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "SearchVideo"
        jumpRNPage("SearchVideo", paramMap)
    }

    /**
     * @description : 跳转到发布视频
     *
     * @param  videoId  视频id
     * @param videoUrl 视频播放地址
     * @param coverURL 视频封面
     * @param isServerDraft 是否是后台草稿
     * @param taskId 视频生成任务id
     */
    fun jumpToPublicVideo(videoId: String? = null, videoUrl: String? = null, coverURL: String? = null,
                          isServerDraft: Boolean = false,taskId: String? = null) {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "PublicVideo"
        // Optional values are added only when non-null, so the RN page can tell an unset field
        // from an empty one.
        videoId?.let { paramMap["videoId"] = it }
        videoUrl?.let { paramMap["videoUrl"] = it }
        coverURL?.let {
            // The cover key depends on taskId. Without a taskId it is sent as "coverURL", and with
            // a non-empty taskId it is sent as "coverUrl".
            if (TextUtils.isEmpty(taskId)) paramMap["coverURL"] = it else paramMap["coverUrl"] = it
        }
        if (isServerDraft) {
            // Server drafts are flagged with the number 1 rather than true.
            paramMap["isDraft"] = 1
        }
        if (!taskId.isNullOrEmpty()) {
            // A non-empty taskId also sets isDigital to true, so these two keys always appear
            // together.
            paramMap["taskId"] = taskId ?: ""
            paramMap["isDigital"] = true
        }
        jumpRNPage("PublicVideo", paramMap)
    }

    /**
     * @description : 跳转到视频搜索列表
     */
    fun jumpToVideoSearchList(isAddHistory: Int, keywords: String) {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = "VideoSearchList"
        // The history flag and keywords are passed unchanged to the search list page.
        paramMap["isAddHistory"] = isAddHistory
        paramMap["keywords"] = keywords
        jumpRNPage("VideoSearchList", paramMap)
    }

    /**--------------------------------------UniApp 小程序----------------------------------------------------*/

    fun jumpToAPPUniMini(context: Context, appId: String, params: HashMap<String, String>) {
        // An empty app id ends the call before any tracking event is recorded.
        if (appId.isEmpty()) return
        //记录埋点
        val pointParam = HashMap<String, Any>()
        // The tracking event is recorded before the list and login checks, so it is logged even
        // when the user ends up on the login page.
        pointParam["pageUrl"] = "UniApp"
        pointParam["pageName"] = "UniApp"
        pointParam["event"] = "enter"
        val pageParam = HashMap<String, Any>()
        pageParam["path"] = params["path"] ?: ""
        pageParam["appid"] = appId
        pointParam["pageParams"] = pageParam
        BuriedpointUtils.setPointParams(context, pointParam)

        // 本地没有小程序列表时先拉取列表再打开
        val uniList = DataStoreUtil.getUniList()
        if (uniList.isNullOrEmpty()) {
            getUniList {
                // App ids listed in ArrayKeys.loginAppForJumpMini need a token. Without one, the
                // login page opens instead of the mini program.
                if (ArrayKeys.loginAppForJumpMini.contains(appId)) {
                    if (DataStoreUtil.hasToken()) UniMPManager.isExistUniMP(context, appId, params)
                    else jumpToLoginPage()
                } else {
                    UniMPManager.isExistUniMP(context, appId, params)
                }
            }
        } else {
            // With a stored list, the same login rule is applied right away, with no network call.
            if (ArrayKeys.loginAppForJumpMini.contains(appId)) {
                if (DataStoreUtil.hasToken()) UniMPManager.isExistUniMP(context, appId, params)
                else jumpToLoginPage()
            } else {
                UniMPManager.isExistUniMP(context, appId, params)
            }
        }
    }

    /**
     * Opens one fixed mini program id, passing only a path. The tracking and login rules of
     * jumpToAPPUniMini still apply.
     */
    fun jumpToMyHouseUniMini(context: Context, path: String) {
        val params = HashMap<String, String>()
        params["path"] = path
        jumpToAPPUniMini(context, "YOUR_UNI_MP_APPID", params)
    }

    // 先查询经纪人的IM信息，再创建会话
    fun jumpToIMDetail(
        context: Context,
        paraMap: Map<String, Any?>?,
        isUniAppJump: Boolean? = false,
        uniAPPId: String? = "",
    ) {
        // Login is checked before the map, so a logged-out user sees the login page even when
        // brokerId is missing.
        if (!DataStoreUtil.hasToken()) {
            jumpToLoginPage()
            return
        }
        try {
            // A null or empty map, or a missing or null brokerId, ends the call without any
            // request.
            if (paraMap.isNullOrEmpty() || !paraMap.containsKey("brokerId") || paraMap["brokerId"] == null) return
            val dataMap = HashMap<String, String>()
            // The broker id is sent as text under "agentId".
            dataMap["agentId"] = paraMap["brokerId"].toString()
            NetWorkHelper.instance().createApi(AgentApi::class.java).getAgentImInfo(dataMap)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui).subscribe(object : NetObserver<Any>(onSuccess = {
                    it?.apply {
                        // Gson returns an untyped object as a LinkedTreeMap, so it is cast here.
                        // The surrounding try covers only the request setup, because this callback
                        // runs later on the UI scheduler.
                        val tempMap = (it as LinkedTreeMap<*, *>)
                        // publicId may be absent. A null value makes createIMConversation fall
                        // back to brokerId.
                        val publicId = tempMap["publicId"] as String?
                        createIMConversation(context, paraMap, isUniAppJump, uniAPPId, publicId)
                    }
                }) {
                    override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                        // A failed lookup still creates the conversation, with publicId left null
                        // so that brokerId is used as the account.
                        createIMConversation(context, paraMap, isUniAppJump, uniAPPId)
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates an IM conversation for the account and opens the RN chat page with the returned
     * session. On failure it reports the error, and for code -40001 it returns to the home screen.
     */
    private fun createIMConversation(
        context: Context, dataMap: Map<String, Any?>,
        isUniAppJump: Boolean? = false, uniAPPId: String? = "", publicId: String? = null,
    ) {
        val map = HashMap<String, String>()
        // The account is the public id when there is one; otherwise it is the broker id as text.
        map["account"] = publicId ?: dataMap["brokerId"].toString()
        map["accountSource"] = "C"
        // The stored imToken is JSON-encoded text, so fastjson unwraps it. A stored value of
        // "\"x\"" becomes x, and an empty value is sent as is.
        var easeMobToken = RNDataStoreUtil.userDefaultGetString("imToken")
        if (easeMobToken.isNotEmpty()) {
            easeMobToken = JSON.parseObject(easeMobToken, String::class.java)
        }
        NetWorkHelper.instance().createApi(MessageApi::class.java)
            .createIMConversation(easeMobToken, map)
            .subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui).subscribe(object : NetObserver<ConversationData?>(onSuccess = {
                if (null != it) {
                    // The session map is seeded with paging defaults: page 0, earlier messages
                    // available and not yet loading, and no last activity time.
                    val sessionInfo = HashMap<String, Any?>()
                    sessionInfo["publishTopic"] = it.publishTopic
                    sessionInfo["name"] = it.name
                    sessionInfo["avatar"] = it.avatar
                    sessionInfo["account"] = it.account
                    sessionInfo["sessionId"] = it.conversationId
                    sessionInfo["imCurrentPage"] = 0
                    sessionInfo["imLoadEarlier"] = true
                    sessionInfo["imIsLoadingEarlier"] = false
                    sessionInfo["lastActTime"] = null
                    sessionInfo["top"] = it.top
                    sessionInfo["extras"] = it.extras
                    val jsonObject = JSONObject()
                    jsonObject["page"] = ImDetail
                    jsonObject["sessionInfo"] = sessionInfo
                    // house and autoText are copied only when the caller supplied them, so the
                    // chat page can tell whether to preload them.
                    if (dataMap.containsKey("house")) {
                        jsonObject["house"] = dataMap["house"]
                    }
                    if (dataMap.containsKey("autoText")) {
                        jsonObject["autoText"] = dataMap["autoText"]
                    }
                    // The flag tells the chat page to refresh its stored session with this data.
                    jsonObject["isUpdateSessionInfo"] = true
                    // The payload is sent as a JSON string, so jumpRNPage receives a String for T
                    // here.
                    jumpRNPage(ImDetail, jsonObject.toJSONString())
                }
            }) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                    Log.d(TAG, "onFailure code: $code   errorMsg:$errorMsg")
                    // Every failure broadcasts ShowIMError with the server message, whatever the
                    // code.
                    ActionKeys.sendEventStrData("ShowIMError", errorMsg)
                    // For this code, a chat opened from a UniApp first closes that mini program
                    // through a broadcast. The app then returns to MainActivity and asks for a
                    // delayed switch to tab 3.
                    if (code == -40001) {
                        if (isUniAppJump == true && !uniAPPId.isNullOrEmpty()) {
                            context.sendBroadcast(Intent("android.action.app").putExtra("uniID", uniAPPId).putExtra("type", "closeUniMP"))
                        }
                        ActivityUtils.startActivity(MainActivity::class.java)
                        ActionKeys.sendEventIndexData("DelayedChangeHomeTab", 3)
                    }
                }
            })
    }

    /**
     * Fetches the UniApp list and stores it as JSON. The callback gets true after success, even
     * with an empty body, and false on failure.
     */
    private fun getUniList(getCallBack: ((Boolean) -> Unit)?) {
        NetWorkHelper.instance().createApi(UniApi::class.java).getUniList(HashMap<String, String>())
            .subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui).subscribe(object : NetObserver<Any>(onSuccess = {
                it?.let {
                    // The response is serialised back to JSON before saving, so the stored list
                    // matches what getUniList returns.
                    val json = GsonUtils.toJson(it)
                    DataStoreUtil.saveUniList(json)
                }
                getCallBack?.invoke(true)
            }) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                    getCallBack?.invoke(false)
                }
            })
    }

    /**
     * Copies the link parameters into the bundle and starts the live checks. A page name missing
     * from ClassOpt.classMap does nothing.
     */
    private fun channelToLive(
        pageName: String?,
        param: Any?,
        bundle: Bundle,
        context: Context?,
    ) {
        if (ClassOpt.classMap.containsKey(pageName ?: "")) {
            val name = ClassOpt.classMap[pageName]
            if (param is Map<*, *>) {
                param.forEach {
                    val key = it.key
                    val value = it.value
                    // As with native pages, null keys or values are skipped and every value is
                    // stored as text.
                    if (key == null || value == null) return@forEach
                    Log.d(TAG, "key:$key  value:$value")
                    bundle.putString(key.toString(), value.toString())
                }
            }
            // The target class is held through the whole check chain and opened only by
            // checkAgreement.
            isLivePermission(name as Class<Activity>, bundle, context)
        }
    }

    /**
     * First live check. A true flag moves on to the ban check, and a false flag shows the
     * no-permission message through BaseActivity or a Toast. A failure or an empty body stops the
     * chain without feedback.
     */
    private fun isLivePermission(
        name: Class<Activity>,
        bundle: Bundle,
        context: Context?,
    ) {
        val liveApi = NetWorkHelper.instance().createApi(LiveApi::class.java)
        liveApi.isOpenLivePermission().subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .subscribe(object : NetObserver<LivePermissionData>(onSuccess = {
                it?.let {
                    if (it.flag) {
                        isBan(name, bundle, context)
                    } else {
                        context?.let { ctx ->
                            if (ctx is BaseActivity) ctx.showNormal("您当前没有开播权限!")
                            else Toast.makeText(ctx, "您当前没有开播权限!", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {

                }
            })
    }

    /**
     * Second live check. A banned account sees the server's ban reason, or "" when none is given,
     * and the chain stops. Otherwise it moves on to the certification check.
     */
    private fun isBan(name: Class<Activity>, bundle: Bundle, context: Context?) {
        val liveApi = NetWorkHelper.instance().createApi(LiveApi::class.java)
        liveApi.isBan().subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .subscribe(object : NetObserver<BanReasonData>(onSuccess = {
                it?.let {
                    if (it.flag) {
                        if (context is BaseActivity) context.showNormal("您的账号已被封禁，封禁原因：${it.reason ?: ""}")
                        else Toast.makeText(context, "您的账号已被封禁，封禁原因：${it.reason ?: ""}", Toast.LENGTH_LONG).show()
                    } else {
                        checkCustomerCertification(name, bundle, context)
                    }
                }
            }) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                }
            })
    }

    /**
     * Third live check. Only a certified adult reaches the agreement check, which leaves exactly
     * three outcomes: continue, ask for certification, or refuse minors.
     */
    private fun checkCustomerCertification(name: Class<Activity>, bundle: Bundle, context: Context?) {
        val liveApi = NetWorkHelper.instance().createApi(LiveApi::class.java)
        liveApi.inquireUserVerified()
            .subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui).subscribe(object : NetObserver<CertificationData>(onSuccess = {
                it?.let {
                    // The three conditions exclude one another, so exactly one branch runs for any
                    // non-null result.
                    if (it.isCert && !it.isMinor) {
                        checkAgreement(name, bundle, context)
                    } else if (!it.isCert) {
                        context?.apply {
                            if (this is BaseActivity) showNormal("请先完成实名认证！")
                            else Toast.makeText(this, "请完成先实名认证！", Toast.LENGTH_LONG).show()
                        }
                    } else if (it.isCert && it.isMinor) {
                        context?.apply {
                            if (this is BaseActivity) showNormal("本平台根据相关条例未成年人禁止直播！")
                            else Toast.makeText(this, "本平台根据相关条例未成年人禁止直播！", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {

                }
            })
    }

    /**
     * Last live check. An accepted agreement opens the target with the collected bundle. Otherwise
     * the protocol page opens, and the target does not open in its place.
     */
    private fun checkAgreement(name: Class<Activity>, bundle: Bundle, context: Context?) {
        val liveApi = NetWorkHelper.instance().createApi(LiveApi::class.java)
        liveApi.checkAgreement().subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui).subscribe(object : NetObserver<Boolean>(onSuccess = {
                it?.let {
                    // A null body matches neither branch, so nothing opens.
                    if (it) {
                        jumpNativePage(name, bundle)
                    } else {
                        ActivityUtils.startActivity(LiveProtocolActivity::class.java)
                    }
                }
            }) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {

                }
            })
    }
}
