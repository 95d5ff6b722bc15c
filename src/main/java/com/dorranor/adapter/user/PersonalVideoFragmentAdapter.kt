/*
 * Hands a caller-supplied fragment list to a ViewPager2: the page count is the list size, and
 * createFragment returns the stored instance at that position rather than building one.
 */
package com.dorranor.adapter.user

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PersonalVideoFragmentAdapter(fragmentActivity: FragmentActivity, val fragments: MutableList<Fragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
