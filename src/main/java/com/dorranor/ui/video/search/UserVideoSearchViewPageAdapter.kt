/*
 * Feeds a ViewPager2 from a fragment list supplied through setFragments; before that call it
 * reports zero pages.
 */
package com.dorranor.ui.video.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *  视频搜索结果页面适配器
 */
class UserVideoSearchViewPageAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var fragments: ArrayList<Fragment>? = null

    fun setFragments(fragments: ArrayList<Fragment>) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int {
        return if (fragments == null) return 0 else fragments!!.size
    }

    override fun createFragment(position: Int): Fragment {
        try {
            // Both a missing list and a position outside it end in a new empty Fragment, the
            // latter through the caught exception.
            return fragments?.get(position) ?: Fragment()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Fragment()
    }
}
