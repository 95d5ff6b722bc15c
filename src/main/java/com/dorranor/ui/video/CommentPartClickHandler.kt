/*
 * Handles taps on the parts of a comment row. It collapses or expands the replies under a
 * top-level comment, and it toggles the like on a comment or a reply. Each instance is a `(View,
 * BaseNode) -> Unit`, so it can be passed straight in as a part-click callback, and the id of the
 * tapped view picks the branch. Reply pages arrive through a `videoViewModel` callback, and
 * adapter updates are posted to the UI thread of `fragment.mBaseContext`. The footer's
 * `leftCommentNum` is kept as the count of replies not on screen, and it is adjusted before every
 * collapse or expand.
 */
package com.dorranor.ui.video

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alibaba.fastjson.JSONObject
import com.dorranor.R
import com.dorranor.data.model.CommentFooter
import com.dorranor.data.model.Data
import com.dorranor.data.model.RepliedComment
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.MUtils
import com.dorranor.vm.VideoViewModel
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Holds the view model, the owning fragment and its adapter, and the video the comments belong to,
 * so a single instance serves every row of that video's comment list.
 */
class CommentPartClickHandler(
    private val videoViewModel: VideoViewModel,
    private val fragment: BaseVideoFragment,
    private val video: ShortVideo,
) : (View, BaseNode) -> Unit {

    override fun invoke(partView: View, data: BaseNode) {
        when (partView.id) {
            R.id.ll_collapse -> {
                if (data is Data) {
                    // Collapsed replies count as not shown again
                    (data.footerNode as CommentFooter).apply {
                        // `let` leaves a null count null. Otherwise the shown children are added
                        // back, so a count of 5 with 3 replies shown becomes 8.
                        leftCommentNum = (data.footerNode as CommentFooter).leftCommentNum?.let {
                            it + (data.childNode?.size ?: 0)
                        }
                    }
                    // The adapter position is looked up at tap time, so earlier inserts or
                    // removals in the list cannot point the collapse at the wrong row.
                    fragment.commentAdapter.collapse(fragment.commentAdapter.getItemPosition(data))
                    fragment.commentAdapter.notifyDataSetChanged()
                }
            }

            R.id.ll_expand -> {
                if (data is Data) {
                    // An expanded comment means the tap asks for the next page (flag `true`). A
                    // collapsed one is either loaded for the first time or reopened from the
                    // replies it already holds.
                    if (data.isExpanded) {
                        videoViewModel.getRepliedComments(data, true) { pageBean ->
                            pageBean?.let {
                                fragment.mBaseContext.runOnUiThread {
                                    // Replies still to load after this page
                                    (data.footerNode as CommentFooter).apply {
                                        // On the last page nothing is left. Otherwise the
                                        // remainder is total minus earlier pages minus this page:
                                        // with 25 records, page size 10, page 2 holding 10 items,
                                        // 25 − 10 − 10 = 5.
                                        leftCommentNum = if (pageBean.page == pageBean.totalPages)
                                            0.0
                                        else (pageBean.totalRecords -
                                                pageBean.data.size -
                                                (pageBean.page - 1) * pageBean.pageSize).toDouble()
                                    }
                                    // Inserting at the current child count appends the new page
                                    // after the replies already shown.
                                    fragment.commentAdapter.nodeAddData(
                                        data,
                                        data.childNode?.size ?: 0,
                                        it.data
                                    )
                                    fragment.commentAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        data.childNode?.let {
                            // No cached children means no page has been fetched yet, so the first
                            // page is requested before expanding.
                            if (it.isEmpty()) {
                                videoViewModel.getRepliedComments(data, false) { pageBean ->
                                    pageBean?.let {
                                        fragment.mBaseContext.runOnUiThread {
                                            (data.footerNode as CommentFooter).apply {
                                                leftCommentNum =
                                                    if (pageBean.page == pageBean.totalPages)
                                                        0.0
                                                    else (pageBean.totalRecords -
                                                            pageBean.data.size -
                                                            (pageBean.page - 1) *
                                                            pageBean.pageSize).toDouble()
                                            }
                                            // Expand runs first, and the first page is then
                                            // inserted at index 0 of the now-open node.
                                            fragment.commentAdapter.expand(
                                                fragment.commentAdapter.getItemPosition(data)
                                            )
                                            fragment.commentAdapter.nodeAddData(
                                                data,
                                                0,
                                                it.data
                                            )
                                            fragment.commentAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            } else {
                                (data.footerNode as CommentFooter).apply {
                                    // Cached replies are shown again without a request, which
                                    // undoes the collapse's addition: 8 − 3 = 5.
                                    leftCommentNum = (data.footerNode as CommentFooter).leftCommentNum?.let { leftCommentNum ->
                                        leftCommentNum - it.size.toDouble()
                                    }
                                }
                                fragment.commentAdapter.expand(fragment.commentAdapter.getItemPosition(data))
                                fragment.commentAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            R.id.ll_praise -> {
                // The like result is written onto the model for `Data` and `RepliedComment` only.
                // Any other node type still gets its views updated below.
                videoViewModel.praiseComment(data) { isLiked: Boolean, total: Int ->
                    when (data) {
                        is Data -> {
                            data.total = total
                            data.islike = isLiked
                        }

                        is RepliedComment -> {
                            data.total = total
                            data.islike = isLiked
                        }
                    }
                    fragment.mBaseContext.runOnUiThread {
                        // Replies and top-level comments use different view ids. The lookup
                        // searches inside the tapped part, so those views must be children of
                        // `partView`.
                        partView.findViewById<AppCompatTextView>(if (data is RepliedComment) R.id.tv_praise_count else R.id.step).apply {
                            // Counts are converted to the short display form through `MUtils`
                            // rather than shown as raw integers.
                            text = MUtils.parseToShortHandStyle(total.toDouble())
                        }
                        partView.findViewById<AppCompatImageView>(if (data is RepliedComment) R.id.iv_praise else R.id.iv_step)
                            .setImageResource(
                                if (isLiked) {
                                    R.mipmap.ic_praised
                                } else {
                                    R.mipmap.ic_praise
                                }
                            )
                    }
                }
                // The tracking event is built and sent on every tap, straight after the praise
                // request is issued, without waiting for its result.
                val param: MutableMap<String, String> = HashMap()
                param["pageUrl"] = "VideoHomePage"
                param["pageName"] = "VideoHomePage"
                param["prevPageName"] = fragment.buriedpointPageName
                param["event"] = "click"
                param["eventId"] = "005EDE9C-0F92-44CA-8647-4B9C3E5FFD4E"
                param["eventName"] = "短视频评论"
                val jsonObject = JSONObject()
                // A video with no id is still reported, with an empty `videoId`.
                jsonObject["videoId"] = video.id ?: ""
                val jsonString = jsonObject.toJSONString()
                param["extraInfo"] = jsonString
                BuriedpointUtils.setPointParams(fragment.context, param)
            }
        }
    }

}
