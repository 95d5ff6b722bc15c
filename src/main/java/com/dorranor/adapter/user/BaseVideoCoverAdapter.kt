/*
 * Feeds a grid that mixes published short videos, server draft folders, server draft videos and
 * local draft videos, picking a layout per itemType and binding each kind in convert. Draft lists
 * can enter a selection mode through selectState, which swaps each date label for a checkbox.
 * setAllInSelected, onViewAttachedToWindow and the isSelect flags on draft models keep checkboxes
 * and data in step. Outside selection mode, drafts that share a formatted date show the label at
 * one position only, tracked in dateItemPositionMap, which setList and every selectState change
 * reset before rebinding. removeHttpItems and removeLocalItems drop deleted drafts and report
 * whether anything is left.
 */
package com.dorranor.adapter.user

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorranor.R
import com.dorranor.data.model.HttpDraftResult
import com.dorranor.data.model.HttpVideoDraft
import com.dorranor.data.model.LocalVideoDraft
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * LoadMoreModule turns on the library's load-more support for this adapter.
 */
class BaseVideoCoverAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Maps a formatted date label to the adapter position that owns it; only that position shows
     * the label, so a run of drafts from the same day gets one heading. Stored positions go stale
     * when data or mode changes, which is why the map is cleared before each full rebind.
     */
    private val dateItemPositionMap = HashMap<String, Int>()

    /**
     * Selection mode flag; setting it either way triggers a full rebind so every row swaps its
     * date label and checkbox.
     */
    var selectState = false
        set(value) {
            field = value

            //取消选择时恢复默认值
            if (!value) {
                // Leaving selection mode clears every draft's isSelect, so re-entering starts with
                // nothing checked; other item kinds carry no flag and are skipped.
                data.forEach { item ->
                    if (item is HttpVideoDraft) {
                        item.isSelect = false
                    } else if (item is LocalVideoDraft) {
                        item.isSelect = false
                    }
                }

                selectedItemCount = 0
            }

            // Cleared before the rebind so date ownership is claimed afresh by whichever positions
            // bind next, not by positions from the previous mode.
            dateItemPositionMap.clear()

            notifyDataSetChanged()
        }

    /**
     * Public count of selected items; within this class it is set only here and in
     * setAllInSelected.
     */
    var selectedItemCount = 0

    /**
     * Item types for drafts; type 0, registered in init, is a published ShortVideo.
     */
    companion object {
        //网络草稿
        const val ITEM_TYPE_DRAFT = 2
        const val ITEM_TYPE_DRAFT_VIDEO = 3

        //本地草稿
        const val ITEM_TYPE_LOCAL_DRAFT = 4
    }

    /**
     * Each itemType maps to a layout; server draft videos and local drafts share item_draft_video,
     * so both branches in convert bind the same view ids.
     */
    init {
        addItemType(0, R.layout.item_video_cover)
        addItemType(ITEM_TYPE_DRAFT, R.layout.item_draft_outline)
        addItemType(ITEM_TYPE_DRAFT_VIDEO, R.layout.item_draft_video)
        addItemType(ITEM_TYPE_LOCAL_DRAFT, R.layout.item_draft_video)
    }

    /**
     * Dispatches on itemType and casts to the matching model, so an entity whose itemType
     * disagrees with its class throws ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            ITEM_TYPE_LOCAL_DRAFT -> {
                val entity = item as LocalVideoDraft

                Glide.with(context)
                    .load(entity.cover)
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.iv_cover))

                val checkbox = holder.getView<AppCompatCheckBox>(R.id.check_box)
                // Disabled so a tap cannot toggle it by itself; its checked state is copied from
                // the model's isSelect.
                checkbox.isEnabled = false
                checkbox.isChecked = entity.isSelect

                // setGone(id, true) hides the view: in selection mode the date hides and the
                // checkbox shows, and the reverse outside it. Local drafts never show the digit
                // status, status text, digit title or audit views.
                holder
                    .setGone(R.id.tv_date, selectState)
                    .setGone(R.id.check_box, !selectState)
                    .setGone(R.id.iv_digit_status, true)
                    .setGone(R.id.tv_status_des, true)
                    .setGone(R.id.tv_digit_title, true)
                    .setGone(R.id.ll_audit, true)

                if (!selectState) {
                    // saveTime is read as epoch milliseconds; a date in the current year prints as
                    // M月d日, any other year as yyyy-MM-dd.
                    val date = Date(entity.saveTime).let { originalDate ->
                        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                        Calendar.getInstance().let { c ->
                            c.time = originalDate
                            when (currentYear) {
                                c.get(Calendar.YEAR) -> SimpleDateFormat("M月d日", Locale.getDefault()).format(
                                    originalDate
                                )
                                else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                                    originalDate
                                )
                            }
                        }
                    }

                    // The first position to bind a given label claims it and shows it; every other
                    // position with that label hides it. For example, positions 4 and 5 both yield
                    // one label: if 4 binds first the map stores 4, and binding 5 finds 4 ≠ 5 and
                    // hides its date. Whichever binds first wins, so binding order decides where
                    // the heading appears.
                    if (dateItemPositionMap.containsKey(date)) {
                        val exist = dateItemPositionMap[date]

                        if (exist != null && exist == holder.absoluteAdapterPosition) {
                            holder.setText(R.id.tv_date, date)
                        } else {
                            holder.setGone(R.id.tv_date, true)
                        }
                    } else {
                        dateItemPositionMap[date] = holder.absoluteAdapterPosition

                        holder.setText(R.id.tv_date, date)
                    }
                }
            }

            ITEM_TYPE_DRAFT_VIDEO -> {
                val entity = item as HttpVideoDraft

                // Fixed remote image shown as the cover of a type-2 draft in status 1 or 4.
                val prodKey = "https://static.example/client/img/1683624175023.jpg"

                // Type 1 uses cover, or thumb when cover is null or empty; type 2 uses the fixed
                // image for status 1 or 4 and the same cover-or-thumb fallback otherwise.
                when (entity.type) {
                    1 -> {
                        Glide.with(context)
                            .load(if (entity.cover.isNullOrEmpty()) entity.thumb else entity.cover)
                            .centerCrop()
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    }

                    2 -> {
                        Glide.with(context)
                            .load(
                                when (entity.status) {
                                    1, 4 -> prodKey
                                    else -> if (entity.cover.isNullOrEmpty()) entity.thumb else entity.cover
                                }
                            )
                            .centerCrop()
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    }
                }

                val checkbox = holder.getView<AppCompatCheckBox>(R.id.check_box)
                checkbox.isEnabled = false
                checkbox.isChecked = entity.isSelect

                // The audit row shows only for type 1; the status icon and text hide for type 1
                // and for status 2; the digit title hides for type 1.
                holder
                    .setGone(R.id.tv_date, selectState)
                    .setGone(R.id.check_box, !selectState)
                    .setGone(R.id.ll_audit, entity.type == 2)
                    .setGone(R.id.iv_digit_status, entity.type == 1 || entity.status == 2)
                    .setGone(R.id.tv_status_des, entity.type == 1 || entity.status == 2)
                    .setGone(R.id.tv_digit_title, entity.type == 1)

                // For type 2, status 1 plays the animated gif_making with the making text; any
                // other status gets the failure icon and failure text.
                if (entity.type == 2) {
                    when (entity.status) {
                        1 -> {
                            Glide.with(context)
                                .asGif()
                                .load(R.mipmap.gif_making)
                                .into(holder.getView<ImageView>(R.id.iv_digit_status))

                            holder.setText(
                                R.id.tv_status_des,
                                context.resources.getString(R.string.statement_making)
                            )
                        }
                        else -> {
                            holder.setImageResource(
                                R.id.iv_digit_status,
                                R.mipmap.ic_failed
                            )
                            holder.setText(
                                R.id.tv_status_des,
                                context.resources.getString(R.string.statement_make_failed)
                            )
                        }
                    }
                }

                // Date labels are only computed outside selection mode, where tv_date is visible.
                if (!selectState) {
                    // parse with a ParsePosition returns null instead of throwing, so a null
                    // publishTime (mapped to empty) or a malformed one gives a null label; a
                    // parsed time is formatted with the same current-year rule as local drafts.
                    val date =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(
                            entity.publishTime ?: "", ParsePosition(0)
                        )
                            ?.let { date ->
                                val currentYear = Calendar.getInstance().get(Calendar.YEAR)

                                Calendar.getInstance().let { c ->
                                    c.time = date

                                    when (currentYear) {
                                        c.get(
                                            Calendar.YEAR
                                        ) -> SimpleDateFormat("M月d日", Locale.getDefault()).format(
                                            date
                                        )
                                        else -> SimpleDateFormat(
                                            "yyyy-MM-dd",
                                            Locale.getDefault()
                                        ).format(date)
                                    }
                                }
                            }

                    // Same rule of the first binding position owning the label as for local
                    // drafts; with no date the label text is not set.
                    if (date != null) {
                        if (dateItemPositionMap.containsKey(date)) {
                            val exist = dateItemPositionMap[date]

                            if (exist != null && exist == holder.absoluteAdapterPosition) {
                                holder.setText(R.id.tv_date, date)
                            } else {
                                holder.setGone(R.id.tv_date, true)
                            }
                        } else {
                            dateItemPositionMap[date] = holder.absoluteAdapterPosition

                            holder.setText(R.id.tv_date, date)
                        }
                    }
                }
            }

            ITEM_TYPE_DRAFT -> {
                val entity = item as HttpDraftResult

                // group_digit shows only for type 2 drafts whose status is not 2; type 1 and
                // type-2 status 2 hide it.
                holder.setGone(
                    R.id.group_digit,
                    if (entity.type == 2) {
                        entity.status == 2
                    } else {
                        true
                    }
                )
                // Type 1 and type-2 status 2 load entity.cover; status 1 and 4 load the fixed
                // remote image, status 1 with the making animation and status 4 with the failure
                // icon; other type-2 statuses set no cover.
                when (entity.type) {
                    1 -> {
                        Glide.with(context).load(entity.cover).centerCrop()
                            .into(holder.getView<ImageView>(R.id.iv_cover))
                    }
                    else -> {
                        when (entity.status) {
                            1 -> {
                                Glide.with(context)
                                    .load("https://static.example/client/img/1683624175023.jpg")
                                    .centerCrop()
                                    .into(holder.getView<ImageView>(R.id.iv_cover))

                                Glide.with(context)
                                    .asGif()
                                    .load(R.mipmap.gif_making)
                                    .into(holder.getView<ImageView>(R.id.iv_digit_status))

                                holder.setText(
                                    R.id.tv_status_des,
                                    context.resources.getString(R.string.statement_making)
                                )
                            }

                            2 -> {
                                Glide.with(context).load(entity.cover).centerCrop()
                                    .into(holder.getView<ImageView>(R.id.iv_cover))
                            }

                            4 -> {
                                Glide.with(context)
                                    .load("https://static.example/client/img/1683624175023.jpg")
                                    .centerCrop()
                                    .into(holder.getView<ImageView>(R.id.iv_cover))

                                holder.setImageResource(
                                    R.id.iv_digit_status,
                                    R.mipmap.ic_failed
                                )
                                holder.setText(
                                    R.id.tv_status_des,
                                    context.resources.getString(R.string.statement_make_failed)
                                )
                            }
                        }
                    }
                }

                // Draft count text uses the draft_num format with num, or 0 when num is null.
                holder.setText(
                    R.id.tv_draft_num,
                    context.resources.getString(R.string.draft_num, entity.num ?: 0)
                )
            }

            0 -> {
                // Smart cast: after this line item is used as ShortVideo for the rest of the
                // branch.
                item as ShortVideo

                //封面
                Glide.with(context)
                    .load(
                        if (!TextUtils.isEmpty(item.cover?.toString())) item.cover
                        else if (!TextUtils.isEmpty(item.thumb)) item.thumb
                        else ""
                    )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.getView<ImageView>(R.id.iv_cover))

                //播放量
                holder.getView<AppCompatTextView>(R.id.tv_play_count)
                    .also { tv ->
                        tv.visibility =
                            if (item.status == "1" || item.status == "3") View.GONE else View.VISIBLE
                        // Status "1" and "3" hide both the play count and its icon;
                        // setVisible(false) leaves the icon INVISIBLE, keeping its space, while
                        // the count uses GONE.
                        holder.setVisible(
                            R.id.play_icon,
                            if (item.status == "1" || item.status == "3") false else true
                        )
                        // The play count, with null treated as 0, is passed as a Double to
                        // MUtils.parseToShortHandStyle for display.
                        tv.text = MUtils.parseToShortHandStyle(
                            (item.playNumber ?: 0L).toDouble()
                        )
                    }

                //审核状态
                val reviewArea = holder.getView<LinearLayoutCompat>(R.id.ll_review)
                val reviewTip = holder.getView<AppCompatTextView>(R.id.tv_review)
                val warning = holder.getView<AppCompatImageView>(R.id.iv_warning)
                // The review badge shows for statuses "1", "2" and "3"; the warning icon only for
                // "3"; statusName, or empty when null, is its text.
                reviewArea.visibility =
                    if (item.status == "1" || item.status == "2" || item.status == "3") View.VISIBLE else View.GONE
                warning.visibility = if (item.status == "3") View.VISIBLE else View.GONE
                reviewTip.text = item.statusName ?: ""

                // The lock icon shows only for a video that is isVisibleOnly and in status "2".
                holder.getView<AppCompatImageView>(R.id.iv_lock)
                    .also { imageview ->
                        imageview.visibility =
                            if (item.isVisibleOnly && item.status == "2") View.VISIBLE else View.GONE
                    }

                // Badge background per status; other statuses hide the badge above, so no
                // background is set for them.
                when (item.status) {
                    "1" -> {
                        reviewArea.background = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_video_checking,
                            null
                        )
                    }

                    "3" -> {
                        reviewArea.background = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_video_unchecked,
                            null
                        )
                    }

                    "2" -> {
                        reviewArea.background = ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_video_visible_only,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears date ownership before the library replaces the data, since stored positions refer to
     * the old list.
     */
    override fun setList(list: Collection<MultiItemEntity>?) {
        dateItemPositionMap.clear()
        super.setList(list)
    }

    /**
     * Checks or clears every row at once and reports the result through callback.
     */
    fun setAllInSelected(
        isSelectAll: Boolean,
        callback: (total: Int, httpItems: List<HttpVideoDraft>, localItems: List<LocalVideoDraft>) -> Unit
    ) {
        // getViewByPosition only finds views currently bound; other rows pick up the new state
        // from isSelect when bound or reattached.
        data.forEachIndexed { index, _ ->
            getViewByPosition(index, R.id.check_box)
                .let {
                    (it as? AppCompatCheckBox)
                }
                ?.also { box ->
                    box.isChecked = isSelectAll
                }
        }


        // Only draft models carry isSelect; published videos and draft folders are left unchanged.
        data.forEach {
            when (it) {
                is HttpVideoDraft -> {
                    it.isSelect = isSelectAll
                }

                is LocalVideoDraft -> {
                    it.isSelect = isSelectAll
                }
            }
        }

        // Selecting all counts every entry in data, e.g. 12 items give 12; clearing gives 0.
        selectedItemCount = when (isSelectAll) {
            true -> data.size

            else -> 0
        }

        // Both lists hold every draft of that kind in data, filtered by class, whether selecting
        // or clearing.
        callback(
            selectedItemCount,
            data
                .filter {
                    it is HttpVideoDraft
                }
                .map { it as HttpVideoDraft },

            data
                .filter {
                    it is LocalVideoDraft
                }
                .map { it as LocalVideoDraft }

        )
    }

    /**
     * Reattached holders can skip convert, so their checkbox is re-synced with the model's
     * isSelect here; the range check skips NO_POSITION (-1) and positions past the end after
     * removals.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        //恢复选中状态
        data.size
            .also { size ->
                holder.absoluteAdapterPosition.let { position ->
                    if (position in 0 until size) {
                        val item = getItem(holder.absoluteAdapterPosition)

                        when (item) {
                            is HttpVideoDraft -> {
                                holder.getView<AppCompatCheckBox>(R.id.check_box).isChecked =
                                    item.isSelect
                            }

                            is LocalVideoDraft -> {
                                holder.getView<AppCompatCheckBox>(R.id.check_box).isChecked =
                                    item.isSelect
                            }
                        }
                    }
                }
            }
    }

    /**
     * Removes every server draft video whose id is in deletedItemIds, then reports whether the
     * adapter's data is now empty.
     */
    fun removeHttpItems(deletedItemIds: List<String>, callback: (isEmpty: Boolean) -> Unit) {
        val removeItems = ArrayList<MultiItemEntity>()

        // Matches are collected first and removed afterwards, so data is not changed while it is
        // being iterated.
        data.forEachIndexed { index, item ->
            if (item is HttpVideoDraft && deletedItemIds.contains(item.id)) {
                removeItems.add(item)
            }
        }

        // Each entry is dropped through the base adapter's remove; ids that match nothing are
        // ignored.
        removeItems.forEach { item ->
            remove(item)
        }

        callback(data.isEmpty())
    }

    /**
     * Same flow for local drafts, matched with contains, which relies on LocalVideoDraft's equals.
     */
    fun removeLocalItems(deletedItems: List<LocalVideoDraft>, callback: (isEmpty: Boolean) -> Unit) {
        val removeItems = ArrayList<MultiItemEntity>()

        data.forEachIndexed { index, item ->
            if (item is LocalVideoDraft && deletedItems.contains(item)) {
                removeItems.add(item)
            }
        }

        removeItems.forEach { item ->
            remove(item)
        }

        callback(data.isEmpty())
    }
}
