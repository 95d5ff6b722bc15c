/*
 * Hosts the five bottom tabs in one frame and routes the launch extras and EventBus actions that
 * only this screen handles. The first changeTab creates every tab fragment in one transaction;
 * after that, switching tabs only hides and shows them. The companion's position is the shared
 * state that showHomeFloats, changeTabImage and the match-dialog handlers read, so changeTab sets
 * it before calling them. initView shows Home before it routes the extras, and onNewIntent routes
 * any later intent the same way. initData registers a receiver and an app-status listener, which
 * onDestroy removes, and sends four requests whose results feed the pop-ups and the two home
 * floats.
 */
package com.dorranor

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import com.dorranor.base.ClassOpt
import com.dorranor.bridge.rnBridge.EventEmitterUtils
import com.dorranor.broadcast.UniManagerBroadcastReceiver
import com.dorranor.common.LocationManager
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.databinding.ActivityMainBinding
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.dialog.OperationDialog
import com.dorranor.dialog.SplashDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.home.OperationDialogData
import com.dorranor.entity.live.LiveRoomDetailData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.ConfigApi
import com.dorranor.net.api.HomeApi
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.net.api.SplashApi
import com.dorranor.ui.attention.AttentionFragment
import com.dorranor.ui.home.HomeFragment
import com.dorranor.ui.home.QuickQuestionActivity
import com.dorranor.ui.mine.MineFragment
import com.dorranor.ui.video.VideoFragment
import com.dorranor.utils.AdCacheUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.PushUtils
import com.dorranor.utils.Router
import com.dorranor.widgetprovider.AppWidgetUpdateHelper
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.io.File
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页: the five bottom tabs (0 首页, 1 视频, 2 关注, 3 消息 (RN), 4 我的), the extras that SplashActivity forwards,
 * and the EventBus actions that only the tab host handles.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * One slot per tab index, all null until the first changeTab fills all five through createTab;
     * later code casts a slot to its tab type and gets null (so does nothing) before that.
     */
    private val fragments = arrayOfNulls<Fragment>(5)
    /**
     * Lazy because binding is set only in getContentView; the list order must match the tab
     * indexes, since changeTabImage compares each list index with position.
     */
    private val tabImages by lazy {
        listOf<ImageView>(binding.mImageHome, binding.mImageVideoTab, binding.mImageAttention, binding.mImageMessage, binding.mImageMine)
    }
    private val tabTexts by lazy {
        listOf<TextView>(binding.mTextHome, binding.mTextVideo, binding.mTextAttention, binding.mTextMessage, binding.mTextMine)
    }
    /**
     * Bar theme last applied by changeNavBarTheme; changeTabImage reads it to pick the selected
     * text colour.
     */
    private var isDarkFont = true
    /** The floating ball and the top live room's mini window belong to the home page: shown on the Home tab only. */
    private var hasBall = false
    /**
     * Set while the top live room plays and cleared by the window's close button; showHomeFloats
     * also requires position 0 before it shows the window.
     */
    private var hasLiveFloatWindow = false

    companion object {
        /** The bottom tab shown now (JumpUtils: 4 is Mine). */
        var position = 0
        /**
         * The HOME_INIT_CITY location callback writes these and the getters below read them; they
         * stay null and 0.0 until a location arrives.
         */
        private var locationCityName: String? = null
        private var lon = 0.0
        private var lat = 0.0
        fun getLocationCityName(): String? = locationCityName
        fun getLon(): Double = lon
        fun getLat(): Double = lat
        /**
         * Any one of these keys in the extras is taken as a push payload, and dealWithExtras then
         * opens tab 3.
         */
        private val pushKeys = arrayOf("extraMap", "payload", "description", "key_message")
    }

    override fun getContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun registerEventBus() = true

    override fun initView() {
        // Home goes first so that all fragments exist before the extras route; a push extra's
        // changeTab(3) then replaces Home.
        changeTab(0)
        dealWithExtras(intent)
    }

    override fun initListener() {
        // The forEachIndexed index is the tab index, so this list must keep the createTab order.
        listOf(binding.mLinearHome, binding.mLinearVideo, binding.mLinearAttention, binding.mLinearMessage, binding.mLinearMine)
            .forEachIndexed { index, tab -> tab.setOnClickListener { changeTab(index) } }
        // The close button records the day (hideMatchDialog's default today = true) if the dialog
        // was visible.
        binding.mMatchDialog.mImageMatchClose.setOnClickListener { hideMatchDialog() }
        binding.mMatchDialog.mTextToMatch.setOnClickListener {
            hideMatchDialog()
            ActivityUtils.startActivity(QuickQuestionActivity::class.java)
        }
        // The publish button: Mine's upload choice (record or pick a video), after a login.
        binding.flPublish.setOnClickListener {
            // Before any changeTab the as? cast gives null, so a logged-in tap does nothing.
            if (!DataStoreUtil.hasToken()) JumpUtils.jumpToLoginPage() else (fragments[4] as? MineFragment)?.showUploadDialog()
        }
    }

    /**
     * Lazy, so that onDestroy unregisters the same instance that initData registered.
     */
    private val uniReceiver by lazy { UniManagerBroadcastReceiver(this) }
    private val appStatusListener = object : Utils.OnAppStatusChangedListener {
        // Each return to the foreground tries the hot-start ad.
        override fun onForeground(activity: Activity?) = showHotStartAd()
        override fun onBackground(activity: Activity?) {}
    }

    /** uni-app → app broadcasts, the launch-ad cache, the operation pop-up, the hot-start ad. */
    override fun initData() {
        // From Android 13 the flag overload is used; RECEIVER_NOT_EXPORTED stops other apps from
        // sending to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(uniReceiver, IntentFilter(ActionKeys.AppAction), RECEIVER_NOT_EXPORTED)
        else registerReceiver(uniReceiver, IntentFilter(ActionKeys.AppAction))
        AppUtils.registerAppStatusChangedListener(appStatusListener)
        // Each result below is used only when its code is 0; a failure only logs through send.
        send(NetWorkHelper.instance().createApi(SplashApi::class.java).getLaunchAdImage(emptyMap())) {
            if (it.code == 0) AdCacheUtils.preloadAd(this, it.data)
        }
        send(NetWorkHelper.instance().createApi(ConfigApi::class.java).operationDialog()) {
            if (it.code == 0) it.data?.let { data -> showOperationDialog(data) }
        }
        send(NetWorkHelper.instance().createApi(HomeApi::class.java).homeTopLiveRoom()) {
            // This response and the next one are read null-tolerantly (it?.code), so a null body
            // is ignored.
            if (it?.code == 0) it.data?.let { room -> showLiveFloatWindow(room) }
        }
        send(NetWorkHelper.instance().createApi(HomeApi::class.java).homeBallImage(2, "2.6.0")) {
            // A ball with no ordinaryUrl is never shown.
            if (it?.code == 0) it.data?.takeIf { ball -> !ball.ordinaryUrl.isNullOrEmpty() }?.let { ball -> showBall(ball) }
        }
    }

    /** The floating ball shows the pendant's picture; a tap routes like a channel. */
    private fun showBall(ball: ChannelData) {
        // The flag is set before showHomeFloats, so off the Home tab the ball stays GONE until
        // changeTab(0) shows it.
        hasBall = true
        showHomeFloats()
        Glide.with(this).load(ball.ordinaryUrl).into(binding.mImageBall)
        binding.mImageBall.setOnClickListener { JumpUtils.switchChannel(this, ball) }
    }

    /** The top live room of the home page plays muted in the mini window; its close button hides it. */
    private fun showLiveFloatWindow(room: LiveRoomDetailData) {
        // Any roomStates other than 1 leaves the window hidden and hasLiveFloatWindow false.
        if (room.roomStates != 1) return
        hasLiveFloatWindow = true
        showHomeFloats()
        binding.mLiveFloatWindow.setCloseClickListener {
            // Clearing the flag keeps a later changeTab(0) from showing the window again.
            hasLiveFloatWindow = false
            showHomeFloats()
        }
        binding.mLiveFloatWindow.startPlay(room)
    }

    private fun showHomeFloats() {
        // Both floats need their flag and the Home tab; changeTab calls this after it has updated
        // position.
        binding.mConstrainBall.visibility = if (hasBall && position == 0) View.VISIBLE else View.GONE
        binding.mConstrainFloatWindow.visibility = if (hasLiveFloatWindow && position == 0) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // These undo the two registrations in initData; they run before super.onDestroy.
        unregisterReceiver(uniReceiver)
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
        super.onDestroy()
    }

    /** Once a day per city; a tap routes like a channel of the same skip type. */
    private fun showOperationDialog(data: OperationDialogData) {
        // cityCode may be null; it is passed to the check and saved as it is.
        val cityCode = DataStoreUtil.getCityData()?.cityCode
        if (!DataStoreUtil.isOpenOperationDialog(cityCode)) return
        // lateinit lets the click listener refer to the dialog that this same statement builds.
        lateinit var dialog: OperationDialog
        dialog = OperationDialog(this, data, View.OnClickListener {
            dialog.dismiss()
            // The data goes through JSON into a ChannelData, so switchChannel reads whichever
            // fields share their names.
            JumpUtils.switchChannel(this, GsonUtils.fromJson(GsonUtils.toJson(data), ChannelData::class.java))
        })
        dialog.setOnShowOrDismissListener { shown ->
            if (shown) {
                // The day, the city and the data are saved only when the dialog shows, not when it
                // is built or dismissed.
                DataStoreUtil.saveCurrentDay(TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
                DataStoreUtil.saveCityCode(cityCode)
                DataStoreUtil.saveOperationDialogInfo(data)
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    /** The cached launch ad shows again when the app comes back from the background. */
    private fun showHotStartAd() {
        val path = DataStoreUtil.getAny("launch_ad")
        // The pop-up appears only when a cached path exists and its file is still on disk.
        if (!path.isNullOrEmpty() && File(path).exists()) XPopup.Builder(this).asCustom(SplashDialog(this)).show()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see these extras, not the launch ones.
        setIntent(intent)
        dealWithExtras(intent)
    }

    /** The one place that names each tab's fragment. */
    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> VideoFragment()
        2 -> AttentionFragment()
        // The RN tab learns which page to render from the Router.URI argument.
        3 -> RNFragment().apply {
            arguments = Bundle().apply {
                putString(Router.URI, Router.generateRNParamsString(Router.IM_Message_ROUTER_NAME, null))
            }
        }
        else -> MineFragment()
    }

    /**
     * Shows tab index (0..4). The first call creates every tab's fragment, the others hidden, so that each hears the
     * events (LoginIn) from the start. Home tapped again scrolls to the top; Video tapped again reselects its page.
     */
    fun changeTab(index: Int) {
        // An index outside 0..4, for example 7 from an event, is ignored.
        if (index !in 0..4) return
        val old = position
        // True when the target has no laid-out view yet, for example on the first tap of Video; it
        // then skips resumeShortVideo below.
        val created = fragments[index]?.view?.isLaidOut != true
        val transaction = supportFragmentManager.beginTransaction()
        // Only the first call adds fragments, all five in one transaction, tagged tab0 to tab4;
        // later calls add none.
        fragments.forEachIndexed { i, f -> if (f == null) fragments[i] = createTab(i).also { transaction.add(R.id.mFrameLayout, it, "tab$i") } }
        // Every fragment is hidden, then only the chosen one is shown, in the same transaction.
        fragments.forEach { transaction.hide(it!!) }
        val fragment = fragments[index]!!
        // commitNow applies the transaction at once, so the view checks below see the new state;
        // the AllowingStateLoss form also runs after the state is saved, for example from an
        // event.
        transaction.show(fragment).commitNowAllowingStateLoss()
        fragments.forEachIndexed { i, f ->
            when (f) {
                is BaseFragment -> if (i == index) f.select() else f.unselect()
                is RNFragment -> if (i == index) f.select() else f.unselect()
            }
        }
        // Set here, before showHomeFloats and changeNavBarTheme, both of which read position.
        position = index
        // Only a second tap on Home (old 0, new 0) scrolls it to the top.
        if (old == 0 && index == 0) (fragment as? HomeFragment)?.takeIf { it.view != null }?.scrollToTop()
        // Video tapped again reselects its shown page, as its own tab row does (推荐 refreshes)
        if (old == 1 && index == 1) fragment.view?.findViewById<TabLayout>(R.id.tab_layout)?.let { it.getTabAt(it.selectedTabPosition)?.select() }
        // Leaving Video pauses its current short video.
        if (old == 1 && index != 1) (fragments[1] as? VideoFragment)?.takeIf { it.view != null }?.pauseCurrentShortVideo()
        (fragment as? VideoFragment)?.takeIf { it.view != null }?.let {
            // Video is given the previous page name on every switch to it.
            it.updatePrevPageName(MainApplication.buriedpointPrevPageName)
            if (!created) it.resumeShortVideo() // a new tab's pages come with its first layout
        }
        // Leaving Home hides the match dialog without recording the day.
        if (index != 0) hideMatchDialog(false)
        showHomeFloats()
        // True (light bar) for every tab except Video and Attention, which decide for themselves;
        // before their view exists they also get true.
        changeNavBarTheme(
            when (fragment) {
                is VideoFragment -> fragment.view == null || fragment.isInWhiteThemeColorTab()
                is AttentionFragment -> fragment.view == null || fragment.isShouldApplyWhiteTheme()
                else -> true
            }
        )
    }

    /** isDarkFont true: light bar with dark text (every tab but the dark video pages); false: dark bar, light text. */
    fun changeNavBarTheme(isDarkFont: Boolean) {
        this.isDarkFont = isDarkFont
        // Light bar is white with the divider shown; dark bar is black without it.
        binding.mLinearTab.setBackgroundColor(ContextCompat.getColor(this, if (isDarkFont) R.color.white else R.color.black))
        binding.mDivideLine.visibility = if (isDarkFont) View.VISIBLE else View.GONE
        // Re-colours the tab texts with the theme just stored.
        changeTabImage(0)
    }

    /** Marks the current tab's icon and text selected and colours the texts for the bar theme; type 0 is the plain icon set. */
    fun changeTabImage(type: Int) {
        // For example, with position 2 only icon 2 and text 2 are selected.
        tabImages.forEachIndexed { i, image -> image.isSelected = i == position }
        tabTexts.forEachIndexed { i, text ->
            text.isSelected = i == position
            // Unselected texts are always grey; the selected one is black_33 on the light bar and
            // white on the dark one.
            text.setTextColor(ContextCompat.getColor(this, when {
                i != position -> R.color.color666666
                isDarkFont -> R.color.black_33
                else -> R.color.white
            }))
        }
    }

    /**
     * The extras SplashActivity forwards: a deep link's query (schemeData, target), a widget's uni-app path (xcxPath),
     * a share card's page (targetPage), a WeChat launch-app extData (wxTagData: {pageName, param}), a shared video
     * (videoId, with coverUrl for a digital-video task), and a vendor push payload, which opens the message tab.
     */
    private fun dealWithExtras(intent: Intent?) {
        // An intent with no extras does nothing.
        val extras = intent?.extras ?: return
        val params = HashMap<String, Any>()
        extras.getString("schemeData")?.let { query ->
            val uri = Uri.parse("?$query")
            uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it) ?: "" }
        }
        // target and targetPage both get the same params from schemeData, and each name is routed
        // if present.
        route(extras.getString("target"), params)
        route(extras.getString("targetPage"), params)
        extras.getString("xcxPath")?.takeIf { it.isNotEmpty() }?.let { JumpUtils.jumpToMyHouseUniMini(this, it) }
        extras.getString("wxTagData")?.takeIf { it.isNotEmpty() }?.let {
            try {
                // Malformed JSON is caught and logged, and the remaining extras are still handled;
                // param is passed on unconverted.
                val map = GsonUtils.fromJson(it, Map::class.java)
                route(map["pageName"]?.toString(), map["param"])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        extras.getString("videoId")?.takeIf { it.isNotEmpty() }?.let { videoId ->
            val coverUrl = extras.getString("coverUrl")
            // Without a coverUrl the id is a shared video to play; with one, it is a digital-video
            // task id.
            if (coverUrl.isNullOrEmpty()) JumpUtils.jumpToPlayVideoPage(videoId, isFromShare = true)
            else JumpUtils.jumpToPublicVideo(coverURL = coverUrl, taskId = videoId)
        }
        // The push check runs last, so the message tab opens after the other routes have started.
        if (pushKeys.any { extras.containsKey(it) }) changeTab(3)
    }

    /** A ClassOpt name opens its native page, any other name the RN page of that name. */
    private fun route(pageName: String?, param: Any?) {
        if (pageName.isNullOrEmpty()) return
        // A name found in ClassOpt.classMap opens the native page with an empty Bundle; every
        // other name goes to RN.
        if (ClassOpt.classMap.containsKey(pageName)) JumpUtils.dealWithNativeParams(pageName, param, Bundle())
        else JumpUtils.dealWithRNParam(pageName, param)
    }

    private fun hideMatchDialog(today: Boolean = true) {
        // The day is recorded only when today is true and the dialog was actually visible.
        if (today && binding.mMatchDialog.root.visibility == View.VISIBLE) DataStoreUtil.saveMatchCurrentDay()
        binding.mMatchDialog.root.visibility = View.GONE
    }

    /** Sends a request whose answer only onSuccess (if any) reads; failures are logged. */
    private fun <T> send(request: Observable<T>?, onSuccess: (T) -> Unit = {}) {
        // Work runs on RxSchedulers' scheduler and results arrive on the UI scheduler; AutoDispose
        // ends the subscription with the activity's lifecycle, and a null request sends nothing.
        request?.subscribeOn(RxSchedulers.getScheduler())?.observeOn(RxSchedulers.ui)
            ?.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            ?.subscribe({ onSuccess(it) }, { it.printStackTrace() })
    }

    /**
     * Delivered on the main thread, because every branch touches views or fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventData) {
        // One try covers all actions, so an exception in any branch is logged and dropped.
        try {
            when (event.action) {
                ActionKeys.CHANGE_HOME_TAB -> {
                    changeTab(event.index)
                    // type is the attention tab's sub-page; JumpUtils' bottom-tab channels send 10 for none.
                    if (event.index == 2 && event.type >= 0 && event.type != 10) ActionKeys.sendEventTypeData(ActionKeys.ATTENTION_TO_TAB, event.type)
                }
                // Posting runs the tab change after the current main-thread message instead of
                // inside it.
                ActionKeys.DELAYED_CHANGE_HOME_TAB -> binding.root.post { changeTab(event.index) }
                ActionKeys.LOGIN_OUT -> {
                    // The unbind request is created before the local login data is cleared, and
                    // its result is ignored.
                    send(NetWorkHelper.instance().createApi(ConfigApi::class.java).unBindPush())
                    DataStoreUtil.clearLoginStatus()
                    AppWidgetUpdateHelper.updateAppWidget(this, AppWidgetUpdateHelper.STRATEGY_UPDATE_MY_HOUSE, AppWidgetUpdateHelper.ACTION_LOG_OUT)
                    if (event.str == ActionKeys.TO_LOGIN) JumpUtils.jumpToLoginPage()
                }
                // A missing user id registers push with an empty string.
                ActionKeys.LOGIN_IN -> PushUtils.registerPush(this, DataStoreUtil.getUserId() ?: "")
                ActionKeys.PUSH_TO_BIND_DEVICE -> send(NetWorkHelper.instance().createApi(ConfigApi::class.java).bindPush(PushUtils.getPushBindParams(event.str)))
                ActionKeys.HOME_MATCH_DIALOG -> {
                    // Type 1 shows the dialog only on Home and only if getMatchIsShow allows it;
                    // type 0 hides it without recording the day.
                    if (event.type == 1 && position == 0 && DataStoreUtil.getMatchIsShow()) binding.mMatchDialog.root.visibility = View.VISIBLE
                    else if (event.type == 0) hideMatchDialog(false)
                }
                // Location starts only when fine location is available; otherwise nothing happens.
                ActionKeys.HOME_INIT_CITY -> if (LocationManager.checkFineLocationIsAvailable(this)) {
                    LocationManager.startLocation(this) {
                        lon = it.longitude
                        lat = it.latitude
                        locationCityName = it.city
                        (fragments[0] as? HomeFragment)?.takeIf { home -> home.view != null }?.getCityData(it.city)
                    }
                }
                ActionKeys.FIND_HOUSE_CARD_INFO -> send(NetWorkHelper.instance().createApi(HomeApi::class.java).getFindHouseDetail()) {
                    if (it?.code == 0) DataStoreUtil.saveFindHouseCardData(it.data)
                }
                ActionKeys.UPDATE_NEWS_UNREAD_COUNT -> {
                    // For example, "150" shows "99+", while "0" or a non-number counts as 0 and
                    // hides the badge.
                    val count = event.str.toIntOrNull() ?: 0
                    binding.mTextMsgNumber.text = if (count > 99) "99+" else count.toString()
                    binding.mTextMsgNumber.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
                ActionKeys.UPDATE_NEWS_UNREAD_OVER -> binding.mTextMsgNumber.visibility = View.GONE
                "ShowIMError" -> showNormal(event.str)
                // Confirming sends CONFIRM_DELETE_MESSAGE to the RN side with an empty payload.
                ActionKeys.RN_SHOW_DELETE_DIALOG -> XPopup.Builder(this).asCustom(CenterTipDialog(this, "确定删除该消息吗？", {
                    EventEmitterUtils.sendStrEventEmitter(ActionKeys.CONFIRM_DELETE_MESSAGE, "")
                })).show()
                ActionKeys.ADD_HOUSE_HOT_WORD -> if (event.str.isNotEmpty()) {
                    val body = hashMapOf<String?, Any?>("keyWord" to event.str)
                    // A negative type leaves houseType out of the body.
                    if (event.type >= 0) body["houseType"] = event.type
                    send(NetWorkHelper.instance().createApi(HouseSearchApi::class.java).addNewHouseHotWord(body))
                }
                // Autoplay is enabled only on Wi-Fi and only when the user's setting allows it.
                ActionKeys.ACTION_ON_VIDEO_AUTOPLAY_CONFIGURE_CHANGE ->
                    RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY = NetworkUtils.isWifiConnected() && DataStoreUtil.isVideoAutoPlay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
