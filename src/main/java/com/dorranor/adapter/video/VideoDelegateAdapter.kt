/*
 * Hands a fixed array of already created fragments to ViewPager2 by position.
 */
package com.dorranor.adapter.video

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorranor.base.BaseFragment

class VideoDelegateAdapter(val fragment: Fragment, private val fragmentList: Array<BaseFragment>)
    : FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]

    /**
     * Returns a new list copy, so changing it does not alter the pages the adapter serves.
     */
    fun getFragmentList(): List<BaseFragment> = fragmentList.toMutableList()
}
