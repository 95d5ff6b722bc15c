/*
 * Binds one top-level comment node into the comment row: avatar, nickname, author badge, like
 * count and state, content or a deleted notice, a time label, and reply and praise controls. The
 * time label is cut out of createTime, which is assumed to be laid out as "yyyy-MM-dd HH:mm",
 * starting at an index chosen by how close the comment's date is to today. A node whose id is null
 * is shown as just posted, cannot be replied to or tapped, and has no praise area. Taps on the
 * like icon go to the constructor callback along with the praise container and the node.
 */
package com.dorranor.adapter.video.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.data.model.Data
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Calendar

class RootCommentProvider(private val callBack: (view: View, baseNode: BaseNode) -> Unit) : BaseNodeProvider() {
    /**
     * Node adapters pick a provider by this type, so it must differ from every other provider
     * registered in the same adapter.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_comment

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if the adapter hands this provider a node that is not
        // Data.
        val bean = item as Data
        val name = bean.userName
        Glide.with(context)
            .load(bean.avatar)
            .placeholder(R.mipmap.mine_person_avatar)
            .into(helper.getView<ImageView>(R.id.iv_icon))
        helper.getView<AppCompatTextView>(R.id.tv_nick_name).text = name as String
        helper.getView<AppCompatTextView>(R.id.tv_author_sign).visibility = if (bean.IsAuthor == true) View.VISIBLE else View.GONE
        // A null total counts as zero before shorthand formatting.
        helper.getView<AppCompatTextView>(R.id.step).text = MUtils.parseToShortHandStyle(bean.total?.toDouble() ?: 0.0)
        helper.getView<AppCompatImageView>(R.id.iv_step).setImageResource(if (bean.islike == true) R.mipmap.ic_praised else R.mipmap.ic_praise)
        //评论已删除
        if (bean.deleteStatus == 1) {
            helper.getView<AppCompatTextView>(R.id.tv_content).text = context.resources.getString(R.string.comment_deleted)
        } else {
            helper.getView<AppCompatTextView>(R.id.tv_content).text = bean.content
        }

        val commentTime = bean.createTime
        if (commentTime != null) {
            val format = "yyyy-MM-dd HH:mm"
            val formatter = SimpleDateFormat(format)
            val commentCalendar = Calendar.getInstance()
            // If createTime does not parse, the exception is swallowed and commentCalendar keeps
            // the current time, so the comment is treated as posted today below.
            try {
                formatter.parse(commentTime)?.let {
                    commentCalendar.time = it
                }
            } catch (e: Exception) {
            }

            helper.getView<AppCompatTextView>(R.id.time).text = if (bean.id == null) {
                context.resources.getString(R.string.just)
            } else {
                try {
                    val commentYear = commentCalendar[Calendar.YEAR]
                    val today = Calendar.getInstance()
                    val todayYear = today[Calendar.YEAR]

                    // Start index into createTime: same year and same day gives 11, so
                    // substring(11, 16) leaves "HH:mm". Same year on another day uses
                    // Calendar.DATE, whose value is 5, leaving "MM-dd HH:mm". Another year uses 0
                    // and keeps all 16 characters.
                    val todayMin: Int = if (commentYear == todayYear) {
                        val commentDay = commentCalendar[Calendar.DAY_OF_MONTH]
                        val todayDay = today[Calendar.DAY_OF_MONTH]
                        if (commentCalendar[Calendar.MONTH] == today[Calendar.MONTH] && commentDay == todayDay) {
                            11 //无日期, 只有时分
                        } else {
                            Calendar.DATE //有月份和天
                        }
                    } else {
                        0 //比较的是年
                    }
                    // A createTime shorter than 16 characters makes substring throw, and the catch
                    // shows the "just" text instead.
                    commentTime.substring(todayMin, format.length)
                } catch (e: Exception) {
                    context.resources.getString(R.string.just)
                }
            }
        } else {
            helper.setText(R.id.time, context.resources.getString(R.string.just))
        }
        helper.getView<AppCompatTextView>(R.id.btn_reply).visibility = if (bean.id == null) View.GONE else View.VISIBLE
        // Rows without an id are disabled, and the next line hides their praise area, which an
        // empty id also hides.
        helper.itemView.isEnabled = bean.id != null
        helper.setGone(R.id.ll_praise, TextUtils.isEmpty(bean.id))
        // The callback gets the praise container and the bound node, not the tapped icon.
        helper.getView<AppCompatImageView>(R.id.iv_step).setOnClickListener {
            callBack.invoke(helper.getView(R.id.ll_praise), item)
        }
    }
}
