/*
 * Shows a user's created videos on top of BaseSimpleVideoListFragment, adding two observers on the
 * UserViewModel held by the base class. Collections feed a horizontal strip whose adapter is built
 * on the first emission and only refilled afterwards, and whose item clicks open
 * VideoCollectionsActivity through intentLauncher. The draft summary is kept as the first entry of
 * the video-cover list, where it is replaced, removed or inserted, or is used to create the
 * adapter, depending on what that list already holds. The empty-view text depends on whether the
 * viewed user is the signed-in user.
 */
package com.dorranor.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.adapter.BaseCollapsedCollectionAdapter
import com.dorranor.adapter.user.BaseVideoCoverAdapter
import com.dorranor.data.model.HttpDraftResult
import com.dorranor.ui.video.VideoCollectionsActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.vm.UserViewModel

/**
 * @desc: 我的视频
 */
class CreatedVideoFragment : BaseSimpleVideoListFragment() {

    override fun initObserver() {
        super.initObserver()
        // The cast expects the base class's viewModel to be a UserViewModel; any other type throws
        // ClassCastException here.
        val myViewModel = viewModel as UserViewModel

        myViewModel.collections.observe(viewLifecycleOwner) {
            mBaseContext.runOnUiThread {
                val rvList = requireView().findViewById<RecyclerView>(R.id.rv_collections)
                val isEmpty = it.isEmpty()
                // An empty collections list hides the strip entirely rather than showing an empty
                // row.
                rvList.visibility = if (isEmpty) View.GONE else View.VISIBLE
                // The layout manager, adapter and click listener are set up only once; later
                // emissions reuse them and only swap the list through setList.
                if (rvList.adapter == null) {
                    rvList.layoutManager = LinearLayoutManager(mBaseContext, RecyclerView.HORIZONTAL, false)
                    BaseCollapsedCollectionAdapter(it.toMutableList()).apply {
                        setOnItemClickListener { _, _, position ->
                            val intent = Intent(mBaseContext, VideoCollectionsActivity::class.java)
                            val bundle = Bundle()
                            // The id is read from the adapter's current item at the clicked
                            // position, so it follows the latest list passed to setList.
                            val id = getItem(position).videoListId
                            intent.putExtra("videoListId", id)
                            intent.putExtras(bundle)
                            intentLauncher.launch(intent)
                        }
                        rvList.adapter = this
                    }
                } else {
                    (rvList.adapter as BaseCollapsedCollectionAdapter).setList(it)
                }
            }
        }

        myViewModel.draftOutline.observe(viewLifecycleOwner) {
            val rvList = requireView().findViewById<RecyclerView>(R.id.rv_videos)
            rvList?.let { _ ->
                synchronized(rvList) {
                    (rvList.adapter as? BaseVideoCoverAdapter)?.let { adapter ->
                        if (adapter.data.isNotEmpty() && adapter.getItem(0) is HttpDraftResult) {
                            // Slot 0 already holds a draft entry: a non-zero count refreshes it in
                            // place and zero removes it. A null num is not equal to 0, so it also
                            // counts as having a draft here.
                            val hasDraft = it.num != 0
                            if (hasDraft) {
                                adapter.setData( 0, it)
                            } else {
                                adapter.removeAt(0)
                            }
                        } else {
                            // Without a draft entry at the top, one is inserted only for a
                            // positive count; a null num is treated as 0 and inserts nothing.
                            if ((it.num ?: 0) > 0) {
                                adapter.addData(0, it)
                            }
                        }
                    } ?: run {
                        // Without any adapter yet, the base class's initAdapter creates it with
                        // the draft as its only item, again only for a positive count.
                        if ((it.num ?: 0) > 0) {
                            rvList.initAdapter(listOf(it))
                        }
                    }
                    // Runs after every draft emission so that the draft entry, when present, is in
                    // view.
                    rvList.scrollToPosition(0)
                }
            }
        }
    }

    override fun getEmptyView(): View {
        val emptyView = View.inflate(mBaseContext, R.layout.empty_personal_videos, null)
        emptyView as AppCompatTextView
        // The text comes from comparing the host activity's userId extra with the stored user's
        // customerId: equal gives no_contents, otherwise tip_no_creation_of_others.
        emptyView.text = emptyView.resources.getString(
            if (mBaseContext.intent.getStringExtra("userId") == DataStoreUtil.getUserInfo()?.customerId)
                R.string.no_contents else R.string.tip_no_creation_of_others)
        return emptyView
    }

}
