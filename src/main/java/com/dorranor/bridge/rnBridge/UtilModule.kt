/*
 * Exposes native helpers to JavaScript under the name UtilManager; only showAlertViewController
 * reports back, through its callback. Many methods forward a fixed event name, sometimes with a
 * string, through sendEventStrData or sendEventData. Others act on the top activity, show toasts,
 * patch cached user info, or drive the video publish flow through PublishManager, DraftUtil and
 * VideoStatusManager. The module's only state is a coroutine scope, which delays closing the
 * publish pages after a draft is saved.
 */
package com.dorranor.bridge.rnBridge

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.RNActivity
import com.dorranor.base.ActionKeys.sendEventData
import com.dorranor.base.ActionKeys.sendEventStrData
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.CenterShowRNDialog
import com.dorranor.txvideo.publish.PublishManager
import com.dorranor.txvideo.shortvideo.util.DraftUtil
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ToastUtil
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.ugckit.module.VideoGenerateKit
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UtilModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * This scope is backed by a plain Job with no dispatcher, so coroutines launched in it run on
     * the default dispatcher; it lives as long as the module.
     */
    val scope = CoroutineScope(Job())

    //选择城市
    @ReactMethod
    fun changeCity(shortName: String?) {
        try {
            // Null or empty names are dropped, so no city-change event goes out with an empty
            // value.
            if (!shortName.isNullOrEmpty()) {
                sendEventStrData("RnNotificationChangeCity", shortName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //改变消息页面的未读数
    @ReactMethod
    fun updataUnReadNewsNum(unreadNum: String?) {
        // A null count sends nothing; any non-null string, including an empty one, is forwarded
        // unchanged.
        unreadNum?.apply {
            sendEventStrData("updateUnreadCount", unreadNum)
        }
    }

    //消息页面刷新结束
    @ReactMethod
    fun rnNewsRefreshOver() {
        sendEventData("updateUnreadOver")
    }

    //刷新RN的个人中心用户信息
    @ReactMethod
    fun rnRefreshUserInfo() {
        try {
            Log.d("chh", "rnRefreshUserInfo")
            sendEventData("userInfoUpdate")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //刷新RN 完善页面
    @ReactMethod
    fun rnChangeRealNameStatus() {
        try {
            Log.d("chh", "rnChangeRealNameStatus")
            sendEventData("realNameCertificationUpdate")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示加载
     */
    @ReactMethod
    fun showLoading() {
        try {
            val topActivity = ActivityUtils.getTopActivity()
            // Only an RNActivity on top gets the spinner; with any other top activity the call is
            // a no-op, and hideLoading applies the same check.
            if (topActivity is RNActivity) {
                topActivity.showProgress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏加载
     */
    @ReactMethod
    fun hideLoading() {
        try {
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity is RNActivity) {
                topActivity.hidProgress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示小吐司
     */
    @ReactMethod
    fun showMessage(message: String?) {
        ToastUtil.showToast(message)
    }

    /**
     * 显示大吐司
     */
    @ReactMethod
    fun showToastSuccess(msg: String) {
        ToastUtil.showToast(
            CombineToast.createToast(
                msg,
                ToastType.SUCCESS
            )
        )
    }

    @ReactMethod
    fun showToastError(msg: String) {
        ToastUtil.showToast(
            CombineToast.createToast(
                msg,
                ToastType.ERROR
            )
        )
    }

    /**
     * 接收RN的Log日志，方便调试Rn界面
     */
    @ReactMethod
    fun showLog(log: String) {
        try {
            Log.d("chh", "showLog: $log")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通知原生显示删除弹窗
     */
    @ReactMethod
    fun showDialog() {
        try {
            Log.d("chh", "showDialog: ")
            sendEventData("RnToNativeShowDeleteDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新个人中心头像
     */
    @ReactMethod
    fun updatePersonalAvatar(avatar: String) {
        // Without a token nothing is written; with a token, the field is set on whatever object
        // getUserInfo returns, and a null user info skips it.
        if (DataStoreUtil.hasToken()) {
            DataStoreUtil.getUserInfo()?.avatar = avatar
        }
    }


    /**
     * 找房界面切换地图
     */
    @ReactMethod
    fun findOnMapChangeCity() {
        sendEventData("closeHousePage")
    }

    /**
     * 更新个人中心用户名
     */
    @ReactMethod
    fun updatePersonalNickName(nickName: String) {
        if (DataStoreUtil.hasToken()) {
            DataStoreUtil.getUserInfo()?.nickName = nickName
        }
    }

    /**
     * 通知原生更新个人中心用户相关信息
     */
    @ReactMethod
    fun updatePersonalInfo() {
        try {
            Log.d("chh", "updatePersonalInfo")
            sendEventData("userInfoUpdate")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 同步视频关注状态
     */
    @ReactMethod
    fun updateAttentionStatus(userId: String, isAttention: Int) {
        // JavaScript passes 1 for following; any other number, such as 0 or 2, is stored as not
        // following.
        VideoStatusManager.getInstance().saveAttentionState(userId, isAttention == 1)
    }

    @ReactMethod
    fun showAlertViewController(
        type: Double,
        title: String,
        message: String,
        btnTitleArray: ReadableArray,
        callBack: Callback
    ) {
        try {
            // The popup is built on the UI thread because React methods are called on a background
            // thread; the surrounding try covers only posting this block, not errors thrown inside
            // it.
            UiThreadUtil.runOnUiThread {
                // Missing entries become empty strings: with ["Cancel"] the first name is "Cancel"
                // and the second is "".
                val firstBtnName =
                    if (btnTitleArray.size() > 0) btnTitleArray.getString(0).orEmpty() else ""
                val secondBtnName =
                    if (btnTitleArray.size() > 1) btnTitleArray.getString(1).orEmpty() else ""
                // The second name is passed before the first. The first handler reports 1 and the
                // second reports 0, and a React Native callback may be invoked at most once.
                XPopup.Builder(ActivityUtils.getTopActivity()).asCustom(
                    CenterShowRNDialog(
                        ActivityUtils.getTopActivity(),
                        message,
                        {
                            callBack.invoke(1, "success")
                        },
                        {
                            callBack.invoke(0, "success")
                        },
                        secondBtnName,
                        firstBtnName,
                        title
                    )
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发帖  后台上传
     */
    @ReactMethod
    fun uploadInBackground(param: ReadableMap) {
        // Only one upload may run at a time; while one is in progress the request is refused with
        // a warning toast and the publish pages stay open.
        if (PublishManager.getDefault().hasTaskOnProcess()) {
            ToastUtil.showToast(
                CombineToast.createToast(
                    R.string.toast_on_video_upload,
                    ToastType.WARNING
                )
            )
        } else {
            //1、结束发帖页
            PublishManager.getDefault().closePublishPages()
            //2、直接上传视频
            PublishManager.getDefault()
                .doPublish(
                    "cover" to param.getString("cover"),
                    "title" to param.getString("title"),
                    "tags" to param.getArray("videoTagsList")?.toArrayList()?.map {
                        it.toString()
                    }?.toTypedArray(),
                    "landmark" to param.getString("landmark"),
                    "siteCode" to param.getString("siteCode")
                )
        }
    }

    /**
     * 保存草稿
     */
    @ReactMethod
    fun saveDraft(param: ReadableMap) {
        // Nothing happens when the editor has no current video path. Otherwise the draft at that
        // path gets the new cover, or an empty string if none is given, the generator is released
        // and a success toast is shown.
        VideoEditerSDK.getInstance().videoPath?.let {
            DraftUtil.replaceDraftByPath(it, param.getString("cover") ?: "")
            VideoGenerateKit.getInstance().release(null)
            ToastUtil.showToast(
                CombineToast.createToast(
                    R.string.save_draft_successfully,
                    ToastType.SUCCESS
                )
            )
            // Closing the pages waits 300 ms after the toast; cancel() here ends only this
            // launched coroutine, not the shared scope.
            scope.launch {
                delay(300)
                PublishManager.getDefault().closePublishPages()
                cancel()
            }
        }
    }

    //传递参数打开VideoPlayerActivity
    @ReactMethod
    fun goVideoPlayerVC(dataMap: ReadableMap?) {
        val data = dataMap?.toHashMap()
        if (data != null) {
            // React Native numbers arrive from toHashMap as Double, so playIndex goes through its
            // string form: 2.0 becomes "2.0", then 2.0, then 2.
            val position: Int =
                data["playIndex"].toString().toDouble().toInt()
            val videoJson: String = data["videoJson"] as String

            // videoJson must hold a JSON array string; each element is parsed into a ShortVideo
            // and added in array order, so positions match playIndex.
            val jsonArray = JsonParser.parseString(videoJson).asJsonArray
            val videoList: ArrayList<ShortVideo> = arrayListOf()
            for (jsonElement in jsonArray) {
                val shortVideo: ShortVideo? = Gson().fromJson(jsonElement, ShortVideo::class.java);

                videoList.add(shortVideo!!)
                val praiseCount =
                    VideoStatusManager.getInstance().getPraiseCount(shortVideo.id.orEmpty())
                // 本地点赞数不低于服务端时保留本地状态
                if (praiseCount == null || praiseCount < shortVideo.likeNumber!!) {
                    VideoStatusManager.getInstance().saveNewestVideoStatus(shortVideo)
                }
            }
            // isSingleVideo is sent as the string "1", not a boolean, and the activity is not
            // started when there is no current activity.
            val intent = Intent(currentActivity, VideoPlayerActivity::class.java)
            intent.putExtra("position", position)
            intent.putParcelableArrayListExtra("videos", videoList)
            intent.putExtra("isSingleVideo", "1")
            currentActivity?.startActivity(intent)
        }
    }


    override fun getName(): String {
        return "UtilManager";
    }
}
