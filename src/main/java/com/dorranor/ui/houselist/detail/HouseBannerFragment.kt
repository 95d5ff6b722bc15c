/*
 * Builds a swipeable house banner from a list of image groups: each group becomes one or more
 * pages plus one text tab, and a "current/total" counter tracks the visible page. setBannerData
 * turns each group into pages: one page for the entry named "视频", one for "VR" when vrModelInfo is
 * present, and one per image otherwise. Each page keeps the index of the group it came from, so
 * swiping selects the matching tab. Tapping a tab runs getBannerIndex to find that group's first
 * page and jumps there. When a video group exists, a delayed handler message hides the tab row,
 * and the next page or tab change shows it again.
 */
package com.dorranor.ui.houselist.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorranor.R
import com.dorranor.adapter.house.detail.HouseBannerAdapter
import com.dorranor.base.BaseFragment
import com.dorranor.entity.VrModelInfo
import com.dorranor.entity.house.AllImg
import com.dorranor.entity.house.HouseBannerData
import com.dorranor.utils.JumpUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class HouseBannerFragment(var bannerDataList: List<AllImg>, var vrModelInfo: VrModelInfo? = null) :
    BaseFragment(), View.OnClickListener {

    /**
     * Holds a group index into bannerDataList, not a page position; onClick compares against it to
     * ignore taps on the tab that is already selected.
     */
    private var mCurrentBannerIndex: Int = 0
    /**
     * Collects only the plain image groups, in list order; every image page click opens the
     * preview with this whole list.
     */
    private val mBannerImageArray = arrayListOf<AllImg>()
    private var bannerTotalCount = 0
    private var isVR = false
    private var isVideo = false
    private var isSecond = false
    /**
     * Runs on the main looper because it touches views; message 1 hides the tab row, and switchTab
     * makes the row visible again.
     */
    private val mBannerHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                isSecond = true
                requireView().findViewById<LinearLayout>(R.id.mBannerTabLayout).visibility =
                    View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_house_banner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenWidth = ScreenUtils.getScreenWidth()
        // The banner keeps a 4:3 shape, so a 1080 px wide screen gives an 810 px tall container.
        val height = (screenWidth * 0.75).toInt()
        requireView().findViewById<ConstraintLayout>(R.id.mLayoutBannerContainer).layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun initView() {
        super.initView()
        setBannerData()
    }

    private fun setBannerData() {
        // Clears the old tabs first so that a repeated call does not stack a second set of tabs.
        requireView().findViewById<LinearLayout>(R.id.mBannerTabLayout).removeAllViews()
        // With no groups, only the default image is shown and no adapter, counter text or timer is
        // set up.
        if (bannerDataList.isEmpty()) {
            requireView().findViewById<Banner<HouseBannerData, HouseBannerAdapter>>(R.id.mHouseBannerView).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mBannerTabLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mLayoutBannerIndex).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.mImageBannerDefault).visibility =
                View.VISIBLE
            return
        } else {
            requireView().findViewById<Banner<HouseBannerData, HouseBannerAdapter>>(R.id.mHouseBannerView).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mBannerTabLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mLayoutBannerIndex).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.mImageBannerDefault).visibility = View.GONE
        }
        val dataList = arrayListOf<HouseBannerData>()
        // Each group adds zero or more pages and always exactly one tab; every page stores the
        // group's index as bannerIndex.
        bannerDataList.forEachIndexed { index, allImg ->
            when (allImg.name) {
                "视频" -> {
                    isVideo = true
                    val data = HouseBannerData(
                        allImg.videoLink ?: "",
                        bannerType = "video",
                        bannerName = allImg.name,
                        bannerIndex = index
                    )
                    dataList.add(data)
                }

                "VR" -> {
                    isVR = true
                    // Without vrModelInfo the VR group adds no page, but its tab is still added
                    // below; getBannerIndex skips it the same way.
                    vrModelInfo?.let {
                        val data = HouseBannerData(
                            allImg.imageList?.firstOrNull().orEmpty(),
                            bannerType = "vr",
                            bannerName = allImg.name,
                            bannerIndex = index,
                            vrModelInfo = it
                        )
                        dataList.add(data)
                    }
                }

                else -> {
                    // One page per image, all sharing the group index; a null imageList adds no
                    // pages.
                    allImg.imageList?.forEachIndexed { _, s ->
                        val data = HouseBannerData(
                            s,
                            bannerType = "image",
                            bannerName = allImg.name.orEmpty(),
                            bannerIndex = index
                        )
                        dataList.add(data)
                    }
                    mBannerImageArray.add(allImg)
                }
            }
            val tabView =
                View.inflate(context, R.layout.tab_layout_banner_text, null) as TextView
            context?.let {
                tabView.layoutParams = ViewGroup.LayoutParams(
                    it.resources.getDimensionPixelOffset(R.dimen.dp_80),
                    it.resources.getDimensionPixelOffset(R.dimen.dp_40)
                )
            }
            // The tag carries the group index that switchTab and onClick read back as an Int.
            tabView.tag = index
            tabView.text = allImg.name
            // The first tab starts selected to match the start position of 0.
            tabView.isSelected = index == 0
            requireView().findViewById<LinearLayout>(R.id.mBannerTabLayout).addView(tabView)
            tabView.setOnClickListener(this)
            // Counts the pages added so far, and this total becomes the denominator of the index
            // text.
            bannerTotalCount = dataList.size
        }
        context?.let {
            val adapter = HouseBannerAdapter(it, dataList, activity?.supportFragmentManager)
            requireView().findViewById<Banner<HouseBannerData, HouseBannerAdapter>>(R.id.mHouseBannerView)
                .addBannerLifecycleObserver(this) //添加生命周期观察者
                .setStartPosition(0)
                .setAdapter(adapter, false)
                .isAutoLoop(false)
                .setOnBannerListener { data, _ ->
                    if (data is HouseBannerData) {
                        when (data.bannerType) {
                            "video" -> {

                            }

                            "vr" -> {
                                // Opens a web page built from the VR model's mid.
                                JumpUtils.jumpToWebPage(
                                    "京日找房",
                                    data.vrModelInfo?.mid
                                )
                            }

                            else -> {
                                // Passes every image group rather than only the tapped image.
                                val bundle = Bundle()
                                bundle.putParcelableArrayList(
                                    "imageData",
                                    mBannerImageArray
                                )
                                bundle.putString("title", "楼盘相册")
                                ActivityUtils.startActivity(
                                    bundle,
                                    ImagePreviewActivity::class.java
                                )
                            }
                        }
                    }
                }
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                    }

                    // Maps the page back to its group. For example, with groups [video, VR, 3
                    // images], page 3 has bannerIndex 2, so the text becomes "4/5" and the third
                    // tab is selected.
                    override fun onPageSelected(position: Int) {
                        setBannerIndexText(position + 1)
                        val bannerData = dataList[position]
                        mCurrentBannerIndex = bannerData.bannerIndex ?: 0
                        switchTab(mCurrentBannerIndex)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
                .setIntercept(false)
        }
        // Starts the counter at the first page; bannerTotalCount was already set by the loop
        // above.
        setBannerIndexText(1)
        if (isVideo) {
            // Hides the tab row after 5 seconds, only when a video group is present.
            mBannerHandler.sendEmptyMessageDelayed(1, 5000)
        }
    }

    /**
     * Selects the tab whose tag equals selectIndex and deselects all the others.
     */
    private fun switchTab(selectIndex: Int) {
        requireView().findViewById<LinearLayout>(R.id.mBannerTabLayout).children.forEach {
            it.isSelected = it.tag == selectIndex
        }
        requireView().findViewById<LinearLayout>(R.id.mBannerTabLayout).visibility = View.VISIBLE
    }

    /**
     * 获取图片序号
     */
    private fun getBannerIndex(position: Int): Int {
        // Counts the pages produced by the groups before position. For [video, VR with
        // vrModelInfo, 3 images], position 2 gives 1 + 1 = 2, which is the first image page.
        if (position == 0) {
            return 0
        }
        var index = 0
        bannerDataList.forEachIndexed { pos, allImg ->
            if (pos < position) {
                if (allImg.name == "视频" || allImg.name == "VR") {
                    // The video group always counts 1 page. The VR group counts 1 page only when
                    // vrModelInfo exists, mirroring setBannerData.
                    index += if (allImg.name == "VR" && vrModelInfo == null) 0 else 1
                } else {
                    // Plain groups count one page per image, and a null list counts 0.
                    index += if (allImg.imageList != null) allImg.imageList!!.size else 0
                }
            }
        }
        return index
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only views with this id are handled; the tabs built in setBannerData are the views
            // that register this listener.
            R.id.mTextBannerTabName -> {
                val position = v.tag as Int
                if (mCurrentBannerIndex != position) {
                    mCurrentBannerIndex = position
                    switchTab(mCurrentBannerIndex)
                    val index = getBannerIndex(position)
                    setBannerIndexText(index + 1)
                    // Moves the banner to the group's first page, matching the counter set just
                    // above.
                    requireView().findViewById<Banner<HouseBannerData, HouseBannerAdapter>>(R.id.mHouseBannerView).setCurrentItem(
                        index,
                        false
                    )
                }
            }
        }
    }

    private fun setBannerIndexText(index: Int) {
        // Formats the counter as "index/total", for example "3/5".
        requireView().findViewById<TextView>(R.id.mTextBannerIndex)
            .text = String().plus(index).plus("/").plus(bannerTotalCount)
    }

    override fun onDestroyView() {
        // Drops the pending hide message so the handler cannot call requireView after the view is
        // gone.
        mBannerHandler.removeMessages(1)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the message again when the fragment itself is destroyed.
        mBannerHandler.removeMessages(1)
    }
}
