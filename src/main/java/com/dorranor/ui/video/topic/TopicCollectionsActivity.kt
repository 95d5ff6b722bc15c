/*
 * Shows one video topic looked up by the tag passed in the intent extras, then two pages of that
 * topic's videos, hot first and newest second. initView reads the extras, and initData fetches the
 * topic detail. Only a non-null detail builds the pager and reports a view event with the topic
 * id. The tab texts and the ViewPager2 stay in step through tabIndex, which both click handlers
 * and the page-change callback set before calling changeTab. The title text switches between white
 * and dark as the scroller moves past the topic name.
 */
package com.dorranor.ui.video.topic

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import kotlinx.android.synthetic.main.activity_topic_collections.*

class TopicCollectionsActivity : BaseActivity(), View.OnClickListener {

    // Doubles as the pager position, since page 0 holds the hot list and page 1 the newest list.
    private var tabIndex = 0 // 0 最热 1 最新
    private val fragments: ArrayList<Fragment> = ArrayList()

    private var tag = ""
    private var videoId = ""

    // Topic id from the detail response; empty until it arrives or when the response has no id.
    private var targetId = ""

    // Current title color, kept so the scroll listener only calls setTextColor when the color has
    // to change.
    private var titleColorIsWhite: Boolean = true

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mTextNew -> {
                if (tabIndex != 1) {
                    tabIndex = 1
                    changeTab()
                }
            }
            R.id.mTextHot -> {
                if (tabIndex != 0) {
                    tabIndex = 0
                    changeTab()
                }
            }
        }
    }

    override fun getToolbar() = findViewById<Toolbar>(R.id.toolbar)

    override fun getContentId() = R.layout.activity_topic_collections

    override fun initView() {
        immersionBar(R.color.white)
        intent?.extras?.let {
            tag = it.getString("tag", "")
            videoId = it.getString("videoId", "")
            mTextTitle.text = tag
            mTextTitle.setTextColor(ColorUtils.getColor(R.color.white))
        }


    }

    override fun initData() {
        // 获取话题详情
        getVideoTopicDetail()
    }

    override fun initListener() {
        mTextNew.setOnClickListener(this)
        mTextHot.setOnClickListener(this)

        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabIndex = position
                changeTab()
            }
        })

        // Example: with a topic name 80 px tall, scrollY 81 turns the title dark once and scrollY
        // 80 or less turns it white again; each branch stores the new color state.
        mConsecutiveScrollerLayout.setOnVerticalScrollChangeListener { view, scrollY, oldScrollY, maxY ->
            titleColorIsWhite = if (scrollY > mTextTopicName.measuredHeight) {
                // 防止多次调用
                if (titleColorIsWhite) mTextTitle.setTextColor(
                    ColorUtils.getColor(
                        R.color.color333333
                    )
                )
                false
            } else {
                if (!titleColorIsWhite) mTextTitle.setTextColor(
                    ColorUtils.getColor(
                        R.color.white
                    )
                )
                true
            }
        }
    }

    private fun changeTab() {
        mTextHot.setTextColor(
            ColorUtils.getColor(
                if (tabIndex == 0) R.color.color2965AF
                else R.color.color999999
            )
        )
        mTextHot.typeface = Typeface.defaultFromStyle(
            if (tabIndex == 0) Typeface.BOLD
            else Typeface.NORMAL
        )

        mTextNew.setTextColor(
            ColorUtils.getColor(
                if (tabIndex == 0) R.color.color999999
                else R.color.color2965AF
            )
        )
        mTextNew.typeface = Typeface.defaultFromStyle(
            if (tabIndex == 0) Typeface.NORMAL
            else Typeface.BOLD
        )
        // Keeps the pager in step when the change came from a tab click.
        mViewPager.currentItem = tabIndex
    }

    /**
     * 查询视频话题详情
     */
    private fun getVideoTopicDetail() = runRxLoading(
        NetWorkHelper.instance().createApi(VideoApi::class.java).getVideoTopicDetail(tag),
        {
            if (it != null) { // 数据有效
                targetId = it.id ?: ""
                mTextTopicName.text = "#${it.content ?: ""}"
                mTextTopicContent.visibility =
                    if (it.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
                mTextTopicContent.text = it.remark ?: ""

                // The pages are built here rather than in initView because each fragment needs
                // targetId from this response.
                initViewPager()
                addVideoTagsBuriedpoint(targetId)
            } else {
                // Without a detail no pager adapter is set, so the tabs switch no pages.
                mTextTopicName.text = "#${tag}"
                mTextTopicContent.visibility = View.GONE
            }
        }
    )

    /**
     * 上报视频话题埋点
     */
    private fun addVideoTagsBuriedpoint(tagsId: String) = runRx(
        NetWorkHelper.instance().createApi(VideoApi::class.java)
            .addVideoTagsBuriedpoint(hashMapOf("tagsId" to tagsId, "type" to 1)),
        {

        }
    )

    private fun initViewPager() {
        fragments.add(
            TopicVideoFragment(
                1,
                videoId,
                targetId
            )
        )
        fragments.add(
            TopicVideoFragment(
                2,
                videoId,
                targetId
            )
        )

        mViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mViewPager.adapter = MyPagerAdapter(this)
        // With two pages this keeps the other page alive, so switching tabs does not rebuild its
        // list.
        mViewPager.offscreenPageLimit = 1
        mViewPager.currentItem = 0
    }


    // Reads the activity's fragments list directly, returning the fragment stored at each position
    // rather than making new ones.
    inner class MyPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

    }
}
