/*
 * Shows a paged list of followed designers with pull-to-refresh and load-more, and each row has
 * dial and chat actions. The page counter is shared by all requests: initView fetches page one,
 * onRefresh resets it to 1, and onLoadMore advances it before each call to getDesignerDataList.
 * Each fetched record is wrapped in a stylist-type DecorationItemBean. Page one replaces the
 * adapter contents at once, while later pages go through mHandler and are appended 400 ms later.
 * The list or the empty layout is shown depending on the server's total record count.
 */
package com.dorranor.ui.attention

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.DecorationItemBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AttentionApi
import com.dorranor.utils.JumpUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 *  我的关注 设计师
 */
class MyAttentionDesignerActivity : BaseActivity(),OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in initView, so listener setup and handler appends before that are no-ops through
     * the safe calls.
     */
    private var listAdapter: DecorationListAdapter? = null

    /**
     * A 1-based page index sent with every request; a failed request steps it back when it is
     * above 1.
     */
    private var page = 1

    // Appends pages after the first one with a short delay
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where the adapter may be
     * changed.
     */
    object : Handler(Looper.getMainLooper()) {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The cast holds because getDesignerDataList is the only sender and always puts an
            // ArrayList of DecorationItemBean in obj.
            val list = msg.obj as ArrayList<DecorationItemBean>
            listAdapter?.addData(list)
        }
    }

    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)

    override fun getContentId(): Int? = R.layout.activity_my_attention_designer

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)
        findViewById<TextView>(R.id.mTextTitle).text = getString(R.string.attention_stylist)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundResource(R.color.colorF8F8F8)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        listAdapter = DecorationListAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapter
        // The first page is fetched only after the adapter is attached, so the result has an
        // adapter to fill.
        getDesignerDataList()
    }

    override fun initListener() {
        // Dialling happens only when a phone number exists, while chat opens even without an IM
        // user id and sends an empty brokerId.
        listAdapter?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.img_stylist_phone -> {
                    val item = adapter.getItem(i) as DecorationItemBean
                    item.decorationData?.phone?.let {
                        PhoneUtils.dial(it)
                    }
                }
                R.id.img_chat_message -> {
                    val decorationItemBean = adapter.getItem(i) as DecorationItemBean
                    val params = HashMap<String, String>()
                    params["brokerId"] = decorationItemBean.decorationData?.imUserId ?: ""
                    JumpUtils.jumpToIMDetail(this,params)
                }
            }
        }
    }

    private fun switchListShow(showList: Boolean) {
        findViewById<RecyclerView>(R.id.recyclerView).visibility = if (showList) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.layout_empty_house_content).visibility = if (showList) View.GONE else View.VISIBLE
    }
    
    private fun getDesignerDataList() {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["size"] = 10
        val api = NetWorkHelper.instance().createApi(AttentionApi::class.java)
        val observable = api.getAttentionDesignerList(map)
        // The error callback rolls page back so the next load-more retries the same page, and it
        // also stops both refresh indicators.
        observable.runRx({
            it?.let {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                // Uses the page number returned by the server; for example, totalPages 3 with page
                // 3 disables further loading.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it.totalPages > it.page)
                val list = arrayListOf<DecorationItemBean>()
                it.data.forEach { data ->
                    val bean = DecorationItemBean(DecorationListAdapter.STYLIST_TYPE)
                    bean.decorationData = data
                    list.add(bean)
                }
                // Clearing before adding makes a refresh replace the list instead of appending
                // duplicates.
                if (page == 1) {
                    listAdapter?.data?.clear()
                    listAdapter?.notifyDataSetChanged()
                    listAdapter?.addData(list)
                } else {
                    val msg = Message()
                    msg.obj = list
                    mHandler.sendMessageDelayed(msg, 400L)
                }
                // Based on the total record count, not the size of this page.
                switchListShow(it.totalRecords > 0)
            }
        }, { _, _ ->
            if (page > 1) page--
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Drops any delayed append still pending, so a stale later page cannot land on the list
        // rebuilt from page one.
        mHandler.removeCallbacksAndMessages(null)
        page = 1
        getDesignerDataList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getDesignerDataList()
    }

}
