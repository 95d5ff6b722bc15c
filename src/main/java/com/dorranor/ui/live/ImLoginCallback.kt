/*
 * Handles the result of the IM login for a live room viewer. On success it copies the user model's
 * name, avatar, signature and id into TUILogin, schedules barrage setup on the player view, and
 * enters the room. On failure it shows a toast and logs the error. The scheduled block links
 * barrage touches to like animations and posts the group's notice as a barrage message.
 */
package com.dorranor.ui.live

import android.util.Log
import android.view.View
import com.dorranor.R
import com.dorranor.ui.live.basic.UserModel
import com.dorranor.ui.live.imLogin.ProfileManager
import com.dorranor.ui.live.view.ShowAudienceFunctionView
import com.dorranor.utils.ToastUtil
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView
import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView

class ImLoginCallback(private val userModel: UserModel, private val activity: ShowLiveAudienceActivity) : ProfileManager.ActionCallback{

    override fun onSuccess() {
        Log.d("chh", "imLogin onSuccess ")
        TUILogin.setNickName(userModel.userName)
        TUILogin.setFaceUrl(userModel.userAvatar)
        TUILogin.setUserSig(userModel.userSig)
        TUILogin.setUserId(userModel.userId)
        // This block runs 100 ms later on the player view's queue, so enterRoom below is called
        // before it executes.
        activity.findViewById<TUIPlayerView>(R.id.mTUIPlayerView).postDelayed(
            {
                val barrageView: View? = activity.findViewById<TUIPlayerView>(R.id.mTUIPlayerView).barrageDisplayView
                // When there is no barrage view, nothing is wired up and no notice is fetched.
                if (barrageView == null) return@postDelayed
                activity.tuiBarrageDisplayView = barrageView as TUIBarrageDisplayView
                activity.tuiBarrageDisplayView?.setOnBarrageTouchListener {
                    activity.findViewById<ShowAudienceFunctionView>(R.id.mShowAudienceFunctionView).showLikeAnimator(it)
                }
                // Queries only the current room's group; if mRoomId is null, the list holds a
                // single null entry.
                val groupList: MutableList<String?> = mutableListOf(activity.mRoomId)
                V2TIMManager.getGroupManager().getGroupsInfo(groupList, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                    override fun onSuccess(groupInfoResultList: List<V2TIMGroupInfoResult>?) {
                        if (groupInfoResultList == null || groupInfoResultList.isEmpty()) {
                            return
                        }
                        // Only the first result is read.
                        val groupResult = groupInfoResultList[0]
                        val groupInfo = groupResult.groupInfo
                        val notification = groupInfo?.notification
                        // A missing or empty notice is skipped; otherwise it is shown once as a
                        // type 0 barrage.
                        if(!notification.isNullOrEmpty()){
                            if (null != activity.tuiBarrageDisplayView) {
                                val activityModel = TUIBarrageModel()
                                activityModel.message = "直播公告：$notification"
                                activityModel.type = 0
                                activity.tuiBarrageDisplayView?.receiveBarrage(activityModel)
                            }
                        }
                    }

                    override fun onError(code: Int, desc: String?) {

                    }

                })
            }, 100
        )
        // The room is entered only when a room id is set.
        activity.mRoomId?.let { activity.enterRoom(it) }
    }

    override fun onFailed(code: Int, desc: String?) {
        // Errors without a description are only logged, with no toast.
        desc?.let { ToastUtil.showToast(it) }
        Log.d("chh", "login fail code: $code msg:$desc")
    }

}
