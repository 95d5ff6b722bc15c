/*
 * Receives a nullable list of ChannelData and fills one of the two home-page carousels in
 * HomeFragment's view, chosen by the constructor type: 1 is the large image banner, 2 the small
 * image banner, and any other value does nothing. For a non-empty list it sets the lifecycle
 * observer, the HomeBannerAdapter, the click listener and a CircleIndicator on the chosen Banner.
 * It then posts a visibility update to the UI thread, so a null or empty list hides that carousel.
 * A click records a click point under a label for that carousel kind and then switches to the
 * clicked channel. Exceptions thrown while the banner is being set up are caught and printed, so
 * the UI is left as it was.
 */
package com.dorranor.ui.home

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorranor.R
import com.dorranor.adapter.home.HomeBannerAdapter
import com.dorranor.entity.home.ChannelData
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.JumpUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * 首页轮播数据回调，按类型填充大图或小图轮播
 */
class BannerListCallback(
    private val type: Int,
    private val homeFragment: HomeFragment
) : (List<ChannelData>?) -> Unit {

    override fun invoke(banners: List<ChannelData>?) {
        try {
            // Lookups use requireView, which throws when the fragment has no view; the surrounding
            // catch turns that into a printed stack trace.
            when (type) {
                //默认banner
                1 -> {
                    //如果有数据则显示banner,不然隐藏
                    if (!banners.isNullOrEmpty()) {
                        //添加banner生命周期
                        homeFragment.requireView().findViewById<Banner<ChannelData,HomeBannerAdapter>>(R.id.mImageBanner)
                            .addBannerLifecycleObserver(homeFragment)
                            .setAdapter(HomeBannerAdapter(homeFragment.mBaseContext, banners))
                            .setOnBannerListener { data, position ->
                                //如果跳转的是对象
                                handleBannerClick(homeFragment, data, position)
                            }.setIntercept(false)
                        // Looks up the same mImageBanner view again to add the indicator after the
                        // chained setup.
                        homeFragment.requireView().findViewById<Banner<ChannelData,HomeBannerAdapter>>(R.id.mImageBanner)
                            .setIndicator(CircleIndicator(homeFragment.mBaseContext))

                    }
                    //判断列表是否为空，控制顶部标题隐藏
                    homeFragment.mBaseContext.runOnUiThread {
                        // The runnable can run after the fragment has lost its view, and
                        // requireView inside the update would then throw, so it returns early.
                        if (homeFragment.view == null) return@runOnUiThread
                        // Runs for empty or null lists too, which is what hides the banner and
                        // shows the plain search header.
                        updateBannerVisibility(homeFragment, banners)

                    }
                }
                //小图轮播
                //如果有数据则显示banner,不然隐藏
                //此时是全员联动
                2 -> {

                    // Setup is skipped for an empty list; the visibility update below still runs
                    // and hides the small banner.
                    if (!banners.isNullOrEmpty()) {
                        //添加小图轮播
                        val smallBanner = homeFragment.requireView().findViewById<Banner<ChannelData,HomeBannerAdapter>>(R.id.mImageSmallBanner)
                        smallBanner
                            .addBannerLifecycleObserver(homeFragment)
                            .setAdapter(HomeBannerAdapter(homeFragment.mBaseContext, banners))
                            .setOnBannerListener { data, position ->
                                //如果跳转的是对象
                                // 全员联动 设置点击埋点
                                handleSmallBannerClick(homeFragment, data, position)
                            }.setIntercept(false)
                            .setIndicator(CircleIndicator(homeFragment.mBaseContext))
                    }

                    homeFragment.mBaseContext.runOnUiThread {
                        if (homeFragment.view == null) return@runOnUiThread
                        hideSmallBanner(homeFragment, banners)

                    }
                }
            }
        } catch (e: Exception) {
            // Swallows the failure after printing it, so callers never see an exception from
            // invoke.
            e.printStackTrace()
        }
    }

    /**
     * The listener passes data as Any?, so anything that is not ChannelData is ignored with no
     * click point and no jump.
     */
    private fun handleBannerClick(homeFragment: HomeFragment, data: Any?, position: Int) {
        if (data is ChannelData) {
            BuriedpointUtils.setClickPoint(data.id, "默认banner", "HomePage")
            //跳转
            JumpUtils.switchChannel(
                homeFragment.mBaseContext,
                data
            )
        }
    }

    /**
     * Keeps the banner block and the first search header mutually exclusive: an empty list gives
     * mLinearBanner GONE, mConstraintSearch1 VISIBLE and isBannerVisible false; a non-empty list
     * gives the reverse.
     */
    private fun updateBannerVisibility(homeFragment: HomeFragment, banners: List<ChannelData>?) {
        homeFragment.requireView().findViewById<LinearLayout>(R.id.mLinearBanner).visibility =
            if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE
        homeFragment.requireView().findViewById<ConstraintLayout>(R.id.mConstraintSearch1).visibility =
            if (banners.isNullOrEmpty()) View.VISIBLE else View.GONE
        homeFragment.isBannerVisible = !banners.isNullOrEmpty()
    }

    /**
     * Same as the large-banner click, but the click point is recorded under the small carousel's
     * label.
     */
    private fun handleSmallBannerClick(homeFragment: HomeFragment, data: Any?, position: Int) {
        if (data is ChannelData) {
            BuriedpointUtils.setClickPoint(data.id, "全员联动", "HomePage")
            //跳转
            JumpUtils.switchChannel(
                homeFragment.mBaseContext,
                data
            )
        }
    }

    /**
     * Despite the name, this also shows the small banner again when the list is non-empty.
     */
    private fun hideSmallBanner(homeFragment: HomeFragment, banners: List<ChannelData>?) {
                //小图banner
                homeFragment.requireView().findViewById<Banner<ChannelData, HomeBannerAdapter>>(R.id.mImageSmallBanner).visibility =
                    if (banners.isNullOrEmpty()) View.GONE else View.VISIBLE

    }
}
