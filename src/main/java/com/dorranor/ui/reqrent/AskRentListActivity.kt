/*
 * Shows a paged list of rent requests under a five-tab dropdown filter bar and a floating publish
 * button that fans out three menu items. Each filter panel reports its choice back through one of
 * the listener methods here. That method rewrites filterDataMap (sent to onFilterChangeCallback)
 * and districtFilterMap (district ids kept only to restore the district panel), sets a tab label,
 * notifies the host and closes the dropdown. onChangeShowMenu then redraws the tabs and pushes the
 * stored selection back into the last tapped panel. List rows come from HouseViewModel LiveData:
 * reqRentList replaces the rows and addOnReqRentList appends a page.
 */
package com.dorranor.ui.reqrent

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.adapter.house.ReqRentListAdapter
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseFragment
import com.dorranor.base.BaseObservableActivity
import com.dorranor.data.model.ReqRentEntity
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.DistrictBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.SortFilterBean
import com.dorranor.entity.event.EventData
import com.dorranor.ui.filterdialog.DistrictFilterFragment
import com.dorranor.ui.filterdialog.HouseTypeFilterFragment
import com.dorranor.ui.filterdialog.MoreFilterFragment
import com.dorranor.ui.filterdialog.OnFilterHouseListener
import com.dorranor.ui.filterdialog.PriceFilterFragment
import com.dorranor.ui.filterdialog.SortTypeFragment
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.LoaderUtils
import com.dorranor.vm.HouseViewModel
import com.dorranor.widget.CustomLoadMoreView
import com.dorranor.widget.DropDownMenu
import com.dorranor.widget.LoaderView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the listener for its own dropdown menu and for every filter panel, so all filter state
 * lives in this activity's fields rather than in the panels.
 */
class AskRentListActivity constructor() : BaseObservableActivity<HouseViewModel>(),
    View.OnClickListener,
    DropDownMenu.OnDropDownMenuListener,
    DistrictFilterFragment.OnDistrictFilterListener,
    OnFilterHouseListener,
    SortTypeFragment.OnSortTypeListener{

    /**
     * The five panels are created in initContentView and are non-null from then on; the safe calls
     * elsewhere only guard calls made before that point.
     */
    private var priceFilterFragment: PriceFilterFragment? = null
    private var houseTypeFilterFragment: HouseTypeFilterFragment? = null
    private var districtFilterFragment: DistrictFilterFragment? = null
    private var moreFilterFragment: MoreFilterFragment? = null
    private var sortTypeFragment: SortTypeFragment? = null
    /**
     * The tab labels; an empty string means "nothing chosen" for that tab, and
     * changeFilterTabStatus uses that to pick the default text and arrow.
     */
    private var currentTradeAreaName: String = ""
    private var currentPriceName: String = ""
    private var currentHouseTypeName: String = ""
    private var currentMoreName: String = ""
    private var currentHouseSortName: String = ""
    /**
     * True when a metro line was applied with no stations picked, so every station of the line was
     * filled in from childList; onChangeShowMenu then passes no station ids back to the panel.
     */
    private var districtSubwaySelDef: Boolean = false
    /**
     * Label of the applied metro line, handed back to the district panel as its restore key when
     * districtFilterType is 1.
     */
    private var districtSubwayLineId: String? = null
    /**
     * Kind of the last district choice: -1 before any choice, 0 or -1 for the area branch, 1 for
     * the metro branch of onDistrictFilter.
     */
    private var districtFilterType = -1

    /**
     * Holds the ids countryAreaId, tradeAreaIdList and metroIdList; it is never sent to the host,
     * only read back in onChangeShowMenu to restore the district panel.
     */
    private val districtFilterMap = HashMap<String, Any>()
    /**
     * The filter set handed to onFilterChangeCallback; keys are added and removed in place by the
     * listener methods, and the host receives this same map instance on every call.
     */
    private val filterDataMap = HashMap<String, Any>()
    private val newHouseFilterMap = ArrayList<FilterValue>()


    /**
     * Set by the host; called after every applied filter change with the current filterDataMap.
     */
    var onFilterChangeCallback: ((filterData: HashMap<String, Any>) -> Unit)? = null
    var onRentItemClickListener: ((rentEntity: ReqRentEntity) -> Unit)? = null
    /**
     * The host receives a completion function and calls it with (hasData, isHasMore) once the next
     * page has loaded, which settles the adapter's load-more footer.
     */
    var onLoadMoreListener: (((hasData: Boolean, isHasMore: Boolean) -> Unit) -> Unit)? = null
    /**
     * Index of the last tapped tab, 0 to 4 in the same order as baseFragmentList; -1 until the
     * first tap.
     */
    private var currentFilterIndex = -1

    override fun initContentView() {
        super.initContentView()
        setContentView(R.layout.activity_ask_rent_list)
        // Light status and navigation bars with dark icons, so they match the white page.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // Shows the stored city and falls back to the default city; the label stays empty if both
        // are null.
        findViewById<AppCompatTextView>(R.id.tv_city_name).text =
            (DataStoreUtil.getCityData() ?: DataStoreUtil.getDefaultCityData())?.shortName

        // The order of this list fixes each tab's index: district 0, price 1, room type 2, more 3,
        // sort 4. onClick, switchMenu and currentFilterIndex all rely on that order.
        val baseFragmentList = ArrayList<BaseFragment>()
        districtFilterFragment = DistrictFilterFragment()
        districtFilterFragment!!.setFilterSubway(true)
        baseFragmentList.add(districtFilterFragment!!)
        priceFilterFragment = PriceFilterFragment()
        baseFragmentList.add(priceFilterFragment!!)
        houseTypeFilterFragment = HouseTypeFilterFragment()
        baseFragmentList.add(houseTypeFilterFragment!!)
        moreFilterFragment = MoreFilterFragment()
        moreFilterFragment!!.setFilterMode("askRent")
        baseFragmentList.add(moreFilterFragment!!)
        sortTypeFragment = SortTypeFragment()
        sortTypeFragment!!.setIsDirectRent()
        baseFragmentList.add(sortTypeFragment!!)
        // Runs after all five panels exist, because the safe calls inside it would silently skip a
        // panel that is still null.
        setFilterDialogHouseType()
        findViewById<DropDownMenu>(R.id.dropdown_menu).setDropDownMenu(
            baseFragmentList,
            supportFragmentManager
        )
        findViewById<DropDownMenu>(R.id.dropdown_menu).setOnDropDownMenuListener(this)
        // Draws the initial labels and arrows; all names are empty at this point, so every tab
        // shows its default text.
        changeFilterTabStatus()
    }

    /**
     * Sends the same action house type, 2, to every panel so that all of them are configured
     * alike.
     */
    private fun setFilterDialogHouseType() {
        districtFilterFragment?.setActionHouseType(2)
        priceFilterFragment?.setActionHouseType(2)
        houseTypeFilterFragment?.setActionHouseType(2)
        moreFilterFragment?.setActionHouseType(2)
        sortTypeFragment?.setActionHouseType(2)
    }

    /**
     * Resets filterDataMap, districtFilterMap, the tab labels and the sort panel. It does not call
     * onFilterChangeCallback, so the host is not told. If the dropdown is open it is closed;
     * otherwise the tabs are redrawn here directly.
     */
    private fun clearFilter() {
        districtFilterMap.clear()
        filterDataMap.clear()
        currentTradeAreaName = ""
        currentPriceName = ""
        currentHouseTypeName = ""
        currentMoreName = ""
        currentHouseSortName = ""
        sortTypeFragment?.resetCurrentHouseType()
        sortTypeFragment?.resetInitData()
        if (findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing){
            findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(true)
        } else {
            changeFilterTabStatus()
        }
    }

    /**
     * Each of the first four tabs is selected when it has a label or is the open tab. Its arrow is
     * 1 while it is the open tab, 2 when it has a label and is closed, and 0 otherwise. For
     * example, a price label with the menu open on tab 1 gives status 1; once the menu is closed
     * the same tab gives 2. The sort tab only toggles its selection, and its text is left
     * unchanged.
     */
    private fun changeFilterTabStatus() {
        if (currentTradeAreaName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
            findViewById<TextView>(R.id.tv_filter_district).text = currentTradeAreaName
            setFilterTabImg(
                findViewById(R.id.iv_filter_district_arrow),
                if (currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2
            )
        } else {
            // Default district label, written as a literal, while the other tabs read their
            // defaults from string resources.
            findViewById<TextView>(R.id.tv_filter_district).text = "区域"
            findViewById<LinearLayout>(R.id.btn_filter_district).isSelected =
                currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
            setFilterTabImg(
                findViewById(R.id.iv_filter_district_arrow),
                if (currentFilterIndex == 0 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0
            )
        }

        if (currentPriceName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected = true
            findViewById<TextView>(R.id.tv_filter_price).text = currentPriceName
            setFilterTabImg(
                findViewById(R.id.iv_filter_price_arrow),
                if (currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2
            )
        } else {
            findViewById<TextView>(R.id.tv_filter_price).text =
                getString(R.string.filter_rent_amount)
            findViewById<LinearLayout>(R.id.btn_filter_price).isSelected =
                currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
            setFilterTabImg(
                findViewById(R.id.iv_filter_price_arrow),
                if (currentFilterIndex == 1 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0
            )
        }

        if (currentHouseTypeName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected = true
            findViewById<TextView>(R.id.tv_filter_house_type).text = currentHouseTypeName
            setFilterTabImg(
                findViewById(R.id.iv_filter_house_type_arrow),
                if (currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2
            )
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_house_type).isSelected =
                currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
            findViewById<TextView>(R.id.tv_filter_house_type).text =
                getString(R.string.filter_room)
            setFilterTabImg(
                findViewById(R.id.iv_filter_house_type_arrow),
                if (currentFilterIndex == 2 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0
            )
        }

        if (currentMoreName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected = true
            findViewById<TextView>(R.id.tv_filter_more).text = currentMoreName
            setFilterTabImg(
                findViewById(R.id.iv_filter_more_arrow),
                if (currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 2
            )
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_more).isSelected =
                currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
            findViewById<TextView>(R.id.tv_filter_more).text =
                getString(R.string.filter_more)
            setFilterTabImg(
                findViewById(R.id.iv_filter_more_arrow),
                if (currentFilterIndex == 3 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing) 1 else 0
            )
        }

        // The sort tab stays selected while a sort is applied, even when another tab is open.
        if (currentHouseSortName.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.btn_filter_sort).isSelected = true
        } else {
            findViewById<LinearLayout>(R.id.btn_filter_sort).isSelected =
                currentFilterIndex == 4 && findViewById<DropDownMenu>(R.id.dropdown_menu).isShowing
        }
    }

    // status 0 向下的箭头 1 向上的箭头 2 向下的箭头且高亮
    private fun setFilterTabImg(imageView: ImageView, status: Int) {
        // Any other status leaves the current image untouched.
        when (status) {
            0 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            1 -> imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            2 -> imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
            else -> {
            }
        }
    }

    override fun initViewListener(viewModel: HouseViewModel) {
        super.initViewListener(viewModel)
        // The view model must implement View.OnClickListener; otherwise each of these casts throws
        // ClassCastException when the listeners are set up.
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(viewModel as View.OnClickListener)
        findViewById<LinearLayoutCompat>(R.id.ll_mine).setOnClickListener(viewModel as View.OnClickListener)
        findViewById<LinearLayoutCompat>(R.id.ll_city).setOnClickListener(viewModel as View.OnClickListener)
        findViewById<LinearLayoutCompat>(R.id.ll_whole_lease).setOnClickListener(viewModel as View.OnClickListener)
        findViewById<LinearLayoutCompat>(R.id.ll_house_sharing).setOnClickListener(viewModel as View.OnClickListener)
        findViewById<LinearLayoutCompat>(R.id.ll_ask_for_rent).setOnClickListener(viewModel as View.OnClickListener)
        // The five filter tabs go to this activity's onClick, which records the tab index and
        // opens its panel.
        findViewById<LinearLayout>(R.id.btn_filter_district).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_price).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_house_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_more).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_filter_sort).setOnClickListener(this)
        // Hides the publish button and fans the three rent items upward behind a darkening mask.
        findViewById<AppCompatImageView>(R.id.iv_publish).setOnClickListener{ iv ->
            iv.visibility = View.GONE
            findViewById<Group>(R.id.group_expanded_rent_items).visibility = View.VISIBLE
            val animatorSet = AnimatorSet()
            // The mask fades to half opacity while the three items rise by dp_458, dp_292 and
            // dp_128, so they end up stacked at different heights. closeMenu animates back from
            // the same three distances, so the two must be changed together.
            val maskAnim = ObjectAnimator.ofFloat(findViewById(R.id.publish_mask), "alpha", 0.0f, 0.5f)
            val wholeLeaseAnim = ObjectAnimator.ofFloat(findViewById(R.id.ll_whole_lease),
                "translationY", 0f, -resources.getDimension(R.dimen.dp_458))
            val houseSharingAnim = ObjectAnimator.ofFloat(findViewById(R.id.ll_house_sharing),
                "translationY", 0f, -resources.getDimension(R.dimen.dp_292))
            val askForRentAnim = ObjectAnimator.ofFloat(findViewById(R.id.ll_ask_for_rent),
                "translationY", 0f, -resources.getDimension(R.dimen.dp_128))
            animatorSet.duration = 300
            animatorSet.playTogether(maskAnim, wholeLeaseAnim, houseSharingAnim, askForRentAnim)
            animatorSet.addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // The mask becomes black and visible at the start, so the fade begins from an
                    // already visible view.
                    findViewById<View>(R.id.publish_mask).setBackgroundColor(Color.BLACK)
                    findViewById<View>(R.id.publish_mask).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            animatorSet.addListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The mask is enabled only once the open animation ends, and closeMenu
                    // disables it again before it animates back.
                    findViewById<View>(R.id.publish_mask).isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animatorSet.start()
        }
        // Tapping the dimmed area collapses the publish menu; onBackPressed reaches this same path
        // through performClick.
        findViewById<View>(R.id.publish_mask).setOnClickListener{
            closeMenu()
        }
    }

    /**
     * Lets the host attach pull-to-refresh handling to the list's refresh layout.
     */
    fun setOnRefreshListener(listener: OnRefreshListener) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(listener)
    }

    /**
     * 显示LoaderView
     */
    fun showLoadView() {
        val mLoaderView = findViewById<LoaderView>(R.id.mLoaderView)
        LoaderUtils.setViewVisible(mLoaderView, true)
    }

    /**
     * 隐藏LoaderView
     */
    fun hideLoadView() {
        val mLoaderView = findViewById<LoaderView>(R.id.mLoaderView)
        LoaderUtils.setViewVisible(mLoaderView, false)
    }

    /**
     * Reverses the publish animation over 300 ms. Only when it ends are the mask and item group
     * hidden and the publish button shown again. It also runs from onResume, even when the menu
     * was never opened.
     */
    private fun closeMenu(){
        // Disabled before animating, so the mask stops taking taps while it fades out.
        findViewById<View>(R.id.publish_mask).isEnabled = false
        val animatorSet = AnimatorSet()
        val maskAnim = ObjectAnimator.ofFloat(findViewById(R.id.publish_mask), "alpha", 0.5f, 0.0f)
        val wholeLeaseAnim = ObjectAnimator.ofFloat(findViewById(R.id.ll_whole_lease),
            "translationY", -resources.getDimension(R.dimen.dp_458), 0f)
        val houseSharingAnim = ObjectAnimator.ofFloat(findViewById(R.id.ll_house_sharing),
            "translationY", -resources.getDimension(R.dimen.dp_292), 0f)
        val askForRentAnim = ObjectAnimator.ofFloat(findViewById(R.id.ll_ask_for_rent),
            "translationY", -resources.getDimension(R.dimen.dp_128), 0f)
        animatorSet.duration = 300
        animatorSet.playTogether(maskAnim, wholeLeaseAnim, houseSharingAnim, askForRentAnim)
        animatorSet.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                findViewById<View>(R.id.publish_mask).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.iv_publish).visibility = View.VISIBLE
                findViewById<Group>(R.id.group_expanded_rent_items).visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.start()
    }

    /**
     * Returns true; onEvent below is the subscriber that reacts to the city change action.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(data: EventData) {
        // Only "ChangeCityInfo" is handled; any other action is ignored.
        when (data.action) {
            "ChangeCityInfo" -> {
                // After a city change, all three rent tags drop their selected state and bold
                // weight, the district panel data is reset and every filter is cleared. The host
                // is not notified through onFilterChangeCallback.
                val mLoadType = findViewById<AppCompatTextView>(R.id.tv_whole_lease)
                mLoadType.isSelected = false
                mLoadType.typeface = Typeface.DEFAULT
                findViewById<AppCompatTextView>(R.id.tv_house_sharing).apply {
                    isSelected = false
                    typeface = Typeface.DEFAULT
                }
                findViewById<AppCompatTextView>(R.id.tv_ask_for_rent).apply {
                    isSelected = false
                    typeface = Typeface.DEFAULT
                }
                districtFilterFragment?.resetDistrictData()
                clearFilter()
            }
        }
    }

    override fun observe(viewModel: HouseViewModel) {
        super.observe(viewModel)
        viewModel.run {
            // Updates the city label each time the view model publishes a site name.
            siteName.observe(this@AskRentListActivity) {
                findViewById<AppCompatTextView>(R.id.tv_city_name).text = it
            }
            // The first emission builds the adapter, empty view, click and paging hooks, and
            // layout manager. Later emissions only replace the rows and scroll back to the top.
            reqRentList.observe(this@AskRentListActivity){
                findViewById<RecyclerView>(R.id.rv_articles).run {
                    val reqRentListAdapter = adapter as? ReqRentListAdapter
                    if (null != reqRentListAdapter) {
                        reqRentListAdapter.setList(it.toMutableList())
                        scrollToPosition(0)
                    } else {
                        // The emission is copied with toMutableList because the adapter keeps and
                        // changes its own list.
                        var reqRentListAdapter = ReqRentListAdapter(it.toMutableList())
                        val emptyView =
                            View.inflate(this@AskRentListActivity, R.layout.empty_layout_no_data, null)
                        emptyView.findViewById<AppCompatTextView>(R.id.tv_state)
                            .setText(emptyView.resources.getString(R.string.statement_no_content))
                        // Shown by the adapter when the list has no rows.
                        reqRentListAdapter.setEmptyView(emptyView)
                        // Row taps are forwarded to the host; the item is cast to ReqRentEntity,
                        // which every row built from this list is.
                        reqRentListAdapter.setOnItemClickListener { adapter, view, position ->
                            onRentItemClickListener?.invoke(adapter.getItem(position) as ReqRentEntity)
                        }
                        // A custom footer view is used for the load-more state.
                        reqRentListAdapter.loadMoreModule.let {loadMoreModule ->
                            loadMoreModule.loadMoreView = CustomLoadMoreView()
                            // When the list reaches its end the host is asked for the next page.
                            // hasData false marks the load as failed. hasData true with more pages
                            // completes the load so paging can continue. hasData true with no more
                            // pages ends paging. For example, (true, false) calls loadMoreEnd.
                            loadMoreModule.setOnLoadMoreListener {
                                onLoadMoreListener?.invoke { hasData, isHasMore ->
                                    if (hasData) {
                                        if (isHasMore) {
                                            loadMoreModule.loadMoreComplete()
                                        } else {
                                            loadMoreModule.loadMoreEnd()
                                        }
                                    } else {
                                        loadMoreModule.loadMoreFail()
                                    }
                                }

                            }
                        }
                        this.layoutManager = LinearLayoutManager(
                            this@AskRentListActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        this.adapter = reqRentListAdapter
                    }

                }
            }
            // Appends a page to the existing adapter; nothing happens if reqRentList has not
            // created the adapter yet.
            addOnReqRentList.observe(this@AskRentListActivity) {
                findViewById<RecyclerView>(R.id.rv_articles).run {
                    (adapter as? ReqRentListAdapter)?.addData(it)
                }
            }
            askRentSmpInfo.observe(this@AskRentListActivity){
                // The mine entry shows only when data is above 0; a null info or null data counts
                // as 0 and hides it. When it shows, the avatar loads through Glide with a
                // placeholder.
                findViewById<LinearLayoutCompat>(R.id.ll_mine).visibility = if ((it?.data ?: 0) > 0){
                    Glide.with(this@AskRentListActivity).load(it?.avatar)
                        .placeholder(R.mipmap.mine_person_avatar)
                        .into(findViewById<CircleImageView>(R.id.iv_avatar))
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Each time the activity resumes, the publish menu is collapsed to its resting state.
     */
    override fun onResume() {
        super.onResume()
        closeMenu()
    }

    /**
     * Each tap on one of the three rent tags flips its selected state, makes it bold only while
     * selected, then forwards the view to the host's listener. The tags toggle independently of
     * each other.
     */
    fun setOnRentTagClickListener(listener: View.OnClickListener) {
        val filterClickListener = View.OnClickListener {
            (it as? AppCompatTextView)?.run {
                isSelected = !isSelected
                typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                listener.onClick(this)

            }
        }
        findViewById<AppCompatTextView>(R.id.tv_whole_lease).setOnClickListener(filterClickListener)
        findViewById<AppCompatTextView>(R.id.tv_house_sharing).setOnClickListener(filterClickListener)
        findViewById<AppCompatTextView>(R.id.tv_ask_for_rent).setOnClickListener(filterClickListener)
    }

    /**
     * A null parentData or filterData clears every district and metro key. Filter type 0 or -1
     * applies an area with optional trade areas and drops any metro keys. Type 1 applies a metro
     * line with stations and drops the area keys. Every path records the type, notifies the host
     * and closes the dropdown.
     */
    override fun onDistrictFilter(
        filterType: Int,
        parentData: DistrictBean?,
        filterData: List<DistrictBean>?
    ) {
        if (null == parentData || null == filterData) {
            filterDataMap.remove("countryAreaName")
            districtFilterMap.remove("countryAreaId")
            currentTradeAreaName = ""
            filterDataMap.remove("tradeAreaNameList")
            districtFilterMap.remove("tradeAreaIdList")
            filterDataMap.remove("subwayList")
            districtFilterMap.remove("metroIdList")
            filterDataMap.remove("metroLine")
        } else if (filterType == 0 || filterType == -1) {
            // A null value or a value of "0" counts as no specific area, so the area keys are
            // removed and the tab falls back to its default text.
            if (null != parentData.value && parentData.value != "0") {
                findViewById<TextView>(R.id.tv_filter_district).text = parentData.label
                findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                districtFilterMap["countryAreaId"] = parentData.value!!
                filterDataMap["countryAreaName"] = parentData.label ?: ""
                currentTradeAreaName = parentData.label ?: ""
            } else {
                findViewById<TextView>(R.id.tv_filter_district).text = "区域"
                findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                filterDataMap.remove("countryAreaName")
                districtFilterMap.remove("countryAreaId")
                currentTradeAreaName = ""
            }
            districtSubwayLineId = null
            districtSubwaySelDef = false
            // Trade area labels and ids are collected separately, skipping null entries, so the
            // two lists can differ in length.
            if (filterData.isNotEmpty()) {
                val tradeAreaNameList = ArrayList<String>()
                val tradeAreaIdList = ArrayList<String>()
                for (item in filterData) {
                    if (null != item.label) {
                        tradeAreaNameList.add(item.label!!)
                    }
                    if (null != item.value) {
                        tradeAreaIdList.add(item.value!!)
                    }
                }
                // A trade area choice replaces the area label with the first trade area, plus
                // "..." when there are more. For example, two trade areas A and B give "A...".
                currentTradeAreaName = filterData[0].label ?: ""
                if (filterData.size > 1) {
                    currentTradeAreaName += "..."
                }
                districtFilterMap["tradeAreaIdList"] = tradeAreaIdList
                filterDataMap["tradeAreaNameList"] = tradeAreaNameList
            } else {
                districtFilterMap.remove("tradeAreaIdList")
                filterDataMap.remove("tradeAreaNameList")
            }
            filterDataMap.remove("subwayList")
            districtFilterMap.remove("metroIdList")
            filterDataMap.remove("metroLine")
            // Reports an area filter event with the area label and, if present, the trade area
            // names.
            val reportParams = HashMap<String, Any>()
            reportParams["pageUrl"] = "DistrictFilter"
            reportParams["pageName"] = "DistrictFilter"
            reportParams["event"] = "filter"
            val pageParams = HashMap<String, Any>()
            pageParams["countryAreaName"] = parentData.label ?: ""
            if (filterDataMap.containsKey("tradeAreaNameList")) {
                pageParams["tradeAreaNameList"] = filterDataMap["tradeAreaNameList"] ?: ""
            }
            reportParams["pageParams"] = pageParams
            BuriedpointUtils.setPointParams(this, reportParams)
        } else if (filterType == 1) {
            if (parentData.value != "0") {
                // The line label is formatted into the line text, shown on the tab and stored as
                // metroLine. A value of "0" instead means no specific line.
                val metroLine = String.format("%s号线", parentData.label)
                findViewById<TextView>(R.id.tv_filter_district).text = metroLine
                findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                currentTradeAreaName = metroLine
                filterDataMap["metroLine"] = metroLine
            } else {
                findViewById<TextView>(R.id.tv_filter_district).text = "区域"
                findViewById<LinearLayout>(R.id.btn_filter_district).isSelected = true
                currentTradeAreaName = ""
                filterDataMap.remove("metroLine")
                districtFilterMap.remove("metroIdList")
            }
            districtSubwayLineId = parentData.label
            val subwayList = ArrayList<String>()
            val metroIdList = ArrayList<String>()
            // Explicit stations set the label to the first station, plus "..." for more. With no
            // stations picked, every child station of the line is used and districtSubwaySelDef is
            // set.
            if (filterData.isNotEmpty()) {
                for (item in filterData) {
                    if (null != item.label) {
                        subwayList.add(item.label!!)
                    }
                    if (null != item.value) {
                        metroIdList.add(item.value!!)
                    }
                }
                currentTradeAreaName = filterData[0].label ?: ""
                if (filterData.size > 1) {
                    currentTradeAreaName += "..."
                }
                districtSubwaySelDef = false
            } else {
                districtSubwaySelDef = true
                if (null != parentData.childList) {
                    for (item in parentData.childList!!) {
                        if (null != item.label) {
                            subwayList.add(item.label!!)
                        }
                        if (null != item.value) {
                            metroIdList.add(item.value!!)
                        }
                    }
                }
            }
            // Station ids and names are always written on this branch, even as empty lists when
            // the line has no children.
            districtFilterMap["metroIdList"] = metroIdList
            filterDataMap["subwayList"] = subwayList
            filterDataMap.remove("countryAreaName")
            districtFilterMap.remove("countryAreaId")
            filterDataMap.remove("tradeAreaNameList")
            districtFilterMap.remove("tradeAreaIdList")
            // Reports a metro filter event whose pageParams carry the station name list under the
            // metroIdList key.
            val reportParams = HashMap<String, Any>()
            reportParams["pageUrl"] = "MetroFilter"
            reportParams["pageName"] = "MetroFilter"
            reportParams["event"] = "filter"
            val pageParams = HashMap<String, Any>()
            pageParams["metroIdList"] = subwayList
            reportParams["pageParams"] = pageParams
            BuriedpointUtils.setPointParams(this, reportParams)
        }
        // Stored so that onChangeShowMenu restores the district panel in the matching mode.
        districtFilterType = filterType
        onFilterChangeCallback?.invoke(filterDataMap)
        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * Removes the keys filled by the more panel, so a new choice from that panel starts from an
     * empty set.
     */
    private fun clearMoreFilterData() {
        filterDataMap.remove("tagList")
        filterDataMap.remove("orientationList")
    }

    /**
     * A null or empty filterData clears the keys of the panel named by filterType. Otherwise each
     * entry key (price, houseType, houseCharact, houseOrientation) rebuilds its part of
     * filterDataMap. The price and houseType lists are indexed at 0, so each list passed in must
     * be non-empty.
     */
    override fun onFilterHouse(
        filterType: String,
        filterData: Map<String, List<CommonFilterAdapterBean>>?
    ) {
        if (null == filterData || filterData.isEmpty()) {
            if (filterType == "houseType") {
                currentHouseTypeName = ""
                filterDataMap.remove("roomList")
                newHouseFilterMap.clear()
            } else if (filterType == "price") {
                currentPriceName = ""
                filterDataMap.remove("rentPriceList")
            } else if (filterType == "more") {
                currentMoreName = ""
                clearMoreFilterData()
            }
        } else {
            if (filterType == "more") {
                var selectCount = 0
                var selectPosName = ""
                // 只取第一组选项
                run loop@ {
                    filterData.forEach {
                        selectCount = it.value.size
                        // Label beans are preferred for the text; a plain filter bean is used when
                        // the label bean is null.
                        if (null != it.value[0].filterLabelBean) {
                            selectPosName = it.value[0].filterLabelBean?.text ?: ""
                        } else {
                            selectPosName = it.value[0].filterBean?.text ?: ""
                        }
                        return@loop
                    }

                }
                // One group with exactly one option shows that option's text. Anything else shows
                // the generic more label. For example, one group with two options gives the
                // generic label.
                currentMoreName = if (filterData.size == 1 && selectCount == 1) {
                    selectPosName
                } else {
                    "更多"
                }
                // Old tag and orientation keys are dropped before the entries below are applied,
                // so a group that was deselected does not remain in the map.
                clearMoreFilterData()
            }
            filterData.forEach { (key, u) ->
                when (key) {
                    "price" -> {
                        // The price label is the first option's text, plus "..." for more.
                        // rentPriceList and a price filter report are written only when at least
                        // one option carries a value.
                        val rentPriceFilterList = ArrayList<FilterValue>()
                        for (item in u) {
                            if (null != item.filterBean?.value) {
                                rentPriceFilterList.add(item.filterBean!!.value!!)
                            }
                        }
                        currentPriceName = u[0].filterBean?.text ?: ""
                        if (u.size > 1) {
                            currentPriceName += "..."
                        }
                        if (rentPriceFilterList.isNotEmpty()) {
                            val reportParams = HashMap<String, Any>()
                            filterDataMap["rentPriceList"] = rentPriceFilterList
                            reportParams["rentPriceList"] = rentPriceFilterList
                            val cliParams = HashMap<String, Any>()
                            cliParams["pageUrl"] = "PriceFilter"
                            cliParams["pageName"] = "PriceFilter"
                            cliParams["event"] = "filter"
                            cliParams["pageParams"] = reportParams
                            BuriedpointUtils.setPointParams(this, cliParams)
                        }
                    }
                    "houseType" -> {
                        // roomList is written only when some option carries a value; the label
                        // follows the same first-plus-"..." rule as price.
                        val houseTypeList = ArrayList<FilterValue>()
                        for (item in u) {
                            if (null != item.filterBean?.value) {
                                houseTypeList.add(item.filterBean!!.value!!)
                            }
                        }
                        if (houseTypeList.isNotEmpty()) {
                            filterDataMap["roomList"] = houseTypeList
                        }
                        currentHouseTypeName = u[0].filterBean?.text ?: ""
                        if (u.size > 1) {
                            currentHouseTypeName += "..."
                        }
                    }
                    "houseCharact" -> {
                        // Tags are stored by label text, while orientations below are stored by
                        // the label's integer value.
                        val tagList = ArrayList<String>()
                        for (item in u) {
                            if (null != item.filterLabelBean?.text) {
                                tagList.add(item.filterLabelBean!!.text!!)
                            }
                        }
                        filterDataMap["tagList"] = tagList
                    }
                    "houseOrientation" -> {
                        val orientationList = ArrayList<Int>()
                        for (item in u) {
                            if (null != item.filterLabelBean?.value) {
                                orientationList.add(item.filterLabelBean!!.value!!)
                            }
                        }
                        filterDataMap["orientationList"] = orientationList
                    }
                }
            }
        }
        onFilterChangeCallback?.invoke(filterDataMap)
        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * A seq of -1 removes the sort. Any other seq, including null, stores orderByVO with newValue
     * as type (or "") and seq as sorting (or 0). The sort text is the tab label.
     */
    override fun onSortType(filterBean: SortFilterBean) {
        if (null != filterBean.seq && filterBean.seq == -1) {
            currentHouseSortName = ""
            filterDataMap.remove("orderByVO")
        } else {
            val orderType = HashMap<String, Any>()
            orderType["type"] = filterBean.newValue ?: ""
            orderType["sorting"] = filterBean.seq ?: 0
            currentHouseSortName = filterBean.text ?: ""
            filterDataMap["orderByVO"] = orderType
        }
        onFilterChangeCallback?.invoke(filterDataMap)
        findViewById<DropDownMenu>(R.id.dropdown_menu).closeMenu(false)
    }

    /**
     * Hides the keyboard and redraws the tabs on every open or close. When isDirectClose is true,
     * the selection stored here is pushed back into the last tapped panel so that it matches what
     * was last applied.
     */
    override fun onChangeShowMenu(isDirectClose: Boolean) {
        KeyboardUtils.hideSoftInput(this)
        changeFilterTabStatus()
        if (isDirectClose) {
            if (currentFilterIndex == 0) {
                var districtIdList = ArrayList<String>()
                // Trade area ids take priority. Station ids are passed only when they were picked
                // explicitly, not when a whole line was filled in.
                if (districtFilterMap.containsKey("tradeAreaIdList")) {
                    districtIdList = districtFilterMap["tradeAreaIdList"] as ArrayList<String>
                } else {
                    if (!districtSubwaySelDef && districtFilterMap.containsKey("metroIdList")) {
                        districtIdList = districtFilterMap["metroIdList"] as ArrayList<String>
                    }
                }
                if (districtFilterType == 1) {
                    districtFilterFragment?.resetInitData(
                        districtFilterType,
                        districtSubwayLineId,
                        districtIdList
                    )
                } else {
                    // The area id is converted with toString on a nullable value, so when no area
                    // is stored the panel receives the string "null".
                    districtFilterFragment?.resetInitData(
                        districtFilterType,
                        districtFilterMap["countryAreaId"].toString(),
                        districtIdList
                    )
                }

            } else if (currentFilterIndex == 1) {
                var rentAmountList: ArrayList<FilterValue>? = null
                if (filterDataMap.containsKey("rentPriceList")) {
                    rentAmountList = filterDataMap["rentPriceList"] as ArrayList<FilterValue>
                }
                priceFilterFragment?.resetInitData(rentAmountList)
            } else if (currentFilterIndex == 2) {
                var roomList: ArrayList<FilterValue>? = null
                if (filterDataMap.containsKey("roomList")) {
                    roomList = filterDataMap["roomList"] as ArrayList<FilterValue>
                }
                houseTypeFilterFragment?.resetInitData(roomList)
            } else if (currentFilterIndex == 3) {
                // The more panel receives the whole filterDataMap and reads its own keys from it.
                moreFilterFragment?.resetInitData(filterDataMap)
            } else if (currentFilterIndex == 4) {
                // Sort selection is kept inside the sort panel, so it is only asked to reset its
                // own data.
                sortTypeFragment?.resetInitData()
            }
        }
    }

    /**
     * While the publish menu is expanded, Back collapses it through the mask's click handler
     * instead of leaving the page.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.publish_mask).visibility == View.VISIBLE) {
            findViewById<View>(R.id.publish_mask).performClick()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The tab index is stored before switchMenu, so that changeFilterTabStatus and
     * onChangeShowMenu already see the newly tapped tab.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_filter_district -> {
                currentFilterIndex = 0
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(0)
            }
            R.id.btn_filter_price -> {
                currentFilterIndex = 1
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(1)
            }
            R.id.btn_filter_house_type -> {
                currentFilterIndex = 2
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(2)
            }
            R.id.btn_filter_more -> {
                currentFilterIndex = 3
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(3)
            }
            R.id.btn_filter_sort -> {
                currentFilterIndex = 4
                findViewById<DropDownMenu>(R.id.dropdown_menu).switchMenu(4)
            }

        }

    }

}
