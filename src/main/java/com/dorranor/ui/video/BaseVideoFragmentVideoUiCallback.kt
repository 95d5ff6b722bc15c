/*
 * Turns the short-video player's UI events into view-model requests, screen navigation and browse
 * analytics for one BaseVideoFragment. Each click handler reads its payload from tags set on the
 * clicked view (R.id.data, R.id.bool, R.id.userId, R.id.enableToast), and onViewClick picks a
 * branch by view id, casts that tag and chooses a destination. Network actions go through
 * videoViewModel, which is given small callback objects that carry the fragment, views and the
 * caller's callbacks. onPlay runs for each played video: it may open the comment dialog once,
 * fetches an ad if none is attached, records the play and logs browse events. The class keeps no
 * state beyond its four constructor references.
 */
package com.dorranor.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.alibaba.fastjson.JSONObject
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.data.model.AdvertisingInfo
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.RecommendCreator
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.TopicNewList
import com.dorranor.data.model.Video
import com.dorranor.dialog.ConsultGuidDialog
import com.dorranor.txvideo.shortvideo.ShortVideoPlayAdapter
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.ui.user.UserInfoActivity
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.ui.user.VideoPlayerFragment
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.vm.VideoViewModel
import com.lxj.xpopup.XPopup

/**
 * runView supplies the Context for analytics and is handed to the praise and share callbacks,
 * while shortVideoView is asked whether it is playing and opens the comment dialog.
 */
class BaseVideoFragmentVideoUiCallback(
    private val videoViewModel: VideoViewModel,
    private val fragment: BaseVideoFragment,
    private val runView: ShortVideoView,
    private val shortVideoView: ShortVideoView
) : ShortVideoPlayAdapter.VideoUiCallback {
    override fun onPraise(view: View, video: ShortVideo) {
        // The clicked view must carry a Boolean under R.id.bool, or this unchecked cast throws.
        val praised = view.getTag(R.id.bool) as Boolean
        // A null video id is sent as an empty string rather than skipping the request.
        videoViewModel.praise(
            praised,
            video.id ?: "",
            PraiseCallback(video, fragment, view, runView)
        )
    }

    override fun onComment(view: View, video: ShortVideo) {
        fragment.showCommentDialog(view, video)
        // The clicked view is stored on the dialog's send button under R.id.view, linking the send
        // action back to the item that opened the dialog.
        fragment.commentView.findViewById<AppCompatButton>(R.id.btn_send).setTag(R.id.view, view)
        videoViewModel.getComments(video, false)
    }

    override fun onShare(video: ShortVideo, resultCallback: () -> Unit) {
        // Videos that are only visible to some users or still being checked show a toast instead,
        // and resultCallback is not invoked on that path.
        if (video.isVisibleOnly || video.isChecking) {
            ToastUtil.showToast(R.string.tip_share_not_allowed)
        }else {
            videoViewModel.share(
                video,
                ShareCallback(fragment, resultCallback, video, runView)
            )
        }
    }

    override fun showOptionDialog(video: ShortVideo) {
        fragment.showVideoOptions(video)
    }

    override fun isShowVideoMoreOption(): Boolean = fragment.isShowVideoMoreOption()

    /**
     * callback is optional and only the btn_attention and tv_tags branches use it.
     */
    override fun onViewClick(view: View, callback: ((Boolean) -> Unit)?) {
        when (view.id) {
            R.id.btn_attention -> {
                // The data tag is cast before the enableToast check, so it must be a
                // RecommendCreator even when the request is skipped.
                val creator = view.getTag(R.id.data) as RecommendCreator
                // Only a tag that is exactly false skips the follow request and reports true at
                // once; a null or true tag goes on to the request.
                if (view.getTag(R.id.enableToast) == false) {
                    callback?.invoke(true)
                    return
                }
                videoViewModel.attentionToUser(
                    creator.publishId ?: "",
                    true,
                    true,
                    FocusResultCallback(fragment, callback)
                )
            }

            R.id.btn_switch -> {
                videoViewModel.getRecommendCreators(true)
            }

            R.id.avatar, R.id.ll_shop_window_entrance, R.id.tv_alias -> {
                // Only a ShortVideo tag is handled; a null tag or any other type makes the click
                // do nothing.
                when (val data: Any? = view.getTag(R.id.data)) {
                    is ShortVideo -> {
                        // isCustomer must be exactly true; null counts as not a customer and shows
                        // the cancelled-user toast.
                        if (data.isCustomer != true) {
                            ToastUtil.showToast(R.string.tip_user_cancelled)
                            return
                        }

                        // Only the avatar opens the live room, and it returns even when publishId
                        // is null and nothing opens.
                        if (view.id == R.id.avatar && data.isOnLive == true) {
                            data.publishId?.let {
                                JumpUtils.jumpToLivingRoom(it)
                            }
                            return
                        }

                        val brokerId = data.brokerId
                        // ll_shop_window_entrance always opens the shop window, tv_alias only with
                        // a non-empty brokerId, and avatar never; for example, tv_alias with
                        // brokerId "" falls through to the profile path.
                        val needOpenShopWindow =
                            view.id == R.id.ll_shop_window_entrance ||
                                    (view.id == R.id.tv_alias && !brokerId.isNullOrEmpty())

                        if (needOpenShopWindow) {
                            fragment.intentLauncher.launch(Intent(fragment.mBaseContext, ShopWindowActivity::class.java).apply {
                                putExtra("agentId", data.brokerId)
                            })
                            return
                        }

                        // 若从用户页跳到自己的播放页，则直接返回到用户页
                        if (fragment is VideoPlayerFragment) {
                            // If the viewer came from this publisher's own profile page, finishing
                            // the activity returns to it instead of stacking another profile page.
                            val userId = fragment.mBaseContext.intent.getStringExtra("userId")
                            val isFromUserInfoPage =
                                fragment.mBaseContext.intent.getBooleanExtra(
                                    "isFromUserInfoPage",
                                    false
                                )
                            if (userId != null && data.publishId == userId && isFromUserInfoPage) {
                                fragment.mBaseContext.finish()
                                return
                            }
                        }
                        // When userInfo is null, the comparison is against null, so any non-null
                        // publishId with an agentId goes to broker detail.
                        if (data.publishId != DataStoreUtil.userInfo?.customerId && !data.agentId.isNullOrEmpty()) {
                            JumpUtils.jumpToBrokerDetail(data.agentId!!)
                            return
                        }
                        // The fallback profile is opened with startActivity rather than
                        // intentLauncher, so no result comes back here; the avatar is passed as
                        // its toString() text.
                        val intent = Intent(fragment.mBaseContext, UserInfoActivity::class.java)
                        val bundle = Bundle().apply {
                            putString("userId", data.publishId)
                            putString("userName", data.publishName)
                            data.avatar?.let {
                                putString("avatarLink", it.toString())
                            }
                        }
                        intent.putExtras(bundle)
                        fragment.startActivity(intent)
                    }
                }
            }

            R.id.ll_advertising -> {
                // Types 1, 2 and 6 return only for logged-in users, so guests fall through to the
                // login page below; types 3, 4 and 5 always return, and any other jumpType also
                // reaches the login page.
                val data = view.getTag(R.id.data) as AdvertisingInfo
                when (data.jumpType) {
                    1 -> { // 跳转链接，游客跳转登录
                        if (DataStoreUtil.loginInfo != null) {
                            JumpUtils.jumpToTransparentJRWebPage(data.jumpId)
                            return
                        }
                    }
                    2 -> { // 即刻咨询，游客跳转登录
                        if (DataStoreUtil.loginInfo != null) {
                            data.jumpId?.let {
                                val dataMap =
                                    hashMapOf("brokerId" to it)
                                JumpUtils.jumpToIMDetail(fragment.mBaseContext, dataMap)
                            }
                            return
                        }
                    }
                    3 -> { // 跳转详情，游客也跳
                        data.jumpId?.let {
                            if (it.isNotEmpty()) {
                                // jumpId is a comma list whose first part picks the detail type
                                // and whose second part is the id; "1,abc,x" opens pre-owned house
                                // "abc". At least three parts are required, so "1,abc" does
                                // nothing, and a non-numeric first part makes toInt() throw.
                                val ids = it.split(",")
                                if (ids.size > 2) {
                                    when (ids[0].toInt()) {
                                        1 -> {
                                            JumpUtils.jumpToPreOwnedHouseDetail(ids[1])
                                        }

                                        2 -> {
                                            JumpUtils.jumpToRentHouseDetail(ids[1])
                                        }

                                        3 -> {
                                            JumpUtils.jumpToNewHouseDetail(ids[1])
                                        }
                                    }
                                }
                            }
                        }
                        return
                    }

                    4 -> {
                        // 跳转小程序，游客也跳
                        val params = hashMapOf<String, String>()
                        // Both jumpId and uniappName must be present; jumpId is passed as the
                        // "path" parameter of the mini program.
                        val jumpId = data.jumpId
                        val uniAppName = data.uniappName
                        if (jumpId != null && uniAppName != null) {
                            params["path"] = jumpId
                            JumpUtils.jumpToAPPUniMini(fragment.mBaseContext, uniAppName, params)
                        }
                        return
                    }

                    5 -> { // 不处理
                        return
                    }

                    6 -> { // 咨询引导弹窗，游客跳转登录
                        if (DataStoreUtil.loginInfo != null) {
                            // Playback is paused only if it is running, and the lambda given to
                            // the dialog resumes the fragment through ResumeFragmentAction.
                            val isPlaying = shortVideoView.isPlaying
                            if (isPlaying) {
                                fragment.pause()
                            }
                            val ct =
                                ConsultGuidDialog(
                                    fragment.mBaseContext,
                                    data.videoId
                                ) {
                                    ResumeFragmentAction(
                                        fragment
                                    ).invoke()
                                }
                            XPopup.Builder(fragment.mBaseContext).run {
                                // isDestroyOnDismiss(true) lets XPopup release the popup after it
                                // is dismissed rather than keeping it for reuse.
                                isDestroyOnDismiss(true)
                                asCustom(ct).show()
                            }
                            return
                        }
                    }
                }
                // Reached by guests for types 1, 2 and 6 and by any jumpType no case matches.
                JumpUtils.jumpToLoginPage()
            }

            // Unlike btn_attention, this branch requires login first and sends the request through
            // fragment.viewModel cast to VideoViewModel. The result is handed to
            // FocusSuccessCallback along with the clicked view.
            R.id.iv_attention -> {
                val data = view.getTag(R.id.data) as ShortVideo
                if (DataStoreUtil.loginInfo != null) {
                    // A null isCustomer counts as a logged-out user here too.
                    if (data.isCustomer != true) {
                        ToastUtil.showToast(CombineToast.createToast(R.string.toast_user_has_logout))
                        return
                    }
                    (fragment.viewModel as VideoViewModel).attentionToUser(data.publishId ?: "", true) {
                        FocusSuccessCallback(fragment, view).invoke(it)
                    }
                } else {
                    JumpUtils.jumpToLoginPage()
                }
            }

            R.id.ll_more -> {
                // The data tag must be a ShortVideo or the cast throws; its id is passed as
                // "videoId".
                val data = view.getTag(R.id.data) as ShortVideo
                fragment.startActivity(
                    Intent(fragment.mBaseContext, MoreVideosActivity::class.java).apply {
                        putExtra("videoId", data.id)
                    })
            }

            R.id.tv_tags -> {
                val data = view.getTag(R.id.data)
                ((data as? TopicNewList)?.content)?.let {
                    (fragment.viewModel as VideoViewModel).checkTopicIsValid(it, BooleanCallbackAdapter(callback))
                }
            }

            R.id.btn_show_creator, R.id.iv_creator_avatar, R.id.tv_creator_name -> {
                // enableEmitFocusEvent is false for profiles opened from the creator card, and the
                // activity is launched through intentLauncher so its result returns to the
                // fragment.
                val creator = view.getTag(R.id.data) as RecommendCreator
                fragment.intentLauncher.launch(Intent(fragment.mBaseContext, UserInfoActivity::class.java).apply {
                    val b = Bundle()
                    b.putString("userId", creator.publishId)
                    b.putBoolean("enableEmitFocusEvent", false)
                    putExtras(b)
                })
            }

            R.id.tv_title -> {
                // Opens the player in single-video mode with comments hidden; both flags are
                // strings, not booleans. The uploader id comes from the R.id.userId tag, or ""
                // when it is missing. A tag that is not a Video does nothing.
                val data = view.getTag(R.id.data) as? Video
                data?.let {
                    val intent = Intent(fragment.mBaseContext, VideoPlayerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("videoId", it.id)
                    bundle.putString("uploaderId", (view.getTag(R.id.userId) as? String) ?: "")
                    bundle.putString("isShowComment", "0")
                    bundle.putString("isSingleVideo", "1")
                    intent.putExtras(bundle)
                    fragment.intentLauncher.launch(intent)
                }
            }

            R.id.video_thumb, R.id.cl_production_1, R.id.cl_production_2, R.id.cl_production_3 -> {
                // Builds the same single-video intent as the tv_title branch, for the thumbnail
                // and the three production cards.
                val data = view.getTag(R.id.data) as? Video
                data?.let {
                    val intent = Intent(fragment.mBaseContext, VideoPlayerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("videoId", it.id)
                    bundle.putString("uploaderId", (view.getTag(R.id.userId) as? String) ?: "")
                    bundle.putString("isShowComment", "0")
                    bundle.putString("isSingleVideo", "1")
                    intent.putExtras(bundle)
                    fragment.intentLauncher.launch(intent)
                }
            }

            R.id.tv_play_times -> {
                // Same single-video intent again, for the play-count label.
                val data = view.getTag(R.id.data) as? Video
                data?.let {
                    val intent = Intent(fragment.mBaseContext, VideoPlayerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("videoId", it.id)
                    bundle.putString("uploaderId", (view.getTag(R.id.userId) as? String) ?: "")
                    bundle.putString("isShowComment", "0")
                    bundle.putString("isSingleVideo", "1")
                    intent.putExtras(bundle)
                    fragment.intentLauncher.launch(intent)
                }
            }

            R.id.cl_collection -> {
                val data = view.getTag(R.id.data)
                (data as? ShortVideo)?.let {
                    // With a listTitle the player opens in collection mode, named by that title
                    // and given videoNum as an Int; otherwise the video's searchTerms open a
                    // search list with type 1, and nothing happens if those are null.
                    if (!it.listTitle.isNullOrEmpty()) {
                        fragment.intentLauncher.launch(Intent(fragment.mBaseContext, VideoPlayerActivity::class.java).apply {
                            it.id?.apply {
                                putExtra("videoId", this)
                            }
                            putExtra("collectionName", it.listTitle)
                            it.videoNum?.let {
                                putExtra("videoNum", it.toInt())
                            }
                        })
                    } else {
                        it.searchTerms?.let {
                            JumpUtils.jumpToVideoSearchList(1, it)
                        }
                    }
                }
            }

            R.id.ll_cancel_mute -> {
                // Hides the button, clears the global mute flag and broadcasts the sound-state
                // event.
                view.visibility = View.GONE
                RuntimeVariant.VIDEO_SOUND_IS_MUTE = false
                ActionKeys.sendEventData("eventbus.action.VIDEO_SOUND_STATE_CHANGE")
            }
        }
    }

    override fun onPlay(
        shortVideo: ShortVideo,
        playSuccessCallback: () -> Unit,
        adCallback: (AdvertisingInfo) -> Unit
    ) {
        // The flag is read as a string from the activity's intent; a value of "1" opens the
        // comment dialog once. It is then overwritten with "0" so later onPlay calls in the same
        // activity do not reopen it. A non-numeric value makes toInt() throw.
        val isShowComment = (fragment.mBaseContext.intent.extras?.getString("isShowComment")?.toInt()) ?: 0
        if (isShowComment == 1) {
            fragment.mBaseContext.intent.putExtra("isShowComment", "0")
            shortVideoView.showCommentDialog()
        }

        // If advertise is null, ?.name is null, so advertisingListEmpty is already true. An ad is
        // requested when no advertise is attached or its name is empty, and the request is skipped
        // when the video id is null.
        val advertisingListEmpty = (shortVideo.advertise?.name.isNullOrEmpty())
        if ((shortVideo.advertise == null) || advertisingListEmpty) {
            shortVideo.id?.let {
                videoViewModel.getAdvertisingInfo(it, AdvertisingPlayCallback(fragment, adCallback))
            }
        }

        // The play is recorded on every onPlay call, whether or not an ad was requested.
        videoViewModel.recordPlayTimes(shortVideo, PlaySuccessCallback(fragment, playSuccessCallback))

        val type = "browse"
        // 视频浏览埋点
        val map = hashMapOf<String, String>()
        // The two tab names are logged as both pageUrl and pageName; any other page logs as
        // VideoHomePage. prevPageName is always the fragment's own name, so a fragment named "X"
        // logs pageUrl "VideoHomePage" with prevPageName "X".
        if (fragment.buriedpointPageName == "VideoLocalTab"
            || fragment.buriedpointPageName == "VideoRecommendTab") {
            map["pageUrl"] = fragment.buriedpointPageName
            map["pageName"] = fragment.buriedpointPageName
        } else {
            map["pageUrl"] = "VideoHomePage"
            map["pageName"] = "VideoHomePage"
        }
        map["prevPageName"] = fragment.buriedpointPageName
        map["event"] = type

        // extraInfo is a JSON string such as {"videoId":"abc"}, with "" for a null id.
        val jsonObj = JSONObject()
        jsonObj["videoId"] = shortVideo.id ?: ""
        val extraInfo = jsonObj.toJSONString()

        map["extraInfo"] = extraInfo

        // runView's context is used for the analytics call, not the fragment's activity.
        BuriedpointUtils.setPointParams(runView.context, map)

        // 视频标签浏览记录
        fragment.addVideoTagsBrowseBuriedpoint(shortVideo.id ?: "")

        // 视频浏览历史记录
        fragment.addVideoBrowseHistory(shortVideo.id ?: "")
    }

    override fun showCollection(): Boolean {
        return fragment.showCollection()
    }

    override fun isShowOptions(shortVideo: ShortVideo): Boolean {
        return fragment.isShowVideoOptions(shortVideo)
    }

    override fun isShowHouseOptions(): Boolean {
        // Only the recommend and local fragments show house options; every other BaseVideoFragment
        // gets false.
        return fragment is RecomFragment
                || fragment is LocalFragment
    }

    override fun getPageClass(): BaseVideoFragment {
        return fragment
    }

    override fun isEmptyFocusedVideos(): Boolean {
        // True when the videos LiveData holds null or an empty list.
        return videoViewModel.videos.value.isNullOrEmpty()
    }

    override fun onRePlayer(video: ShortVideo) {
        // Logs the same browse event as onPlay but always under VideoHomePage, even on the two
        // tabs. It does not record play times, fetch ads or write tag and history records.
        val type = "browse"
        // 视频浏览埋点
        val map = hashMapOf<String, String>()
        map["pageUrl"] = "VideoHomePage"
        map["pageName"] = "VideoHomePage"
        map["prevPageName"] = fragment.buriedpointPageName
        map["event"] = type

        val jsonObj = JSONObject()
        jsonObj["videoId"] = video.id ?: ""
        val extraInfo = jsonObj.toJSONString()

        map["extraInfo"] = extraInfo

        BuriedpointUtils.setPointParams(runView.context, map)
    }
}
