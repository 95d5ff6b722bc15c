/*
 * Shows real-time house listings as horizontally swiped pages of HouseListFragment, with two tab
 * headers above them. The city's template type comes from DataStoreUtil and decides the layout: a
 * value of 1 gives two pages and visible tabs, and any other value gives one page with the tabs
 * hidden. A tab click only moves the ViewPager2. The pager's page-change callback then stores the
 * index in tabPosition and restyles both tabs, so the highlight always follows the page that is
 * shown, whether it was reached by click or by swipe.
 */
package com.dorranor.ui.realtime

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.ui.houselist.HouseListFragment
import com.dorranor.utils.DataStoreUtil
import kotlinx.android.synthetic.main.fragment_real_time_house.*

/**
 * A simple [Fragment] subclass.
 * Use the [RealTimeHouseFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RealTimeHouseFragment : BaseFragment(), View.OnClickListener {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private var tabPosition: Int = 0

    // Returns the index of the last page the pager reported as selected. It starts at 0.
    fun getTabPosition() = tabPosition

    // Holds the page fragments that were built in initView. The adapter hands these same instances
    // back instead of creating new ones.
    private val fragments = ArrayList<Fragment>()
    // Defaults to 1, so if no city data is found the two-page layout with tabs is used.
    private var mTemplateType: Int = 1

    companion object {
        // TODO: Rename parameter arguments, choose names that match
        // the fragument initialization parameters, e.g. ARG_ITEM_NUMBER
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RealTimeHouseFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RealTimeHouseFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    // Copies the factory arguments into param1 and param2. When the fragment was created without
    // arguments, both stay null.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_real_time_house, container, false)
    }

    // Maps each tab header to a page index. The tab's styling is left to the page-change callback
    // in initListener.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mClTabTrade -> {
                mViewPager.currentItem = 0
            }
            R.id.mClTabNew -> {
                mViewPager.currentItem = 1
            }
        }
    }

    override fun initView() {
        // Uses the stored city data when there is any, and otherwise the default city data.
        val mCityData = if (DataStoreUtil.getCityData() != null) {
            DataStoreUtil.getCityData()
        } else {
            DataStoreUtil.getDefaultCityData()
        }
        // If both lookups give null, mTemplateType keeps its default of 1.
        mCityData?.let { mTemplateType = it.templateType }
        mClTabTrade.isVisible = mTemplateType == 1
        mClTabNew.isVisible = mTemplateType == 1
        // This page is added first so that it sits at index 0, which matches mClTabTrade setting
        // currentItem to 0. The page built after it then takes index 1, or index 0 when this
        // branch is skipped.
        if (mTemplateType == 1) {
            fragments.add(HouseListFragment().apply {
                setBackgroundColor(R.color.transparent)
                arguments = Bundle().apply {
                    putInt("houseKind", 3)
                    putBoolean("isHideRecommend", true)
                }
            })
        }
        fragments.add(HouseListFragment().apply {
            setIsShowHouseAttention(true)
            setBackgroundColor(R.color.transparent)
            arguments = Bundle().apply {
                putInt("houseKind", 34)
            }
        })

        //设置viewPager
        mViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With the default limit, neighbouring pages are not kept alive ahead of time, and caching
        // is left to ViewPager2's own RecyclerView.
        mViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The pages are nested fragments, so they are managed by childFragmentManager and tied to
        // this fragment's lifecycle.
        mViewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

    }

    override fun initListener() {
        //二手房和新房切换
        mClTabTrade.setOnClickListener(this)
        mClTabNew.setOnClickListener(this)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabPosition = position
                changeTabStyle()
            }
        })
    }

    // Styles both tabs from tabPosition. For example, when tabPosition is 1, mClTabNew gets the
    // black 2-wide stroke, black bold text and a visible icon, while mClTabTrade gets the light
    // stroke, 333333 text and normal type. The icon of the unselected tab is set to INVISIBLE
    // rather than GONE, so it keeps its space and the tab does not change size.
    private fun changeTabStyle() {
        mClTabTrade.setBackgroundResource(if (tabPosition == 0) R.drawable.shape_stroke_black_w2_radius else R.drawable.shape_stroke_dddddd_w1_radius8)
        mTvTradeHouse.setTextColor(ColorUtils.getColor(if (tabPosition == 0) R.color.black else R.color.color333333))
        mTvTradeHouse.typeface = Typeface.defaultFromStyle(if (tabPosition == 0) Typeface.BOLD else Typeface.NORMAL)
        mIvTradeHouse.visibility = if (tabPosition == 0) View.VISIBLE else View.INVISIBLE
        mClTabNew.setBackgroundResource(if (tabPosition == 1) R.drawable.shape_stroke_black_w2_radius else R.drawable.shape_stroke_dddddd_w1_radius8)
        mTvNewHouse.setTextColor(ColorUtils.getColor(if (tabPosition == 1) R.color.black else R.color.color333333))
        mTvNewHouse.typeface = Typeface.defaultFromStyle(if (tabPosition == 1) Typeface.BOLD else Typeface.NORMAL)
        mIvNewHouse.visibility = if (tabPosition == 1) View.VISIBLE else View.INVISIBLE
    }
}
