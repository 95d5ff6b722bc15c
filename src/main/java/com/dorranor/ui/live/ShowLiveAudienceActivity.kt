/*
 * Runs the audience side of a live room. From the anchor id in the launching intent it loads the
 * room detail; when the room is live it fills the function overlay, starts the pull stream, logs
 * into IM and loads account and audience data, and otherwise it shows the live-over view. Room
 * events arrive through EventBus as MessageEventData and drive heat, mute, like counts, gift
 * results, bans, the audience ranking and stream URL changes. A main-looper Handler animates
 * received likes, counts down the free gift and checks that the stream started. finish() stops
 * playback, leaves the IM room, logs out and reports an unfollow to the caller.
 */
package com.dorranor.ui.live

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.dialog.CommonMoreDialog
import com.dorranor.dialog.ConsultGuidDialog
import com.dorranor.dialog.LiveAnchorCardDialog
import com.dorranor.dialog.LiveAudienceListDialog
import com.dorranor.dialog.LiveGiftBarDialog
import com.dorranor.dialog.LiveReportDialog
import com.dorranor.dialog.LiveShareDialog
import com.dorranor.dialog.LiveSuperTubeDialog
import com.dorranor.dialog.LiveWarningDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.live.AnchorUserInfo
import com.dorranor.entity.live.AudienceTopData
import com.dorranor.entity.live.LiveGiftData
import com.dorranor.entity.live.LiveRemindData
import com.dorranor.entity.live.LiveRoomDetailData
import com.dorranor.entity.live.ReportCause
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.ConfigApi
import com.dorranor.net.api.LiveApi
import com.dorranor.ui.live.basic.UserModel
import com.dorranor.ui.live.basic.UserModelManager
import com.dorranor.ui.live.imLogin.ProfileManager
import com.dorranor.ui.live.services.RoomService
import com.dorranor.ui.live.services.room.http.impl.HttpRoomManager
import com.dorranor.ui.live.view.ShowAudienceFunctionView
import com.dorranor.ui.live.view.ShowAudienceLiveOverView
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MUtils
import com.dorranor.utils.NumberFormatUtils
import com.dorranor.utils.RNDataStoreUtil
import com.google.gson.internal.LinkedTreeMap
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuibarrage.model.MessageEventData
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowLiveAudienceActivity : BaseActivity(), NetworkUtils.OnNetworkStatusChangedListener {
    private val TAG = "pullLive"

    private var mRoomName = ""
    private var mStreamName = ""
    /**
     * IM id of the room, taken from the room detail; it doubles as the group id for barrage,
     * audience list, follow and report requests, so those requests omit "imId" until the detail
     * has loaded.
     */
    var mRoomId: String? = null
    /**
     * Anchor id from the "pusher_id" extra; it stays empty when the extra is missing, and then
     * onResume skips the anchor info fetch.
     */
    var mAnchorId: String = ""
    private var mCurrentRoomId: String = ""
    private var mRoomCoverUrl: String? = null
    private var isJumpToConsult = false
    var mAnchorUserInfo: AnchorUserInfo? = null
    /**
     * Filled only for super tube accounts by getLiveReminder; the warning dialog receives whatever
     * list this field holds when the dialog is first created.
     */
    private var remindDataArray = arrayListOf<LiveRemindData>()
    private val reportCauseDataArray = arrayListOf<ReportCause>()
    var tuiBarrageDisplayView: TUIBarrageDisplayView? = null
    private var tuiBarrageSendView: TUIBarrageSendView? = null
    /**
     * Set only when a live room starts playing; restartPlay uses it as the sign that there is a
     * stream to resume.
     */
    private var mPullUrl: String? = null
    private var mSDKAppID = 0 // 由房间详情返回的 sdkappid 覆盖
    /**
     * Set true by onPlayStarted and false by onPlayStoped; message 3 reads it three seconds after
     * a success event to decide whether to warn.
     */
    private var mIsPullStream = false
    private var liveGiftBarDialog: LiveGiftBarDialog? = null
    private var liveShareDialog: LiveShareDialog? = null
    private var liveWarningDialog: LiveWarningDialog? = null
    private var liveMoreDialog: CommonMoreDialog? = null
    var liveAnchorCardDialog: LiveAnchorCardDialog? = null
    private var liveSuperTubeDialog: LiveSuperTubeDialog? = null
    private var liveReportDialog: LiveReportDialog? = null
    private var liveAudienceListDialog: LiveAudienceListDialog? = null
    /**
     * Set only after enterRoom gets code 0; exitRoom skips the exit request while it is false.
     */
    private var mIsInIMGroup: Boolean = false//是否在群中
    private var mGroupListener: V2TIMGroupListener? = null
    /**
     * Number of like animations still to play; message 1 consumes one every 500 ms, and event 7
     * caps it at 5.
     */
    private var mPlayerLikeCount = 0
    /**
     * The user's own like balance, seeded from the room detail and replaced by events 6 and 11;
     * presenterGift checks it for gifts paid with likes.
     */
    private var mLikeCount = 0
    /**
     * Last room-wide like total from event 7; zero means no total has been seen yet.
     */
    private var mReceiveLikeCount = 0
    /**
     * Seconds left until the next free gift round; -1 until getFreeGift or receiveFreeGift
     * supplies a value.
     */
    private var mGiftRoundTime = -1
    /**
     * Time in milliseconds of the last receive attempt, used to drop repeated taps within one
     * second.
     */
    private var mCurrentReceiveTime: Long = 0
    private val REASON_NORMAL = 1 //一般故障
    private val REASON_BUSY = 2 //主播忙
    /**
     * All three messages run on the main looper. Message 1 plays one received-like animation and
     * reposts itself every 500 ms until mPlayerLikeCount reaches zero. Message 2 shows the current
     * free gift countdown and reposts every second while it is positive. Message 3 is a one-shot
     * check for a stream that never started.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Example: with mPlayerLikeCount 3 the animation plays at 0, 500 and 1000 ms, and
                // at 1500 ms the count is zero, so the chain ends.
                1 -> if (mPlayerLikeCount > 0) {
                    --mPlayerLikeCount
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).showReceiveLike()
                    sendEmptyMessageDelayed(1, 500)
                } else {
                    removeMessages(1)
                }
                2 -> {
                    // The value is shown before it is decremented, so a start of 3 displays 3, 2,
                    // 1 and 0 over three seconds and then stops; a start of 0 displays 0 once
                    // without reposting.
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setFreeGift(mGiftRoundTime)
                    if (mGiftRoundTime > 0) {
                        sendEmptyMessageDelayed(2, 1000)
                        mGiftRoundTime--
                    }
                }
                3 -> if (!mIsPullStream) {
                    com.dorranor.utils.ToastUtil.showToast("直播数据异常")
                }
                else -> {}
            }
        }
    }
    /**
     * Set from isSuperTubeAccount; onMore uses it to choose the super tube dialog over the common
     * more dialog.
     */
    private var mIsSuperTube = false
    private var mIsLinkMic = false

    companion object {
        /**
         * Result code set in finish() when the anchor was followed on the first fetch and is no
         * longer followed on exit.
         */
        const val RESULT_CODE_CANCEL_ATTENTION = 4 //房间关注态改变
    }

    override fun getContentId(): Int? {
        return R.layout.activity_show_live_audience
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //常亮问题
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        UserModelManager.getInstance().setUsageModel(false)
        // Registration for eventMessage and eventData; it is undone in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        initBundleData()
    }

    private fun initBundleData() {
        intent?.let {
            it.extras?.let {
                mAnchorId = it.getString("pusher_id", "")
            }
        }
    }

    override fun initData() {
        super.initData()

        // The three requests run independently; only the room detail request goes on to start
        // playback and IM login.
        getLiveRoomDetail()

        getFreeGift()

        getReportCauseList()
    }

    private fun initFunctionView(roomData: LiveRoomDetailData) {
        findViewById<ShowAudienceLiveOverView>(R.id.mShowAudienceLiveOverView).visibility = View.GONE
        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).visibility = View.VISIBLE
        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setTUIPlayerView(findViewById(R.id.mTUIPlayerView))
        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setHeatValue(NumberFormatUtils.liveNumberFormat(roomData.heatValue.toString()))
        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setIsMute(roomData.isMute)
        // Only the value 1 shows the consult entry; any other value hides it.
        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).showConsultNow(roomData.consultNow == 1)//是否在线咨询
        // The send view returned here is the one later passed to the player in startPlay and used
        // by presenterGift and sendLike, so it stays null until a live room detail has loaded.
        tuiBarrageSendView = findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setGroupId(roomData.imId)
    }

    /**
     * Creates the dialog on first use and reuses it afterwards, so the reminder list is read only
     * when the dialog is first created. A chosen reminder is sent to the room through
     * superWarning.
     */
    fun showWarningDialog() {
        if (liveWarningDialog == null) {
            liveWarningDialog = LiveWarningDialog(this) {
                superWarning(it)
            }
            liveWarningDialog?.let {
                it.setWarningList(remindDataArray)
                XPopup.Builder(this).asCustom(it).show()
            }
        } else {
            liveWarningDialog?.show()
        }
    }

    /**
     * Sends a gift as a barrage model. Type 10 is paid with likes: with mLikeCount 5 and
     * goodsConsume 8 the gift is refused, and with zero likes even a zero-cost gift is refused.
     * Other types skip the check and go straight to the barrage.
     */
    fun presenterGift(sendType:Int, giftData: LiveGiftData) {
        if (sendType == 10 ) {
            if (mLikeCount == 0 || mLikeCount < giftData.goodsConsume) {
                com.dorranor.utils.ToastUtil.showToast("赞数不足")
                return
            }
        }
        // The gift bar closes before sending, whether the barrage later succeeds or not; the
        // result arrives later as event 50.
        liveGiftBarDialog?.dismiss()

        // The sender's id, name and avatar travel in extInfo along with the gift id.
        TUIBarrageModel().let {
            it.type = sendType
            it.message = com.dorranor.utils.MUtils.times()
            it.goodsId = giftData.goodsId

            it.nickName = TUILogin.getNickName()
            it.extInfo["userId"] = TUILogin.getUserId()
            it.extInfo["userName"] = TUILogin.getNickName()
            it.extInfo["userAvatar"] = TUILogin.getFaceUrl()
            tuiBarrageSendView?.sendBarrage(it)
        }
    }

    /**
     * Sends the tapped like count as a type 3 barrage; the new balance comes back as event 6.
     */
    private fun sendLike(likeCount:Int) {
        TUIBarrageModel().let {
            it.type = 3
            it.message = com.dorranor.utils.MUtils.times()

            it.count = likeCount
            it.userId = TUILogin.getUserId()

            it.extInfo["userId"] = TUILogin.getUserId()
            it.extInfo["userName"] = TUILogin.getNickName()
            it.extInfo["userAvatar"] = TUILogin.getFaceUrl()
            tuiBarrageSendView?.sendBarrage(it)
        }
    }

    override fun initListener() {
        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setListener(object :ShowAudienceFunctionView.OnFunctionListener{
            override fun onPreviewAnchorInfo() {
                // The anchor card is built once with its follow, unfollow and report actions. It
                // gets the anchor info only if that has already loaded; getAnchorInfo later pushes
                // fresh info into an existing card.
                if (liveAnchorCardDialog == null) {
                    liveAnchorCardDialog = LiveAnchorCardDialog(this@ShowLiveAudienceActivity, FocusAnchorAction(this@ShowLiveAudienceActivity),
                        CancelFocusDialogAction(this@ShowLiveAudienceActivity), ReportDialogFromPreviewAction(this@ShowLiveAudienceActivity))
                    liveAnchorCardDialog?.let {
                        if (mAnchorUserInfo != null) {
                            it.setAnchorInfo(mAnchorUserInfo!!)
                        }
                        XPopup.Builder(this@ShowLiveAudienceActivity).asCustom(it).show()
                    }
                } else {
                    liveAnchorCardDialog?.show()
                }
            }

            override fun onFocus() {
                setFocusAnchor(true, true)
            }

            override fun onClose() {
                finish()
            }

            override fun onAudienceList() {
                if (liveAudienceListDialog == null) {
                    liveAudienceListDialog = LiveAudienceListDialog(this@ShowLiveAudienceActivity, mRoomId?:"")
                    liveAudienceListDialog?.let {
                        XPopup.Builder(this@ShowLiveAudienceActivity).asCustom(it).show()
                    }
                } else {
                    liveAudienceListDialog?.show()
                }
            }

            override fun onGift() {
                // A new gift bar is built on every open so it starts from the current mLikeCount;
                // events 6 and 11 then update the open bar.
                liveGiftBarDialog = LiveGiftBarDialog(this@ShowLiveAudienceActivity, {
                    sendType, giftData ->
                    presenterGift(sendType, giftData)
                })
                liveGiftBarDialog?.let {
                    it.setLikeCount(mLikeCount)
                    XPopup.Builder(this@ShowLiveAudienceActivity).asCustom(it).show()
                }
            }

            override fun onShare() {
                if (liveShareDialog == null) {
                    liveShareDialog = LiveShareDialog(this@ShowLiveAudienceActivity, mRoomName, mAnchorId, mStreamName , mAnchorUserInfo?.avatar?:"" , mAnchorUserInfo?.nickname?:"")
                    liveShareDialog?.let {
                        XPopup.Builder(this@ShowLiveAudienceActivity).asCustom(it).show()
                    }
                } else {
                    liveShareDialog?.show()
                }
                // Tracking event for sharing, sent on every tap whether the dialog was created or
                // reused; the room's IM id goes into extraInfo as a JSON string.
                val params = hashMapOf<String, String>()
                params["pageUrl"] = buriedpointPageName
                params["pageName"] = buriedpointPageName
                params["event"] = "share"
                var extraParam = JSONObject()
                extraParam.put("imId", mRoomId)
                params["extraInfo"] = extraParam.toJSONString()
                BuriedpointUtils.setPointParams(this@ShowLiveAudienceActivity, params)
            }

            override fun onMore() {
                // Super tube accounts get warning, close-live and report actions; other users get
                // the report dialog and a direct room report.
                if (mIsSuperTube) {
                    if (liveSuperTubeDialog == null) {
                        liveSuperTubeDialog = LiveSuperTubeDialog(this@ShowLiveAudienceActivity, {
                            showWarningDialog()
                        }, {
                            superCloseLive()
                        }, {
                            openRoomReportDialog()
                        })
                        liveSuperTubeDialog?.let {
                            XPopup.Builder(this@ShowLiveAudienceActivity).asCustom(it).show()
                        }
                    } else {
                        liveSuperTubeDialog?.show()
                    }
                } else {
                    if (liveMoreDialog == null) {
                        liveMoreDialog = CommonMoreDialog(this@ShowLiveAudienceActivity, {
                            openRoomReportDialog()
                        }, {
                            liveRoomReport()
                        })
                        liveMoreDialog?.let {
                            XPopup.Builder(this@ShowLiveAudienceActivity).asCustom(it).show()
                        }
                    } else {
                        liveMoreDialog?.show()
                    }
                }
            }

            override fun onLike(likeCount:Int) {
                sendLike(likeCount)
            }

            override fun onReceiveGift() {
                receiveFreeGift()
            }

            override fun onConsult() {
                toConsult()
            }
        })

        findViewById<ShowAudienceLiveOverView>(R.id.mShowAudienceLiveOverView).setBackClickListener(object :ShowAudienceLiveOverView.OnBackClickListener{
            override fun onBack() {
                finish()
            }

            override fun onFocus() {
                setFocusAnchor(true, true)
            }
        })

        // Unregistered in onDestroy; status changes come back through onDisconnected and
        // onConnected.
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    private fun toConsult() {
        // The consult dialog is destroyed on dismiss, so each tap builds a fresh one.
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(ConsultGuidDialog(this, customerId = mAnchorId)).show()
    }

    /**
     * Loads the room for mAnchorId. A null result does nothing. roomStates 1 takes the live path,
     * and any other value shows the live-over view.
     */
    private fun getLiveRoomDetail() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .getLiveRoomIMDetail(mAnchorId), {
                if (it != null) {
                    if (it.roomStates == 1) {
                        mRoomId = it.imId
                        mRoomName = it.roomName
                        mStreamName = it.streamName
                        // Must be stored before initLogin, which passes mSDKAppID to
                        // ProfileManager and the IM login.
                        mSDKAppID = it.sdkappID
                        mLikeCount = it.likeCount
                        HttpRoomManager.getInstance().initSdkAppId(it.sdkappID)
                        // Runs before startPlay because it creates the barrage send view that
                        // startPlay hands to the player.
                        initFunctionView(it)
                        startPlay(it)
                        initLogin(it.userSig)
                        isSuperTubeAccount()
                        getAudienceListTop()
                    } else {
                        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).visibility = View.GONE
                        findViewById<ShowAudienceLiveOverView>(R.id.mShowAudienceLiveOverView).visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Runs on every onResume, so the cached anchor, both views and an open anchor card are
     * refreshed each time the screen returns.
     */
    private fun getAnchorInfo() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .queryAnchorInfo(mAnchorId), {
                if (it != null) {
                    mAnchorUserInfo = it

                    // The follow state from the first anchor fetch is stored in the intent.
                    // finish() compares it with the current state to report an unfollow to the
                    // caller.
                    if (!intent.hasExtra("initAttention")) {
                        intent.putExtra("initAttention", mAnchorUserInfo?.isFocus ?:false)
                    }

                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setAnchorInfo(it)
                    findViewById<ShowAudienceLiveOverView>(R.id.mShowAudienceLiveOverView).setAnchorInfo(it)
                    liveAnchorCardDialog?.changeAnchorInfo(it)
                }
            })
    }

    /**
     * Initial audience ranking; later rankings arrive as event 15.
     */
    private fun getAudienceListTop() {
        val options = hashMapOf<String, String>()
        mRoomId?.let { options["imId"] = it }

        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .audienceListTop(options), {
                if (it != null) {
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).updateAudienceListInfo(it)
                }
            })
    }

    /**
     * The reminder list is fetched only when the account is a super tube; a null flag counts as
     * false.
     */
    private fun isSuperTubeAccount() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .isSuperTubeAccount(), {
                if (it != null) {
                    mIsSuperTube = it.flag ?:false

                    if (mIsSuperTube) {
                        getLiveReminder()
                    }
                }
            })
    }

    private fun getLiveReminder() {
        runRx(NetWorkHelper.instance().createApi(ConfigApi::class.java)
            .getLiveTagData("LiveReminder"), {
                if (it != null) {
                    // The config response is read as a map whose "value" entry holds a JSON
                    // string, which is parsed into the reminder list.
                    remindDataArray = MUtils.JsonToArrayList(MUtils.parseJsonStr((it as LinkedTreeMap<*, *>)["value"] as String?), LiveRemindData::class.java)
                }
            })
    }

    /**
     * Sends the chosen reminder's reason as a message to the current room; the response is
     * ignored.
     */
    private fun superWarning(remind: LiveRemindData) {
        val options = hashMapOf<String, String?>()
        mRoomId?.let { options["imId"] = it }
        options["message"] = remind.reason

        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .sendRoomRemind(options), {
            })
    }

    /**
     * Sends the follow change for mAnchorId. On success it optionally shows a toast, updates
     * through FocusAnchorUpdater, closes an open anchor card and updates the cached anchor's
     * isFocus. That cached flag is what finish() compares against the initial state.
     */
    fun setFocusAnchor(isFocus: Boolean, showToast: Boolean = false) {
        val options = hashMapOf<String, Any>()
        options["idolId"] = mAnchorId
        mRoomId?.let { options["imId"] = it }
        options["isFocus"] = isFocus
        options["isTemp"] = 0//0-非临时1-临时
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .setFocusAnchor(options), {
                if (showToast) {
                    if (isFocus) {
                        com.dorranor.utils.ToastUtil.showToast("关注成功")
                    } else {
                        com.dorranor.utils.ToastUtil.showToast("取消关注成功")
                    }
                }

                // The anchor card is closed after any follow change; FocusAnchorUpdater switches its
                // buttons and fan count for the next open (the toast is shown above).
                FocusAnchorUpdater(false, isFocus, this).invoke(it)
                if (liveAnchorCardDialog?.isShow ?:false) {
                    liveAnchorCardDialog?.dismiss()
                }

                mAnchorUserInfo?.let {
                    it.isFocus = isFocus

                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setAnchorInfo(it)
                    findViewById<ShowAudienceLiveOverView>(R.id.mShowAudienceLiveOverView).setAnchorInfo(it)
                }

            })
    }

    /**
     * Bans the current stream by stream name with a fixed reason; the result is ignored, and the
     * ban itself reaches viewers as event 14.
     */
    fun superCloseLive() {
        val options = hashMapOf<String, String>()
        options["reason"] = "无"
        options["streamName"] = mStreamName
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .forbidLiveRoom(options), {

            })
    }

    /**
     * A new report dialog is built on each open with the cause list loaded at start; the soft
     * keyboard is kept closed when it opens.
     */
    fun openRoomReportDialog() {
        liveReportDialog = LiveReportDialog(this, mAnchorId)
        liveReportDialog?.let {
            it.setLiveReportCauseList(reportCauseDataArray)

            XPopup.Builder(this).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(it).show()
        }
    }

    private fun liveRoomReport() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .liveRoomReport(mAnchorId), {

            })
    }

    /**
     * Appends to the cause list, so each call adds to what is already there; only initData calls
     * it.
     */
    private fun getReportCauseList() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .getLiveRoomReportCauseList(), {
                if (it != null) {
                    reportCauseDataArray.addAll(it)
                }
            })
    }

    /**
     * Starts the countdown from the server's next round time; a null result or a failed request
     * hides the free gift entry.
     */
    private fun getFreeGift() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .getFreeGift(), {
                if (it != null) {
                    mGiftRoundTime = it.nextRoundTime
                    mHandler.sendEmptyMessage(2)
                } else {
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).isHideFreeGift(true)
                }
            },{code,msg ->
                findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).isHideFreeGift(true)
            })
    }

    private fun receiveFreeGift() {
        // Drops taps within one second of the last attempt. The time is stored before the request,
        // so a failed attempt also blocks the next second: taps at 0 and 600 ms send once, and a
        // tap at 1200 ms sends again.
        if (System.currentTimeMillis() - mCurrentReceiveTime < 1000) return
        mCurrentReceiveTime = System.currentTimeMillis()

        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .receiveFreeGift(), {
                com.dorranor.utils.ToastUtil.showToast("领取成功")
                // Success resets the receive state and restarts the countdown from the new round
                // time; the failure callback resets it too but hides the entry.
                findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setIsCancelReceive(true)
                if (it != null) {
                    mGiftRoundTime = it.nextRoundTime
                    mHandler.sendEmptyMessage(2)
                } else {
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).isHideFreeGift(true)
                }
            },{code,msg ->
                com.dorranor.utils.ToastUtil.showToast("领取失败，稍后再次尝试")
                findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setIsCancelReceive(true)
                findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).isHideFreeGift(true)
            })
    }

    private fun startPlay(roomData: LiveRoomDetailData) {
        mPullUrl = roomData.pullUrl

        // Starts at zero when the global mute flag is set, and otherwise at the device's current
        // music stream volume.
        val volume = when {
            RuntimeVariant.VIDEO_SOUND_IS_MUTE -> {
                0
            }
            else -> (getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
        }
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).setVolume(volume)
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).startPlay(roomData.pullUrl)
        // The URL is started and stopped before the listener is set, so the listener below sees
        // only the second startPlay.
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).stopPlay()
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).setGroupID(roomData.imId, tuiBarrageSendView)
        // Audio stays paused while the listener is set and is resumed after the second startPlay.
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).pauseAudio()
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).setTUIPlayerViewListener(object : TUIPlayerViewListener {
            override fun onPlayStarted(playView: TUIPlayerView?, url: String?) {
                mIsPullStream = true
            }

            override fun onPlayEvent(playView: TUIPlayerView?, event: TUIPlayerViewListener.TUIPlayerEvent?, message: String?) {
                if (event == TUIPlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_SUCCESS) {
                    // Schedules message 3, which warns if onPlayStarted has not set mIsPullStream
                    // within three seconds.
                    mHandler.sendEmptyMessageDelayed(3, 3000)
                }
            }

            override fun onRejectJoinAnchorResponse(playView: TUIPlayerView?, reason: Int) {

            }

            override fun onPlayStoped(playView: TUIPlayerView?, url: String?) {
                mIsPullStream = false
            }
        })
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).startPlay(roomData.pullUrl)
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).resumeVideo()
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).resumeAudio()
    }

    /**
     * Switches the player to a new pull URL from event 16 without resetting volume, group or
     * listener.
     */
    private fun startPlay(pullUrl:String) {
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).restartPlay(pullUrl)
    }

    /**
     * Logs into IM only when stored login info exists; without it nothing from IM is set up. The
     * login pairs the stored user id and token with the userSig from the room detail.
     */
    private fun initLogin(userSig:String?) {
        val userInfo = DataStoreUtil.getLoginInfo()
        if (userInfo != null) {
            ProfileManager.getInstance().initContext(this)
            ProfileManager.getInstance().setUserId(userInfo.details.id)
            ProfileManager.getInstance().setToken(userInfo.token)
            ProfileManager.getInstance().setSdkAppId(mSDKAppID.toString())// sdkappid 为整型

            val userModel = UserModel()
            userModel.userId = userInfo.details.id // 用户id, tl值 String 类型，登录标识唯一 id
            userModel.userName = userInfo.details?.nickname // 用户昵称，可为空
            userModel.userAvatar = userInfo.details?.avatar // 用户头像，可为空
            userModel.userSig = userSig
            imLogin(userModel)
        }
    }

    private fun imLogin(userModel: UserModel) {
        val config = V2TIMSDKConfig()
        config.logLevel = 3
        // The login result goes to ImLoginCallback; the second listener only logs on success and
        // ignores failure.
        ProfileManager.getInstance().loginIMWithoutServer(mSDKAppID, userModel, ImLoginCallback(userModel, this), object : ProfileManager.IMV2TIMSDKListener {
            override fun onSuccess() {
                Log.d(TAG, "imLogout")
            }

            override fun onFailed(code: Int, info: String?) {
            }
        })
    }

    /**
     * On code 0 the flag is set and any earlier group listener is removed before the new one is
     * added, so at most one TUIIMGroupListener is registered from here.
     */
    fun enterRoom(roomId: String) {
        RoomService.getInstance(this).enterRoom(roomId, "mlvb-show-live") {
            code, msg ->
            if (code == 0) {
                mIsInIMGroup = true
                mGroupListener?.let { V2TIMManager.getInstance().removeGroupListener(it) }
                mGroupListener = TUIIMGroupListener()
                V2TIMManager.getInstance().addGroupListener(mGroupListener)
            }
        }
    }

    private fun exitRoom() {
        if (mIsInIMGroup) {
            // mIsInIMGroup is cleared only when the exit succeeds, so after a failed exit it stays
            // true.
            RoomService.getInstance(this).exitRoom(mRoomId) {
                    code, msg ->
                if (code == 0) {
                    mIsInIMGroup = false
                }
            }
        }
    }

    private fun stopPlay() {
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).pauseAudio()
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).stopPlay()
    }

    /**
     * Resumes both audio and video only after a pull URL has been set; on the first onResume,
     * before the room detail arrives, it does nothing.
     */
    private fun restartPlay() {
        if (mPullUrl != null) {
            findViewById<TUIPlayerView>(R.id.mTUIPlayerView).resumeAudio()
            findViewById<TUIPlayerView>(R.id.mTUIPlayerView).resumeVideo()
        }
    }

    private fun pausePlay() {
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).pauseAudio()
        findViewById<TUIPlayerView>(R.id.mTUIPlayerView).pauseVideo()
    }

    private fun checkPlayState() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(msgEventData: MessageEventData) {
        // Exceptions in any branch, such as a failed number conversion or JSON parse, are caught
        // and printed so one bad event does not stop later ones.
        try {
            Log.d(TAG, "eventMessage: ${msgEventData.type}")
            when (msgEventData.type) {
                // Heat is room-wide, so it is applied for any sender.
                4 -> { // 热度
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView)?.setHeatValue(NumberFormatUtils.liveNumberFormat(msgEventData.number.toString()))
                }
                5 -> { // 禁言
                    // Mute, like balance and gift-cost updates (5, 6, 11) apply only when the
                    // event's user id is the logged-in user.
                    if (msgEventData.userId == TUILogin.getUserId()) {
                        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).setIsMute(msgEventData.number.toInt())
                    }
                }
                6 -> { // 自己的赞数
                    if (msgEventData.userId == TUILogin.getUserId()) {
                        mLikeCount = msgEventData.number.toInt()
                        liveGiftBarDialog?.updateLikeCount(mLikeCount)
                    }
                }
                7 -> { // 直播间收到的点赞
                    val likeCount = msgEventData.number.toInt()
                    // Turns room-wide like totals into animation counts. The first total plays one
                    // animation. Afterwards the increase is added: last total 10, new total 13 and
                    // nothing pending gives 3, and a jump of 20 is capped at 5. The chain restarts
                    // from the first animation.
                    if (mReceiveLikeCount == 0) {
                        mPlayerLikeCount = 1
                    } else {
                        mPlayerLikeCount += likeCount - mReceiveLikeCount
                    }
                    if (mPlayerLikeCount > 5) {
                        mPlayerLikeCount = 5
                    }
                    mReceiveLikeCount = likeCount
                    mHandler.removeMessages(1)
                    mHandler.sendEmptyMessage(1)
                }
                11 -> { // 礼物消耗后的赞数
                    if (msgEventData.userId == TUILogin.getUserId()) {
                        mLikeCount = msgEventData.number.toInt()
                        liveGiftBarDialog?.updateLikeCount(mLikeCount)
                    }
                }
                40 -> { // 发送异常
                    com.dorranor.utils.ToastUtil.showToast("发送异常，建议重新进入直播间")
                }
                50 -> { // 赠送结果
                    if (msgEventData.message == "success") {
                        com.dorranor.utils.ToastUtil.showToast("赠送成功")
                    } else if (msgEventData.message == "failed") {
                        com.dorranor.utils.ToastUtil.showToast("赠送失败")
                    }
                }
                14 -> { // 直播被禁止
                    // A banned room is handled like a finished one: playback stops, the live-over
                    // view appears, and every open dialog and the barrage input are closed.
                    stopPlay()
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).visibility = View.GONE
                    findViewById<ShowAudienceLiveOverView>(R.id.mShowAudienceLiveOverView).visibility = View.VISIBLE

                    liveMoreDialog?.dismiss()
                    liveGiftBarDialog?.dismiss()
                    liveAnchorCardDialog?.dismiss()
                    liveSuperTubeDialog?.dismiss()
                    liveWarningDialog?.dismiss()
                    liveShareDialog?.dismiss()
                    liveAudienceListDialog?.dismiss()
                    tuiBarrageSendView?.dismiss()
                }
                15 -> { // 观众榜单
                    // An empty message returns from the whole method, and the same holds in branch
                    // 16.
                    if (msgEventData.message.isNullOrEmpty()) return

                    val audienceData = GsonUtils.fromJson(com.dorranor.utils.MUtils.parseJsonStr(msgEventData.message), AudienceTopData::class.java)

                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).updateAudienceListInfo(audienceData)
                }
                16 -> { // 拉流地址
                    if (msgEventData.message.isNullOrEmpty()) return

                    // The new pull URL replaces the current stream through restartPlay.
                    startPlay(msgEventData.message!!)
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventData(eventData: EventData) {
        // A null action is treated as empty and matches nothing; only the disconnected status
        // (type 0) shows a toast.
        when (eventData.action ?: "") {
            "networkConnectStatus" -> {
                if (eventData.type == 0) {
                    com.dorranor.utils.ToastUtil.showToast("您当前网络不佳，请稍候")
                }
            }
        }
    }

    override fun onResume() {
        // The page name and previous page name for tracking are set, and the leave-page name is
        // saved, on every resume.
        buriedpointPageName = "PullLivePage"
        prevPageName = MainApplication.buriedpointPrevPageName
        MainApplication.buriedpointPrevPageName = "PullLivePage"
        RNDataStoreUtil.save("LEAVEPAGENAME", buriedpointPageName)

        super.onResume()

        // Resumes audio and video that were paused; with no pull URL yet it does nothing.
        restartPlay()

        if (mAnchorId.isNotEmpty()) {
            getAnchorInfo()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Messages 1 and 2 are removed so the like and countdown chains stop posting after
        // destruction.
        mHandler.removeMessages(1)
        mHandler.removeMessages(2)

        EventBus.getDefault().unregister(this)

        // Removes the group listener added in enterRoom so it is no longer called after the screen
        // is gone.
        mGroupListener?.let { V2TIMManager.getInstance().removeGroupListener(it) }
        mGroupListener = null

        NetworkUtils.unregisterNetworkStatusChangedListener(this)

        super.onDestroy()
    }

    override fun finish() {
        // Playback stops and the IM room is left before the activity finishes, whichever path
        // called finish().
        stopPlay()
        exitRoom()

        findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).releaseTimer()

        TUILogin.logout(object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int, errorMsg: String?) {

            }

        })
        // initAttention is stored only by the first getAnchorInfo. If it was true and the cached
        // anchor is now unfollowed, or missing, the caller gets RESULT_CODE_CANCEL_ATTENTION;
        // otherwise no result is set here.
        if (intent.getBooleanExtra("initAttention", false)) {
            if (!(mAnchorUserInfo?.isFocus ?:false)) {
                setResult(RESULT_CODE_CANCEL_ATTENTION)
            }
        }
        super.finish()
    }

    override fun onDisconnected() {
        Log.d(TAG, "Network onDisconnected")
        // Sends the action key that eventData checks, with 0 for disconnected and 1 for connected.
        ActionKeys.sendEventTypeData("networkConnectStatus", 0)
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        Log.d(TAG, "Network onConnected")
        ActionKeys.sendEventTypeData("networkConnectStatus", 1)
    }

    /**
     * Uploads the picked image as a multipart form with the file and a "domain" flag; a non-null
     * result is passed to the report dialog if one exists.
     */
    private fun updatePicture(path: String) {
        val file = File(path)
        val mBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
            .addFormDataPart("domain", "true")
            .build()
        runRx(NetWorkHelper.instance().createApi(ConfigApi::class.java)
            .updatePicture(mBody), {
                if (it != null) {
                    liveReportDialog?.setLiveReportImage(it)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 101 carries the selected image paths in "select_result"; only the first
        // non-empty path is uploaded.
        if (requestCode == 101) {
            if (data != null) {
                val stringArrayListExtra: ArrayList<String>? = data.getStringArrayListExtra("select_result")
                if (!stringArrayListExtra.isNullOrEmpty()) {
                    if (!stringArrayListExtra[0].isNullOrEmpty()) {
                        updatePicture(stringArrayListExtra[0])
                    }
                }
            }
        }
    }

    private inner class TUIIMGroupListener : V2TIMGroupListener() {
        /**
         * Only the first change entry is read; a "consultNow" value of "1" shows the consult entry
         * and any other value hides it.
         */
        override fun onGroupInfoChanged(groupID: String, changeInfos: List<V2TIMGroupChangeInfo>) {
            super.onGroupInfoChanged(groupID, changeInfos)
            if (changeInfos.isNotEmpty()) {
                val changeInfo = changeInfos[0]
                if (changeInfo.key == "consultNow") {
                    findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).showConsultNow(changeInfo.value == "1")
                }
            }
        }
    }

    override fun enableDoubleClick(event: MotionEvent?): Boolean {
        return true
    }
}
