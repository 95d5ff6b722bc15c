/*
 * Shows one user's videos that match a search text in a two-column staggered grid, loading them
 * page by page from UserApi.getVideoList. The host first sets the text with setSearchText and then
 * calls initGetData, which clears the list and requests the first page. Scrolling to the end
 * triggers the adapter's load-more listener, which asks for the next page using the last item's
 * likeTime or publishTime as the cursor. Each response updates the adapter list, totalRecords and
 * the header count, and shows either the empty view or a "search more" footer. initView creates
 * the adapter and the header, footer and empty views that every other method relies on.
 */
package com.dorranor.ui.video.search

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.video.search.UserVideoSearchVideoAdapter
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.ShortVideo
import com.dorranor.entity.VideoEditData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.UserApi
import com.dorranor.ui.user.VideoPlayerActivity
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.utils.MUtils
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.LoaderView
import okhttp3.RequestBody

class UserVideoSearchResultFragment : BaseFragment {
    /**
     * When 0, the request sends type 2, pages by likeTime, the hint uses the first prefix and the
     * player receives userFlag 4. Any other value sends type 0, pages by publishTime and passes
     * userFlag 2.
     */
    private var videoType = 0
    /**
     * When false, each request adds isOnlyOwner 0, and the hint uses the other-user prefix.
     */
    private var isMyself = false
    private val userId: String
    private var mView: View? = null
    private lateinit var headerView: View
    private lateinit var footView: View
    private lateinit var mEmptyView: View
    private var videoAdapter: UserVideoSearchVideoAdapter? = null
    private var mTextVideoFindHint: TextView? = null
    /**
     * Server-reported match count shown in the header. It is lowered by one for each deletion from
     * a list of more than one item.
     */
    private var totalRecords = 0
    private val lunchActivity: ActivityResultLauncher<Intent>

    /**
     * Starts at 1. It only decides whether the loader shows; the server pages by the lastTime
     * cursor. It rises before a load-more request and falls back if that request fails.
     */
    private var page = 1
    private val size = 20

    private var searchText: String = ""
    private var nickName = ""

    constructor(videoType: Int, isMyself: Boolean,userId: String,lunchActivity: ActivityResultLauncher<Intent>) {
        this.videoType = videoType
        this.isMyself = isMyself
        this.userId = userId
        this.lunchActivity = lunchActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once, so the same view and its adapter are reused when the fragment's view
        // is rebuilt.
        if (mView == null) {
            mView =
                inflater.inflate(
                    R.layout.fragment_user_video_search_result,
                    container,
                    false
                )
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo)
            .layoutManager = StaggeredGridLayoutManager(2,RecyclerView.VERTICAL)
        videoAdapter = UserVideoSearchVideoAdapter(R.layout.item_user_video_search)
        videoAdapter?.loadMoreModule?.isEnableLoadMore = true
        videoAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo).adapter = videoAdapter
        headerView = LayoutInflater.from(mBaseContext).inflate(
            R.layout.layout_user_video_search_find_video_hint,
            requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo),
            false)
        // The header's text view receives the "found N videos" hint once a non-empty first page
        // arrives.
        mTextVideoFindHint = headerView.findViewById(R.id.mTextVideoFindHint)
        videoAdapter?.setHeaderView(headerView)
        // The footer is attached only after a page comes back empty, offering a jump to the full
        // search list.
        footView =
            LayoutInflater.from(mBaseContext).inflate(R.layout.layout_user_video_search_foot_more,
                requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo),
                false)
        // Opens the general search list with type 1 for the current text. The empty view's link
        // below does the same.
        footView.findViewById<LinearLayout>(R.id.mLlSearchMore).setOnClickListener { JumpUtils.jumpToVideoSearchList(1,searchText) }
        mEmptyView =
            LayoutInflater.from(mBaseContext).inflate(R.layout.layout_user_video_search_empty, requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo), false)
        mEmptyView.findViewById<LinearLayout>(R.id.mLlSearchMoreForEmpty)
            .setOnClickListener { JumpUtils.jumpToVideoSearchList(1,searchText) }
    }

    override fun initListener() {
        videoAdapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            getVideoData(false)
        }
        videoAdapter?.setOnItemClickListener { _, _, i ->
            val video = videoAdapter?.data?.get(i)!!
            val intent = Intent(mBaseContext, VideoPlayerActivity::class.java)
            // Passes the whole loaded list together with the position, page, search text and type,
            // so the player can show and continue the same result set.
            intent.putParcelableArrayListExtra(
                "videos",
                videoAdapter?.data as ArrayList<out Parcelable>
            )
            intent.putExtra("position", i)
            intent.putExtra("isSingleVideo", "0")
            intent.putExtra("videoId", video.id)
            intent.putExtra("searchText", searchText)
            intent.putExtra("searchType", videoType)
            intent.putExtra("page", page)
            intent.putExtra("isFromUserInfoPage", false)
            intent.putExtra("userId", userId)
            intent.putExtra("userFlag", if(videoType == 0)4 else 2)
            lunchActivity.launch(intent)
        }
    }

    /**
     * Only stores the text and resets the page. Nothing is fetched until initGetData runs.
     */
    fun setSearchText(str: String) {
        searchText = str
        page = 1
    }

    /**
     * Empties the list and shows the loader without starting a request. A later initGetData or
     * load replaces both.
     */
    fun clearAdapterData() {
        videoAdapter?.setList(null)
        val mLoaderView = requireView().findViewById<LoaderView>(R.id.mLoaderView)
        LoaderUtils.setViewVisible(mLoaderView, true)
    }

    fun setNickName(name: String) {
        nickName = name
    }

    /**
     * Finds the video whose id matches, treating a null id as "". If the list holds only that
     * item, it swaps in the empty view showing a count of 0 and leaves totalRecords unchanged.
     * Otherwise it removes the last matching index. For example, deleting the item at index 1 of 3
     * with totalRecords 10 leaves 2 items and shows 9.
     */
    fun deleteVideoByVideoId(videoId: String) {
        val data = videoAdapter?.data?:return
        var index = -1
        data.forEachIndexed { i,video ->
            val id = if (video.id == null) "" else video.id!!
            if (videoId == id) {
                if(data.size == 1){
                    videoAdapter?.setList(ArrayList<ShortVideo>())
                    requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo).setBackgroundColor(ColorUtils.getColor(R.color.white))
                    videoAdapter?.removeEmptyView()
                    mEmptyView.findViewById<TextView>(R.id.mTvUserName).text =
                        if (searchText.length<=8)searchText else (searchText.substring(0,8)+"...")
                    mEmptyView.findViewById<TextView>(R.id.mTvEmptyFindNumType)?.let {
                        setVideoNumHintText(0,it)
                    }
                    videoAdapter?.setEmptyView(mEmptyView)
                }else{
                    index = i
                }
            }
        }
        if(index >= 0){
            data.removeAt(index)
            videoAdapter?.setList(data)
            totalRecords--
            mTextVideoFindHint?.let { setVideoNumHintText(totalRecords,it) }
        }
    }

    /**
     * Parses a JSON array of VideoEditData into a videoId-to-isVisible map, and a later duplicate
     * id overrides an earlier one. Each loaded video whose id is in the map gets that value as
     * isOnlyOwner, and other videos are untouched. A parsing exception is printed and the list
     * stays as it was.
     */
    fun editVideoVisible(data: String) {
        try {
            if (videoAdapter?.data.isNullOrEmpty()) return
            val map : HashMap<String?, Boolean?> = HashMap()
            val videoEditData =
                MUtils.JsonToArrayList(data, VideoEditData::class.java)
            if (videoEditData != null) {
                for (item in videoEditData) {
                    map[item.videoId] = item.isVisible
                }
            }
            videoAdapter?.data?.forEach {
                if(map.containsKey(it.id)){
                    it.isOnlyOwner = map[it.id]
                }
            }
            videoAdapter?.notifyDataSetChanged()
        }catch (e : Exception){e.printStackTrace()}
    }

    /**
     * True once at least one video is in the adapter, which lets the host tell whether a first
     * load already happened.
     */
    fun isLoadData():Boolean{
        return (videoAdapter?.data?.size?:0) > 0
    }

    /**
     * Starts a fresh search: it resets to page 1, empties the list and requests with isRefresh
     * true so the response replaces the data.
     */
    fun initGetData(){
        page = 1
        videoAdapter?.setList(ArrayList<ShortVideo>())
        getVideoData()
    }

    /**
     * isRefresh true replaces the list and handles the empty case. False appends a load-more page
     * and sends a cursor.
     */
    private fun getVideoData(isRefresh:Boolean = true){
        // The full-screen loader appears only for the first page, while later pages rely on the
        // load-more view.
        if(page == 1){
            val mLoaderView = requireView().findViewById<LoaderView>(R.id.mLoaderView)
            LoaderUtils.setViewVisible(mLoaderView, true)
        }
        val param = HashMap<String, Any>()
        param["type"] = if(videoType == 0)2 else 0
        param["userId"] = userId
        param["text"] = searchText
        param["kind"] = 2
        if(!isRefresh){
            val data = videoAdapter?.data
            if (data?.isNotEmpty() == true) {
                // Paging cursor: like time for liked videos, publish time otherwise
                val id = if (videoType == 0) {
                    data.last().likeTime
                } else {
                    data.last().publishTime
                }
                // With no cursor value on the last item, lastTime is left out of the request.
                if(id != null){
                    param["lastTime"] = id
                }
            }
        }
        if(!isMyself){
            param["isOnlyOwner"] = 0
        }

        val body: RequestBody = RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(param))
        runRx(NetWorkHelper.instance().createApi(UserApi::class.java).getVideoList(body),
            { netVideo ->
                if (netVideo != null) {
                    // A missing total counts as 0.
                    totalRecords = if(netVideo.totalRecords == null)0 else netVideo.totalRecords!!.toInt()
                    if(isRefresh){
                        // A first page with no results turns the background white and shows the
                        // empty view with the shortened search text and a count of 0.
                        if(netVideo.data.isNullOrEmpty()){
                            videoAdapter?.setList(ArrayList<ShortVideo>())
                            requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo).setBackgroundColor(ColorUtils.getColor(R.color.white))
                            videoAdapter?.removeEmptyView()
                        mEmptyView.findViewById<TextView>(R.id.mTvUserName).text =
                            if (searchText.length<=8)searchText else (searchText.substring(0,8)+"...")
                        mEmptyView.findViewById<TextView>(R.id.mTvEmptyFindNumType)?.let {
                            setVideoNumHintText(0,it)
                        }
                        videoAdapter?.setEmptyView(mEmptyView)
                    }else{
                        // A non-empty first page shows the total in the header, applies the card
                        // background and drops any footer left from an earlier search before
                        // setting the list.
                        mTextVideoFindHint?.let { setVideoNumHintText(totalRecords,it) }
                        requireView().findViewById<RecyclerView>(R.id.mRvSearchVideo).setBackgroundResource(R.drawable.shape_user_video_search_recycle_bg)
                        videoAdapter?.removeAllFooterView()
                        videoAdapter?.setList(netVideo.data)
                    }
                    }else{
                        // A load-more page is appended, and a null page counts as empty.
                        videoAdapter?.addData(netVideo.data?:ArrayList())
                        videoAdapter?.loadMoreModule?.loadMoreComplete()
                }
                    // Any empty page, whether first or later, ends load-more and attaches the
                    // footer. For example, if 20 videos arrive and the next page is empty, the
                    // list stops loading and shows the "search more" link.
                    if(netVideo.data.isNullOrEmpty()){
                        videoAdapter?.loadMoreModule?.loadMoreEnd(true)
                        footView.findViewById<TextView>(R.id.mTvUserName)
                            ?.let {
                                it.text = if (searchText.length<=8)searchText else (searchText.substring(0,8)+"...")
                            }
                        videoAdapter?.setFooterView(footView)
                    }
                }
                // The loader hides after a 100 ms delay on success and on failure alike.
                val mLoaderView = requireView().findViewById<LoaderView>(R.id.mLoaderView)
                LoaderUtils.setViewVisible(mLoaderView, false, 100)
            }){ _, _ ->
            val mLoaderView = requireView().findViewById<LoaderView>(R.id.mLoaderView)
            LoaderUtils.setViewVisible(mLoaderView, false, 100)
            // A failed load-more restores page and marks the load as failed, so the user can retry
            // the same request.
            if(!isRefresh){
                page--
                videoAdapter?.loadMoreModule?.loadMoreFail()
            }
        }
    }

    /**
     * Builds the hint as a mode-dependent prefix, then the count in the accent color, then a fixed
     * suffix, and writes it into the given text view.
     */
    private fun setVideoNumHintText(num :Int,textView: TextView){
        SpanUtils.with(textView)
            .append(if(videoType == 0)"找到你赞过的" else if(isMyself)"找到你发过的" else "找到该用户的").append(num.toString())
            .setForegroundColor(ColorUtils.getColor(R.color.color2866AF))
            .append(if(videoType == 0)"个相关视频" else "个相关视频")
            .create()
    }

    fun scrollTop() {
    }
}
