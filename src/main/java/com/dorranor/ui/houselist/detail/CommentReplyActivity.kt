/*
 * Shows one top-level comment with a paged list of its replies, and lets the user like, report,
 * copy, delete and reply to either. initView reads the houseId and mainId extras into targetId and
 * commentId. initData then fetches the header comment through getCommentDetail and the first reply
 * page through refreshReplyList, and every list reload goes through getCommentReplyList using
 * pageNum and sortType. Header taps arrive in onClick and row taps in the adapter's child-click
 * listener; liking, deleting, reporting and sending first check DataStoreUtil.hasToken and
 * otherwise open the login page. replyChildCommentData decides whether a sent reply targets a
 * specific row or the header comment, and closing the keyboard clears it.
 */
package com.dorranor.ui.houselist.detail

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.adapter.house.detail.CommentReplyAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.Data
import com.dorranor.data.model.RepliedComment
import com.dorranor.entity.event.EventData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.CommentApi
import com.dorranor.ui.video.VideoReportActivity
import com.dorranor.utils.ClipboardUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ListEmptyView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_comment_reply.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own click listener for the header views and as the refresh listener of the
 * pull-to-refresh layout.
 */
class CommentReplyActivity :
    BaseActivity(),
    View.OnClickListener,
    OnRefreshListener {

    /**
     * 评论回复列表
     */
    var commentReplyAdapter: CommentReplyAdapter? = null

    /**
     * 评论的数据
     */
    var commentData: Data? = null

    /**
     * 回复的子评论数据
     */
    private var replyChildCommentData: RepliedComment? = null

    /** 评论回复总数 */
    private var totalReplyNumber = 0

    /** 目标ID */
    private var targetId = ""

    /** 评论ID */
    private var commentId = ""

    /** 评论内容 */
    private var commentContent = ""

    /** 当前页码 */
    private var pageNum = 1

    /** 排序方式  create_time:按最新排序    total:按最热排序 */
    private var sortType = "create_time"

    /**
     * Dispatches on the clicked view's id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 切换到按最新排序
            R.id.mTextSortTypeNew -> {
                switchSortType("create_time")
            }

            // 切换到按最热排序
            R.id.mTextSortTypeHot -> {
                switchSortType("total")
            }

            // 点击遮罩
            R.id.mLayoutMask -> {
                KeyboardUtils.hideSoftInput(this)
            }

            // 一级评论的点赞
            R.id.mLayoutCommentLike -> {
                // Runs only once getCommentDetail has filled commentData; before that no request
                // is sent, but the popup below is still hidden.
                commentData?.run {
                    if (DataStoreUtil.hasToken()) {
                        // Passing true makes the success handler update commentData and redraw the
                        // header instead of the reply list.
                        commentLike(this, null, true)
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
                mLayoutCommentAlert.visibility = View.GONE
            }

            // 举报评论
            R.id.mTextCommentReport -> {
                if (DataStoreUtil.hasToken()) {
                    val intent = Intent(this, VideoReportActivity::class.java)
                    // The id always comes from the mainId extra, while content and userId are
                    // added only when the header comment has loaded.
                    intent.putExtra("comment_id", commentId)
                    commentData?.run {
                        intent.putExtra("CommentContent", content)
                        intent.putExtra("CommentUserId", userId)
                    }
                    startActivity(intent)
                } else {
                    JumpUtils.jumpToLoginPage()
                }
                mLayoutCommentAlert.visibility = View.GONE
            }

            // 复制
            R.id.mTextCommentCopy -> {
                // Copies nothing if the header comment has not loaded yet, but the popup is still
                // hidden.
                commentData?.run {
                    ClipboardUtils.copyText(this.content)
                    ToastUtil.showSuccessToast("复制成功")
                }
                mLayoutCommentAlert.visibility = View.GONE
            }

            // 删除评论
            R.id.mTextCommentDelete -> {
                commentData?.run {
                    if (DataStoreUtil.hasToken()) {
                        id?.run {
                            // Passes no uid, so the request carries only commentsId; with true,
                            // success marks the header as deleted instead of removing list rows.
                            deleteComment(this, null, true)
                        }
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
            }

            // 回复评论
            R.id.mTextCommentReply, R.id.mTextCommentReplyOwn -> {
                // Clearing the stored row makes the next send a direct reply to the header
                // comment.
                replyChildCommentData = null
                mEditCommentContent.requestFocus()
                mEditCommentContent.hint = "回复评论："
                KeyboardUtils.showSoftInput(this)
                mLayoutCommentAlert.visibility = View.GONE
            }

            // 评论区删除提示
            R.id.mTextCommentContent -> {
                // The popup toggles only for a comment that is not deleted; opening it passes -1
                // so no reply row keeps its own popup open at the same time.
                commentData?.run {
                    if (deleteStatus == 0) {
                        if (mLayoutCommentAlert.visibility == View.VISIBLE) {
                            mLayoutCommentAlert.visibility = View.GONE
                        } else {
                            mLayoutCommentAlert.visibility = View.VISIBLE
                            commentReplyAdapter?.setCurrentShowAlertPosition(-1)
                        }
                    }
                }
            }

            // 点击空白处
            R.id.mLayoutHouseComment -> {
                // A tap on the background closes both the header popup and any open row popup.
                if (mLayoutCommentAlert.visibility == View.VISIBLE) {
                    mLayoutCommentAlert.visibility = View.GONE
                }
                commentReplyAdapter?.setCurrentShowAlertPosition(-1)
            }

            // 发送评论回复
            R.id.mTextCommentSend -> {
                val content = mEditCommentContent.text
                // isNullOrEmpty only rejects zero length, so input made only of spaces is still
                // sent.
                if (content.isNullOrEmpty()) {
                    ToastUtil.showToast("请输入回复内容")
                } else {
                    if (DataStoreUtil.hasToken()) {
                        // With a stored row, the request sends parentId = commentId, replyId =
                        // that row's userId and replyCommentId = that row's id; the ?: branch
                        // sends only parentId.
                        replyChildCommentData?.run {
                            addCommentReply(
                                mEditCommentContent.text.toString(),
                                this@CommentReplyActivity.commentId,
                                userId,
                                id,
                                userName
                            ) {
                                // The callback runs only on a successful response, so failed sends
                                // keep the typed text.
                                this@CommentReplyActivity.mEditCommentContent.setText("")
                                this@CommentReplyActivity.mEditCommentContent.hint = "回复评论："
                            }
                        } ?: run {
                            addCommentReply(mEditCommentContent.text.toString(), commentId) {
                                this@CommentReplyActivity.mEditCommentContent.setText("")
                                this@CommentReplyActivity.mEditCommentContent.hint = "回复评论："
                            }
                        }
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }
            }
        }
    }

    override fun getToolbar(): Toolbar = toolbar

    override fun getContentId(): Int? = R.layout.activity_comment_reply

    override fun initView() {
        super.initView()
        // Turns off system-window fitting so content draws under the status bar; the toolbar
        // margin below makes room for it.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        mTextTitle.text="回复"
        (toolbar.layoutParams as LinearLayout.LayoutParams).run {
            // Pushes the toolbar down by the status bar height so it does not sit under the bar.
            topMargin = BarUtils.getStatusBarHeight()
            toolbar.layoutParams = this
        }

        // Without extras, or without these keys, targetId and commentId stay empty strings and are
        // sent as such.
        intent.extras?.run {
            targetId = getString("houseId", "")
            commentId = getString("mainId", "")
        }

        mRefreshLayout.setEnableRefresh(true)
        // Load-more is turned off on the refresh layout because paging is handled by the adapter's
        // loadMoreModule.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setOnRefreshListener(this)

        // Hides header parts that this screen does not use. mTextCommentReplyOwn is hidden here
        // and shown again by setMainCommentInfo for the user's own comment.
        mTextCommentScore.visibility = View.GONE
        mLayoutCommentStar.visibility = View.GONE
        mTextLastReply.visibility = View.GONE
        mLayoutAllReply.visibility = View.GONE
        mBottomDivideView.visibility = View.GONE
        mTextCommentReplyOwn.visibility = View.GONE

        // 设置评论回复
        val replyLayoutManager = LinearLayoutManager(this)
        mReplyRecyclerView.layoutManager = replyLayoutManager
        commentReplyAdapter = CommentReplyAdapter()
        commentReplyAdapter?.loadMoreModule?.isEnableLoadMore = true
        commentReplyAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        mReplyRecyclerView.adapter = commentReplyAdapter
        // Registering here is paired with the unregister call in onDestroy; events reach
        // actionEvent.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        super.initListener()
        mTextSortTypeNew.setOnClickListener(this)
        mTextSortTypeHot.setOnClickListener(this)
        mLayoutMask.setOnClickListener(this)
        mLayoutCommentLike.setOnClickListener(this)
        mTextCommentReport.setOnClickListener(this)
        mTextCommentCopy.setOnClickListener(this)
        mTextCommentReplyOwn.setOnClickListener(this)
        mTextCommentReply.setOnClickListener(this)
        mTextCommentDelete.setOnClickListener(this)
        mTextCommentContent.setOnClickListener(this)
        mLayoutHouseComment.setOnClickListener(this)
        mTextCommentSend.setOnClickListener(this)

        // 监听评论内容输入状态
        mEditCommentContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Switches the send button between grey (empty) and blue (has text); this is visual
            // only, and the send handler checks for empty input itself.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    mTextCommentSend.setBackgroundResource(
                        if (s.isEmpty()) {
                            R.drawable.shape_color_cccccc_corners_16dp
                        } else {
                            R.drawable.shape_color_1677ff_corners_16dp
                        }
                    )
                }
            }
        })

        // 评论回复加载更多
        commentReplyAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // pageNum is raised before the request, and the failure branch of getCommentReplyList
            // lowers it again.
            pageNum++
            getCommentReplyList()
        }

        // 回复的点击事件
        commentReplyAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as RepliedComment
            // Items are cast to RepliedComment, so every adapter item must be of that type.
            when (view.id) {
                // 回复评论提示
                R.id.mTextCommentContent -> {
                    // Showing a row popup hides the header popup; the adapter tracks a single open
                    // position.
                    if (data.deleteStatus == 0) {
                        mLayoutCommentAlert.visibility = View.GONE
                        commentReplyAdapter?.setCurrentShowAlertPosition(position)
                    }
                }

                // 点赞该条评论
                R.id.mLayoutCommentLike -> {
                    if (data.deleteStatus == 0) { // 未删除的
                        if (DataStoreUtil.hasToken()) {
                            // Passing false makes success flip the row's own islike and total and
                            // then redraw the adapter.
                            commentLike(null, data, false)
                            commentReplyAdapter?.setCurrentShowAlertPosition(-1)
                        } else {
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                }

                // 删除该条评论
                R.id.mTextCommentDelete -> {
                    if (DataStoreUtil.hasToken()) {
                        // The row's uid is forwarded; when it is non-null, removeReplyById removes
                        // every row with that uid rather than matching by id.
                        deleteComment(data.id, data.uid, false)
                        commentReplyAdapter?.setCurrentShowAlertPosition(-1)
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                }

                // 回复某条评论
                R.id.mTextCommentReply -> {
                    // Stores the target row so the next send replies to it; the hint shows whose
                    // comment is being answered.
                    replyChildCommentData = data
                    mEditCommentContent.requestFocus()
                    mEditCommentContent.hint = "回复@${data.userName}:"
                    KeyboardUtils.showSoftInput(this)
                    commentReplyAdapter?.setCurrentShowAlertPosition(-1)
                }

                // 其他人的评论 举报
                R.id.mTextCommentReport -> {
                    // Report opens the report screen with this row's id, content and userId.
                    if (DataStoreUtil.hasToken()) {
                        val intent = Intent(this, VideoReportActivity::class.java)
                        intent.putExtra("comment_id", data.id)
                        intent.putExtra("CommentContent", data.content)
                        intent.putExtra("CommentUserId", data.userId)
                        startActivity(intent)
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }
                    commentReplyAdapter?.setCurrentShowAlertPosition(-1)
                }
            }
        }

        // 子评论回复点击隐藏评论提示
        commentReplyAdapter?.setOnItemClickListener { _, _, _ ->
            commentReplyAdapter?.setCurrentShowAlertPosition(-1)
        }

        /** App监听键盘弹起状态 KeyboardUtils */
        KeyboardUtils.registerSoftInputChangedListener(
            this
        ) { height ->
            mLayoutMask.visibility = if (height > 0) View.VISIBLE else View.GONE
            // 键盘打开
            if (height > 0) {
                // While the keyboard is open, all action popups are closed.
                mLayoutCommentAlert.visibility = View.GONE
                commentReplyAdapter?.setCurrentShowAlertPosition(-1)
            } else { // 键盘关闭
                // Closing the keyboard drops the row target, so a later send goes to the header
                // comment unless a row reply is chosen again.
                replyChildCommentData = null
                mEditCommentContent.hint = "回复评论："
            }
        }
    }

    /**
     * Only the "LoginIn" action is handled. It re-fetches the header comment and page 1 so both
     * are loaded again after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        when (event.action) {
            "LoginIn" -> {
                getCommentDetail()
                refreshReplyList()
            }
        }
    }

    /**
     * 刷新回复列表
     */
    private fun refreshReplyList() {
        // Resets to page 1 and closes any row popup; page 1 responses replace the list instead of
        // appending to it.
        commentReplyAdapter?.setCurrentShowAlertPosition(-1)
        pageNum = 1
        getCommentReplyList()
    }

    /**
     * 切换按最新和最热排序
     */
    private fun switchSortType(type: String) {
        // The active option is drawn in color333333 and the other in color999999; for example,
        // "total" turns the hot label dark and the new label grey.
        sortType = type
        mTextSortTypeNew.setTextColor(ColorUtils.getColor(if (type == "create_time") R.color.color333333 else R.color.color999999))
        mTextSortTypeHot.setTextColor(ColorUtils.getColor(if (type == "total") R.color.color333333 else R.color.color999999))
        refreshReplyList()
    }

    /**
     * Starts both requests at once; they are independent, and either may finish first.
     */
    override fun initData() {
        super.initData()
        getCommentDetail()
        refreshReplyList()
    }

    /**
     * 针对子评论本身的评论，添加到顶部
     */
    fun addReplyData(replyData: RepliedComment) {
        // Fills in time, delete state, ownership and like state locally, because the row is shown
        // before any server reload.
        replyData.createTime = TimeUtils.getNowString()
        replyData.creatTimeStamp = TimeUtils.getNowMills()
        replyData.deleteStatus = 0
        replyData.isOwn = true // 本人评论
        replyData.islike = false
        // Appends to an empty list; otherwise inserts at index 0 so the new reply appears first.
        if (commentReplyAdapter?.data.isNullOrEmpty()) {
            commentReplyAdapter?.addData(replyData)
        } else {
            commentReplyAdapter?.addData(0, replyData)
        }
        // Ends load-more after the local insert, so no further pages are requested until a later
        // page-1 response sets the state again.
        commentReplyAdapter?.loadMoreModule?.loadMoreEnd(true)
        totalReplyNumber++
        mTextCommentReplyNumber.text = "($totalReplyNumber)"
        mReplyRecyclerView.scrollToPosition(0)
    }

    /**
     * 删除某条评论回复
     */
    fun removeReplyById(params: HashMap<String, String>) {
        // Keeps the counter from going below 0. It drops by one per call even when several rows
        // are removed.
        if (totalReplyNumber > 0) {
            totalReplyNumber--
            mTextCommentReplyNumber.text = "($totalReplyNumber)"
        }
        val commentsId = params["commentsId"]
        // The uid key is present only when deleteComment received a uid. For example, rows with
        // uids [a, b, a] and uid a lose index 2, then index 0.
        if (params.containsKey("uid")) { // 子评论本身的评论
            val uid = params["uid"]
            commentReplyAdapter?.data?.let { list ->
                // 倒序删除，避免遍历时修改列表
                for (index in list.indices.reversed()) {
                    if (list[index].uid == uid) {
                        commentReplyAdapter?.removeAt(index)
                    }
                }
            }
        } else { // 针对子评论的评论
            commentReplyAdapter?.data?.let { list ->
                for (index in list.indices.reversed()) {
                    // Without uid, rows are matched by id against commentsId, so any row sharing
                    // that id is removed.
                    if (list[index].id == commentsId) {
                        commentReplyAdapter?.removeAt(index)
                    }
                }
            }
        }
        // 列表为空，显示空数据
        checkListEmptyView()
    }

    /**
     * 检测列表是否需要显示空数据视图
     */
    private fun checkListEmptyView() {
        // Only sets the empty view when the list has become empty; it never clears an empty view.
        if (commentReplyAdapter?.data.isNullOrEmpty()) {
            commentReplyAdapter?.setEmptyView(
                ListEmptyView(
                    mReplyRecyclerView,
                    "暂无留言",
                    R.mipmap.img_empty_comment
                ).root
            )
        }
    }

    /**
     * 获取评论详情
     */
    private fun getCommentDetail() {
        // The detail request is keyed only by commentId; no failure handler is given, so errors
        // leave the header as it was.
        val params = hashMapOf<String, String>()
        params["id"] = commentId
        runRx(NetWorkHelper.instance().createApi(CommentApi::class.java).getCommentDetail(params),
            { data ->
                commentData = data
                setMainCommentInfo(data)
            })
    }

    /**
     * 评论回复列表的评论详情
     */
    fun setMainCommentInfo(commentData: Data?) {
        // A null comment skips all drawing, but the popup is still hidden below.
        commentData?.run {
            // 头像
            Glide.with(this@CommentReplyActivity)
                .load(this.avatar + ConfigKeys.OSS_IMG_S)
                .placeholder(R.mipmap.mine_person_avatar)
                .into(mImgUserAvatar)
            // 昵称
            mTextUserName.text = this.userName
            // 点赞数量
            val likeNum = this.total ?: 0
            // A like count of 0 shows an empty string; other counts are shortened by
            // MUtils.parseToShortHandStyle.
            mTextCommentLikeNum.text =
                if (likeNum == 0) "" else MUtils.parseToShortHandStyle(likeNum.toDouble())
            // islike is nullable, and only true counts as liked for the icon and the color.
            mImgCommentLikeState.setImageResource(if (this.islike == true) R.mipmap.icon_comment_like_light else R.mipmap.icon_comment_like_default)
            mTextCommentLikeNum.setTextColor(ColorUtils.getColor(if (this.islike == true) R.color.color2965AF else R.color.color999999))
            // 时间
            mTextCommentTime.text = MUtils.getCommentTimeSpanByNow(this.creatTimeStamp ?: 0L)
            mTextCommentContent.text = this.content

            // 评论是否被删除
            mLayoutCommentDel.visibility = if (this.deleteStatus == 1) View.VISIBLE else View.GONE
            // deleteStatus 1 shows the deleted placeholder; any value other than 0 hides the
            // content and the like button.
            mTextCommentContent.visibility =
                if (this.deleteStatus == 0) View.VISIBLE else View.GONE
            mLayoutCommentLike.visibility =
                if (this.deleteStatus == 0) View.VISIBLE else View.GONE
            // Own comments show the own-reply and delete actions and hide report and reply; false
            // or null does the opposite.
            mTextCommentReplyOwn.visibility = if (this.isOwn == true) View.VISIBLE else View.GONE
            mTextCommentReport.visibility = if (this.isOwn == true) View.GONE else View.VISIBLE
            mTextCommentReply.visibility = if (this.isOwn == true) View.GONE else View.VISIBLE
            mTextCommentDelete.visibility = if (this.isOwn == true) View.VISIBLE else View.GONE
        }
        mLayoutCommentAlert.visibility = View.GONE
    }

    /**
     * 获取评论回复列表
     */
    private fun getCommentReplyList() {
        // page is sent as the Int pageNum, while size is the fixed string "10".
        val params = hashMapOf<String, Any>()
        params["target"] = targetId
        params["commentsId"] = commentId
        params["page"] = pageNum
        params["size"] = "10"
        val sortList = arrayListOf<HashMap<String, String>>()
        val sortMap = hashMapOf<String, String>()
        sortMap["name"] = sortType
        sortMap["seq"] = "1"
        sortList.add(sortMap)
        // Hot sorting adds create_time as a second key. For "total", orderBy becomes [{name:
        // total, seq: 1}, {name: create_time, seq: 1}].
        if (sortType == "total") { // 最热排序的话，双重排序
            val sortMap1 = hashMapOf<String, String>()
            sortMap1["name"] = "create_time"
            sortMap1["seq"] = "1"
            sortList.add(sortMap1)
        }
        params["orderBy"] = sortList
        runRx(NetWorkHelper.instance().createApi(CommentApi::class.java)
            .getRepliedComments(params),
            { data ->
                mRefreshLayout.finishRefresh()
                data?.run {
                    // Branches on the page number in the response rather than on pageNum: page 1
                    // replaces the list, and later pages append.
                    if (data.page == 1) {
                        commentReplyAdapter?.setList(data.data)
                        if (data.totalRecords == 0) {
                            commentReplyAdapter?.setEmptyView(
                                ListEmptyView(
                                    mReplyRecyclerView,
                                    "暂无留言",
                                    R.mipmap.img_empty_comment
                                ).root
                            )
                        }
                    } else {
                        commentReplyAdapter?.addData(data.data)
                    }
                    // Load-more ends once the returned page reaches totalPages; for example, page
                    // 3 of 3 ends it, and page 2 of 3 allows another request.
                    if (data.page >= data.totalPages) {
                        commentReplyAdapter?.loadMoreModule?.loadMoreEnd(true)
                    } else {
                        commentReplyAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    // The server total overwrites any local changes made by addReplyData or
                    // removeReplyById.
                    totalReplyNumber = data.totalRecords
                    mTextCommentReplyNumber.text = "($totalReplyNumber)"
                }
            },
            { _, _ ->
                mRefreshLayout.finishRefresh()
                // Only a failed load-more rolls pageNum back and marks the load-more as failed; a
                // failed page-1 load just stops the refresh spinner.
                if (pageNum > 1) {
                    pageNum--
                    commentReplyAdapter?.loadMoreModule?.loadMoreFail()
                }
            })
    }

    /**
     * 添加评论回复
     * @param parentId 被回复的评论ID
     * @param replyUserName 被回复人的名字
     */
    private fun addCommentReply(
        content: String,
        parentId: String? = null,
        replyId: String? = null,
        replyCommentId: String? = null,
        replyUserName: String? = null,
        callback: (() -> Unit)? = null
    ) {
        // target is the house id from the extras, and targetType is always sent as "7".
        val params = hashMapOf<String, String>()
        params["target"] = targetId
        params["targetType"] = "7"
        params["content"] = content
        // Only the optional ids that are non-null are added to the request.
        parentId?.run {
            params["parentId"] = this
        }
        replyId?.run {
            params["replyId"] = this
        }
        replyCommentId?.run {
            params["replyCommentId"] = this
        }
        runRx(NetWorkHelper.instance().createApi(CommentApi::class.java).addCommentReply(params),
            { data ->
                ToastUtil.showSuccessToast("回复成功")
                // The callback clears the input before the new reply is inserted.
                callback?.invoke()
                // A null body adds no row and sends no event, but the keyboard is still hidden.
                data?.run {
                    addReplyData(data)
                    // 发送回复评论的事件
                    val replyHashMap = hashMapOf<String, String>()
                    // Missing fields are sent as empty strings in the "CommentReplyAdd" payload
                    // published through ActionKeys.
                    replyHashMap["parentId"] = parentId ?: ""
                    replyHashMap["userName"] = data.userName ?: ""
                    replyHashMap["avatar"] = data.avatar ?: ""
                    replyHashMap["content"] = data.content ?: ""
                    ActionKeys.sendEventMapData("CommentReplyAdd", replyHashMap)
                }
                KeyboardUtils.hideSoftInput(this)
            },
            { _, _ ->
            })
    }

    /**
     * 删除评论
     */
    private fun deleteComment(replyId: String, uid: String? = null, isParentComment: Boolean) {
        // The same map is handed to removeReplyById, where the presence of the uid key selects
        // removal by uid or by id.
        val params = hashMapOf<String, String>()
        params["commentsId"] = replyId
        uid?.run {
            params["uid"] = this
        }
        runRx(NetWorkHelper.instance().createApi(CommentApi::class.java).deleteComment(params),
            { _ ->
                ToastUtil.showSuccessToast("删除成功")
                // Announces "CommentUpdateList" before the local view changes, for both header and
                // row deletions.
                ActionKeys.sendEventData("CommentUpdateList")
                if (isParentComment) { // 一级评论：显示已被删除UI
                    // The header comment is kept and marked deleteStatus 1; the redraw then shows
                    // the deleted placeholder instead of its content.
                    commentData?.deleteStatus = 1
                    setMainCommentInfo(commentData)
                } else { // 二级评论：从列表移除
                    removeReplyById(params)
                }
            },
            { _, _ ->
            })
    }

    /**
     * 点赞/取消点赞评论
     */
    private fun commentLike(
        parentData: Data? = null,
        childData: RepliedComment? = null,
        isParentComment: Boolean
    ) {
        // Callers pass exactly one of parentData or childData; if both were given, childData's
        // values would overwrite the first.
        val params = hashMapOf<String, Any>()
        var isLike = false
        parentData?.run {
            params["commentsId"] = this.id ?: ""
            // A null islike counts as not liked, so the request asks to like.
            isLike = this.islike != true
            params["islike"] = isLike
        }

        childData?.run {
            params["commentsId"] = this.id
            // Row islike is a non-null Boolean, so it is simply inverted.
            isLike = !this.islike
            params["islike"] = isLike
            this.uid?.run {
                params["uid"] = this
            }
        }

        // No failure handler is given, so the UI changes only after a successful response.
        runRx(NetWorkHelper.instance().createApi(CommentApi::class.java).praiseComment(params),
            { _ ->
                if (isParentComment) { // 一级评论：更新点赞UI
                    commentData?.apply {
                        this.islike = isLike
                        val total = this.total
                        // Liking adds 1, or sets 1 when total is null; unliking subtracts 1
                        // clamped at 0, or sets 0 when null. For example, total 0 unliked stays 0.
                        this.total = if (isLike) (total?.plus(1) ?: 1) else (total?.minus(1) ?: 0).coerceAtLeast(0)
                    }
                    setMainCommentInfo(commentData)
                    // Forwards the same request map (commentsId, islike) as the
                    // "CommentLikeUpdate" event payload.
                    ActionKeys.sendEventMapData("CommentLikeUpdate", params)
                } else { // 二级评论：刷新列表
                    childData?.apply {
                        this.islike = isLike
                        // Moves the row's total by one in the direction of the new like state.
                        this.total = if (isLike) this.total + 1 else this.total - 1
                    }
                    // Redraws every row, because the row's position is not tracked here.
                    commentReplyAdapter?.notifyDataSetChanged()
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads page 1 with the current sort order.
        refreshReplyList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

}
