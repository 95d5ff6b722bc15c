/*
 * Backs the user profile, the video list screens and the draft screens with one view model that
 * chooses its work by checking which activity or fragment owns it. Lifecycle hooks first store a
 * user id and a video flag in the shared UserRepository; later calls such as getVideos, onRefresh
 * and event handlers read those values back, so the hooks must run before any load. Every result
 * leaves through MutableLiveData by postValue, and failures mostly go to simpleFailureCallback.
 * Draft selection and deletion run through the repository's selection cache, which the list screen
 * fills and onClick reads.
 */
package com.dorranor.vm

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.data.model.HttpDraftResult
import com.dorranor.data.model.LocalVideoDraft
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.SimpleCollection
import com.dorranor.data.model.UserInfo
import com.dorranor.data.repository.UserRepository
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.ChannelData
import com.dorranor.net.RxSchedulers
import com.dorranor.ui.user.CreatedVideoFragment
import com.dorranor.ui.user.IndividualVideosFragment
import com.dorranor.ui.user.PraisedVideoFragment
import com.dorranor.ui.user.PrivateVideoFragment
import com.dorranor.ui.user.UserInfoActivity
import com.dorranor.ui.video.VideoListActivity
import com.dorranor.utils.AppValidator
import com.dorranor.utils.DataStoreUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

class UserViewModel(application: Application) : BaseAndroidViewModel(application),
    OnRefreshListener {
    /**
     * Holds userId, videoFlag and the draft selection between calls, so every method here works on
     * the values last stored in it.
     */
    private val userRepository = UserRepository()
    val user = MutableLiveData<UserInfo>()
    val myInfo = MutableLiveData<UserInfo>()
    val personalAdsData = MutableLiveData<List<ChannelData>>()
    /**
     * A refresh replaces this list, while a page load posts to moreData instead; getVideos chooses
     * between them by isRefresh.
     */
    val data = MutableLiveData<List<ShortVideo>>()
    val moreData = MutableLiveData<List<ShortVideo>>()
    val collections = MutableLiveData<List<SimpleCollection>>()
    val videoDrafts = MutableLiveData<List<MultiItemEntity>>()
    val title = MutableLiveData<String>()
    val draftOutline = MutableLiveData<HttpDraftResult>()
    /**
     * A null value counts as not selecting, so the first tap on the title turns selection on.
     */
    val selectState = MutableLiveData<Boolean>()
    /**
     * Set only after a draft delete succeeds, together with deletedLocalItems.
     */
    val deletedHttpItemIds = MutableLiveData<List<String>?>()
    val deletedLocalItems = MutableLiveData<List<LocalVideoDraft>?>()

    /**
     * Flags are sent to the repository as the video list type; getVideos sends FLAG_OTHERS_VIDEOS
     * (1) as FLAG_AGENT_VIDEOS (5).
     */
    companion object {
        //全部列表
        const val FLAG_PERSONAL_VIDEOS = 0

        //作品列表
        const val FLAG_CREATED_VIDEOS = 2

        //私密列表
        const val FLAG_PRIVATE_VIDEOS = 3

        //赞过视频列表
        const val FLAG_PRAISED_VIDEOS = 4

        //代理列表
        const val FLAG_AGENT_VIDEOS = 5

        //推荐列表
        const val FLAG_RECOMMEND_VIDEOS = 6

        //视频集列表
        const val FLAG_VIDEO_COLLECTION = 7

        //推荐分享详情下的推荐视频列表
        const val FLAG_RECOMMEND_SHARE_VIDEOS = 8

        //更多的相关视频列表
        const val FLAG_MORE_RELATED_VIDEOS = 9

        //话题下的热点视频列表
        const val FLAG_TOPIC_HOT_VIDEOS = 10

        //话题下的最新视频列表
        const val FLAG_TOPIC_NEW_VIDEOS = 11

        //他人作品列表
        const val FLAG_OTHERS_VIDEOS = 1
    }

    override fun registerEventBus(): Boolean {
        // Only these two owners subscribe, and onEvent acts only for them.
        return owner is VideoListActivity || owner is CreatedVideoFragment
    }

    override fun initListener(source: LifecycleOwner) {
        super.initListener(source)
        // An exact class match, so a subclass of VideoListActivity gets no listeners. Selection
        // changes go straight into the repository, where onClick checks them before deleting.
        if (source.javaClass == VideoListActivity::class.java) {
            val videoListActivity = source as VideoListActivity
            videoListActivity.setOnRefreshListener(this)
            videoListActivity.onDeleteClickListener = this
            videoListActivity.onSelectedItemChangedListener = { selectedHttpItemIds, selectedLocalItems, isClearCache ->
                userRepository.setSelectedItems(
                    selectedHttpItemIds,
                    selectedLocalItems,
                    isClearCache
                )
            }
        }
    }

    override fun initData(source: LifecycleOwner) {
        super.initData(source)
        val clazz = source::class.java
        if (clazz == VideoListActivity::class.java) {
            // A listType of 3 marks the draft list; other list types load nothing here.
            if (intent?.getIntExtra(
                    "listType",
                    -1
                ) == 3
            ) {
                getDraftVideos()
            }
        } else if (clazz == IndividualVideosFragment::class.java) {
            // With no userId extra, the list shows the logged-in user's own videos.
            var uid: String? = intent?.getStringExtra("userId")
            if (uid == null) {
                uid = DataStoreUtil.getUserInfo()?.customerId
            }
            userRepository.userId = uid
            intent?.let {
                if (it.getIntExtra("listType", -1) != 3) {
                    // A string extra is parsed with toInt, which throws if it is not numeric;
                    // without a string extra the int extra is used, defaulting to 0.
                    userRepository.videoFlag =
                        intent?.getStringExtra("videoFlag")?.toInt()
                            ?: intent?.getIntExtra("videoFlag", 0)
                    getVideos(userRepository.videoFlag, null, true)
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        // Runs only on ON_CREATE. IndividualVideosFragment is skipped here because initData
        // already sets its user and flag.
        if (event == Lifecycle.Event.ON_CREATE) {
            val clazz = source::class.java
            if (clazz == UserInfoActivity::class.java) {
                val userId = (source as Activity).intent.getStringExtra(
                    "userId"
                )
                userRepository.userId = userId
                getUserInfo()
            } else if (clazz != IndividualVideosFragment::class.java) {
                if (source is Fragment) {
                    val bundle = source.activity?.intent?.extras
                    if (bundle != null) {
                        userRepository.userId =
                            bundle.getString("userId")
                                ?: DataStoreUtil.getUserInfo()?.customerId
                        // The default is the created list; it is narrowed by the owner's fragment
                        // class only when the host activity is UserInfoActivity.
                        userRepository.videoFlag = FLAG_CREATED_VIDEOS
                        if (source.activity is UserInfoActivity) {
                            val ownerClass = owner::class.java
                            if (ownerClass == CreatedVideoFragment::class.java) {
                                userRepository.videoFlag = FLAG_CREATED_VIDEOS
                            } else if (ownerClass == PrivateVideoFragment::class.java) {
                                userRepository.videoFlag = FLAG_PRIVATE_VIDEOS
                            } else if (ownerClass == PraisedVideoFragment::class.java) {
                                userRepository.videoFlag = FLAG_PRAISED_VIDEOS
                            }
                        }
                        val userId = userRepository.userId
                        if (userId != null) {
                            // getCollections does nothing unless the owner is
                            // CreatedVideoFragment.
                            getCollections(userId)
                        }
                        getVideos(userRepository.videoFlag, null, true)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_right_title -> {
                // Flips the mode; leaving selection also clears the repository's cache of drafts
                // being worked on.
                var selectState = selectState.value != true
                if (!selectState) {
                    userRepository.clearOperatingDraftCache()
                }
                this.selectState.value = selectState
                return
            }
            R.id.btn_delete -> {
                // Nothing is sent when no draft is selected. On success both deleted lists are
                // posted and selection mode ends.
                if (!userRepository.isEmptySelectedIds()) {
                    userRepository.requestDeleteDraft({ httpItemIds, localItems ->
                        deletedHttpItemIds.postValue(httpItemIds)
                        deletedLocalItems.postValue(localItems)
                        selectState.postValue(false)
                    }, simpleFailureCallback)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val selectedFragment = intent?.getIntExtra("listType", -1)
        // Leaves selection mode before reloading drafts. Both branches call finishRefresh on
        // success and on failure, so the spinner always stops.
        if (selectedFragment == 3) {
            selectState.postValue(false)
            getDraftVideos {
                refreshLayout.finishRefresh()
            }
        } else {
            getVideos(userRepository.videoFlag, null, true) { _, _ ->
                refreshLayout.finishRefresh()
            }
        }
    }

    @Subscribe
    fun onEvent(data: EventData) {
        // Publishing or changing a draft reloads the draft list, or, after 500 ms on the
        // RxSchedulers scheduler, the created list using the stored flag. A deleted draft only
        // updates the outline.
        when (data.action) {
            "eventbus.action.ON_PUBLISH_COMPLETE",
            "eventbus.action.ON_VIDEO_DRAFT_CHANGED" -> {
                if (owner is VideoListActivity) {
                    getDraftVideos()
                }
                if (owner is CreatedVideoFragment) {
                    RxSchedulers.getScheduler().scheduleDirect(
                        { getVideos(null, null, true) },
                        500, TimeUnit.MILLISECONDS
                    )
                }
            }
            "eventbus.action.DELETE_DRAFT" -> {
                if (owner is CreatedVideoFragment) {
                    getDraftOutline()
                }
            }
        }
    }

    private fun getDraftVideos(callback: ((success: Boolean) -> Unit)? = null) {
        // A null server list becomes an empty list before the repository sorts it; the callback
        // gets true on success and false on failure.
        userRepository.getHttpDraftVideos({ httpItems ->
            videoDrafts.postValue(userRepository.sortDrafts(httpItems ?: emptyList()))
            callback?.invoke(true)
        }, { code, msg ->
            callback?.invoke(false)
            simpleFailureCallback.invoke(code, msg)
        })
    }

    private fun getDraftOutline() {
        userRepository.getHttpDraftOutline({ result ->
            if (result == null || result.num == null || result.num!! <= 0) {
                val draftNum = userRepository.getLocalDraftNum()
                if (draftNum > 0) {
                    draftOutline.postValue(
                        HttpDraftResult(
                            cover = userRepository.getLocalDraftCover(),
                            num = draftNum,
                            type = 1
                        )
                    )
                } else {
                    draftOutline.postValue(HttpDraftResult(cover = "", num = 0))
                }
            } else {
                // Mutates the server result in place. getNewestCover compares the local drafts
                // against publishTime and cover, and the count adds both sources, for example 3
                // server drafts and 2 local give num 5.
                draftOutline.postValue(result.apply {
                    val newestCover = userRepository.getNewestCover(publishTime, cover)
                    // a newer local cover replaces the http one, so the type switches accordingly
                    if (type == 2 && !newestCover.equals(cover)) {
                        type = 1
                    }
                    cover = newestCover
                    num = (num ?: 0) + userRepository.getLocalDraftNum()
                })
            }
        }, simpleFailureCallback)
    }

    fun getUserInfo() {
        // A null profile posts nothing. The profile goes to myInfo when the stored userId matches
        // the logged-in id, otherwise to user.
        userRepository.getUserInfo({ userInfo ->
            if (userInfo != null) {
                if (DataStoreUtil.getLoginInfo()?.details?.id == userRepository.userId) {
                    myInfo.postValue(userInfo)
                } else {
                    user.postValue(userInfo)
                }
            }
        }, simpleFailureCallback)
    }

    fun getPersonalAdsList() {
        // A null list is not posted, and failures are silently ignored.
        userRepository.getPersonalAdsList({
            if (null != it) {
                personalAdsData.postValue(it)
            }
        }) { _, _ ->
        }
    }

    fun bindBroker(brokerId: String) {
        // Success does nothing further; only failures are reported.
        userRepository.bindBroker(brokerId, {

        }, simpleFailureCallback)
    }

    fun getCollections(publishId: String? = null) {
        // Only CreatedVideoFragment loads collections; a null response or null data leaves the
        // value unchanged.
        if (owner is CreatedVideoFragment) {
            userRepository.requestCollections(publishId, {
                if (it != null) {
                    val data = it.data
                    if (data != null) {
                        collections.postValue(data)
                    }
                }
            }, simpleFailureCallback)
        }
    }

    fun getVideos(videoFlag: Int?, lastTime: String? = null, isRefresh: Boolean,
                  callback: ((success: Boolean, haveMoreData: Boolean) -> Unit)? = null) {
        // The flag comes from the argument, then the repository, then 0; for example null with a
        // stored 1 resolves to 1, which is then sent as 5.
        val videoIndex = videoFlag ?: (userRepository.videoFlag ?: 0)
        val size = if (videoIndex == FLAG_OTHERS_VIDEOS) {
            FLAG_AGENT_VIDEOS
        } else videoIndex
        userRepository.getUserVideoList(size, lastTime, isRefresh, null, {
            // Every video in the private list is marked owner-only before it is posted.
            if(owner is PrivateVideoFragment) {
                it?.data?.forEach {video->
                    video.isOnlyOwner = "1"
                }
            }
            // The draft outline is loaded on refresh only for the created list, only while logged
            // in, and only when the shown user is the logged-in user.
            if (isRefresh) {
                data.postValue(it?.data ?: emptyList())
                //判断是我的作品且登录了
                if(owner is CreatedVideoFragment && DataStoreUtil.getLoginInfo() != null) {
                    if(userRepository.userId == DataStoreUtil.getUserInfo()?.customerId) {
                        getDraftOutline()
                    }
                }
            }
            else {
                moreData.postValue(it?.data ?: emptyList())
            }
            // The second argument is true when the response is null or its data is null or empty;
            // a failure passes false, false.
            callback?.invoke(true, it == null || it.data.isNullOrEmpty())
        }, { code, msg ->
            callback?.invoke(false, false)
            simpleFailureCallback.invoke(code, msg)
        })
    }

    /**
     * Does nothing unless the user is logged in and a profile is loaded in user. isFocus is true
     * unless isFans is 1.
     */
    fun addOrRemoveAttention(onSuccess: ((add: Boolean) -> Unit)) {
        if (AppValidator.isLoggedIn()) {
            user.value?.let { user ->
                userRepository.addOrRemoveAttention(
                    isFocus = user.isFans == null || user.isFans != 1,
                    onSuccess = {
                        user.isFans = if (it) 1 else 2
                        if (it) {
                            user.fansNum = (user.fansNum ?: 0) + 1
                        } else {
                            val fansNum = user.fansNum
                            if (fansNum != null) {
                                user.fansNum = fansNum - 1
                            }
                        }
                        this.user.postValue(user)
                        onSuccess.invoke(it)
                    }) { _, msg ->
                    _toast.postValue(msg)
                }
            }
        }
    }

    fun getUserId(): String {
        // Returns an empty string when no user id has been stored yet.
        return userRepository.userId ?: ""
    }
}
