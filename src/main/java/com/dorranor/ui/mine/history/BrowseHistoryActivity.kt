/*
 * Shows the browsing history as two swipeable pages in a ViewPager2: houses at position 0 and
 * videos at position 1. The pager, the tab headers and switchTab all use that same index. Tapping
 * a header sets the pager's current item. Every page change, whether by tap or swipe, reaches
 * switchTab through the page-change callback, which restyles both headers.
 */
package com.dorranor.ui.mine.history

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import kotlinx.android.synthetic.main.activity_browse_history.*

class BrowseHistoryActivity : BaseActivity(), View.OnClickListener {
    private var viewPageAdapter: AdapterFragmentPage? = null
    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int {
        return R.layout.activity_browse_history
    }

    // The previous page name is read from MainApplication before this page writes its own name
    // there, so the next page will see this one as its predecessor.
    override fun onResume() {
        setBuriedpointPageName("BrowsingHistoryPage")
        setPrevPageName(MainApplication.buriedpointPrevPageName)
        MainApplication.buriedpointPrevPageName = "BrowsingHistoryPage"
        super.onResume()
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        mTextTitle.text = getString(R.string.mine_browse_history)
        // List order defines the page index: the house fragment must stay first and the video
        // fragment second, to match the indices used by switchTab and onClick.
        val fList: MutableList<BaseFragment> = ArrayList()
        fList.add(HouseHistoryFragment())
        fList.add(VideoHistoryFragment())
        viewPageAdapter = AdapterFragmentPage(this, fList)
        viewpage_history.adapter = viewPageAdapter
        viewpage_history.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                switchTab(position)
            }
        })
        viewpage_history.currentItem = 0
    }

    // Restyles both tab headers for the given page. The selected tab is bold, colored color333333
    // and shows its indicator view; the other is plain, colored color999999, with its indicator
    // gone. For example, position 1 makes the house tab plain and hides its indicator while the
    // video tab turns bold. Any position other than 0 or 1 leaves both tabs unselected.
    private fun switchTab(position: Int) {
        val colorTrue = ColorUtils.getColor(R.color.color333333)
        val colorFalse = ColorUtils.getColor(R.color.color999999)
        tv_history_tab_house.typeface =
            if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tv_history_tab_house.setTextColor(if (position == 0) colorTrue else colorFalse)
        view_history_tab_house.visibility = if (position == 0) View.VISIBLE else View.GONE
        tv_history_tab_video.paint.typeface =
            if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tv_history_tab_video.setTextColor(if (position == 1) colorTrue else colorFalse)
        view_history_tab_video.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        layout_history_tab_house.setOnClickListener(this)
        layout_history_tab_video.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_history_tab_house -> viewpage_history.currentItem = 0
            R.id.layout_history_tab_video -> viewpage_history.currentItem = 1
        }
    }

    // Serves the fragments in list order, so the page count equals the list size and position n
    // returns the nth fragment instance.
    inner class AdapterFragmentPage(
        fragmentActivity: BrowseHistoryActivity,
        val fragments: MutableList<BaseFragment>
    ) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
