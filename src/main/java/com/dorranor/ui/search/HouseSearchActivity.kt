/*
 * Runs the house search screen: a row of tabs built from the city's configured tab codes, a
 * ViewPager2 with one HouseSearchFragment page per tab, and a keyword box. Tab views and pager
 * pages are created in the same order under the same conditions, so a tab's tag equals its page
 * position and currentPosition identifies both. Typing starts a debounced search on the current
 * page's fragment. The keyboard search action stores the keyword through that fragment and opens
 * the result list. Tab clicks move the pager, and page changes restyle the tabs through switchTab.
 */
package com.dorranor.ui.search

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.entity.SearchHouseResultBean
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.ToastUtil

class HouseSearchActivity : BaseActivity(), View.OnClickListener {
    private var viewPageAdapter: AdapterFragmentPage? = null
    /**
     * Index of the selected tab and page. It starts at -1 and is set by initTabBar and switchTab.
     * It must name a stored page before any search uses it, because the adapter lookup throws on a
     * missing index.
     */
    private var currentPosition = -1
    /**
     * Time of the last text change, used to tell rapid typing apart from a pause.
     */
    private var lastInputTime: Long = 0
    var searchKeyword: String? = null
        private set
    /**
     * Debounce target: when message 1 fires, the stored fragment for the current page searches
     * with the keyword as it is at that moment, not as it was when the message was queued.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            searchKeyword?.let {
                (viewPageAdapter?.createFragment(currentPosition) as HouseSearchFragment).searchHouseList(it)
            }
        }
    }

    override fun getContentId(): Int? {
        return R.layout.activity_house_search
    }

    private var tabList: ArrayList<String>? = null
    /**
     * Tab codes from the city configuration; null means every optional tab is shown.
     */
    private var tabTypeArray: Array<Int>? = null
    /**
     * Taken from the launching intent (default 0) and mapped by HouseUtils to the tab to open.
     */
    private var houseKind: Int = 0

    /**
     * Order matters here: tab codes and houseKind are read before initTabBar, which needs both to
     * build the tabs and compute currentPosition.
     */
    override fun initView() {
        immersionBar(R.color.white)
        tabTypeArray = DataStoreUtil.getCityHouseConfiguration()?.showTab
        houseKind = (intent?.getIntExtra("houseKind", 0)) ?: 0

        initTabBar()

        viewPageAdapter = AdapterFragmentPage(this)
        findViewById<ViewPager2>(R.id.tab_viewPage).adapter = viewPageAdapter
        findViewById<ViewPager2>(R.id.tab_viewPage)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Hides the keyboard on every page change, whether by swipe or by tab click.
                    KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search_keyword))
                    switchTab(position)
                }
            })
        findViewById<EditText>(R.id.et_search_keyword)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    searchKeyword = s.toString()
                    // A change within 300 ms of the previous one cancels the queued search, and
                    // every change queues a new one 300 ms later. Typing at 0 and 100 ms therefore
                    // gives one search at about 400 ms.
                    if ((System.currentTimeMillis() - lastInputTime) < 300) {
                        handler.removeMessages(1)
                    }
                    handler.sendEmptyMessageDelayed(1, 300)
                    lastInputTime = System.currentTimeMillis()
                    s?.let {
                        // The clear button is visible only while the box holds text.
                        findViewById<ImageView>(R.id.btn_clear_edit).isVisible = it.isNotEmpty()
                    }
                }
            })
        val activity = this
        findViewById<EditText>(R.id.et_search_keyword)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search_keyword))
                    // Empty input and whitespace-only input each get their own toast. Only other
                    // text is saved and searched.
                    if (searchKeyword.isNullOrEmpty()) {
                        ToastUtil.showToast(R.string.search_input_empty)
                    } else if (!searchKeyword.isNullOrEmpty() && searchKeyword!!.trim().isEmpty()){
                        ToastUtil.showToast(R.string.search_input_invalid)
                    }else {
                        // 主动发起保存关键字操作
                        val houseKey = SearchHouseResultBean(
                            null,
                            "",
                            "",
                            "",
                            searchKeyword ?: "",
                            0,
                            "",
                            "",
                            2,
                            "",
                            "",
                            "",
                            "",
                            0,
                            0,
                            "",
                            null,
                            "",
                            "",
                            0,
                            null,
                            null,
                            null,
                            null,
                            true
                        )
                        (viewPageAdapter?.createFragment(currentPosition) as HouseSearchFragment).keywordsStorage(
                            houseKey
                        )

                        // Opens the result list with the keyword as both search texts. The
                        // houseKind is mapped back from the current position and the built tab
                        // names.
                        val intent = Intent(activity, HouseSearchResultListActivity::class.java)
                        intent.putExtra(
                            "houseKind", HouseUtils.activeTabToHouseKind(
                                currentPosition, tabList
                            )
                        )
                        intent.putExtra("searchEsText", searchKeyword)
                        intent.putExtra("searchEstateName", searchKeyword)
                        intent.putExtra("isEsSearch", true)
                        intent.putExtra("isFilter", true)
                        activity.startActivity(intent)
                    }
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return@setOnEditorActionListener false
            }
    }

    /**
     * 重建tab栏
     */
    private fun initTabBar() {
        // The list is rebuilt on each call, and the container is cleared before tabs are added.
        tabList = ArrayList<String>()
        // Optional tabs follow the fixed code order 1, 3, 2, and the estate tab is always last.
        // initData must test the same codes in the same order, or tags and pages will not match.
        if (tabTypeArray == null || tabTypeArray!!.contains(
                1
            )
        ) {
            tabList?.add(getString(R.string.tab_trade_house))
        }
        if (tabTypeArray == null || tabTypeArray!!.contains(
                3
            )
        ) {
            tabList?.add(getString(R.string.tab_new_house))
        }
        if (tabTypeArray == null || tabTypeArray!!.contains(
                2
            )
        ) {
            tabList?.add(getString(R.string.tab_rent_house))
        }
        tabList?.add(getString(R.string.tab_estate_house))

        tabList?.let {
            var position = 0
            findViewById<LinearLayout>(R.id.search_tab_container)
                .removeAllViews()
            it.iterator().forEach { name ->
                val view = View.inflate(this, R.layout.widget_search_item_tab, null)
                // The tag is the tab's position. After the increment, position > 1 selects every
                // tab except the first, and each of those gets the left margin. With four tabs the
                // tags are 0 to 3, and tabs 1 to 3 get margins.
                view.tag = position++
                if (position > 1) {
                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        resources.getDimensionPixelOffset(R.dimen.dp_88)
                    )
                    layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_56)
                    view.layoutParams = layoutParams
                }
                view.findViewById<TextView>(R.id.tv_search_tab_name).text = name
                findViewById<LinearLayout>(R.id.search_tab_container).addView(view)
                view.setOnClickListener(this)
            }
        }
        // Maps houseKind to a tab index, then converts it using the tab list actually built,
        // because hidden tabs shift positions.
        val activeTab = HouseUtils.houseKindToTabIndex(houseKind)
        currentPosition = HouseUtils.convertTabIndex(tabList, activeTab)
    }

    /**
     * Creates one fragment per tab, keyed by a running index so that page positions match the tags
     * from initTabBar. Tab code 1 gives houseKind 0, code 3 gives 2, code 2 gives 1, and the last
     * page always gets 18.
     */
    override fun initData() {
        // tab:1=二手房 ；3=新房 ；2=租房
        var index = 0
        if (tabTypeArray == null || tabTypeArray!!.contains(
                1
            )
        ) {
            HouseSearchFragment().also {
                val bundle = Bundle()
                bundle.putInt("houseKind", 0)
                it.arguments = bundle
            }.also {
                viewPageAdapter?.addFragment(it, index)
            }
            index++
        }
        //新房
        if (tabTypeArray == null || tabTypeArray!!.contains(
                3
            )
        ) {
            HouseSearchFragment().also {
                val bundle = Bundle()
                bundle.putInt("houseKind", 2)
                it.arguments = bundle
            }.also {
                viewPageAdapter?.addFragment(it, index)
            }
            index++
        }
        //租房
        if (tabTypeArray == null || tabTypeArray!!.contains(
                2
            )
        ) {
            HouseSearchFragment().also {
                val bundle = Bundle()
                bundle.putInt("houseKind", 1)
                it.arguments = bundle
            }.also {
                viewPageAdapter?.addFragment(it, index)
            }
            index++
        }

        //小区
        HouseSearchFragment().also {
            val bundle = Bundle()
            bundle.putInt("houseKind", 18)
            it.arguments = bundle
        }.also {
            viewPageAdapter?.addFragment(it, index)
        }
        // Opens the page whose position initTabBar computed.
        findViewById<ViewPager2>(R.id.tab_viewPage).setCurrentItem(currentPosition)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back, R.id.btn_cancel -> {
                finish()
            }
            R.id.btn_search_tab -> {
                // The tag set in initTabBar is the page position, and onPageSelected then restyles
                // the tabs.
                val tabIndex = v.tag as Int
                findViewById<ViewPager2>(R.id.tab_viewPage).setCurrentItem(tabIndex)
            }
            R.id.btn_clear_edit -> {
                // Clearing goes through the text watcher, which hides this button and queues a
                // search with an empty keyword.
                findViewById<EditText>(R.id.et_search_keyword).setText("")
            }
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_clear_edit).setOnClickListener(this)
    }

    override fun onResume() {
        // Records this page's name and takes the previous page name from the application. It then
        // stores this page as the previous one for the next screen, all before super.onResume.
        setBuriedpointPageName("HouseSearch")
        setPrevPageName(MainApplication.buriedpointPrevPageName)
        MainApplication.buriedpointPrevPageName = "HouseSearch"
        RNDataStoreUtil.save("LEAVEPAGENAME", buriedpointPageName)
        super.onResume()
    }

    /**
     * Reuses this screen for a new request. A non-empty keyword extra replaces the box text, which
     * queues a search through the text watcher, and houseKind (default 0) picks the tab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.getStringExtra("keyword")?.isNotEmpty() == true) {
                findViewById<EditText>(R.id.et_search_keyword).setText(
                    it.getStringExtra(
                        "keyword"
                    )
                )
            }
            houseKind = it.getIntExtra("houseKind", 0)
            val activeTab = HouseUtils.houseKindToTabIndex(houseKind)
            val currentPosition = HouseUtils.convertTabIndex(tabList, activeTab)
            findViewById<ViewPager2>(R.id.tab_viewPage).setCurrentItem(currentPosition)
            // Calls switchTab directly so currentPosition and tab styles update without waiting
            // for the page callback.
            switchTab(currentPosition)
        }
    }

    /**
     * The tab whose tag equals selectIndex gets sp_36 bold text and a visible indicator. Every
     * other tab gets sp_28 normal text and a hidden indicator.
     */
    private fun switchTab(selectIndex: Int) {
        currentPosition = selectIndex
        val tabLayout = findViewById<LinearLayout>(R.id.search_tab_container)
        let {

            tabLayout.children.forEach {
                val tabIndex = it.tag
                it.isSelected = tabIndex == selectIndex
                val tabNameText = it.findViewById<TextView>(R.id.tv_search_tab_name)
                val indicatorImage = it.findViewById<ImageView>(R.id.iv_search_tab_indicator)
                if (tabIndex is Int && selectIndex == tabIndex) {
                    tabNameText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.sp_36
                        )
                    )
                    tabNameText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    indicatorImage.visibility = View.VISIBLE
                } else {
                    tabNameText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.sp_28
                        )
                    )
                    tabNameText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    indicatorImage.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Serves fragments created up front and kept in a SparseArray keyed by page index.
     */
    inner class AdapterFragmentPage(fragmentActivity: HouseSearchActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private val fragments: SparseArray<HouseSearchFragment> = SparseArray()

        /**
         * 添加Fragment, 注意index
         * @param fragment Fragment对象
         * @param index 当前页签的position
         */
        fun addFragment(fragment: HouseSearchFragment, index: Int) {
            // Putting an index that already exists replaces that page's fragment.
            fragments.put(index, fragment)
        }

        override fun getItemCount(): Int {
            // The count is the number of stored entries, so indices must run from 0 without gaps
            // for every page to be found.
            return fragments.size()
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance rather than a new one, which lets the activity call this
            // to reach the fragment it stored. An index with no entry throws.
            return fragments[position]!!
        }
    }
}
