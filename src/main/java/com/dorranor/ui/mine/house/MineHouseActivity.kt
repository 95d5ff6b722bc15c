/*
 * Runs the "my houses" screen: the user's houses, plus nearby communities, trade-market charts,
 * recent deals, a valuation and per-house-type sale data for the selected house. initView sizes
 * the top banner from the launch extras and fills every section with masked placeholder values.
 * initListener wires the scroll, refresh, list and click handlers, and initData loads the house
 * list. A successful list load picks one house and starts the nearby, detail and (when the house
 * has a community code) subscription requests. Fields such as currentHouseEstateData, the three
 * chart data lists and estateMarketDataArray carry state between those callbacks and the tab
 * switchers. A house-change EventBus event only sets a flag, and onResume reloads the list when
 * that flag is set.
 */
package com.dorranor.ui.mine.house

import android.animation.AnimatorSet
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.MainActivity
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.mine.EstateMarketData
import com.dorranor.entity.mine.MineHouseEstateData
import com.dorranor.entity.mine.MineHouseResponse
import com.dorranor.entity.mine.NearbyEstateData
import com.dorranor.entity.mine.PriceTrendData
import com.dorranor.entity.mine.RecentTradeData
import com.dorranor.entity.mine.SupplyContrastData
import com.dorranor.entity.mine.TradeConditionData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.MineHouseApi
import com.dorranor.utils.AnimatorUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.ViewUtils
import com.dorranor.widgetprovider.AppWidgetUpdateHelper
import com.google.gson.internal.LinkedTreeMap
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_mine_house.*
import kotlinx.android.synthetic.main.widget_mine_house_estate_market.*
import kotlinx.android.synthetic.main.widget_mine_house_evaluate_view.*
import kotlinx.android.synthetic.main.widget_mine_house_recent_trade_view.*
import kotlinx.android.synthetic.main.widget_mine_house_trade_market_view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own View.OnClickListener: initListener hands every tab and button view to this, and
 * onClick dispatches on the view id.
 */
class MineHouseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read once from the launch extras. It only picks the first banner height and which header
     * views start visible. Every later list response sets those visibilities again from
     * totalRecords.
     */
    private var isExistHouse: Boolean = false
    /**
     * Banner height minus dp_166, in pixels. The scroll listener fades the toolbar in over this
     * distance and shows the title once scrollY reaches it.
     */
    private var scrollHeight = 0f
    /**
     * Refetched from mViewTopBaseLine on every changeTopBaseLineHeight call, so it only holds the
     * params of the last call.
     */
    private var baseLineLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * The three chart fragments are created together in initTradeMarketView. Each is added to
     * mChartsLayout the first time showChartsView receives it.
     */
    var priceTrendChartsFragment: PriceTrendChartsFragment? = null//价格趋势图表
    private var supplyContrastChartsFragment: SupplyContrastChartsFragment? = null//供求对比图表
    private var tradeConditionChartsFragment: TradeConditionChartsFragment? = null//成交情况图表
    private var mineHouseEstateLayoutManager: LinearLayoutManager? = null
    private var mineHouseEstateAdapter: MineHouseEstateAdapter? = null
    private var nearbyEstateLayoutManager: LinearLayoutManager? = null
    private var nearbyEstateAdapter: NearbyEstateAdapter? = null
    /**
     * Within this class these three lists are read only in switchTradeMarketChartsTab, which
     * pushes a non-null list into its fragment. They are set to null only in
     * resetTradeMarketChartsTab.
     */
    var priceChartsDataList: MutableList<PriceTrendData>? = null
    var supplyChartsDataList: MutableList<SupplyContrastData>? = null
    var tradeChartsDataList: MutableList<TradeConditionData>? = null
    /**
     * A new transaction is begun on each showChartsView call and committed at the end of that
     * call.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * The fragment that the next showChartsView call hides. It is null until the first tab is
     * shown.
     */
    private var currentChartsFragment: BaseFragment? = null
    /**
     * 0 is price trend, 1 is supply contrast and 2 is trade condition. onClick compares against it
     * so that tapping the active tab does nothing.
     */
    private var currentChartsTabIndex = 0
    private var recentTradeLayoutManager: LinearLayoutManager? = null
    /**
     * Set by actionEvent, cleared when a list load succeeds, and checked in onResume to decide
     * whether to reload.
     */
    private var isRefreshHouseEstateList: Boolean = false
    /**
     * Taken from the "defaultID" extra. In the multi-house branch it chooses the initially
     * selected item, then it is cleared so later reloads fall back to index 0.
     */
    private var defaultHouseId: String = ""
    /**
     * Decides whether tapping the subscribe button cancels (after a confirmation) or adds a
     * subscription. Add and cancel successes flip it, and handleEstateSubscribeShow resets it.
     */
    private var currentHouseEstateIsSubscription: Boolean = false
    /**
     * The selected house, or null when none is selected. While it is null,
     * switchTradeMarketChartsTab leaves the chart lock in place.
     */
    private var currentHouseEstateData: MineHouseEstateData? = null
    private var recentTradeAdapter: RecentTradeAdapter? = null
    /**
     * A placeholder row with six empty strings. It is added twice, so two masked rows show while
     * the adapter's isEmptyData is true.
     */
    private val emptyData : RecentTradeData = RecentTradeData("", "", "", "", "", "")

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getContentId(): Int {
        return R.layout.activity_mine_house
    }

    /**
     * Order matters: the banner params and visibilities are set first, and the adapters and
     * fragments are created before initListener attaches listeners to them.
     */
    override fun initView() {
        super.initView()
        // The status bar is made transparent with dark icons, and the window does not fit system
        // windows, so the banner can draw behind the status bar.
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            autoStatusBarDarkModeEnable(true, 0.2f)
            statusBarDarkFont(true)
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            init()
        }
        // Required for actionEvent to receive events. It is balanced by the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        // A missing intent or missing extras keep the defaults: false for isExistHouse and an
        // empty defaultHouseId.
        intent?.run {
            extras?.run {
                isExistHouse = getBoolean("isExistHouse", false)
                defaultHouseId = getString("defaultID", "")
            }
        }
        (mMineHouseBanner.layoutParams as ConstraintLayout.LayoutParams).run {
            // With houses the banner is shorter, and scrollHeight follows from it. For example, a
            // 1700 px banner with a 500 px dp_166 gives a fade distance of 1200 px.
            if (isExistHouse) {
                height = resources.getDimensionPixelOffset(R.dimen.dp_565)
                scrollHeight = (height - resources.getDimensionPixelOffset(R.dimen.dp_166)).toFloat()
                // Assigning the params back applies the new height. Changing the height field
                // alone would not relayout the banner.
                mMineHouseBanner.layoutParams = this
                mMineHouseBanner.setImageResource(R.mipmap.mine_house_top_bg_have_house)
                // The header views for one or several houses stay hidden until
                // getMineHouseEstateList knows how many houses exist.
                mTextMineHouseTitle.visibility = View.GONE
                mTextMineHouseCount.visibility = View.GONE
                mTextHouseTypeInfo.visibility = View.GONE
                mTextMainEstateName.visibility = View.GONE
                mHouseEstateRecyclerView.visibility = View.GONE
                mLayoutEstateSubscribe.visibility = View.GONE
            } else {
                height = resources.getDimensionPixelOffset(R.dimen.dp_750)
                scrollHeight = (height - resources.getDimensionPixelOffset(R.dimen.dp_166)).toFloat()
                mMineHouseBanner.layoutParams = this
                mMineHouseBanner.setImageResource(R.mipmap.mine_house_top_bg_no_have_house)
                // Only the no-house banner plays the slogan and add-button entrance animation.
                setNoneHouseViewAnimation()
            }
        }
        //我的房源列表
        mineHouseEstateAdapter = MineHouseEstateAdapter()
        // A horizontal list used only when there is more than one house.
        mineHouseEstateLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mHouseEstateRecyclerView.layoutManager = mineHouseEstateLayoutManager
        mHouseEstateRecyclerView.adapter = mineHouseEstateAdapter
        // These three visibilities are provisional; the list response overwrites them from
        // totalRecords.
        mLayoutAddMineHouse.visibility = if (isExistHouse) View.GONE else View.VISIBLE
        mLayoutMineHouseSlogan.visibility = if (isExistHouse) View.GONE else View.VISIBLE
        mLayoutCurrentHouseInfo.visibility = if (isExistHouse) View.VISIBLE else View.GONE
        // Each section starts with masked "**" content, so the screen is filled before any request
        // returns.
        initTradeMarketView()
        initRecentTradeView()
        initHouseEvaluateView()
        initEstateMarketView()
        //设置数字字体样式
        setAmountFont()
    }

    private fun setAmountFont() {
        // The font is loaded from assets on every call. Typeface.createFromAsset throws if the
        // file cannot be found.
        val kzTypeface = Typeface.createFromAsset(assets, "fonts/D-DIN-Bold.otf")
        mTextAveragePrice.typeface = kzTypeface
        mTextTradeAmount.typeface = kzTypeface
        mTextSaleAmount.typeface = kzTypeface
        mTextRoomRatio.typeface = kzTypeface
        mTextLowPrice.typeface = kzTypeface
        mTextMiddlePrice.typeface = kzTypeface
        mTextHighPrice.typeface = kzTypeface
        mTextRentCount.typeface = kzTypeface
        mTextAverageRent.typeface = kzTypeface
        mTextRentPriceRate.typeface = kzTypeface
    }

    private fun setNoneHouseViewAnimation() {
        // Plays two animations together in one set: the slogan's alpha goes from 0 to 1, and the
        // add button's translationY goes from its measured height plus dp_56 back to 0.
        AnimatorSet().apply {
            playTogether(
                AnimatorUtils.alpha(mLayoutMineHouseSlogan, 0f, 1f, 2000, 0),
                AnimatorUtils.translationY(
                    mLayoutAddMineHouse,
                    (ViewUtils.measureViewHeight(mLayoutAddMineHouse) + resources.getDimensionPixelOffset(R.dimen.dp_56)).toFloat(),
                    0f,
                    1000, 0
                )
            )
            start()
        }
    }

    private fun initTradeMarketView() {
        // The nearby list and its mask stay hidden until getTradeMarketNearbyEstate succeeds.
        mNearbyEstateRecyclerView.visibility = View.GONE
        mNearbyEstateMaskView.visibility = View.GONE
        //附近小区列表
        nearbyEstateAdapter = NearbyEstateAdapter()
        // A horizontal list whose selection is reset to 0 whenever a new nearby list arrives.
        nearbyEstateLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mNearbyEstateRecyclerView.layoutManager = nearbyEstateLayoutManager
        mNearbyEstateRecyclerView.adapter = nearbyEstateAdapter
        // The fragments are built up front, but only the price chart is attached here, through
        // switchTradeMarketChartsTab(0).
        priceTrendChartsFragment = PriceTrendChartsFragment()
        supplyContrastChartsFragment = SupplyContrastChartsFragment()
        tradeConditionChartsFragment = TradeConditionChartsFragment()
        switchTradeMarketChartsTab(0)
    }

    /**
     * Restyles all three tabs, passing 1 to MUtils.setTextType and the blue colour for the tab
     * equal to type and 0 with grey for the others. It then shows the matching fragment.
     */
    private fun switchTradeMarketChartsTab(type: Int) {
        currentChartsTabIndex = type
        val selectColor = ColorUtils.getColor(R.color.color1677FF)
        val noChooseColor = ColorUtils.getColor(R.color.color999999)
        MUtils.setTextType(mTextTabPrice, if (type == 0) 1 else 0)
        mTextTabPrice.setTextColor(if (type == 0) selectColor else noChooseColor)
        MUtils.setTextType(mTextTabSupply, if (type == 1) 1 else 0)
        mTextTabSupply.setTextColor(if (type == 1) selectColor else noChooseColor)
        MUtils.setTextType(mTextTabTrade, if (type == 2) 1 else 0)
        mTextTabTrade.setTextColor(if (type == 2) selectColor else noChooseColor)
        // Each branch shows its fragment, removes the chart lock only when a house is selected,
        // and replays the cached data list when one is present. Any type other than 0, 1 or 2 only
        // restyles the tabs.
        when (type) {
            0 -> {
                priceTrendChartsFragment?.run {
                    //显示图表View
                    showChartsView(this)
                    if (currentHouseEstateData != null) {
                        hideChartsLock()
                    }
                    priceChartsDataList?.run {
                        updateChartsData(this)
                    }
                }
            }
            1 -> {
                supplyContrastChartsFragment?.run {
                    //显示图表View
                    showChartsView(this)
                    if (currentHouseEstateData != null) {
                        hideChartsLock()
                    }
                    supplyChartsDataList?.run {
                        updateChartsData(this)
                    }
                }
            }
            2 -> {
                tradeConditionChartsFragment?.run {
                    //显示图表View
                    showChartsView(this)
                    if (currentHouseEstateData != null) {
                        hideChartsLock()
                    }
                    tradeChartsDataList?.run {
                        updateChartsData(this)
                    }
                }
            }
        }
    }

    /**
     * Switches the visible chart in one transaction: hide the current fragment, then add or show
     * the requested one.
     */
    private fun showChartsView(baseFragment: BaseFragment) {
        fragmentTransaction = supportFragmentManager.beginTransaction()
        // If the same fragment is passed again, as resetTradeMarketChartsTab does while tab 0 is
        // already current, the transaction hides it and then shows it.
        currentChartsFragment?.run {
            fragmentTransaction?.hide(this)
        }
        // A fragment that is already added is shown by the transaction and also gets
        // onHiddenChanged(false) called directly. A new fragment is added to mChartsLayout
        // instead.
        if (baseFragment.isAdded) {
            baseFragment.onHiddenChanged(false)
        } else {
            //add是为该fragment添加一个tag，以便于查找，tag即为chartsFragment
            fragmentTransaction?.add(R.id.mChartsLayout, baseFragment, "chartsFragment")
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of the change not being restored.
        fragmentTransaction?.show(baseFragment)?.commitAllowingStateLoss()
        // Recorded so that the next switch knows which fragment to hide.
        currentChartsFragment = baseFragment

    }

    private fun initRecentTradeView() {
        //小区最近成交列表
        recentTradeAdapter = RecentTradeAdapter()
        // A horizontal list of deals. It starts in placeholder mode so that tapping a row opens
        // AddCommunityActivity.
        recentTradeLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecentTradeRecyclerView.layoutManager = recentTradeLayoutManager
        mRecentTradeRecyclerView.adapter = recentTradeAdapter
        // isEmptyData is set before the two placeholder rows are added, and the click listener
        // uses it to tell placeholders from real deals.
        recentTradeAdapter?.isEmptyData = true
        recentTradeAdapter?.addData(emptyData)
        recentTradeAdapter?.addData(emptyData)
    }

    /**
     * Masked valuation texts. resetViewNoneHouse reuses this method to restore them.
     */
    private fun initHouseEvaluateView() {
        mTextEstateName.text = "**小区名"
        mTextHouseStyle.text = "*室*厅*卫/*㎡"
        mTextReferTotalPrice.text = "**万"
        mTextReferPrice.text = "单价**元/㎡"
    }

    /**
     * Masked market figures and default tab tags.
     */
    private fun initEstateMarketView() {
        mTextRoomRatio.text = "**"
        mTextMarketSaleCount.text = "二室在售套数：**套"
        mTextMarketSaleTotalCount.text = "小区总在售套数：**套"
        mTextLowPrice.text = "**"
        mTextMiddlePrice.text = "**"
        mTextHighPrice.text = "**"
        mTextRentCount.text = "*"
        mTextAverageRent.text = "**"
        mTextRentPriceRate.text = "**"
        mImgRentPriceRateFlag.visibility = View.GONE
        // Tags hold the house-type codes that switchEstateMarketTab and onClick compare against.
        // Detail responses overwrite them with the server's houseType values, and
        // resetViewNoneHouse restores 2 to 6.
        mLayoutTabRoomTwo.tag = 2
        mLayoutTabRoomThree.tag = 3
        mLayoutTabRoomFour.tag = 4
        mLayoutTabRoomFive.tag = 5
        mLayoutTabRoomFiveMore.tag = 6
    }

    /**
     * Every view click listener is routed to onClick, except the three adapters' item listeners,
     * the scroll listener and the refresh listener, which are lambdas.
     */
    override fun initListener() {
        super.initListener()
        //滚动布局监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so the toolbar does not
            // react to scrolling on older devices. Below scrollHeight, the background alpha is
            // (scrollY / scrollHeight) * 255. For example, scrollY 600 with scrollHeight 1200
            // gives 127, a half-opaque white. At 0 the toolbar is transparent with a white back
            // icon. At scrollHeight or beyond it turns solid white and the title shows.
            mScrollViewMineHouse.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY < scrollHeight) {
                    //导航栏title隐藏
                    toolbar_title.visibility = View.GONE
                    //滑动距离
                    if (scrollY == 0) {
                        //返回icon状态
                        toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back_white, null)
                        //toolBar背景透明
                        toolbar.setBackgroundResource(R.color.transparent)
                    } else {
                        //返回icon状态
                        toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back, null)
                        //toolBar背景随滑动渐变
                        toolbar.setBackgroundColor(
                            Color.argb(
                                ((scrollY.toFloat() / scrollHeight) * 255).toInt(),
                                255,
                                255,
                                255
                            )
                        )
                    }
                } else {
                    //导航栏title显示
                    toolbar_title.visibility = View.VISIBLE
                    //返回icon状态
                    toolbar.navigationIcon = resources.getDrawable(R.mipmap.ic_back, null)
                    //toolBar背景白色
                    toolbar.setBackgroundResource(R.color.white)
                }
            })
        }
        //下拉加载刷新列表
        mRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads the house list. Both the success and failure callbacks
            // call finishRefresh to end the spinner.
            getMineHouseEstateList()
        }

        //我的房源列表点击Item监听
        mineHouseEstateAdapter?.setOnItemClickListener { adapter, view, position ->
            //防止重复点击
            if (mineHouseEstateAdapter?.selectPosition == position) {
                // Tapping the house that is already selected does nothing, which avoids repeating
                // all the requests below.
                return@setOnItemClickListener
            }
            //设置选中状态
            mineHouseEstateAdapter?.selectPosition = position
            // Switching houses resets the nearby selection and the chart caches, then starts the
            // subscription check, the nearby request and the detail request. The progress shown
            // here is hidden by the detail request's callbacks. scrollToPositionWithOffset places
            // the tapped item 120 px from the list start.
            mineHouseEstateAdapter?.notifyDataSetChanged()
            nearbyEstateAdapter?.selectPosition = 0
            resetTradeMarketChartsTab()
            showProgress()
            mLayoutEstateSubscribe.visibility = View.GONE
            val houseEstateItemData = adapter.getItem(position) as MineHouseEstateData
            currentHouseEstateData = houseEstateItemData
            //处理关注房源按钮显示状态
            handleEstateSubscribeShow(houseEstateItemData)
            //获取交易行情附近，小区市场附近小区
            getTradeMarketNearbyEstate(houseEstateItemData)
            //获取我的房产详情
            getMineHouseEstateDetail(houseEstateItemData.id ?: "")
            //居中滚动到当前Item
            mineHouseEstateLayoutManager?.scrollToPositionWithOffset(position, 120)
        }
        // Tapping a nearby community clears the chart caches and reloads big data with
        // isEnabledHide set to true. This is the only caller that passes true.
        nearbyEstateAdapter?.setOnItemClickListener { adapter, view, position ->
            //防止重复点击
            if (nearbyEstateAdapter?.selectPosition == position) {
                return@setOnItemClickListener
            }
            //设置选中状态
            nearbyEstateAdapter?.selectPosition = position
            nearbyEstateAdapter?.notifyDataSetChanged()
            //重置交易行情图表
            resetTradeMarketChartsTab()
            showProgress()
            val nearbyEstateData = adapter.getItem(position) as NearbyEstateData
            //获取交易行情大数据图表数据
            getMineHouseEstateBigData(nearbyEstateData, true)
            //居中滚动到当前Item
            nearbyEstateLayoutManager?.scrollToPositionWithOffset(position, 120)
        }

        //房源最近成交列表点击监听（空数据跳转到添加小区）
        recentTradeAdapter?.setOnItemClickListener { adapter, view, position ->
            if (recentTradeAdapter?.isEmptyData == true) {
                //跳转添加小区
                ActivityUtils.startActivity(AddCommunityActivity::class.java)
            }
        }

        //监听添加我的房产按钮
        mLayoutAddMineHouse.setOnClickListener(this)
        //监听管理房源按钮
        mLayoutManageHouse.setOnClickListener(this)
        //监听关注房源按钮
        mLayoutEstateSubscribe.setOnClickListener(this)
        //监听交易行情图表Tab切换
        mTextTabPrice.setOnClickListener(this)
        // The three chart tabs share onClick, which ignores a tap on the tab that is already
        // active.
        mTextTabSupply.setOnClickListener(this)
        mTextTabTrade.setOnClickListener(this)
        //监听小区市场户型Tab切换
        mLayoutTabRoomTwo.setOnClickListener(this)
        // The five house-type tabs also share onClick; each switches to the code stored in its
        // tag.
        mLayoutTabRoomThree.setOnClickListener(this)
        mLayoutTabRoomFour.setOnClickListener(this)
        mLayoutTabRoomFive.setOnClickListener(this)
        mLayoutTabRoomFiveMore.setOnClickListener(this)
        //监听无房源添加小区市场按钮
        mLayoutAddMineHouseMarket.setOnClickListener(this)
        //监听无房源估值按钮
        mLayoutAddMineHouseEvaluate.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The first list load after initView and initListener have run.
        getMineHouseEstateList()
    }

    /**
     * The cached lists are cleared before switching, so switchTradeMarketChartsTab does not push
     * the previous community's data into the price chart.
     */
    private fun resetTradeMarketChartsTab() {
        priceChartsDataList = null
        supplyChartsDataList = null
        tradeChartsDataList = null
        switchTradeMarketChartsTab(0)
    }

    /**
     * type 0 gives the dp_56 height, used for zero or one house. Any other value gives dp_6, used
     * when the horizontal house list is shown.
     */
    private fun changeTopBaseLineHeight(type: Int) {
        baseLineLayoutParams = mViewTopBaseLine.layoutParams as ConstraintLayout.LayoutParams
        baseLineLayoutParams?.height =
            if (type == 0) resources.getDimensionPixelOffset(R.dimen.dp_56) else resources.getDimensionPixelOffset(
                R.dimen.dp_6
            )
        mViewTopBaseLine.layoutParams = baseLineLayoutParams
    }

    /**
     * Returns every section to its masked no-house state, and clears currentHouseEstateData so the
     * charts stay locked.
     */
    private fun resetViewNoneHouse() {
        currentHouseEstateData = null
        setNoneHouseViewAnimation()
        //“我的房源”交易行情模块
        mLayoutTradeMarket.visibility = View.VISIBLE
        mNearbyEstateRecyclerView.visibility = View.GONE
        mNearbyEstateMaskView.visibility = View.GONE
        priceTrendChartsFragment?.resetChartsView()
        supplyContrastChartsFragment?.resetChartsView()
        tradeConditionChartsFragment?.resetChartsView()
        //大数据信息
        mTextAveragePrice.text = "**"
        mTextSaleAmount.text = "**"
        mTextTradeAmount.text = "**"
        //小区最近成交
        mLayoutRecentTrade.visibility = View.VISIBLE
        // The placeholder rows are rebuilt from scratch so they do not stack on earlier real or
        // placeholder rows.
        recentTradeAdapter?.data?.clear()
        recentTradeAdapter?.isEmptyData = true
        recentTradeAdapter?.addData(emptyData)
        recentTradeAdapter?.addData(emptyData)
        //房源评估
        mLayoutHouseEvaluate.visibility = View.VISIBLE
        mLayoutAddMineHouseEvaluate.visibility = View.VISIBLE
        initHouseEvaluateView()
        //房源市场
        mLayoutEstateMarket.visibility = View.VISIBLE
        mLayoutAddMineHouseMarket.visibility = View.VISIBLE
        // Emptying the array makes handleEstateMarketView fall back to "**" values. The tab names
        // and tags are then restored, because a detail response may have replaced them.
        estateMarketDataArray.clear()
        mTextTabRoomTwo.text = "二室"
        mLayoutTabRoomTwo.tag = 2
        mLayoutTabRoomTwo.visibility = View.VISIBLE
        mTextTabRoomThree.text = "三室"
        mLayoutTabRoomThree.tag = 3
        mLayoutTabRoomThree.visibility = View.VISIBLE
        mTextTabRoomFour.text = "四室"
        mLayoutTabRoomFour.tag = 4
        mLayoutTabRoomFour.visibility = View.VISIBLE
        mTextTabRoomFive.text = "五室"
        mLayoutTabRoomFive.tag = 5
        mLayoutTabRoomFive.visibility = View.VISIBLE
        mTextTabRoomFiveMore.text = "五室以上"
        mLayoutTabRoomFiveMore.tag = 6
        mLayoutTabRoomFiveMore.visibility = View.VISIBLE
        // Selects type 2, which matches the first tab's restored tag.
        switchEstateMarketTab(2)
    }

    /**
     * 获取我的房产列表
     */
    private fun getMineHouseEstateList() {
        val paramMap = HashMap<String, Any>()
        paramMap["page"] = 1
        paramMap["size"] = 5
        // For a non-empty list the progress is hidden later by getMineHouseEstateDetail. For an
        // empty list it is hidden in the no-house branch.
        showProgress()
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getMineHouseEstateList(paramMap),
            {
                val dataObj: MineHouseResponse<MineHouseEstateData>? = it
                // The flag is cleared before the UI is updated, so onResume does not reload again
                // for the same event.
                isRefreshHouseEstateList = false
                mRefreshLayout.finishRefresh()
                dataObj?.run {
                    //是否有房源布局
                    mLayoutMineHouseSlogan.visibility =
                        if (totalRecords == 0) View.VISIBLE else View.GONE
                    // The add button and slogan appear only for zero houses; the current-house
                    // block appears otherwise.
                    mLayoutAddMineHouse.visibility =
                        if (totalRecords == 0) View.VISIBLE else View.GONE
                    mLayoutCurrentHouseInfo.visibility =
                        if (totalRecords == 0) View.GONE else View.VISIBLE
                    //重置交易行情Chart数据
                    resetTradeMarketChartsTab()
                    // Index of the house to select. It stays 0 unless the multi-house branch finds
                    // defaultHouseId.
                    var selectedIndex = 0
                    if (totalRecords == 0) {
                        hidProgress()
                        //重置为无房源状态
                        resetViewNoneHouse()
                        changeTopBaseLineHeight(0)
                    } else if (totalRecords == 1) {
                        // With one house its text summary is shown and the horizontal list is not
                        // filled. For example, rooms 3, parlor 2, bathroom 1 and area null give
                        // "3室2厅1卫/0㎡".
                        val estateData = data[0]
                        // Elvis binds more tightly than ==, so this reads as (area ?: 0.0) == 0.0,
                        // and a null area counts as zero.
                        val isAreaZero = estateData.area ?: 0.0 == 0.0
                        mTextHouseTypeInfo.text =
                            "${estateData.rooms ?: 0}室${estateData.parlor ?: 0}厅${estateData.bathroom ?: 0}卫/${if (isAreaZero) "0" else MUtils.doubleTrans(
                                estateData.area ?: 0.0
                            )}㎡"
                        mTextMainEstateName.text = estateData.estateName
                        changeTopBaseLineHeight(0)
                    } else if (totalRecords > 1) {
                        // Without a default id the first house is selected. Otherwise the list is
                        // searched for the id, and the last match wins.
                        if (defaultHouseId.isEmpty()) {
                            mineHouseEstateAdapter?.selectPosition = 0
                            mineHouseEstateAdapter?.setList(data)
                            mHouseEstateRecyclerView.scrollToPosition(0)
                        } else {
                            data.forEachIndexed { index, mineHouseEstateData ->
                                if (mineHouseEstateData.id == defaultHouseId) {
                                    // If no item matches, selectedIndex stays 0, and the id is
                                    // still cleared below.
                                    selectedIndex = index
                                }
                            }
                            mineHouseEstateAdapter?.selectPosition = selectedIndex
                            mineHouseEstateAdapter?.setList(data)
                            mHouseEstateRecyclerView.scrollToPosition(selectedIndex)
                            defaultHouseId = ""
                        }
                        // For example, totalRecords 8 displays "5", which matches the page size.
                        mTextMineHouseCount.text =
                            if (totalRecords > 5) "5" else totalRecords.toString()
                        changeTopBaseLineHeight(1)
                    }
                    //获取交易行情附近，小区市场附近小区
                    if (totalRecords > 0) {
                        // selectedIndex stays 0 unless a matching default id was found, so one house
                        // or no default always selects the first item. This relies on data holding
                        // at least one entry whenever totalRecords > 0.
                        val selectedEstate = data[selectedIndex]
                        // The chosen house becomes the shared selection before the nearby, detail
                        // and subscription requests use it.
                        currentHouseEstateData = selectedEstate
                        currentHouseEstateData?.run {
                            getTradeMarketNearbyEstate(this)
                            //获取我的房产详情
                            val estateId: String? = id
                            getMineHouseEstateDetail(estateId ?: "")
                            //处理关注按钮显示
                            handleEstateSubscribeShow(this)
                        }
                    } else {
                        hidProgress()
                    }
                    // Final header visibilities. With exactly one house, the type text and name
                    // show while the title, count and list stay hidden.
                    mTextMineHouseTitle.visibility = if (totalRecords > 1) View.VISIBLE else View.GONE
                    mTextMineHouseCount.visibility = if (totalRecords > 1) View.VISIBLE else View.GONE
                    mTextHouseTypeInfo.visibility = if (totalRecords == 1) View.VISIBLE else View.GONE
                    mTextMainEstateName.visibility = if (totalRecords == 1) View.VISIBLE else View.GONE
                    mHouseEstateRecyclerView.visibility =
                        if (totalRecords > 1) View.VISIBLE else View.GONE
                    mLayoutAddMineHouseEvaluate.visibility =
                        if (totalRecords == 0) View.VISIBLE else View.GONE
                    mLayoutAddMineHouseMarket.visibility =
                        if (totalRecords == 0) View.VISIBLE else View.GONE
                }
            },
            { _, _ ->
                hidProgress()
                // On failure the progress and refresh spinner are stopped and the previous UI is
                // kept.
                mRefreshLayout.finishRefresh()
            }
        )
    }

    /**
     * 处理房源关注按钮的显示状态
     */
    private fun handleEstateSubscribeShow(mineHouseEstateData: MineHouseEstateData) {
        // The flag is reset before the asynchronous check, so a true value from the previous house
        // cannot send a tap into the cancel path. A null or empty community code hides the button
        // and skips the request.
        currentHouseEstateIsSubscription = false
        if (mineHouseEstateData.communityCode.isNullOrEmpty()) {
            mLayoutEstateSubscribe.visibility = View.GONE
        } else {
            mLayoutEstateSubscribe.visibility = View.VISIBLE
            //请求房源是否已经关注接口
            isDataSubscription(mineHouseEstateData)
        }
    }

    /**
     * 检查房源是否已被关注
     */
    private fun isDataSubscription(mineHouseEstateData: MineHouseEstateData) {
        // The check is keyed by community code, subscriptionType 3 and the stored user id. An
        // empty string is sent when any of them is null.
        val paramMap = HashMap<String, Any>()
        paramMap["code"] = mineHouseEstateData.communityCode ?: ""
        paramMap["subscriptionType"] = 3
        paramMap["userId"] = DataStoreUtil.userId ?: ""
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .isDataSubscription(paramMap),
            {
                // A null response leaves the button as it is. The response is read as a Gson
                // LinkedTreeMap, and a missing or null "isExist" counts as not subscribed.
                if (it != null) {
                    val myMap = it as LinkedTreeMap<*, *>
                    val isComplete = myMap["isExist"] as Boolean? ?: false
                    currentHouseEstateIsSubscription = isComplete
                    mImgEstateSubscribe.visibility = if (isComplete) View.GONE else View.VISIBLE
                    // When subscribed, the icon is hidden and the text reads "已订阅"; otherwise the
                    // icon shows with "订阅".
                    mTextEstateSubscribeState.text = if (isComplete) "已订阅" else "订阅"
                }
            }
        )
    }

    /**
     * 添加房源的数据订阅
     */
    private fun addDataSubscription(mineHouseEstateData: MineHouseEstateData) {
        // "number" is sent as a single code string here, while cancelDataSubscription sends it as
        // a list.
        val paramMap = HashMap<String, Any>()
        paramMap["isSubscriptionArea"] = false
        paramMap["number"] = mineHouseEstateData.communityCode ?: ""
        paramMap["subscriptionType"] = 3
        paramMap["userId"] = DataStoreUtil.userId ?: ""
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .addDataSubscription(paramMap),
            {
                // On success the toast, flag, icon and text all switch to the subscribed state.
                // Failures go to AddDataSubscriptionErrorHandler and leave this state unchanged.
                ToastUtil.showToast(CombineToast("订阅成功", ToastType.SUCCESS))
                currentHouseEstateIsSubscription = true
                mImgEstateSubscribe.visibility = View.GONE
                mTextEstateSubscribeState.text = "已订阅"
            },
            AddDataSubscriptionErrorHandler
        )
    }

    /**
     * 取消房源的数据订阅
     */
    private fun cancelDataSubscription(mineHouseEstateData: MineHouseEstateData) {
        // No subscriptionType is sent for a cancel.
        val paramMap = HashMap<String, Any>()
        paramMap["isSubscriptionArea"] = false
        // The subscribe button that leads here is shown only when communityCode is non-empty, so
        // this list carries that one code.
        paramMap["number"] = arrayListOf(mineHouseEstateData.communityCode)
        paramMap["userId"] = DataStoreUtil.userId ?: ""
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .cancelDataSubscription(paramMap),
            {
                ToastUtil.showToast(CombineToast("已取消订阅", ToastType.SUCCESS))
                currentHouseEstateIsSubscription = false
                mImgEstateSubscribe.visibility = View.VISIBLE
                mTextEstateSubscribeState.text = "订阅"
            },
            CancelDataSubscriptionErrorHandler
        )
    }

    /**
     * One request fills three sections: recent deals, the valuation and the house-type market
     * tabs. Progress is hidden in both callbacks, which ends the progress started by the list load
     * or a house click.
     */
    private fun getMineHouseEstateDetail(id :String) {
        val paramMap = HashMap<String, String>()
        paramMap["id"] = id
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java).getMineHouseEstateDetail(paramMap),
            {
                // Progress is hidden before the null check, so a null body still clears it.
                hidProgress()
                it?.run {
                    //小区最近成交列表
                    if (!recentSecondDealOutVOList.isNullOrEmpty()) {
                        // Real deals replace the placeholders, and isEmptyData is switched off so
                        // a row tap no longer opens AddCommunityActivity.
                        recentTradeAdapter?.isEmptyData = false
                        recentTradeAdapter?.setList(recentSecondDealOutVOList)
                        mRecentTradeRecyclerView.scrollToPosition(0)
                    } else {
                        recentTradeAdapter?.isEmptyData = true
                        recentTradeAdapter?.data?.clear()
                    }
                    // The section is hidden whenever the adapter ends up with no rows, which is
                    // the case in the empty branch above.
                    mLayoutRecentTrade.visibility =
                        if (recentTradeAdapter?.data?.isEmpty() == true) View.GONE else View.VISIBLE
                    //房源估值信息
                    if (myHomeEstateDetailOutVO != null) {
                        // The valuation is updated only when the detail block exists; otherwise
                        // the section is hidden below.
                        mTextEstateName.text = myHomeEstateDetailOutVO?.estateName
                        val houseArea = MUtils.doubleTrans(myHomeEstateDetailOutVO?.area ?: 0.0)
                        mTextHouseStyle.text = "${myHomeEstateDetailOutVO?.roomNum}室${myHomeEstateDetailOutVO?.parlorNum}厅${myHomeEstateDetailOutVO?.bathroomNum}卫/${houseArea}㎡"
                        // Elvis binds before >, so a null or non-positive total shows "暂无". For
                        // example, 350.0 would be formatted by MUtils.doubleTrans and suffixed
                        // with "万".
                        mTextReferTotalPrice.text = if (myHomeEstateDetailOutVO?.referenceTotalPrice ?: 0.0 > 0.0) MUtils.doubleTrans(
                                myHomeEstateDetailOutVO?.referenceTotalPrice ?: 0.0
                            ) + "万" else "暂无"
                        // For example, 32000 shows "单价32000元/㎡", while null or 0 shows "单价暂无".
                        mTextReferPrice.text = if (myHomeEstateDetailOutVO?.referenceCellPrice ?: 0 > 0) "单价${myHomeEstateDetailOutVO?.referenceCellPrice}元/㎡" else "单价暂无"
                    }
                    mLayoutHouseEvaluate.visibility =
                        if (myHomeEstateDetailOutVO == null) View.GONE else View.VISIBLE
                    //房源市场
                    estateMarketDataArray.clear()
                    // The array is filled from this response. Later tab taps read it through
                    // handleEstateMarketView.
                    val houseTypeList = houseTypeWeekResponseList
                    if (!houseTypeList.isNullOrEmpty()) {
                        estateMarketDataArray.addAll(houseTypeList)
                        // All five tabs are made INVISIBLE rather than GONE, so unused tabs keep
                        // their layout space. Only the tabs that get an entry below are made
                        // visible again.
                        mLayoutTabRoomTwo.visibility = View.INVISIBLE
                        mLayoutTabRoomThree.visibility = View.INVISIBLE
                        mLayoutTabRoomFour.visibility = View.INVISIBLE
                        mLayoutTabRoomFive.visibility = View.INVISIBLE
                        mLayoutTabRoomFiveMore.visibility = View.INVISIBLE
                        // Entries are mapped to tabs by position, and each tab's tag takes the
                        // server houseType. For example, two entries with types 3 and 4 fill the
                        // first two tabs, and the first tab becomes selected with type 3. Entries
                        // past index 4 are kept in the array but get no tab.
                        houseTypeList.forEachIndexed { index, houseTypeData ->
                            when (index) {
                                0 -> {
                                    mTextTabRoomTwo.text = houseTypeData.houseTypeName
                                    mLayoutTabRoomTwo.tag = houseTypeData.houseType
                                    mLayoutTabRoomTwo.visibility = View.VISIBLE
                                }
                                1 -> {
                                    mTextTabRoomThree.text = houseTypeData.houseTypeName
                                    mLayoutTabRoomThree.tag = houseTypeData.houseType
                                    mLayoutTabRoomThree.visibility = View.VISIBLE
                                }
                                2 -> {
                                    mTextTabRoomFour.text = houseTypeData.houseTypeName
                                    mLayoutTabRoomFour.tag = houseTypeData.houseType
                                    mLayoutTabRoomFour.visibility = View.VISIBLE
                                }
                                3 -> {
                                    mTextTabRoomFive.text = houseTypeData.houseTypeName
                                    mLayoutTabRoomFive.tag = houseTypeData.houseType
                                    mLayoutTabRoomFive.visibility = View.VISIBLE
                                }
                                4 -> {
                                    mTextTabRoomFiveMore.text = houseTypeData.houseTypeName
                                    mLayoutTabRoomFiveMore.tag = houseTypeData.houseType
                                    mLayoutTabRoomFiveMore.visibility = View.VISIBLE
                                }
                            }
                        }
                        //默认第一个选中
                        switchEstateMarketTab(houseTypeList[0].houseType)
                    }
                    // The section is hidden when the response has no house types. In that case the
                    // tabs keep whatever tags and visibilities they had before.
                    mLayoutEstateMarket.visibility =
                        if (estateMarketDataArray.isEmpty()) View.GONE else View.VISIBLE
                }
            },
            { _, _ ->
                hidProgress()
            }
        )
    }

    /**
     * 跟去房源经纬度，获取附近小区市场
     */
    private fun getTradeMarketNearbyEstate(houseEstateData: MineHouseEstateData) {
        // Latitude and longitude are sent as strings, with an empty string when a coordinate is
        // null.
        val paramMap = HashMap<String, String>()
        paramMap["latitude"] = houseEstateData.gcjLatitude ?: ""
        paramMap["longitude"] = houseEstateData.gcjLongitude ?: ""
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getMineHouseEstateNearby(paramMap),
            {
                // A null body leaves the nearby adapter's previous list in place.
                it?.run {
                    // The selected house's estateId is handed to the adapter before setList, so
                    // the new rows are bound with it.
                    nearbyEstateAdapter?.mineHouseEstateId = houseEstateData.estateId ?: ""
                    nearbyEstateAdapter?.selectPosition = 0
                    nearbyEstateAdapter?.setList(this)
                    mNearbyEstateRecyclerView.scrollToPosition(0)
                    mNearbyEstateRecyclerView.visibility = View.VISIBLE
                    mNearbyEstateMaskView.visibility = View.VISIBLE
                    //自动获取第一个附近小区的交易行情信息
                    if (!isEmpty()) {
                        // The first nearby community's big data is loaded automatically with
                        // isEnabledHide false. A list that is not empty also keeps the
                        // trade-market section visible below.
                        getMineHouseEstateBigData(this[0])
                    }
                }
                // The section follows the adapter's data after this response, not the response
                // itself.
                mLayoutTradeMarket.visibility =
                    if (nearbyEstateAdapter?.data?.isEmpty() == true) View.GONE else View.VISIBLE
            }
        )
    }

    /**
     * 获取交易行情大数据
     */
    private fun getMineHouseEstateBigData(estateData: NearbyEstateData, isEnabledHide: Boolean = false) {
        // Community big data is queried with queryType 2 and type "estate". The result and any
        // failure are handled by the two handler objects, which receive this activity and the
        // isEnabledHide flag.
        val paramMap = HashMap<String, Any>()
        // This fixed areaCode is sent for every community.
        paramMap["areaCode"] = "320507"
        paramMap["cityCode"] = estateData.cityCode
        paramMap["communityCode"] = estateData.communityCode
        paramMap["queryType"] = 2
        paramMap["type"] = "estate"
        //Tab默认刷新价格趋势
        priceTrendChartsFragment?.hideChartsLock()
        // The price chart lock is removed before the request is sent, whatever its outcome.
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getMineHouseEstateBigData(paramMap),
            EstateBigDataHandler(isEnabledHide, this),
            EstateBigDataErrorHandler(isEnabledHide, this)
        )
    }

    /**
     * 获取小区市场信息
     */
    private fun getEstateTradeMarket(estateData: NearbyEstateData) {
        // This request uses the same cityCode, communityCode and queryType 2 as the big-data
        // request, without area or type.
        val paramMap = HashMap<String, Any>()
        paramMap["cityCode"] = estateData.cityCode
        paramMap["communityCode"] = estateData.communityCode
        paramMap["queryType"] = 2
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getEstateTradeMarket(paramMap),
            {
                // Fills the three figures that resetViewNoneHouse masks with "**". A null
                // dealChannel is shown as "0".
                it?.run {
                    mTextAveragePrice.text = MUtils.doubleTrans(houseAvgPrice)
                    mTextSaleAmount.text = dealChannel ?: "0"
                    mTextTradeAmount.text = theSale.toString()
                }
            }
        )
    }

    /**
     * 获取小区市场价格趋势
     */
    private fun getEstatePriceTrend(estateData: NearbyEstateData) {
        // The price chart is unlocked before the request. The result goes straight into the
        // fragment and is not stored in priceChartsDataList.
        val paramMap = HashMap<String, Any>()
        paramMap["cityCode"] = estateData.cityCode
        paramMap["communityCode"] = estateData.communityCode
        paramMap["queryType"] = 2
        //Tab默认刷新价格趋势
        priceTrendChartsFragment?.hideChartsLock()
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getEstatePriceTrend(paramMap),
            {
                it?.run {
                    priceTrendChartsFragment?.updateChartsData(this)
                }
            }
        )
    }

    /**
     * 获取小区市场供求对比
     */
    private fun getEstateSupplyContrast(estateData: NearbyEstateData) {
        // This request is keyed by community code alone, with type "estate".
        val paramMap = HashMap<String, String>()
        paramMap["code"] = estateData.communityCode
        paramMap["type"] = "estate"
        // The supply chart is unlocked before the request, and its result likewise bypasses
        // supplyChartsDataList.
        supplyContrastChartsFragment?.hideChartsLock()
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getEstateSupplyContrast(paramMap),
            {
                it?.run {
                    supplyContrastChartsFragment?.updateChartsData(this)
                }
            }
        )
    }

    /**
     * 获取小区市场成交情况
     */
    private fun getEstateTradeCondition(estateData: NearbyEstateData) {
        // Keyed the same way as the supply request.
        val paramMap = HashMap<String, String>()
        paramMap["code"] = estateData.communityCode
        paramMap["type"] = "estate"
        // The result is pushed to the fragment without being stored in tradeChartsDataList.
        tradeConditionChartsFragment?.hideChartsLock()
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getEstateTradeCondition(paramMap),
            {
                it?.run {
                    tradeConditionChartsFragment?.updateChartsData(this)
                }
            }
        )
    }

    /**
     * The recent-deals request takes a list, which here holds the single community code.
     */
    private fun getEstateRecentTrade(houseEstateData: MineHouseEstateData) {
        val paramMap = HashMap<String, Any>()
        val codeList = arrayListOf(houseEstateData.communityCode)
        paramMap["communityCodeList"] = codeList
        //获取最近成交列表
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getEstateRecentTrade(paramMap),
            {
                it?.run {
                    // Non-empty results replace the rows and clear isEmptyData. An empty result
                    // removes all rows. A null body leaves the rows unchanged.
                    if (!isNullOrEmpty()) {
                        recentTradeAdapter?.isEmptyData = false
                        recentTradeAdapter?.setList(this)
                    } else {
                        recentTradeAdapter?.data?.clear()
                    }
                }
                // As in the detail callback, the section is hidden whenever no rows remain.
                mLayoutRecentTrade.visibility =
                    if (recentTradeAdapter?.data?.isEmpty() == true) View.GONE else View.VISIBLE
            }
        )
    }

    /**
     * 房源估值
     */
    private fun getMineHouseEvaluate(estateId: String) {
        // Fills the valuation without the positive-value checks used in getMineHouseEstateDetail,
        // so zeros are shown as they are.
        val paramMap = HashMap<String, String>()
        paramMap["id"] = estateId
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getMineHouseEvaluate(paramMap),
            {
                // A null body hides the whole valuation section, which is decided just below.
                it?.run {
                    mTextEstateName.text = estateName
                    val houseArea = MUtils.doubleTrans(area)
                    mTextHouseStyle.text = "${roomNum}室${parlorNum}厅${bathroomNum}卫/${houseArea}㎡"
                    mTextReferTotalPrice.text = MUtils.doubleTrans(referenceTotalPrice) + "万"
                    mTextReferPrice.text = "单价${referenceCellPrice}元/㎡"
                }
                mLayoutHouseEvaluate.visibility =
                    if (it == null) View.GONE else View.VISIBLE
            }
        )
    }

    /**
     * 获取小区市场房源
     */
    private fun getMineHouseEstateMarket(houseEstateData: MineHouseEstateData) {
        // Only "type" is sent, so nothing identifies the house in this request.
        val paramMap = HashMap<String, String>()
        paramMap["type"] = "estate"
        runRx(
            NetWorkHelper.instance().createApi(MineHouseApi::class.java)
                .getMineHouseEstateMarket(paramMap),
            {
                // Cleared before copying, so an empty or null result leaves the array empty and
                // the section hidden.
                estateMarketDataArray.clear()
                it?.run {
                    estateMarketDataArray.addAll(this)
                }
                mLayoutEstateMarket.visibility =
                    if (estateMarketDataArray.isEmpty()) View.GONE else View.VISIBLE
                // Type 2 is selected against whatever tags the tabs currently hold.
                switchEstateMarketTab(2)
            }
        )
    }

    /**
     * The house type last passed to switchEstateMarketTab. It starts at 2, matching the first
     * tab's initial tag.
     */
    private var currentEstateMarketTabType = 2

    /**
     * The per-house-type market data read by handleEstateMarketView. It is refilled by the detail
     * and market requests and emptied by resetViewNoneHouse.
     */
    private val estateMarketDataArray = ArrayList<EstateMarketData>()

    /**
     * 处理房源在售
     */
    private fun handleEstateMarketView(houseType: Int) {
        // Finds the entry whose houseType equals the requested type. The loop does not stop early,
        // so with duplicate types the last match is used.
        var houseTypeData: EstateMarketData? = null
        estateMarketDataArray.forEach { estateMarketData ->
            if (houseType == estateMarketData.houseType) {
                houseTypeData = estateMarketData
            }
        }
        // With no match, the progress bar goes to 0 and every text falls back to "**" or "*".
        val saleRate = houseTypeData?.saleRate?.toFloat() ?: 0f
        mRoomRatioProgress.progress = saleRate
        mTextRoomRatio.text = houseTypeData?.saleRate ?: "**"
        // The server name is preferred. Otherwise types 2 to 5 map to fixed names, and any other
        // code shows "五室以上".
        val roomTypeName = houseTypeData?.houseTypeName ?: when (houseType) {
            2 -> "二室"
            3 -> "三室"
            4 -> "四室"
            5 -> "五室"
            else -> "五室以上"
        }
        mTextMarketSaleCount.text = "$roomTypeName" + "在售套数：${houseTypeData?.saleNum ?: "**"}套"
        mTextMarketSaleTotalCount.text = "小区总在售套数：${houseTypeData?.saleTotalNum ?: "**"}套"
        mTextLowPrice.text = houseTypeData?.saleTotalPriceMin ?: "**"
        mTextMiddlePrice.text = houseTypeData?.saleTotalPriceMedian ?: "**"
        mTextHighPrice.text = houseTypeData?.saleTotalPriceMax ?: "**"
        mTextRentCount.text = houseTypeData?.rentNum?.toString() ?: "*"
        mTextAverageRent.text = houseTypeData?.rentPrice?.toString() ?: "**"
        // With no match the trend defaults to 2. That keeps the unit visible but hides the arrow,
        // because the arrow needs data.
        val rentPriceTrend : Int = houseTypeData?.rentPriceTrend ?: 2
        // A trend of 0 means flat: it shows "持平" instead of the rate.
        mTextRentPriceRate.text = if (rentPriceTrend == 0) "持平" else houseTypeData?.rentPriceRate ?: "**"

        // Trend 0 hides both the unit and the arrow. Trend 1 uses the up icon, and any other value
        // uses the down icon.
        if (rentPriceTrend == 0) {
            mTextRentPriceRateUnit.visibility = View.GONE
            mImgRentPriceRateFlag.visibility = View.GONE
        } else {
            mTextRentPriceRateUnit.visibility = View.VISIBLE
            mImgRentPriceRateFlag.visibility = if (houseTypeData == null) View.GONE else View.VISIBLE
            mImgRentPriceRateFlag.setImageResource(if (rentPriceTrend == 1) R.drawable.src_images_house_priceup else R.drawable.src_images_house_pricedown)
        }
    }

    /**
     * Records the type, highlights each tab whose tag is an Int equal to it, and then refreshes
     * the figures. If no tag matches, no tab is highlighted, but the figures still update for that
     * type.
     */
    private fun switchEstateMarketTab(type: Int) {
        currentEstateMarketTabType = type
        val selectColor = ColorUtils.getColor(R.color.color1677FF)
        val noChooseColor = ColorUtils.getColor(R.color.color666666)
        // Tags come from the server or from the defaults, so the first tab matches type 2 only
        // while it still holds the default tag.
        var chooseTab = if (mLayoutTabRoomTwo.tag is Int) type == mLayoutTabRoomTwo.tag as Int else false
        MUtils.setTextType(mTextTabRoomTwo, if (chooseTab) 1 else 0)
        mTextTabRoomTwo.setTextColor(if (chooseTab) selectColor else noChooseColor)
        mTabIndexView1.visibility = if (chooseTab) View.VISIBLE else View.GONE
        chooseTab = if (mLayoutTabRoomThree.tag is Int) type == mLayoutTabRoomThree.tag as Int else false
        MUtils.setTextType(mTextTabRoomThree, if (chooseTab) 1 else 0)
        mTextTabRoomThree.setTextColor(if (chooseTab) selectColor else noChooseColor)
        mTabIndexView2.visibility = if (chooseTab) View.VISIBLE else View.GONE
        chooseTab = if (mLayoutTabRoomFour.tag is Int) type == mLayoutTabRoomFour.tag as Int else false
        MUtils.setTextType(mTextTabRoomFour, if (chooseTab) 1 else 0)
        mTextTabRoomFour.setTextColor(if (chooseTab) selectColor else noChooseColor)
        mTabIndexView3.visibility = if (chooseTab) View.VISIBLE else View.GONE
        chooseTab = if (mLayoutTabRoomFive.tag is Int) type == mLayoutTabRoomFive.tag as Int else false
        MUtils.setTextType(mTextTabRoomFive, if (chooseTab) 1 else 0)
        mTextTabRoomFive.setTextColor(if (chooseTab) selectColor else noChooseColor)
        mTabIndexView4.visibility = if (chooseTab) View.VISIBLE else View.GONE
        chooseTab = if (mLayoutTabRoomFiveMore.tag is Int) type == mLayoutTabRoomFiveMore.tag as Int else false
        MUtils.setTextType(mTextTabRoomFiveMore, if (chooseTab) 1 else 0)
        mTextTabRoomFiveMore.setTextColor(if (chooseTab) selectColor else noChooseColor)
        mTabIndexView5.visibility = if (chooseTab) View.VISIBLE else View.GONE
        handleEstateMarketView(type)
    }

    /**
     * Dispatches every click that initListener routed to the activity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // All three "add" entry points open the same AddCommunityActivity.
            R.id.mLayoutAddMineHouse, R.id.mLayoutAddMineHouseEvaluate, R.id.mLayoutAddMineHouseMarket -> {
                ActivityUtils.startActivity(AddCommunityActivity::class.java)
            }
            //房源管理
            R.id.mLayoutManageHouse -> {
                ActivityUtils.startActivity(ManageMineHouseActivity::class.java)
            }
            //关注房源
            R.id.mLayoutEstateSubscribe -> {
                // Nothing happens until a house is selected, and the house chosen at tap time is
                // the one used by the request.
                currentHouseEstateData?.run {
                    // Cancelling asks for confirmation through a CenterTipDialog whose confirm
                    // action calls cancelDataSubscription. Subscribing is sent straight away.
                    if (currentHouseEstateIsSubscription) {
                        XPopup.Builder(this@MineHouseActivity)
                            .asCustom(
                                CenterTipDialog(
                                    this@MineHouseActivity,
                                    "您确定要取消关注该\n小区行情周报么？",
                                    {
                                        cancelDataSubscription(this)
                                    }
                                ) as BasePopupView
                            ).show()
                    } else {
                        addDataSubscription(this)
                    }
                }
            }
            //交易行情图表Tab切换
            R.id.mTextTabPrice -> {
                // Only a change of tab calls switchTradeMarketChartsTab, so tapping the active
                // chart tab does not start a new fragment transaction.
                if (currentChartsTabIndex != 0) {
                    switchTradeMarketChartsTab(0)
                }
            }
            R.id.mTextTabSupply -> {
                if (currentChartsTabIndex != 1) {
                    switchTradeMarketChartsTab(1)
                }
            }
            R.id.mTextTabTrade -> {
                if (currentChartsTabIndex != 2) {
                    switchTradeMarketChartsTab(2)
                }
            }
            //小区市场户型Tab切换
            R.id.mLayoutTabRoomTwo -> {
                // Each house-type tab returns early when its tag already equals
                // currentEstateMarketTabType, and otherwise switches to the type stored in its
                // tag.
                val chooseTab = if (mLayoutTabRoomTwo.tag is Int) currentEstateMarketTabType == mLayoutTabRoomTwo.tag as Int else false
                if (chooseTab) return
                switchEstateMarketTab(mLayoutTabRoomTwo.tag as Int)
            }
            R.id.mLayoutTabRoomThree -> {
                val chooseTab = if (mLayoutTabRoomThree.tag is Int) currentEstateMarketTabType == mLayoutTabRoomThree.tag as Int else false
                if (chooseTab) return
                switchEstateMarketTab(mLayoutTabRoomThree.tag as Int)
            }
            R.id.mLayoutTabRoomFour -> {
                val chooseTab = if (mLayoutTabRoomFour.tag is Int) currentEstateMarketTabType == mLayoutTabRoomFour.tag as Int else false
                if (chooseTab) return
                switchEstateMarketTab(mLayoutTabRoomFour.tag as Int)
            }
            R.id.mLayoutTabRoomFive -> {
                val chooseTab = if (mLayoutTabRoomFive.tag is Int) currentEstateMarketTabType == mLayoutTabRoomFive.tag as Int else false
                if (chooseTab) return
                switchEstateMarketTab(mLayoutTabRoomFive.tag as Int)
            }
            R.id.mLayoutTabRoomFiveMore -> {
                val chooseTab = if (mLayoutTabRoomFiveMore.tag is Int) currentEstateMarketTabType == mLayoutTabRoomFiveMore.tag as Int else false
                if (chooseTab) return
                switchEstateMarketTab(mLayoutTabRoomFiveMore.tag as Int)
            }
        }
    }

    override fun onResume() {
        // prevPageName reads the shared global before this page overwrites it, so the next page
        // sees this page's name as its previous page.
        buriedpointPageName = "MineHomeViewController"
        prevPageName = MainApplication.buriedpointPrevPageName
        MainApplication.buriedpointPrevPageName = "MineHomeViewController"
        super.onResume()
        // A pending refresh from actionEvent is run here, posted 10 ms later on a view instead of
        // being called inline.
        if (isRefreshHouseEstateList) {
            mLayoutAddMineHouse?.postDelayed(Runnable {
                getMineHouseEstateList()
            }, 10)
        }
    }

    /**
     * 重写销毁Activity方法
     */
    override fun finish() {
        //仅当activity栈中无“入口”MainActivity，且要求重新启动时才启动“入口”MainActivity
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java) && intent.getBooleanExtra("isRelaunchMain",false)) startActivity(Intent(this, MainActivity::class.java))
        // If the condition above holds, MainActivity is started before this activity finishes.
        super.finish()
    }

    /**
     * 重写销毁Activity方法
     */
    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Actions other than the three house-change actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        when (event.action) {
            "mineHouseUpdateEstate", "mineHouseAddEstate", "mineHouseDeleteEstate" -> {
                // The list is not reloaded here; the flag defers the reload to the next onResume.
                isRefreshHouseEstateList = true
                // Each of the three house-change actions also triggers a widget update through
                // AppWidgetUpdateHelper, with the argument 2.
                AppWidgetUpdateHelper.updateAppWidget(this, 2)
            }
        }
    }
}
