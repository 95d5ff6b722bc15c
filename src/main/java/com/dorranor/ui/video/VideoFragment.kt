/*
 * Hosts the video home screen: a ViewPager2 of four child fragments (local, watching focus,
 * estate, recommend) linked to a TabLayout that opens on the recommend page. Selecting a tab
 * restyles every tab title, the status and navigation bars and the host activity's bottom bar,
 * because the local and recommend pages use a light-on-dark look and the other two a dark-on-light
 * look. The child-fragment fields are assigned in initView, so the reselect handler and
 * pauseCurrentShortVideo/resumeShortVideo need initView to have run. An EventBus city-change event
 * updates the stored local city, and a result from the attention screen jumps back to the
 * recommend page.
 */
package com.dorranor.ui.video

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dorranor.MainActivity
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.video.VideoDelegateAdapter
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.SimpleCityBean
import com.dorranor.entity.event.EventData
import com.dorranor.ui.attention.AttentionActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.vm.VideoViewModel
import com.dorranor.widget.TabLayoutMediators
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFragment : BaseFragment() {

    /**
     * These indices must match both the order of the fragments array built in initView and the
     * order of entries in R.array.video_tabs, since tab positions are used directly as indices
     * into both.
     */
    companion object {
        const val INDEX_LOCAL_VIDEOS = 0
        const val INDEX_WATCHING_FOCUS = 1
        const val INDEX_ESTATE = 2
        const val INDEX_RECOMMEND_VIDEOS = 3
    }

    /**
     * Assigned only in initView; onEvent checks isInitialized before using localFragment, but the
     * tab and playback methods read these fields directly.
     */
    private lateinit var localFragment: LocalFragment
    private lateinit var watchFragment: WatchFragment
    private lateinit var recomFragment: RecomFragment
    private lateinit var estateFragment: EstateFragment

    /**
     * The owner passed is the host context, so the VideoViewModel is kept in that owner's store
     * rather than this fragment's.
     */
    override fun createViewModel(): BaseAndroidViewModel {
        return ViewModelProvider(mBaseContext).get(VideoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    /**
     * Delivered on the main thread, and only the "ChangeCityInfo" action is acted on; all other
     * actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventData) {
        if (event.action == "ChangeCityInfo") {
            val cityData = DataStoreUtil.getCityData()
            val localCityInfo = DataStoreUtil.getLocalCityInfo()

            // Saves only when the current city's code differs from the stored local one, or when
            // no local city is stored yet; for example, a current code of "0571" against a stored
            // "0571" changes nothing. The saved bean holds the trimmed code and empty second and
            // third fields.
            if (cityData != null && cityData.cityCode != localCityInfo?.cityCode) {
                DataStoreUtil.saveLocalCityInfo(
                    SimpleCityBean(
                        cityData.cityName,
                        "",
                        "",
                        cityData.cityCode.trim(),
                        cityData.shortName
                    )
                )
                // The event can arrive before initView has created the child fragments, so the
                // local page is notified only once it exists.
                if (this::localFragment.isInitialized) {
                    localFragment.onCityChanged()
                }
            }
        }
    }

    private lateinit var intentLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events reach this fragment for its
        // whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this)
        // The launcher is registered in onCreate because the result API requires registration
        // before the fragment is started; the iv_focused click listener later launches it.
        intentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    // A result code of 1 or 2 from the attention screen scrolls to the recommend
                    // page with animation; any other code leaves the pager where it is.
                    1, 2 -> {
                        requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(
                            INDEX_RECOMMEND_VIDEOS,
                            true
                        )
                    }
                }
            }
    }

    override fun initView() {
        super.initView()
        localFragment = LocalFragment()
        watchFragment = WatchFragment()
        estateFragment = EstateFragment.newInstance()
        recomFragment = RecomFragment()
        val fragments = arrayOf<BaseFragment>(localFragment, watchFragment, estateFragment, recomFragment)
        requireView().findViewById<ViewPager2>(R.id.view_pager).apply {
            // With the limit equal to the page count (4), every child page stays created when the
            // user switches tabs.
            offscreenPageLimit = fragments.size
            adapter = VideoDelegateAdapter(fragment = this@VideoFragment, fragmentList = fragments)
        }
        // Each tab gets a custom view: position 0 uses the layout that holds the icon toggled in
        // the selection listeners, and the others use a single-text layout.
        TabLayoutMediators(
            requireView().findViewById(R.id.tab_layout),
            requireView().findViewById(R.id.view_pager),
            autoRefresh = true,
            smoothScroll = false
        ) { tab, position ->

            val customView = View.inflate(
                mBaseContext!!,
                if (position == 0) R.layout.tab_index_video
                else R.layout.tab_video_single_text, null
            )

            customView.findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
                text = resources.getStringArray(R.array.video_tabs)[position]

                // 设置初始样式
                if (position == INDEX_RECOMMEND_VIDEOS) {
                    typeface=Typeface.DEFAULT_BOLD
                    setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                }
            }

            tab.customView = customView
        }.attach()
        // Switches to the recommend page without animation once the mediator is attached.
        requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(
            INDEX_RECOMMEND_VIDEOS,
            false
        )
    }

    override fun initListener() {

        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                // Local and recommend count as white-theme tabs. For example, selecting position 2
                // gives false: the selected title becomes black_33 and the rest black_33_alpha80,
                // with dark status-bar text and a white navigation bar.
                val isWhiteTheme = position == INDEX_LOCAL_VIDEOS || position == INDEX_RECOMMEND_VIDEOS

                // Every tab title is restyled rather than just the selected one, because switching
                // between themes changes the colours of the unselected titles too.
                for (i in 0..requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount) {
                    requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)?.let { tabAt ->
                        tabAt.view.findViewById<AppCompatTextView>(R.id.tv_title).apply {
                            val isSame = tabAt.position == position
                            typeface = if (isSame) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                            setTextColor(ResourcesCompat.getColor(resources, if (isWhiteTheme) {
                                if (isSame)
                                    R.color.white
                                else
                                    R.color.white_alpha60
                            } else {
                                if (isSame)
                                    R.color.black_33
                                else
                                    R.color.black_33_alpha80
                            }, null))
                        }
                    }
                }
                // With a null tab, the bar, indicator, button and analytics updates are all
                // skipped.
                tab?.let {
                    ImmersionBar.with(mBaseContext as Activity).apply {
                        statusBarDarkFont(!isWhiteTheme)
                        navigationBarColor(if (isWhiteTheme) R.color.black else R.color.white)
                    }.init()

                    // The local tab's icon appears only while that tab is selected;
                    // onTabUnselected hides it again.
                    if (it.position == INDEX_LOCAL_VIDEOS) {
                        it.view.findViewById<AppCompatImageView>(
                            R.id.icon
                        ).isVisible =true
                    }
                    requireView().findViewById<TabLayout>(R.id.tab_layout).setSelectedTabIndicatorColor(
                        ResourcesCompat.getColor(
                            resources,
                            if (isWhiteTheme) R.color.white else
                                R.color.black_33,
                            null
                        )
                    )
                    // The focus and search buttons show only on white-theme tabs, which are
                    // exactly the tabs for which isInWhiteThemeColorTab returns false.
                    requireView().findViewById<AppCompatImageView>(R.id.iv_focused).isVisible = isWhiteTheme
                    requireView().findViewById<AppCompatImageView>(R.id.iv_search).isVisible = isWhiteTheme
                        (mBaseContext as MainActivity).apply {
                            changeNavBarTheme(!isWhiteTheme)
                            changeTabImage(0)
                        }

                    // Logs a click for the selected tab; a position outside the four indices
                    // yields empty id and name strings.
                    BuriedpointUtils.setClickPoint(
                        eventId = getTabClickEventId(it.position),
                        eventName = getTabClickEventName(it.position),
                        pageName = "VideoHomePage"
                    )
                }
            }

            // Returns the tab that lost selection to regular weight and a faded colour; the icon
            // is hidden only for the local tab.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.position == INDEX_LOCAL_VIDEOS) {
                        it.view.findViewById<AppCompatImageView>(
                            R.id.icon
                        ).isVisible = false
                    }
                    it.view.findViewById<AppCompatTextView>(R.id.tv_title).apply {
                        // 重置所有样式
                        val isWhiteTheme = !(requireView().findViewById<TabLayout>(
                            R.id.tab_layout
                        ).selectedTabPosition != INDEX_LOCAL_VIDEOS && it.position != INDEX_RECOMMEND_VIDEOS)
                        typeface = Typeface.DEFAULT
                        setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                if (isWhiteTheme) R.color.white_alpha60
                                else R.color.black_33_alpha80, null
                            )
                        )
                    }
                }
            }

            // Inside each apply block, requireView() is resolved against the child fragment, so
            // the lookups search that page's own layout. On the local page, a living-room panel
            // shifted down (translationY > 0) is collapsed; otherwise the filter row level is
            // chosen by its child count, for example 3 children → 1, 8 → 0 and none → 2.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    when(it.position) {
                        INDEX_LOCAL_VIDEOS -> {
                            localFragment.apply {
                                if (requireView().findViewById<FrameLayout>(R.id.fl_living_room).translationY > 0) {
                                    expandLivingRoomList(isExpand = false)
                                }
                                else {
                                    val rv = requireView().findViewById<RecyclerView>(R.id.rv_second_order_filters)
                                    if (rv != null) {
                                        val status = if (rv.childCount > 0) {
                                            if (rv.childCount <= 5) 1
                                            else 0
                                        }
                                        else 2
                                        expandOrCollapseFilters(distanceLevel = status)
                                    }
                                }
                            }
                        }
                        // Reselecting the recommend tab starts that page's pull-to-refresh, if its
                        // layout contains one.
                        INDEX_RECOMMEND_VIDEOS -> {
                            recomFragment.apply {
                                requireView().findViewById<SmartRefreshLayout>(
                                    R.id.refreshLayout
                                )?.autoRefresh()
                            }
                        }
                        else -> {}
                    }
                }
            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.iv_search).setOnClickListener {
            JumpUtils.jumpToVideoSearch()
        }
        // Logged-in users open the attention screen through intentLauncher, so its result reaches
        // the handler registered in onCreate; everyone else is sent to the login page.
        requireView().findViewById<AppCompatImageView>(R.id.iv_focused).setOnClickListener {
            DataStoreUtil.getLoginInfo()?.run {
                intentLauncher.launch(Intent(mBaseContext, AttentionActivity::class.java))
            } ?: run {
                JumpUtils.jumpToLoginPage()
            }
        }
    }

    fun updatePrevPageName(pageName: String) {
        prevPageName = pageName
    }

    /**
     * Analytics names are updated only when this page is the current selection, and they are set
     * before super.onResume() is called. The previous page name is taken from the application-wide
     * value, which is then set to this page for whatever screen comes next.
     */
    override fun onResume() {
        if (isCurrentSelected()) {
            buriedpointPageName = "VideoHomePage"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "VideoHomePage"
        }
        super.onResume()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 判断当前是否是白色背景 Tab
     */
    fun isInWhiteThemeColorTab(): Boolean {
        val tab = requireView().findViewById<TabLayout>(R.id.tab_layout)
        val position = tab?.selectedTabPosition
        return position == INDEX_WATCHING_FOCUS || position == INDEX_ESTATE
    }

    /**
     * Posts to the UI thread so it can be called from any thread; a null title, a missing tab or a
     * missing title view leaves the tab unchanged.
     */
    fun changeLocalTabName(title: String?) {
        mBaseContext!!.runOnUiThread {
            title?.let {
                requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(INDEX_LOCAL_VIDEOS)?.let {
                    it.view?.let {
                        it.findViewById<AppCompatTextView>(R.id.tv_title)?.let {
                            it.text = title
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the local and recommend pages are paused; on any other page nothing happens.
     */
    fun pauseCurrentShortVideo() {
        when(requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem) {
            INDEX_LOCAL_VIDEOS -> {
                localFragment
            }
            INDEX_RECOMMEND_VIDEOS -> {
                recomFragment
            }
            else -> null
        }?.pause()
    }

    fun resumeShortVideo() {
        // Playback resumes only while this fragment is visible, and only on the local or recommend
        // page.
        if (isVisible) {
            when(requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem) {
                INDEX_LOCAL_VIDEOS -> {
                    localFragment.resumeShortVideo()
                }
                INDEX_RECOMMEND_VIDEOS -> {
                    recomFragment.resumeShortVideo()
                }
            }
        }
    }

    /**
     * Maps each tab index to its analytics event id; any other position returns an empty string.
     */
    private fun getTabClickEventId(position: Int): String {
        return when (position) {
            INDEX_LOCAL_VIDEOS -> "CDA8B3AB-3D01-4DB8-A237-D374BAF2EB35"
            INDEX_WATCHING_FOCUS -> "5B0CA3E5-F928-4496-9DF5-0E42BE3782D2"
            INDEX_ESTATE -> "AF0336E5-B12F-4310-97CB-86A447F038BF"
            INDEX_RECOMMEND_VIDEOS -> "24C13FFB-EDB8-4BCD-8B6F-168BCC3978E9"
            else -> ""
        }
    }

    /**
     * Gives the analytics event name that goes with each id above, with an empty string for
     * unknown positions.
     */
    private fun getTabClickEventName(position: Int): String {
        return when (position) {
            INDEX_LOCAL_VIDEOS -> "同城"
            INDEX_WATCHING_FOCUS -> "看点"
            INDEX_ESTATE -> "房产"
            INDEX_RECOMMEND_VIDEOS -> "推荐"
            else -> ""
        }
    }
}
