/*
 * Receives a nullable channel list and puts it into the fragment's channel menu adapters, choosing
 * the target by the constructor partitionType and the fragment's current templateType. A null or
 * empty list clears the adapters and, for partitionType 2, hides the other-menu container. A
 * non-empty list shows that container for partitionType 2. Template 1 with partitionType 1 fills
 * the main menu. Template 1 with any other partitionType, and template 3, size a scroll-bar
 * container by channel count and then fill channelMenuAdapter. When the paging helper is past the
 * first page, the horizontal menu is then scrolled left by one width, even for template values
 * that updated no adapter. Exceptions are caught and printed.
 */
package com.dorranor.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.entity.home.ChannelData

/**
 * 首页频道菜单数据回调，按楼层和模板类型填充菜单
 */
class ChannelListCallback(private val partitionType : Int, private val homeFragment: HomeFragment) : (List<ChannelData>?) -> Unit {
    override fun invoke(channels: List<ChannelData>?) {
        try {
            // isNullOrEmpty smart-casts channels to non-null in the else branch, so channels.size
            // below needs no null check.
            if (channels.isNullOrEmpty()) {
                //说明是服务楼层
                if (partitionType == 2) {
                    homeFragment.requireView().findViewById<LinearLayoutCompat>(R.id.mLinearOtherMenu).visibility = View.GONE
                }
                // The main menu adapter is cleared only under template 1, while channelMenuAdapter
                // is cleared for every template.
                if (homeFragment.templateType == 1) {
                    homeFragment.mainChannelMenuAdapter?.setList(null)
                }
                homeFragment.channelMenuAdapter?.setList(null)
            } else {
                //说明是服务楼层
                if (partitionType == 2) {
                    homeFragment.requireView().findViewById<LinearLayoutCompat>(R.id.mLinearOtherMenu).visibility = View.VISIBLE
                }
                //此时是标准风格
                if (homeFragment.templateType == 1) {
                    //说明是主楼层
                    if (partitionType == 1) {
                        // The main floor goes straight to its own adapter and leaves the
                        // scroll-bar container as it is.
                        homeFragment.mainChannelMenuAdapter?.setList(channels)
                    } else {
                        //------------------------------------------滚动条 start ------------------------------------------------
                        //如果大于10则添加滚动条
                        val scrollBarContainer =
                            homeFragment.requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container)
                        // Count rule: 10 or fewer hides the bar; 11 to 20 gives width dp_60; 21 or
                        // more gives dp_90. For example, 15 channels give dp_60 and 25 give dp_90.
                        if (channels.size > 10) {
                            val layoutParams: ViewGroup.LayoutParams =
                                scrollBarContainer.layoutParams
                            val width = if (channels.size <= 20) {
                                scrollBarContainer.resources.getDimensionPixelSize(R.dimen.dp_60)
                            } else {
                                scrollBarContainer.resources.getDimensionPixelSize(R.dimen.dp_90)
                            }
                            layoutParams.width = width
                            // Assigns the changed params back so the new width is applied on the
                            // next layout pass.
                            scrollBarContainer.setLayoutParams(layoutParams)
                            scrollBarContainer.visibility = View.VISIBLE
                        } else {
                            scrollBarContainer.visibility = View.GONE
                        }
                        //------------------------------------------滚动条 end  ------------------------------------------------
                        homeFragment.channelMenuAdapter?.setList(channels)

                    }
                } else if (homeFragment.templateType == 3) {
                    //------------------------------------------滚动条 start ------------------------------------------------
                    //如果大于10则添加滚动条
                    val scrollBarContainer =
                        homeFragment.requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container)
                    // Same count-to-width rule as the template 1 branch: above 10 shows the bar,
                    // up to 20 uses dp_60, beyond that dp_90.
                    if (channels.size > 10) {
                        val layoutParams: ViewGroup.LayoutParams =
                            scrollBarContainer.layoutParams
                        val width = if (channels.size <= 20) {
                            scrollBarContainer.resources.getDimensionPixelSize(R.dimen.dp_60)
                        } else {
                            scrollBarContainer.resources.getDimensionPixelSize(R.dimen.dp_90)
                        }

                        layoutParams.width = width
                        scrollBarContainer.setLayoutParams(layoutParams)
                        scrollBarContainer.visibility = View.VISIBLE
                    } else {
                        scrollBarContainer.visibility = View.GONE
                    }
                    //------------------------------------------滚动条 end  ------------------------------------------------
                    homeFragment.channelMenuAdapter?.setList(channels)
                }
                //如果当前不在第一页,那么把水平列表向左偏移一个宽度
                if (homeFragment.pagingScrollHelper.pageIndex > 0) {
                    //先水平滚动到初始位置
                    homeFragment.requireView().findViewById<RecyclerView>(R.id.mRecycleOtherMenu).scrollBy(
                        -(homeFragment.requireView().findViewById<RecyclerView>(R.id.mRecycleOtherMenu)
                            .width), 0)
                }
            }
        } catch (e: Exception) {
            // Any failure here, such as a missing view, leaves the menus partly updated with only
            // a printed stack trace.
            e.printStackTrace()
        }
    }
}
