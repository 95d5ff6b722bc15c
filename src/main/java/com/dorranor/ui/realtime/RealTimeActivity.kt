/*
 * Hosts three swipeable pages in a ViewPager2, built once in initView in a fixed order:
 * RealTimeFragment, a WatchFragment flagged with "isFromRealTimePage", and RealTimeHouseFragment.
 * Header text tabs jump the pager to an index, and a registered page-change callback stores that
 * index in tabPosition and restyles the header, so taps and swipes share one path. The search
 * button dispatches on tabPosition, opening a different search screen per page. The callback is
 * registered in initListener and unregistered in onDestroy. onResume also records page names for
 * tracking before the base class runs.
 */
package com.dorranor.ui.realtime

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.ui.search.HouseSearchActivity
import com.dorranor.ui.video.LiveSearchResultActivity
import com.dorranor.ui.video.WatchFragment
import com.dorranor.utils.JumpUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_real_time.*

class RealTimeActivity : BaseActivity(), View.OnClickListener {
    // Kept so the very same callback instance can be unregistered in onDestroy.
    private var changeCallback: OnPageChangeCallback? = null
    // Page index 0 to 2, written only by the page-change callback; read by changeTabStyle and the
    // search branch.
    private var tabPosition = 0
    // List order fixes the indices used by the tab clicks, the search branch and the cast of
    // element 2.
    private var fragments = arrayListOf<Fragment>()
    override fun getContentId(): Int {
        return R.layout.activity_real_time
    }

    override fun onResume() {
        // The previous name is set from the global before the global is overwritten, so this
        // screen records its predecessor and the next screen sees "RealTimeController".
        setBuriedpointPageName("RealTimeController")
        setPrevPageName(MainApplication.buriedpointPrevPageName)
        MainApplication.buriedpointPrevPageName = "RealTimeController"
        super.onResume()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)    //状态栏深色字体
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        fragments.add(RealTimeFragment())
        fragments.add(WatchFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("isFromRealTimePage", true)
            arguments = bundle
        })
        fragments.add(RealTimeHouseFragment())
        // -1 is ViewPager2's default limit, leaving off-screen page keeping to its own caching.
        mViewPager.offscreenPageLimit = -1
        mViewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instances instead of creating new ones per position.
                return fragments[position]
            }
        }
        mViewPager.currentItem = 0//初始显示第一个标签
        // Marks the first tab selected to match item 0 before any page-change event has arrived.
        mTvRealTime.isSelected = true
    }

    override fun initListener() {
        mIvBack.setOnClickListener(this)
        mTvRealTime.setOnClickListener(this)
        mTvLive.setOnClickListener(this)
        mTvHouse.setOnClickListener(this)
        mLlKnowLib.setOnClickListener(this)
        mLlSearch.setOnClickListener(this)
        changeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabPosition = position
                changeTabStyle()
            }
        }
        changeCallback?.let { mViewPager.registerOnPageChangeCallback(it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> {
                finish()
            }
            R.id.mTvRealTime -> {
                mViewPager.currentItem = 0
            }
            R.id.mTvLive -> {
                mViewPager.currentItem = 1
            }
            R.id.mTvHouse -> {
                mViewPager.currentItem = 2
            }
            R.id.mLlKnowLib -> {
                // Opens a mini program, passing a path parameter for its knowledge base page.
                JumpUtils.jumpToAPPUniMini(
                    this,
                    "__UNI__250DD7E",
                    HashMap<String, String>().apply { put("path", "pages/knowledgeBase/knowledgeBase") }
                )
            }
            R.id.mLlSearch -> {
                when (tabPosition) {
                    0 -> {
                        JumpUtils.jumpToRealTimeSearch()
                    }
                    1 -> {
                        ActivityUtils.startActivity(LiveSearchResultActivity::class.java)
                    }
                    2 -> {
                        // Prefers the instance the fragment manager actually holds, which can
                        // differ from the list entry after the activity is recreated; falls back
                        // to the list entry otherwise.
                        val fragment = supportFragmentManager.fragments
                            .filterIsInstance<RealTimeHouseFragment>().firstOrNull()
                            ?: this.fragments[2] as RealTimeHouseFragment
                        val type = fragment.getTabPosition()
                        val intent = Intent(this, HouseSearchActivity::class.java)
                        intent.putExtra("keyword", "")
                        // Only inner tab 0 maps to houseKind 0; any other tab, for example 1, maps
                        // to 2.
                        intent.putExtra("houseKind", if (type == 0) 0 else 2)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun changeTabStyle() {
        // Any position other than 0 or 1 uses the house background.
        mLlGroup.setBackgroundResource(
            when (tabPosition) {
                0 -> R.mipmap.real_time_bg
                1 -> R.mipmap.real_time_live_bg
                else -> R.mipmap.real_time_house_bg
            }
        )
        mTvRealTime.isSelected = tabPosition == 0
        mTvLive.isSelected = tabPosition == 1
        mTvHouse.isSelected = tabPosition == 2
        // The selected tab is bold and the other two normal, mirroring the isSelected flags above.
        mTvRealTime.typeface = Typeface.defaultFromStyle(if (tabPosition == 0) Typeface.BOLD else Typeface.NORMAL)
        mTvLive.typeface = Typeface.defaultFromStyle(if (tabPosition == 1) Typeface.BOLD else Typeface.NORMAL)
        mTvHouse.typeface = Typeface.defaultFromStyle(if (tabPosition == 2) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onDestroy() {
        // Unregistered before super so the pager stops calling back into this activity as it is
        // torn down.
        this.changeCallback?.let { mViewPager.unregisterOnPageChangeCallback(it) }
        super.onDestroy()
    }
}
