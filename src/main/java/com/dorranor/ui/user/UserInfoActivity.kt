/*
 * Shows a user's profile screen: a header with avatar, counts, profile details and a follow
 * button, above a tab pager of video lists. The header is filled by one of two UserViewModel
 * LiveData streams: user for someone else's profile and myInfo for the logged-in user's own, and
 * both observers write into the same views. The activity's intent holds the viewed userId and also
 * serves as a small state store: userInfoNeedUpdate marks a pending reload for onResume, and
 * isFocusedAtBeginning and isFocusedAtEnd record follow state so that finish can report a change
 * to the caller. EventBus events, pull-to-refresh and onResume all call getUserInfo again, while
 * doAttention and onResume also update the follow button outside the observers. The EventBus
 * registration in initView must stay paired with the unregister in onDestroy.
 */
package com.dorranor.ui.user

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.user.OptionAdapter
import com.dorranor.adapter.user.PersonalVideoFragmentAdapter
import com.dorranor.base.BaseObservableActivity
import com.dorranor.common.PermissionManager
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.dialog.ShareDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.ChannelData
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.ui.video.search.UserVideoSearchActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.ResourcesUtil
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.ViewCopyUtils
import com.dorranor.vm.UserViewModel
import com.dorranor.widget.LiveAvatarImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.xiaoshipin.videochoose.TCVideoPickerActivity
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener so that the header views registered in initListener share one
 * dispatcher, onClick; other views get their own lambdas.
 */
class UserInfoActivity : BaseObservableActivity<UserViewModel>(), View.OnClickListener {
    /**
     * Backs the five-column grid menu. initView creates it, and the personalAdsData observer
     * replaces its items.
     */
    private var channelMenuAdapter: OptionAdapter? = null
    /**
     * All three fragments are created once in initView and kept here, so pull-to-refresh and the
     * LoginIn event can reach them. The private fragment is kept even when the pager list leaves
     * it out, so that LoginIn can insert it later.
     */
    private var privateVideoFragment: PrivateVideoFragment? = null
    private var createdVideoFragment: CreatedVideoFragment? = null
    private var praisedVideoFragment: PraisedVideoFragment? = null

    /**
     * Set in initView by comparing the intent's userId with the logged-in id; it stays true until
     * then.
     */
    private var isOwn = true
    /**
     * Mirrors the current follow state. The follow button uses it to decide whether to ask for
     * confirmation before toggling.
     */
    private var isAttention = false


    //禁言相关
    private var banSecondTime = 0
    /**
     * Built on the first call to showUploadDialog and reused by later calls.
     */
    private var mBottomDialog: Dialog? = null
    /**
     * countdownTime writes the remaining time into this dialog and dismisses it when the count
     * reaches zero; every call on it is null-safe.
     */
    private var centerTipDialog: CenterTipDialog? = null
    /**
     * Created in onCreate with a lambda that opens the recording screen; the publish button asks
     * it to check the CAMERA permission.
     */
    private var permissionManager: PermissionManager? = null
    /**
     * Ticks on the main looper: a message with what == 1 runs countdownTime with the current
     * banSecondTime and then schedules the next tick one second later.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                countdownTime(banSecondTime)
                // Clearing pending ticks before sending the next one keeps at most one tick
                // queued, so an extra send cannot speed the countdown up.
                removeMessages(1)
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    /**
     * The base activity inflates this layout; every findViewById in this class looks up ids from
     * it.
     */
    override fun getContentId(): Int {
        return R.layout.activity_user_info
    }

    /**
     * The permission manager is built here, before any click can reach the publish button that
     * uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager = PermissionManager(this) {
            startActivity(Intent(this, TCVideoRecordActivity::class.java))
        }
    }

    /**
     * POSTING delivers the event on whatever thread posted it, so the LoginIn branch moves its
     * adapter changes onto the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(eventData: EventData) {
        when (eventData.action) {
            "userInfoUpdate" -> {
                // The reload runs at once only while this screen is on top. Otherwise the intent
                // extra is set, and onResume reloads when the user comes back.
                if (ActivityUtils.getTopActivity() === this) {
                    (viewModel as UserViewModel).getUserInfo()
                } else {
                    intent.putExtra("userInfoNeedUpdate", true)
                }
            }

            "LoginIn" -> {
                // After a login, if the profile being viewed belongs to the account that just
                // logged in, the private tab is inserted at index 1. This turns the pager from
                // created, praised into created, private, praised.
                val userId = intent.getStringExtra("userId")
                if (userId != null && userId == DataStoreUtil.getLoginInfo()?.details?.id) {
                    // The cast relies on initView having set a PersonalVideoFragmentAdapter on the
                    // pager.
                    val adapter = findViewById<ViewPager2>(R.id.view_pager).adapter as PersonalVideoFragmentAdapter
                        runOnUiThread {
                        adapter.fragments.add(1, privateVideoFragment!!)
                        adapter.notifyItemInserted(1)
                        (viewModel as UserViewModel).getUserInfo()
                    }
                }
            }


        }

    }

    /**
     * Registers observers for the other-user profile, the own profile and the menu items. Each
     * profile observer also stops the refresh spinner, including when its value is null.
     */
    override fun initObserver() {
        super.initObserver()
        (viewModel as UserViewModel).user.observe(this) {
            // Fills the header for someone else's profile. The edit pencil and the add-info entry
            // stay hidden, and the follow controls are shown.
            it?.let {
                // Kept for the showcase click, which passes it to ShopWindowActivity.
                mAgentId = it.agentId

                findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.others_central)
                // Disk caching is turned off, so each load fetches the avatar again instead of
                // reusing a stored copy.
                Glide.with(this).load(it.avatar).placeholder(R.mipmap.mine_person_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                    .into(findViewById<LiveAvatarImageView>(R.id.iv_avatar))
                // The live ring and the live badge follow isOnLive; a null value counts as not
                // live.
                runOnUiThread {
                    findViewById<AppCompatTextView>(R.id.tv_living_indicator).visibility =
                        if (it.isOnLive == true) View.VISIBLE else View.GONE
                    findViewById<LiveAvatarImageView>(R.id.iv_avatar).apply {
                        setIsLiving(it.isOnLive == true)
                        setBorderColor(ResourcesCompat.getColor(
                            resources,
                            if (it.isOnLive == true) R.color.colorFE3666 else R.color.color151723, null
                        ))
                    }
                }
                //用户ID
                findViewById<AppCompatTextView>(R.id.tv_user_jingriId).text = "星河ID：${it.jingriId}"
                //关注数
                findViewById<AppCompatTextView>(R.id.tv_attention_count).text =
                    MUtils.parseToWanForm(it.fucosNum?.toDouble() ?: 0.0)
                //粉丝数
                findViewById<AppCompatTextView>(R.id.tv_fans_count).text =
                    MUtils.parseToWanForm(it.fansNum?.toDouble() ?: 0.0)
                //获赞数
                findViewById<AppCompatTextView>(R.id.tv_praise_count).text =
                    MUtils.parseToWanForm(it.likeNumber ?: 0.0)

                // A null nickName sets null text, which the TextView shows as empty.
                findViewById<AppCompatTextView>(R.id.tv_user_name).text = it.nickName?.toString()
                // Only a null signature falls back to the placeholder text; an empty string is
                // shown as it is.
                findViewById<AppCompatTextView>(R.id.tv_introduction).text =
                    it.autograph ?: resources.getString(R.string.no_introduction)

                // 简介 编辑按钮
                findViewById<AppCompatImageView>(R.id.iv_edit).visibility = View.GONE

                //星座
                findViewById<LinearLayoutCompat>(R.id.ll_constellation).visibility =
                    if (TextUtils.isEmpty(it.starSign)) View.GONE else View.VISIBLE
                // The icon and text are written only for a non-empty sign. When it is empty, the
                // container is already hidden above, so old values stay out of sight.
                if (it.starSign?.isNotEmpty() == true) {
                    findViewById<AppCompatImageView>(R.id.iv_constellation).setImageResource(
                        ResourcesUtil.getConstellationIcRes(
                            it.starSign ?: ""
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tv_constellation).text = it.starSign
                }

                //地区
                val locale = it.area
                // 无地区时隐藏，否则只显示最后一级
                findViewById<LinearLayoutCompat>(R.id.ll_locale).visibility =
                    if (TextUtils.isEmpty(locale)) View.GONE else {
                        // Keeps only the last part of a dash-separated area: "A-B-C" shows "C",
                        // and "A" with no dash shows "A". Any exception is swallowed and the row
                        // is still made visible.
                        try {
                            val localeList = locale?.split("-")!!
                            findViewById<AppCompatTextView>(R.id.tv_locale).text =
                                localeList[localeList.size - 1]
                        } catch (_: Exception) {
                        }
                        View.VISIBLE
                    }

                // Gender 1 shows male and 2 shows female. Any other value, including null or 0,
                // hides the row that was just made visible.
                findViewById<LinearLayoutCompat>(R.id.ll_gender).visibility = View.VISIBLE
                when (it.gender) {
                    1 -> {
                        findViewById<AppCompatTextView>(R.id.tv_gender).text =
                            resources.getString(R.string.male)
                        findViewById<AppCompatImageView>(R.id.iv_gender).setImageResource(R.mipmap.ic_male)
                    }

                    2 -> {
                        findViewById<AppCompatTextView>(R.id.tv_gender).text =
                            resources.getString(R.string.female)
                        findViewById<AppCompatImageView>(R.id.iv_gender).setImageResource(R.mipmap.ic_female)
                    }

                    else -> {
                        findViewById<LinearLayoutCompat>(R.id.ll_gender).visibility =
                            View.GONE
                    }

                }

                // Only isFans == 1 counts as followed. For example, 2 or null shows the plus icon
                // and the red follow background.
                if (it.isFans == 1) {
                    isAttention = true
                    findViewById<AppCompatImageView>(R.id.iv_attention).setImageResource(R.mipmap.ic_checked)
                    findViewById<AppCompatTextView>(R.id.tv_attention).text =
                        resources.getString(R.string.followed)
                    findViewById<LinearLayoutCompat>(R.id.ll_add_attention).background =
                        ResourcesCompat.getDrawable(resources, R.drawable.rectf_3a3a44_corners_8dp, null)
                } else {
                    isAttention = false
                    findViewById<AppCompatImageView>(R.id.iv_attention).setImageResource(R.mipmap.ic_plus)
                    findViewById<AppCompatTextView>(R.id.tv_attention).setText(resources.getString(R.string.attention))
                    // Devices before API 23 use the older getColor overload that takes no theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        findViewById<AppCompatTextView>(R.id.tv_attention).setTextColor(getResources().getColor(R.color.white, null))
                    } else {
                        findViewById<AppCompatTextView>(R.id.tv_attention).setTextColor(getResources().getColor(R.color.white))
                    }
                    findViewById<LinearLayoutCompat>(R.id.ll_add_attention).background =
                        ResourcesCompat.getDrawable(resources, R.drawable.shape_color_fe3666_corners_8dp, null)
                }
                // The first emission stores the follow state under isFocusedAtBeginning, and every
                // later emission overwrites isFocusedAtEnd. This keeps the starting state for the
                // comparison in finish.
                intent.putExtra(if (intent.hasExtra("isFocusedAtBeginning")) "isFocusedAtEnd" else "isFocusedAtBeginning", it.isFans == 1)


                // On another user's profile, the add-info entry and the publish button are hidden
                // and the option container is shown.
                findViewById<LinearLayoutCompat>(R.id.ll_option_add).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_option_container).visibility = View.VISIBLE
                // Upload rights reach the private fragment only when isUpload is exactly 1.
                privateVideoFragment?.setUploadPermission(it.isUpload == 1)
                findViewById<LinearLayoutCompat>(R.id.ll_publish).visibility = View.GONE

            }
            // Runs even when the emitted value is null, so a failed refresh does not leave the
            // spinner running.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false


            // An agent is bound only when the agentId is non-empty and a login token exists.
            it?.agentId?.let { agentId -> if (agentId.isNotEmpty() && DataStoreUtil.hasToken()) (viewModel as UserViewModel).bindBroker(agentId) }
            // The shop showcase row is shown only for agent accounts.
            if (it != null) findViewById<RelativeLayout>(R.id.ll_broker_showcase).visibility = if (it.isAgent) View.VISIBLE else View.GONE
        }
        (viewModel as UserViewModel).myInfo.observe(this) {
            // Fills the header for the logged-in user's own profile. It differs from the
            // other-user observer in the title, the edit pencil, the add-or-edit entry and the
            // lack of follow controls.
            it?.let { info ->
                mAgentId = info.agentId

                findViewById<TextView>(R.id.toolbar_title).text = resources.getString(R.string.my_central)
                Glide.with(this).load(info.avatar).placeholder(R.mipmap.mine_person_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                    .into(findViewById<LiveAvatarImageView>(R.id.iv_avatar))
                runOnUiThread {
                    findViewById<AppCompatTextView>(R.id.tv_living_indicator).visibility =
                        if (info.isOnLive == true) View.VISIBLE else View.GONE
                    findViewById<LiveAvatarImageView>(R.id.iv_avatar).apply {
                        setIsLiving(info.isOnLive == true)
                        setBorderColor(ResourcesCompat.getColor(
                            resources,
                            if (info.isOnLive == true) R.color.colorFE3666 else R.color.color151723, null
                        ))
                    }
                }
                //用户ID
                findViewById<AppCompatTextView>(R.id.tv_user_jingriId).text = "星河ID：${info.jingriId}"
                //关注数
                findViewById<AppCompatTextView>(R.id.tv_attention_count).text =
                    MUtils.parseToWanForm(info.fucosNum?.toDouble() ?: 0.0)
                //粉丝数
                findViewById<AppCompatTextView>(R.id.tv_fans_count).text =
                    MUtils.parseToWanForm(info.fansNum?.toDouble() ?: 0.0)
                //获赞数
                findViewById<AppCompatTextView>(R.id.tv_praise_count).text =
                    MUtils.parseToWanForm(info.likeNumber ?: 0.0)

                findViewById<AppCompatTextView>(R.id.tv_user_name).text = "${info.nickName}"

                // The edit pencil appears only when the signature is null or empty, inviting the
                // user to write one.
                findViewById<AppCompatTextView>(R.id.tv_introduction).text =
                    info.autograph ?: resources.getString(R.string.no_introduction)

                // 简介 编辑按钮
                findViewById<AppCompatImageView>(R.id.iv_edit).visibility =
                    if (TextUtils.isEmpty(info.autograph)) View.VISIBLE else View.GONE
                //星座
                findViewById<LinearLayoutCompat>(R.id.ll_constellation).visibility =
                    if (TextUtils.isEmpty(info.starSign)) View.GONE else View.VISIBLE
                if (info.starSign?.isNotEmpty() == true) {
                    findViewById<AppCompatImageView>(R.id.iv_constellation).setImageResource(
                        ResourcesUtil.getConstellationIcRes(
                            info.starSign ?: ""
                        )
                    )
                    findViewById<AppCompatTextView>(R.id.tv_constellation).text = info.starSign
                }

                //地区
                val locale = info.area
                // 无地区时隐藏，否则只显示最后一级
                findViewById<LinearLayoutCompat>(R.id.ll_locale).visibility =
                    if (TextUtils.isEmpty(locale)) View.GONE else {
                        if (locale != null) {
                            try {
                                val localeList = locale.split("-")
                                findViewById<AppCompatTextView>(R.id.tv_locale).text =
                                    localeList[localeList.size - 1]
                            } catch (_: Exception) {
                            }
                        }
                        View.VISIBLE
                    }

                findViewById<LinearLayoutCompat>(R.id.ll_gender).visibility = View.VISIBLE
                when (info.gender) {
                    1 -> {
                        findViewById<AppCompatTextView>(R.id.tv_gender).text =
                            resources.getString(R.string.male)
                        findViewById<AppCompatImageView>(R.id.iv_gender).setImageResource(R.mipmap.ic_male)
                    }

                    2 -> {
                        findViewById<AppCompatTextView>(R.id.tv_gender).text =
                            resources.getString(R.string.female)
                        findViewById<AppCompatImageView>(R.id.iv_gender).setImageResource(R.mipmap.ic_female)
                    }

                    else -> {
                        findViewById<LinearLayoutCompat>(R.id.ll_gender).visibility =
                            View.GONE
                    }

                }

                // The own profile shows the add-or-edit entry in place of the option container.
                findViewById<LinearLayoutCompat>(R.id.ll_option_add).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_option_container).visibility = View.GONE

                // needAdd is true only when starSign is null, gender is null or 0, and area is
                // null; empty strings count as filled in. For example, starSign "", gender 0 and
                // area null give false, so the label reads edit_info with the edit icon.
                val needAdd =
                    info.starSign == null && (info.gender == null || info.gender == 0) && info.area == null
                findViewById<AppCompatTextView>(R.id.tv_add_info).text =
                    getString(if (needAdd) R.string.add_info else R.string.edit_info)
                findViewById<AppCompatImageView>(R.id.iv_add_info).setImageResource(
                    if (needAdd) R.mipmap.ic_plus else R.mipmap.ic_edit
                )
                // As for other users, upload rights come from isUpload == 1.
                privateVideoFragment?.setUploadPermission(info.isUpload == 1)
                // The showcase row follows isAgent here too, but no agent binding is done for the
                // own profile.
                findViewById<RelativeLayout>(R.id.ll_broker_showcase).visibility = if (info.isAgent) View.VISIBLE else View.GONE

            }
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        }
        (viewModel as UserViewModel).personalAdsData.observe(this) {
            // Replaces the whole menu list with each emission.
            channelMenuAdapter?.setList(it)
        }

    }


    /**
     * Builds the pager, tabs, toolbar and menu grid; initListener and the observers then work on
     * these views.
     */
    override fun initView() {
        super.initView()
        // Paired with the unregister in onDestroy; without it, onEvent is never called.
        EventBus.getDefault().register(this)
        // The status bar is made transparent and the layout is not fitted to system windows, so
        // the header draws beneath it.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).init()

        // viewPager2 禁止左右滑
        findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = false
        //是否是本人
        val userId = intent.getStringExtra("userId")
        // Kotlin == is null-safe, so a missing userId and a missing login both being null makes
        // isOwn true.
        isOwn = userId == DataStoreUtil.getLoginInfo()?.details?.id
        if (!isOwn) {
            findViewById<LinearLayoutCompat>(R.id.ll_publish).visibility = View.GONE
        }

        createdVideoFragment = CreatedVideoFragment()
        privateVideoFragment = PrivateVideoFragment()
        praisedVideoFragment = PraisedVideoFragment()
        // The viewer's own profile gets three pages with the private list second; anyone else gets
        // two. Refresh routing and the tab labels below depend on which list was chosen.
        val videoFragmentAdapter = PersonalVideoFragmentAdapter(
            this,  // 本人的列表才包含私密作品，排在第二个
            if (userId != DataStoreUtil.userInfo?.customerId) mutableListOf(
                createdVideoFragment!!, praisedVideoFragment!!
            )
            else mutableListOf(
                createdVideoFragment!!, privateVideoFragment!!, praisedVideoFragment!!
            )
        )
        findViewById<ViewPager2>(R.id.view_pager).adapter = videoFragmentAdapter
        TabLayoutMediator(
            findViewById(R.id.tab_layout),
            findViewById(R.id.view_pager)
        ) { tab, position ->
            val tabView = View.inflate(this, R.layout.item_personal_videos_tab, null)
            // On another user's profile, position 1 takes the third title from the array, skipping
            // the private one. For example, positions 0 and 1 show titles 0 and 2; on the own
            // profile, positions 0, 1 and 2 map straight across.
            val tabList = resources.getStringArray(R.array.user_video_tabs)
            tabView.findViewById<AppCompatTextView>(R.id.title).text =
                tabList[if (userId != DataStoreUtil.getLoginInfo()?.details?.id && position == 1) 2 else position]

            // Only the private tab on the own profile gets the lock icon.
            if (userId == DataStoreUtil.getLoginInfo()?.details?.id && position == 1) {
                tabView.findViewById<AppCompatImageView>(R.id.icon).apply {
                    visibility = View.VISIBLE
                    setImageResource(R.mipmap.ic_lock)
                }
            }
            tab.customView = tabView
        }.attach()

        // The toolbar acts as the action bar with its built-in title hidden, so toolbar_title,
        // shown or hidden by the scroll listener, is the only visible title.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.ic_back_white)
        findViewById<ImageView>(R.id.mImageRight).setImageResource(R.mipmap.icon_share_white)
        // 直播中 背景圆角 半径
        (findViewById<AppCompatTextView>(R.id.tv_living_indicator).background as GradientDrawable).cornerRadius =
            resources.getDimension(R.dimen.dp_20)

        // The menu grid has five columns, so ten items fill two rows.
        findViewById<RecyclerView>(R.id.mRecyclerViewMenu).apply {
            layoutManager = GridLayoutManager(this@UserInfoActivity, 5)
            channelMenuAdapter = OptionAdapter()
            adapter = channelMenuAdapter
        }
        // Each menu item is a ChannelData, and switchChannel decides where a tap leads.
        channelMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ChannelData
            JumpUtils.switchChannel(this, item)        }
    }


    /**
     * Wires the header clicks, pull-to-refresh, app bar scrolling, tab coloring and the action
     * buttons.
     */
    override fun initListener() {
        super.initListener()
        // These views all route to onClick, which switches on their ids.
        findViewById<LinearLayout>(R.id.ll_share_user).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_search_user).setOnClickListener(this)
        findViewById<LiveAvatarImageView>(R.id.iv_avatar).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_attention).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_fans).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_option_add).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_introduction).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_user_name).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_constellation).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_locale).setOnClickListener(this)



        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val userViewModel = viewModel as UserViewModel
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            // Refreshes the list on the visible page, then reloads user info and menu items. On
            // page 1, a tab count of 2 means there is no private tab, so page 1 holds the praised
            // list.
            setOnRefreshListener {
                findViewById<ViewPager2>(R.id.view_pager).currentItem.let { position ->
                    when (position) {
                        0 -> {
                            createdVideoFragment?.refresh()
                        }

                        1 -> {
                            if (findViewById<TabLayout>(R.id.tab_layout).tabCount == 2) {
                                praisedVideoFragment?.refresh()
                            } else {
                                privateVideoFragment?.refresh()
                            }
                        }

                        2 -> {
                            praisedVideoFragment?.refresh()
                        }
                    }
                    userViewModel.getUserInfo()
                    userViewModel.getPersonalAdsList()

                }
            }
        }
        // 监听 AppBarLayout 的滚动事件
        findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 完全展开时才允许下拉刷新，滚动过半时显示标题
            if (appBarLayout != null) {
                // Pull-to-refresh works only while the app bar is fully expanded: offset 0 enables
                // it, and any upward scroll, such as -1, disables it so the gesture scrolls
                // content instead.
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = verticalOffset >= 0
                // The toolbar title appears once the header has scrolled at least half its range.
                // With a range of 600, an offset of -300 shows it and -299 hides it.
                if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange() / 2)) {
                    findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
                }
            }
        }

        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Colors every tab title on each page change: the selected one is white and the
                // others are 40% white.
                for (i in 0..findViewById<TabLayout>(R.id.tab_layout).tabCount - 1) {
                    findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)?.customView?.let { view ->
                        view.findViewById<AppCompatTextView>(R.id.title)?.setTextColor(
                            resources.getColor(
                                if (position == i) R.color.white else R.color.white_alpha40
                            )
                        )
                    }
                }
            }

        })

        // 店铺橱窗点击事件 跳转到橱窗详情页面
        findViewById<RelativeLayout>(R.id.ll_broker_showcase).setOnClickListener {
            // Opens the shop window for the stored agent id, which is the empty string until an
            // observer has run.
            getIntentLauncher().launch(Intent(this, ShopWindowActivity::class.java).putExtra("agentId", mAgentId))
        }
        // 关注  取消关注
        findViewById<LinearLayoutCompat>(R.id.ll_add_attention).setOnClickListener {
            // A user who is not logged in goes to login. A followed profile asks for confirmation
            // before unfollowing; an unfollowed one follows at once.
            if (DataStoreUtil.getLoginInfo() == null) JumpUtils.jumpToLoginPage()
            else if (isAttention) XPopup.Builder(this).asCustom(CenterTipDialog(this, "是否要取消关注？", {
                doAttention(userViewModel)
            })).show()
            else doAttention(userViewModel)
        }

        // 咨询 跳转到聊天页面
        findViewById<LinearLayoutCompat>(R.id.ll_consult).setOnClickListener {
            // Consult works only when the other-user value has loaded; a missing agentId is sent
            // as an empty brokerId.
            userViewModel.user.value?.let {
                val map = HashMap<String, String>()
                map["brokerId"] = it.agentId ?: ""
                JumpUtils.jumpToIMDetail(this, map)
            }
        }

        //+ 去发布作品
        findViewById<LinearLayoutCompat>(R.id.ll_publish).apply {
            setOnClickListener {
                // The lambda given to PermissionManager in onCreate opens the recorder.
                permissionManager?.checkPermissions(arrayOf(Manifest.permission.CAMERA))
            }
        }
        //判断直播
        findViewById<LiveAvatarImageView>(R.id.iv_avatar).apply {
            setOnClickListener {
                // This listener replaces the onClick registration made above, because a view keeps
                // only one click listener. It opens the live room for the intent's userId only
                // when the loaded profile reports isOnLive true.
                val data = (viewModel as UserViewModel).user.value ?: (viewModel as UserViewModel).myInfo.value
                if (data != null) {
                    if (data.isOnLive == true) {
                        intent.getStringExtra("userId")?.let {
                            JumpUtils.jumpToLivingRoom(it)
                        }
                    }
                }
            }
        }

    }

    /**
     * Asks the view model to toggle following. The callback receives the new state, which sets
     * isAttention and restyles the button on the UI thread.
     */
    fun doAttention(userViewModel: UserViewModel) = userViewModel.addOrRemoveAttention {
        this.runOnUiThread {
            isAttention = it
            findViewById<AppCompatImageView>(R.id.iv_attention).setImageResource(if (it) R.mipmap.ic_checked else R.mipmap.ic_plus)
            findViewById<AppCompatTextView>(R.id.tv_attention).text = resources.getString(if (it) R.string.followed else R.string.attention)
            findViewById<LinearLayoutCompat>(R.id.ll_add_attention).background =
                ResourcesCompat.getDrawable(resources, if (it) R.drawable.rectf_3a3a44_corners_8dp else R.drawable.shape_color_fe3666_corners_8dp, null)

        }
    }

    /**
     * Only the menu items are requested here.
     */
    override fun initData() {
        super.initData()
        (viewModel as UserViewModel).getPersonalAdsList()
    }

    /**
     * Breaks the seconds into days, hours, minutes and seconds and drops leading zero units. For
     * example, 90061 gives 1 day, 1 hour, 1 minute and 1 second, and 59 gives only 59 seconds.
     * Hours are shown whenever days are nonzero, and minutes whenever any larger unit or the
     * minutes themselves are nonzero. Each call decrements banSecondTime.
     */
    private fun countdownTime(second: Int) {
        if (second <= 0) {
            centerTipDialog?.dismiss()
            mHandler.removeMessages(1)
        } else {
            val day = second / 24 / 60 / 60
            val hour = second / 60 / 60 % 24
            val minute = second / 60 % 60
            val sec = second % 60
            centerTipDialog?.setContentTwoText("距离解封" + (if (day == 0) "" else "$day" + "天") + (if (hour == 0 && day == 0) "" else "$hour" + "时") + (if (day != 0 || hour != 0 || minute != 0) "$minute" + "分" else "") + "$sec" + '秒'
            )
            banSecondTime--
        }
    }

    /**
     * Shares the profile as a mini-program card whose path carries the view model's user id and
     * whose title is the nickname. Nothing happens until one of the profile values has loaded.
     */
    private fun showShareOptions() {
        val userViewModel = viewModel as UserViewModel
        var data = userViewModel.user.value ?: userViewModel.myInfo.value
        if (data != null) {
            val shareData = HashMap<String, Any>()
            shareData["shareType"] = 3
            shareData["userName"] = "YOUR_MINI_PROGRAM_ID" // 小程序原始 id
            shareData["path"] = "pages/video/personal_detail/index?userId=" + userViewModel.getUserId()
            shareData["title"] = "${data.nickName}"
            try {
                // The header container is drawn into a bitmap for the thumbnail. If that throws,
                // sharing still goes ahead without a thumbnail.
                val bitmap = ViewCopyUtils.copyByCanvas(findViewById<ConstraintLayout>(R.id.ll_user_info_container),true)
                shareData["thumbBmp"] = bitmap // 直接传
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val shareDialog = ShareDialog()
            shareDialog.setShareData(3, shareData)
            shareDialog.showDialog(this.supportFragmentManager)
        }
    }






    /**
     * Bottom sheet offering camera or gallery upload, built on first use and shown again on later
     * calls.
     */
    private fun showUploadDialog() {
        if (mBottomDialog == null) {
            // 创建自定义对话框
            mBottomDialog = Dialog(this, R.style.BottomSlideDialog)
            // 设置对话框布局
            val contentView: View = View.inflate(this, R.layout.dialog_edit_video, null)
            val window = mBottomDialog!!.window
            if (window != null) {
                // Android requires window features to be requested before content is set, so this
                // call must stay ahead of setContentView.
                window.requestFeature(Window.FEATURE_NO_TITLE)
                mBottomDialog!!.setContentView(contentView)
                window.setGravity(Gravity.BOTTOM)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val layoutParams = window.attributes
                if (layoutParams != null) {
                    layoutParams.y = 0
                }
                window.attributes = layoutParams
            }


            val tv_op_1 = contentView.findViewById<AppCompatTextView>(R.id.tv_op_1)
            val tv_op_2 = contentView.findViewById<AppCompatTextView>(R.id.tv_op_2)
            tv_op_1.text = resources.getString(R.string.upload_by_camera)
            tv_op_2.text = resources.getString(R.string.upload_by_gallery)

            val tv_cancel = contentView.findViewById<AppCompatTextView>(R.id.tv_cancel)
            tv_op_1.setOnClickListener {
                val intent = Intent(this, TCVideoRecordActivity::class.java)
                // Durations are in milliseconds: 5 * 1000 is a 5-second minimum and 300 * 1000 a
                // 5-minute maximum.
                intent.putExtra("record_config_min_duration", 5 * 1000)
                intent.putExtra("record_config_max_duration", 300 * 1000)
                intent.putExtra("record_config_aspect_ratio", 3)
                intent.putExtra("record_config_resolution", 4)
                intent.putExtra("record_config_bite_rate", 6500)
                intent.putExtra("record_config_fps", 30)
                intent.putExtra("record_config_gop", 1)
                intent.putExtra("record_config_home_orientation", 1)
                intent.putExtra("record_config_touch_focus",true)
                //是否进入编辑页面
                intent.putExtra("record_config_go_editer",true)
                startActivity(intent)
            }
            tv_op_2.setOnClickListener {
                // The gallery picker opens only after the storage permission is granted; denial
                // shows a toast.
                PermissionUtils.permission("STORAGE")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                val intent = Intent(this@UserInfoActivity, TCVideoPickerActivity::class.java)
                                startActivity(intent)
                            }
                            override fun onDenied() {
                                ToastUtil.showToast(R.string.tip_read_permission_denied);
                            }
                        }).request()
            }


            tv_cancel.setOnClickListener { mBottomDialog!!.dismiss() }
        }
        mBottomDialog!!.show() //显示对话框
    }


    /**
     * Dispatches the header clicks registered in initListener. Each branch reads userId from the
     * intent extras and does nothing when it is absent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_user_name,
            R.id.tv_introduction,
            R.id.ll_constellation,
            R.id.ll_locale,
            2131362713,
            2131363080,
            2131363116,
             -> {
                val codeIntent = intent
                if (codeIntent != null) {
                    val bundle = codeIntent.extras
                    if (bundle != null && bundle.containsKey("userId")) {
                        val userId = bundle.getString("userId", "")
                        // This local value hides the field of the same name and is recomputed from
                        // the extras at click time.
                        val isOwn = DataStoreUtil.getLoginInfo()?.details?.id == userId
                        // 仅本人可跳转到个人资料编辑
                        if (isOwn) {
                            JumpUtils.jumpToPersonalData(userId)
                        }
                    }
                }
            }

            R.id.ll_attention -> {
                val codeIntent = intent
                if (codeIntent != null) {
                    val bundle = codeIntent.extras
                    if (bundle != null && bundle.containsKey("userId")) {
                        val userId = bundle.getString("userId", "")
                        if (DataStoreUtil.hasToken()){
                            val loginInfo = DataStoreUtil.getLoginInfo()
                            if (loginInfo != null) {
                                // "0" opens the viewer's own follow list and "1" another user's.
                                // Without a token, "1" is always used.
                                JumpUtils.jumpToMyFollowList(if (loginInfo.details.id == userId) "0" else "1", userId)
                            }
                        } else {
                            JumpUtils.jumpToMyFollowList("1", userId)
                        }
                    }
                }
            }

            R.id.ll_fans -> {
                val codeIntent = intent
                if (codeIntent != null) {
                    val bundle = codeIntent.extras
                    if (bundle != null && bundle.containsKey("userId")) {
                        val userId = bundle.getString("userId", "")
                        if (DataStoreUtil.hasToken()){
                            val loginInfo = DataStoreUtil.getLoginInfo()
                            if (loginInfo != null) {
                                // The fan list uses the same "0" own and "1" other rule as the
                                // follow list.
                                JumpUtils.jumpToMyFansList(if (loginInfo.details.id == userId) "0" else "1", userId)
                            }
                        } else {
                            JumpUtils.jumpToMyFansList("1", userId)
                        }
                    }
                }

            }


            R.id.ll_search_user -> {
                val codeIntent = intent
                if (codeIntent != null) {
                    val bundle = codeIntent.extras
                    if (bundle != null && bundle.containsKey("userId")) {
                        val userId = bundle.getString("userId", "")
                        // A new bundle hides the extras bundle and carries userId plus the
                        // nickname currently displayed into the search screen.
                        val bundle = Bundle()
                        bundle.putString("userId", userId)
                        bundle.putString("nickName", findViewById<AppCompatTextView>(R.id.tv_user_name).text.toString())
                        ActivityUtils.startActivity(bundle, UserVideoSearchActivity::class.java)
                    }
                }

            }

            R.id.ll_share_user -> {
                // Does nothing until a profile value has loaded.
                showShareOptions()
            }



        }
    }

    /**
     * Page names are recorded before super.onResume: the previous global page name is kept, and
     * this page's name replaces it and is also saved for the other store.
     */
    override fun onResume() {
        buriedpointPageName = "MyVideoPage"
        prevPageName = MainApplication.buriedpointPrevPageName
        MainApplication.buriedpointPrevPageName = buriedpointPageName
        RNDataStoreUtil.save("LEAVEPAGENAME",buriedpointPageName)
        super.onResume()
        // The flag is not cleared here, so once LoginIn's sibling branch sets it, every later
        // resume reloads.
        if (intent.getBooleanExtra("userInfoNeedUpdate", false)) {
            (viewModel as UserViewModel).getUserInfo()
        }
        // Aligns the follow state with the cached value for this user. isFans becomes 1 or 2, and
        // a switch into following adds one fan: fansNum 10 with a previous isFans of 2 shows 11.
        // The count is written as a plain number, not in parseToWanForm's format.
        intent.getStringExtra("userId")?.let { userId ->
            VideoStatusManager.getInstance().getAttentionStateByUserId(userId)?.let { attentionState ->
                val originState = (viewModel as UserViewModel).user.value?.isFans
                (viewModel as UserViewModel).user.value?.isFans = if (attentionState) 1 else 2
                if (originState != 1 && attentionState) {
                    (viewModel as UserViewModel).user.value?.let {
                        it.fansNum = (it.fansNum ?: 0) + 1
                        findViewById<AppCompatTextView>(R.id.tv_fans_count).text = "${it.fansNum}"
                    }
                }
                isAttention = attentionState
                findViewById<AppCompatImageView>(R.id.iv_attention).setImageResource(
                    if (attentionState) R.mipmap.ic_checked else R.mipmap.ic_plus
                )
                findViewById<AppCompatTextView>(R.id.tv_attention).text =
                    resources.getString(if (attentionState) R.string.followed else R.string.attention)
                findViewById<LinearLayoutCompat>(R.id.ll_add_attention).background = ResourcesCompat.getDrawable(
                    resources,
                    if (attentionState) R.drawable.rectf_3a3a44_corners_8dp else R.drawable.shape_color_fe3666_corners_8dp,
                    null
                )
            }
        }
    }

    override fun onDestroy() {
        // Must match the register in initView so that events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Sets a result only when the final isFans differs from the state recorded at first load. For
     * example, starting unfollowed and ending with isFans 1 returns isFocused true. With no
     * other-user value, as on the own profile, no result is set.
     */
    override fun finish() {
        (viewModel as UserViewModel).user.value?.isFans?.also {
            if ((it == 1) != intent.getBooleanExtra("isFocusedAtBeginning",false))
                Intent().apply {
                putExtra("isFocused", (it == 1))
            }.also {
                setResult(RESULT_CODE_ON_FOCUSE_STATE_CHANGE, it)
            }
        }
        super.finish()
    }

    companion object {
        /**
         * Result code returned by finish when the follow state has changed.
         */
        const val RESULT_CODE_ON_FOCUSE_STATE_CHANGE = 5
    }

    /**
     * Set by both profile observers and read only by the showcase click.
     */
    private var mAgentId: String? = ""
}
