/*
 * Binds a sectioned list of live trailers. Header rows show a formatted start time. Content rows
 * show a trailer's cover, title, one tag, host avatar and name, and a subscribe toggle, and
 * LoadMoreModule handles paging. Subscribe clicks go to clickCallback with the requested state and
 * the trailer. The caller answers through the changeResult lambda, and only then does the row
 * change its model flag and views.
 */
package com.dorranor.adapter.video

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.data.model.LiveTrailer
import com.dorranor.data.model.LiveTrailerSection
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * clickCallback receives the clicked view, the requested subscribe state as a Boolean, the
 * trailer, and a lambda that must be called with the outcome. Passing true marks the row
 * subscribed, and any other value marks it unsubscribed.
 */
class LiveTrailerAdapter(val clickCallback: (view: View, selected: Any, data: Any, changeResult: (isSelected: Any) -> Unit) -> Unit)
    : BaseSectionQuickAdapter<LiveTrailerSection, BaseViewHolder>(R.layout.item_single_text_box, R.layout.item_live_trailer), LoadMoreModule {

    /**
     * Header rows are a bare text view whose height, padding, text size and colour are all set on
     * every bind, so recycled headers look the same.
     */
    override fun convertHeader(helper: BaseViewHolder, item: LiveTrailerSection) {
        (helper.itemView as AppCompatTextView).apply {
            //设置头部
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            setPadding(0,
                resources.getDimensionPixelSize(R.dimen.dp_24),
                0,
                resources.getDimensionPixelSize(R.dimen.dp_24))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_32))
            setTextColor(ResourcesCompat.getColor(context.resources,
                R.color.black_33, null))
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // A missing or malformed time falls back to the current date
            val date = try {
                format.parse(item.liveTime ?: "")
            } catch (e: ParseException) {
                null
            }
            val cal = Calendar.getInstance()
            if(null != date){
                cal.time = date
            }
            // The parsed year picks the pattern: a time in the current year drops the year and
            // shows only month, day, hour and minute, while any other year keeps it. With no
            // parsed time the calendar stays at now, so the short pattern is used.
            val patten = if (cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
                "MM月dd日 HH:mm"
            } else {
                "yyyy年MM月dd日 HH:mm"
            }
            // Formats the parsed date, or the current moment when parsing failed, so the header is
            // never empty.
            val liveTime = SimpleDateFormat(patten, Locale.getDefault()).format(date?:Date())
            text = liveTime?:""
        }
    }

    override fun convert(helper: BaseViewHolder, item: LiveTrailerSection) {

        // Rows whose section has no trailer are skipped and keep whatever the recycled views last
        // showed.
        item.trailer?.run {
            Glide.with(context)
                .load(cover)
                .into(helper.getView<ImageView>(R.id.cover))

            helper.getView<AppCompatTextView>(R.id.title).text = this.title

            /**
             * 标记tag
             */
            val tag1 = helper.getView<AppCompatTextView>(R.id.tv_tag_1)
            val tag2 = helper.getView<AppCompatTextView>(R.id.tv_tag_2)
            val tag3 = helper.getView<AppCompatTextView>(R.id.tv_tag_3)

            // Only the first tag view ever shows text; the second and third are hidden whether or
            // not tab is set.
            tab?.let { tabText ->
                tag1.run {
                    visibility = View.VISIBLE
                    tag2.visibility = View.GONE
                    tag3.visibility = View.GONE
                    text = tabText
                }
            }

            if (null == tab) {
                tag1.visibility = View.GONE
                tag2.visibility = View.GONE
                tag3.visibility = View.GONE
            }

            /**
             * 头像
             */
            Glide.with(context)
                .load(avatar)
                .into(helper.getView<ImageView>(R.id.avatar))

            /**
             * 姓名
             */
            helper.getView<AppCompatTextView>(R.id.name).text = liveName?:""

            // isAppoint equal to 1 means subscribed; null or any other value counts as not
            // subscribed.
            val isSelected = isAppoint == 1
            /**
             * 预约
             */
            val llSubscribe = helper.getView<LinearLayoutCompat>(R.id.ll_subscribe)
            llSubscribe.isSelected = isSelected
            /**
             * 时钟
             */
            helper.getView<AppCompatImageView>(R.id.iv_clock).setImageResource(if(isSelected) R.mipmap.ic_clock_blue else R.mipmap.ic_clock_white)
            helper.getView<AppCompatTextView>(R.id.tv_subscribe).run {
                text = context.resources.getString(
                    if (isSelected) R.string.subscribed else R.string.remind_me
                )
                setTextColor(
                    ResourcesCompat.getColor(context.resources, if (isSelected) R.color.color2965AF else R.color.white, null)
                )
            }

            // Asks for true when the trailer is not yet subscribed and false when it is, and
            // changes nothing until the caller reports the result.
            llSubscribe.setOnClickListener { view ->
                clickCallback.invoke(view, (isAppoint == null || isAppoint != 1), this) { result ->
                    val subscribed = result == true
                    // Writing the result into the trailer lets the next bind of this row show the
                    // new state without reloading the list.
                    isAppoint = if (subscribed) 1 else 0
                    view.isSelected = subscribed
                    // The clicked view is llSubscribe, so the clock and label are found among its
                    // children and restyled the same way as in the bind above.
                    view.findViewById<AppCompatImageView>(R.id.iv_clock).setImageResource(if(subscribed) R.mipmap.ic_clock_blue else R.mipmap.ic_clock_white)
                    view.findViewById<AppCompatTextView>(R.id.tv_subscribe).run {
                        setTextColor(
                            ResourcesCompat.getColor(this@LiveTrailerAdapter.context.resources,
                                if (subscribed) R.color.color2965AF else R.color.white,
                                null)
                        )
                        text = this@LiveTrailerAdapter.context.resources.getString(
                            if (subscribed) R.string.subscribed else R.string.remind_me
                        )
                    }
                }
            }
        }
    }
}
