/*
 * Resets the home pager to its first page and then stops the pull-to-refresh animation.
 */
package com.dorranor.ui.home

import com.dorranor.R
import com.dorranor.widget.ConsecutiveScroller.ConsecutiveViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 切回第一页并结束首页下拉刷新
 */
class HomeFragmentInitReloadAction(private val homeFragment : HomeFragment) :  () -> Unit {
    override fun invoke() {
        // Passing false jumps to page 0 without a scroll animation, so the page is already in
        // place when refreshing ends.
        homeFragment.requireView().findViewById<ConsecutiveViewPager2>(R.id.mViewPager).setCurrentItem(0, false)
        homeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
    }
}
