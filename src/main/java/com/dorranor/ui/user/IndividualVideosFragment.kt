/*
 * Lists a user's videos or drafts on top of BaseSimpleVideoListFragment and exposes calls for a
 * draft-selection mode: toggling the select state, loading drafts, selecting all, and deleting
 * server or local drafts. Each call looks up rv_videos through requireView(), which throws if it
 * is called before the view exists or after it is destroyed. After a deletion, the adapter's
 * callback posts a draft-deleted event, adds the removed count to deletedDraftCount in the
 * arguments and may finish the host activity.
 */
package com.dorranor.ui.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.user.BaseVideoCoverAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.data.model.HttpVideoDraft
import com.dorranor.data.model.LocalVideoDraft
import com.dorranor.utils.ToastUtil
import com.chad.library.adapter.base.entity.MultiItemEntity

class IndividualVideosFragment : BaseSimpleVideoListFragment() {

    override fun getEmptyView(): View {
        // A listType of 3 in the activity intent selects the generic no-data layout; any other
        // value, or a missing activity or intent (read as -1), gives the no-videos layout with the
        // white-theme placeholder image.
        val listType = (context as? android.app.Activity)?.intent?.getIntExtra("listType", -1) ?: -1
        return if (listType == 3) {
            View.inflate(mBaseContext, R.layout.empty_layout_no_data, null)
        } else {
            val view = View.inflate(context, R.layout.empty_layout_no_videos, null)
            view.findViewById<AppCompatImageView>(R.id.iv_placeholder).setImageResource(R.drawable.placeholder_empty_videos_white_theme)
            view
        }
    }

    fun setViewInSelect(isInSelect: Boolean) {
        // Select mode reserves a dp_120 bottom margin on the list and leaving it restores 0. The
        // cast needs the list's parent to be a LinearLayoutCompat, and reassigning layoutParams
        // applies the new margin.
        requireView().findViewById<RecyclerView>(R.id.rv_videos).layoutParams.let {
            it as LinearLayoutCompat.LayoutParams
            it.bottomMargin = if (isInSelect) resources.getDimensionPixelSize(R.dimen.dp_120) else 0
            requireView().findViewById<RecyclerView>(R.id.rv_videos).layoutParams = it
        }
        (requireView().findViewById<RecyclerView?>(R.id.rv_videos)?.adapter as? BaseVideoCoverAdapter)?.selectState = isInSelect
    }

    fun setNewDraftVideos(data: List<MultiItemEntity>) {
        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_videos)
        rvList?.let { it.initAdapter(data, false) }
    }

    fun selectAllItems(isChecked: Boolean,
                       callback: (size: Int, httpList: List<HttpVideoDraft>, localList: List<LocalVideoDraft>) -> Unit) {
        val adapter = (requireView().findViewById<RecyclerView>(R.id.rv_videos).adapter as BaseVideoCoverAdapter)
        // The adapter reports back through callback with the selected count and the selected
        // drafts, split into server and local lists.
        adapter.setAllInSelected(isChecked, callback)
    }

    @Synchronized
    fun removeHttpItems(deletedItemIds: List<String>) {
        val adapter = (requireView().findViewById<RecyclerView>(R.id.rv_videos).adapter as BaseVideoCoverAdapter)
        adapter.removeHttpItems(deletedItemIds) {
            ActionKeys.sendEventData("eventbus.action.DELETE_DRAFT")
            // Running total: with 2 already recorded and 3 ids deleted, deletedDraftCount becomes
            // 5. When there are no arguments, a new Bundle is created to hold the count.
            val total = ((arguments?.getInt("deletedDraftCount") ?: 0) + deletedItemIds.size).also { n ->
                arguments?.putInt("deletedDraftCount", n) ?: kotlin.run {
                    val bundle = Bundle()
                    bundle.putInt("deletedDraftCount", n)
                    arguments = bundle
                }
            }
            // The adapter's flag decides the outcome: when it is true, a success toast is shown
            // and the host activity finishes; otherwise the screen stays and no toast is shown.
            if (it) {
                ToastUtil.showToast(resources.getString(R.string.delete_success), R.mipmap.ic_check_green)
                (context as android.app.Activity).finish()
            }
        }
    }

    @Synchronized
    fun removeLocalItems(deletedItems: List<LocalVideoDraft>) {
        val adapter = (requireView().findViewById<RecyclerView>(R.id.rv_videos).adapter as BaseVideoCoverAdapter)
        adapter.removeLocalItems(deletedItems) {
            ActionKeys.sendEventData("eventbus.action.DELETE_DRAFT")
            val total = ((arguments?.getInt("deletedDraftCount") ?: 0) + deletedItems.size).also { n ->
                arguments?.putInt("deletedDraftCount", n) ?: kotlin.run {
                    val bundle = Bundle()
                    bundle.putInt("deletedDraftCount", n)
                    arguments = bundle
                }
            }
            // On the local path the success toast is shown after every deletion, and the flag only
            // decides whether the activity finishes.
            ToastUtil.showToast(resources.getString(R.string.delete_success), R.mipmap.ic_check_green)
            if (it) {
                (context as android.app.Activity).finish()
            }
        }
    }
}
