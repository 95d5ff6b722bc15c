/*
 * Shows a searchable, filterable list of agents together with a rotating "planet" view of matched
 * agents, and lets the user call, message or open any listed agent. The view model publishes three
 * streams that the observers in initObserver turn into adapters: the first page, each appended
 * page, and the planet items. The search box, the two-column area panel and the paging listener
 * all share confirmedFilterName, selectedArea and selectedBusinessCircle; onAreaChanged reads them
 * to request a refreshed list. showFilterList opens and closes the area panel with lazily built
 * animators, and the first opening loads the areas and adds a "no limit" row to every level. Login
 * events from EventBus and a specific activity result both reload the planets.
 */
package com.dorranor.ui.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.home.BaseAgentAdapter
import com.dorranor.adapter.home.BaseUrbanAreaAdapter
import com.dorranor.adapter.home.BusinessCircleAdapter
import com.dorranor.adapter.home.decoration.DividerItemDecoration
import com.dorranor.base.BaseObservableActivity
import com.dorranor.data.model.AgentInfo
import com.dorranor.data.model.MatchedAgentPlanet
import com.dorranor.data.model.UrbanArea
import com.dorranor.entity.event.EventData
import com.dorranor.ui.login.LoginActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.vm.FindAgentViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.ExpandLinearLayout
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_find_agent.*

import me.haowen.soulplanet.adapter.PlanetAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers with EventBus from onCreate until onDestroy, so onAction only receives events while
 * the activity exists.
 */
class FindAgentActivity : BaseObservableActivity<FindAgentViewModel>() {
    /**
     * Only the first onResume expands the agent list, so coming back from another screen leaves
     * the panel as the user left it.
     */
    private var isFirstResume = true
    /**
     * The area row clicked last in the left column. It is written by the click listener in
     * initAreaAdapter and read by onAreaChanged.
     */
    private var selectedArea: UrbanArea? = null
    /**
     * The right-column entry that is in effect. It is set to the first entry whenever that column
     * is filled, and set back to null when the user clicks an entry whose value is null.
     */
    private var selectedBusinessCircle: UrbanArea? = null
    private var urbanAreaAdapter: BaseUrbanAreaAdapter? = null
    private var businessCircleAdapter: BusinessCircleAdapter? = null
    /**
     * The four animators are created the first time showFilterList needs them and are reused after
     * that, so each listener is attached exactly once.
     */
    private var alphaInAnimation: ObjectAnimator? = null
    private var alphaOutAnimation: ObjectAnimator? = null
    private var scaleInAnimation: ObjectAnimator? = null
    private var scaleOutAnimation: ObjectAnimator? = null
    private var mAdapter: BaseAgentAdapter? = null
    /**
     * The name text that was last submitted. Paging passes it so that later pages use the query of
     * the first page, not whatever is currently typed in et_filter.
     */
    private var confirmedFilterName: String? = null
    /**
     * Built on the first call tap and reused for every row afterwards; the number and the dial
     * action are bound again on each tap.
     */
    var callPhoneDialog: Dialog? = null



    companion object {
        /**
         * An activity launched through intentLauncher returns this code to make onActivityResult
         * reload the planets.
         */
        const val RESULT_CODE_NOTIFY_MATCHING_PLANET = 3
    }

    @Subscribe
    fun onAction(event: EventData) {
        // Only the "LoginIn" action is handled, and it reloads the matched-agent planets; any
        // other action is ignored.
        if (event.action == "LoginIn") {
            viewModel!!.getAgentPlanets()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun getContentId(): Int? = R.layout.activity_find_agent
    override fun initObserver() {
        super.initObserver()
        // Each emission is a full list, either the first page or a refresh. The adapter is created
        // on the first emission, and every emission replaces the contents and scrolls back to the
        // top.
        viewModel!!.dataObserver.observe(this) {
            runOnUiThread {
                if (mAdapter == null) {
                    val emptyView = View.inflate(this@FindAgentActivity, R.layout.empty_layout_no_data, null)
                    mAdapter = BaseAgentAdapter().apply {
                        setEmptyView(emptyView)
                        // Paging UI for the adapter's load-more module; the listener that fetches
                        // the next page is set further down.
                        loadMoreModule.loadMoreView = CustomLoadMoreView()
                        // A tap on the row itself opens the broker detail page for that row's
                        // brokerId.
                        setOnItemClickListener { adapter, _, position ->
                            val agentInfo = adapter.getItem(position) as AgentInfo
                            JumpUtils.jumpToBrokerDetail(agentInfo.brokerId)
                        }
                        // Taps on the call, nameplate and message icons inside a row are routed
                        // here by view id.
                        setOnItemPartClickListener {view,item ->
                            when(view.id){
                                //电话
                                R.id.iv_call ->{
                                        // The dialog and its layout are built only once, when the
                                        // first call tap happens.
                                        if (callPhoneDialog == null) {
                                            callPhoneDialog =
                                                Dialog(
                                                    this@FindAgentActivity,
                                                    R.style.BottomSlideDialog
                                                )

                                            val callPhoneView =
                                                View.inflate(
                                                    this@FindAgentActivity,
                                                    R.layout.dialog_tel_bottom,
                                                    null
                                                )

                                            callPhoneView.findViewById<TextView>(com.dorranor.R.id.mTextCancel)
                                                .setOnClickListener {
                                                    callPhoneDialog?.dismiss()
                                                }

                                            // requestFeature must run before setContentView,
                                            // because Android throws if a window feature is
                                            // requested after content has been added; that is why
                                            // the two calls come in this order.
                                            val window = callPhoneDialog?.window
                                            if (window != null) {
                                                //去头部线
                                                window.requestFeature(Window.FEATURE_NO_TITLE);

                                                callPhoneDialog?.setContentView(callPhoneView)
                                                window.setGravity(Gravity.BOTTOM)
                                                // The dialog fills the screen width and sits against
                                                // the bottom edge; y = 0 gives it no offset from
                                                // that edge.
                                                window.setLayout(
                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                    WindowManager.LayoutParams.WRAP_CONTENT
                                                )
                                                val wlp = window.attributes
                                                wlp.y=0
                                                window.attributes=wlp
                                            }
                                        }

                                    // The number and the dial listener are set on every tap
                                    // because one dialog is shared by all rows. Without this, the
                                    // dialog would keep the number of the first agent that was
                                    // tapped.
                                    callPhoneDialog?.findViewById<TextView>(com.dorranor.R.id.mTextTelNumber)?.text = item.telPhone.toString()
                                    callPhoneDialog?.findViewById<TextView>(com.dorranor.R.id.mTextCallTel)?.setOnClickListener {
                                        val intent =
                                            Intent(Intent.ACTION_DIAL)
                                        // ACTION_DIAL opens the dialer with the number already
                                        // filled in and does not place the call itself.
                                        intent.data = Uri.parse("tel:${item.telPhone}")
                                        startActivity(intent)
                                    }
                                    callPhoneDialog?.show()
                                }
                                //名片
                                R.id.iv_nameplate -> {

                                    //第一个去注册/登录时，跳到注册/登录页面
                                    if (DataStoreUtil.getLoginInfo() != null) {
                                        //登陆后跳极简代办人名片页
                                        JumpUtils.jumpToCertification(item.brokerId?:"")
                                    } else {

                                        // A user who is not logged in is sent to the login page
                                        // instead of the nameplate page.
                                        JumpUtils.jumpToLoginPage()
                                    }
                                }
                                //信息
                                R.id.iv_message ->{

                                    //第一个去注册/登录时，跳到注册/登录页面
                                    if (DataStoreUtil.getLoginInfo() != null) {
                                        // The IM screen gets brokerId in a map; a null brokerId is
                                        // sent as an empty string.
                                        val params : HashMap<String,String> = HashMap()
                                        params["brokerId"] = item.brokerId ?: ""
                                        JumpUtils.jumpToIMDetail(this@FindAgentActivity,params)
                                    } else {
                                        JumpUtils.jumpToLoginPage()
                                    }

                                }

                            }

                        }
                        // Fetches the next page with isRefresh = false. The callback reports
                        // success and whether the last page has been reached: loadMoreEnd stops
                        // paging, loadMoreComplete allows another page, and loadMoreFail shows the
                        // failure state.
                        loadMoreModule.setOnLoadMoreListener {
                            viewModel!!.getAgentList(isRefresh = false, agentName = confirmedFilterName) { isSuccess, isFinish ->
                                runOnUiThread {
                                    loadMoreModule.run {
                                        if (isSuccess) {
                                            if (isFinish) {
                                                loadMoreEnd()
                                            } else {
                                                loadMoreComplete()
                                            }
                                        } else {
                                            loadMoreFail()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Decoration, layout manager and adapter are set only inside the
                    // first-emission branch, so dividers are not added again on later emissions.
                    rv_agents.addItemDecoration(DividerItemDecoration())
                    rv_agents.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    rv_agents.adapter = mAdapter
                    // 空视图高度撑满列表容器
                    emptyView.layoutParams.apply {
                        // The empty view is made as tall as the list's parent. For example, a
                        // parent with top 200 and bottom 1400 gives a height of 1200 px.
                        val parent = rv_agents.parent as ViewGroup
                        height = parent.bottom - parent.top
                        emptyView.layoutParams = this
                    }
                }
                // setList replaces everything; appended pages come through moreDataObserver
                // instead.
                mAdapter!!.setList(it)
                rv_agents.scrollToPosition(0)
            }
        }
        // Each emission is a single page that is added to the end of the current list.
        viewModel!!.moreDataObserver.observe(this) {
            runOnUiThread {
                mAdapter?.addData(it)
            }
        }
        // A new PlanetAdapter is built on every emission, and it holds on to that emission's list.
        viewModel!!.matchedAgentPlanets.observe(this) { list ->
            runOnUiThread {
                // This paint is used only to measure text, at the sp_16 size.
                val paint = Paint().apply { textSize = this@FindAgentActivity.resources.getDimension(R.dimen.sp_16) }
                soulPlanetView.adapter = object : PlanetAdapter() {
                    override fun getCount(): Int {
                        return list.size
                    }

                    override fun getView(context: Context?, position: Int, parent: ViewGroup?): View {
                        val view = View.inflate(context, R.layout.item_agent_planet, null)
                        val planet = list[position]
                        view.findViewById<AppCompatTextView>(R.id.tv_agent_name).run {
                            text = planet.agentName
                            // The name is capped at the measured width of the sample text, so
                            // longer names cannot widen the planet item.
                            maxWidth = paint.measureText("五个字五个").toInt()
                        }
                        (view.findViewById<View>(R.id.planet_view).background as GradientDrawable).run {
                            // Colour priority: matching comes first, then gender 1.0, then the
                            // pink default. A matching agent with gender 1.0 therefore gets
                            // colorF5A623.
                            if (planet.matching == true) {
                                setColor(ResourcesCompat.getColor(this@FindAgentActivity.resources, R.color.colorF5A623, null))
                            } else if (planet.gender == 1.0) {
                                setColor(ResourcesCompat.getColor(this@FindAgentActivity.resources, R.color.color1677FF, null))
                            } else {
                                setColor(ResourcesCompat.getColor(this@FindAgentActivity.resources, R.color.pink_f7, null))
                            }
                            cornerRadius = this@FindAgentActivity.resources.getDimension(R.dimen.dp_10)
                        }
                        view.findViewById<AppCompatTextView>(R.id.tv_best_match).visibility = if (planet.matching == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // The planet is stored under R.id.data so the tag click listener in
                        // initListener can read its agentId.
                        view.setTag(R.id.data, planet)
                        return view
                    }

                    override fun getItem(position: Int) = list[position]

                    override fun getPopularity(position: Int): Int {
                        // Popularity repeats from 0 to 9 along the list; for example, position 23
                        // gives 3.
                        return position % 10
                    }

                    override fun onThemeColorChanged(view: View?, themeColor: Int) {
                        // The view's alpha follows the alpha channel of the theme colour. For
                        // example, an alpha of 128 gives about 0.5.
                        view?.alpha = Color.alpha(themeColor).toFloat() / 255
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
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        (findViewById<ConstraintLayout>(R.id.ll_filter).background as GradientDrawable).run {
            // The filter bar's background drawable is rounded to dp_34 and filled with gray_f7.
            cornerRadius = resources.getDimension(R.dimen.dp_34)
            setColor(ResourcesCompat.getColor(resources, R.color.gray_f7, null))
        }
        // Focus starts on the container and not on et_filter; when et_filter gains focus, its
        // focus listener closes the area panel.
        findViewById<ConstraintLayout>(R.id.container).requestFocus()
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            finish()
        }
        (findViewById<AppCompatTextView>(R.id.tv_reset).background as GradientDrawable).run {
            setStroke(resources.getDimensionPixelSize(R.dimen.dp_2), ResourcesCompat.getColor(resources, R.color.gray_dd, null))
        }
        // The maximum translation is dp_860, the same distance that the planet click and the first
        // onResume pass to expand.
        findViewById<ExpandLinearLayout>(R.id.ll_agent_list).setMaxTranslationY(resources.getDimension(R.dimen.dp_860))
        findViewById<AppCompatEditText>(R.id.et_filter).filters = arrayOf(LoginActivity.nonTrimFilter)

        // Plays the animated planet image; it is hidden while the agent list is expanded.
        Glide.with(this).load(R.mipmap.gif_planet).into(iv_planet)
    }

    override fun initListener() {
        super.initListener()
        iv_quick_question_entrance.setOnClickListener {
            if (DataStoreUtil.getLoginInfo() != null) {
                // Whatever this launch returns is handled in onActivityResult; a user who is not
                // logged in is sent to login instead.
                intentLauncher.launch(Intent(this, QuickQuestionActivity::class.java))
            } else {
                intentLauncher.launch(Intent(this, LoginActivity::class.java))
            }
        }
        findViewById<ConstraintLayout>(R.id.container).setOnClickListener {
            // Tapping empty space moves focus onto the container, which takes it away from
            // et_filter.
            it?.requestFocus()
        }
        iv_planet.setOnClickListener {
            // Hides the planet image and expands the list by the full dp_860.
            iv_planet.visibility = View.GONE
            ll_agent_list.expand(resources.getDimension(R.dimen.dp_860))
        }
        // When the list expands, the planet image is hidden, the planet view switches to
        // auto-scroll mode 1, and the keyboard is closed. The collapse callback below undoes the
        // first two steps with mode 0.
        ll_agent_list.setExpandCallback {
            iv_planet.visibility = View.GONE
            soulPlanetView.setAutoScrollMode(1)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(et_filter.windowToken, 0) //隐藏键盘
        }
        ll_agent_list.setCollapseCallback {
            iv_planet.visibility = View.VISIBLE
            soulPlanetView.setAutoScrollMode(0)
        }
        ll_area_selector.setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(et_filter.windowToken, 0) //隐藏键盘
            // Toggles the panel: it opens if it is currently GONE and closes otherwise.
            showFilterList(cl_filter.visibility == View.GONE)
        }
        window_mask.setOnClickListener {
            showFilterList(false)
        }
        // This scrolls back to the first area row, the "no limit" entry placed first when the areas
        // load, and clicks it once it is laid out. That resets both columns through the normal
        // click path. With no rows it does nothing.
        tv_reset.setOnClickListener {
            rv_areas.run {
                if (childCount > 0) {
                    scrollToPosition(0)
                    post { findViewHolderForAdapterPosition(0)?.itemView?.performClick() }
                }
            }
        }
        tv_confirm.setOnClickListener {
            // Chooses the business circle when it has a value, and otherwise the area. For
            // example, area A with the "no limit" circle, whose value is null, sends A to
            // onAreaChanged.
            val area = if (selectedBusinessCircle?.value == null) {
                selectedArea
            } else {
                selectedBusinessCircle
            }
            onAreaChanged(area)
        }
        // Consumes every touch on the panel so that taps inside it do not fall through to the mask
        // or to the views behind it.
        cl_filter.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
        et_filter.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && cl_filter.visibility == View.VISIBLE) {
                showFilterList(false)
            }
        }
        et_filter.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Submitting a search saves the typed name and requests a refreshed list. The
                // search action returns false here, and all other editor actions return true.
                confirmedFilterName = textView.text.toString()
                viewModel!!.getAgentList(true, false, confirmedFilterName)

                false
            } else {
                true
            }

        }

        et_filter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                // The clear icon is shown only while the box contains text.
                iv_clear.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        iv_clear.setOnClickListener {
            // Empties the box, saves "" as the confirmed name, and asks for a refreshed list with
            // that name.
            et_filter.setText("")
            confirmedFilterName = ""
            viewModel!!.getAgentList(true, false, confirmedFilterName)
        }

        // The tag holds the MatchedAgentPlanet that getView stored, and its agentId opens the
        // broker detail page.
        soulPlanetView.setOnTagClickListener { _, view, _ ->
            JumpUtils.jumpToBrokerDetail((view.getTag(R.id.data) as MatchedAgentPlanet).agentId)
        }
    }

    /**
     * Builds the left-column adapter on the first call and replaces its list on every call. Runs
     * on the UI thread because it is called from the getUrbanAreas callback.
     */
    fun initAreaAdapter(data: List<UrbanArea>) {
        runOnUiThread {
            if (urbanAreaAdapter == null) {
                urbanAreaAdapter = BaseUrbanAreaAdapter().also { adapter ->
                    // 设置默认项的子项
                    initSubAreaAdapter(listOf(UrbanArea(null, resources.getString(R.string.no_limit), 2.0, null)))
                    // A click bolds and colours the clicked row and resets the other laid-out
                    // rows, then records the area and fills the right column with its children, or
                    // with an empty list when it has none.
                    adapter.setOnItemClickListener { _, view, position ->
                        rv_areas.children.forEach {
                            it.isSelected = it == view
                            it as AppCompatTextView
                            it.typeface = if (it == view) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                            it.setTextColor(ResourcesCompat.getColor(it.resources, if (it == view) R.color.color2965AF else R.color.gray_66, null))
                        }
                        adapter.getItem(position).let { area ->
                            selectedArea = area
                            adapter.setSelectedArea(area)
                            initSubAreaAdapter(area.children ?: listOf())
                        }
                    }
                }
                rv_areas.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                rv_areas.adapter = urbanAreaAdapter
            }
            urbanAreaAdapter!!.setList(data)
        }
    }

    /**
     * On the first call it creates the right-column adapter; on later calls it replaces that
     * adapter's list. In both cases it selects data[0], so data must not be empty. The lists built
     * in showFilterList always have "no limit" at index 0.
     */
    private fun initSubAreaAdapter(data: List<UrbanArea>) {
        runOnUiThread {
            if (businessCircleAdapter == null) {
                businessCircleAdapter = BusinessCircleAdapter(data.toMutableList()).also { adapter ->
                    selectedBusinessCircle = data[0]
                    adapter.setSelectedBusinessCircle(selectedBusinessCircle!!)
                    rv_sub_areas.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    rv_sub_areas.adapter = adapter
                    adapter.setOnItemClickListener { _, view, position ->
                        rv_sub_areas.children.forEach {
                            // Restyles every laid-out row: the clicked row becomes bold and blue
                            // and shows its check icon, while the other rows go back to normal.
                            it.isSelected = it == view
                            val tv = it.findViewById<AppCompatTextView>(R.id.tv_business_circle)
                            tv.typeface = if (it == view) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                            tv.setTextColor(ResourcesCompat.getColor(tv.resources, if (it == view) R.color.color2965AF else R.color.gray_66, null))
                            val iv = it.findViewById<AppCompatImageView>(R.id.iv_check)
                            iv.visibility = if (it == view) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                        adapter.getItem(position)?.let {
                            selectedBusinessCircle = it
                            // A circle whose value is null means the circle is not limited, so
                            // selectedBusinessCircle is cleared; the adapter still marks the
                            // clicked entry as selected.
                            if (selectedBusinessCircle?.value == null) {
                                selectedBusinessCircle = null
                            }
                            businessCircleAdapter?.setSelectedBusinessCircle(it)
                        }
                    }
                }
            } else {
                selectedBusinessCircle = data[0]
                businessCircleAdapter?.setSelectedBusinessCircle(data[0])
                businessCircleAdapter?.setList(data)
            }
        }
    }

    /**
     * Updates the label, closes the panel, and requests a refreshed list using the current search
     * text, the area value, and the circle value or null.
     */
    private fun onAreaChanged(area: UrbanArea?) {
        // A null value shows the select_area prompt. Otherwise the label is shown, so confirming
        // area A shows A's label.
        tv_selected_area.text = if (area?.value == null) {
            resources.getString(R.string.select_area)
        } else {
            area.label
        }
        showFilterList(false)
        confirmedFilterName = et_filter.text.toString()
        // The area filter is always taken from selectedArea, whichever UrbanArea was passed in to
        // set the label.
        viewModel!!.getAgentList(true, true, confirmedFilterName, selectedArea?.value, if (selectedBusinessCircle?.value == null) {
            null
        } else {
            selectedBusinessCircle?.value
        })
    }

    /**
     * true runs the scale-in and fade-in animators, and false runs their reverse. Each pair runs
     * over 200 ms.
     */
    private fun showFilterList(isShow: Boolean) {
        if (isShow) {
            // Clears focus from the search box before the panel opens.
            if (et_filter.hasFocus()) {
                et_filter.clearFocus()
            }
            if (scaleInAnimation == null) {
                scaleInAnimation = ObjectAnimator.ofFloat(cl_filter, "scaleY", 0f, 1f).also {
                    // The pivot is set once, at the top centre of the panel's width at that
                    // moment, so the panel unfolds downward from its top edge. For example, a
                    // width of 1080 gives a pivotX of 540.
                    cl_filter.pivotX = cl_filter.width / 2.toFloat()
                    cl_filter.pivotY = 0F
                    it.duration = 200
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Makes the panel visible and disables the area selector while the
                            // animation runs. If no areas have been loaded yet, it loads them
                            // here.
                            cl_filter.visibility = View.VISIBLE
                            ll_area_selector.isEnabled = false
                            if (urbanAreaAdapter == null || urbanAreaAdapter!!.data.isEmpty()) {
                                viewModel!!.getUrbanAreas { list ->
                                    list.forEach {
                                        if (it.children == null) {
                                            it.children = mutableListOf()
                                        }
                                        (it.children as MutableList<UrbanArea>).add(0, UrbanArea(null, resources.getString(R.string.no_limit), 2.0, null))
                                    }
                                    val l = list.toMutableList()
                                    l.add(0,
                                        UrbanArea(
                                            null,
                                            resources.getString(R.string.no_limit),
                                            2.0,
                                            listOf(UrbanArea(null, resources.getString(R.string.no_limit), 2.0, null)))
                                    )
                                    initAreaAdapter(l)
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            // A second listener on the same animator turns the area selector back
                            // on once the panel is fully open.
                            ll_area_selector.isEnabled = true
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {

                        }
                    })
                }
            }
            scaleInAnimation!!.start()

            if (alphaInAnimation == null) {
                // The mask fades to 0.7 alpha. It ignores clicks until the fade ends, and then the
                // panel takes focus.
                alphaInAnimation = ObjectAnimator.ofFloat(window_mask, "alpha", 0f, 0.7f).also {
                    it.duration = 200
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            window_mask.isEnabled = true
                            cl_filter.requestFocus()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {
                            window_mask.visibility = View.VISIBLE
                            window_mask.isEnabled = false
                        }
                    })
                }
            }
            alphaInAnimation!!.start()
        } else {
            if (scaleOutAnimation == null) {
                // Shrinks the panel back to its top edge. The selector stays disabled during this
                // animation, and the panel is set to GONE only after the animation ends.
                scaleOutAnimation = ObjectAnimator.ofFloat(cl_filter, "scaleY", 1f, 0f).also {
                    cl_filter.pivotX = cl_filter.width / 2.toFloat()
                    cl_filter.pivotY = 0F
                    it.duration = 200
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            ll_area_selector.isEnabled = true
                            cl_filter.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {
                            ll_area_selector.isEnabled = false
                        }
                    })
                }
            }
            scaleOutAnimation!!.start()
            if (alphaOutAnimation == null) {
                // Fades the mask out and sets it to GONE at the end; it ignores clicks from the
                // start of the fade.
                alphaOutAnimation = ObjectAnimator.ofFloat(window_mask, "alpha", 0.7f, 0f).also {
                    it.duration = 200
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            window_mask.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            window_mask.isEnabled = false
                        }
                    })
                }
            }
            alphaOutAnimation!!.start()
        }
    }

    override fun onResume() {
        // Tracking order matters: the previous page name is read from MainApplication before this
        // page writes its own name there, so the next page will see "FindBrokerPage" as its
        // previous page.
        setBuriedpointPageName("FindBrokerPage")
        setPrevPageName(MainApplication.buriedpointPrevPageName)
        MainApplication.buriedpointPrevPageName = "FindBrokerPage"
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            // Expands the list once, on the first resume, after super.onResume has run.
            ll_agent_list.expand(resources.getDimension(R.dimen.dp_860))
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(result: ActivityResult) {
        super.onActivityResult(result)
        result?.let {
            // Only RESULT_CODE_NOTIFY_MATCHING_PLANET reloads the planets; every other result code
            // is ignored.
            if (result.resultCode == RESULT_CODE_NOTIFY_MATCHING_PLANET) {
                viewModel!!.getAgentPlanets()
            }
        }
    }

    override fun onBackPressed() {
        // Back closes the open area panel first; only a second press, with the panel closed,
        // leaves the activity.
        if (cl_filter.visibility == View.VISIBLE) {
            showFilterList(false)
            return
        } else {
            super.onBackPressed()
        }
    }
}
