/*
 * Hosts a four-page ViewPager2 of followed content, with a TabLayout bound to it and restyled per
 * page. The video page gets light status-bar icons and a black navigation bar, and every other
 * page gets dark text and a white bar. Pages are built once in onViewCreated and kept in
 * AdapterFragmentPage's list, which other methods index directly to refresh or restyle a page. The
 * fragment stays registered on the default EventBus for its whole lifetime, and actionEvent
 * handles list-update and tab-switch events. The listeners find views with requireView, so they
 * need the view to exist.
 */
package com.dorranor.ui.attention

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.databinding.FragmentAttentionBinding
import com.dorranor.entity.event.EventData
import com.dorranor.ui.video.VideoAttentionFragment
import com.dorranor.utils.RNDataStoreUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttentionFragment : BaseFragment() {
    /**
     * Cleared in onDestroyView so the inflated views are not held once the view is gone.
     */
    private var _binding: FragmentAttentionBinding? = null
    /**
     * Set in onViewCreated; until then every reader sees null and its safe calls do nothing.
     */
    private var viewPageAdapter: AdapterFragmentPage? = null

    private var attentionViewModel: AttentionViewModel? = null

    companion object {
        const val PAGE_TRADE_HOUSE = 0

        //租房Tab
        const val PAGE_LEASE_HOUSE = 1

        const val PAGE_NEW_HOUSE = 2

        // 楼盘tab
        const val PAGE_ESTATE_HOUSE = 3

        //装修Tab
        const val PAGE_DECORATION = 4

        // 是否刷新列表
        var enableUpdateList = true
    }

    private var newHouseTab: LinearLayout? = null
    private var secondhandHouseTab: LinearLayout? = null
    private var leaseHouseTab: LinearLayout? = null
    private var estateHouseTab: LinearLayout? = null
    private var decorationTab: LinearLayout? = null
    /**
     * Holds -1 until switchTab stores an index; actionEvent starts from this value when an event
     * type maps to no page.
     */
    private var tabIndex: Int = -1

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * prevPageName takes the name the previous page left in MainApplication, then that shared slot
     * is overwritten so the next page reads this one.
     */
    override fun onResume() {
        buriedpointPageName = "FollowHomePage"
        prevPageName = MainApplication.buriedpointPrevPageName
        MainApplication.buriedpointPrevPageName = "FollowHomePage"
        RNDataStoreUtil.save("LEAVEPAGENAME", "FollowHomePage")
        super.onResume()
        select()
    }

    /**
     * Calls onPause on every page in the adapter's list, whether or not it is visible.
     */
    override fun onPause() {
        super.onPause()
        viewPageAdapter?.fragments?.forEach {
            it.onPause()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same instance comes back after recreation as long as
        // this fragment's ViewModelStore lives.
        attentionViewModel =
            ViewModelProvider(this)[AttentionViewModel::class.java]

        _binding = FragmentAttentionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPage = requireView().findViewById<ViewPager2>(R.id.viewpage)
        // There are four pages, so a limit of 4 keeps each page attached once it is created, and
        // switching pages does not recreate them.
        viewPage.offscreenPageLimit = 4
        // The order fixes the positions: 0 video, 1 estates, 2 followed houses of kind 18, 3
        // decoration; onTabReselected relies on the video page being at index 0.
        val fragments = mutableListOf<BaseFragment>(
            VideoAttentionFragment(),
            AttentionEstateFragment.newInstance(),
            AttentionListFragment(houseKind = 18, showType = "attention"),
            DecorationListFragment() //装修
        )
        // Passing this fragment makes the pages children of its childFragmentManager and ties them
        // to its lifecycle.
        viewPageAdapter = AdapterFragmentPage(this, fragments)
        viewPage.adapter = viewPageAdapter
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Each tab gets the custom layout and the title at the same index in
        // attention_tab_title_array, so the array needs at least one entry per page.
        TabLayoutMediator(tabLayout, viewPage) { tab, position ->
            tab.setCustomView(R.layout.tab_view_general)
            tab.text =
                viewPage.resources.getStringArray(R.array.attention_tab_title_array)[position]
        }.attach()
        // The starting page comes from the host activity's intent extra "position" and defaults to
        // the first page.
        viewPage.currentItem = mBaseContext.intent.getIntExtra("position", 0)
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            mBaseContext.finish()
        }
        requireView().findViewById<ViewPager2>(R.id.viewpage)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Restyles the screen on each page change: on the video page (isDark false) the
                // status-bar font is light, the navigation bar black, and the back icon and
                // indicator white; any other page gets dark font, a white bar, the dark back icon
                // and a blue_29 indicator.
                override fun onPageSelected(position: Int) {
                    val isDark = isShouldApplyWhiteTheme(position)
                    ImmersionBar.with(mBaseContext).statusBarDarkFont(isDark)
                        .navigationBarColor(
                            if (isDark) R.color.white else R.color.black
                        ).init()
                    requireView().findViewById<AppCompatImageView>(R.id.iv_back)
                        .setImageResource(if (isDark) R.mipmap.ic_back else R.mipmap.ic_back_white)
                    requireView().findViewById<TabLayout>(R.id.tab_layout)
                        .setSelectedTabIndicatorColor(
                            ResourcesCompat.getColor(
                                resources, if (isDark) R.color.blue_29 else R.color.white, null
                            )
                        )
                }
            })

        requireView().findViewById<TabLayout>(R.id.tab_layout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Makes the chosen tab bold, then runs onTabUnselected on every other tab so all
                // titles follow the current page's theme, not only the tab just left.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tabTitle = tab?.customView?.findViewById<AppCompatTextView>(android.R.id.text1)
                    tabTitle?.apply {
                        // No position is passed, so the colour follows the pager's current item.
                        val isDark = isShouldApplyWhiteTheme()
                        setTextColor(
                            ResourcesCompat.getColor(
                                resources, if (isDark) R.color.blue_29 else R.color.white, null
                            )
                        )
                        setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    val tabCount = requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount
                    for (i in 0 until tabCount) {
                        val tabAt = requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)
                        if (tabAt != tab) {
                            this.onTabUnselected(tabAt)
                        }
                    }
                }

                // Unselected titles use gray_66 on light pages and translucent white on the video
                // page, in normal weight.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabTitle = tab?.customView?.findViewById<AppCompatTextView>(android.R.id.text1)
                    tabTitle?.apply {
                        val isDark = isShouldApplyWhiteTheme()
                        setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                if (isDark)  R.color.gray_66 else R.color.white_alpha60,
                                null
                            )
                        )
                        setTypeface(Typeface.DEFAULT);
                    }
                }

                // Tapping the already selected first tab asks the video page to refresh;
                // reselecting any other tab does nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (tab?.position == 0) {
                        (viewPageAdapter?.fragments?.get(
                            0
                        ) as? VideoAttentionFragment)?.refresh()
                    }
                }
            })
    }

    //----- 功能函数 -----
    private fun switchTab(index: Int) {
        //切换Tab
        if (tabIndex == index) {
            return
        }
        tabIndex = index
    }



    //----- 生命周期 -----
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate, so events still arrive after onDestroyView;
        // any requireView call then throws, and the catch in actionEvent prints the exception.
        EventBus.getDefault().unregister(this)
    }

    //----- 监听器 -----
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        try {
            // A null action becomes "", which matches no branch.
            when (event.action ?: "") {
                "UpdateAttentionList" -> {
                    var position = tabIndex
                    // Maps event types to pages: 1→0, 2→1, 3→2, 18→2. Any other type keeps
                    // tabIndex.
                    when (event.type) {
                        1 -> position = 0
                        2 -> position = 1
                        3 -> position = 2
                        18 -> position = 2
                    }
                    // createFragment returns the instance already held in the adapter's list, so
                    // updateDataList acts on the live page rather than on a new fragment.
                    val childFragmentManager =
                        viewPageAdapter?.createFragment(position) as AttentionListFragment
                    childFragmentManager.updateDataList()
                }
                "attentionToTab" ->{
                    val viewPage = requireView().findViewById<ViewPager2>(R.id.viewpage)
                    // event.type is used directly as the page index.
                    viewPage?.setCurrentItem(event.type);
                }
            }
        }  catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 判断是否需要应用白色主题
     */
    fun isShouldApplyWhiteTheme(position: Int? = null): Boolean {
        // Returns true for any page whose fragment is not a VideoAttentionFragment: position 0
        // gives false and position 2 gives true. With no position the pager's current item is
        // used, and a missing pager gives false.
        val viewPage = requireView().findViewById<ViewPager2>(R.id.viewpage)
        return viewPage?.let {
            viewPageAdapter?.fragments?.get(position ?: it.currentItem)?.javaClass != VideoAttentionFragment::class.java
        } ?: false
    }

    /**
     * Returns pages from the fixed list instead of building new fragments, and uses the list size
     * as the page count.
     */
    inner class AdapterFragmentPage(
        fragmentActivity: AttentionFragment,
        val fragments: List<BaseFragment>
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
