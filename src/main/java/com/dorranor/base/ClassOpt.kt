/*
 * Holds the navigation lookup data in one object: string constants for destinations, direct Class
 * fields for often-opened activities, and classMap, which turns an incoming page key into an
 * activity class. A lookup such as classMap[key] returns null for any key that is absent. Keys are
 * case-sensitive. Several keys share one target: "MainActivity" and "rootView" both open
 * MainActivity, and "HouseVRDetailVC" and "JRWebviewController" both open JRWebViewActivity. The
 * object only supplies values; it starts no activity itself.
 */
package com.dorranor.base

import com.dorranor.MainActivity
import com.dorranor.ui.attention.AttentionActivity
import com.dorranor.ui.home.FindAgentActivity
import com.dorranor.ui.home.LeakDetectionActivity
import com.dorranor.ui.home.QuickQuestionActivity
import com.dorranor.ui.houselist.EstateRankListActivity
import com.dorranor.ui.houselist.HouseListActivity
import com.dorranor.ui.houselist.HouseListNewActivity
import com.dorranor.ui.houselist.HouseRentListActivity
import com.dorranor.ui.houselist.detail.CommentListActivity
import com.dorranor.ui.houselist.detail.CommentReplyActivity
import com.dorranor.ui.houselist.detail.DirectRentDetailActivity
import com.dorranor.ui.houselist.detail.PreOwnedDetailActivity
import com.dorranor.ui.houselist.detail.RentDetailActivity
import com.dorranor.ui.houselist.detail.RequestRentDetailActivity
import com.dorranor.ui.houselist.heartHouse.HeartHouseActivity
import com.dorranor.ui.live.ShowLiveAnchorActivity
import com.dorranor.ui.live.ShowLiveAudienceActivity
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.map.MapHouseActivity
import com.dorranor.ui.mine.CreatorCentralActivity
import com.dorranor.ui.mine.history.BrowseHistoryActivity
import com.dorranor.ui.mine.house.MineHouseActivity
import com.dorranor.ui.mine.setting.AccountSecurityActivity
import com.dorranor.ui.mine.setting.PushMessageSettingActivity
import com.dorranor.ui.mine.setting.SetCenterActivity
import com.dorranor.ui.realtime.RealTimeActivity
import com.dorranor.ui.reqrent.AskRentListActivity
import com.dorranor.ui.user.UserInfoActivity
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.ui.video.VideoListActivity

/**
 * @description  ：所有跳转映射表
 */
object ClassOpt {
    /**
     * Each constant's value is the same text as its name. Of these constants, only MessageSet,
     * FindHouseOnMap, RentHouseDetail and PreOwnedHouseDetail also appear as keys in classMap, so
     * the others cannot be resolved through it.
     */
    const val DeleteAccount = "DeleteAccount"
    const val HousePKInfo = "HousePKInfo"
    const val BookingHome = "BookingHome"
    const val PublicVideo = "PublicVideo"
    /***房源话题**/
    const val TopicPage = "TopicPage"
    /***视频房源搜索**/
    const val VideoSearchList = "VideoSearchList"

    /***视频搜索**/
    const val SearchVideo = "SearchVideo"
    /***根据标记找房**/
    const val FindHouse = "FindHouse"
    /***实时资讯搜索**/
    const val RealTimeSearch = "RealTimeSearch"
    /**实时资讯list**/
    const val RealTimeInfo = "RealTimeInfo"
    /**
     * HouseAround has no classMap entry, so code handling this key must pick its destination some
     * other way.
     */
    const val HouseAround = "HouseAround"
    /**新房二手房排行榜**/
    const val NewHouseRank = "NewHouseRank"
    const val PreOwnedHouseRank = "PreOwnedHouseRank"
    /**
     * Equal to the classMap key that opens MapHouseActivity, the same class held by findHouseMap.
     */
    const val FindHouseOnMap = "FindHouseOnMap"
    const val ResidentialQuartesDetail = "ResidentialQuartesDetail"
    const val BrokerDetail = "BrokerDetail"
    const val MineAuthentication = "MineAuthentication"
    const val PersonalData = "PersonalData"
    const val Certification = "Certification"
    const val About = "About"
    /**设置- 第三方绑定**/
    const val ThirdBind = "ThirdBind"
    const val MyFollowList = "MyFollowList"
    const val MyFansList = "MyFansList"
    const val MessageSet = "MessageSet"
    const val FindTab = "FindTab"
    const val HelpandFeedback = "HelpandFeedback"
    const val Agreement = "Agreement"
    const val Privacy = "Privacy"
    /**
     * NewHouseDetail has no classMap entry, unlike RentHouseDetail and PreOwnedHouseDetail just
     * below.
     */
    const val NewHouseDetail = "NewHouseDetail"
    const val PreOwnedHouseDetail = "PreOwnedHouseDetail"
    const val RentHouseDetail = "RentHouseDetail"
    /**
     * Direct Class fields let callers name a destination without going through classMap.
     * userMainPage is the same class that "PersonalPageVC" maps to.
     */
    val userMainPage = UserInfoActivity::class.java
    val videoListPage = VideoListActivity::class.java

    val videoPlayerPage = VideoPlayerActivity::class.java
    /**
     * Of these three web pages, only jRWebPage is also reachable through classMap.
     */
    val baseWebPage = BaseWebActivity::class.java
    val jRWebPage = JRWebViewActivity::class.java
    val transparentJRWebPage = BaseTransparentJRWebActivity::class.java

    /**
     * AccountSecurityActivity and SetCenterActivity are reachable only through these fields, since
     * neither is a value in classMap.
     */
    val accountSecurity = AccountSecurityActivity::class.java
    val messageSetting = PushMessageSettingActivity::class.java
    val loginPage = LoginActivity::class.java
    val setCenterPage = SetCenterActivity::class.java
    val livingRoom = ShowLiveAudienceActivity::class.java
    /**
     * Each of these four classes is also a classMap value, under "FindAgentController",
     * "FindHouseOnMap", "RentHouseDetail" and "PreOwnedHouseDetail" respectively.
     */
    val findAgentPage = FindAgentActivity::class.java //找经纪人
    val findHouseMap = MapHouseActivity::class.java  //地图找房详情
    val rentDetail = RentDetailActivity::class.java //普通出租房详情
    val preOwnedDetail = PreOwnedDetailActivity::class.java //二手房详情

    /**
     * mapOf gives a read-only map that keeps insertion order. If a key were listed twice, the
     * later pair would win. The value type requires every target to extend BaseActivity, which the
     * compiler checks. A key's text does not predict its target: "VideoListVC" opens
     * VideoPlayerActivity, while "PersonalPageListVC" opens VideoListActivity.
     */
    val classMap: Map<String, Class<out BaseActivity>> = mapOf(
        "HouseListVC" to HouseListActivity::class.java,
        "HouseRentListVC" to HouseRentListActivity::class.java,
        "HouseListNewVC" to HouseListNewActivity::class.java,
        "RealTimeController" to RealTimeActivity::class.java,
        "SignInVC" to LoginActivity::class.java,
        "BrowsingHistoryVC" to BrowseHistoryActivity::class.java,
        "PersonalPageVC" to UserInfoActivity::class.java,
        "HouseVRDetailVC" to JRWebViewActivity::class.java,
        "VideoListVC" to VideoPlayerActivity::class.java,
        "JRWebviewController" to JRWebViewActivity::class.java,
        "PersonalPageListVC" to VideoListActivity::class.java,
        "CreatorCentralVC" to CreatorCentralActivity::class.java,
        "MessageSet" to PushMessageSettingActivity::class.java,
        "MainActivity" to MainActivity::class.java,
        "rootView" to MainActivity::class.java,
        "FindAgentController" to FindAgentActivity::class.java,
        "QuestionnaireController" to QuickQuestionActivity::class.java,
        "CommunityListController" to EstateRankListActivity::class.java,
        "PickRuleListController" to LeakDetectionActivity::class.java,
        "FindHouseOnMap" to MapHouseActivity::class.java,
        "BeckoningSelectViewController" to HeartHouseActivity::class.java,
        "PullLiveViewController" to ShowLiveAudienceActivity::class.java,
        "pushLive" to ShowLiveAnchorActivity::class.java,
        "RentHouseDetail" to RentDetailActivity::class.java,
        "PreOwnedHouseDetail" to PreOwnedDetailActivity::class.java,
        "FollowViewController" to AttentionActivity::class.java,
        "MineHomeViewController" to MineHouseActivity::class.java,
        "DirectRentListVC" to AskRentListActivity::class.java,
        "DirectRentDetailVC" to DirectRentDetailActivity::class.java,
        "DirectRentQZDetailVC" to RequestRentDetailActivity::class.java,
        "DirectRentMessageVC" to CommentListActivity::class.java,
        "DirectRentMessageReplyVC" to CommentReplyActivity::class.java
    )
}
