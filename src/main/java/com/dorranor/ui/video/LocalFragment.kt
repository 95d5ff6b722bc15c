/*
 * Shows the local video tab: a short-video list with a two-level filter panel above it, a location
 * request dialog, brief filter toasts and page-tracking events. VideoViewModel publishes
 * first-order filters, and inflateFirstOrderFilters and inflateSecondOrderFilters fill two
 * horizontal RecyclerViews from them. Taps on those rows go through selectFilter to
 * refreshVideosByButtonIndex. expandOrCollapseFilters moves cl_filters and shortVideoView together
 * by translationY, and the panel's current translationY is what later calls read as the expanded
 * or collapsed state. onDataSet adds the filter layout on the first data delivery, and focus
 * moving between the panel and the video view collapses the panel.
 */
package com.dorranor.ui.video

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.video.BaseFirstOrderFilterAdapter
import com.dorranor.adapter.video.BaseSecondOrderFilterAdapter
import com.dorranor.base.AppInfoKeys
import com.dorranor.data.model.ShortVideo
import com.dorranor.data.model.VideoFilter
import com.dorranor.data.repository.SwitchLocationRepository
import com.dorranor.txvideo.shortvideo.ShortVideoView
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.vm.VideoViewModel
import com.dorranor.widget.LocalConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Adds the filter panel, the location dialog, the filter toast and page tracking on top of
 * BaseVideoFragment's video list. The state shared across callbacks is kept in the flags below and
 * in the two adapters' selection fields.
 */
class LocalFragment : BaseVideoFragment() {

    /**
     * Set the first time expandOrCollapseFilters expands. After that, new first-order filter lists
     * no longer expand the panel automatically. Nothing shown resets it.
     */
    private var hasExpandFilter: Boolean = false
    /**
     * Set the first time the panel collapses. From then on, onCityChanged labels the tab with the
     * city short name instead of the generic local string.
     */
    private var hasCollapseFilter: Boolean = false
    /**
     * Becomes true after the first onResume. onCityChanged reloads videos only once this is set.
     */
    private var hasResumed = false

    /**
     * Assigned only when the location dialog is first built, and read only inside that same
     * branch.
     */
    private lateinit var locationView: View
    /**
     * Built lazily on the first show request, then reused by later show and dismiss events.
     */
    private var locationDialog: AlertDialog? = null

    /**
     * Updates the tracking page names only when the parent VideoFragment reports this tab as
     * selected. They are assigned before super.onResume() runs, so they are already in place when
     * it does.
     */
    override fun onResume() {
        (parentFragment as? VideoFragment)?.let {
            if (it.isCurrentSelected()) {
                buriedpointPageName = "VideoLocalTab"
                prevPageName = MainApplication.buriedpointPrevPageName
                // Records this tab as the previous page for whatever page the tracking code
                // records next.
                MainApplication.buriedpointPrevPageName = "VideoLocalTab"
                // Stores the same page name under the "LEAVEPAGENAME" key, so the value is
                // available outside this fragment's fields.
                RNDataStoreUtil.save(
                    "LEAVEPAGENAME",
                    "VideoLocalTab"
                )
            }
        }
        super.onResume()
        // Set after super.onResume(), so code that runs during the base resume still sees false on
        // the first resume.
        hasResumed = true
    }

    /**
     * Acts only while the fragment is resumed. When the fragment is shown it stamps the entry
     * time, refreshes the page names and reports an "enter" event. When it is hidden it reports a
     * "leave" event carrying the entry stamp, then clears the page name.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            // The "leave" branch sends this same value back as enterTimestamp.
            enterTimestamp = System.currentTimeMillis()
            buriedpointPageName = "VideoLocalTab"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "VideoLocalTab"
            RNDataStoreUtil.save(
                "LEAVEPAGENAME",
                "VideoLocalTab"
            )
            // Skipped if the fragment has no context, such as after it is detached.
            context?.let { context ->
                BuriedpointUtils.setPointParams(context, hashMapOf<String, Any>().apply {
                    put("pageUrl", buriedpointPageName)
                    put("pageName", buriedpointPageName)
                    put("prevPageName", prevPageName)
                    put("event", "enter")
                })
            }
        } else if (hidden && isResumed) {
            //离开
            context?.let { context ->
                BuriedpointUtils.setPointParams(context, hashMapOf<String, Any>().apply {
                    put("pageUrl", buriedpointPageName)
                    put("pageName", buriedpointPageName)
                    put("prevPageName", prevPageName)
                    put("event", "leave")
                    put("enterTimestamp", enterTimestamp)
                })
            }
            // Cleared after the leave event has been built, so a stale name is not kept while
            // hidden. The next show assigns it again.
            buriedpointPageName = ""
        }
    }

    /**
     * With no stored local city, refresh is turned off and load-more is marked exhausted, so the
     * list cannot page. onCityChanged turns refresh back on.
     */
    override fun initView() {
        super.initView()
        if (DataStoreUtil.localCityInfo == null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let {
                it.finishLoadMoreWithNoMoreData()
                it.setEnableRefresh(false)
            }
        }
    }

    /**
     * Registers three LiveData observers with mBaseContext as the lifecycle owner. Each observer
     * touches views through requireView().
     */
    override fun initObserver() {
        super.initObserver()
        // The view model must be a VideoViewModel; otherwise this cast throws.
        val videoViewModel = viewModel as VideoViewModel
        // Only a value of true shows the dialog. false or null dismisses it if it exists.
        videoViewModel.toastLocationDialog.observe(mBaseContext) { show ->
            if (show == true) {
                if (locationDialog == null) {
                    // Inflated with no parent; the dialog supplies the container through setView.
                    locationView = View.inflate(
                        mBaseContext,
                        R.layout.dialog_request_location,
                        null
                    )
                    locationDialog = AlertDialog.Builder(mBaseContext)
                        .setView(locationView)
                        .show()
                    // Cancel stores a denial timestamp through DataStoreUtil before dismissing, so
                    // the timestamp is recorded even though the dialog is reused later.
                    locationView.findViewById<AppCompatButton>(R.id.btn_cancel)
                        .setOnClickListener {
                            DataStoreUtil.putTimeStampForDenyLocation()
                            locationDialog?.dismiss()
                        }
                    locationView.findViewById<AppCompatButton>(R.id.btn_confirm)
                        .setOnClickListener(viewModel as View.OnClickListener)
                    // Styled after show(), when the window exists. A transparent background lets
                    // the inflated layout draw its own shape, and the width is the screen width
                    // minus the dp_170 dimension.
                    locationDialog?.window?.let {
                        it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val lp = it.attributes
                        lp.width = AppInfoKeys.screenWidth() - resources.getDimensionPixelSize(R.dimen.dp_170)
                        it.attributes = lp
                    }
                } else locationDialog?.show()
            } else locationDialog?.dismiss()
        }
        // Each new list refills both rows. The second row gets the children of entry 0, matching
        // the first-order adapter's reset to position 0. Index 0 is read directly, so the list
        // must have at least one entry.
        videoViewModel.firstOrderFilters.observe(mBaseContext) { firstOrderFilters ->
            inflateFirstOrderFilters(firstOrderFilters)

            // A null childList becomes an empty list, which hides the scroll track and empties the
            // second row.
            val secondFilters = firstOrderFilters[0]?.childList ?: listOf()
            inflateSecondOrderFilters(secondFilters)

            // A positive translationY is what expandOrCollapseFilters leaves after expanding. In
            // that state the video view is re-animated so its offset fits the new second row's
            // size.
            if (requireView().findViewById<ConstraintLayout>(R.id.cl_filters).translationY > 0F) {  //筛选项折叠起来了
                requireView().findViewById<ShortVideoView>(R.id.shortVideoView).apply {
                    clearAnimation()
                    // Offset is the panel height minus one dimension: dp_53 for more than 5
                    // children, dp_85 for 1 to 5, dp_217 for none. For example, with a 300 px
                    // panel and dp_85 resolving to 85 px, the target offset is 215 px. This is the
                    // same table as distanceLevel 0, 1 and 2 in expandOrCollapseFilters.
                    ObjectAnimator.ofFloat(
                        this,
                        "translationY",
                        requireView().findViewById<ShortVideoView>(R.id.shortVideoView).translationY,
                        requireView().findViewById<ConstraintLayout>(R.id.cl_filters).height
                            .toFloat() - resources.getDimension(
                            when (firstOrderFilters[0]?.childList?.isNotEmpty()) {
                                true -> {
                                    when {
                                        firstOrderFilters[0]?.childList!!.size > 5 -> R.dimen.dp_53
                                        else -> R.dimen.dp_85
                                    }
                                }
                                else -> R.dimen.dp_217
                            }
                        )
                    )
                        .setDuration(200)
                        .start()
                }
            }
            // Auto-expands only until the first expansion. The level is 2 for a null or empty
            // child list, 0 for more than 5 children and 1 otherwise, which selects dp_217, dp_53
            // or dp_85 as the video offset.
            if (!hasExpandFilter) {
                expandOrCollapseFilters(
                    distanceLevel = when (firstOrderFilters[0]?.childList.run { isNullOrEmpty() }) {
                        true -> {
                            2
                        }
                        else -> {
                            when {
                                firstOrderFilters[0]?.childList!!.size > 5 -> 0
                                else -> 1
                            }
                        }
                    }
                )
            }
        }
        // Each message adds a label to cl_container, slides and fades it in, keeps it visible,
        // then fades it out and removes it.
        videoViewModel.filterToast.observe(mBaseContext) {
            // Posted to the UI thread because the observer adds views and starts animators.
            mBaseContext.runOnUiThread {
                val label = View.inflate(mBaseContext, R.layout.toast_filtrate_video, null)
                label.findViewById<AppCompatTextView>(R.id.title).text = it
                requireView().findViewById<LocalConstraintLayout>(R.id.cl_container)
                    .addView(
                        label, ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            resources.getDimensionPixelSize(R.dimen.dp_88)
                        ).apply {
                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            // Anchored with its bottom at the container's top, so the label starts
                            // just above the visible area. The dp_276 translation brings it down
                            // into view.
                            bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        })
                val showAnimatorSet = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(label, "alpha", 0F, 1F),
                        ObjectAnimator.ofFloat(
                            label,
                            "translationY",
                            0F,
                            resources.getDimension(R.dimen.dp_276)
                        )
                    )
                    // When the show animation starts and the container holds exactly three
                    // children, the child at index 2 has its animation cleared and is removed.
                    val secondToastListener = object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            if (requireView().findViewById<LocalConstraintLayout>(
                                    R.id.cl_container
                                ).childCount == 3
                            ) {
                                val toastAlreadyInView = requireView().findViewById<LocalConstraintLayout>(
                                    R.id.cl_container
                                ).getChildAt(2)
                                toastAlreadyInView.clearAnimation()
                                requireView().findViewById<LocalConstraintLayout>(
                                    R.id.cl_container
                                ).removeView(toastAlreadyInView)
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                    }
                    addListener(secondToastListener)
                    duration = 300
                }
                // Fades the label out over 500 ms and removes it from cl_container when the fade
                // ends, so labels do not pile up in the container.
                val dismissAnimator = ObjectAnimator.ofFloat(label, "alpha", 1F, 0F).apply {
                    duration = 500
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            requireView().findViewById<LocalConstraintLayout>(
                                R.id.cl_container
                            ).removeView(label)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                    })
                }
                // The dismiss animator waits for two things: the 300 ms show set, and a 1500 ms
                // delay animator that starts with this outer set. So the fade-out starts at about
                // 1500 ms and the label is gone at about 2000 ms.
                AnimatorSet()
                    .apply {
                        play(dismissAnimator).after(1500L).after(showAnimatorSet)
                    }
                    .start()
            }
        }
    }

    /**
     * After the base class handles the data, the filter layout is added once. Its presence is
     * detected by looking for rv_second_order_filters, so later deliveries skip this block.
     */
    override fun onDataSet(data: List<ShortVideo>) {
        super.onDataSet(data)
        if (requireView().findViewById<ConstraintLayout>(R.id.cl_video_container).findViewById<View>(
                R.id.rv_second_order_filters
            ) == null
        ) {
            // Inserted at index 0 so later children draw over it. It sits above the parent's top
            // with a dp_m_53 bottom margin, leaving only a strip inside the container until it is
            // translated down.
            requireView().findViewById<ConstraintLayout>(R.id.cl_video_container)
                .addView(
                    View.inflate(mBaseContext, R.layout.layout_video_filter, null), 0,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_m_53)
                    }
                )
            // Moves the scroll_bar thumb in proportion to horizontal scroll. leftMargin = offset /
            // (range − screen width) × (track width − thumb width). For example, range 2000,
            // screen 1080, offset 460 gives 0.5; with a 200 px track and a 40 px thumb, the margin
            // is 80.
            requireView().findViewById<RecyclerView>(R.id.rv_second_order_filters)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        requireView().findViewById<View>(R.id.scroll_bar).apply {
                            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                leftMargin = (recyclerView.computeHorizontalScrollOffset().toFloat() /
                                        (recyclerView.computeHorizontalScrollRange() - ScreenUtils.getScreenWidth()) *
                                        (requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).width - width)).toInt()
                            }
                        }
                    }
                })
            // When the panel loses focus while the video view holds focus, the panel collapses.
            // Tapping a filter and the expand animation both put focus back on the panel to avoid
            // this.
            requireView().findViewById<ConstraintLayout>(R.id.cl_filters)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus && requireView().findViewById<ShortVideoView>(R.id.shortVideoView)
                            .findFocus() != null
                    ) expandOrCollapseFilters(false)
                }
        }
    }

    /**
     * The first call creates the layout manager, the adapter and its click handler. Later calls
     * only swap the list and reset the selection to position 0 with no selected view, so the
     * handler is bound once and reused.
     */
    private fun inflateFirstOrderFilters(filters: List<VideoFilter>) {
        mBaseContext.runOnUiThread {
            requireView().findViewById<RecyclerView>(R.id.rv_first_order_filters).apply {
                if (layoutManager == null) {
                    layoutManager =
                        LinearLayoutManager(mBaseContext, LinearLayoutManager.HORIZONTAL, false)
                    adapter =
                        BaseFirstOrderFilterAdapter(filters.toMutableList()).apply {
                            setOnItemClickListener { baseQuickAdapter, view, position ->
                                requireView().findViewById<ConstraintLayout>(R.id.cl_filters)
                                    .requestFocus()

                                val filter = baseQuickAdapter.getItem(position) as VideoFilter
                                // The tapped view's selected state decides the branch. Tapping the
                                // already-selected position 0 opens the location switcher; tapping
                                // any other already-selected item does nothing.
                                when ((view as LinearLayoutCompat).isSelected) {
                                    true -> {
                                        when (position) {
                                            0 -> {
                                                // Started through intentLauncher, with LOCAL_VIDEO
                                                // given as the "dataSource" extra.
                                                intentLauncher.launch(
                                                    Intent(
                                                        mBaseContext,
                                                        SwitchLocationActivity::class.java
                                                    ).apply {
                                                        putExtra(
                                                            "dataSource",
                                                            SwitchLocationRepository.DataSource.LOCAL_VIDEO
                                                        )
                                                    })
                                            }
                                            else -> {
                                                //空实现
                                            }
                                        }
                                    }
                                    else -> {
                                        // These are the adapter's own fields, since this runs
                                        // inside its apply block. A new selection refills the
                                        // second row, re-offsets the video view, renames the tab
                                        // and refreshes the videos.
                                        selectedPosition = position
                                        selectedItemView = view
                                        inflateSecondOrderFilters(filter.childList ?: listOf())
                                        requireView()
                                            .findViewById<ShortVideoView>(R.id.shortVideoView)
                                            .apply {
                                                clearAnimation()
                                                // Uses the same dp_53, dp_85 and dp_217 table as the
                                                // observer, based on the tapped filter's children.
                                                ObjectAnimator.ofFloat(
                                                    this,
                                                    "translationY",
                                                    translationY,
                                                    requireView().findViewById<ConstraintLayout>(R.id.cl_filters).height
                                                        .toFloat() - view.resources.getDimension(
                                                        when (filter.childList?.isNotEmpty()) {
                                                            true -> {
                                                                when {
                                                                    filter.childList!!.size > 5 -> R.dimen.dp_53
                                                                    else -> R.dimen.dp_85
                                                                }
                                                            }
                                                            else -> R.dimen.dp_217
                                                        }
                                                    )
                                                )
                                                    .setDuration(200)
                                                    .start()
                                            }

                                        (parentFragment as VideoFragment).changeLocalTabName(
                                            when (position) {
                                                // Position 0 labels the tab with the city short
                                                // name; other positions use the filter's buttonName.
                                                // A null name stays null.
                                                0 -> DataStoreUtil.localCityInfo?.shortName
                                                else -> filter.buttonName
                                            }?.let {
                                                when {
                                                    // Names longer than 2 characters keep their first 2
                                                    // characters plus "…". A 5-character name becomes 3
                                                    // characters; a 2-character name is unchanged.
                                                    it.length > 2 -> it.substring(0, 2) + "…"
                                                    else -> it
                                                }
                                            }
                                        )
                                        // Position 0 passes null instead of its VideoFilter.
                                        // unselectOthers keeps its default of false.
                                        selectFilter(
                                            when (position) {
                                                0 -> null
                                                else -> filter
                                            }
                                        )
                                    }
                                }
                            }
                        }
                } else {
                    (adapter as BaseFirstOrderFilterAdapter).setList(filters)
                    (adapter as BaseFirstOrderFilterAdapter).selectedPosition = 0
                    (adapter as BaseFirstOrderFilterAdapter).selectedItemView = null
                }
            }
        }
    }

    /**
     * Shows the scroll track only for more than 5 filters, sized at dp_45 / 5 per filter. For 8
     * filters that is 1.6 × dp_45. Then either builds the adapter once or resets and refills it.
     */
    private fun inflateSecondOrderFilters(filters: List<VideoFilter>) {
        mBaseContext.runOnUiThread {
            requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container)
                .run {
                    visibility = when {
                        filters.size > 5 -> {
                            requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container)
                                .let {
                                    it.layoutParams = it.layoutParams.apply {
                                        width =
                                            (it.resources.getDimension(R.dimen.dp_45) / 5 * filters.size).toInt()
                                    }
                                }
                            View.VISIBLE
                        }
                        else -> View.GONE
                    }
                }
            requireView().findViewById<RecyclerView>(R.id.rv_second_order_filters).apply {
                if (layoutManager == null) {
                    layoutManager =
                        LinearLayoutManager(mBaseContext, LinearLayoutManager.HORIZONTAL, false)
                    adapter =
                        BaseSecondOrderFilterAdapter(filters.toMutableList()).apply {
                            // buttonId and tagNameList are matched by index. A tapped tagName
                            // found at index i is reported with buttonId[i]; names not in the list
                            // are not reported. Both lists must keep the same order and length.
                            val buttonId = mutableListOf("690FB4CB-D343-490C-ACF8-FFAB77DB281D", "D89351D2-770F-4B6E-A2EF-972E70DC623F", "5AEF3852-447B-4493-A6D9-ECB604592469", "6C1E2A05-4DF9-451F-9B69-F520A8BB1B28")
                            val tagNameList = mutableListOf("娱乐","二手房","新房","租房")
                            setOnItemClickListener { baseQuickAdapter, view, position ->
                                requireView().findViewById<ConstraintLayout>(R.id.cl_filters)
                                    .requestFocus()
                                val filter = baseQuickAdapter.getItem(position) as VideoFilter

                                val index = tagNameList.indexOf(filter.tagName)
                                if(index != -1){
                                    BuriedpointUtils.setClickPoint(buttonId[index], tagNameList[index], "VideoHomePage")

                                }
                                // isSelected is read before the view model refreshes. Tapping a
                                // selected filter clears selectedPosition; tapping an unselected
                                // one records its position.
                                selectedPosition = if (filter.isSelected) null else position
                                // For a newly selected filter, this passes the first-order row's
                                // current selection (null when it is position 0) with
                                // unselectOthers true. For an already-selected filter, it passes
                                // the tapped filter with false.
                                selectFilter(
                                    when (!filter.isSelected) {
                                        true -> (requireView().findViewById<RecyclerView>(R.id.rv_first_order_filters).adapter as BaseFirstOrderFilterAdapter)
                                            .let { if (it.selectedPosition != 0) it.getItem(it.selectedPosition) else null }
                                        else -> filter
                                    },
                                    !filter.isSelected
                                )
                            }
                        }
                } else {
                    (adapter as BaseSecondOrderFilterAdapter).let {
                        // The selection is cleared before setList, so the new items are bound with
                        // no stale highlight.
                        it.selectedPosition = null
                        it.setList(filters)
                    }
                    // Returns to the start, so the scroll thumb and the row begin at offset 0 for
                    // the new list.
                    scrollToPosition(0)
                }
            }
        }
    }

    /**
     * The tab shows the city short name only after the panel has collapsed at least once; before
     * that it shows the local string. Refresh, turned off by initView when no city was stored, is
     * turned back on. Videos reload with filters cleared only after the first resume; earlier
     * calls just relabel the tab.
     */
    fun onCityChanged() {
        (parentFragment as VideoFragment).changeLocalTabName(
            when (hasCollapseFilter) {
                true -> DataStoreUtil.localCityInfo?.shortName
                else -> resources.getString(R.string.local)
            }
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?.setEnableRefresh(true)
        if(hasResumed){
            (viewModel as VideoViewModel).getVideos(false, clearFilters = true)
        }
    }

    /**
     * A null isExpand toggles the panel: translationY ≤ 0 means it expands, otherwise it
     * collapses. distanceLevel only affects the video view's target when expanding.
     */
    fun expandOrCollapseFilters(
        isExpand: Boolean? = null,
        distanceLevel: Int = 0
    ) {
        val expand =
            isExpand ?: (requireView().findViewById<ConstraintLayout>(R.id.cl_filters).translationY <= 0)
        // Each flag is set once and never cleared here. The observer and onCityChanged read them.
        when (expand) {
            true -> {
                hasExpandFilter = true
            }
            else -> {
                hasCollapseFilter = true
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_filters).clearAnimation()
        requireView().findViewById<ShortVideoView>(R.id.shortVideoView).clearAnimation()

        // Collapsing relabels the tab from the first-order selection. Position 0 uses the city
        // short name, others use buttonName, both truncated like the click handler's label. If the
        // row has no BaseFirstOrderFilterAdapter yet, the label is null.
        when (expand) {
            false -> {
                (parentFragment as VideoFragment).changeLocalTabName(
                    requireView().findViewById<RecyclerView>(R.id.rv_first_order_filters).adapter.let {
                        when (it is BaseFirstOrderFilterAdapter) {
                            true -> it
                            else -> null
                        }
                    }?.let {
                        when (val selectedPosition = it.selectedPosition) {
                            0 -> {
                                DataStoreUtil.localCityInfo?.shortName
                            }
                            else -> {
                                (requireView().findViewById<RecyclerView>(R.id.rv_first_order_filters).adapter as BaseFirstOrderFilterAdapter).getItem(
                                    selectedPosition
                                ).buttonName
                            }
                        }?.let { shortName ->
                            if (shortName.length > 2) {
                                val shortLabel =
                                    shortName.substring(0, 2) + "…"
                                shortLabel
                            } else {
                                shortName
                            }
                        }
                    }
                )
            }
            else -> {
                //空实现
            }
        }
        // Both views animate together over 200 ms. When expanding, the panel moves to its height
        // minus dp_53, and the video moves to the height minus dp_85 (level 1), dp_217 (level 2)
        // or dp_53 (any other level). Collapsing returns both to 0.
        AnimatorSet()
            .apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        requireView().findViewById<ConstraintLayout>(R.id.cl_filters),
                        "translationY",
                        requireView().findViewById<ConstraintLayout>(R.id.cl_filters).translationY,
                        when (expand) {
                            true -> {
                                requireView().findViewById<ConstraintLayout>(R.id.cl_filters).height
                                    .toFloat() - resources.getDimension(R.dimen.dp_53)
                            }
                            else -> 0F
                        }
                    ),
                    ObjectAnimator.ofFloat(
                        requireView().findViewById<ShortVideoView>(R.id.shortVideoView),
                        "translationY",
                        requireView().findViewById<ShortVideoView>(R.id.shortVideoView).translationY,
                        when (expand) {
                            true -> {
                                requireView().findViewById<ConstraintLayout>(R.id.cl_filters).height
                                    .toFloat() - resources.getDimension(
                                    when (distanceLevel) {
                                        1 -> {
                                            R.dimen.dp_85
                                        }
                                        2 -> {
                                            R.dimen.dp_217
                                        }
                                        else -> R.dimen.dp_53
                                    }
                                )
                            }
                            else -> 0F
                        }
                    )
                )
                val listener = object : Animator.AnimatorListener {
                    // Tab 0 is disabled while the animation runs, so a tap on it cannot start an
                    // overlapping toggle. Its arrow icon switches to up when expanding and down
                    // when collapsing.
                    override fun onAnimationStart(animation: Animator) {
                        (parentFragment as VideoFragment).requireView()
                            .findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.also {
                                it.view.isEnabled = false

                                it.view.findViewById<AppCompatImageView>(R.id.icon)
                                    .setImageResource(
                                        when (expand) {
                                            true -> R.mipmap.ic_vector_up_white
                                            else -> R.mipmap.ic_vector_down_white
                                        }
                                    )
                            }

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Re-enables tab 0. Expanding hides the live entrance and focuses the panel;
                    // collapsing may show the entrance again and focuses the video view, which
                    // arms the focus listener from onDataSet.
                    override fun onAnimationEnd(animation: Animator) {
                        (parentFragment as VideoFragment).requireView()
                            .findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)?.also {
                                it.view.isEnabled = true
                            }
                        when (expand) {
                            true -> {
                                dismissOrReplayLiveEntrance(true)
                                requireView().findViewById<ConstraintLayout>(R.id.cl_filters)
                                    .requestFocus()
                            }
                            else -> {
                                dismissOrReplayLiveEntrance(false)
                                requireView().findViewById<ShortVideoView>(R.id.shortVideoView)
                                    .requestFocus()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                }
                addListener(listener)
                duration = 200
            }
            .start()
    }

    /**
     * Forwards to the view model. The first-order row uses the default false; the second-order row
     * passes its own value.
     */
    private fun selectFilter(filter: VideoFilter?, unselectOthers: Boolean = false) {
        (viewModel as VideoViewModel).refreshVideosByButtonIndex(filter, unselectOthers)
    }

    /**
     * true always hides the live entrance. false shows it only when the view model has a non-empty
     * livingUsers list, and otherwise leaves its visibility as it was.
     */
    private fun dismissOrReplayLiveEntrance(haveDismiss: Boolean) {
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_live_entrance).apply {
            when (haveDismiss) {
                true -> {
                    visibility = View.GONE
                }
                else -> {
                    if ((viewModel as? VideoViewModel)?.livingUsers?.value.isNullOrEmpty().not())
                        visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns true unconditionally for this tab.
     */
    override fun isShowVideoMoreOption(): Boolean {
        return true
    }
}
