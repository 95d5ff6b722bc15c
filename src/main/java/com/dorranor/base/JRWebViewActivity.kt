/*
 * Hosts an embedded web page in a JRWebView whose URL is built from the intent extras plus locally
 * stored identifiers, and answers the page's native requests. Page messages arrive as EventBus
 * EventData on the main thread, and webEvent dispatches them to login, share, navigation and
 * user-info handling; user info is returned through JRJsApi.mHandler. Two optional bottom buttons
 * start gated flows: going live runs a chain of server checks (live permission, ban, real-name
 * status, agreement), and publishing video goes through a camera permission check. An active ban
 * shows a blocking dialog with a countdown that mHandler ticks once per second from banSecondTime.
 * The page's file inputs call onShowFileUpload or onOpenFileUpload, which park the WebView
 * callback in a field until a picker result, or a dismiss, answers it with a Uri or with null.
 */
package com.dorranor.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.bridge.webBridge.JRJsApi
import com.dorranor.bridge.webBridge.JRWebView
import com.dorranor.common.PermissionManager
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.dialog.ShareDialog
import com.dorranor.dialog.TelBottomDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.live.BanReasonData
import com.dorranor.entity.live.SignCertVO
import com.dorranor.entity.mine.RealNameVerifiedData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.LiveApi
import com.dorranor.net.api.RealTimeApi
import com.dorranor.net.api.VideoApi
import com.dorranor.ui.live.ShowLiveAnchorActivity
import com.dorranor.ui.live.openLive.LiveProtocolActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.GlideEngine
import com.dorranor.utils.GlobalLayoutUtils
import com.dorranor.utils.ImagePickerUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.ToastUtil
import com.dorranor.widget.BottomDialog
import com.lxj.xpopup.XPopup
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.xiaoshipin.videochoose.TCVideoPickerActivity
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordActivity

import java.io.File
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * 加载内嵌网页的Activity
 * 入参加载网页链接：url 或 URLString (String)
 * 是否显示底部按钮：showBottomButton (Bool)
 * 是否需要右上角分享按钮：hideShare (Bool)
 * */
class JRWebViewActivity : BaseActivity(), JRWebView.OnJRWebViewListener,
    JRWebView.OnWebViewFileUploadListener, View.OnClickListener {
    override fun getContentId(): Int? = R.layout.activity_jrweb_view
    /**
     * Created once and reused in isCustomerIsBan, but rebuilt on every showFileOptionDialog call.
     * onActivityResult dismisses it, which is safe only because requests 101 and 102 are launched
     * from the dialog that showFileOptionDialog has just assigned.
     */
    private lateinit var mBottomDialog: BottomDialog
    /**
     * Set just before the login page is opened. onResume clears it and finishes this screen if the
     * user came back still without a token.
     */
    private var mIsJumpLoginPage = false

    /**
     * True from onPause until the next onResume. While it is set, webEvent drops every action
     * except "LoginIn".
     */
    private var isPause = false //页面是否有暂停
    /**
     * Written from the certification response in checkCustomerCertification. isToRealName and
     * toRealNameTime are set to true and the current epoch millis when the user agrees to go to
     * real-name verification, and isToRealName is reset when the user turns out to be certified.
     */
    private var isCert = false //用户是否认证
    private var isToRealName = false //是否跳转实名
    private var toRealNameTime = 0L
    /**
     * Seconds left until a ban ends, computed from the server endTime minus the current time.
     * countdownTime lowers it by one on every tick.
     */
    private var banSecondTime = 0

    /**
     * Main-thread handler whose message what == 1 is the ban countdown tick. Each tick passes the
     * current banSecondTime to countdownTime, which shows it and decrements it. The next tick is
     * queued 1000 ms later only while the shown value was positive. Example: starting at 2, the
     * ticks show 2 s, then 1 s, and the third tick sees 0, so the dialog is dismissed and no tick
     * follows.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val remaining = banSecondTime
                countdownTime(remaining)
                // Clearing queued ticks before queuing the next one keeps a single tick pending,
                // even if a repeated ban check posted another what == 1 message.
                removeMessages(1)
                if (remaining > 0) {
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }
    /**
     * The ban dialog currently shown, kept so that countdownTime can rewrite its second text line
     * and dismiss it once the time runs out.
     */
    private var centerTipDialog: CenterTipDialog? = null
    /**
     * Created in onCreate. Both the publish-video button and the camera option in isCustomerIsBan
     * request permissions through this instance.
     */
    private var permissionManager: PermissionManager? = null //权限管理


    /**
     * The callback given to PermissionManager opens TCVideoRecordActivity, so every permission
     * request made through permissionManager leads into that recorder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //相机权限初始化
        permissionManager = PermissionManager(this) {
            //跳转录制页面
            startActivity(
                Intent(
                    this,
                    TCVideoRecordActivity::class.java
                )
            )
        }
    }

    /**
     * Stays null unless the extras carry "url" or "URLString". Every use goes through a safe call,
     * so the screen still opens without a page.
     */
    private var mJRWebView: JRWebView? = null
    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)

    /**
     * Registers with EventBus, which onDestroy undoes. It then sets the default title and share
     * icon before reading the extras, so the extras can hide the icon afterwards.
     */
    override fun initView() {
        immersionBar(R.color.white)
        EventBus.getDefault().register(this)

        findViewById<TextView>(R.id.mTextTitle).text =
            getString(R.string.jr_app_name)
        findViewById<ImageView>(R.id.mImageRight).run {
            setImageResource(R.drawable.icon_share)
            visibility = View.VISIBLE
        }

        intent?.run {
            extras?.run {
                // "url" wins and "URLString" is used only when "url" is empty. The guid joins with
                // "?" or "&" depending on whether a query already exists; the values are appended
                // without encoding. Example: "p?x=1" becomes
                // "p?x=1&guid=G&permanentId=P&prevPageUrl=N", while "p" becomes
                // "p?guid=G&permanentId=P&prevPageUrl=N".
                if (containsKey("url") || containsKey("URLString")) { //url初步处理
                    var url = getString("url", "")
                    if (url.isEmpty()) {
                        url = getString("URLString", "")
                    }
                    //从本地获取guid,后台实名认证确认用户需要。浏览文章阅读标识用户需要
                    val guidCode = RNDataStoreUtil.userDefaultGetString("USERUUIDCODE")
                    //permanentId独立于token，根据设备号给后台标记，如果访问公告页面和文章页面，传参绑定关系不中断
                    if (url.contains("?")) {
                        url = "$url&guid=$guidCode"
                    } else {
                        url = "$url?guid=$guidCode"
                    }
                    // prevPageName is read at this moment. A later assignment in onResume does not
                    // change the URL already passed to the web view.
                    url += "&permanentId=${DataStoreUtil.permanentID}&prevPageUrl=${prevPageName}"

                    // The view is added to mLinearGroup first so that it holds layout params from
                    // its parent. The cast and the MATCH_PARENT sizes below depend on those params
                    // existing.
                    mJRWebView = JRWebView(this@JRWebViewActivity).apply {
                        this@JRWebViewActivity.findViewById<LinearLayoutCompat>(R.id.mLinearGroup).addView(this)
                        (layoutParams as LinearLayout.LayoutParams).run {
                            width = LinearLayout.LayoutParams.MATCH_PARENT
                            height = LinearLayout.LayoutParams.MATCH_PARENT
                        }
                        setURLString(url)
                    }
                    // Read only as a String and parsed with toBoolean, so only the text "true" (in
                    // any case) shows the live and publish buttons. A Boolean extra yields null
                    // from getString and leaves them hidden.
                    var showBottomButton = false
                    if (containsKey("showBottomButton")) {
                        getString("showBottomButton")?.let {
                            showBottomButton = it.toBoolean()
                        }
                    }
                    findViewById<LinearLayoutCompat>(R.id.ll_broadcast_live).visibility =
                        if (showBottomButton) View.VISIBLE else View.GONE
                    findViewById<LinearLayoutCompat>(R.id.ll_publish_video).visibility =
                        if (showBottomButton) View.VISIBLE else View.GONE
                }
                // Accepts a Boolean or a String. getBoolean gives false for a String value, which
                // falls through to comparing the String with "true". Example: the String "true"
                // hides the icon, and a Boolean false shows it. Any exception here hides the icon.
                if (containsKey("hideShare")) {
                    try {
                        findViewById<ImageView>(R.id.mImageRight).visibility =
                            if (getBoolean("hideShare")) View.GONE else {
                                val string = getString("hideShare")
                                if (string == "true") View.GONE else View.VISIBLE
                            }
                    } catch (_: Exception) {
                        findViewById<ImageView>(R.id.mImageRight).visibility = View.GONE
                    }
                }

                // The view count is reported once per initView, whether or not a URL was given.
                if (containsKey("articleId")) {
                    val articleId = getString("articleId", "")
                    //访问浏览页面时，统计浏览数量
                    addClickNumAction(articleId)
                }
            }
        }

        GlobalLayoutUtils(this, true)
    }

    /**
     * Fire-and-forget report: the response lambda is empty, so neither the result nor its absence
     * changes the screen.
     */
    private fun addClickNumAction(articleId: String) {
        runRx(
            NetWorkHelper.instance().createApi(RealTimeApi::class.java)
                .addClickNumAction(articleId)
        ) {
        }
    }

    /**
     * Depends on initView having created mJRWebView; otherwise the title and file-upload listeners
     * are never attached.
     */
    override fun initListener() {
        mJRWebView?.setOnJRWebViewListener(this)
        mJRWebView?.setOnWebViewFileUploadListener(this)
        findViewById<ImageView>(R.id.mImageRight).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_broadcast_live).setOnClickListener {
            //开启直播  是否允许开播？  是否封禁？  	是否认证？ 是成年人？
            isLivePermission()
        }
        // Only CAMERA is requested here. On grant, the PermissionManager callback from onCreate
        // opens the recorder.
        findViewById<LinearLayoutCompat>(R.id.ll_publish_video).setOnClickListener {
            //发布视屏
            permissionManager?.checkPermissions(
                arrayOf(
                    Manifest.permission.CAMERA
                )
            )
        }
    }

    /**
     * 主播是否可以开通直播权限
     */
    private fun isLivePermission() {
        // First step of the go-live chain. A true flag moves on to isBan, a false flag shows a
        // notice, and a null response does nothing.
        runRxLoading(
            NetWorkHelper.instance().createApi(LiveApi::class.java)
                .isOpenLivePermission()
        ) {
            it?.run {
                if (it.flag) {
                    isBan()
                } else {
                    showNormal("您当前没有开播权限!")
                }
            }
        }
    }

    /**
     * 判断是否被封禁
     */
    private fun isBan() {
        // When banned with an endTime in the future, this shows the blocking ban dialog and starts
        // the countdown. Without an endTime, the dialog shows the static "距离解封" line and no
        // countdown. When the endTime has already passed, it only shows a retry notice. When not
        // banned, it continues to checkCustomerCertification. Exceptions in this handler are only
        // printed.
        runRxLoading(
            NetWorkHelper.instance().createApi(LiveApi::class.java).isBan()
        )
        { banReasonData: BanReasonData? ->
            try {
                banReasonData?.run {
                    if (this.flag) {
                        //封禁
                        if (!endTime.isNullOrEmpty()) {
                            // Whole seconds to the ban end. Example: an endTime one hour ahead
                            // gives 3,600,000 ms / 1000 = 3600.
                            banSecondTime = ((TimeUtils.string2Millis(
                                banReasonData.endTime
                            ) - TimeUtils.getNowMills()) / 1000).toInt()
                            if (banSecondTime <= 0) {
                                showNormal("请稍后再试!")
                                return@runRxLoading
                            }
                        }
                        // Both button callbacks stop the countdown, and the second also opens
                        // TelBottomDialog with a contact number. The text arguments after the
                        // callbacks are button labels, title, initial second line and colors, in
                        // the order CenterTipDialog takes them.
                        centerTipDialog = CenterTipDialog(this@JRWebViewActivity,
                            "封禁原因：${reason ?: ""}", {
                                mHandler?.removeMessages(1)
                            }, {
                                mHandler?.removeMessages(1)
                                val dialog = TelBottomDialog(this@JRWebViewActivity, "000-0000-0000")
                                XPopup.Builder(this@JRWebViewActivity).asCustom(dialog)
                                    .show()
                            },
                            "申诉", "确认", R.color.color333333, R.color.color1677FF, R.color.color333333, "当前直播封禁状态",
                            "距离解封" + "",
                            R.color.color666666,
                            2
                        )

                        // Back press and outside taps are disabled, so the dialog closes only
                        // through its buttons or through countdownTime.
                        XPopup.Builder(this@JRWebViewActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(centerTipDialog).show()
                        // sendEmptyMessage runs the first tick at once, so the remaining time
                        // replaces the placeholder line immediately.
                        if (!endTime.isNullOrEmpty()) {
                            mHandler?.sendEmptyMessage(1)
                        }
                        return@runRxLoading
                    } else {
                        //判断实名认证
                        checkCustomerCertification()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 验证实名认证
     */
    private fun checkCustomerCertification() {
        // Three outcomes. A certified adult goes on to checkAgreement. An uncertified user is
        // offered real-name verification, built from signCertVO. A certified minor is refused. A
        // null response does nothing.
        runRx(
            NetWorkHelper.instance().createApi(LiveApi::class.java)
                .inquireUserVerified()
        ) {
            it?.run {
                this@JRWebViewActivity.isCert = it.isCert
                if (this.isCert && !this.isMinor) { //已经认证跳转选择直播页面
                    isToRealName = false
                    checkAgreement()
                } else if (!this.isCert) { //弹框
                    XPopup.Builder(this@JRWebViewActivity)
                        .asCustom(CenterTipDialog(
                            this@JRWebViewActivity,
                            "开启直播需要进行实名认证，是否前往认证？",
                            {
                                isToRealName = true
                                toRealNameTime = System.currentTimeMillis()
                                //前往实名认证
                                val signCertVO: SignCertVO = it.signCertVO
                                val certCode: String = signCertVO.certCode ?: ""
                                val name: String = signCertVO.name ?: ""
                                val realNameVerifiedData = RealNameVerifiedData(
                                    signCertVO.type,
                                    signCertVO.url,
                                    certCode,
                                    name
                                )
                                //跳实名页面
                                JumpUtils.jumpToTopicPage(realNameVerifiedData)
                            })
                        )
                        .show()
                } else if (this.isCert && this.isMinor) {
                    isToRealName = false
                    showNormal("本平台根据相关条例未成年人禁止直播！")
                }
            }
        }

    }

    /**
     * Last step of the go-live chain. A true response opens the anchor screen, false opens the
     * live protocol screen, and null does nothing.
     */
    private fun checkAgreement() {
        runRx(
            NetWorkHelper.instance().createApi(LiveApi::class.java).checkAgreement()
        ) {
            it?.run {
                if (it) {
                    ActivityUtils.startActivity(ShowLiveAnchorActivity::class.java)
                } else {
                    ActivityUtils.startActivity(LiveProtocolActivity::class.java)
                }
            }
        }
    }

    /**
     * 上传视屏
     */
    private fun isCustomerIsBan() {
        // Same ban dialog and countdown logic as isBan, applied to the video upload ban. When the
        // user is not banned, it shows a record-or-pick bottom dialog instead of continuing a
        // server chain.
        runRxLoading(NetWorkHelper.instance().createApi(VideoApi::class.java).getCustomerIsBan()) {
            it?.run {
                if (it.flag == true) {
                    if (!it.endTime.isNullOrEmpty()) {
                        banSecondTime = ((TimeUtils.string2Millis(
                            it.endTime
                        ) - TimeUtils.getNowMills()) / 1000).toInt()
                        if (banSecondTime <= 0) {
                            showNormal("请稍后再试!")
                            return@runRxLoading
                        }
                    }

                    centerTipDialog = CenterTipDialog(this@JRWebViewActivity,
                        "封禁原因：${it.reason ?: ""}", {
                            mHandler?.removeMessages(1)
                        }, {
                            mHandler?.removeMessages(1)
                            XPopup.Builder(this@JRWebViewActivity)
                                .asCustom(
                                    TelBottomDialog(
                                        this@JRWebViewActivity,
                                        "000-0000-0000"
                                    )
                                )
                                .show()
                        },
                        "申诉", "确认", R.color.color333333, R.color.color1677FF, R.color.color333333, "当前视频上传权限封禁状态",
                        "距离解封" + "",
                        R.color.color666666,
                        2)

                    XPopup.Builder(this@JRWebViewActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(centerTipDialog).show()
                    if (!it.endTime.isNullOrEmpty()) {
                        mHandler?.sendEmptyMessage(1)
                    }
                } else {
                    //视频录制或者是选择
                    //使用腾讯的库
                    if (!this@JRWebViewActivity::mBottomDialog.isInitialized) {
                        // Built only when no dialog exists yet, then reused on later calls along
                        // with its option listener.
                        mBottomDialog =
                            BottomDialog(
                                this@JRWebViewActivity,
                                R.layout.dialog_edit_video
                            )
                        mBottomDialog.setOptions(arrayOf(
                            resources.getString(R.string.upload_by_camera),
                            resources.getString(R.string.upload_by_gallery))
                        )
                        mBottomDialog.setOnOptionSelectedListener { view: View ->
                            when (view.id) {
                                R.id.tv_cancel -> {
                                    mBottomDialog.dismiss()
                                }
                                R.id.tv_op_1 -> {
                                    // Requests CAMERA and RECORD_AUDIO. On grant, the shared
                                    // PermissionManager callback opens TCVideoRecordActivity.
                                    permissionManager?.checkPermissions(
                                        arrayOf(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.RECORD_AUDIO
                                        )
                                    )

                                    //录制并上传
                                }
                                R.id.tv_op_2 -> {
                                    // "STORAGE" is a PermissionUtils permission group name. On
                                    // grant the video picker opens; on denial an error toast is
                                    // shown.
                                    PermissionUtils.permission(
                                        "STORAGE"
                                    ).callback(object :
                                        PermissionUtils.SimpleCallback {
                                        override fun onGranted() {
                                            //选择并上传
                                            startActivity(
                                                Intent(
                                                    this@JRWebViewActivity,
                                                    TCVideoPickerActivity::class.java
                                                )
                                            )
                                        }

                                        override fun onDenied() {
                                            ToastUtil.showToast(
                                                CombineToast.createToast(
                                                    R.string.tip_read_permission_denied,
                                                    ToastType.ERROR
                                                )
                                            )
                                        }
                                    }).request()
                                }
                            }
                        }
                    }
                    mBottomDialog.show()
                }
            }
        }
    }


    /**
     * Zero or less dismisses the ban dialog and cancels queued ticks. Otherwise it formats the
     * value, dropping leading units only while every larger unit is zero, and then decrements
     * banSecondTime. Example: 90061 shows 1天1时1分1秒, 3600 shows 1时0分0秒, and 59 shows 59秒.
     */
    private fun countdownTime(second: Int) {
        if (second <= 0) {
            centerTipDialog?.dismiss()
            mHandler.removeMessages(1)
            return
        }

        val day = second / (24 * 3600)
        val hours = (second % (24 * 3600)) / 3600
        val minutes = (second % 3600) / 60
        val sec = second % 60
        centerTipDialog?.setContentTwoText(
            "距离解封" +
                    (if (day == 0) "" else "${day}天") + (if (hours == 0 && day == 0) "" else "${hours}时") + (if (day == 0 && hours == 0 && minutes == 0) "" else "${minutes}分") + "${sec}秒"
        )
        banSecondTime--
    }

    /**
     * A null or empty page title keeps the current title.
     */
    override fun onChangeTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.mTextTitle).text = title ?: ""
        }
    }

    /**
     * The share icon hands control to the page by calling its "webviewShare" handler; nothing is
     * shared natively from here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageRight -> {
                //分享
                mJRWebView?.callHandler("webviewShare")
            }
            else -> {}
        }
    }

    /**
     * The previous page name must be read before the shared values are overwritten with this
     * page's name. Otherwise this page would report itself as its own previous page. Without
     * extras, the global previous-page name is used.
     */
    override fun onResume() {
        buriedpointPageName = "JRWebviewController"
        var leavePageEventString: String = MainApplication.buriedpointPrevPageName

        intent?.run {
            extras?.run {
                val fromType = getString("fromType", "")
                if (fromType == "RN") {
                    leavePageEventString = RNDataStoreUtil.userDefaultGetString("LEAVEPAGENAME")
                } else {
                    leavePageEventString = MainApplication.buriedpointPrevPageName
                }
            }
        }
        prevPageName = leavePageEventString

        //离开页面时，记录信息。供下一个页面获取埋点的prevPage使用
        MainApplication.buriedpointPrevPageName = "JRWebviewController"
        // Both the native global and the RN store are updated, so either kind of next page can
        // read "JRWebviewController" as its previous page.
        RNDataStoreUtil.save("LEAVEPAGENAME", "JRWebviewController")

        super.onResume()
        isPause = false
        //从登录授权页面跳转
        if (mIsJumpLoginPage) {
            // The flag is cleared first so that only the first resume after the login jump runs
            // this check.
            mIsJumpLoginPage = false
            if (!DataStoreUtil.hasToken()) {
                //说明没有成功拿到授权登录
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * Web history is walked back first, and the activity finishes only when the web view has
     * nothing to go back to or is absent.
     */
    override fun onBackPressed() {
        if (mJRWebView?.canGoBack() != null && mJRWebView?.canGoBack() == true) {
            mJRWebView?.goBack()
            return
        }
        finish()
    }

    //接受Web传递的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webEvent(eventData: EventData) {
        //页面暂停时只处理登录事件
        if (isPause) {
            // A missing action counts as "", so it is dropped while paused and matches no branch
            // otherwise.
            if ((eventData.action ?: "") != "LoginIn") {
                return
            }
        }
        when ((eventData.action ?: "")) {
            "webOpenLoginPage" -> {
                //打开登录页面
                mIsJumpLoginPage = true
                JumpUtils.jumpToLoginPage()
            }
            "webOpenWXShare" -> {
                // Expects {"data":{"shareKind":[...],"shareData":[...]}}. Casts without checks
                // throw if the shape differs, and each kind value is used as an index into
                // shareData.
                val string = eventData.str
                if (null != string && string.isNotEmpty()) {
                    val jsonObject = JSON.parse(string)

                    //获取分享的内容
                    val dataMap = (jsonObject as Map<String, Any>)["data"] as Map<String, Any>
                    val shareKind = dataMap["shareKind"] as List<Number>
                    val shareData = dataMap["shareData"] as List<Any>
                    var mapData: MutableMap<String, Any>? = null
                    var dataPos = ShareDialog.OPEN_TYPE_ALL
                    var sharePos = ShareDialog.OPEN_TYPE_ALL
                    // The last kind wins for both the data map and the position. Example:
                    // shareKind [0,2] takes shareData[2] and sets dataPos to MINI_CARD, while [1]
                    // takes shareData[1] with COMMUNITY.
                    shareKind.forEach {
                        val itemIndex = it.toInt()
                        mapData = shareData[itemIndex] as MutableMap<String, Any>
                        when (itemIndex) {
                            0 -> {
                                dataPos = ShareDialog.OPEN_TYPE_FRIENDS
                            }
                            1 -> {
                                dataPos = ShareDialog.OPEN_TYPE_COMMUNITY
                            }
                            2 -> {
                                dataPos = ShareDialog.OPEN_TYPE_MINI_CARD
                            }
                        }
                    }
                    //选择了两种分享方式时，位置保持为0
                    if (shareKind.size != 2) {
                        // With one or three kinds, the last kind's position is used. An empty
                        // shareKind leaves mapData null, so the dialog opens without share data.
                        sharePos = dataPos
                    }
                    val shareDialog = ShareDialog()
                    mapData?.let {
                        shareDialog.setShareData(sharePos, it)
                    }
                    shareDialog.showDialog(supportFragmentManager)
                }
            }
            "webClosePage" -> {
                //关闭当前界面
                finish()
            }
            "webOpenOtherPage" -> {
                //ViewName:需要打开的页面名称
                //skipType:打开哪一个界面
                //param:参数
                val stringWithVal = eventData.str
                // Expects {"data":{"ViewName":...,"skipType":...,"param":{...}}}. "param" must be
                // a JSON object, and skipType must read as an integer through toString, so both 3
                // and "3" select case 3.
                if (null != stringWithVal && stringWithVal.isNotEmpty()) {
                    val jsonObject = JSON.parse(stringWithVal)
                    //判断跳向哪个页面
                    val dataMap = (jsonObject as MutableMap<String, Any>)["data"] as MutableMap<String, Any>
                    val viewName = dataMap["ViewName"]?.toString()
                    val skipType = dataMap["skipType"]?.toString()
                    val params = dataMap["param"] as Map<String, Any>
                    when (skipType?.let { Integer.parseInt(it) }) {
                        1 -> {
                            //切换活动为原生页面
                            JumpUtils.dealWithNativeParams(
                                viewName,
                                params,
                                Bundle()
                            )
                        }
                        2 -> {
                            //切换活动为RN页面
                            JumpUtils.dealWithRNParam(viewName ?: "", params)
                        }
                        3 -> {
                            //打开小程序页面
                            if (DataStoreUtil.hasToken()) {
                                // Every param value is converted to a String, with null becoming
                                // "". Example: {"a":1,"b":null} becomes {"a":"1","b":""}.
                                val paramMap = HashMap<String, String>()
                                for (entry in params.entries) {
                                    val value: Any? = entry.value
                                    paramMap[entry.key] = value?.toString() ?: ""
                                }
                                JumpUtils.jumpToAPPUniMini(
                                    this,
                                    viewName ?: "",
                                    paramMap
                                )
                            } else {
                                //打开登录页面
                                mIsJumpLoginPage = true
                                JumpUtils.jumpToLoginPage()
                            }
                        }
                        4 -> {
                            //打开聊天详情页面
                            if (viewName == "ImDetail") {
                                JumpUtils.jumpToIMDetail(this, params)
                            }
                        }
                        5 -> {
                            //切换首页的tab和tab的index
                            if (viewName == "TabBarVC") {
                                // The casts need whole-number tabIndex and pageIndex values, as
                                // the JSON parser gives Integer only for those.
                                ActionKeys.sendEventIndexData(
                                    "ChangeHomeTab",
                                    params["tabIndex"] as Int,
                                    params["pageIndex"] as Int
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            //登录，或已登录时的获取用户信息：即刻应答
            "LoginIn", "webGetUserInfo" -> if (eventData.action == "LoginIn" || DataStoreUtil.hasToken()) {
                // "LoginIn" is always answered, while "webGetUserInfo" gets no reply when there is
                // no token. The reply is {"data":{"Token","avatar","id"}}.
                val data = HashMap<String, Any?>()
                data["Token"] = RNDataStoreUtil.userDefaultGetString("Token")
                // Avatar and Id are stored as JSON strings, so parsing them to String removes the
                // quotes. A null result becomes "".
                data["avatar"] = JSON.parseObject(
                    RNDataStoreUtil.userDefaultGetString("Avatar"),
                    String::class.java
                ) ?: ""
                data["id"] = JSON.parseObject(
                    RNDataStoreUtil.userDefaultGetString("Id"),
                    String::class.java
                )
                    ?: ""
                val jsonObject = JSONObject()
                jsonObject["data"] = data
                val jsonString: String = jsonObject.toJSONString()
                JRJsApi.mHandler.complete(jsonString)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration in initView. JRJsApi.mHandler is then cleared so no later reply
        // is sent to this page's handler.
        EventBus.getDefault().unregister(this)
        JRJsApi.mHandler = null
    }

    /**
     * Callback from onShowFileUpload. Each callback is answered at most once and then nulled, and
     * cancelUploadFile answers any pending one with null. The WebView will not open another file
     * chooser while a callback is left unanswered.
     */
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * Single-Uri callback from onOpenFileUpload, used only when no array callback is pending.
     */
    private var mUploadMsg: ValueCallback<Uri?>? = null

    /**
     * A type of 1 means images, answered through ImagePickerUtils with request codes 101 (camera)
     * and 102 (gallery) that onActivityResult handles. Any other type means video, answered
     * directly in the PictureSelector callbacks. The dialog is rebuilt on every call.
     */
    private fun showFileOptionDialog(type: Int) {
        //拍摄或者从相册选择
        mBottomDialog =
            BottomDialog(
                this@JRWebViewActivity,
                R.layout.dialog_edit_video
            )
        mBottomDialog.setOptions(arrayOf(
            resources.getString(R.string.upload_by_camera),
            resources.getString(R.string.upload_by_gallery))
        )
        mBottomDialog.setOnOptionSelectedListener { view: View ->
            when (view.id) {
                R.id.tv_cancel -> {
                    mBottomDialog.dismiss()
                }
                R.id.tv_op_1 -> { //拍摄
                    if (type == 1) { //拍摄图片
                        ImagePickerUtils.onlyTakePhoto(this, 101, false)
                    } else { //拍摄视频
                        PictureSelector.create(this)
                            .openCamera(SelectMimeType.ofVideo())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                // The callback is nulled before dismiss, so the dismiss listener's
                                // cancelUploadFile finds nothing to cancel and does not overwrite
                                // the delivered Uri.
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    if (result?.isNotEmpty() == true) {
                                        mUploadCallbackAboveL?.let {
                                            it.onReceiveValue(
                                                arrayOf(
                                                    getVideoUri(
                                                        File(
                                                            result[0].realPath
                                                        )
                                                    )
                                                )
                                            )
                                            mUploadCallbackAboveL = null
                                        }
                                        mBottomDialog.dismiss()
                                    }
                                }

                                // Cancelling the picker leaves the dialog open and the callback
                                // pending until the dialog is dismissed.
                                override fun onCancel() {

                                }

                            })
                    }
                }
                R.id.tv_op_2 -> {
                    if (type == 1) { //选择照片
                        ImagePickerUtils.singleChoice(this, 102, false)
                    } else { //选择视频
                        PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofVideo())
                            .setMaxVideoSelectNum(1)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    if (result?.isNotEmpty() == true) {
                                        mUploadCallbackAboveL?.let {
                                            it.onReceiveValue(
                                                arrayOf(
                                                    getVideoUri(
                                                        File(
                                                            result[0].realPath
                                                        )
                                                    )
                                                )
                                            )
                                            mUploadCallbackAboveL = null

                                        }
                                        mBottomDialog.dismiss()
                                    }
                                }

                                override fun onCancel() {

                                }

                            })
                    }
                }
            }
        }

        // Closing the dialog without a delivered result answers any pending callback with null,
        // which lets the page's file input be used again.
        mBottomDialog.setOnDismissListener {
            cancelUploadFile()
        }
        mBottomDialog.show()
    }

    fun getVideoUri(capturedFile: File): Uri {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Uri.fromFile(capturedFile)
        } else FileProvider.getUriForFile(
            this,
            packageName +
                    ".fileprovider", capturedFile
        )
    }

    override fun onShowFileUpload(
        uploadCallbackAboveL: ValueCallback<Array<Uri>>?,
        acceptTypes: Array<String>
    ) {
        // Stored before anything else so that a denial or an unsupported type can still answer it
        // with null.
        mUploadCallbackAboveL = uploadCallbackAboveL
        // The CAMERA group is requested only when the manifest asks for it and it is not yet
        // granted. A denial cancels the upload.
        if (!needsCameraPermission()) {
            showUploadOptions(acceptTypes)
        } else {
            PermissionUtils.permission("CAMERA").callback(object :
                PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    showUploadOptions(acceptTypes)
                }

                override fun onDenied() {
                    cancelUploadFile()
                }
            }).request()
        }
    }

    private fun showUploadOptions(acceptTypes: Array<String>) {
        if (acceptsImages(acceptTypes) == true) {
            showFileOptionDialog(1)
        } else if (acceptsVideo(acceptTypes) == true) {
            showFileOptionDialog(2)
        } else {
            cancelUploadFile()
        }
    }


    /**
     * The single-Uri path always offers images, so video cannot be delivered to mUploadMsg.
     */
    override fun onOpenFileUpload(uploadMsg: ValueCallback<Uri?>?) {
        mUploadMsg = uploadMsg
        showFileOptionDialog(1)
    }

    /**
     * Answers both pending callbacks with null and clears them, so the next file request starts
     * clean.
     */
    private fun cancelUploadFile() {
        mUploadCallbackAboveL?.onReceiveValue(null)
        mUploadCallbackAboveL = null
        mUploadMsg?.onReceiveValue(null)
        mUploadMsg = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result returns early without answering a callback. The callback
        // stays pending until the option dialog is dismissed.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 101) { //拍摄图片
            data?.apply {
                val strings = getStringArrayListExtra("select_result")
                if (!(strings.isNullOrEmpty() || strings[0].isNullOrEmpty())) {
                    val uri = Uri.fromFile(File(strings[0]))

                    mUploadCallbackAboveL?.let {
                        it.onReceiveValue(arrayOf(uri))
                        mUploadCallbackAboveL = null
                    } ?: run {
                        mUploadMsg?.let {
                            it.onReceiveValue(uri)
                            mUploadMsg = null
                        }
                    }
                }
                // Runs only when data is non-null. Because the callback was already nulled, the
                // dismiss does not cancel the result just delivered.
                mBottomDialog.dismiss()
            }

        } else if (requestCode == 102) { //选择照片
            data?.apply {
                val strings = getStringArrayListExtra("select_result")
                if (!(strings.isNullOrEmpty() || strings[0].isNullOrEmpty())) {
                    val uri = Uri.fromFile(File(strings[0]))
                    mUploadCallbackAboveL?.let {
                        it.onReceiveValue(arrayOf(uri))
                        mUploadCallbackAboveL = null

                    } ?: run {
                        mUploadMsg?.let {
                            it.onReceiveValue(uri)
                            mUploadMsg = null
                        }

                    }
                }
                mBottomDialog.dismiss()
            }
        }

    }

    private fun getFileChooserIntent(acceptTypes: Array<out String?>, allowMultiple: Boolean): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = MimeType.DEFAULT.value
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            getAcceptedMimeType(acceptTypes)
        )
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        return intent
    }

    private fun getAcceptedMimeType(
        types: Array<out String?>
    ): Array<String?> {
        if (noAcceptTypesSetPrimitive(types)) {
            return arrayOf(MimeType.DEFAULT.value)
        }
        val list = arrayOfNulls<String>(types.size)
        var n: Int = 0
        while (n < types.size) {
            types[n]?.let { list[n] = it }
            ++n
        }
        return list
    }

    private fun noAcceptTypesSet(types: Array<out String?>): Boolean? {
        return if (types.isEmpty() || types.size == 1 && types[0] != null && types[0]!!.isEmpty()) {
            true
        } else false
    }

    /**
     * True unless the manifest requests CAMERA and it is already granted, or the manifest does not
     * request it at all. If the package lookup fails, the default true is kept.
     */
    fun needsCameraPermission(): Boolean {
        var needsPermission = true
        try {
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            )
            val declaredPermissions = packageInfo.requestedPermissions
            val camPermissionStr = Manifest.permission.CAMERA
            needsPermission = declaredPermissions.toList().contains(camPermissionStr) &&
                    ContextCompat.checkSelfPermission(
                        this,
                        camPermissionStr
                    ) != PackageManager.PERMISSION_GRANTED
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return needsPermission
    }

    /**
     * EXTRA_OUTPUT points the camera at a fresh file. If file creation fails, the output Uri is
     * null. A FileProvider IllegalArgumentException is logged, and null is returned instead of an
     * intent.
     */
    private fun getPhotoIntent(): Intent? {
        var photoIntent: Intent? = null
        try {
            val capturedFile: File? = getCapturedFile(MimeType.IMAGE)
            val capturedFileUri =
                if (capturedFile != null) getOutputUri(capturedFile) else null
            photoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedFileUri)
        } catch (e: IOException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", e)
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", e)
            e.printStackTrace()
        }
        return photoIntent
    }

    /**
     * Same flow as getPhotoIntent, but for video capture with a MOVIES or temp .mp4 file.
     */
    private fun getVideoIntent(): Intent? {
        var videoIntent: Intent? = null
        try {
            val capturedFile: File? = getCapturedFile(MimeType.VIDEO)
            val capturedFileUri =
                if (capturedFile != null) getOutputUri(capturedFile) else null
            videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedFileUri)
        } catch (e: IOException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", e)
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            Log.e("CREATE FILE", "Error occurred while creating the File", e)
            e.printStackTrace()
        }
        return videoIntent
    }

    private fun getOutputUri(capturedFile: File): Uri? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Uri.fromFile(capturedFile)
        } else FileProvider.getUriForFile(
            this@JRWebViewActivity,
            packageName +
                    ".fileprovider", capturedFile
        )
    }

    /**
     * IMAGE gives an "image-" prefix with .jpg and VIDEO gives "video-" with .mp4. Below API 23, a
     * timestamped name is placed in the public directory without creating the file. From API 23
     * on, createTempFile creates the file in the app's external files directory, with random
     * digits between prefix and suffix.
     */
    private fun getCapturedFile(mimeType: MimeType): File? {
        return try {
            var prefix = ""
            var suffix = ""
            var dir = ""
            when (mimeType) {
                MimeType.IMAGE -> {
                    prefix = "image-"
                    suffix = ".jpg"
                    dir = Environment.DIRECTORY_PICTURES
                }
                MimeType.VIDEO -> {
                    prefix = "video-"
                    suffix = ".mp4"
                    dir = Environment.DIRECTORY_MOVIES
                }
                else -> {}
            }
            val filename = prefix + System.currentTimeMillis() + suffix
            var file: File
            file = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val storageDir = Environment.getExternalStoragePublicDirectory(dir)
                File(storageDir, filename)
            } else {
                // For DEFAULT, the empty prefix is shorter than createTempFile allows, so it
                // throws, and the catch below returns null.
                File.createTempFile(prefix, suffix, getExternalFilesDir(null)!!)
            }
            file
        } catch (e: Exception) {
            // Any failure, including a null external files directory, yields null rather than an
            // exception.
            e.printStackTrace()
            null
        }
    }

    private fun acceptsImages(types: Array<out String?>): Boolean? {
        val mimeType = getAcceptedMimeType(types)
        return if (mimeType == null) {
            null
        } else arrayContainsString(
            mimeType,
            MimeType.DEFAULT.value
        ) || arrayContainsString(
            mimeType,
            MimeType.IMAGE.value
        )
    }

    private fun acceptsVideo(types: Array<out String?>): Boolean? {
        // Video is never offered below API 23, so those devices fall back to images or cancel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val mimeType = getAcceptedMimeType(types)
        return if (mimeType == null) {
            null
        } else arrayContainsString(
            mimeType,
            MimeType.DEFAULT.value
        ) || arrayContainsString(
            mimeType,
            MimeType.VIDEO.value
        )
    }

    /**
     * True for an empty array or a single empty string. A single null entry does not count as
     * empty.
     */
    private fun noAcceptTypesSetPrimitive(types: Array<out String?>): Boolean {
        return if (types.isEmpty() || types.size == 1 && types[0] != null && types[0]!!.isEmpty()) {
            true
        } else false
    }

    private fun arrayContainsString(array: Array<out String?>, pattern: String): Boolean {
        for (content in array) {
            if (content!!.contains(pattern)) {
                return true
            }
        }
        return false
    }

    /**
     * DEFAULT is the wildcard used when no types are set. IMAGE and VIDEO serve as substrings for
     * matching accept types and select the file naming in getCapturedFile.
     */
    private enum class MimeType(val value: String) {
        DEFAULT("*/*"), IMAGE("image"), VIDEO("video");
    }
}
