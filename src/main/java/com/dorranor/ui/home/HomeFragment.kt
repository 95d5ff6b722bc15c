/*
 * Runs a home screen that shows a city label, search and map entries, two channel menus, resource
 * images, a hot-news marquee and a six-page pager of listings, with a layout picked by the stored
 * city's templateType. initView reads the stored or default city, builds the pager and applies
 * standardStyle or conciseStyle, and each style ends by calling initData, which starts the network
 * loads whose callbacks write into the views. City changes arrive through getCityData, the
 * EventBus City event or a pending name read in onResume, and each of them leads back into a style
 * method and so into a reload. Pull-to-refresh, page selection and the vertical scroll listener
 * share tabIndex, templateType and verticalOffset, so those fields must stay in step with the
 * pager and the scroller.
 */
package com.dorranor.ui.home

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.home.HomeChannelMenuAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.ArrayKeys
import com.dorranor.base.BaseObservableFragment
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.home.CityData
import com.dorranor.entity.home.HotPointItemData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.ui.home.tab.RecommendFragment
import com.dorranor.ui.home.tab.TabHouseFragment
import com.dorranor.ui.search.HouseSearchActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.PinyinUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.vm.EstateViewModel
import com.dorranor.widget.ConsecutiveScroller.ConsecutiveScrollerLayout
import com.dorranor.widget.ConsecutiveScroller.ConsecutiveViewPager2
import com.dorranor.widget.HorizontalPageLayoutManager
import com.dorranor.widget.PagingScrollHelper
import com.example.basecomponent.cityPicker.model.City
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sunfusheng.marqueeview.MarqueeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseObservableFragment<EstateViewModel>(), View.OnClickListener {
    /**
     * Tag used for every Log call in this class.
     */
    internal val TAG: String = "HomeFragment"

    /**
     * Holds the six pages in tab order; filled once by initViewPager, served by MyPagerAdapter and
     * walked by the refresh, scroll-to-top and event code, so index i here must match tabViews[i]
     * and tabImages[i].
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Index of the selected page; written by the pager callback, tab clicks and onResume, and read
     * by changeTab to style the tab row and by pull-to-refresh to pick the one page that ends the
     * refresh indicator.
     */
    private var tabIndex = 0
    /**
     * Articles and videos kept from the last hot-news load; cleared before each refill, while the
     * marquee shows their titles.
     */
    private val hotNews = ArrayList<HotPointItemData>()
    /**
     * initData clears this for template 3, and while it is false the scroll listener never toggles
     * the second search bar.
     */
    internal var isBannerVisible = false

    private var topSearchBgUrl: String = ""
    /**
     * City picker entries built from the city-list response in getCityData; the size check there
     * builds them only once, so later calls do not append duplicates.
     */
    private val mAllCities: ArrayList<City> = ArrayList()
    /**
     * Index letters that had a city list in that response, added in the order of
     * ArrayKeys.letters.
     */
    private val mLetters: ArrayList<String> = ArrayList()

    internal var templateType = 0 //1：标准版   3：简化版
    /**
     * Full city name waiting to be applied; set by the RnNotificationChangeCity event or the
     * switch dialog, read in onResume, and reset to empty at the start of every getCityData call.
     */
    private var changeCityName = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Tab label ids in page order; a label's position in this array is the pager index its click
     * selects.
     */
    private val tabViews = arrayOf(
        R.id.mTextRecommend,
        R.id.mTextTradeHouse,
        R.id.mTextNewHouse,
        R.id.mTextRentHouse,
        R.id.mTextGoodHouse,
        R.id.mTextHighRecommend,
    )
    /**
     * Selected-tab indicator images, index-aligned with tabViews; changeTab shows only the one at
     * tabIndex.
     */
    private val tabImages = arrayOf(
        R.id.mImageRecommend,
        R.id.mImageTradeHouse,
        R.id.mImageNewHouse,
        R.id.mImageRentHouse,
        R.id.mImageGoodHouse,
        R.id.mImageHighRecommend,
    )

    /**
     * Both ids of each search and map pair lead to the same action, so either copy of the header
     * behaves the same.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mLinearSearch, R.id.mLinearSearch1 -> mBaseContext.startActivity(Intent(mBaseContext, HouseSearchActivity::class.java))
            R.id.mLinearHotNews -> {
                // Records the click under the current page name before opening the real-time info
                // screen.
                BuriedpointUtils.setClickPoint("4FDE6C0B-BF37-4273-AD77-50E451FB1E0D", "京日热点", buriedpointPageName)
                JumpUtils.jumpToRealTimeInfo()
            }
            // Map taps are ignored until isEnableMapBtn turns true, which onViewCreated arranges
            // two seconds after the view is created.
            R.id.mLinearMap, R.id.mLinearMap1 -> if (isEnableMapBtn) {
                JumpUtils.jumpToFindHouseOnMap()
            }
        }

    }

    /**
     * Snaps the small-icon channel menu page by page and reports page changes to the listener set
     * in initView.
     */
    internal val pagingScrollHelper = PagingScrollHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so action and actionSelectCity receive
        // events for the whole span in between.
        EventBus.getDefault().register(this)
        // initView must run before initListener: the listeners attach to the adapters it creates
        // and read the fragments list it fills, and the safe calls on the adapters would otherwise
        // skip without notice.
        initView()
        initListener()

        // Enables the map entry after 2000 ms; the check skips the delay when the flag is already
        // true.
        if (!isEnableMapBtn) requireView().findViewById<LinearLayout>(R.id.mLinearMap)?.postDelayed({
            isEnableMapBtn = true
        }, 2000)

        // Announces that the home city setup may start; the handler of this event is elsewhere.
        ActionKeys.sendEventData("HomeInitCity")
    }

    /**
     * Adapter for the five-column menu in mRecycleHouseMenu, which only standardStyle shows.
     */
    internal var mainChannelMenuAdapter: HomeChannelMenuAdapter? = null
    /**
     * Adapter for the small-icon menu; onPause uses its item count to decide whether the next
     * onResume must reload the screen.
     */
    internal var channelMenuAdapter: HomeChannelMenuAdapter? = null
    /**
     * Sets up both channel menus, then reads the stored city with the default as fallback; if both
     * are null the pager is never built and no style is applied, so nothing loads from here.
     */
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRecycleHouseMenu).layoutManager = GridLayoutManager(mBaseContext, 5)
        mainChannelMenuAdapter = HomeChannelMenuAdapter(R.layout.item_home_house_menu)
        requireView().findViewById<RecyclerView>(R.id.mRecycleHouseMenu).adapter = mainChannelMenuAdapter


        val mRecycleOtherMenu = requireView().findViewById<RecyclerView>(R.id.mRecycleOtherMenu)
        channelMenuAdapter = HomeChannelMenuAdapter(R.layout.item_home_other_menu).apply {
            setSmallIcon(true)
        }
        mRecycleOtherMenu.adapter = channelMenuAdapter


        // The helper is attached before the paged layout manager is set below, so
        // updateLayoutManger has to follow that assignment for the helper to pick up the new
        // manager.
        pagingScrollHelper.setUpRecycleView(mRecycleOtherMenu)
        // Moves the scroll_bar indicator by setting its left margin from the page index, the
        // screen width and a 30dp step.
        pagingScrollHelper.setOnPageChangeListener { index, totalPage ->
            val viewBar = requireView().findViewById<View>(R.id.scroll_bar)
            val params = requireView().findViewById<View>(R.id.scroll_bar).layoutParams as ViewGroup.MarginLayoutParams
            val 滚动条总长度 = ScreenUtils.getScreenWidth()
            val 每一个导航栏滚动的长度 = mRecycleOtherMenu.resources.getDimensionPixelSize(R.dimen.dp_30)
            params.leftMargin = (index.toFloat() / 滚动条总长度 * 每一个导航栏滚动的长度).toInt()
            viewBar.layoutParams = params
        }

        // Two rows by five columns per page, so each horizontal page holds up to ten channels.
        mRecycleOtherMenu.layoutManager = HorizontalPageLayoutManager(2, 5)
        pagingScrollHelper.updateLayoutManger()
        pagingScrollHelper.scrollToPosition(0)
        mRecycleOtherMenu.isHorizontalScrollBarEnabled = true

        (DataStoreUtil.getCityData() ?: DataStoreUtil.getDefaultCityData())?.let {
            // A null short name falls back to the fixed default city name on both labels.
            requireView().findViewById<TextView>(R.id.mTextCityName)?.text = it.shortName ?: "苏州"
            requireView().findViewById<TextView>(R.id.mTextCityName1)?.text = it.shortName ?: "苏州"
            // Set before initViewPager and the style call so that initData, reached through the
            // style method, knows which loads to run.
            templateType = it.templateType
            initViewPager()

            // Template values other than 1 and 3 apply no style, so initData is never reached from
            // here for them.
            when (templateType) {
                1 -> standardStyle()
                3 -> {
                    requireView().findViewById<TextView>(R.id.mTextNewsTitle).text = "${it.shortName ?: "苏州"} 每日早报"
                    conciseStyle()
                }
            }
        }
    }

    /**
     * Lets the host pass one listener for both city selector containers; the view must already
     * exist, since requireView throws otherwise.
     */
    fun setOnCitySelectorClickListener(listener: View.OnClickListener) {
        requireView().findViewById<LinearLayout>(R.id.mLinearCity).setOnClickListener(listener)
        requireView().findViewById<LinearLayout>(R.id.mLinearCity1).setOnClickListener(listener)
    }

    /**
     * Starts every network load for the current template; results arrive asynchronously in
     * callbacks that write into the view. Template 1 loads its own banner type and channel
     * partition; template 3 hides the banner, shows the second search bar and loads the morning
     * paper instead. The loads after the branch run for every template value, including ones other
     * than 1 and 3.
     */
    private fun initData() {
        if (templateType == 1) {
            getBannerList(1)
            getChannelList(1)
        } else if (templateType == 3) {
            requireView().findViewById<LinearLayout>(R.id.mLinearBanner).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.mConstraintSearch1).visibility = View.VISIBLE
            // Kept false so the scroll listener never hides the second search bar, which template
            // 3 shows all the time.
            isBannerVisible = false

            getMorningPaper()
        }

        getMapConfig()
        // Banner type 2 and channel partition 2 are requested for every template; each callback
        // receives its type so the two results can be told apart.
        getBannerList(2)
        getChannelList(2)
        getResource(1)
        getHotPointNews()
    }

    /**
     * Builds the six pages in the order of tabViews; a second call would append six more, so it
     * runs only from initView. An offscreen limit of 6 keeps every page attached once created, so
     * refresh and scroll calls on pages not on screen reach live instances.
     */
    private fun initViewPager() {
        fragments.add(RecommendFragment())
        fragments.add(TabHouseFragment(1, 1))
        fragments.add(TabHouseFragment(2, 3))
        fragments.add(TabHouseFragment(3, 2))
        fragments.add(TabHouseFragment(4, 4))
        fragments.add(TabHouseFragment(5, 5))
        requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).apply {
            setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            adapter = MyPagerAdapter(mBaseContext)
            offscreenPageLimit = 6
            setCurrentItem(tabIndex)
        }
    }

    /**
     * Wires clicks, pull-to-refresh, pager and scroll callbacks; several lookups go through
     * mBaseContext.findViewById, that is the host activity, rather than this fragment's view.
     */
    override fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.mLinearSearch).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLinearMap).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.mLinearSearch1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLinearMap1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLinearHotNews).setOnClickListener(this)

        // On pull, reloads the header data and refreshes every page: only the page at tabIndex
        // gets a callback that ends the refresh indicator, the others only mark themselves for
        // refresh. When fragments is empty or tabIndex is out of range, nothing here ends the
        // indicator; onPause still finishes it.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            if (fragments.isNotEmpty() && fragments.size > tabIndex) {
                initData()
                fragments.forEachIndexed { index, fragment ->
                    if (fragment is RecommendFragment) {
                        if (tabIndex == index) {
                            fragment.refreshData {
                                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                            }
                        } else {
                            fragment.setRefreshState()
                        }
                    } else if (fragment is TabHouseFragment) {
                        if (tabIndex == index) {
                            fragment.refreshData {
                                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                            }
                        } else {
                            fragment.setRefreshState()
                        }
                    }
                }

            }

            // Sent on every pull, even when the guard above skipped the reload.
            ActionKeys.sendEventData("HomeDownRefresh")
        }

        requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps tabIndex in step with swipes so changeTab restyles the right label.
                tabIndex = position
                changeTab()
            }
        })

        // Stores the offset for scrollToTop, toggles the second search bar when the offset crosses
        // the banner height, and samples offsets in windows of five to report the swipe direction.
        requireView().findViewById<ConsecutiveScrollerLayout>(R.id.mConsecutiveScrollerLayout).setOnVerticalScrollChangeListener { _, newOffset, oldOffset, firstVisibleTopMargin ->
            verticalOffset = newOffset
            // Banner height in pixels, the offset at which the banner has fully scrolled out.
            var bannerScrollOut = resources.getDimensionPixelSize(R.dimen.dp_278)

            //如果滑过banner
            if (isBannerVisible && (newOffset == bannerScrollOut || (oldOffset <= bannerScrollOut && bannerScrollOut < newOffset) || (newOffset + 1 <= bannerScrollOut && bannerScrollOut <= oldOffset))) {
                // The three tests catch landing exactly on the threshold, crossing it while the
                // offset grows and crossing it while it shrinks. With a threshold of 834: old 800
                // and new 850 shows the bar; old 850 and new 800 hides it; moves that stay on one
                // side leave it unchanged.
                requireView().findViewById<ConstraintLayout>(R.id.mConstraintSearch1).visibility = if (newOffset <= oldOffset && bannerScrollOut > newOffset) View.GONE else View.VISIBLE
            }

            // scrollCount starts at 0, so the first callback stores nothing; after that samples 1
            // to 5 are stored in turn and the fifth runs the check. Example: 10, 20, 30, 40, 50
            // rises strictly and sends type 0; 50, 40, 30, 20, 10 falls strictly and sends type 1;
            // any mixed window sends nothing.
            when (scrollCount) {
                1 -> {
                    scrollY01 = newOffset
                }
                2 -> {
                    scrollY02 = newOffset
                }
                3 -> {
                    scrollY03 = newOffset
                }
                4 -> {
                    scrollY04 = newOffset
                }
                5 -> {
                    scrollY05 = newOffset

                    //往上滑动
                    if (scrollY01 + 1 <= scrollY02 && scrollY02 < scrollY03 && scrollY03 + 1 <= scrollY04 && scrollY04 < scrollY05) ActionKeys.sendEventTypeData("HomeChangeSlide", 0)
                    else if (scrollY03 + 1 <= scrollY02 && scrollY02 < scrollY01) { //往下滑动
                        if (scrollY05 + 1 <= scrollY04 && scrollY04 < scrollY03) ActionKeys.sendEventTypeData("HomeChangeSlide", 1)
                    }
                }
            }

            // Wraps 5 back to 1 so each later window of five is sampled afresh; the counter never
            // returns to 0.
            if (scrollCount == 5) scrollCount = 1 else scrollCount++

        }

        // Whenever the number of permanently stuck views is anything but one, every page except
        // the selected one is scrolled to its top.
        requireView().findViewById<ConsecutiveScrollerLayout>(R.id.mConsecutiveScrollerLayout).setOnPermanentStickyChangeListener {
            Log.d(TAG, "initListener sticky size: ${it.size}")
            if (it.size != 1) fragmentToTop(false)
        }

        // Both menus handle clicks the same way: record the click with the channel id and name,
        // then route by the channel data.
        mainChannelMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            val channelData = adapter.data[position] as ChannelData
            BuriedpointUtils.setClickPoint(channelData.id, channelData.channelName, "HomePage")
            JumpUtils.switchChannel(mBaseContext, channelData)
        }

        channelMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            val channelData = adapter.data[position] as ChannelData
            BuriedpointUtils.setClickPoint(channelData.id, channelData.channelName, "HomePage")
            JumpUtils.switchChannel(mBaseContext, channelData)
        }

        // Image i opens resourceChannelData[i]; the bounds check ignores taps when fewer items
        // were loaded than there are images.
        resourceImageViews.forEachIndexed { index, resId ->
            mBaseContext.findViewById<View>(resId).setOnClickListener {
                if (resourceChannelData.isNotEmpty() && resourceChannelData.size > index) {
                    val channelData = resourceChannelData[index]
                    BuriedpointUtils.setClickPoint(channelData.id, channelData.resourceName, "HomePage")
                    JumpUtils.switchChannel(mBaseContext, channelData)
                }
            }
        }

        // Tab clicks jump without animation, and changeTab is called here directly besides the
        // call from onPageSelected.
        tabViews.forEachIndexed { index, resId ->
            mBaseContext.findViewById<View>(resId).setOnClickListener {
                tabIndex = index
                requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).setCurrentItem(tabIndex, false)
                changeTab()
            }
        }

        // Every marquee item opens the same real-time info screen; the tapped item is not used.
        requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.setOnItemClickListener { view, textView ->
            JumpUtils.jumpToRealTimeInfo()
        }

    }

    /**
     * Resource image ids, index-aligned with resourceChannelData.
     */
    private val resourceImageViews = arrayOf(
        R.id.mImageOne,
        R.id.mImageTwo,
        R.id.mImageThree,
        R.id.mImageFour
    )
    /**
     * Replaced whole by each non-empty getResource response and cleared by an empty one or a null.
     */
    private val resourceChannelData = ArrayList<ChannelData>()

    /**
     * False until two seconds after onViewCreated; onClick ignores map taps until then.
     */
    private var isEnableMapBtn = false
    /**
     * Fetches the map settings, shows the map entry only when isShow is true (null or false hides
     * it) and saves the whole response through DataStoreUtil. A null response leaves the entry and
     * the saved configuration untouched.
     */
    private fun getMapConfig() {
        arguments?.putByteArray("tabIndexArray", null)
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getMapSet()) {
            try {
                if (it != null) {
                    requireView().findViewById<LinearLayout>(R.id.mLinearMap)?.visibility = if (it.isShow == true) View.VISIBLE else View.GONE
                }

                val bundle = Bundle()
                if (it != null) {
                    DataStoreUtil.saveCityHouseConfiguration(it)
                }
                arguments = bundle
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests banners of the given type for platform 2; BannerListCallback receives the response
     * together with the type and this fragment.
     */
    private fun getBannerList(type: Int) {
        val params = HashMap<String, String>()
        params["type"] = type.toString()
        params["platform"] = "2"
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getBannerList(params), BannerListCallback(type, this))
    }

    /**
     * Requests the channels of one partition; ChannelListCallback receives the partition with the
     * response so it can fill the matching menu.
     */
    private fun getChannelList(partitionType: Int) {
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getChannelList(partitionType, "2", 1), ChannelListCallback(partitionType, this))
    }

    /**
     * Loads the resource images, which are shown in pairs: the first two need at least two items
     * and the last two need at least four. Example: three items show images one and two, hide
     * three and four, and leave the third item without an image although it stays in
     * resourceChannelData. An empty or null response, or any exception, hides all four.
     */
    private fun getResource(pageType: Int) {
        val params = HashMap<String, String>()
        params["pageType"] = pageType.toString()
        params["version"] = "2.6.0"
        params["platform"] = "2"
        params["resourcePlaceType"] = "1"
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getResourcePosition(params)) {
            try {
                if (!it.isNullOrEmpty()) {
                    resourceChannelData.clear()
                    resourceChannelData.addAll(it)

                    requireView().findViewById<ImageView>(R.id.mImageOne).visibility = if (it.size >= 2) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.mImageTwo).visibility = if (it.size >= 2) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.mImageThree).visibility = if (it.size >= 4) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.mImageFour).visibility = if (it.size >= 4) View.VISIBLE else View.GONE

                    if (it.size >= 2) {
                        // Loads are bound to this fragment, so Glide follows its lifecycle and
                        // shows the grey placeholder until each image arrives.
                        Glide.with(this)
                            .load(it[0].img)
                            .apply(RequestOptions().placeholder(R.drawable.shape_efefef_solid))
                            .into(requireView().findViewById(R.id.mImageOne))

                        Glide.with(this)
                            .load(it[1].img)
                            .apply(RequestOptions().placeholder(R.drawable.shape_efefef_solid))
                            .into(requireView().findViewById(R.id.mImageTwo))
                    }
                    if (it.size >= 4) {
                        Glide.with(this)
                            .load(it[2].img)
                            .apply(RequestOptions().placeholder(R.drawable.shape_efefef_solid))
                            .into(requireView().findViewById(R.id.mImageThree))

                        Glide.with(this)
                            .load(it[3].img)
                            .apply(RequestOptions().placeholder(R.drawable.shape_efefef_solid))
                            .into(requireView().findViewById(R.id.mImageFour))
                    }

                } else {
                    resourceChannelData.clear()
                    requireView().findViewById<ImageView>(R.id.mImageOne).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.mImageTwo).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.mImageThree).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.mImageFour).visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                requireView().findViewById<ImageView>(R.id.mImageOne).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.mImageTwo).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.mImageThree).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.mImageFour).visibility = View.GONE
            }
        }
    }

    /**
     * Fills the morning-paper card shown by template 3. Each figure is printed with its unit only
     * when positive; zero or less shows the fixed no-data text. A null response leaves the card as
     * it was.
     */
    private fun getMorningPaper() {
        val params = HashMap<String, String>()
        params["siteCode"] = ""
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getMorningPaper()) {
            it?.let {
                try {
                    requireView().findViewById<TextView>(R.id.mTextDate).text = MUtils.NoEmptyString(it.yearMon)
                    requireView().findViewById<TextView>(R.id.mTextDay).text = MUtils.NoEmptyString(it.day)
                    requireView().findViewById<TextView>(R.id.mTextTradeAveragePrice).text = "最新二手均价：${if (it.tradeAveragePrice > 0) "${MUtils.doubleTrans(it.tradeAveragePrice)}元/m²" else "暂无"}"
                    requireView().findViewById<TextView>(R.id.mTextNewAveragePrice).text = "最新新房均价：${if (it.newAveragePrice > 0) "${MUtils.doubleTrans(it.newAveragePrice)}元/m²" else "暂无"}"
                    requireView().findViewById<TextView>(R.id.mTextClinch).text = "最新成交：${if (it.dealNumber > 0) "${it.dealNumber}套" else "暂无"}"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Loads up to five hot items, hides the row when none come back, and otherwise feeds titles to
     * the marquee. Only type 1 items with a non-empty article title and type 2 items with a
     * non-empty video title are kept; all others are dropped.
     */
    private fun getHotPointNews() {
        val params = HashMap<String, String>()
        params["page"] = "1"
        params["size"] = "5"
        params["order"] = "2"
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getHotPointNews(params)) {
            try {
                if (it == null || it.data.isNullOrEmpty()) {
                    // Posted to the UI thread before returning, so the row is hidden even though
                    // the rest of the callback is skipped.
                    mBaseContext.runOnUiThread { requireView().findViewById<LinearLayout>(R.id.mLinearHotNews).visibility = View.GONE }
                    return@runRx
                }

                // Stops the current flipping before its list is replaced.
                requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.stopFlipping()
                mBaseContext.runOnUiThread { requireView().findViewById<LinearLayout>(R.id.mLinearHotNews).visibility = View.VISIBLE }

                hotNews.clear()
                val list = ArrayList<String>()
                it.data.forEach { item ->
                    when {
                        item.informationType == 1 && item.articleInfoVO.articleTitle.isNotEmpty() -> {
                            hotNews.add(item)
                            list.add(item.articleInfoVO.articleTitle)
                        }
                        item.informationType == 2 && item.videoInfoVO.videoTitle.isNotEmpty() -> {
                            hotNews.add(item)
                            list.add(item.videoInfoVO.videoTitle)
                        }
                    }
                }
                Log.d(TAG, "getHotPointNews size: ${list.size}")
                if (list.isNotEmpty()) {
                    val isSingle = list.size == 1
                    // 不足5条时补齐到5条
                    when (list.size) {
                        1 -> {
                            for (i in 0 until 4) {
                                list.add(list[0])
                            }
                        }
                        2 -> {
                            list.add(list[0])
                            list.add(list[1])
                            list.add(list[0])
                        }
                        3 -> {
                            list.add(list[1])
                            list.add(list[0])
                        }
                        4 -> list.add(list[0])
                    }

                    // A single title uses the same animation for entering and leaving; lists built
                    // from more titles use the marquee's default animations.
                    if (isSingle) requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.startWithList(list, R.anim.anim_marquee, R.anim.anim_marquee)
                    else requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.startWithList(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Matches a full city name against the server city list. With a stored city and isLocation not
     * false, a different name opens a dialog offering to switch; confirming clears the stored city
     * and calls this again with isLocation false. Otherwise the matching entry is saved, shown and
     * its template applied, which reloads the screen. A null name does nothing; an empty name
     * skips matching but still builds the picker list. Only the bucket keyed by the upper-cased
     * pinyin first letter of the name is searched.
     */
    fun getCityData(cityName: String?, isLocation: Boolean? = true) {
        // Cleared first, so a pending name from onResume is used once even if the request fails.
        changeCityName = ""

        if (cityName != null) {
            val params = HashMap<String, String>()
            params["version"] = "2.6.0"
            runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getHomeCityList(params)) { data ->
                try {
                    Log.d(TAG, "getCityData: $data")

                    if (data != null) {
                        if (cityName.isNotEmpty()) {
                            // isLocation defaults to true; callers pass false to apply the name
                            // without asking.
                            if (DataStoreUtil.getCityData() != null && isLocation != false) {
                                val cityData = DataStoreUtil.getCityData()
                                // Equal names need no prompt, so nothing happens in that case.
                                if (cityData != null && cityData.cityName != cityName) {
                                    val key = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(cityName))
                                    val cityList = data.getKey(key)
                                    if (!cityList.isNullOrEmpty()) {
                                        for (city in cityList) {
                                            val shortName = MUtils.NoEmptyString(city.shortName)
                                            val cityNameStr = MUtils.NoEmptyString(city.cityName)
                                            Log.d(TAG, "getCityData cityNameStr: $cityNameStr")
                                            if (cityNameStr == cityName) {
                                                // Outside taps and the back key cannot dismiss the
                                                // dialog, so only its own handling can close it.
                                                XPopup.Builder(mBaseContext)
                                                    .dismissOnTouchOutside(false)
                                                    .dismissOnBackPressed(false)
                                                    .asCustom(
                                                        CenterTipDialog(
                                                            mBaseContext,
                                                            "您当前定位为${shortName}是否切换",
                                                            {
                                                                // The value is passed as the argument before the
                                                                // nested call resets changeCityName to empty, so the
                                                                // reset does not lose it.
                                                                changeCityName = cityNameStr
                                                                DataStoreUtil.clearCityData()
                                                                getCityData(changeCityName, false)
                                                                JumpUtils.jumpToChangeCity(cityNameStr, shortName)
                                                                ActionKeys.sendEventData("ChangeCityData")
                                                            }
                                                        )
                                                    )
                                                    .show()
                                                // Only the first matching entry in the bucket opens
                                                // a dialog.
                                                break
                                            }
                                        }
                                    }
                                }
                            } else {
                                val key = StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(cityName))
                                val cityList = data.getKey(key)
                                if (!cityList.isNullOrEmpty()) {
                                    for (city in cityList) {
                                        val shortName = MUtils.NoEmptyString(city.shortName)
                                        val cityNameStr = MUtils.NoEmptyString(city.cityName)
                                        Log.d(TAG, "getCityData cityNameStr: $cityNameStr")
                                        if (cityNameStr != cityName) continue

                                        // The label text is posted to the view queue, while the
                                        // stored city and template below change at once.
                                        requireView().findViewById<TextView>(R.id.mTextCityName)?.post {
                                            requireView().findViewById<TextView>(R.id.mTextCityName).text = shortName ?: "苏州"
                                            requireView().findViewById<TextView>(R.id.mTextCityName1).text = shortName ?: "苏州"
                                        }
                                        Log.d(TAG, "getCityData cityNameStr == cityName: ${cityNameStr == cityName}")

                                        DataStoreUtil.saveCityData(CityData(shortName, cityName, city.cityCode ?: "", city.lat?.toDouble() ?: 0.0, city.lon?.toDouble() ?: 0.0, city.templateType))

                                        templateType = city.templateType

                                        // Other template values save the city but apply no style,
                                        // so nothing reloads.
                                        if (templateType == 1) standardStyle()
                                        else if (templateType == 3) {
                                            requireView().findViewById<TextView>(R.id.mTextNewsTitle).text = "$shortName 每日早报"
                                            conciseStyle()
                                        }

                                        break
                                    }

                                    // No match in the bucket and nothing stored: the default city
                                    // is saved and templateType set to 1 without calling
                                    // standardStyle, so the layout stays as it is.
                                    if (DataStoreUtil.getCityData() == null) {
                                        DataStoreUtil.saveCityData(DataStoreUtil.getDefaultCityData())
                                        templateType = 1
                                    }
                                } else {
                                    DataStoreUtil.saveCityData(DataStoreUtil.getDefaultCityData())
                                    templateType = 1
                                }
                            }
                        }

                        // Built only on the first successful response; a letter is added when the
                        // response has any list for it, even an empty one.
                        if (mAllCities.size == 0) {
                            for (idx in 0 until ArrayKeys.letters.size) {
                                data.getKey(ArrayKeys.letters[idx])?.let {
                                    mLetters.add(ArrayKeys.letters[idx])
                                    for (idy in it.indices) {
                                        val cityGradeData = City()
                                        cityGradeData.name = it[idy].shortName ?: ""
                                        cityGradeData.code = it[idy].cityCode ?: ""
                                        // Coordinates stay strings here, with "0" when missing.
                                        cityGradeData.lat = it[idy].lat ?: "0"
                                        cityGradeData.lon = it[idy].lon ?: "0"
                                        cityGradeData.pinyin = it[idy].pinyin ?: ""
                                        cityGradeData.allName = it[idy].cityName ?: ""
                                        cityGradeData.shortPin = it[idy].shortPin ?: ""
                                        cityGradeData.firstPin = it[idy].firstPin ?: ""
                                        cityGradeData.templateType = it[idy].templateType

                                        mAllCities.add(cityGradeData)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Template 1 layout: shows the five-column menu and tab row, hides the news card and
     * hot-recommend title, scrolls to the top, returns to the first page when another is selected
     * and re-enables swiping. It ends in initData, so every call starts a full set of network
     * loads.
     */
    internal fun standardStyle() {
        requireView().findViewById<RecyclerView>(R.id.mRecycleHouseMenu).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.mLinearTab).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.mConstraintNews).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.mLinearHotRecommendTitle).visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.mLinearOtherMenu).setBackgroundResource(R.drawable.shape_white_radius_8dp)

        scrollToTop()

        // The pager is moved only when a page other than the first is selected.
        if (tabIndex != 0) {
            requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).setCurrentItem(0, false)
        }

        requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).apply {
            viewPager2.isUserInputEnabled = true
        }

        initData()
    }

    /**
     * Template 3 layout: pins the pager to page 0, hides the five-column menu and tab row, shows
     * the news card and title and makes the menu background transparent. With the tab row hidden
     * and swiping off, only the first page can be reached. It also ends in initData.
     */
    internal fun conciseStyle() {
        requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).setCurrentItem(0, false)

        requireView().findViewById<RecyclerView>(R.id.mRecycleHouseMenu).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.mLinearTab).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.mConstraintNews).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.mLinearHotRecommendTitle).visibility = View.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.mLinearOtherMenu).setBackgroundColor(ColorUtils.getColor(R.color.transparent))

        scrollToTop()

        requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).apply {
            viewPager2.isUserInputEnabled = false
        }

        initData()
    }

    /**
     * Position in the scroll listener's current window of five samples; it is 0 only before the
     * first callback.
     */
    private var scrollCount = 0
    /**
     * The five offsets of the current window, compared when the fifth arrives.
     */
    private var scrollY01 = 0
    private var scrollY02 = 0
    private var scrollY03 = 0
    private var scrollY04 = 0
    private var scrollY05 = 0

    /**
     * Restyles every tab, found through the host activity: the selected one is bold (style 1), 16
     * sp, dark and shows its indicator, the rest are normal, 14 sp and grey. Selecting any page
     * but the first also sends HomeMatchDialog with type 0.
     */
    private fun changeTab() {
        if (tabIndex != 0) ActionKeys.sendEventTypeData("HomeMatchDialog", 0)
        tabViews.forEachIndexed { index, resId ->
            mBaseContext.findViewById<TextView>(resId).typeface = Typeface.defaultFromStyle(if (tabIndex == index) 1 else 0)
            mBaseContext.findViewById<TextView>(resId).textSize = if (tabIndex == index) 16f else 14f
            mBaseContext.findViewById<TextView>(resId).setTextColor(ColorUtils.getColor(if (tabIndex == index) R.color.color333333 else R.color.color999999))
            mBaseContext.findViewById<ImageView>(tabImages[index]).visibility = if (tabIndex == index) View.VISIBLE else View.GONE
        }
    }

    private var isStartHotNews = false

    /**
     * Stops any ongoing scroll, then animates the scroller's scrollY to 0 over 500 ms; skipped
     * when verticalOffset is already 0.
     */
    fun scrollToTop() {
        if (verticalOffset != 0) {
            requireView().findViewById<ConsecutiveScrollerLayout>(R.id.mConsecutiveScrollerLayout).stopScroll()
            ObjectAnimator.ofInt(requireView().findViewById<ConsecutiveScrollerLayout>(R.id.mConsecutiveScrollerLayout), "scrollY", 0).apply {
                duration = 500
                start()
            }
        }
    }

    /**
     * Last offset reported by the vertical scroll listener; it starts at 0, so scrollToTop does
     * nothing before the first scroll.
     */
    private var verticalOffset = 0

    /**
     * With template 1 scrolls every page to its top, skipping the selected one when
     * isCurrentFragment is false; with template 3 only the first page, then the only reachable
     * one, is scrolled. Other template values do nothing.
     */
    private fun fragmentToTop(isCurrentFragment: Boolean) {
        if (fragments.isNotEmpty()) {
            if (templateType == 1) {
                val size = fragments.size
                for (index in 0 until size) {
                    if (!isCurrentFragment && tabIndex == index) continue
                    val fragment = fragments[index]
                    if (fragment is TabHouseFragment) fragment.scrollTop()
                    else if (fragment is RecommendFragment) fragment.scrollTop()
                }
            } else if (templateType == 3) (fragments[0] as RecommendFragment).scrollTop()
        }
    }

    /**
     * Set in onPause when the small menu is empty and read by onResume as the signal to reload.
     */
    private var isRefreshHomeData = false
    /**
     * Set by the resume and logout events; onResume then returns to the first page and refreshes
     * it.
     */
    private var isRefreshHomeRecommendData = false

    /**
     * Receives app events on the main thread; exceptions from any branch, such as an index out of
     * range before the pager is built, are caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun action(eventData: EventData) {
        try {
            when (eventData.action) {
                "RefreshHomeRecommendOnResume" -> isRefreshHomeRecommendData = true
                "RefreshHomeRecommend" -> {
                    if (fragments.isNotEmpty() && fragments[0] is RecommendFragment) (fragments[0] as RecommendFragment).delayRefreshData()
                }
                "LoginIn" -> {
                    // Compares the exact class of the current page, so subclasses of either page
                    // type fall through.
                    when (fragments[requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).currentItem].javaClass) {
                        RecommendFragment::class.java -> (fragments[requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).currentItem] as RecommendFragment).onRefreshClickEventBeforeLogin()
                        TabHouseFragment::class.java -> (fragments[requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).currentItem] as TabHouseFragment).onRefreshClickEventBeforeLogin()
                    }
                }
                "RnNotificationChangeCity" -> {
                    // Only stored here; onResume applies it on the next resume.
                    changeCityName = eventData.str ?: ""
                    Log.d(TAG, "action changeCityName: $changeCityName")
                }
                "LoginOut" -> isRefreshHomeRecommendData = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies a city chosen in the picker: updates both labels, applies its template, which
     * reloads the header data, refreshes the recommend page and marks the other pages for refresh.
     * Template values other than 1 and 3 change no layout, yet the pages are still refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionSelectCity(city: City) {
        Log.d(TAG, "actionSelectCity: ${city.name}")
        requireView().findViewById<TextView>(R.id.mTextCityName)?.post {
            requireView().findViewById<TextView>(R.id.mTextCityName).text = city.name ?: "苏州"
            requireView().findViewById<TextView>(R.id.mTextCityName1).text = city.name ?: "苏州"
        }

        templateType = city.templateType
        Log.d(TAG, "actionSelectCity templateType: $templateType")
        when (templateType) {
            1 -> standardStyle()
            3 -> {
                requireView().findViewById<TextView>(R.id.mTextNewsTitle).text = "${city.name ?: "苏州"} 每日早报"
                conciseStyle()
            }
        }

        fragments.forEach {
            if (it is RecommendFragment) it.refreshData()
            else if (it is TabHouseFragment) it.setRefreshState()
        }

        ActionKeys.sendEventData("findHouseCardUpdate")
    }

    /**
     * Resumes the marquee only when it already has messages; onStop pauses it under the same
     * condition.
     */
    override fun onStart() {
        super.onStart()

        if (requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.messages?.isNotEmpty() == true) requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.startFlipping()
    }

    /**
     * Page-name bookkeeping runs before super.onResume and only while the base class marks this
     * page selected. After that: reload if the menu was empty at pause and no city change is
     * waiting, apply a waiting city change 200 ms later, and on a flagged recommend refresh return
     * to the first page and refresh it. Exceptions here are swallowed.
     */
    override fun onResume() {
        if (selected) {
            buriedpointPageName = "HomePage"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "HomePage"
            RNDataStoreUtil.save("LEAVEPAGENAME", "HomePage")
        }

        super.onResume()

        try {
            // A waiting city change wins, because applying it reloads the screen through the style
            // methods anyway.
            if (changeCityName.isEmpty() && isRefreshHomeData) initData()

            if (changeCityName.isNotEmpty()) {
                Log.d(TAG, "onResume: $changeCityName")
                requireView().findViewById<TextView>(R.id.mTextCityName)?.postDelayed({ getCityData(changeCityName, false) }, 200)
            }

            if (isRefreshHomeRecommendData) {
                isRefreshHomeRecommendData = false
                tabIndex = 0
                requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).setCurrentItem(tabIndex)
                changeTab()
                scrollToTop()

                if (fragments.isNotEmpty() && fragments[0] is RecommendFragment) (fragments[0] as RecommendFragment).delayRefreshData()
            }

        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()

        // Ends a refresh that is still showing, since pages that were not selected never finish
        // it.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).apply { if (isRefreshing) finishRefresh() }

        // The Elvis operator binds tighter than ==, so this reads (size or 0) == 0: true when the
        // small menu has no items or no adapter. Example: a load that left it with 0 channels
        // makes the next onResume call initData.
        isRefreshHomeData = channelMenuAdapter?.data?.size ?: 0 == 0
    }

    override fun onStop() {
        super.onStop()
        if (requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.messages?.isNotEmpty() == true) requireView().findViewById<MarqueeView>(R.id.mMarqueeView)?.stopFlipping()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Serves the prebuilt instances from fragments, so page count and order follow that list.
     */
    inner class MyPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Called from outside after a city change; only the map settings are reloaded here.
     */
    fun onCityChanged() {
        getMapConfig()
    }

}
