/*
 * Shows two stacked sections in one list: followed designers, then followed design cases. A
 * refresh resets the page to 1 and clears the adapter. It then requests designers, and on success
 * it goes on to request cases. Load-more only asks for the next page of cases. Every response
 * passes through handleDecorationListData, which builds title, item, "more" and empty-hint rows
 * and appends them. The two empty flags are shared across both responses of one refresh and decide
 * whether the list or the empty layout is shown.
 */
package com.dorranor.ui.attention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.PhoneUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.DecorationBodyData
import com.dorranor.entity.DecorationItemBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.AttentionApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_house_list.*

/**
 *  @Description: 首页关注 - 装修
 **/
class DecorationListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener {

    // Sent with both requests. A value of 1 means a full reload, and anything higher means only
    // more cases are appended.
    private var page = 1
    private var enableResume = true

    // Set true when that section's response reports zero totalRecords. The empty layout replaces
    // the list only when both flags are true.
    private var isEmptyDesigner = false
    private var isEmptyDesigning = false

    private var listAdapter: DecorationListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_house_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setBackgroundResource(R.color.colorF8F8F8)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        // Load-more stays off until a response reports totalPages greater than its page.
        refreshLayout.setEnableLoadMore(false)
        // The cast requires the refresh layout's parent to be a FrameLayout, or it throws
        // ClassCastException.
        refreshLayout.layoutParams = refreshLayout.layoutParams.apply {
            (this as FrameLayout.LayoutParams).topMargin = resources.getDimensionPixelSize(R.dimen.dp_176)
        }
        // The loader stays visible until the case request returns or either request fails.
        LoaderUtils.setViewVisible(mLoaderDecoration, true)
        iv_empty_flag.setImageResource(R.mipmap.img_no_attention)
        recyclerView.layoutManager = TryLinearLayoutManager(context)
        listAdapter = DecorationListAdapter()
        recyclerView.adapter = listAdapter

        listAdapter?.setOnItemChildClickListener{adapter, view, position->
            when(view?.id){
                R.id.img_chat_message ->{
                    // Casting the clicked row assumes these child views exist only on rows backed
                    // by DecorationItemBean.
                    val obj: DecorationItemBean = adapter.getItem(position) as DecorationItemBean
                    val params: HashMap<String, String> = HashMap()
                    // A missing IM user id still opens the chat, with an empty brokerId.
                    params["brokerId"] = obj.decorationData?.imUserId ?: ""
                    JumpUtils.jumpToIMDetail(mBaseContext, params)
                }
                R.id.img_stylist_phone ->{
                    val obj: DecorationItemBean = adapter.getItem(position) as DecorationItemBean
                    // Nothing is dialed when the phone number is null.
                    obj.decorationData?.phone?.let {
                        PhoneUtils.dial(it)
                    }
                }

            }
        }


        // The empty layout shows until the first response builds rows.
        switchListShow(false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when this page is the selected tab of an AttentionFragment and a token
        // exists. Any refresh or load indicator still running is then stopped.
        if (parentFragment is AttentionFragment) {
            if ((parentFragment as AttentionFragment).isCurrentSelected() && DataStoreUtil.hasToken()) {
                onRefresh(refreshLayout)
            }
        }
        if (refreshLayout.isRefreshing) {
            refreshLayout.finishRefresh()
        }
        if (refreshLayout.isLoading) {
            refreshLayout.finishLoadMore()
        }
    }

    // Lets a caller force a reload, which is skipped when no token exists.
    fun updateDataList() {
        if (DataStoreUtil.hasToken()) {
            onRefresh(refreshLayout)
        }
    }

    /**
     * 界面元素显示控制。
     * @param showList 是否展示列表
     * */
    private fun switchListShow(showList: Boolean) {
        recyclerView.visibility = if (showList) View.VISIBLE else View.GONE
        layout_empty_house_content.visibility = if (showList) View.GONE else View.VISIBLE
    }

    private fun onRefreshList() {
        if (page == 1) {
            // itemCount is read before the clear, so the removal notice covers every old row.
            listAdapter?.notifyItemRangeRemoved(0, listAdapter?.itemCount ?: 0)
            listAdapter?.data?.clear()
            getDesignerDataList()
        } else {
            // Later pages fetch only cases, because designers are capped at five rows from page 1.
            getDesigningSchemeDataList()
        }
    }

    /**
     * 获取关注的设计师列表，默认展示5位。
     * 默认获取第一页，随后获取已关注的案例列表。
     * */
    private fun getDesignerDataList() {
        // Ten designers are requested, but at most five become rows.
        val params = hashMapOf<String, Any>(
            "page" to page,
            "size" to 10
        )
        // The case request starts only after the designer request succeeds. This fixes the order
        // of the sections, since each response is appended as it arrives.
        NetWorkHelper.instance().createApi(AttentionApi::class.java).getAttentionDesignerList(params).runRx(
            onSuccess = {
                enableResume = true
                if (null != it) handleDecorationListData(it, 1)
                getDesigningSchemeDataList()
            },
            onFailure = { _, _ ->
                LoaderUtils.setViewVisible(mLoaderDecoration, false)
                enableResume = true
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        )
    }

    /**
     * 获取已关注的案例列表。
     * */
    private fun getDesigningSchemeDataList() {
        val params = hashMapOf<String, Any>(
            "page" to page,
            "size" to 10
        )
        NetWorkHelper.instance().createApi(AttentionApi::class.java).getAttentionDesigningSchemeList(params).runRx(
            onSuccess = {
                LoaderUtils.setViewVisible(mLoaderDecoration, false)
                if (null == it) return@runRx
                handleDecorationListData(it, 3)
            },
            onFailure = { _, _ ->
                if (page > 1) page--
                LoaderUtils.setViewVisible(mLoaderDecoration, false)
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        )
    }

    /**
     * 处理列表数据
     * @param itemType 3：案例；1：设计师
     * */
    private fun handleDecorationListData(decorationBodyData: DecorationBodyData, itemType: Int) {
        // Builds the rows for one response and appends them. For example, designers with
        // totalRecords 8 on page 1 give a title, five designer rows and a check-all row, seven
        // rows in all.
        val list = arrayListOf<DecorationItemBean>()

        // The case response arrives last, so its page counts decide whether load-more stays
        // enabled.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // 设置可加载
        refreshLayout.setEnableLoadMore(decorationBodyData.totalPages > decorationBodyData.page)

        if (decorationBodyData.totalRecords > 0) {
            // 下拉加载更多时不展示一级标题。
            if (page == 1) {
                list.add(DecorationItemBean(DecorationListAdapter.TITLE_TYPE).apply {
                    this.name = if (itemType == 1) "我关注的设计师" else "我关注的设计案例"
                })

            }
            when (itemType) {
                1 -> { // 设计师
                    isEmptyDesigner = false
                }
                3 -> { // 案例
                    isEmptyDesigning = false
                }
            }
            decorationBodyData.data.forEachIndexed { index, data ->
                if (itemType == 1 && index < 5) {
                    list.add(DecorationItemBean(itemType).apply {
                        decorationData = data
                    })
                } else if (itemType == 3) {
                    list.add(DecorationItemBean(itemType).apply {
                        decorationData = data
                    })
                }
            }
            if (itemType == 1 && decorationBodyData.totalRecords > 5) {
                list.add(DecorationItemBean(DecorationListAdapter.CHECK_ALL_TYPE)) // 更多
            }

        } else {
            // An empty case section still gets its title, while an empty designer section gets
            // only the hint row.
            when (itemType) {
                1 -> { // 设计师
                    isEmptyDesigner = true
                }
                3 -> { // 案例
                    list.add(DecorationItemBean(DecorationListAdapter.TITLE_TYPE).apply {
                        this.name = "我关注的设计案例"
                    })
                    isEmptyDesigning = true
                }
            }
            list.add(DecorationItemBean(DecorationListAdapter.ATTENTION_EMPTY).apply {
                this.name = if (itemType == 1) context?.getString(R.string.none_attention_stylist_hint) else context?.getString(R.string.none_attention_scheme_hint)
            }) // 无关注提示
        }

        // Both flags can be true only when the two responses of one refresh were empty. If
        // designers are empty but cases exist, the designer hint row is shown above the cases.
        if (isEmptyDesigner && isEmptyDesigning) {
            listAdapter?.data?.clear()
            listAdapter?.notifyDataSetChanged()
            switchListShow(false)
        } else {
            listAdapter?.addData(list)
            switchListShow(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Clears the empty state left by an earlier refresh, so it cannot hide new data.
        isEmptyDesigner = false
        isEmptyDesigning = false
        onRefreshList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // This does not reload designers. It only leads to the next case page through
        // onRefreshList.
        page++
        onRefreshList()
    }

}
