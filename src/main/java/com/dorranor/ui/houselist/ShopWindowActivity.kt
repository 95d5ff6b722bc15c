/*
 * Shows a broker's shop window: a collapsing header with the broker's avatar, fan count, rating,
 * up to two comments and follow buttons, above tabbed house-list pages. The view model's broker,
 * tab and list-style data flow into observe(), which fills the header, builds one page per tab and
 * passes style changes to every page fragment in fragments. Follow actions, refresh and the
 * current AgentInfo go through the three callback fields, which must be set from outside; while
 * any of them is null, the matching action does nothing. Search text and pull-to-refresh are
 * passed on to the page fragments. An intent extra records whether the search box was opened from
 * the collapsed bar.
 */
package com.dorranor.ui.houselist

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableActivity
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.AgentInfo
import com.dorranor.data.model.HttpResultTab
import com.dorranor.entity.event.EventData
import com.dorranor.utils.AppValidator
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MUtils
import com.dorranor.vm.HouseListViewModel
import com.dorranor.dialog.CenterTipDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopWindowActivity : BaseObservableActivity<HouseListViewModel>() {

    /**
     * Runs first on each pull-to-refresh, before the current page's own refresh callback.
     */
    var onRefreshCallback: (() -> Unit)? = null

    /**
     * Callback-style supplier: whoever sets it calls the given block with the current AgentInfo.
     * onEvent and the follow click read the broker through it.
     */
    var customerIdOwner: (((AgentInfo) -> Unit) -> Unit)? = null

    /**
     * Takes the requested follow state and a block that must be called with the new fan count. The
     * block updates both follow buttons and the fans label.
     */
    var onFocusStateChangeCallback: ((Boolean, (Int) -> Unit) -> Unit)? = null

    /**
     * Filled only by createFragment, in creation order. The tab, refresh and filter code index or
     * loop over this list as if its order follows page positions.
     */
    val fragments = arrayListOf<BaseHouseListFragment>()

    override fun getContentId() = R.layout.activity_shop_window

    /**
     * Returning true makes the base class register this activity for EventBus, so onEvent receives
     * EventData.
     */
    override fun registerEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: EventData) {
        // The fan count is shifted by one relative to the loaded value, depending on the current
        // follow state versus isFocusCustomer. Example: loaded with 120 fans while not followed,
        // now followed, shows 121. Loaded while followed and now unfollowed, shows 119.
        if (data.action == "eventbus.action.ON_FOCUS_STATE_CHANGED") {
            customerIdOwner?.invoke {
                // A null attention state counts as not followed.
                val isFocused = VideoStatusManager.getInstance().getAttentionStateByUserId(it.customerId) == true
                setFollowBtnStyle(it.customerId, isFocused)
                it.fans?.let { fans ->
                    var count = fans.toInt()
                    findViewById<AppCompatTextView>(R.id.tv_fans_num).text =  "粉丝${MUtils.parseToCnWanForm(
                        if (isFocused) {
                            if (it.isFocusCustomer) count else count + 1
                        } else {
                            if (it.isFocusCustomer) count - 1 else count
                        }
                    )}"
                }
            }
        }
    }

    /**
     * Each LiveData updates its own part of the screen. Broker info can arrive before or after the
     * tabs.
     */
    override fun observe(viewModel: HouseListViewModel) {
        super.observe(viewModel)
        viewModel.brokerInfo.observe(this) {
            // A null broker info leaves the header as it is.
            it?.let { info ->
                runOnUiThread {
                    Glide.with(this)
                        .load(info.onePhoto)
                        .placeholder(R.mipmap.mine_person_avatar)
                        .into(findViewById<CircleImageView>(R.id.iv_avatar))
                    Glide.with(this)
                        .load(info.onePhoto)
                        .placeholder(R.mipmap.mine_person_avatar)
                        .into(findViewById<CircleImageView>(R.id.iv_avatar2))
                    // A missing fans value shows as 0.
                    findViewById<AppCompatTextView>(R.id.tv_fans_num).text = "粉丝${MUtils.parseToCnWanForm(info.fans ?: 0)}"
                    // The span starts at index 5, the length of the fixed prefix 经纪人评分, so only
                    // the score and its unit are coloured. Example: for serveStar 4, the text is 8
                    // characters and characters 5 to 7 are coloured.
                    findViewById<AppCompatTextView>(R.id.tv_broker_rating).text = SpannableStringBuilder("经纪人评分${info.serveStar ?: 0}分").apply {
                        setSpan(
                            ForegroundColorSpan(
                                ResourcesCompat.getColor(this@ShopWindowActivity.resources, R.color.colorFE3666, null)
                            ),
                            5, length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    val llComments = findViewById<LinearLayoutCompat>(R.id.ll_comments)
                    // Cleared on every update, so a repeated emission replaces the previous
                    // comments rather than adding to them.
                    llComments.removeAllViews()
                    if (info.advanceList?.isNotEmpty() == true) {
                        llComments.addView(
                            AppCompatTextView(this@ShopWindowActivity).apply {
                                text = "大家说"
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_24))
                                setTextColor(ResourcesCompat.getColor(resources, R.color.black_33, null))
                                setTypeface(Typeface.DEFAULT_BOLD)
                            },
                            LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Only the heading uses dp_24. The first comment uses dp_20 and
                                // the second uses dp_8, so the items sit in one row with uneven
                                // gaps.
                                leftMargin = llComments.resources.getDimensionPixelSize(R.dimen.dp_24)
                            }
                        )
                        info.advanceList!!.forEachIndexed { index, s ->
                            if (index > 1) {
                                return@forEachIndexed
                            }
                            llComments.addView(
                                AppCompatTextView(this@ShopWindowActivity).apply {
                                    // The text is the comment in double quotes. The two quote
                                    // marks get gray_cc and the text between them gets gray_99. An
                                    // empty comment gives "\"\"", length 2, so the middle span is
                                    // empty and still valid.
                                    text = SpannableStringBuilder("\"${s}\"").apply {
                                        setSpan(
                                            ForegroundColorSpan(
                                                ResourcesCompat.getColor(resources, R.color.gray_cc, null)
                                            ),
                                            0, 1,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        setSpan(
                                            ForegroundColorSpan(
                                                ResourcesCompat.getColor(resources, R.color.gray_cc, null)
                                            ),
                                            length - 1, length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        setSpan(
                                            ForegroundColorSpan(
                                                ResourcesCompat.getColor(resources, R.color.gray_99, null)
                                            ),
                                            1, length - 1,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_24))

                                },
                                LinearLayoutCompat.LayoutParams(
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    leftMargin =
                                        llComments.resources.getDimensionPixelSize(if (index == 0) R.dimen.dp_20 else R.dimen.dp_8)
                                }
                            )
                        }
                        llComments.visibility = View.VISIBLE
                    } else {
                        llComments.visibility = View.GONE
                    }
                    // Called before the titles are shortened, so tv_title2 already has the
                    // maxWidth that fits the own-shop case when it is measured below.
                    setFollowBtnStyle(info.customerId, info.isFocusCustomer)
                    val name = info.userName
                    findViewById<AppCompatTextView>(R.id.tv_title).apply {
                        // The text is fitted to the view's current laid-out width, using a Paint
                        // with the view's own text size.
                        text = getAbbreviatedText(
                            Paint().apply {
                                textSize = findViewById<AppCompatTextView>(R.id.tv_title).textSize
                            },
                            name,
                            width
                        )
                    }
                    findViewById<AppCompatTextView>(R.id.tv_title2).apply {
                        // This title is fitted to maxWidth, set in initView or widened in
                        // setFollowBtnStyle, not to the laid-out width.
                        text = getAbbreviatedText(
                            Paint().apply {
                                textSize = findViewById<AppCompatTextView>(R.id.tv_title2).textSize
                            },
                            name,
                            maxWidth
                        )
                    }
                }
            }
        }
        // Each emission installs a new adapter and mediator on the same pager and tab layout.
        viewModel.tabInfo.observe(this) {
            val list = it
            findViewById<ViewPager2>(R.id.view_pager).apply {
                // With four offscreen pages, neighbouring pages are created early, so more of them
                // are in fragments before they are shown.
                offscreenPageLimit = 4
                adapter = object : FragmentStateAdapter(this@ShopWindowActivity) {
                    override fun getItemCount() = list.size

                    override fun createFragment(position: Int): Fragment {
                        val fragment = BaseHouseListFragment.newInstance(
                            intent.getStringExtra(INTENT_KEY_AGENT_ID) ?: "",
                            list[position].houseType
                        )
                        fragments.add(fragment)
                        return fragment
                    }
                }
            }
            // Each tab uses the shared custom view, with its label taken from the matching list
            // entry.
            TabLayoutMediator(
                findViewById(R.id.tab_layout),
                findViewById(R.id.view_pager)
            ) { tab, position ->
                tab.customView = View.inflate(this, R.layout.tab_view_general, null)
                tab.text = list[position].name
            }.attach()
            // Switching layout style is allowed only when there is more than one tab. initView
            // disables it until tabs arrive.
            findViewById<AppCompatImageView>(R.id.iv_list_style).isEnabled = list.size > 1
        }
        viewModel.listStyle.observe(this) {
            runOnUiThread {
                // Style 1 shows the list icon. Any other value shows the staggered icon.
                findViewById<AppCompatImageView>(R.id.iv_list_style).setImageResource(
                    if (it == 1) R.mipmap.ic_list_style else R.mipmap.ic_staggered_style
                )
                // A null style, which throws at it!!, or a failing fragment is ignored. Fragments
                // after the failing one then keep their old style.
                try {
                    fragments.forEach { fragment ->
                        fragment.changeLayoutStyle(it!!)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // A transparent status bar lets the header draw behind it. Dark icons keep it readable on
        // a light header.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        findViewById<AppCompatImageView>(R.id.iv_list_style).isEnabled = false
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val ivAvatar = findViewById<CircleImageView>(R.id.iv_avatar)
        ivAvatar.layoutParams = (ivAvatar.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The margin scales 24 units of a 750-wide design to the real screen width. On a 1080
            // px screen, 1080 / 750 × 24 = 34.56, so the margin is 34 px.
            leftMargin = (RuntimeConstant.screenWidth.toFloat() / 750 * 24).toInt()
        }
        val clHeader = findViewById<ConstraintLayout>(R.id.cl_header)
        clHeader.layoutParams  = (clHeader.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            // The header starts below the status bar plus dp_115, because the status bar is
            // transparent and overlaps the content.
            topMargin = BarUtils.getStatusBarHeight() + resources.getDimensionPixelSize(R.dimen.dp_115)
        }
        // The top padding of status-bar height keeps the toolbar's contents out from under the
        // transparent status bar.
        findViewById<Toolbar>(R.id.tool_bar).setPadding(
            0,
            BarUtils.getStatusBarHeight(),
            0,
            0
        )
        // This is the default width allowed for the collapsed title. setFollowBtnStyle widens it
        // when the follow button is hidden.
        findViewById<AppCompatTextView>(R.id.tv_title2).maxWidth = RuntimeConstant.screenWidth -
                resources.getDimensionPixelSize(R.dimen.dp_400)
    }

    override fun initViewListener(viewModel: HouseListViewModel) {
        super.initViewListener(viewModel)
        viewModel.let {
            // The view model, a View.OnClickListener, handles clicks on these four views.
            findViewById<AppCompatImageView>(R.id.iv_list_style).setOnClickListener(it)
            findViewById<CircleImageView>(R.id.iv_avatar).setOnClickListener(it)
            findViewById<AppCompatTextView>(R.id.tv_title).setOnClickListener(it)
            findViewById<LinearLayoutCompat>(R.id.ll_collapsed_header).setOnClickListener(it)
        }
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        var verticalOffset = 0
        // AppBarLayout gives offset as 0 or a negative value, so abs(offset) is how far the header
        // has collapsed, from 0 to totalScrollRange.
        findViewById<AppBarLayout>(R.id.bar_layout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            verticalOffset = abs(offset)
            if (verticalOffset < appBarLayout.totalScrollRange) {
                // Search mode, set by the iv_search click, lasts only while the bar stays fully
                // collapsed. Any expansion clears it, and the fades take over again.
                intent.removeExtra(INTENT_KEY_ON_SEARCH_CLICK)
            }
            if (!intent.getBooleanExtra(INTENT_KEY_ON_SEARCH_CLICK, false)) {
                // The expanded header and search box fade out as the bar collapses, and the
                // collapsed header and search icon fade in. Example: range 300 and offset 150 give
                // alpha 0.5 for all four views.
                findViewById<ConstraintLayout>(R.id.cl_header).alpha =
                    1 - verticalOffset.toFloat() / appBarLayout.totalScrollRange
                findViewById<ConstraintLayout>(R.id.cl_search_box).alpha =
                    findViewById<ConstraintLayout>(R.id.cl_header).alpha
                findViewById<LinearLayoutCompat>(R.id.ll_collapsed_header).alpha =
                    1 - findViewById<ConstraintLayout>(R.id.cl_search_box).alpha
                findViewById<AppCompatImageView>(R.id.iv_search).alpha =
                    findViewById<LinearLayoutCompat>(R.id.ll_collapsed_header).alpha
                // At full collapse the search box is removed. At full expansion the collapsed
                // header and search icon are removed.
                findViewById<ConstraintLayout>(R.id.cl_search_box).visibility = if (verticalOffset == appBarLayout.totalScrollRange) View.GONE else View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_collapsed_header).visibility = if (offset == 0) View.GONE else View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_search).visibility = if (offset != 0) View.VISIBLE else View.GONE
                // The search icon is clickable only when the bar is fully collapsed, not while it
                // is partly faded in.
                findViewById<AppCompatImageView>(R.id.iv_search).isEnabled = verticalOffset == appBarLayout.totalScrollRange
            }
        })

        // Both follow buttons share this listener. When not logged in, the click does nothing.
        val followClick = View.OnClickListener {
            if (!AppValidator.isLoggedIn()) {
                return@OnClickListener
            }
            customerIdOwner?.invoke {
                val isFocused = VideoStatusManager.getInstance().getAttentionStateByUserId(it.customerId) == true
                // Unfollowing asks for confirmation first, and the callback runs only on confirm.
                // Following runs the callback at once.
                if (isFocused) {
                    XPopup.Builder(this)
                        .asCustom(
                            CenterTipDialog(
                                this,
                                "是否要取消关注？",
                                {
                                    onFocusStateChangeCallback?.invoke(false) { fansNum ->
                                        setFollowBtnStyle(it.customerId, false)
                                        findViewById<AppCompatTextView>(R.id.tv_fans_num).text = "粉丝${MUtils.parseToCnWanForm(fansNum)}"
                                    }
                                }
                            )
                        )
                        .show()
                } else {
                    onFocusStateChangeCallback?.invoke(true) { fansNum ->
                        setFollowBtnStyle(it.customerId, true)
                        findViewById<AppCompatTextView>(R.id.tv_fans_num).text = "粉丝${MUtils.parseToCnWanForm(fansNum)}"
                    }
                }
            }
        }
        // Both buttons are styled together by setFollowBtnStyle.
        findViewById<LinearLayoutCompat>(R.id.btn_follow).setOnClickListener(followClick)
        findViewById<LinearLayoutCompat>(R.id.btn_follow2).setOnClickListener(followClick)
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The newly selected page scrolls to the top. An index outside fragments, for
                    // a page not yet created, is ignored.
                    try {
                        fragments[findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition].scrollToTop()
                    } catch (e: Exception) {
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {  }

                override fun onTabReselected(tab: TabLayout.Tab?) {  }
            }
        )
        val etSearchBox = findViewById<AppCompatEditText>(R.id.et_search_box)
        etSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {  }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {  }

            // Only an empty box clears the filter. Non-empty text is applied only when the search
            // key is pressed.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    fragments.forEach {
                        it.onFilterSetCallback?.invoke("")
                    }
                }
                findViewById<AppCompatImageView>(R.id.iv_clear).visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

        })
        // Returns true for every editor action, so no action falls through to the default
        // handling. Only the search action applies the filter.
        etSearchBox.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // After a search, the bar shows its collapsed header and search icon again, with
                // the query still in the box.
                findViewById<ConstraintLayout>(R.id.cl_search_box).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_collapsed_header).visibility = View.VISIBLE
                KeyboardUtils.hideSoftInput(etSearchBox)
                // Every created page receives the same query.
                fragments.forEach {
                    it.onFilterSetCallback?.invoke(v.text.toString())
                }
                findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.VISIBLE
            }
            true
        }
        findViewById<AppCompatImageView>(R.id.iv_search).setOnClickListener {
            // Setting the flag stops the offset listener from changing alphas and visibility until
            // the bar expands again.
            intent.putExtra(INTENT_KEY_ON_SEARCH_CLICK, true)
            it.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_search_box).apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            findViewById<AppCompatEditText>(R.id.et_search_box).requestFocus()
            KeyboardUtils.showSoftInput(findViewById<AppCompatEditText>(R.id.et_search_box))
            findViewById<LinearLayoutCompat>(R.id.ll_collapsed_header).apply {
                visibility = View.GONE
            }
        }
        findViewById<AppCompatImageView>(R.id.iv_clear).setOnClickListener {
            // Emptying the text triggers afterTextChanged, which clears the filter on every page
            // and hides this button.
            findViewById<AppCompatEditText>(R.id.et_search_box).setText("")
        }
    }

    /**
     * Styles the expanded and collapsed follow buttons the same way. Each button's child 0 is
     * hidden when followed, and child 1 is a text view showing the label. Both backgrounds are
     * cast to GradientDrawable and recoloured: gray when followed, the accent colour when not.
     */
    fun setFollowBtnStyle(customerId: String, isFollowed: Boolean) {
        val btnFollow = findViewById<LinearLayoutCompat>(R.id.btn_follow)
        var visibility: Int
        // On the logged-in user's own shop, the button is hidden and not restyled.
        if (customerId == DataStoreUtil.userId) {
            visibility = View.GONE
        } else {
            btnFollow.background.let {
                (it as GradientDrawable).setColor(
                    ResourcesCompat.getColor(
                        resources,
                        if (isFollowed) R.color.gray_e4 else R.color.colorFE3666,
                        null
                    )
                )
            }
            btnFollow.getChildAt(0).visibility = if (isFollowed) View.GONE else View.VISIBLE
            (btnFollow.getChildAt(1) as AppCompatTextView).apply {
                text = btnFollow.resources.getString(if (isFollowed) R.string.followed else R.string.attention)
                setTextColor(
                    ResourcesCompat.getColor(resources, if (isFollowed) R.color.gray_66 else R.color.white, null)
                )
            }
            visibility = View.VISIBLE
        }
        btnFollow.visibility = visibility

        val btnFollow2 = findViewById<LinearLayoutCompat>(R.id.btn_follow2)
        if (customerId == DataStoreUtil.userId) {
            visibility = View.GONE
            // Without the collapsed follow button, the collapsed title gets more room, using
            // dp_268 instead of the dp_400 set in initView.
            findViewById<AppCompatTextView>(R.id.tv_title2).maxWidth = RuntimeConstant.screenWidth -
                    btnFollow2.resources.getDimensionPixelSize(R.dimen.dp_268)
        } else {
            btnFollow2.background.let {
                (it as GradientDrawable).setColor(
                    ResourcesCompat.getColor(
                        resources,
                        if (!isFollowed) R.color.colorFE3666 else R.color.gray_e4,
                        null
                    )
                )
            }
            btnFollow2.getChildAt(0).visibility = if (!isFollowed) View.VISIBLE else View.GONE
            (btnFollow2.getChildAt(1) as AppCompatTextView).apply {
                text = btnFollow2.resources.getString(if (!isFollowed) R.string.attention else R.string.followed)
                setTextColor(
                    ResourcesCompat.getColor(resources, if (isFollowed) R.color.gray_66 else R.color.white, null)
                )
            }
            visibility = View.VISIBLE
        }
        btnFollow2.visibility = visibility
    }

    /**
     * Returns the name followed by the fixed suffix 的橱窗, shortened to fit maxWidth. The first pass
     * drops the last character and appends "…". Later passes drop the character just before the
     * "…". Example: for "ABCDE", the results are "ABCD…", then "ABC…", and so on while it is too
     * wide. The loop stops at "…" alone, so the shortest result is "…的橱窗". An empty name skips the
     * loop and returns only the suffix.
     */
    private fun getAbbreviatedText(paint: Paint, text: String, maxWidth: Int): String {
        var count = 0
        var resultStr = text
        // Drops characters before the trailing ellipsis until the title fits
        while (paint.measureText("${resultStr}的橱窗") > maxWidth && resultStr.length > (if (count == 0) 0 else 1)) {
            val start = if (count == 0) resultStr.length - 1 else resultStr.length - 2
            resultStr = resultStr.removeRange(start, start + 1)
            if (count == 0) {
                resultStr = "$resultStr…"
            }
            count++
        }
        return "${resultStr}的橱窗"
    }

    /**
     * Nothing responds to pull-to-refresh until this is called.
     */
    fun setOnRefreshListener() {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            onRefreshCallback?.invoke()
            // When a page callback exists, that page decides when the refresh finishes by calling
            // the block. When the safe call gives null, as when there is no fragment at the
            // current item or it has no callback, the refresh is finished at once.
            fragments.getOrNull(findViewById<ViewPager2>(R.id.view_pager).currentItem)?.onRefreshCallback?.invoke {
                it.finishRefresh()
            } ?: it.finishRefresh()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // A drag while the search box has focus hides the keyboard and moves focus to the
            // coordinator layout. That move event is then consumed. Later moves pass through
            // normally, because the box no longer has focus.
            if (ev.action == MotionEvent.ACTION_MOVE) {
                if (findViewById<AppCompatEditText>(R.id.et_search_box).hasFocus()) {
                    KeyboardUtils.hideSoftInput(this)
                    findViewById<CoordinatorLayout>(R.id.coordinator_layout).requestFocus()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setTabVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.cl_tab).visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<ViewPager2>(R.id.view_pager).let {
            it.layoutParams = (it.layoutParams as CoordinatorLayout.LayoutParams).apply {
                // The pager's top margin is 0 while the tabs are shown and dp_m_20 when they are
                // hidden.
                topMargin = if (visible) 0 else resources.getDimensionPixelSize(R.dimen.dp_m_20)
            }
        }
    }

    companion object {
        /**
         * Read in createFragment for every page.
         */
        const val INTENT_KEY_AGENT_ID = "agentId"
        /**
         * Set by the iv_search click and removed by the offset listener whenever the bar is not
         * fully collapsed.
         */
        const val INTENT_KEY_ON_SEARCH_CLICK = "isSearchClick"
        const val HOUSE_TYPE_ALL = 0
        const val HOUSE_TYPE_SECOND_HAND = 1
        const val HOUSE_TYPE_RENT = 2
        const val HOUSE_TYPE_NEW = 3
    }
}
