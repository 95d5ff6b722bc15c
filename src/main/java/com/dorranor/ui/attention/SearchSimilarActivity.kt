/*
 * Shows a paged list of similar estates and a hot recommendation list inside one nested scroll
 * container that can be pulled to refresh. Three view-model streams feed the screen: similarEstate
 * replaces the similar list, moreSimilarEstate appends a page to it, and hotRecommendEstate fills
 * the recommendation list. Each list's adapter is created on its first emission, and later
 * emissions reuse it. Further pages are requested through onSimilarEstateLoadMore, either from the
 * adapter's load-more hook or from the scroll listener, and the request's callback sets the
 * adapter's load-more state.
 */
package com.dorranor.ui.attention

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorranor.R
import com.dorranor.adapter.house.HotRecommendEstateAdapter
import com.dorranor.base.BaseObservableActivity
import com.dorranor.data.model.EstateBean
import com.dorranor.utils.JumpUtils
import com.dorranor.vm.EstateViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar

class SearchSimilarActivity : BaseObservableActivity<EstateViewModel>() {

	override fun getContentId() = R.layout.activity_search_similar

	override fun initObserver() {
		super.initObserver()
		val model = viewModel as EstateViewModel
		// The first emission builds the adapter with its empty view, load-more view and click
		// handling. Later emissions only swap its list through setList, so that setup runs once.
		model.similarEstate.observe(this) {
			runOnUiThread {
				val recyclerView = findViewById<RecyclerView>(R.id.rv_similar_estate)
				recyclerView.layoutManager = LinearLayoutManager(this)
				if (recyclerView.adapter == null) {
					// toMutableList hands the adapter its own list, which addData later grows.
					val adapter = HotRecommendEstateAdapter(it.toMutableList())
					val emptyView = View.inflate(this, R.layout.empty_layout_no_house, null)
					emptyView.findViewById<AppCompatImageView>(R.id.iv_placeholder).setImageResource(R.drawable.placeholder_empty_house_data)
					emptyView.findViewById<AppCompatTextView>(R.id.tv_state).text = emptyView.resources.getString(R.string.search_result_empty_hint)
					adapter.setEmptyView(emptyView)
					adapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
					adapter.loadMoreModule.setOnLoadMoreListener {
						// Only load more while the list is shorter than the scroll container
						findViewById<NestedScrollView>(R.id.parent_scroller).run {
							// When the list is shorter than the container, the content can never
							// scroll to its bottom, so the scroll listener would not fire. Only in
							// that case does the adapter's own load-more hook ask for the next
							// page.
							if(measuredHeight > this@SearchSimilarActivity.findViewById<RecyclerView>(R.id.rv_similar_estate).measuredHeight) {
								onSimilarEstateLoadMore()
							}
						}
					}
					adapter.setOnItemClickListener { adapter, _, position ->
						when (val item = adapter.getItem(position)) {
							is EstateBean -> {
								// A null houseType counts as 1 and opens the pre-owned detail. For
								// example, 2 opens the rent detail, and any value other than 1 to
								// 3 does nothing.
								when (item.houseType ?: 1) {
									1 -> JumpUtils.jumpToPreOwnedHouseDetail(item.houseBean?.houseId)
									2 -> JumpUtils.jumpToRentHouseDetail(item.houseBean?.houseId)
									3 -> JumpUtils.jumpToNewHouseDetail(item.houseBean?.houseId)
								}
							}
						}
					}
					recyclerView.adapter = adapter
				} else {
					(recyclerView.adapter as? HotRecommendEstateAdapter)?.setList(it)
				}
			}
		}
		// Appends the next page to the adapter built above, and does nothing until that adapter
		// exists.
		model.moreSimilarEstate.observe(this) {
			runOnUiThread {
				(findViewById<RecyclerView>(R.id.rv_similar_estate).adapter as? HotRecommendEstateAdapter)?.apply {
					addData(it)
				}
			}
		}
		model.hotRecommendEstate.observe(this) {
			runOnUiThread {
				val recyclerView = findViewById<RecyclerView>(R.id.rv_recommend_estate)
				// An empty result hides the recommendation list and leaves any existing adapter
				// untouched.
				recyclerView.visibility = if(it.isEmpty()) View.GONE else View.VISIBLE
				if (it.isNotEmpty()) {
					recyclerView.layoutManager = LinearLayoutManager(this)
					if (recyclerView.adapter == null) {
						val adapter = HotRecommendEstateAdapter(it.toMutableList())
						adapter.setOnItemClickListener { adapter, _, position ->
							when (val item = adapter.getItem(position)) {
								is EstateBean -> {
									when (item.houseType ?: 1) {
										1 -> JumpUtils.jumpToPreOwnedHouseDetail(item.houseBean?.houseId)
										2 -> JumpUtils.jumpToRentHouseDetail(item.houseBean?.houseId)
										3 -> JumpUtils.jumpToNewHouseDetail(item.houseBean?.houseId)
									}
								}
							}
						}
						recyclerView.adapter = adapter
					} else {
						(recyclerView.adapter as? HotRecommendEstateAdapter)?.setList(it)

					}
				}
			}
		}
	}

	override fun initView() {
		super.initView()
		ImmersionBar.with(this)
				.transparentStatusBar()
				.statusBarDarkFont(true)
				.transparentNavigationBar()
				.navigationBarDarkIcon(true)
				.init()
		// The toolbar serves as the action bar with its title hidden, and its navigation icon
		// closes the screen.
		setSupportActionBar(findViewById(R.id.tool_bar))
		supportActionBar?.setDisplayShowTitleEnabled(false)
		findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { finish() }
	}

	override fun initListener() {
		super.initListener()
		findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
			// Refresh asks for the first page again. The callback's flags are ignored, and only
			// the spinner stops.
			viewModel?.getSimilarEstates(false) { _, _ ->
				runOnUiThread {
					findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
				}
			}
		}
		// setOnScrollChangeListener on a View needs API 23, so older devices rely on the adapter's
		// hook alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Fires when scrollY equals the child's height minus the container's height. With a
			// 3000 px child in an 1800 px container, that is at scrollY 1200.
			findViewById<NestedScrollView>(R.id.parent_scroller).setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
				// Scrolled to the bottom of the content
				if (scrollY == (v as ViewGroup).getChildAt(0).measuredHeight - v.measuredHeight) {
					onSimilarEstateLoadMore()
				}
			})
		}
	}

	private fun onSimilarEstateLoadMore() {
		// true requests the following page. The callback reports whether the request succeeded and
		// whether the page came back empty.
		viewModel?.getSimilarEstates(true) { success, isEmptyList ->
			runOnUiThread {
				findViewById<RecyclerView>(R.id.rv_similar_estate).run {
					(adapter as BaseQuickAdapter<*, *>).apply {
						when {
							success -> when {
								// An empty page ends paging with the end view hidden, a non-empty
								// page lets the next load start, and a failure puts the adapter in
								// its failed load-more state.
								isEmptyList -> loadMoreModule.loadMoreEnd(true)
								else -> loadMoreModule.loadMoreComplete()
							}
							else -> loadMoreModule.loadMoreFail()
						}
					}
				}
			}
		}
	}

}
