/*
 * Bottom popup that lists the users of a live room with paging and search, and lets the host mute
 * or unmute them. It fetches nothing itself: each request goes out through callGetUserListListener
 * with page, page size and search key. The host must answer by calling setDataList. lastKey
 * records the key of the request in flight, and isRefresh stays false until the answer arrives.
 * This means typing during a pending request is caught when the answer lands and starts a fresh
 * first-page request.
 */
package com.dorranor.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.adapter.LivePeopleListAdapter
import com.dorranor.base.AppInfoKeys
import com.dorranor.entity.live.LiveUser
import com.dorranor.widget.CustomLoadMoreView
import com.lxj.xpopup.core.BottomPopupView

class LivePeopleListDialog(
    context: Context,
    private val callGetUserListListener: (Int, Int, String) -> Unit,
    private val userBanListener: (Int, String) -> Unit
) : BottomPopupView(context) {
    /**
     * 1-based page sent to the host; every new search resets it to 1.
     */
    private var page = 1
    private var size = 10
    private var key = ""
    /**
     * Search key of the most recent request; it is compared with key to detect edits made while
     * that request was pending.
     */
    private var lastKey = ""
    /**
     * False while a request is outstanding; it blocks text-change reloads until setDataList runs.
     */
    private var isRefresh = true
    private var adapter: LivePeopleListAdapter? = null

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_people_list
    }

    override fun getMaxHeight(): Int {
        // Half the screen height by integer division, e.g. 1921 gives 960.
        return AppInfoKeys.screenHeight() / 2 * 1
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.mRecyclePeople).layoutManager =
            LinearLayoutManager(context)
        adapter = LivePeopleListAdapter(R.layout.item_live_people)
        findViewById<RecyclerView>(R.id.mRecyclePeople).adapter = adapter
        adapter?.loadMoreModule?.isEnableLoadMore = true
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
    }

    private fun initData() {
        // Records the key and marks a request as pending before asking the host.
        lastKey = key
        isRefresh = false
        callGetUserListListener.invoke(page, size,key)
    }

    private fun initListener() {
        // 管理
        adapter?.addChildClickViewIds(R.id.mImageSwitch)
        adapter?.setOnItemChildClickListener { baseQuickAdapter, _, i ->
            val item = baseQuickAdapter.data[i] as LiveUser
            // Toggles the flag: 1 becomes 2, and any other value becomes 1. The new value and
            // userId go to the host, and the row is redrawn.
            val userState = if (item.isMute == 1) {
                2
            } else {
                1
            }
            item.isMute = userState
            userBanListener(item.isMute, item.userId)
            baseQuickAdapter.notifyItemChanged(i)
        }
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // The next page keeps the current key; setDataList appends because page is above 1.
            page++
            initData()
        }
        val searchActionEdit = findViewById<EditText>(R.id.mEditSearchPeople)
        searchActionEdit?.setOnEditorActionListener { v, actionId, event ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.mEditSearchPeople))
                    // An explicit search always requests page 1, even when the text matches the
                    // last request.
                    page = 1
                    key = findViewById<EditText>(R.id.mEditSearchPeople).text.toString()
                    initData()
                    true
                }
                else -> {
                    false
                }
            }
        }

        val searchTextEdit = findViewById<EditText>(R.id.mEditSearchPeople)
        searchTextEdit?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                key = s.toString()
                // Reloads only when no request is pending and the text differs from the last one
                // sent; otherwise setDataList picks up the change.
                if (isRefresh && lastKey != key) {
                    page = 1
                    initData()
                }
            }

        })
    }

    fun setDataList(dataList: List<LiveUser>, isLoadMoreEnd: Boolean) {
        isRefresh = true
        // Page 1 replaces the list; later pages append.
        if (page == 1) {
            adapter?.setList(dataList)
        } else {
            adapter?.addData(dataList)
        }
        // isLoadMoreEnd stops further paging; otherwise the footer is reset so the next scroll can
        // load again.
        if (isLoadMoreEnd) {
            adapter?.loadMoreModule?.loadMoreEnd(false)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // Re-enables the field that onDismiss disables.
        findViewById<EditText>(R.id.mEditSearchPeople).isEnabled = true
        // isRefresh was just set, so this reloads page 1 whenever the key changed while the
        // request was pending, e.g. the user typed "ab" after "a" was sent.
        if (isRefresh && lastKey != key) {
            page = 1
            initData()
        }
    }

    override fun onShow() {
        super.onShow()
        page = 1
        // Clearing the field and the key means each opening starts with an unfiltered first page.
        findViewById<EditText>(R.id.mEditSearchPeople).setText("")
        key = ""
        initData()
    }

    override fun onDismiss() {
        // The field stays disabled while the popup is hidden; setDataList turns it back on.
        findViewById<EditText>(R.id.mEditSearchPeople).isEnabled = false
        KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.mEditSearchPeople))
        super.onDismiss()
    }
}
