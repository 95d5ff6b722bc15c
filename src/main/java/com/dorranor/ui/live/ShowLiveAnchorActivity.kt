/*
 * Runs the broadcaster side of a live stream. A preview overlay on the pusher view collects a
 * cover image, title, tag and optional city. openLive then fetches the push URL, IM group,
 * signature and stream name, and the IM login that follows triggers the pusher's start button,
 * which hides the preview and binds the group. While live, tuibarrage MessageEventData posts
 * update counters, queue like animations or end the broadcast, and network changes come back as
 * EventData so a reconnect can re-check the stream. pushUrl, imId, streamName and the other server
 * fields hold defaults until openLive succeeds, so every later call depends on that response.
 */
package com.dorranor.ui.live

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.MainActivity
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.dialog.LiveAnchorSelfCardDialog
import com.dorranor.dialog.LiveAudienceListDialog
import com.dorranor.dialog.LivePeopleListDialog
import com.dorranor.dialog.LiveShareDialog
import com.dorranor.dialog.LiveTipDialog
import com.dorranor.dialog.LiveToolsDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.live.AnchorUserInfo
import com.dorranor.entity.live.AudienceTopData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.ConfigApi
import com.dorranor.net.api.LiveApi
import com.dorranor.ui.live.basic.UserModel
import com.dorranor.ui.live.imLogin.ProfileManager
import com.dorranor.ui.live.view.ShowAnchorFunctionView
import com.dorranor.ui.live.view.ShowAnchorPreviewView
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ImagePickerUtils
import com.dorranor.utils.JRPermissionUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.NumberFormatUtils
import com.dorranor.utils.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuibarrage.model.MessageEventData
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView
import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView
import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener
import java.io.File
import kotlinx.android.synthetic.main.activity_show_live_anchor.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowLiveAnchorActivity : BaseActivity(), NetworkUtils.OnNetworkStatusChangedListener {
    /**
     * Log tag for most messages here; the IM login and location paths log under a separate tag.
     */
    val TAG = "pushLive"
    /**
     * Maps each Manifest permission name to the label that getCameraPermission joins into its
     * denial dialog text.
     */
    private val permissionMap: HashMap<String, String> = hashMapOf(
        Manifest.permission.RECORD_AUDIO to "麦克风权限",
        Manifest.permission.CAMERA to "相机权限"
    )
    /**
     * Set when the user leaves for app settings from the location dialog, so onResume runs the
     * location request again. The grant path and the second-denial path clear it.
     */
    var isCheckLocationPermission = false
    private var mShowAnchorPreviewView: ShowAnchorPreviewView? = null
    /**
     * True from the moment the pusher start button is accepted until a close path stops the
     * pusher. onBackPressed and the reconnect check in eventData both read it.
     */
    private var mIsEnterRoom = false
    /**
     * Holds only the bare scheme until openLive stores the server's push URL. The camera grant can
     * start the preview with this default.
     */
    private var pushUrl = "rtmp://"
    /**
     * SDKAPPID, userSig, liveUserId, imId and streamName keep these defaults until openLive
     * succeeds. IM login, group lookups, moderation, sharing and stream queries all read them
     * afterwards.
     */
    private var SDKAPPID = 0
    private var userSig = "" //推流的签名
    private var liveUserId = "" //主播ID
    private var imId = "" //IM组ID
    private var streamName = "" //流名称
    /**
     * Set only by the IM kicked-offline listener. After the close request returns, closeLive
     * checks it and goes straight to the forced exit dialog.
     */
    private var imOffline = false //是否其他端登录被踢
    /**
     * Set by normalCloseLive and forciblyCloseLive. Once true, neither the close button nor back
     * press opens the end-live confirmation again.
     */
    private var isCurrentQuit = false //是否是当前端点的退出
    /**
     * Returned by setGroupId in initFunctionView and later passed, cast to Dialog, to the pusher
     * in onClickStartPushButton.
     */
    private var sendView: TUIBarrageSendView? = null
    private var locationClient: AMapLocationClient? = null

    /**
     * Both views are read from the pusher 3 s after start is accepted. Until then they are null,
     * so group notices and like animations are skipped.
     */
    var tuiBarrageDisplayView: TUIBarrageDisplayView? = null
    private var giftShowView: TUIGiftPlayView? = null
    /**
     * Last advisory state the server accepted. It seeds LiveToolsDialog, and isOpenAdvisory pushes
     * it back into that dialog.
     */
    private var advisoryShow = true

    private var liveToolsDialog: LiveToolsDialog? = null //工具列表弹窗
    private var livePeopleListDialog: LivePeopleListDialog? = null //人员管理列表弹窗
    private var liveShareDialog: LiveShareDialog? = null //我的分享
    private var liveAudienceListDialog: LiveAudienceListDialog? = null //在线观众列表
    private var liveAnchorCardDialog: LiveAnchorSelfCardDialog? = null
    /**
     * Request code passed to the image picker; onActivityResult only reacts to results carrying
     * this code.
     */
    private val requestCode = 10000

    override fun getContentId(): Int? {
        return R.layout.activity_show_live_anchor
    }

    override fun initView() {
        // Keeps the screen awake for the whole broadcast. The EventBus registration below is
        // undone in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).init()
        // Starts in preview mode; only onClickStartPushButton switches this to true.
        mIsEnterRoom = false
        initAnchorPreviewView()
    }

    override fun initListener() {
        // Of all these callbacks, only onPushStarted and onClickStartPushButton change state;
        // every PK and join-anchor callback just logs.
        mTUIPusherView?.let {
            it.setTUIPusherViewListener(object : TUIPusherViewListener {
                override fun onPushStarted(pushView: TUIPusherView?, url: String?) {
                        Log.d(TAG, "onPushStarted url: $url")
// 显示操作按钮
                    mShowAnchorFunctionView?.visibility = View.VISIBLE
                    // initFunctionView left the function view GONE, so it first appears here. The
                    // server screenshot is requested one second after the push starts.
                    mShowAnchorPreviewView?.postDelayed({ screenShots() }, 1000)
                }

                override fun onPushStoped(pushView: TUIPusherView?, url: String?) {
                    Log.d(TAG, "onPushStoped url: $url")
                }

                override fun onPushEvent(pusherView: TUIPusherView?, event: TUIPusherViewListener.TUIPusherEvent?, message: String?) {
                        Log.d(TAG, "onPushEvent:")
                }

                // Reached when the IM login succeeds and imLogin calls clickStartPush. It
                // therefore runs after openLive has filled imId and initFunctionView has created
                // sendView.
                override fun onClickStartPushButton(pushView: TUIPusherView?, url: String?, callback: TUIPusherViewListener.ResponseCallback?) {
                    Log.d(TAG, "onClickStartPushButton:")
                    try {
                        // Binds the pusher to the IM group and the send view, then hides the
                        // preview overlay and marks the room as entered.
                        mTUIPusherView.setGroupId(imId!!, sendView as Dialog?)
                        mShowAnchorPreviewView?.visibility = View.GONE
                        mIsEnterRoom = true
                        // Answering true lets the pusher go ahead with the push it asked about.
                        callback?.response(true)
                        mTUIPusherView?.let {
                            // Three seconds later, takes the barrage and gift views from the
                            // pusher, then fetches the group info to show its notice.
                            it.postDelayed({
                                tuiBarrageDisplayView = mTUIPusherView.barrageDisplayView as TUIBarrageDisplayView?
                                giftShowView = mTUIPusherView.giftShowView as TUIGiftPlayView?

                                V2TIMManager.getGroupManager().getGroupsInfo(mutableListOf(imId),
                                    object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                                        // Only the first group result is read. A non-empty notice
                                        // is shown as a type 0 barrage with the announcement
                                        // prefix, and only if the display view is present.
                                        override fun onSuccess(info: List<V2TIMGroupInfoResult>?) {
                                            Log.d(TAG, "onSuccess: ${JSON.toJSON(info)}")
                                            info?.let {
                                                if (it.isNotEmpty()) {
                                                    val groupInfo = it[0].groupInfo
                                                    val notification = groupInfo?.notification
                                                    if (!notification.isNullOrEmpty() && tuiBarrageDisplayView != null) {
                                                        val barrageModel = TUIBarrageModel()
                                                        barrageModel.message = "直播公告：$notification"
                                                        barrageModel.type = 0
                                                        tuiBarrageDisplayView?.receiveBarrage(barrageModel)
                                                    }
                                                }
                                            }
                                        }

                                        // A failed group lookup is only logged, so no notice
                                        // appears in that case.
                                        override fun onError(code: Int, desc: String?) {
                                            Log.d(TAG, "onError p0: $code  p1:  $desc")
                                        }
                                    })

                            }, 3000)
                        }

                    } catch (e: Exception) {
                        // Any exception from binding or scheduling is printed and not rethrown;
                        // any step after the throwing one is skipped.
                        e.printStackTrace()
                    }
                }
                override fun onReceivePKRequest(pushView: TUIPusherView?, userId: String?, callback: TUIPusherViewListener.ResponseCallback?) {
                    Log.d(TAG, "onReceivePKRequest:")
                }

                override fun onRejectPKResponse(pusherView: TUIPusherView?, reason: Int) {
                    Log.d(TAG, "onRejectPKResponse:")
                }
                override fun onCancelPKRequest(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onCancelPKRequest:")
                }
                override fun onStartPK(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onStartPK:")
                }
                override fun onStopPK(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onStopPK:")
                }
                override fun onPKTimeout(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onPKTimeout:")
                }
                override fun onReceiveJoinAnchorRequest(pushView: TUIPusherView?, userId: String?, callback: TUIPusherViewListener.ResponseCallback?) {
                    Log.d(TAG, "onReceiveJoinAnchorRequest:")
                }
                override fun onCancelJoinAnchorRequest(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onCancelJoinAnchorRequest:")
                }
                override fun onStartJoinAnchor(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onStartJoinAnchor:")
                }
                override fun onStopJoinAnchor(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onStopJoinAnchor:")
                }
                override fun onJoinAnchorTimeout(pusherView: TUIPusherView?) {
                    Log.d(TAG, "onJoinAnchorTimeout:")
                }
            })
        }
        // Feeds onConnected and onDisconnected below; onDestroy removes this listener.
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * 初始化主播预览界面
     */
    private fun initAnchorPreviewView() {
        // The overlay is built once and added as a child of the pusher view. Its actions route to
        // openLive, finish, the image picker and the location request.
        if (mShowAnchorPreviewView == null) {
            mShowAnchorPreviewView = ShowAnchorPreviewView(this)
            mTUIPusherView?.addView(mShowAnchorPreviewView)
            mShowAnchorPreviewView?.setActionListener(object : ShowAnchorPreviewView.ActionListener {
                override fun startLivePush(liveTitle: String, tag: Int, isOpenLocation: Boolean) {
                    openLive(liveTitle, tag, isOpenLocation)
                }

                override fun onBack() {
                    finish()
                }

                override fun onSelectImage() {
                    ImagePickerUtils.singleChoice(this@ShowLiveAnchorActivity, requestCode)
                }

                override fun onOpenLocation() {
                    // Runs the location request on the UI thread because it may show dialogs.
                    runOnUiThread { getLocationPermission() }
                }
            })
        }
        // 请求开启权限
        getCameraPermission()
    }

    /**
     * 初始化登录信息并登录 IM
     */
    private fun initLogin() {
        // Needs stored login info. Without it nothing happens here, and the push is never started.
        DataStoreUtil.getLoginInfo()?.let { it ->
            ProfileManager.getInstance().initContext(this@ShowLiveAnchorActivity)
            // ProfileManager gets the anchor ID and SDK app ID that openLive returned, plus the
            // stored token.
            ProfileManager.getInstance().setUserId(liveUserId)
            ProfileManager.getInstance().setToken(it.token)
            ProfileManager.getInstance().setSdkAppId(SDKAPPID.toString())

            val userModel = UserModel()
            userModel.userId = liveUserId
            userModel.userName = it.details?.nickname
            userModel.userAvatar = it.details?.avatar
            userModel.userSig = userSig
            // The user model combines server values (ID, signature) with the stored nickname and
            // avatar.
            imLogin(userModel)
        }
    }

    //登录 IM
    private fun imLogin(userModel: UserModel) {
        //打印 tuiLive sdk 的日志
        val sdkConfig = V2TIMSDKConfig()
        sdkConfig.setLogLevel(3)
        ProfileManager.getInstance()
            .loginIMWithoutServer(SDKAPPID, userModel, object : ProfileManager.ActionCallback {
                override fun onSuccess() {
                    Log.d("chh", "imLogin onSuccess ")
                    mTUIPusherView?.clickStartPush()
                    TUILogin.setNickName(userModel.userName)
                    TUILogin.setFaceUrl(userModel.userAvatar)
                    TUILogin.setUserSig(userModel.userSig)
                    TUILogin.setSdkAppId(SDKAPPID)
                    TUILogin.setUserId(userModel.userId)
                }
                override fun onFailed(code: Int, msg: String?) {
                    // On failure the user sees the SDK message and stays on the page.
                    ToastUtil.showToast(msg)
                    Log.d("chh", "login fail code: $code msg:$msg")
                }
            }, object : ProfileManager.IMV2TIMSDKListener {
                // Being kicked only sets the flag; closeLive acts on it later.
                override fun onKickedOffline() {
                    //被踢下线
                    imOffline = true
                }

                override fun onUserSigExpired() {
                }
            })
    }

    /**
     * 上传图片
     * @param path
     */
    private fun updatePicture(path: String) {
        // Uploads the picked image as a multipart form with a "file" part and a "domain" field set
        // to "true".
        val file = File(path)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        //构建body
        val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).
        addFormDataPart("file", file.name, requestFile).addFormDataPart("domain", "true").build()
        val api = NetWorkHelper.instance().createApi(ConfigApi::class.java)
        // On success the returned URL becomes coverImageUrl and is shown on the preview; a null
        // result changes nothing.
        runRx(api.updatePicture(requestBody), {
            // 图片上传成功
            it?.let { url ->
                coverImageUrl = url
                // openLive sends this URL as "cover" whenever it is non-empty.
                mShowAnchorPreviewView?.setCoverImage(coverImageUrl)
            }
        })
    }

    private var coverImageUrl = ""
    private var liveTitle = ""
    private var lbsCode = ""
    /**
     * areaCode and areaName come from getCityCodeByLocation and are sent only when the anchor
     * turns location on.
     */
    private var areaCode = ""
    private var areaName = ""

    /**
     * Optional fields are added only when set. For example, an empty title, tag -1 and location
     * off send just exceedHour 24, isNeedKey true and isShowLocation false.
     */
    private fun openLive(liveTitle: String, tag: Int, isOpenLocation: Boolean) {
        val params = HashMap<String, Any>()
        if (coverImageUrl.isNotEmpty()) params["cover"] = coverImageUrl
        if (liveTitle.isNotEmpty()) params["roomName"] = liveTitle
        if (tag != -1) params["type"] = tag
        params["exceedHour"] = 24
        params["isNeedKey"] = true
        params["isShowLocation"] = isOpenLocation
        if (isOpenLocation) {
            params["cityCode"] = areaCode
            params["cityName"] = areaName
        }
        val api = NetWorkHelper.instance().createApi(LiveApi::class.java)
        // initFunctionView must run before initLogin because the IM success path starts the push,
        // and the start button handler needs sendView and imId.
        runRxLoading(api.openLive(params), { it ->
            it?.let {
                pushUrl = it.pushUrl
                SDKAPPID = it.sdkappID
                liveUserId = it.ownerId //主播ID
                imId = it.roomID //IM组ID
                userSig = it.userSig
                streamName = it.streamName

                // Kept for the share dialog, which takes the title when it is first built.
                this.liveTitle = liveTitle
                initFunctionView() //初始化功能操作界面
                mTUIPusherView?.setPushUrl(pushUrl)
                initLogin()
            }
        })
    }

    /**
     * 关闭直播
     */
    private fun closeLive() {
        val params = hashMapOf<String, Any>()
        // Sends an empty parameter map. The response only fills the summary view; normalCloseLive
        // is what makes that view visible.
        runRxLoading(
            NetWorkHelper.instance().createApi(LiveApi::class.java).closeLive(params),
            {
                it?.let { liveCloseData ->
                    mShowAnchorLiveOverView.setCloseData(liveCloseData)
                    // If another device already took over the IM session, goes straight to the
                    // forced exit dialog after the summary data is set.
                    if (imOffline) forciblyCloseLive("正在退出直播...", "提示")
                }
            })
    }

    /**
     * 初始化操作
     */
    private fun initFunctionView() {
        // Wires the function bar to the pusher and the IM group. It stays hidden until
        // onPushStarted.
        mShowAnchorFunctionView.setTUIPusherView(mTUIPusherView)
        sendView = mShowAnchorFunctionView.setGroupId(imId!!)
        mShowAnchorFunctionView.setNickName(
            DataStoreUtil.getLoginInfo()?.details?.nickname ?: ""
        )
        mShowAnchorFunctionView.setListener(object : ShowAnchorFunctionView.OnFunctionListener {
            override fun onPreviewAnchorInfo() {
                getAnchorInfo()
            }

            override fun onClose() {
                // Ignored once a close path has begun, so the confirmation cannot stack.
                if (!isCurrentQuit) showCloseDialog()
            }

            override fun onTools() {
                showToolsDialog()
            }

            override fun onShare() {
                showShareDialog()
            }

            override fun onAudienceList() {
                showAudienceListDialog()
            }
        })
        mShowAnchorFunctionView.visibility = View.GONE
    }

    /**
     * 主播信息弹窗
     */
    private fun showAnchorInfoDialog(anchorUserInfo: AnchorUserInfo) {
        // Unlike the other dialogs, the anchor card is rebuilt on every query so it shows fresh
        // data.
        liveAnchorCardDialog = LiveAnchorSelfCardDialog(this)
        liveAnchorCardDialog?.setAnchorInfo(anchorUserInfo)
        XPopup.Builder(this).asCustom(liveAnchorCardDialog).show()
    }

    /**
     * 主播关闭直播
     */
    private fun showCloseDialog() {
        // One dialog action calls closeLive and the other does nothing. Tapping outside cannot
        // dismiss the dialog.
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(
                CenterTipDialog(this, "是否要结束本场直播？", {},
                    {
                        closeLive()
                    }, "结束", "取消", R.color.color333333, R.color.color2965AF, R.color.color333333
                )
            ).show()
    }

    /**
     * 展示直播工具列表
     */
    private fun showToolsDialog() {
        // The tools dialog is built once and reused. Its toggle maps on to status 1 and off to
        // status 2 in isOpenAdvisory.
        if (liveToolsDialog == null) {
            liveToolsDialog = LiveToolsDialog(this, advisoryShow, { advisory ->
                if (advisory) {
                    isOpenAdvisory(1, advisory)
                } else {
                    isOpenAdvisory(2, advisory)
                }
            }) {
                // The people entry closes the tools dialog before opening the user management
                // list.
                if (liveToolsDialog != null) liveToolsDialog?.dismiss() //关闭当前的弹窗
                showPeopleListDialog() //显示用户列表弹窗
            }
            XPopup.Builder(this).asCustom(liveToolsDialog).show()
        } else {
            liveToolsDialog?.show()
        }
    }

    /**
     * 展示直播分享列表
     */
    private fun showShareDialog() {
        // The share dialog is built only when user info is stored. The display name falls back to
        // the phone number when nickName is null.
        if (liveShareDialog == null) {
            DataStoreUtil.getUserInfo()?.let {
                liveShareDialog = LiveShareDialog(
                    this,
                    liveTitle,
                    liveUserId,
                    streamName,
                    it.avatar,
                    if (it.nickName != null) it.nickName else it.phone
                )
                XPopup.Builder(this).asCustom(liveShareDialog).show()
            }
        } else {
            liveShareDialog?.show()
        }

        // The share tracking event is recorded on every call, even when no dialog could be built.
        val params = hashMapOf<String, Any>()
        params["pageUrl"] = "PushLivePage"
        params["pageName"] = "PushLivePage"
        params["event"] = "share"
        params["extraInfo"] = JSONObject().apply {
            put("imId", imId)
        }.toJSONString()
        BuriedpointUtils.setPointParams(this@ShowLiveAnchorActivity, params)
    }

    /**
     * 展示用户管理列表
     */
    private fun showPeopleListDialog() {
        if (livePeopleListDialog == null) {
            // The dialog loads pages through getUserList. Its action status 2 mutes the user, and
            // any other status lifts the mute.
            livePeopleListDialog = LivePeopleListDialog(this, { page: Int, size: Int, searchKey: String -> getUserList(page, size, searchKey) }) { status: Int, userId: String ->
                if (status == 2) userToBan(userId) else userToCancelBan(userId)
            }
            XPopup.Builder(this).asCustom(livePeopleListDialog).show()
        } else {
            livePeopleListDialog?.show()
        }
    }

    /**
     * 显示听众列表
     */
    private fun showAudienceListDialog() {
        if (liveAudienceListDialog == null) {
            // Built once for the current IM group and reused on later opens.
            liveAudienceListDialog = LiveAudienceListDialog(this, imId!!, false)
            XPopup.Builder(this).asCustom(liveAudienceListDialog).show()
        } else {
            liveAudienceListDialog?.show()
        }
    }

    /**
     * 强制结束直播
     */
    private fun forciblyCloseLive(
        hintStr: String,
        title: String = "直播提醒",
        contentHintStr: String = ""
    ) {
        // The flag is set first so later close requests are ignored. The tip dialog cannot be
        // dismissed, and its action finishes the activity.
        isCurrentQuit = true
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).
        asCustom(LiveTipDialog(this, hintStr, title, contentHintStr, {
            finish()
        })).show()
        // The logout result is ignored here, and the pusher is stopped right away without waiting
        // for it.
        TUILogin.logout(object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        mTUIPusherView.stop()
        mIsEnterRoom = false
    }

    /**
     * 正常退出
     */
    private fun normalCloseLive() {
        isCurrentQuit = true
        // The summary view is shown at once. Stopping the pusher and wiring the back button happen
        // once logout returns, whether it succeeds or fails.
        mShowAnchorLiveOverView.visibility = View.VISIBLE
        TUILogin.logout(object: V2TIMCallback {
            override fun onSuccess() {
                mShowAnchorLiveOverView.visibility = View.VISIBLE
                mShowAnchorLiveOverView.setBackClickListener { finish() }
                mTUIPusherView.stop()
                mIsEnterRoom = false
            }
            // The error path runs the same teardown as success, so a failed logout still stops the
            // pusher and enables the back button.
            override fun onError(code: Int, desc: String?) = onSuccess()
        })
    }

    /**
     * Delivered on the main thread, so these branches touch views directly. Any exception is
     * printed and the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(msgEventData: MessageEventData) {
        try {
            Log.d(TAG, "eventMessage: ${msgEventData.type}")
            val type = msgEventData.type
            when (type) {
                // 在线人数
                4 -> {
                    // A null count is formatted as "0".
                    mShowAnchorFunctionView?.setHotNumber(NumberFormatUtils.liveNumberFormat(msgEventData.number ?: "0"))
                }
                // Shows a fixed notice suggesting the anchor reopen the room.
                40 -> showNormal("发送异常，建议重新开启直播间")
                // 点赞数
                7 -> mShowAnchorFunctionView?.setLikeNum(NumberFormatUtils.liveNumberFormat(msgEventData.number ?: "0"))
                // A non-empty message is shown, with the reason prefix, in a tip dialog that
                // cannot be dismissed.
                9 -> msgEventData.message?.let {
                    if (it.isNotEmpty()) {
                        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(
                            false
                        ).asCustom(
                            LiveTipDialog(
                                this,
                                "提醒原因：$it"
                            )
                        )
                            .show()
                    }
                }
                // Adds this many queued like animations; an empty number counts as one. For
                // example, "3" queues three, and a non-numeric value throws and is caught below.
                3 -> {
                    totalLikeNum += if (msgEventData.number.isNullOrEmpty()) 1 else msgEventData.number.toInt()
                    // Clearing first means only one animation loop runs, however many like events
                    // arrive.
                    mHandler.removeMessages(1)
                    mHandler.sendEmptyMessage(1)
                }// 点赞
                // 主播观众列表
                15 -> {
                    // This return exits the whole handler, which is harmless because nothing
                    // follows the when.
                    if (msgEventData.message.isNullOrEmpty()) return
                    // The message is normalized by MUtils.parseJsonStr before Gson maps it to
                    // AudienceTopData.
                    val audienceTopData = GsonUtils.fromJson(MUtils.parseJsonStr(msgEventData.message), AudienceTopData::class.java)
                    mShowAnchorFunctionView.updateAudienceListInfo(audienceTopData)
                }
                // Close codes: a null number is ignored, "1" ends normally with the summary, "4"
                // shows the reason sent in the message, and "2", "3" or any other value forces an
                // exit with a fixed notice.
                14 -> when (msgEventData.number) {
                    null -> {
                    }
                    "1" -> {
                        normalCloseLive()
                        return
                    }
                    "2" -> {
                        forciblyCloseLive("您的直播即将被中断")
                        return
                    }
                    "3" -> {
                        forciblyCloseLive("您的直播即将中断")
                        return
                    }
                    "4" -> {
                        forciblyCloseLive(
                            "中断原因：" + (msgEventData.message ?: ""), contentHintStr = "直播即将被中断"
                        )
                        return
                    }
                    else -> forciblyCloseLive("您的直播即将中断")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventData(eventData: EventData) {
        try {
            when {
                // Type 0 means the network dropped, matching what onDisconnected sends; any other
                // type means it came back.
                eventData.action == "networkConnectStatus" -> {
                    if (eventData.type == 0) {
                        ToastUtil.showToast("当前网络未连接，请检查！")
                    } else {
                        // The availability check runs on a new thread. The stream status is
                        // queried back on the UI thread, and only while the room is live.
                        Thread {
                            val netStatus = NetworkUtils.isAvailable()
                            when {
                                !netStatus -> ToastUtil.showToast("当前网络不可用，请检查！")
                                netStatus && mIsEnterRoom -> runOnUiThread { getStreamStatus() }
                            }
                        }.start()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 主持人当前主页信息
     */
    private fun getAnchorInfo() {
        // Fetches the anchor's own profile by liveUserId and shows it in the card dialog; a null
        // result shows nothing.
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).queryAnchorInfo(liveUserId), {
            it?.let { anchorUserInfo ->
                showAnchorInfoDialog(anchorUserInfo)
            }
        })
    }

    /**
     * 查询推流状态
     */
    private fun getStreamStatus() {
        val api = NetWorkHelper.instance().createApi(LiveApi::class.java)
        runRx(api.getStreamStatus(streamName), {
            it?.let {
                // A status type of 2 ends the broadcast through the forced exit dialog.
                if (it.type == 2) forciblyCloseLive("当前直播间状态异常，即将结束本场直播！")
            }
        })
    }

    /**
     * 获取用户列表
     * @param page
     * @param size
     */
    private fun getUserList(page: Int, size: Int, searchKey: String) {
        // Searches members of this room's IM group by user name, one page at a time.
        val params = hashMapOf<String, Any>()
        params["page"] = page
        params["size"] = size
        params["imId"] = imId
        params["userName"] = searchKey

        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).userList(params), {
            if (livePeopleListDialog != null) livePeopleListDialog?.let { dialog ->
                it?.let {
                    // The list is marked finished once page reaches totalPages. For example, page
                    // 3 of 3 passes true, and page 2 of 3 passes false.
                    dialog.setDataList(it.data, page >= it.totalPages)
                }
            }
        })
    }

    /**
     * 用户禁言
     * @param userId
     */
    private fun userToBan(userId: String) {
        val params = hashMapOf<String, String>()
        params["imId"] = imId
        params["userId"] = userId
        // The response is ignored; only the loading indicator shows progress.
        runRxLoading(NetWorkHelper.instance().createApi(LiveApi::class.java).userMute(params), {})
    }

    /**
     * 取消禁言
     * @param userId
     */
    private fun userToCancelBan(userId: String) {
        val params = hashMapOf<String, String>()
        params["imId"] = imId
        params["userId"] = userId
        runRxLoading(
            NetWorkHelper.instance().createApi(LiveApi::class.java).userCancelMute(params),
            {})
    }

    /**
     * 是否开启咨询
     */
    private fun isOpenAdvisory(status: Int, isShow: Boolean) {
        // Status 1 turns advisory on and 2 turns it off.
        val params = hashMapOf<String, Any>()
        params["imId"] = imId
        params["status"] = status
        runRxLoading(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .liveRoomOpenAdvisory(params), {
            // advisoryShow changes only in this first callback. The second callback puts that last
            // accepted value back into the tools dialog toggle.
            advisoryShow = isShow
            mShowAnchorFunctionView?.setConsultVisible(advisoryShow)
        }, { _, _ ->
            liveToolsDialog?.changeShowAdvisory(advisoryShow)
        })
    }

    /**
     * 根据经纬度取城市信息
     */
    fun getCityCodeByLocation(longitude: Double, latitude: Double) {
        val api = NetWorkHelper.instance().createApi(LiveApi::class.java)
        // Resolves coordinates to the city code and name that openLive later sends.
        runRx(api.getCityCode(longitude, latitude), {
            it?.let { data ->
                areaCode = data.areaCode ?: ""
                areaName = data.areaName ?: ""
                // The preview shows the response's cityName, while areaCode and areaName are what
                // openLive sends.
                mShowAnchorPreviewView?.setLocation(true, it.cityName ?: "")
            }
        })
    }

    /**
     * 请求直播截图
     */
    private fun screenShots() {
        val api = NetWorkHelper.instance().createApi(LiveApi::class.java)
        // Asks the server to capture the stream; the response is ignored.
        runRx(api.screenShots(streamName), {})
    }

    /**
     * Set when the user is sent to settings for camera or microphone, so onResume can check the
     * result.
     */
    var isCheckOpenLivePermission = false
    fun getCameraPermission() {
        // Requests the camera and microphone groups together. The preview starts only when both
        // permissions are in the granted list.
        PermissionUtils.permission("CAMERA", "MICROPHONE").callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    Log.d(TAG, "permissionsGranted: ${permissionsGranted.size}")
                    if (permissionsGranted.size == 2) {
                        mShowAnchorPreviewView?.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
                        // Before openLive this starts the pusher with the default bare scheme as
                        // its URL.
                        mTUIPusherView?.start(pushUrl!!)
                    }
                }
                override fun onDenied(permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>) {
                    // Builds one label from forever-denied entries first, then adds plain denials
                    // not already included, joined with the separator. For example, camera forever
                    // denied and microphone denied gives the camera label, the separator, then the
                    // microphone label.
                    var permission含有 = ""
                    for (s in permissionsDeniedForever) {
                        if (permission含有.isEmpty()) permission含有 = permissionMap[s].toString()
                        else permission含有 += "和" + permissionMap[s]
                    }
                    for (s in permissionsDenied) {
                        Log.d(TAG, "permissionsDenied: $s")
                        if (!permission含有.contains(permissionMap[s].toString())) {
                            if (permission含有.isEmpty()) permission含有 = permissionMap[s].toString()
                            else permission含有 += "和" + permissionMap[s]
                        }
                    }
                    Log.d(TAG, "permissionsDeniedForever: ${permissionsDeniedForever.size}    permissionsDenied:${permissionsDenied.size}")
                    XPopup.Builder(this@ShowLiveAnchorActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                            CenterTipDialog(this@ShowLiveAnchorActivity,
                                "您尚未打开${permission含有}，是否去打开？",
                                {
                                // 点击确认
                                if (permissionsDeniedForever.isEmpty()) {
                                    // If nothing is denied forever, confirming simply asks again.
                                    getCameraPermission()
                                } else {
                                    // Forever-denied permissions can only be granted in app
                                    // settings; onResume checks them when the user returns. The
                                    // other action finishes the activity.
                                    isCheckOpenLivePermission = true
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }, { finish() })
                        ).show()
                }
            }).request()
    }

    private fun getLocationPermission() {
        // On grant, clears the settings flag and requests one location fix.
        JRPermissionUtils.requestLocationPermission(this@ShowLiveAnchorActivity, {
            isCheckLocationPermission = false
            JRPermissionUtils.getLocationInfo(this@ShowLiveAnchorActivity, { loc: AMapLocation ->
                if (loc.errorCode == 0) {
                    var locationName = MUtils.NoEmptyString(loc.city)
                    Log.d("chh", "locationName:${loc.city} locationCode:${loc.cityCode} adCode:${loc.adCode} aoiName:${loc.aoiName}")
                    // With no city in the fix, falls back to the coordinates MainActivity holds,
                    // but only if MainActivity also has a city name. Otherwise nothing is looked
                    // up.
                    if (locationName.isNullOrEmpty()) {
                        if (!MainActivity.getLocationCityName().isNullOrEmpty()) {
                            getCityCodeByLocation(MainActivity.getLon(), MainActivity.getLat())
                        }
                    } else {
                        getCityCodeByLocation(loc.longitude, loc.latitude)
                    }
                } else ToastUtil.showToast(CombineToast.createToast(R.string.statement_location_failure, ToastType.ERROR))
            })
        }, {
            // A denial right after returning from settings only shows a notice, so the settings
            // prompt does not loop.
            if (isCheckLocationPermission) {
                isCheckLocationPermission = false
                showNormal("定位未开启，无法为您提供定位服务！")
            } else {
                XPopup.Builder(this@ShowLiveAnchorActivity).dismissOnTouchOutside(false).dismissOnBackPressed(
                    false
                ).asCustom(
                    CenterTipDialog(this@ShowLiveAnchorActivity, "开启位置失败，您尚未打开定位权限，是否前往开启？", {
                        // Marks the trip to settings so onResume requests the location again.
                        isCheckLocationPermission = true
                        PermissionUtils.launchAppDetailsSettings()
                    }, { })
                ).show()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // After returning from settings, the preview starts only if both permissions are now
        // granted; otherwise the activity finishes.
        if (isCheckOpenLivePermission) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA) &&
                PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                isCheckOpenLivePermission = false
                mShowAnchorPreviewView?.setBackgroundResource(ColorUtils.getColor(R.color.transparent))
                mTUIPusherView?.start(pushUrl)
            } else {
                finish()
            }
        }
        // Runs the location request again after the user returns from settings.
        if (isCheckLocationPermission) {
            getLocationPermission()
        }
    }

    override fun onBackPressed() {
        // While live, back press asks for confirmation unless a close has already begun. Before
        // going live it simply leaves.
        if (mIsEnterRoom) {
            if (!isCurrentQuit) showCloseDialog()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the picker's "select_result" list and uploads only its first non-empty path.
        if (requestCode == this.requestCode && data != null) {
            val paths = data.getStringArrayListExtra("select_result")
            Log.d(TAG, "onActivityResult: ${paths?.size}")
            if (!paths.isNullOrEmpty()) {
                val path = paths[0]
                if (!path.isNullOrEmpty()) {
                    updatePicture(path)
                }
            }
        }
    }

    override fun onDestroy() {
        // Undoes the EventBus, like-handler and network registrations made in initView and
        // initListener.
        EventBus.getDefault().unregister(this)
        mHandler.removeCallbacksAndMessages(null)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        super.onDestroy()
    }

    // 逐个播放累计的点赞动画
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Plays one queued like every 500 ms until totalLikeNum reaches zero. For example, three
        // queued likes play at 0, 500 and 1000 ms, and the fourth message stops the loop.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    if (totalLikeNum > 0) {
                        totalLikeNum--
                        giftShowView?.receiveLike()
                        // Each play schedules the next one; eventMessage clears pending messages
                        // before restarting the loop.
                        sendEmptyMessageDelayed(1, 500)
                    } else {
                        removeMessages(1)
                    }
                }
            }
        }
    }
    /**
     * Number of like animations still waiting to play. Only the like branch of eventMessage and
     * the handler change it, both on the main thread.
     */
    private var totalLikeNum = 0

    /**
     * Forwards the drop as action "networkConnectStatus" with type 0, which eventData handles.
     */
    override fun onDisconnected() {
        Log.d(TAG, "Network onDisconnected")
        ActionKeys.sendEventTypeData("networkConnectStatus", 0)
    }

    /**
     * Forwards the reconnect as type 1. The eventData handler then checks availability and, while
     * live, the stream status.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        Log.d(TAG, "Network onConnected")
        ActionKeys.sendEventTypeData("networkConnectStatus", 1)
    }
}
