/*
 * Shows a list of "look" items fetched from RealTimeApi above a four-page ViewPager2 of
 * RealTimeChildFragment pages, with four tab headers and a sort toggle. initView builds the list
 * adapter and the four child pages, then calls initData to fetch the list; initListener wires the
 * tab headers, the sort button, pull-to-refresh, page changes and item clicks. State shared
 * between these paths is tabPosition (current page), order (sort mode) and the fragments list,
 * whose indexes match page positions. Page selection always flows through changeTabStyle, which
 * restyles the headers and pushes the current order into the visible child.
 */
package com.dorranor.ui.realtime

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorranor.R
import com.dorranor.adapter.realtime.RealTimeLookAdapter
import com.dorranor.base.BaseFragment
import com.dorranor.entity.LookInfoData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RealTimeApi
import com.dorranor.utils.JumpUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"

class RealTimeFragment : BaseFragment(), View.OnClickListener {
    private var param1: String? = null
    private var param2: String? = null
    private var realTimeLookAdapter: RealTimeLookAdapter? = null
    /**
     * Index of the selected page, 0 to 3, set only by onPageSelected and used to index fragments.
     */
    private var tabPosition = 0
    /**
     * Holds exactly four children after initView; it is cleared before refilling so a repeated
     * initView does not grow it to eight.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Sort mode, 1 or 2, starting at 2; the sort button toggles it and pull-to-refresh resets it
     * to 2.
     */
    private var order: Int = 2

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RealTimeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RealTimeFragment().apply {
                // Arguments are kept by the framework across fragment recreation, so onCreate can
                // reread them.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onClick(v: View?) {
        // Each header maps to a fixed page index; the pager's page callback then restyles the
        // headers.
        when (v?.id) {
            R.id.mRlRealTime -> {
                view!!.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 0
            }
            R.id.mRlMarket -> {
                view!!.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 1
            }
            R.id.mRlHouse -> {
                view!!.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 2
            }
            R.id.mRlPolicy -> {
                view!!.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 3
            }
            R.id.mLinearSort -> {
                // Flips between 1 and 2; any other value would become 1. Example: order 2 becomes
                // 1, the label switches to its second text, and only the child currently shown
                // receives the new order.
                order = if (order == 1) {
                    2
                } else {
                    1
                }
                view!!.findViewById<TextView>(R.id.mTvSortName).text =
                    if (order == 2) "按热度" else "按时间"

                (fragments[tabPosition] as RealTimeChildFragment).setOrder(order)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, leaving both params
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_real_time, container, false)
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.mRecycleLook)
            .layoutManager = LinearLayoutManager(mBaseContext)
        realTimeLookAdapter = RealTimeLookAdapter(R.layout.item_realtime_look)
        view!!.findViewById<RecyclerView>(R.id.mRecycleLook).adapter = realTimeLookAdapter

        fragments.clear()
        // Children receive 1 to 4, so page position p holds the child constructed with p + 1.
        for (index in 1..4) {
            fragments.add(RealTimeChildFragment(index))
        }
        view!!.findViewById<ViewPager2>(R.id.mViewPager).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps one page on each side of the current one alive.
        view!!.findViewById<ViewPager2>(R.id.mViewPager).offscreenPageLimit = 1

        view!!.findViewById<ViewPager2>(R.id.mViewPager).adapter =
            object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }

        view!!.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 0
        initData()
    }

    private fun initData() {
        // Both the success and the error callback end the refresh, so the spinner stops whichever
        // way the request finishes.
        runRx(
            NetWorkHelper.instance()
                .createApi(RealTimeApi::class.java).getRealTimeLook(),
            { result ->
                view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
                // A null or empty result leaves the current list as it is rather than clearing it.
                if (result != null && !result.isNullOrEmpty()) {
                    realTimeLookAdapter?.setList(result)
                }
            },
            { _, _ ->
                view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
            }
        )
    }

    override fun initListener() {
        view!!.findViewById<RelativeLayout>(R.id.mRlRealTime).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.mRlMarket).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.mRlHouse).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.mRlPolicy).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.mLinearSort).setOnClickListener(this)
        // Pull-to-refresh resets the sort to order 2, refetches the list and returns to page 0.
        // The child is updated here directly only when page 0 is already showing; from another
        // page, the switch to page 0 goes through onPageSelected and changeTabStyle, which push
        // the order.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            //默认展示最热
            order = 2
            view!!.findViewById<TextView>(R.id.mTvSortName).text = "按热度"
            initData()
            if (tabPosition == 0) {
                (fragments[0] as RealTimeChildFragment).setOrder(order)
            }
            view!!.findViewById<ViewPager2>(R.id.mViewPager).currentItem = 0
        }
        view!!.findViewById<ViewPager2>(R.id.mViewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabPosition = position
                changeTabStyle()
            }
        })
        // Opens a web page according to source type: types 1 and 2 open the article's own link,
        // with sharing hidden only for type 1; type 3 builds a detail URL from articleId; any
        // other type does nothing.
        realTimeLookAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as LookInfoData
            when (data.articleSourceType) {
                1, 2 -> {
                    JumpUtils.jumpToJRWebPage(
                        data.articleLink,
                        isHideShare = data.articleSourceType == 1,
                        articleId = data.articleId
                    )
                }
                3 -> {
                    val url =
                        "https://h5.example/newsDetail?id=${data.articleId}"
                    JumpUtils.jumpToJRWebPage(
                        url = url,
                        articleId = data.articleId
                    )
                }
            }
        }
    }

    /**
     * Ends any running refresh, restyles all four headers for tabPosition, and finally passes the
     * current order to the selected child.
     */
    private fun changeTabStyle() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        view!!.findViewById<ViewPager2>(R.id.mViewPager).currentItem = tabPosition

        // For each tab, the current one gets a visible indicator, the selected state, bold text
        // and 16 sp; the other tabs get a hidden indicator, normal text and 14 sp.
        view!!.findViewById<ImageView>(R.id.mIvRealTime).visibility =
            if (tabPosition == 0) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.mTvRealTime).isSelected = tabPosition == 0
        view!!.findViewById<TextView>(R.id.mTvRealTime).typeface =
            Typeface.defaultFromStyle(if (tabPosition == 0) Typeface.BOLD else Typeface.NORMAL)
        view!!.findViewById<TextView>(R.id.mTvRealTime).textSize = if (tabPosition == 0) 16f else 14f
        view!!.findViewById<ImageView>(R.id.mIvMarket).visibility =
            if (tabPosition == 1) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.mTvMarket).isSelected = tabPosition == 1
        view!!.findViewById<TextView>(R.id.mTvMarket).typeface =
            Typeface.defaultFromStyle(if (tabPosition == 1) Typeface.BOLD else Typeface.NORMAL)
        view!!.findViewById<TextView>(R.id.mTvMarket).textSize = if (tabPosition == 1) 16f else 14f

        view!!.findViewById<ImageView>(R.id.mIvHouse).visibility =
            if (tabPosition == 2) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.mTvHouse).isSelected = tabPosition == 2
        view!!.findViewById<TextView>(R.id.mTvHouse).typeface =
            Typeface.defaultFromStyle(if (tabPosition == 2) Typeface.BOLD else Typeface.NORMAL)
        view!!.findViewById<TextView>(R.id.mTvHouse).textSize = if (tabPosition == 2) 16f else 14f

        view!!.findViewById<ImageView>(R.id.mIvPolicy).visibility =
            if (tabPosition == 3) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.mTvPolicy).isSelected = tabPosition == 3
        view!!.findViewById<TextView>(R.id.mTvPolicy).typeface =
            Typeface.defaultFromStyle(if (tabPosition == 3) Typeface.BOLD else Typeface.NORMAL)
        view!!.findViewById<TextView>(R.id.mTvPolicy).textSize = if (tabPosition == 3) 16f else 14f
        (fragments[tabPosition] as RealTimeChildFragment).setOrder(order)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Stops a running refresh animation before the fragment pauses so it does not keep
        // spinning.
        if (view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout) != null
            && view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).isRefreshing
        ) {
            view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
        }
        super.onPause()
    }
}
