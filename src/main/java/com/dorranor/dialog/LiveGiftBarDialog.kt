/*
 * A bottom popup that hosts two LiveGiftListFragment pages in a ViewPager2. Page 0 is created with
 * type 10 and page 1 with type 12. Tab taps set the pager's current item, and the page-change
 * callback routes every selection into switchTab, which recolours the tab labels, records tabIndex
 * and refreshes the package list on page 1. A gift chosen in either fragment returns through
 * onPresentedGift and is passed to the onSendGift callback. A help hint panel toggles open, and a
 * tap on the outer area closes the hint first and dismisses the popup only when no hint is open.
 */
package com.dorranor.dialog

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dorranor.R
import com.dorranor.entity.live.LiveGiftData
import com.dorranor.ui.live.ShowLiveAudienceActivity
import com.lxj.xpopup.core.BottomPopupView

class LiveGiftBarDialog(activity: ShowLiveAudienceActivity, private val onSendGift: (type: Int, data: LiveGiftData) -> Unit) : BottomPopupView(activity), View.OnClickListener, LiveGiftListFragment.OnPresentedGiftListener {
    private var livePackageFragment: LiveGiftListFragment? = null
    private var liveGiftFragment: LiveGiftListFragment? = null
    private var viewPageAdapter: ViewPageAdapter? = null
    /**
     * setLikeCount only stores the count, which initView renders when the popup is created;
     * updateLikeCount also rewrites the label directly.
     */
    private var mLikeCount: Int = 0
    private var tabIndex = 0
    /**
     * Mirrors the visibility of mLayoutHelpHint; onDismiss resets both, so a reopened popup starts
     * with the hint hidden.
     */
    private var mIsShowHelpHint = false
    private val mActivity = activity
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_gift_bar
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onDismiss() {
        super.onDismiss()
        mIsShowHelpHint = false
        findViewById<LinearLayout>(R.id.mLayoutHelpHint).visibility = View.GONE
    }

    fun setLikeCount(count: Int) {
        this.mLikeCount = count
    }

    fun updateLikeCount(count: Int) {
        this.mLikeCount = count
        findViewById<TextView>(R.id.mTextCurrentLikeCount).text = "当前赞：$count"
    }

    private fun initView() {
        findViewById<TextView>(R.id.mTextCurrentLikeCount).text = "当前赞：${mLikeCount}"
        viewPageAdapter = ViewPageAdapter(mActivity)
        findViewById<ViewPager2>(R.id.viewPager).adapter = viewPageAdapter
        // onPageSelected fires both for swipes and for programmatic currentItem changes, so tab
        // taps reach switchTab through this callback.
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                switchTab(position)
            }
        })
        liveGiftFragment = LiveGiftListFragment()
        liveGiftFragment?.setOnPresentedGiftListener(this)
        val liveGiftBundle = Bundle()
        // The "type" argument is what distinguishes the two otherwise identical fragments: 10 here
        // on page 0, 12 on page 1.
        liveGiftBundle.putInt("type", 10)
        liveGiftFragment?.arguments = liveGiftBundle
        liveGiftFragment?.let { viewPageAdapter?.addFragment(it, 0) }

        livePackageFragment = LiveGiftListFragment()
        livePackageFragment?.setOnPresentedGiftListener(this)
        val packageBundle = Bundle()
        packageBundle.putInt("type", 12)
        livePackageFragment?.arguments = packageBundle
        livePackageFragment?.let { viewPageAdapter?.addFragment(it, 1) }
        // Selects the gift page as the starting tab.
        findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
    }

    /**
     * Refreshes only while page 1 is selected, which depends on switchTab assigning tabIndex
     * first.
     */
    private fun updatePackageList() {
        if (tabIndex == 1) {
            livePackageFragment?.updatePackageList()
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.mTextGiftTab).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextPackageTab).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLayoutLiveHelp).setOnClickListener(this)
        findViewById<View>(R.id.mViewOutWrap).setOnClickListener(this)
    }

    private fun switchTab(index: Int) {
        findViewById<TextView>(R.id.mTextGiftTab).setTextColor(if (index == 0) ContextCompat.getColor(mActivity, R.color.colorFFA100) else ContextCompat.getColor(mActivity, R.color.white_alpha60))
        findViewById<TextView>(R.id.mTextPackageTab).setTextColor(if (index == 1) ContextCompat.getColor(mActivity, R.color.colorFFA100) else ContextCompat.getColor(mActivity, R.color.white_alpha60))
        // Must be assigned before updatePackageList, because that method checks tabIndex == 1 and
        // would otherwise act on the previous tab.
        tabIndex = index
        if (index == 1) {
            updatePackageList()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mTextGiftTab -> {
                findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
                // Each tab tap also resets the selection position inside the fragment of the
                // tapped tab.
                liveGiftFragment?.resetDefaultPosition()
            }
            R.id.mTextPackageTab -> {
                findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
                livePackageFragment?.resetDefaultPosition()
            }
            R.id.mLayoutLiveHelp -> {
                mIsShowHelpHint = !mIsShowHelpHint
                findViewById<LinearLayout>(R.id.mLayoutHelpHint).visibility = if (mIsShowHelpHint) View.VISIBLE else View.GONE
            }
            // The first outside tap only closes an open hint, and a second tap dismisses the
            // popup.
            R.id.mViewOutWrap -> {
                if (mIsShowHelpHint) {
                    mIsShowHelpHint = false
                    findViewById<LinearLayout>(R.id.mLayoutHelpHint).visibility = View.GONE
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Both fragments register this popup as their listener, so gifts from either tab reach
     * onSendGift unchanged.
     */
    override fun onPresentedGift(type: Int, giftData: LiveGiftData) {
        onSendGift(type, giftData)
    }

    /**
     * Inner view page2 adapter
     *
     */
    inner class ViewPageAdapter(activity: ShowLiveAudienceActivity) : FragmentStateAdapter(activity) {
        /**
         * Keyed by page index; getItemCount is the number of stored fragments, so the keys must
         * run 0 to n-1, or get would return null for some position. createFragment hands back the
         * stored instance instead of building a new one.
         */
        private val fragments = SparseArray<LiveGiftListFragment>()
        fun addFragment(fragment: LiveGiftListFragment, index: Int) {
            fragments.put(index, fragment)
        }

        override fun getItemCount(): Int {
            return fragments.size()
        }

        override fun createFragment(position: Int): Fragment {
            return fragments.get(position)
        }
    }
}
