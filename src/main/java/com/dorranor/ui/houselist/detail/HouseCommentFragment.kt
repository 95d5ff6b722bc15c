/*
 * Shows a house's comments as either a paged full list or a short top list, chosen by listType,
 * inside a refreshable RecyclerView. The host sets the target id, sort and title options before
 * the view is built. initView creates the adapter and registers for EventBus, and onResume reloads
 * when isUpdateCommentList is set. Loads go through refreshCommentList or load-more, then
 * getDataList, to one of two requests. Delete, like and add call the server and then broadcast
 * EventData, which actionEvent applies to the adapter's items, or defers to the next onResume
 * while the fragment is hidden.
 */
package com.dorranor.ui.houselist.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorranor.R
import com.dorranor.adapter.house.detail.HouseCommentAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.Child
import com.dorranor.data.model.Data
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.CommentApi
import com.dorranor.ui.video.VideoReportActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ListEmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_house_comment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseCommentFragment(private val listType: CommentListType) : BaseFragment(),
    OnRefreshListener {
    /**
     * Read only in initView, so it must be set before the view is created to take effect.
     */
    private var isEnableRefresh = false
    private var titleName = "评论"
    private var isShowTitleBar = true
    /**
     * Sent as "target" in every request and passed as "houseId" to the activities opened from this
     * list.
     */
    private var targetId = ""
    /**
     * One-based page for the full list. refreshCommentList resets it to 1, load-more raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private var pageNum = 1
    /**
     * An empty value means no orderBy is sent. Otherwise it becomes the first sort key in
     * getCommentPageList.
     */
    private var sortType = ""
    private var houseCommentAdapter: HouseCommentAdapter? = null
    /**
     * Set in onResume and onPause. Events use it to choose between refreshing now and deferring
     * the reload to the next onResume.
     */
    private var isVisibleComment = false;//当前页面是否可见
    /**
     * Gates both the reload in onResume and the load-more listener. Request callbacks and several
     * events set it back to true.
     */
    var isUpdateCommentList = true;//是否需要更新列表数据

    fun setTitleName(title: String) {
        titleName = title
    }

    fun setShowTitleBar(isShow: Boolean) {
        isShowTitleBar = isShow
    }

    fun setEnableRefresh(isRefresh: Boolean) {
        isEnableRefresh = isRefresh
    }

    fun setTargetId(id: String) {
        targetId = id
    }

    fun setSortType(type: String) {
        sortType = type
    }

    fun switchSortType(type: String) {
        // Unlike setSortType, this reloads from page 1 at once, so the new order applies to the
        // whole list.
        this.sortType = type
        refreshCommentList()
    }

    fun hideAlertMenu() {
        // Every path in this class passes -1 when it wants to close an item's open alert menu.
        houseCommentAdapter?.setCurrentShowAlertPosition(-1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_house_comment, container, false)
    }

    override fun initView() {
        super.initView()
        // The title texts are filled only when the bar is shown, because the bar is hidden
        // otherwise.
        if (isShowTitleBar) {
            mTextCommentTitle.text = titleName
            mTextCommentMoreTitle.text = "更多$titleName"
        }
        mLayoutCommentTitleBar.visibility = if (isShowTitleBar) View.VISIBLE else View.GONE
        mRefreshLayout.setEnableRefresh(isEnableRefresh)
        // The refresh layout's own load-more stays off. Paging runs through the adapter's
        // loadMoreModule, which is enabled only for ALL_TYPE.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener(this)
        mCommentRecyclerView.layoutManager = LinearLayoutManager(context)
        houseCommentAdapter = HouseCommentAdapter()
        houseCommentAdapter?.loadMoreModule?.isEnableLoadMore = listType == CommentListType.ALL_TYPE
        houseCommentAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        mCommentRecyclerView.adapter = houseCommentAdapter
        // Paired with unregister in onDestroy. EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        super.initListener()
        mLayoutMoreComment.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("houseId", targetId)
            ActivityUtils.startActivity(bundle, CommentListActivity::class.java)
            houseCommentAdapter?.setCurrentShowAlertPosition(-1)
        }
        //添加加载更多监听
        houseCommentAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Load-more runs only while the flag is set.
            if (isUpdateCommentList){
                hideAlertMenu()
                // The page is raised before the request. The failure callback in
                // getCommentPageList lowers it again, so the same page is retried.
                pageNum++
                getDataList()
                isUpdateCommentList = true
            }
        }
        //评论项item子控件监听
        houseCommentAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val commentData: Data = adapter.getItem(position) as Data
            when (view.id) {
                //评论项更多按钮
                R.id.mImageSecondVertical, R.id.mTextComment -> {
                    // The menu opens only for comments whose deleteStatus is exactly 0. A null or
                    // any other value is ignored.
                    if (commentData.deleteStatus != null && commentData.deleteStatus == 0) {
                        houseCommentAdapter?.setCurrentShowAlertPosition(position)
                    }
                }
                //回复按钮、回复项内容
                R.id.mTextCommentReply, R.id.mTextSubReply, R.id.mRightMoreComment, R.id.mTextViewMoreComment, R.id.mLayoutAllReply, R.id.mTextMore -> {
                    val bundle = Bundle()
                    bundle.putString("houseId", targetId)
                    // The reply screen gets both the house id and the tapped comment's id.
                    bundle.putString("mainId", commentData.id)
                    ActivityUtils.startActivity(bundle, CommentReplyActivity::class.java)
                    houseCommentAdapter?.setCurrentShowAlertPosition(-1)
                }
                //删除按钮
                R.id.mTextCommentDelete, R.id.mTextCommentAlertDelete -> {
                    if (DataStoreUtil.hasToken()) {
                        // The item is not removed here. On success deleteComment broadcasts
                        // CommentUpdateList, which reloads the list.
                        deleteComment(commentData)
                        houseCommentAdapter?.setCurrentShowAlertPosition(-1)
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
                //举报按钮
                R.id.mTextCommentReport, R.id.mTextCommentAlert -> {
                    if (DataStoreUtil.hasToken()) {
                        // When context is null, nothing is launched, but the menu is still closed
                        // below.
                        context?.let {
                            val intent = Intent(context, VideoReportActivity::class.java)
                            intent.putExtra("comment_id", commentData.id)
                            intent.putExtra("CommentContent", commentData.content)
                            intent.putExtra("CommentUserId", commentData.userId)
                            it.startActivity(intent)
                        }
                        houseCommentAdapter?.setCurrentShowAlertPosition(-1)
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
                //喜好按钮
                R.id.mLayoutCommentLike -> {
                    // Likes are only possible on comments with deleteStatus 0. Without a token the
                    // user is sent to login instead.
                    if (commentData.deleteStatus != null && commentData.deleteStatus == 0) {
                        if (DataStoreUtil.hasToken()) {
                            commentLike(commentData)
                            houseCommentAdapter?.setCurrentShowAlertPosition(-1)
                        } else {
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                }
            }
        }
        //点击列表任意地方，关闭更多菜单按钮
        houseCommentAdapter?.setOnItemClickListener { adapter, view, position ->
            houseCommentAdapter?.setCurrentShowAlertPosition(-1)
        }
    }

    override fun onResume() {
        super.onResume()
        isVisibleComment = true
        // The flag is cleared before the reload, so a second onResume before the response does not
        // reload again. Both request callbacks set it back to true.
        if (isUpdateCommentList) {
            isUpdateCommentList = false
            refreshCommentList()
        }
    }

    override fun onPause() {
        super.onPause()
        isVisibleComment = false
    }

    private fun refreshCommentList(){
        // Closes the menu, resets to page 1 and dispatches by listType, so any refresh replaces
        // the list instead of appending.
        hideAlertMenu()
        pageNum = 1
        getDataList()
    }

    //订阅EventBus发来的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        // ThreadMode.MAIN delivers these events on the main thread, which lets every branch touch
        // views and the adapter directly.
        when (event.action) {
            //添加评论列表更新
            "CommentAddUpdate" -> {
                val data = event.data
                // The new comment is inserted locally first. Setting the flag makes the next
                // onResume reload it from the server.
                addCommentData(data)
                isUpdateCommentList = true
            }
            //删除评论列表更新
            "CommentDeleteUpdate" -> {
                // The event's index is used as the adapter position, so it must refer to this
                // list's ordering.
                removeCommentByIndex(event.index)
            }
            //评论列表更新
            "CommentUpdateList"-> {
                // A visible list reloads after a 500 ms delay posted on the title bar view. A
                // hidden one only sets the flag for onResume.
                if (isVisibleComment) {
                    mLayoutCommentTitleBar.postDelayed({
                        refreshCommentList()
                    }, 500)
                } else {
                    isUpdateCommentList = true
                }
            }
            //用户登录，刷新页面
            "LoginIn"-> {
                // Login gets the same visible-or-deferred handling as CommentUpdateList, so
                // per-user fields such as isOwn and islike are reloaded.
                if (isVisibleComment) {
                    mLayoutCommentTitleBar.postDelayed({
                        refreshCommentList()
                    }, 500)
                } else {
                    isUpdateCommentList = true
                }
            }
            //删除回复更新
            "CommentReplyDelete" ->{
                val replyId = event.str
                removerCommentReply(replyId)
            }
            //回复添加更新
            "CommentReplyAdd" -> {
                val data = event.data
                addCommentReply(data)
            }
            //点赞列表更新
            "CommentLikeUpdate" -> {
                val commentId = event.data?.get("commentsId") as String
                // A hidden top list skips the local update and reloads on its next onResume
                // instead.
                if (!isVisibleComment && listType == CommentListType.TOP3_TYPE) {
                    isUpdateCommentList = true
                    return
                }
                val isLike = event.data?.get("islike") as Boolean
                // When the payload carries "uid", items are matched by uid. Otherwise they are
                // matched by comment id. Every matching item is updated.
                if (event.data?.containsKey("uid") == true){
                    val uid = event.data?.get("uid") as String
                    houseCommentAdapter?.data?.forEach {
                        if (it.uid == uid){
                            //更新点赞数据
                            updateCommentLike(it, isLike)
                        }
                    }
                } else {
                    houseCommentAdapter?.data?.forEach {
                        if (it.id == commentId) {
                            //更新点赞数据
                            updateCommentLike(it, isLike)
                        }
                    }
                }

            }
            else -> {

            }
        }
    }

    //更新评论点赞数据
    private fun updateCommentLike(commentData: Data, isLike: Boolean){
        // How the like count changes: 5 becomes 6 on a like. An unlike of 0 stays 0 through
        // coerceAtLeast. A null count becomes 1 on a like and 0 on an unlike.
        commentData.islike = isLike
        if (isLike) {
            commentData.total = if (commentData.total == null) 1 else commentData.total?.plus(1)
        } else {
            commentData.total = if (commentData.total == null) 0 else commentData.total?.minus(1)?.coerceAtLeast(0)
        }
        // The whole adapter is redrawn, since the changed item's position is not tracked.
        houseCommentAdapter?.notifyDataSetChanged()
    }

    private fun addCommentData(commentMap: Map<String, Any>?){
        commentMap?.let {
            // The "commentData" key matches the map built in addComment.
            val commentData = it["commentData"] as Data
            // Local time and default state are applied so the new comment shows as the user's own,
            // with no likes, until a reload.
            commentData.createTime = TimeUtils.getNowString()
            commentData.creatTimeStamp = TimeUtils.getNowMills()
            commentData.deleteStatus = 0
            commentData.total = 0
            commentData.isOwn = true
            commentData.islike = false
            val adapterData = houseCommentAdapter?.data
            // An empty list simply appends. A top list with 3 or more items skips the insert, so a
            // size of 2 becomes 3 with the new comment first.
            if (adapterData != null && adapterData.isEmpty()){
                houseCommentAdapter?.addData(commentData)
            } else {
                if (listType == CommentListType.TOP3_TYPE){
                    val size = houseCommentAdapter?.data?.size ?: 0
                    if (size < 3) {
                        houseCommentAdapter?.addData(0, commentData)
                    }
                } else {
                    houseCommentAdapter?.addData(0, commentData)
                }
            }
            // Calling loadMoreEnd(true) after inserting ends the adapter's load-more for this
            // list.
            houseCommentAdapter?.loadMoreModule?.loadMoreEnd(true)
        }
        // Scrolling to 0 shows the inserted comment at the top and refreshes the empty-state
        // views.
        mCommentRecyclerView.scrollToPosition(0)
        checkListEmptyView()
    }

    private fun removeCommentByIndex(index: Int){
        // The empty check keeps removeAt from running on an empty list.
        if (houseCommentAdapter?.data?.isNotEmpty() == true){
            houseCommentAdapter?.removeAt(index)
        }
        checkListEmptyView()
    }

    private fun addCommentReply(replyDataMap: Map<String, Any>?){
        // Finds the comment whose id equals "parentId". A reply preview is built only when the
        // comment has none, so an existing preview is kept. The reply count always rises.
        replyDataMap?.let {
            val avatar = it["avatar"] as String
            val userName = it["userName"] as String
            val commentId = it["parentId"] as String
            val replyContent = it["content"] as String
            houseCommentAdapter?.data?.forEach { comment ->
                if (comment.id == commentId){
                    if (comment.child == null) {
                        comment.child = Child(avatar, "", replyContent,
                            "", 0, "", false, "", 0, 0, 0, "", userName)
                    }
                    // A null count is treated as 0, so the first reply gives 1.
                    comment.number = (comment.number ?: 0) + 1
                    houseCommentAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun removerCommentReply(commentId: String?){
        houseCommentAdapter?.data?.forEach { comment->
            if (comment.id == commentId){
                // The reply count of the comment with the matching id falls by one, with null
                // treated as 0.
                comment.number = (comment.number ?: 0) - 1
                houseCommentAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun checkListEmptyView(){
        // A top list toggles the more link, the recycler view and the empty layout. The full list
        // sets an adapter empty view only when empty.
        val isEmpty = houseCommentAdapter?.data?.isEmpty() == true
        if (listType == CommentListType.TOP3_TYPE) {
            if (isShowTitleBar) mLayoutMoreComment.visibility =
                if (isEmpty) View.GONE else View.VISIBLE
            mCommentRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            mLayoutEmptyComment.visibility = if (isEmpty) View.VISIBLE else View.GONE
        } else {
            if (isEmpty) {
                houseCommentAdapter?.setEmptyView(ListEmptyView(mCommentRecyclerView, "暂无留言", R.mipmap.img_empty_comment).root)
            }
        }
    }

    private fun getDataList(){
        // Any other listType requests nothing.
        if (listType == CommentListType.ALL_TYPE) {
            getCommentPageList()
        } else if (listType == CommentListType.TOP3_TYPE) {
            getCommentTopList()
        }
    }

    //请求全部列表
    private fun getCommentPageList(){
        val params = HashMap<String, Any>()
        params["target"] = targetId
        params["targetType"] = "7"
        // Page and size go as strings. Each page holds 10 items.
        params["page"] = pageNum.toString()
        params["size"] = "10"
        // orderBy is a list of {name, seq "1"} maps. For "total", create_time is added as a second
        // key, giving [{total,1},{create_time,1}] so ties order by creation time.
        if (sortType.isNotEmpty()){
            val sortHashMap = HashMap<String, Any>()
            sortHashMap["name"] = sortType
            sortHashMap["seq"] = "1"
            val hashList = arrayListOf<HashMap<String, Any>>()
            hashList.add(sortHashMap)
            if (sortType == "total") {
                val createSortHashMap = HashMap<String, Any>()
                createSortHashMap["name"] = "create_time"
                createSortHashMap["seq"] = "1"
                hashList.add(createSortHashMap)
            }
            params["orderBy"] = hashList
        }
        runRx(
            NetWorkHelper.instance().createApi(CommentApi::class.java).getComments(params),
            {
                isUpdateCommentList = true
                mRefreshLayout.finishRefresh()
                it?.let { pageData->
                    if (pageData.page == 1) {
                        houseCommentAdapter?.setList(pageData.data)
                        if (pageData.totalRecords == 0) {
                            houseCommentAdapter?.setEmptyView(ListEmptyView(mCommentRecyclerView, "暂无留言", R.mipmap.img_empty_comment).root)
                        }
                    } else {
                        houseCommentAdapter?.addData(pageData.data)
                    }
                    // For example, page 3 of 3 ends load-more. Page 2 of 3 only completes the
                    // current load.
                    if (pageData.page >= pageData.totalPages) {
                        houseCommentAdapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        houseCommentAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                }
            },
            { _, _ ->
                isUpdateCommentList = true
                mRefreshLayout.finishRefresh()
                // Only a failed load-more rolls back the page and shows the load-more failure. A
                // failed page-1 load keeps the current list.
                if (pageNum > 1) {
                    pageNum--
                    houseCommentAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        )
    }

    //请求TopN列表
    private fun getCommentTopList(){
        // The top list sends no page, size or sort parameters.
        val params = HashMap<String, String>()
        params["target"] = targetId
        params["targetType"] = "7"
        runRx(
            NetWorkHelper.instance().createApi(CommentApi::class.java).getCommentTopList(params),
            {
                isUpdateCommentList = true
                it?.let { list->
                    if (list.isNotEmpty()) {
                        houseCommentAdapter?.setList(list)
                    } else {
                        // An empty response clears the backing list in place. The recycler view is
                        // hidden by the lines below.
                        houseCommentAdapter?.data?.clear()
                    }
                }
                // A null response counts as empty, the same as an empty list.
                val isEmpty = it.isNullOrEmpty()
                if (isShowTitleBar) mLayoutMoreComment.visibility = if (isEmpty) View.GONE else View.VISIBLE
                mCommentRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                mLayoutEmptyComment.visibility = if (isEmpty) View.VISIBLE else View.GONE
                // The top list never pages, so load-more is ended after every successful load.
                houseCommentAdapter?.loadMoreModule?.loadMoreEnd(true)
            },
            { _, _ ->
                isUpdateCommentList = true
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh works only when setEnableRefresh(true) came before initView.
        refreshCommentList()
    }

    /**
     * Called by the host with the typed text. On success the optional callback runs, then the
     * returned comment is broadcast as CommentAddUpdate, and actionEvent inserts it into every
     * registered list.
     */
    fun addComment(content: String, callback: (() -> Unit)? = null) {
        val params = HashMap<String, String>()
        params["target"] = targetId
        params["targetType"] = "7"
        params["content"] = content
        runRx(
            NetWorkHelper.instance().createApi(CommentApi::class.java).addComment(params),
            {
                ToastUtil.showSuccessToast("留言成功")
                callback?.invoke()
                // The flag is cleared before the broadcast. The CommentAddUpdate handler sets it
                // back to true when it inserts the comment.
                isUpdateCommentList = false
                it?.let { commentData->
                    //发送事件，更新评论列表
                    val map = HashMap<String, Any>()
                    map["commentData"] = commentData
                    ActionKeys.sendEventMapData("CommentAddUpdate", map)
                }
                KeyboardUtils.hideSoftInput(mCommentRecyclerView)
            },
            { _, _ ->

            }
        )
    }

    private fun deleteComment(commentData: Data){
        val params = HashMap<String, String>()
        // A missing id is sent as an empty string. uid is added only when present.
        params["commentsId"] = commentData.id ?: ""
        commentData.uid?.let {
            params["uid"] = it
        }
        runRx(
            NetWorkHelper.instance().createApi(CommentApi::class.java).deleteComment(params),
            {
                ToastUtil.showSuccessToast("删除成功")
                // The list is not edited here. Every subscribed list reloads through the
                // CommentUpdateList branch.
                ActionKeys.sendEventData("CommentUpdateList")
            },
            { _, _ ->

            }
        )
    }

    private fun commentLike(commentData: Data){
        // Toggles the current state, so a null or false islike sends a like.
        val isLike = commentData.islike != true
        val params = HashMap<String, Any>()
        params["commentsId"] = commentData.id ?: ""
        params["islike"] = isLike
        commentData.uid?.let {
            params["uid"] = it
        }

        // The CommentLikeUpdate event is sent only after the server call succeeds.
        runRx(
            NetWorkHelper.instance().createApi(CommentApi::class.java).praiseComment(params),
            {
                // The request map itself is the event payload. actionEvent reads "commentsId",
                // "islike" and an optional "uid" from it.
                ActionKeys.sendEventMapData("CommentLikeUpdate", params)
            }
        )
    }

    private fun commentReport(commentData: Data){
        val params = HashMap<String, Any>()
        params["commentsType"] = 3
        params["reportContentId"] = commentData.id ?: ""
        params["reportUserId"] = ""
        params["imgUrl"] = ""
        params["reportRemark"] = ""
        params["reportCause"] = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the register in initView, so events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
