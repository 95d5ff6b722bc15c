/*
 * Holds the string action keys that identify app-wide events, and helpers that wrap a key in an
 * EventData and post it on the default EventBus. The helpers can add an optional type, index,
 * string or map payload. Subscribers tell events apart by comparing action with these values, so
 * the string value, not the constant name, must match on both sides. Later sections hold keys used
 * with RN and the mini program.
 */
package com.dorranor.base

import com.dorranor.entity.event.EventData
import org.greenrobot.eventbus.EventBus

object ActionKeys {

    /**
     * The value is spelled differently from the name, so senders and receivers must both use this
     * constant instead of retyping the text.
     */
    const val UPDATE_APP = "UNDATEAPP"//APP强制更新
    const val UPDATE_HOUSE_LIST = "UpdateHouseList"//更新小区列表


    /**
     * CLICK_CHANGE_HOME_TAB and DELAYED_CHANGE_HOME_TAB carry different strings. Each is a
     * separate event, even though all three comments describe switching the home tab.
     */
    const val CHANGE_HOME_TAB = "ChangeHomeTab"//切换首页Tab
    const val REFRESH_HOME_RECOMMEND = "RefreshHomeRecommend"//刷新首页房源列表
    const val REFRESH_HOME_RECOMMEND_ON_RESUME = "RefreshHomeRecommendOnResume"//切回首页刷新房源列表
    const val HOME_DOWN_REFRESH = "HomeDownRefresh"//首页下拉刷新
    const val HOME_CHANGE_SLIDE = "HomeChangeSlide"
    const val HEART_HOUSE_ADD_FILTER_SUCCEED = "heartHouseAddFilterSucceed"
    const val LOGIN_OUT = "LoginOut"//退出登录
    const val FIND_HOUSE_CARD_INFO = "FindHouseCardInfo"
    const val FIND_HOUSE_CARD_UPDATE = "findHouseCardUpdate"
    const val NETWORK_CONNECT_STATUS = "networkConnectStatus"
    const val DELAYED_CHANGE_HOME_TAB = "DelayedChangeHomeTab"//切换首页Tab(延时切换)
    const val FOLLOW_LIST_REFRESH = "FollowListRefresh"
    const val USER_INFO_UPDATE = "userInfoUpdate"//用户信息更新
    const val REAL_NAME_CERTIFICATION_UPDATE = "realNameCertificationUpdate"//实名认证更新
    const val LOGIN_IN = "LoginIn"//登录
    const val TO_LOGIN = "toLogin"
    const val IS_SHOW_OPERATION = "IsShowOperation"//操作配置
    const val HOME_INIT_CITY = "HomeInitCity"//切换城市

    const val MINE_HOUSE_ADD_ESTATE = "mineHouseAddEstate"
    const val MINE_HOUSE_DELETE_ESTATE = "mineHouseDeleteEstate"
    const val MINE_HOUSE_UPDATE_ESTATE = "mineHouseUpdateEstate"


    const val COMMENT_LIKE_UPDATE = "CommentLikeUpdate"
    const val COMMENT_ADD_UPDATE = "CommentAddUpdate"
    const val COMMENT_REPLY_ADD = "CommentReplyAdd"
    const val COMMENT_DELETE_UPDATE = "CommentDeleteUpdate"
    const val COMMENT_REPLY_DELETE = "CommentReplyDelete"
    const val COMMENT_UPDATE_LIST = "CommentUpdateList"


    //----------------------------RN 原生通信 -------------------------------------

    const val TOKEN_CHANGE_STATUS = "tokenChangeStatus"//login状态发生变化
    const val RN_SHOW_DELETE_DIALOG = "RnToNativeShowDeleteDialog"//RN 显示删除消息提示框
    const val CREATE_IM_SESSION = "createImSession"//跳转IM,RN不能跳转，所以由原生发起
    const val CHANGE_CITY_INFO = "ChangeCityInfo"//更改城市信息
    const val NATIVE_UPDATE_HOUSE_LIST = "NativeUpdateHouseList"//更改小区列表

    const val CONFIRM_DELETE_MESSAGE = "confirmDeleteMessage"//确认删除RN信息
    const val UPDATE_NEWS_UNREAD_COUNT = "updateUnreadCount"//更新所有未读消息
    const val HOME_MATCH_DIALOG = "HomeMatchDialog"//更换城市是是否显示测评
    const val ADD_HOUSE_HOT_WORD = "addHotWord"//添加热词
    const val UPDATE_VIDEO_RECOMMEND_READ_NUMBER = "UpdateVideoRecommendReadNumber"//阅读数量刷新
    const val INDIVIDUAL_LOCATION = "individualLocation"//单独定位通知
    const val HOME_REFRESH_DATA = "HomeRefreshData"//刷新首页数据
    const val PUSH_TO_BIND_DEVICE = "PushToBindDevice"//当前attachToken绑定
    const val PUSH_TO_UNBIND_DEVICE = "PushToUnBindDevice"//解绑push
    const val UPDATE_REAL_TIME_READ_NUMBER = "UpdateReadNumber"//实时更新阅读数
    const val LOGIN_TO_ATTENTION = "loginToAttention"//登录后默认落在关注页面
    const val REFRESH_MINE = "uniappRefreshMine"//刷新房源-我的
    const val RN_ON_PRESS_IN = "RnOnPressIn"//手指按住RN界面
    const val RN_ON_PRESS_OUT = "RnOnPressOut"//手指离开RN界面

    const val ATTENTION_TO_TAB = "attentionToTab"//定位关注tab
    const val LOGIN_TO_AUTHORIZATION = "loginToAuthorization"//跳转授权页面
    const val UPDATE_COMMUTE_DESTINATION = "updateCommuteDestination"//跳转通知更新
    /**
     * This key uses an "action." prefix, while FIND_HOUSE_CARD_UPDATE and FIND_HOUSE_CARD_INFO do
     * not. All three are distinct keys.
     */
    const val ACTION_ON_FIND_HOUSE_CARD_INFO_UPDATE = "action.FIND_HOUSE_CARD_INFO_UPDATE" //首页卡片数据通知
    const val VIDEO_TO_TAB = "videoToTab"//切换HOME_TAB tab

    const val LOGIN_STATUS_FOR_RN = "appLoginStatusChanged"//登陆状态发生改变

    const val GOT_TO_RN_PAGER = "gotoRNPage"//跳入到RN界面
    const val UPDATE_NEWS_UNREAD_OVER = "updateUnreadOver"//通知未读信息已经全部读完

    const val CLOSE_HOUSE_PAGE = "closeHousePage"
    const val WEB_OPEN_WX_SHARE = "webOpenWXShare"//小程序分享
    const val WEB_CLOSE_PAGE = "webClosePage"//小程序关闭页面
    const val WEB_OPEN_LOGIN_PAGE = "webOpenLoginPage"//小程序打开登录页面
    const val WEB_OPEN_OTHER_PAGE = "webOpenOtherPage"//小程序打开其他页面
    const val WEB_GET_USER_INFO = "webGetUserInfo"//小程序获取用户信息

    const val GET_TOKEN = "getToken"//获取Token
    const val EXTRA_PROPS = "extraProps"//初始化时候传递值

    const val ENTER_BACKGROUND = "enterBackground"//enterBackground

    const val UPDATE_SYSTEM_NEWS_FOR_RN = "updateSystemNews"//更新系统消息到RN

    const val UPDATE_ATTENTION_LIST = "UpdateAttentionList"//更新关注页面

    const val SYNC_STORAGE_FOR_RN = "syncStorage"//通知RN同步数据到Storage


    /**
     * The "eventbus.action." prefix is part of the value that subscribers compare against.
     */
    const val ACTION_ON_PUBLISH_COMPLETE = "eventbus.action.ON_PUBLISH_COMPLETE"    // 视频发布成功，用于刷新列表

    const val ACTION_TOAST_ON_MAIN = "eventbus.action.TOAST_ON_MAIN"               // Toast

    const val CLOSE_UNI_APP = "closeUniMP"//关闭小程序

    const val ACTION_ON_POST_VISIBILITY_CHANGED = "eventbus.action.ON_POST_VISIBILITY_CHANGED"     // 视频列表滚动事件
    const val ACTION_ON_NETWORK_CHANGED = "eventbus.action.ON_NETWORK_CHANGED"                     // 网络状态变化

    const val ACTION_ON_VIDEO_DATA_CHANGED = "eventbus.action.ON_VIDEO_DATA_CHANGED"               // 视频详情数据改变，用于刷新列表

    const val ACTION_ON_VIDEO_DISLIKE_CHECKED = "eventbus.action.ON_VIDEO_DISLIKE_CHECKED"         // 视频不感兴趣审核状态改变

    const val ACTION_ON_FOCUS_STATE_CHANGED = "eventbus.action.ON_FOCUS_STATE_CHANGED"             // 视频列表焦点状态改变

    const val ACTION_ON_VIDEO_AUTOPLAY_CONFIGURE_CHANGE = "eventbus.action.CONFIGURE_VIDEO_AUTO_PLAY" // 视频自动播放功能配置发生改变

    //RN返回App事件
    const val RN_NOTIFICATION_CHANGE_CITY = "RnNotificationChangeCity"//RN切换城市

    const val ACTION_ON_VIDEO_SOUND_STATE_CHANGE = "eventbus.action.VIDEO_SOUND_STATE_CHANGE" // 全局静音按钮动作

    // 草稿修改
    const val ACTION_ON_DRAFT_CHANGED = "eventbus.action.ON_VIDEO_DRAFT_CHANGED"

    const val ACTION_ON_DRAFT_DELETED = "eventbus.action.DELETE_DRAFT"  // 删除草稿视频

    const val ACTION_ON_RENT_POST_DELETE = "eventbus.action.ON_RENT_POST_DELETE"     // 租房视频删除

    //客户端(EventBus)
    const val CLICK_CHANGE_HOME_TAB = "ClickChangeHomeTab"//切换首页Tab
    const val CHANGE_HOME_STYLE = "ChangeHomeStyle"//切换马甲

    //Android事件
    const val AppAction = "android.action.app"
    const val UniAction = "android.action.uni"
    const val CLICK_CHANNEL_OPEN_LIVE = "clickChannelOpenLive"


    @JvmStatic
    fun sendEventData(action:String) {
        // A new EventData is built for every post, so fields this helper does not set keep the
        // defaults EventData gives them.
        val bean = EventData()
        bean.action = action
        EventBus.getDefault().post(bean)
    }

    /**
     * A null type or index is stored as 0, the same as the default, so callers can pass a nullable
     * value straight through.
     */
    fun sendEventTypeData(action:String, type:Int? = 0, index:Int? = 0) {
        val bean = EventData()
        bean.action = action
        bean.type = type?:0
        bean.index = index?:0
        EventBus.getDefault().post(bean)
    }

    /**
     * Builds the same payload as sendEventTypeData with the parameters swapped, so positional
     * calls can lead with index. For example, sendEventIndexData(key, 2) posts index 2 and type 0.
     */
    fun sendEventIndexData(action:String, index:Int? = 0, type:Int? = 0) {
        val bean = EventData()
        bean.action = action
        bean.type = type?:0
        bean.index = index?:0
        EventBus.getDefault().post(bean)

    }

    @JvmStatic
    fun sendEventStrData(action:String, str:String?) {
        val bean = EventData()
        bean.action = action
        // A null string is posted as "", so subscribers reading str never get null from this
        // helper.
        bean.str = str?:""
        EventBus.getDefault().post(bean)
    }

    @JvmStatic
    fun sendEventMapData(action:String, map:Map<String, Any>?) {
        val bean = EventData()
        bean.action = action
        // The map is stored as given, null included, so subscribers must handle a missing payload.
        bean.data = map
        EventBus.getDefault().post(bean)
    }
}
