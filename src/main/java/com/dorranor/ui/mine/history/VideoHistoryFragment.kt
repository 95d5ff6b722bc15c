/*
 * Shows the device's video browse history as a two-column grid and opens the player when a video
 * is tapped. initView sets up the list and hides the date bar, then getDataList fetches the
 * history once. A successful response fills both the adapter and videoDataList. The click handler
 * and the scroll handler both read videoDataList, and the scroll handler shows the first visible
 * item's browse date in the bar. initListener attaches to the listAdapter created in initView, and
 * while that adapter is still null its adapter calls are skipped.
 */
package com.dorranor.ui.mine.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.ShortVideo
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ListEmptyView

class VideoHistoryFragment : BaseFragment()  {
    private var layoutManager: GridLayoutManager?= null
    private var listAdapter: VideoHistoryAdapter?= null
    /**
     * Holds the last successful response in the adapter's order, because positions from clicks and
     * scrolls are used as indexes into it.
     */
    private var videoDataList = arrayListOf<ShortVideo>() // 视频列表数据
    /**
     * Starts at -1 so that the first scroll event always differs from it and sets the date text.
     */
    private var lastVisibleItemPosition = -1
    /**
     * Read once when the fragment is built and sent as equipmentId with every history request.
     */
    private val PERMANENT_ID = RNDataStoreUtil.userDefaultGetString("PERMANENTID")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_history_view, container, false)

        return view
    }

    override fun initView() {
        super.initView()

        // 隐藏日期栏
        requireView().findViewById<RelativeLayout>(R.id.layout_video_browse_date).visibility = View.GONE

        // 修改列表布局
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_16)
            rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_16)
        }
        // Replaces the list's layout params so it fills its parent with a dp_16 margin on the left
        // and right.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutParams = layoutParams

        // 创建2列的 GridLayoutManager 并设置给布局管理器，并设置给 RecyclerView
        layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        // 设置 Adapter
        listAdapter = VideoHistoryAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter

        // 设置加载更多界面
        listAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView("已经到底了～")

        // 数据为空显示
        listAdapter?.setEmptyView(ListEmptyView(requireView().findViewById<RecyclerView>(R.id.recyclerView), "加载中", R.mipmap.img_search_empty).root)

        // 发送网络请求
        getDataList()
    }

    override fun initListener() {
        super.initListener()

        // 列表项点击事件
        listAdapter?.addChildClickViewIds(R.id.mConstraintVideo)
        listAdapter?.setOnItemChildClickListener { _, _, position ->
            // 跳转到视频页面
            val intent = Intent(context, VideoPlayerActivity::class.java)
            // The tapped position becomes the player's start index into the videos list passed on
            // the next line.
            intent.putExtra("position", position)
            intent.putParcelableArrayListExtra("videos", videoDataList)
            // The flag is passed as the string "1", not as a boolean.
            intent.putExtra("isSingleVideo", "1")
            startActivity(intent)
        }

        // 滚动监听
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Nothing has loaded yet, so there is no item whose date could be read below.
                if (videoDataList.isEmpty()) return

                // canScrollVertically(-1) is true once the list has moved away from the top: the
                // bar turns white, and at the very top it is colorF8F8F8.
                val top = recyclerView.canScrollVertically(-1)
                // 修改最顶上悬浮日期
                requireView().findViewById<RelativeLayout>(R.id.layout_video_browse_date).setBackgroundColor(ColorUtils.getColor(
                    if (top) R.color.white else R.color.colorF8F8F8))

                // 获取当前列表中第一个可见项的位置
                val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()

                // The date text only changes when the first visible item changes. For example,
                // scrolling from item 0 to item 2 shows item 2's browseDateCh.
                if (firstVisibleItemPosition != lastVisibleItemPosition) {
                    // 第一个可见项发生了变化
                    requireView().findViewById<TextView>(R.id.tv_video_browse_date).text = videoDataList[firstVisibleItemPosition ?: 0].browseDateCh
                }

                // A null layout manager is stored as 0.
                lastVisibleItemPosition = firstVisibleItemPosition ?: 0
            }
        })

        // 加载更多监听
        listAdapter?.loadMoreModule?.setOnLoadMoreListener {

        }
    }

    // 获取数据
    private fun getDataList() {
        val params = HashMap<String, String>()
        params["equipmentId"] = PERMANENT_ID

        // runRx takes a success lambda and an error lambda. On error only the empty view is
        // replaced, and any earlier list and videoDataList stay as they are.
        runRx(NetWorkHelper.instance().createApi(VideoApi::class.java).getVideoBrowseHistory(params), {
            // A null result leaves the list, the date bar and videoDataList untouched.
            if (it != null) {
                // 判断日期栏的显示
                requireView().findViewById<RelativeLayout>(R.id.layout_video_browse_date).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE

                if (it.isNotEmpty()) {
                    // map is used only to save each item's status, and its result is discarded.
                    it.map { item ->
                        VideoStatusManager.getInstance().saveNewestVideoStatus(item) // 保存状态
                    }

                    listAdapter?.setList(it)
                    // Marks the end of loading straight away, since the load-more listener does
                    // nothing.
                    listAdapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    // An empty result clears the list and replaces the 加载中 view with 空空如也.
                    listAdapter?.setList(null)
                    listAdapter?.setEmptyView(ListEmptyView(requireView().findViewById<RecyclerView>(R.id.recyclerView), "空空如也，暂无内容", R.mipmap.img_search_empty).root)
                }

                // Refreshed after the adapter on both branches, so an empty result also empties
                // videoDataList.
                videoDataList.clear()
                videoDataList.addAll(it)
            }
        }, { _, _ ->
            // 错误提示
            listAdapter?.setEmptyView(ListEmptyView(requireView().findViewById<RecyclerView>(R.id.recyclerView), "空空如也，暂无内容", R.mipmap.img_search_empty).root)
        })
    }
}
