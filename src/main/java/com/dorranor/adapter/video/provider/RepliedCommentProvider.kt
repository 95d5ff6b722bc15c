/*
 * Binds one reply comment row in a node-based comment list: avatar, name, author badge,
 * abbreviated like count, a colored reply-to prefix before the content, and a shortened timestamp.
 * A reply whose id is null shows the just text, with no reply button, no like section and a
 * disabled row. Taps on the like icon go to the callback with the like layout and this node.
 */
package com.dorranor.adapter.video.provider

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.data.model.RepliedComment
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class RepliedCommentProvider(private val callBack: (view: View, parentNode: BaseNode) -> Unit) : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_replied_comment

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val comment = item as RepliedComment

        val avatarUrl = comment.avatar
        Glide.with(context).load(avatarUrl).placeholder(R.mipmap.mine_person_avatar).into(
            helper.getView<ImageView>(
                R.id.iv_avatar
            )
        )
        val userName = comment.userName
        val textView = helper.getView<AppCompatTextView>(R.id.tv_nick_name)
        // The cast fails at runtime if userName is null.
        textView.text = userName as String
        //判断是否是主播
        val authorSignTextView = helper.getView<AppCompatTextView>(R.id.tv_author_sign)
        authorSignTextView.visibility = if (comment.IsAuthor == true) View.VISIBLE else View.GONE
        val praiseCount = helper.getView<AppCompatTextView>(R.id.tv_praise_count)
        val praiseNum = comment.total
        val paiseNumDf = DecimalFormat("#.#")
        // Counts above 1000 are divided by 1000 and suffixed with k. Counts up to and including
        // 1000 are shown as is, with at most one decimal from the #.# pattern.
        val praiseCountSt = if (praiseNum > 1000) paiseNumDf.format(praiseNum / 1000) + "k" else paiseNumDf.format(praiseNum)
        praiseCount.text = praiseCountSt
        val isLiked = comment.islike
        helper.getView<AppCompatImageView>(R.id.iv_praise).setImageResource(
            if (isLiked) R.mipmap.ic_praised else R.mipmap.ic_praise
        )
        val content = comment.content
        val replyContentBuilder = StringBuilder()
        val replyLen: Int
        var replyStr = ""
        // A reply-to prefix is built when any reply field is set, naming replyNickName, else
        // replyUserName, else an empty name.
        if (comment.replyId != null || comment.replyNickName != null || comment.replyUserName != null) {
            var replyNickName: String? = ""
            replyNickName = if (comment.replyNickName != null && !TextUtils.isEmpty(comment.replyNickName)) {
                comment.replyNickName
            } else if (comment.replyUserName != null && !TextUtils.isEmpty(comment.replyUserName)) {
                comment.replyUserName
            } else ""
            replyStr = context.resources.getString(R.string.reply_comment, replyNickName)
            replyContentBuilder.append(replyStr)
            replyLen = replyStr.length
        } else {
            replyLen = 0
        }
        replyContentBuilder.append(content)

        val ssb = SpannableString(replyContentBuilder.toString())
        // The first two characters of the prefix are gray and the rest of the prefix is blue; the
        // content after it keeps the default color.
        if (replyLen != 0) {
            ssb.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.gray_99)),
                0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.blue_42)),
                2, replyStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        helper.getView<AppCompatTextView>(R.id.tv_content).text = ssb
        val createTime = comment.createTime
        // If parsing fails, calendar keeps the current time, so the row is treated as posted
        // today.
        if (createTime != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val calendar = Calendar.getInstance()
            try {
                val date = sdf.parse(createTime)
                if (date != null)
                    calendar.time = date
            } catch (e: Exception) {
            }

            val dateTextView = helper.getView<AppCompatTextView>(R.id.tv_comment_date)
            val time: CharSequence
            if (comment.id == null) {
                time = context.resources.getString(R.string.just)
            } else
                time = try {
                    val year = calendar.get(Calendar.YEAR)
                    val currYear = Calendar.getInstance().get(Calendar.YEAR)
                    // 同一天只显示时分，同一年显示月日时分，否则显示完整日期
                    val start = if (year == currYear) {
                        if (calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                            11
                        else
                            5
                    } else 0
                    createTime.substring(start, 16)
                } catch (e: Exception) {
                    context.resources.getString(R.string.just)
                }
            dateTextView.text = time
        } else {
            val textView = helper.getView<AppCompatTextView>(R.id.tv_comment_date)
            textView.text = context.resources.getString(R.string.just)
        }
        helper.getView<AppCompatTextView>(R.id.btn_reply).visibility = if (comment.id != null) View.VISIBLE else View.GONE
        helper.itemView.isEnabled = if (comment.id != null) true else false
        // The like section is hidden when id is null or empty.
        helper.setGone(R.id.ll_praise, TextUtils.isEmpty(comment.id))
        helper.getView<AppCompatImageView>(R.id.iv_praise).setOnClickListener {
            callBack(helper.getView<View>(R.id.ll_praise), item)
        }

    }
}
