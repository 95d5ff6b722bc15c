/*
 * Shows a vertical list of live trailers that the user can subscribe to or unsubscribe from. The
 * first non-null value of the view model's lives data builds the adapter, and only then is
 * pull-to-refresh enabled, so the refresh listener never reaches the lateinit adapter before it
 * exists. Refresh replaces the list and load-more appends pages. The subscribe button checks
 * login, asks the view model to change the subscription, shows a toast, calls the broadcast
 * receiver's remind and passes the new state back to the adapter.
 */
package com.dorranor.ui.video

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorranor.R
import com.dorranor.adapter.video.LiveTrailerAdapter
import com.dorranor.adapter.video.decoration.LiveTrailerItemDecoration
import com.dorranor.base.BaseObservableActivity
import com.dorranor.broadcast.LiveNotifierBroadcastReceiver
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.LiveTrailer
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.vm.WatchViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.gyf.immersionbar.ImmersionBar

class LiveTrailersActivity : BaseObservableActivity<WatchViewModel>() {
    private var liveNotifierBroadcastReceiver: LiveNotifierBroadcastReceiver? = null
    private lateinit var liveTrailerAdapter: LiveTrailerAdapter

    override fun getContentId(): Int? {
        return R.layout.activity_live_trailers
    }

    override fun initView() {
        super.initView()
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(com.dorranor.R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(com.dorranor.R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // Stays disabled until initAdapter enables it, because the refresh listener uses
        // liveTrailerAdapter, which would throw if read before assignment.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
    }

    override fun initObserver() {
        super.initObserver()
        (viewModel as WatchViewModel).lives.observe(this) {
            // Null emissions are ignored and the current list is kept.
            it ?: return@observe
            runOnUiThread {
                // After the first call this does nothing, so each later emission only replaces the
                // list contents.
                initAdapter()
                liveTrailerAdapter.setList(it.toMutableList())
            }
        }
    }

    override fun initListener() {
        super.initListener()

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            (viewModel as WatchViewModel).getLiveTrailers(isRefresh = true) { isSucceed, dataList ->
                runOnUiThread {
                    // A failed refresh or null data keeps the current list, but the spinner is
                    // stopped in every case.
                    if (isSucceed && dataList != null) {
                        liveTrailerAdapter.setList(dataList.toMutableList())
                    }
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                }
            }
        }
    }

    private fun initAdapter() {
        if (!this::liveTrailerAdapter.isInitialized) {
            // The adapter passes the requested state as subscribed; only a Boolean true counts as
            // subscribe, and any other value unsubscribes. The item is cast to LiveTrailer, and a
            // null id is sent as an empty string.
            val clickSubscribe = { view: View, subscribed: Any, item: Any, callback: (Any) -> Unit ->
                if (DataStoreUtil.getLoginInfo() == null) {
                    JumpUtils.jumpToLoginPage()
                } else {
                    (viewModel as WatchViewModel).subscribeLive(subscribed == true, (item as LiveTrailer).id ?: "") { subscribe, isSucceed ->
                        if (isSucceed) {
                            if (subscribe) {
                                ToastUtil.showToast(CombineToast.createToast(com.dorranor.R.string.toast_subscribed))
                            } else {
                                ToastUtil.showToast(CombineToast.createToast(com.dorranor.R.string.toast_unsubscribe))
                            }
                            // Runs only after the view model reports success, using the state that
                            // was applied; on failure no toast, reminder or callback happens, so
                            // the item keeps its previous state.
                            LiveNotifierBroadcastReceiver.remind(this, item, subscribe)
                            // The view model callback may arrive off the main thread, so the
                            // adapter update is posted to the UI thread.
                            runOnUiThread { callback(subscribe) }
                        }
                    }
                }
            }
            liveTrailerAdapter = LiveTrailerAdapter(clickSubscribe)
            liveTrailerAdapter.setEmptyView(View.inflate(this, com.dorranor.R.layout.empty_layout_no_data, null))
            liveTrailerAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
            findViewById<RecyclerView>(R.id.rv_trailers).addItemDecoration(LiveTrailerItemDecoration(liveTrailerAdapter))
            findViewById<RecyclerView>(R.id.rv_trailers).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.rv_trailers).adapter = liveTrailerAdapter
            liveTrailerAdapter.loadMoreModule.setOnLoadMoreListener {
                (viewModel as WatchViewModel).getLiveTrailers(isLoadMore = true) { isSucceed, dataList ->
                    runOnUiThread {
                        // A null or empty page ends load-more, while a non-empty page is appended
                        // and then marked complete. For example, an empty list adds nothing and
                        // calls loadMoreEnd. A failure calls loadMoreFail without touching the
                        // data.
                        if (isSucceed) {
                            dataList?.let {
                                liveTrailerAdapter.addData(it.toMutableList())
                            }
                            if (dataList.isNullOrEmpty()) {
                                liveTrailerAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                liveTrailerAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            liveTrailerAdapter.loadMoreModule.loadMoreFail()
                        }
                    }
                }
            }
            // Enabled only here, once the adapter exists.
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = true
        }
    }
}
