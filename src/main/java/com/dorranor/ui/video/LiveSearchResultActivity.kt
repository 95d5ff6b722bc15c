/*
 * Searches lives as the user types and lists the results. Each text change posts the text, as
 * message what 0, to a Handler on a background thread started on first use; the handler asks
 * WatchViewModel for results, and initAdapterWithData shows them on the UI thread. Pending
 * messages are removed before each post, so only the newest text waits to run. The search button
 * sends the current text at once and hides the keyboard, and onDestroy quits the background
 * looper.
 */
package com.dorranor.ui.video

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.adapter.video.WatchContentAdapter
import com.dorranor.base.BaseObservableActivity
import com.dorranor.data.model.Live
import com.dorranor.ui.login.LoginActivity
import com.dorranor.utils.JumpUtils
import com.dorranor.vm.WatchViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 直播搜索结果页
 */

class LiveSearchResultActivity : BaseObservableActivity<WatchViewModel>() {

    /**
     * Built on the first delivery of results.
     */
    private var mAdapter: WatchContentAdapter? = null
    /**
     * Bound to the background thread's looper; it stays null until the first text change, so the
     * search button sends nothing before any typing.
     */
    private var mHandler: Handler? = null

    override fun getContentId(): Int? {
        return R.layout.activity_live_search_result
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        KeyboardUtils.showSoftInput(findViewById<AppCompatEditText>(R.id.search_box))
    }

    override fun initListener() {
        super.initListener()
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatEditText>(R.id.search_box).filters =
            arrayOf(LoginActivity.nonTrimFilter)
        // Returns true for every editor action, so the IME's default handling never runs; only the
        // search action triggers a query.
        findViewById<AppCompatEditText>(R.id.search_box)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    findViewById<AppCompatTextView>(R.id.tv_search).performClick()
                }
                true
            }
        findViewById<AppCompatEditText>(R.id.search_box).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Queries run on a dedicated background looper
                if (mHandler == null)
                    // The HandlerThread is started before its looper is read, since getLooper
                    // returns null for a thread that is not alive.
                    mHandler = HandlerThread("input-handler")
                        .apply { start() }
                        .let { thread ->
                            Handler(thread.looper) handler@{ msg ->
                                if (msg.what != 0) return@handler true
                                val text = msg.obj.toString()
                                // An empty query clears the list without calling the view model.
                                if (text.isEmpty()) {
                                    initAdapterWithData(mutableListOf())
                                    return@handler true
                                }
                                val queryCondition = msg.obj.toString()
                                (viewModel as WatchViewModel).getLiveSearchResults(queryCondition) { list ->
                                    initAdapterWithData(list)
                                }
                                true
                            }
                        }
                // Removing pending what-0 messages keeps only the latest text queued; a query
                // already running still completes.
                mHandler?.removeMessages(0)
                Message
                    .obtain()
                    .apply {
                        what = 0
                        // obj is a String snapshot of the Editable taken on the UI thread, so
                        // it reflects the text at posting time.
                        obj = s?.toString()
                    }.let {
                        // Zero delay, so the query runs as soon as the background looper is free.
                        mHandler?.sendMessageDelayed(it, 0)
                    }
                // The search button is enabled and dark only while the box holds text.
                val isEmpty = TextUtils.isEmpty(s?.toString())
                findViewById<AppCompatTextView>(R.id.tv_search).isEnabled = !isEmpty
                findViewById<AppCompatTextView>(R.id.tv_search).setTextColor(
                    ResourcesCompat.getColor(resources,
                        if (isEmpty) R.color.gray_cc else R.color.black_33,
                        null))
            }
        })
        findViewById<AppCompatTextView>(R.id.tv_search).setOnClickListener {
            // Searches the current box text right away, replacing any queued text.
            mHandler?.apply {
                removeMessages(0)
                Message
                    .obtain()
                    .apply {
                        what = 0
                        obj = findViewById<AppCompatEditText>(R.id.search_box).text.toString()
                    }
                    .also {
                        sendMessage(it)
                    }
            }
            // Focus is cleared and the keyboard hidden after searching.
            findViewById<AppCompatEditText>(R.id.search_box)
                ?.clearFocus()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                findViewById<AppCompatEditText>(R.id.search_box).windowToken,
                0)
        }
    }

    override fun onDestroy() {
        // quitSafely lets messages already due finish, then ends the background thread's loop.
        mHandler?.looper?.quitSafely()
        super.onDestroy()
    }

    /**
     * Can be called from the background handler, so all work is posted to the UI thread; a null
     * list shows the empty view.
     */
    fun initAdapterWithData(data: List<Live>?) {
        runOnUiThread {
            if (mAdapter == null) {
                mAdapter = WatchContentAdapter().apply {
                    val emptyView = View.inflate(this@LiveSearchResultActivity,
                        R.layout.empty_layout_no_search_results,
                        null).apply {
                        findViewById<AppCompatTextView>(R.id.tv_state).text =
                            resources.getString(R.string.statement_no_search_results, "直播")
                    }
                    setEmptyView(emptyView)
                }
                findViewById<RecyclerView>(R.id.rv_search_lives).layoutManager =
                    LinearLayoutManager(this@LiveSearchResultActivity,
                        LinearLayoutManager.VERTICAL,
                        false)
                findViewById<RecyclerView>(R.id.rv_search_lives).adapter = mAdapter
                mAdapter?.apply {
                    setOnItemClickListener { adapter, view, position ->
                        (adapter.getItem(position) as Live).let {
                            // isLive equal to 1 opens the host's live room by liveUserId; any
                            // other value opens LiveReviewActivity with the Live under the "live"
                            // key that it reads.
                            if (it.isLive == 1) {
                                it.liveUserId?.let { liveUserId ->
                                    JumpUtils.jumpToLivingRoom(liveUserId)
                                }
                            } else {
                                Intent(this@LiveSearchResultActivity,
                                    LiveReviewActivity::class.java).apply {
                                    putExtra("live", it)
                                }.let { intent ->
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
            // mAdapter is assigned just above whenever it was null, so it is non-null here.
            mAdapter!!.setList(data ?: mutableListOf())
        }
    }
}
