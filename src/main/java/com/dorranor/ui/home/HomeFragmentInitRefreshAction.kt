/*
 * Stops the home page pull-to-refresh animation on the fragment's SmartRefreshLayout; requireView
 * throws if the fragment has no view.
 */
package com.dorranor.ui.home

import com.dorranor.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 结束首页下拉刷新
 */
class HomeFragmentInitRefreshAction(private val homeFragment : HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
    }
}
