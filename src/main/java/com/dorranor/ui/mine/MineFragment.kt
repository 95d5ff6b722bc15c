/*
 * Runs the profile tab: it inflates the layout, sets up two grid menus and two horizontally paged
 * house lists, and fills them from network calls started by initData, which runs again on
 * pull-to-refresh and on a LoginIn event. Each request goes through runRx and writes its result
 * straight into views found with requireView, so responses are applied only while the view exists.
 * EventBus events mostly set flags such as isUpdateMyHouseList and isUpdateUserInfo, and onResume
 * turns those flags into reloads. Opening a live broadcast runs a chain of permission check, ban
 * check with a per-second countdown on mHandler, real-name check and agreement check, where each
 * step starts the next only on its success branch. The header background response sets userType,
 * which then picks icon and text colours in its own callback and in the scroll listener.
 */
package com.dorranor.ui.mine

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.home.HomeBannerAdapter
import com.dorranor.adapter.home.HomeChannelMenuAdapter
import com.dorranor.adapter.mine.EntrustHouseAdapter
import com.dorranor.adapter.mine.MyEvaluateHouseAdapter
import com.dorranor.adapter.mine.ServiceMenuAdapter
import com.dorranor.base.BaseFragment
import com.dorranor.common.LocationManager
import com.dorranor.common.PermissionManager
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.mine.CreateCenterData
import com.dorranor.entity.mine.HouseRentData
import com.dorranor.entity.mine.MineUserInfoData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.net.api.LiveApi
import com.dorranor.net.api.MineApi
import com.dorranor.ui.mine.house.MineHouseActivity
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.NumberFormatUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.widget.PagingScrollHelper
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.xiaoshipin.videorecord.TCVideoRecordActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment(), View.OnClickListener {
    /**
     * Public flag; within this class it is only reset to false, by checkCustomerCertification on
     * both of its certified branches.
     */
    var isToRealName = false
    var toRealNameTime:Long = 0

    /**
     * Created in initView and given its click handler in initListener; if initListener ran first,
     * the safe call would find null and no handler would be attached.
     */
    var serviceChannelMenuAdapter: ServiceMenuAdapter? = null
    /**
     * Backs the four-column tools grid; its items carry isDot flags that getSignStatusNum sets and
     * loginOut clears.
     */
    var toolsChannelMenuAdapter: HomeChannelMenuAdapter? = null
    private var entrustHouseAdapter: EntrustHouseAdapter? = null
    private var evaluateHouseAdapter: MyEvaluateHouseAdapter? = null
    /**
     * Rebuilt from scratch on every getCreateCenterData call, so entries never pile up across
     * calls.
     */
    private var createCenterList: ArrayList<CreateCenterData> = ArrayList()
    /**
     * Set by a userInfoUpdate event and read in onResume; setUserData clears it even when it is
     * given null, so one resume after the event triggers one reload.
     */
    private var isUpdateUserInfo = false
    /**
     * Set by any of the house add, delete, update or refresh events; only a successful house list
     * response clears it, so a failed load is retried on the next onResume.
     */
    private var isUpdateMyHouseList = false

    /**
     * Latest profile from setUserData; the failure branch of getUserInfo sets it back to null
     * before any cached fallback.
     */
    private var userInfo: MineUserInfoData? = null
    private var isHaveJybScore = false//白条是否有余额
    private var isCustomer = false
    /**
     * Mirrors isAgent from the last profile shown and decides whether the expert badge is visible.
     */
    private var bindJR = false
    /**
     * Built lazily on the first showUploadDialog call and then reused, so every access checks
     * isInitialized first.
     */
    private lateinit var mBottomDialog: Dialog
    private var intentLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Pages the my-houses list; its page index drives the scroll bar under that list.
     */
    private val pagingScrollHelper = PagingScrollHelper()
    /**
     * Pages the entrusted-houses list separately, so each list keeps its own page index.
     */
    private val entrustPagingScrollHelper = PagingScrollHelper()
    private var permissionResultLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Assigned in onViewCreated; the scan button in onClick relies on it, so that click must not
     * arrive before the view is created.
     */
    private lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // registerForActivityResult has to be called before the fragment reaches STARTED, which is
        // why it happens in onCreate; the empty callback discards any result.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events reach userAction while registered; the unregister call is in onDestroyView.
        EventBus.getDefault().register(this)
        // The lambda given to PermissionManager starts a location request whose result goes to
        // MineFragmentLocationCallback, which holds a reference to this fragment.
        permissionManager = PermissionManager(this) {
            LocationManager.startLocation(mBaseContext, MineFragmentLocationCallback(this))
        }
    }

    override fun initView() {
        // The service menu uses two columns and the tools menu below uses four.
        requireView().findViewById<RecyclerView>(R.id.mRecycleActiveMenu).layoutManager =
            GridLayoutManager(mBaseContext, 2)
        serviceChannelMenuAdapter = ServiceMenuAdapter(R.layout.item_mine_service_menu)
        requireView().findViewById<RecyclerView>(R.id.mRecycleActiveMenu).adapter =
            serviceChannelMenuAdapter

        requireView().findViewById<RecyclerView>(R.id.mRecycleTools).layoutManager =
            GridLayoutManager(mBaseContext, 4)
        toolsChannelMenuAdapter = HomeChannelMenuAdapter(R.layout.item_mine_tools_menu)
        requireView().findViewById<RecyclerView>(R.id.mRecycleTools).adapter =
            toolsChannelMenuAdapter
        toolsChannelMenuAdapter?.setDot(true)

        // Hidden until getMineHouseList finds at least one item with kindType 1.
        requireView().findViewById<CardView>(R.id.mCardRecycleHouseEntrust).visibility = View.GONE

        val entrustLayoutManager = LinearLayoutManager(mBaseContext)
        entrustLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.mRecycleHouseEntrust).layoutManager =
            entrustLayoutManager
        entrustHouseAdapter = EntrustHouseAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRecycleHouseEntrust).adapter =
            entrustHouseAdapter


        val mRecycle = requireView().findViewById<RecyclerView>(R.id.mRecycleHouseEntrust)
        entrustPagingScrollHelper.setUpRecycleView(requireView().findViewById(R.id.mRecycleHouseEntrust));
        // The margin moves the thumb across a track of dp_60 pixels; with 4 entrusted houses on
        // page 2 it becomes 2 × dp_60 / 4, half the track, and the thumb width from
        // getMineHouseList is dp_60 / 4. With 2 or fewer items each page moves it by dp_30. The
        // size falls back to 1 when the adapter is null.
        entrustPagingScrollHelper.setOnPageChangeListener { oldPageIndex, newPageIndex ->
            val pageIndex = entrustPagingScrollHelper.pageIndex
            val size = entrustHouseAdapter?.data?.size ?: 1
            val scrollBar = requireView().findViewById<View>(R.id.mViewScrollBar)
            val layoutParams = requireView().findViewById<View>(R.id.mViewScrollBar).layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = if (size > 2) pageIndex * mRecycle.resources.getDimensionPixelSize(R.dimen.dp_60) / size else pageIndex * mRecycle.resources.getDimensionPixelSize(R.dimen.dp_30)
            scrollBar.layoutParams = layoutParams
        }
        // Attaches the helper to the layout manager set above and starts on the first page, so
        // both must follow the adapter and layout manager setup.
        entrustPagingScrollHelper.updateLayoutManger()
        entrustPagingScrollHelper.scrollToPosition(0)
        mRecycle.isHorizontalScrollBarEnabled = true

        //我的房源分页
        val recyclerUseState = LinearLayoutManager(mBaseContext)
        recyclerUseState.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.mRecycleHouse).layoutManager =
            recyclerUseState

        evaluateHouseAdapter = MyEvaluateHouseAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRecycleHouse).adapter =
            evaluateHouseAdapter

        val view = requireView().findViewById<RecyclerView>(R.id.mRecycleHouse)
        pagingScrollHelper.setUpRecycleView(requireView().findViewById(R.id.mRecycleHouse));
        // The size here includes the placeholder item that getMineHouseList appends, so it holds
        // size − 1 real houses. The bar is hidden for a single house (size 2) and on the
        // placeholder page (size − 1). Example: 3 houses give size 4, and page 1 sets the margin
        // to dp_60 / 3, matching the dp_60 / 3 width set for 3 houses.
        pagingScrollHelper.setOnPageChangeListener { oldPageIndex, newPageIndex ->
            val pageIndex = pagingScrollHelper.pageIndex
            val size = evaluateHouseAdapter?.data?.size ?: 1
            if (size == 2 || size - 1 == pageIndex) {
                requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.INVISIBLE
            } else {
                if (size > 1) {
                    requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.VISIBLE
                    val scrollBar = requireView().findViewById<View>(R.id.scroll_bar)
                    val layoutParams = requireView().findViewById<View>(R.id.scroll_bar).layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = if (size > 2) pageIndex * view.resources.getDimensionPixelSize(R.dimen.dp_60) / (size - 1) else pageIndex * view.resources.getDimensionPixelSize(R.dimen.dp_30)
                    scrollBar.layoutParams = layoutParams
                }
            }
        }
        pagingScrollHelper.updateLayoutManger()
        pagingScrollHelper.scrollToPosition(0)
        view.isHorizontalScrollBarEnabled = true
        // Loading starts only after all adapters and helpers exist, because the response callbacks
        // write into them.
        initData()
    }

    /**
     * The six requests run independently and none waits for another; the header request later also
     * loads channel menu type 2. The JYB balance is not loaded here but on refresh and in
     * onResume.
     */
    private fun initData() {
        getMineCustomer()
        getUserInfo()
        getMineHeaderBackground()
        getChannelMenu("3")
        getBannerList(0)
        getMineHouseList()
    }

    override fun initListener() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_scan).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.mImageSetting).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.mLinearUserInfo).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLinearMineAttention)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLinearFans).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLinearMyVideo).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLinearLikeVideo).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.mLayoutJYBInfo).setOnClickListener(this)
        // The adapter item is cast to ChannelData; the click is recorded with the page name Mine
        // before switching to the channel.
        serviceChannelMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            val channelData = adapter.data[position] as ChannelData
            BuriedpointUtils.setClickPoint(channelData.id, channelData.channelName,"Mine")
            JumpUtils.switchChannel(mBaseContext, channelData)
        }
        toolsChannelMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            val channelData = adapter.data[position] as ChannelData
            BuriedpointUtils.setClickPoint(channelData.id, channelData.channelName,"Mine")
            JumpUtils.switchChannel(mBaseContext, channelData)
        }

        // Status 1 opens the detail page keyed by the item's id, and any other status opens the
        // commission page keyed by bhouseId; both paths pass houseType through.
        entrustHouseAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as HouseRentData
            if(data.scheduleStatus !=1){
                val path = "pages/commissonOnSale/commissonOnSale?houseId=${data.bhouseId}&houseType=${data.houseType}"
                JumpUtils.jumpToMyHouseUniMini(mBaseContext, path)
            }else{
                val path = "pages/detail/detail?houseType=${data.houseType}&houseId=${data.id}&isPlatform=true"
                JumpUtils.jumpToMyHouseUniMini(mBaseContext, path)
            }
        }

        // Only views registered with addChildClickViewIds report to the child click listener, so a
        // new clickable view in the item layout must be added here as well.
        evaluateHouseAdapter?.addChildClickViewIds(
            R.id.mCardHouseItem,
            R.id.mLinearSaleHouse,
            R.id.mLinearRent
        )
        evaluateHouseAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (!DataStoreUtil.hasToken()) {
                JumpUtils.jumpToLoginPage()
                return@setOnItemChildClickListener
            }
            val data = adapter.data[position] as HouseRentData
            when (view.id) {
                // The placeholder item opens MineHouseActivity without defaultID, and a real item
                // passes its id; both send isExistHouse as false.
                R.id.mCardHouseItem -> {
                    if (data.isDefault) {
                        val bundle = Bundle()
                        bundle.putBoolean("isExistHouse", false)
                        ActivityUtils.startActivity(bundle, MineHouseActivity::class.java)
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("isExistHouse", false)
                        bundle.putString("defaultID", data.id)
                        ActivityUtils.startActivity(bundle, MineHouseActivity::class.java)
                    }
                }
                R.id.mLinearSaleHouse -> {
                    // Needs cached user info for the phone number, otherwise the tap does nothing.
                    // The city code comes from the current city and falls back to the default city
                    // when null or empty; houseType 2 is used here and 1 in the rent branch below.
                    val userInfo = DataStoreUtil.getUserInfo()
                    if (userInfo != null) {
                        var city = DataStoreUtil.getCityData()?.cityCode
                        if (city.isNullOrEmpty()) {
                            city = DataStoreUtil.getDefaultCityData()?.cityCode
                        }
                        JumpUtils.jumpToMyHouseUniMini(
                            mBaseContext,
                            "pages/releaseHouse/releaseHouse?houseType=2&isPlatform=true&tel=" + (userInfo.phone
                                ?: "") + "&city=" + city
                        )
                        BuriedpointUtils.setClickPoint("", "我要卖房","Mine")
                    }
                }
                R.id.mLinearRent -> {
                    val userInfo = DataStoreUtil.getUserInfo()
                    if (userInfo != null) {
                        var city = DataStoreUtil.getCityData()?.cityCode
                        if (city.isNullOrEmpty()) {
                            city = DataStoreUtil.getDefaultCityData()?.cityCode
                        }
                        JumpUtils.jumpToMyHouseUniMini(
                            mBaseContext,
                            "pages/releaseHouse/releaseHouse?houseType=1&isPlatform=true&tel=" + (userInfo.phone
                                ?: "") + "&city=" + city
                        )
                        BuriedpointUtils.setClickPoint("", "我要出租","Mine")
                    }
                }
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            ?.setOnRefreshListener {
                initData()
                getMineUserJYBInfo()
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                    .postDelayed({
                        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                    }, 1500)
            }
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the header
        // never changes colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<NestedScrollView>(R.id.mMineNestedScroll)
                .setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (scrollY > 0 && oldScrollY == 0) {
                        requireView().findViewById<ConstraintLayout>(R.id.mLinearSetting)
                            .setBackgroundColor(ColorUtils.getColor(R.color.white))
                        if(userType == 2){
                            requireView().findViewById<AppCompatImageView>(R.id.iv_scan).setImageResource(R.mipmap.ic_scan)
                            requireView().findViewById<AppCompatImageView>(R.id.mImageSetting).setImageResource(R.mipmap.ic_setting)
                        }
                    } else if (scrollY == 0) {
                        requireView().findViewById<ConstraintLayout>(R.id.mLinearSetting)
                            .setBackgroundColor(ColorUtils.getColor(R.color.transparent))
                        if(userType == 2){
                            requireView().findViewById<AppCompatImageView>(R.id.iv_scan).setImageResource(R.mipmap.ic_scan_white)
                            requireView().findViewById<AppCompatImageView>(R.id.mImageSetting).setImageResource(R.mipmap.ic_setting_white)
                        }
                    }
                }
        }
    }

    /**
     * The dialog and its click handlers are built once; later calls only show the same instance
     * again.
     */
    fun showUploadDialog() {
        if (!this::mBottomDialog.isInitialized) {
            mBottomDialog = Dialog(mBaseContext, R.style.BottomSlideDialog)
            val contentView: View =
                View.inflate(mBaseContext, R.layout.dialog_edit_video, null)
            val dialogWindow = mBottomDialog.window
            if (dialogWindow != null) {
                // requestFeature has to run before setContentView, or the window throws when a
                // feature is requested after content is added.
                dialogWindow.requestFeature(Window.FEATURE_NO_TITLE)
                mBottomDialog.setContentView(contentView)
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val lp = dialogWindow.attributes
                lp?.y = 0 // 新位置Y坐标
                dialogWindow.attributes = lp
            }
            val tv1 = contentView.findViewById<AppCompatTextView>(R.id.tv_op_1)
            val tv2 = contentView.findViewById<AppCompatTextView>(R.id.tv_op_2)
            tv1.text = resources.getString(R.string.upload_by_camera)
            tv2.text = resources.getString(R.string.upload_by_gallery)
            val disMissDialog = contentView.findViewById<AppCompatTextView>(com.taobao.weex.R.id.tv_cancel)
            // The recorder reads these extras by key; the duration limits are in milliseconds, 5 ×
            // 1000 = 5000 minimum and 5 × 60 × 1000 = 300000 maximum.
            tv1.setOnClickListener {
                val intent = Intent(mBaseContext, TCVideoRecordActivity::class.java)
                //视频最短时间
                intent.putExtra("record_config_min_duration", 5 * 1000)
                //视频最长时间
                intent.putExtra("record_config_max_duration", 5 * 60 * 1000)
                //视频比例
                intent.putExtra("record_config_aspect_ratio", 3)
                //视频分辨率
                intent.putExtra("record_config_resolution", 4)
                //视频码率
                intent.putExtra("record_config_bite_rate", 6500)
                //视频fps
                intent.putExtra("record_config_fps", 30)
                //视频关键帧间隔 单位:秒
                intent.putExtra("record_config_gop", 1)
                //视频方向
                intent.putExtra("record_config_home_orientation", 1)
                //触摸设置聚焦
                intent.putExtra("record_config_touch_focus", true)
                //录制成功后是否进入预处理页面
                intent.putExtra("record_config_go_editer", true)
                startActivity(intent)
            }
            tv2.setOnClickListener {
                // Picking from the gallery first asks for storage permission, and
                // MineFragmentUploadPermissionCallback handles the result.
                PermissionUtils.permission(PermissionConstants.STORAGE).callback(MineFragmentUploadPermissionCallback(this)).request()
            }
            // Cancel only dismisses, so the built dialog stays available for the next
            // showUploadDialog call.
            disMissDialog.setOnClickListener { mBottomDialog.dismiss() }
        }

        mBottomDialog.show()
    }

    override fun onResume() {
        // Page tracking runs only while this tab is selected: the previous global page name is
        // kept in prevPageName before Mine replaces it.
        if (selected) {
            buriedpointPageName = "Mine"
            prevPageName = MainApplication.buriedpointPrevPageName
            MainApplication.buriedpointPrevPageName = "Mine"
            RNDataStoreUtil.save("LEAVEPAGENAME", "Mine")
        }
        super.onResume()
        try {
            // Any open upload dialog is closed when the screen comes back, so it is not still
            // showing after returning from recording or the gallery.
            if (this::mBottomDialog.isInitialized) {
                mBottomDialog.dismiss()
            }
            // The flags set by events become reloads here; the JYB balance is fetched on every
            // resume without a flag.
            if (isUpdateUserInfo) {
                getUserInfo()
            }
            if (isUpdateMyHouseList) {
                getMineHouseList()
            }
            getMineUserJYBInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getUserInfo() {
        if (DataStoreUtil.hasToken()) {
            requireView().findViewById<LinearLayout>(R.id.mLinearVideoMainPage).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mTextLoginDefault).visibility = View.GONE
            // On failure bindJR and userInfo are cleared, but the views change only if a cached
            // profile exists, which setUserData then shows and saves again.
            runRx(NetWorkHelper.instance().createApi(MineApi::class.java).getMineUserInfo(), { data ->
                setUserData(data)
            }, { code, msg ->
                bindJR = false
                userInfo = null
                val cachedUserInfo = DataStoreUtil.getUserInfo()
                if(cachedUserInfo != null){
                    setUserData(cachedUserInfo)
                }
            })
        } else {
            // Without a token the name is blanked and the login prompt replaces the main-page
            // entry; no request is sent.
            requireView().findViewById<TextView>(R.id.mTextUserName).text = ""
            requireView().findViewById<TextView>(R.id.mTextLoginDefault).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mLinearVideoMainPage).visibility = View.GONE

        }
    }

    private fun setUserData(data: MineUserInfoData?) {
        try {
            // Cleared before the null check, so even a null response ends the pending reload
            // request.
            isUpdateUserInfo = false
            data?.let {
                userInfo = data
                bindJR = data.isAgent
                // CenterCrop runs before RoundedCorners, so the corners are cut from the already
                // cropped square; the dp_60 radius rounds the avatar fully when the view is no
                // larger than that.
                Glide.with(mBaseContext as FragmentActivity)
                    .load(data.avatar)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(resources.getDimension(R.dimen.dp_60).toInt())
                            )
                            .placeholder(R.mipmap.mine_person_avatar)
                    )
                    .into(requireView().findViewById<ImageView>(R.id.mImageUserAvatar))
                requireView().findViewById<TextView>(R.id.mTextUserName).text =
                    MUtils.NoEmptyString(data.nickName)
                requireView().findViewById<LinearLayout>(R.id.mLayoutJYBInfo).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.mImageRealEstateExpert).visibility =
                    if (bindJR) View.VISIBLE else View.GONE
                requireView().findViewById<View>(R.id.mLinearVideoInfo).visibility = View.VISIBLE
                // Each count is turned into a string and passed through liveNumberFormat before
                // display.
                requireView().findViewById<TextView>(R.id.mTvAttentionNum).text =
                    NumberFormatUtils.liveNumberFormat(data.focusNumber.toString())
                requireView().findViewById<TextView>(R.id.mTvFansNum).text =
                    NumberFormatUtils.liveNumberFormat(data.fans.toString())
                requireView().findViewById<TextView>(R.id.mTvMyVideoNum).text =
                    NumberFormatUtils.liveNumberFormat(data.videoNumber.toString())
                requireView().findViewById<TextView>(R.id.mTvLikeVideoNum).text =
                    NumberFormatUtils.liveNumberFormat(data.likeNumber.toString())
                // Saved so the failure branch of getUserInfo and the click handlers in onClick
                // read this latest profile.
                DataStoreUtil.saveUserInfo(data)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getMineUserJYBInfo() {
        if (DataStoreUtil.hasToken()) {
            // Only a success handler is passed, so the text, icon and isHaveJybScore are not
            // changed by this call when the request fails.
            runRx(NetWorkHelper.instance().createApi(MineApi::class.java).getMineUserJYBInfo(), { data ->
                data?.let {
                    requireView().findViewById<TextView>(R.id.mTextJYBContent).text =
                        if (it.jybScore > 0) "金砖${it.jybScore}个" else "金砖兑好礼"
                    requireView().findViewById<ImageView>(R.id.mImageJRXZ)
                        .setImageResource(if (it.jybScore > 0) R.mipmap.icon_jyb_flag else R.mipmap.icon_mine_lw)
                    isHaveJybScore = it.jybScore > 0
                }
            })
        }
    }

    private fun getMineCustomer() {
        if (DataStoreUtil.hasToken()) {
            runRx(NetWorkHelper.instance().createApi(MineApi::class.java).getMineCustomer(), { data ->
                isCustomer = data?.let { !it.agreementVersion.isNullOrEmpty() } ?: false
            }, { code, msg ->
                isCustomer = false
            })
        } else {
            isCustomer = false
        }
    }

    private fun getMineHouseList() {
        if (DataStoreUtil.hasToken()) {
            runRx(
                NetWorkHelper.instance().createApi(MineApi::class.java).getMineHouseRentRestateList(),
                { data ->
                    try {
                        // Cleared at the start of the success path, so any exception below still
                        // counts as a completed reload.
                        isUpdateMyHouseList = false
                        val listEntrust: ArrayList<HouseRentData> = ArrayList()
                        val list: ArrayList<HouseRentData> = ArrayList()
                        // Items with kindType 1 go to the entrusted list and every other kind to
                        // the my-houses list, keeping their original order.
                        if (!data.isNullOrEmpty()) {
                            for (i in data.indices) {
                                if (data[i].kindType != 1) {
                                    list.add(data[i])
                                    continue
                                }
                                listEntrust.add(data[i])
                            }
                        }

                        if (listEntrust.isEmpty()) {
                            requireView().findViewById<CardView>(R.id.mCardRecycleHouseEntrust).visibility =
                                View.GONE
                        } else {
                            requireView().findViewById<CardView>(R.id.mCardRecycleHouseEntrust).visibility =
                                View.VISIBLE
                            val size = listEntrust.size
                            if (size == 1) {
                                requireView().findViewById<FrameLayout>(R.id.mLayoutScrollBarContainer).visibility =
                                    View.GONE
                            } else {
                                requireView().findViewById<FrameLayout>(R.id.mLayoutScrollBarContainer).visibility =
                                    View.VISIBLE
                                val scrollBar = requireView().findViewById<View>(R.id.mViewScrollBar)
                                val layoutParams = scrollBar.layoutParams
                                // The thumb width is the dp_60 track divided by the item count, so
                                // 3 items get a third of it; at 60 or more items a fixed dp_1
                                // width is used instead.
                                layoutParams.width =
                                    if (size >= 60) scrollBar.resources.getDimensionPixelSize(R.dimen.dp_1) else scrollBar.resources.getDimensionPixelSize(
                                        R.dimen.dp_60
                                    ) / size
                                scrollBar.layoutParams = layoutParams
                            }
                            // The adapter is filled 200 ms later by a post on the bar container,
                            // after the visibility and width changes above.
                            requireView().findViewById<FrameLayout>(R.id.mLayoutScrollBarContainer)
                                .postDelayed({
                                    entrustHouseAdapter?.setList(listEntrust)
                                }, 200)
                        }
                        if (list.isEmpty()) {
                            requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.INVISIBLE
                        } else {
                            val size = list.size
                            if (size == 1) {
                                requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.INVISIBLE
                            } else {
                                requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.VISIBLE
                                val scrollBar = requireView().findViewById<View>(R.id.scroll_bar)
                                val layoutParams = scrollBar.layoutParams
                                // The width is computed from the real houses before the
                                // placeholder is appended below, which matches the size − 1
                                // divisor in the page listener.
                                layoutParams.width =
                                    if (size >= 60) scrollBar.resources.getDimensionPixelSize(R.dimen.dp_1) else scrollBar.resources.getDimensionPixelSize(
                                        R.dimen.dp_60
                                    ) / size
                                scrollBar.layoutParams = layoutParams
                            }
                        }
                        // A placeholder with isDefault true always ends the list; the click
                        // handler treats it as the entry for adding a house.
                        val houseRentData = HouseRentData()
                        houseRentData.isDefault = true
                        list.add(houseRentData)
                        requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container)
                            .postDelayed({
                                evaluateHouseAdapter?.setList(list)
                            }, 200)
                    } catch (e: Exception) {
                        // On any exception the bar is hidden, and the adapter keeps its previous
                        // list.
                        requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.INVISIBLE
                        e.printStackTrace()
                    }
                })
        } else {
            // Without a token the list holds only the placeholder item, and the scroll bar is
            // hidden.
            val dataList: ArrayList<HouseRentData> = ArrayList()
            val houseRentData = HouseRentData()
            houseRentData.isDefault = true
            dataList.add(houseRentData)
            evaluateHouseAdapter?.setList(dataList)
            requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.INVISIBLE
        }
    }

    /**
     * Starts at 1 and is replaced by the header response; the value 2 selects white icons and
     * text, the fans and my-video entries, and hides the liked-video entry.
     */
    internal var userType = 1
    /**
     * Channel menu type 2 is requested in both the success and the failure callbacks, so that menu
     * always loads after the header call returns, whatever its outcome.
     */
    private fun getMineHeaderBackground() {
        runRx(
            NetWorkHelper.instance().createApi(MineApi::class.java).getMineHeaderBackground(),
            { data ->
                data?.let {
                    userType = it.type
                    Glide.with(mBaseContext as FragmentActivity)
                        .load(it.img)
                        .apply(
                            RequestOptions()
                                .placeholder(R.mipmap.mine_header_bg)
                        )
                        .into(requireView().findViewById<ImageView>(R.id.mImageHeader))
                    // The icons set here must match what the scroll listener sets for the same
                    // userType, or scrolling back to the top would show a different icon.
                    requireView().findViewById<AppCompatImageView>(R.id.iv_scan).setImageResource(if(userType == 2) R.mipmap.ic_scan_white else R.mipmap.ic_scan)
                    requireView().findViewById<AppCompatImageView>(R.id.mImageSetting).setImageResource(if(userType == 2) R.mipmap.ic_setting_white else R.mipmap.ic_setting)
                    requireView().findViewById<TextView>(R.id.mTextUserName).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white else R.color.color333333))
                    requireView().findViewById<TextView>(R.id.mTextVideoMainPage).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.colorFFDAB7 else R.color.color333333))
                    requireView().findViewById<ImageView>(R.id.mImageRight).setImageResource(if(userType == 2) R.mipmap.mine_create_right else R.mipmap.icon_arrow_black_right)
                    requireView().findViewById<TextView>(R.id.mTvAttentionNum).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white else R.color.color333333))
                    requireView().findViewById<TextView>(R.id.mTvAttentionName).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white_alpha80 else R.color.color666666))
                    requireView().findViewById<TextView>(R.id.mTvFansNum).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white else R.color.color333333))
                    requireView().findViewById<TextView>(R.id.mTvFansName).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white_alpha80 else R.color.color666666))
                    requireView().findViewById<TextView>(R.id.mTvMyVideoNum).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white else R.color.color333333))
                    requireView().findViewById<TextView>(R.id.mTvMyVideoName).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white_alpha80 else R.color.color666666))
                    requireView().findViewById<TextView>(R.id.mTvLikeVideoNum).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white else R.color.color333333))
                    requireView().findViewById<TextView>(R.id.mTvLikeVideoName).setTextColor(ColorUtils.getColor(
                        if(userType == 2) R.color.white_alpha80 else R.color.color666666))

                    // Visibility and isEnabled change together, so hidden entries also ignore
                    // clicks.
                    requireView().findViewById<LinearLayout>(R.id.mLinearFans).visibility = if(userType == 2) View.VISIBLE else View.GONE
                    requireView().findViewById<LinearLayout>(R.id.mLinearFans).isEnabled = userType == 2
                    requireView().findViewById<LinearLayout>(R.id.mLinearMyVideo).visibility = if(userType == 2) View.VISIBLE else View.GONE
                    requireView().findViewById<LinearLayout>(R.id.mLinearMyVideo).isEnabled = userType == 2
                    requireView().findViewById<LinearLayout>(R.id.mLinearLikeVideo).visibility = if(userType != 2) View.VISIBLE else View.GONE
                    requireView().findViewById<LinearLayout>(R.id.mLinearLikeVideo).isEnabled = userType != 2
                }
                getChannelMenu("2")
            }, { code, msg ->
                getChannelMenu("2")
            })
    }

    /**
     * Called with type 3 from initData and type 2 after the header call; the second argument is
     * always 2, and the response goes to MineFragmentChannelMenuCallback with the type.
     */
    private fun getChannelMenu(type: String) {
        runRx(
            NetWorkHelper.instance().createApi(MineApi::class.java).getMineMenu(type, "2"),
            MineFragmentChannelMenuCallback(type, this)
        )
    }

    /**
     * Index j in channelList is used to update the item at the same index in
     * toolsChannelMenuAdapter, so this list has to be in the same order as that adapter's data.
     * The break stops after the first link containing SignContractList, so at most one count
     * request is sent.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun getSignStatusNum(channelList: List<ChannelData>) {
        for (j in channelList.indices) {
            val appLink = channelList[j].appInnerLink
            if (!appLink.isNullOrEmpty()) {
                if (appLink.contains("SignContractList")) {
                    runRx(
                        NetWorkHelper.instance().createApi(MineApi::class.java).getMineSignStatusNum(),
                        { data ->
                            data?.let {
                                // The dot is shown if either the entrust count or the sign count
                                // is not zero; the failure callback turns it off.
                                val dot = it.entrustNum != 0 || it.signNum != 0
                                toolsChannelMenuAdapter?.data?.get(j)?.isDot = dot
                                toolsChannelMenuAdapter?.notifyDataSetChanged()
                            }
                        }, { code, msg ->
                            toolsChannelMenuAdapter?.data?.get(j)?.isDot = false
                            toolsChannelMenuAdapter?.notifyDataSetChanged()
                        }
                    )
                    break
                }
            }
        }
    }

    private fun getBannerList(type: Int) {
        val param = HashMap<String, String>()
        // Banner type comes from the caller (initData passes 0) and platform is fixed at 2; a null
        // or empty result hides the banner.
        param["type"] = type.toString()
        param["platform"] = "2"
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getBannerList(param),
            { data ->
                if (!data.isNullOrEmpty()) {
                    requireView().findViewById<Banner<ChannelData, HomeBannerAdapter>>(R.id.mBanner)
                        .visibility = View.VISIBLE
                    val channelMenuAdapter = HomeBannerAdapter(mBaseContext, data)
                    channelMenuAdapter.setImageCornerSize(resources.getDimensionPixelSize(R.dimen.dp_16))
                    val banner = requireView().findViewById<Banner<ChannelData, HomeBannerAdapter>>(R.id.mBanner)
                        .addBannerLifecycleObserver(this)//添加生命周期观察者
                        .setAdapter(channelMenuAdapter)
                    banner
                        .setOnBannerListener { data, position ->
                            if (data is ChannelData) {
                                JumpUtils.switchChannel(mBaseContext, data)
                                BuriedpointUtils.setClickPoint(data.id, data.activityName,"Mine")
                            }
                        }
                        .setIntercept(false)
                        .setIndicator(CircleIndicator(mBaseContext))
                } else {
                    requireView().findViewById<Banner<ChannelData, HomeBannerAdapter>>(R.id.mBanner)
                        .visibility = View.GONE
                }
            })
    }

    private fun getCreateCenterData(type: Int) {
        // The list always begins with the mine_video entry; type 1 adds two more, type 2 adds
        // nothing and any other type adds only the upload entry.
        createCenterList.clear()
        createCenterList.add(CreateCenterData(R.mipmap.mine_video, "我的视频"))
        when (type) {
            1 -> {
                createCenterList.add(CreateCenterData(R.mipmap.mine_main_page, "我的主页"))
                createCenterList.add(CreateCenterData(R.mipmap.mine_upload_video, "上传视频"))
            }
            2 -> {
            }
            else -> {
                createCenterList.add(CreateCenterData(R.mipmap.mine_upload_video, "上传视频"))
            }
        }
    }

    /**
     * Runs on the main thread, so the handlers can touch views directly; actions not listed here
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userAction(eventData: EventData) {
        when (eventData.action) {
            "uniappRefreshMine", "mineHouseUpdateEstate", "mineHouseDeleteEstate", "mineHouseAddEstate" -> {
                // House changes only set a flag here, and the reload happens in the next onResume.
                isUpdateMyHouseList = true
            }
            "clickChannelOpenLive" -> {
                isLivePermission()
            }

            "userInfoUpdate" -> {
                isUpdateUserInfo = true
            }

            "LoginIn" -> {
                // Login and logout change the screen at once instead of waiting for onResume.
                loginIn()
            }
            "LoginOut" -> {
                loginOut()
            }
        }
    }

    private fun loginIn() {
        // Both pagers go back to page 0 before reloading, so the scroll bar margins start from
        // zero again.
        requireView().findViewById<TextView>(R.id.mTextUserName).text = ""
        requireView().findViewById<TextView>(R.id.mTextLoginDefault).visibility = View.GONE
        pagingScrollHelper.scrollToPosition(0)
        entrustPagingScrollHelper.scrollToPosition(0)
        initData()
    }

    private fun loginOut() {
        // Acts only when the profile counters are visible, which setUserData switches on; a logout
        // with no profile shown, or a second logout, changes nothing.
        if(requireView().findViewById<View>(R.id.mLinearVideoInfo).visibility == View.VISIBLE){
            requireView().findViewById<View>(R.id.mLinearVideoInfo).visibility = View.GONE
            Glide.with(mBaseContext as FragmentActivity)
                .load(R.mipmap.mine_person_avatar)
                .into(requireView().findViewById<ImageView>(R.id.mImageUserAvatar))
            requireView().findViewById<TextView>(R.id.mTextUserName).text = ""
            requireView().findViewById<TextView>(R.id.mTextLoginDefault).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mLayoutJYBInfo).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.mImageRealEstateExpert).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mLinearVideoMainPage).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.mCardCreateCenter)
                .visibility = View.GONE
            isHaveJybScore = false
            entrustPagingScrollHelper.scrollToPosition(0)
            requireView().findViewById<CardView>(R.id.mCardRecycleHouseEntrust).visibility = View.GONE
            entrustHouseAdapter?.data?.clear()
            pagingScrollHelper.scrollToPosition(0)
            val dataList: ArrayList<HouseRentData> = ArrayList()
            val houseRentData = HouseRentData()
            houseRentData.isDefault = true
            dataList.add(houseRentData)
            // The house list falls back to the placeholder-only state that getMineHouseList shows
            // without a token.
            evaluateHouseAdapter?.setList(dataList)
            requireView().findViewById<FrameLayout>(R.id.fl_scroll_bar_container).visibility = View.INVISIBLE
            // The header is reloaded 300 ms later, and its callbacks reload channel menu type 2 as
            // well.
            requireView().findViewById<CardView>(R.id.mCardCreateCenter)
                .postDelayed({
                    getMineHeaderBackground()
                }, 300)

            // All tool dots are cleared because the sign counts belong to the user who logged out.
            toolsChannelMenuAdapter?.data?.forEach {
                it.isDot = false
            }
            toolsChannelMenuAdapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        // The settings button is reachable without login
        if (v?.id != R.id.mImageSetting) {
            if (!DataStoreUtil.hasToken()) {
                toLogin()
                return
            }
        }
        when (v?.id) {
            R.id.iv_scan -> {
                // The three permissions are checked together; the location request set up in
                // onViewCreated is wired to PermissionManager with the lambda given there.
                permissionManager.checkPermissions(
                    arrayOf(
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_FINE_LOCATION"
                    )
                )
            }
            R.id.mImageSetting -> {// 设置
                JumpUtils.jumpToSetCenterPage()
            }
            R.id.mLinearUserInfo -> {
                // Each profile shortcut needs the cached user info; without it the tap is ignored
                // even though a token exists.
                val userInfo = DataStoreUtil.getUserInfo()
                if (userInfo != null) {
                    JumpUtils.jumpToUserMainPage(userInfo.customerId)
                }
            }
            R.id.mLinearFans -> {//粉丝
                val userInfo = DataStoreUtil.getUserInfo()
                if (userInfo != null) {
                    JumpUtils.jumpToMyFansList("0", userInfo.customerId ?: "")
                }
            }
            R.id.mLinearMineAttention -> {//关注
                val userInfo = DataStoreUtil.getUserInfo()
                if (userInfo != null) {
                    JumpUtils.jumpToMyFollowList("0", userInfo.customerId ?: "")
                }
            }
            R.id.mLinearMyVideo -> {//我的视频
                val userInfo = DataStoreUtil.getUserInfo()
                if (userInfo != null) {
                    JumpUtils.jumpToMyVideoPage(0)
                }
            }
            R.id.mLinearLikeVideo -> {//我喜欢
                val userInfo = DataStoreUtil.getUserInfo()
                if (userInfo != null) {
                    JumpUtils.jumpToMyVideoPage(4)
                }
            }
            R.id.mLayoutJYBInfo -> {
               // isHaveJybScore comes from the last JYB response, so a failed balance request
               // leaves the last successful choice in place.
               if (isHaveJybScore) {
                    JumpUtils.jumpToJRWebPage("https://h5.example/qyld/exchangePage")
                } else {
                   JumpUtils.jumpToJRWebPage("https://h5.example/qyld/jrHouse")
                }
            }
        }
    }

    /**
     * Message 1 is one countdown tick: it shows the current banSecondTime, which countdownTime
     * then decrements. Pending ticks are removed first so only one is ever queued. Starting at 2,
     * the ticks show 2 and 1, and the third tick sees 0 and closes the dialog without scheduling
     * another.
     */
    internal val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val remaining = banSecondTime
                countdownTime(remaining)
                removeMessages(1)
                if (remaining > 0) sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    /**
     * Seconds left until the live ban ends; isBan sets it and each countdown tick lowers it by
     * one.
     */
    private var banSecondTime = 0
    private var centerTipDialog: CenterTipDialog? = null
    @SuppressLint("SetTextI18n")
    private fun countdownTime(second: Int) {
        // At zero or below the ban dialog is closed and pending ticks are removed, which ends the
        // countdown.
        if (second <= 0) {
            centerTipDialog?.let {
                it.dismiss()
            }
            mHandler.removeMessages(1)
            return
        }
        // Example: 90061 seconds gives 1 day (86400), then 3661 left gives 1 hour, 1 minute and 1
        // second, shown as 1天1时1分1秒. Larger units are left out only while they and all larger ones
        // are zero, so 3600 shows 1时0分0秒 and 59 shows only 59秒.
        val day = second / (24 * 60 * 60)
        val hour = (second % (24 * 60 * 60)) / (60 * 60)
        val min = (second % (60 * 60)) / (60)
        val sec = (second % (60))
        var time = ""
        time = (if (day == 0) "" else day.toString() + "天") +
                (if (day == 0 && hour == 0) "" else hour.toString() + "时") +
                (if (day == 0 && hour == 0 && min == 0) "" else min.toString() + "分") +
                (sec.toString() + "秒")
        centerTipDialog?.setContentTwoText("距离解封" + time)
        // The decrement happens after the text is set, so each tick shows the value before it is
        // lowered.
        --banSecondTime
    }

    private fun isLivePermission() {
        // A true flag moves on to the ban check, and false only shows a message; a null response
        // does nothing.
        runRxLoading(NetWorkHelper.instance().createApi(LiveApi::class.java).isOpenLivePermission(),{ data ->
            data?.let {
                if(it.flag){
                    isBan()
                }else{
                    mBaseContext.showNormal("您当前没有开播权限!")
                }
            }
        })
    }

    private fun isBan() {
        runRxLoading(NetWorkHelper.instance().createApi(LiveApi::class.java).isBan(),{ data ->
            data?.let {
                try {
                    if(it.flag){
                        if(!it.endTime.isNullOrEmpty()){
                            // Seconds left are end time minus now, in milliseconds divided by
                            // 1000; an end time 90 s ahead gives 90. A ban that has already run
                            // out only shows a message and opens no dialog.
                            banSecondTime = ((TimeUtils.string2Millis(it.endTime) - TimeUtils.getNowMills()) / 1000).toInt()
                            // When endTime is null or empty, no countdown runs and the dialog
                            // stays until a button closes it.
                            if (banSecondTime <= 0) {
                                mBaseContext.showNormal("请稍后再试!")
                                return@runRxLoading
                            }
                        }
                        // The dialog gets its two actions through MineFragmentBanResetAction and
                        // MineFragmentBanDialogAction, each holding this fragment.
                        centerTipDialog = CenterTipDialog(mBaseContext,
                            "封禁原因："+(it.reason ?:""),
                            MineFragmentBanResetAction(this),
                            MineFragmentBanDialogAction(this),"申诉","确认", R.color.color333333, R.color.color1677FF,R.color.color333333,
                            "当前直播封禁状态","距离解封", R.color.color666666, 2)
                        // Back press and outside touches cannot close it, so it closes only
                        // through its buttons or the end of the countdown.
                        XPopup.Builder(mBaseContext)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(centerTipDialog)
                            .show()
                        // The first tick is sent at once, so the remaining time appears without a
                        // one-second delay.
                        if (!it.endTime.isNullOrEmpty()) mHandler.sendEmptyMessage(1)
                    }else{
                        // A user who is not banned moves on to the real-name check.
                        checkCustomerCertification()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })
    }

    private var isCert = false
    private fun checkCustomerCertification() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java).inquireUserVerified(),{ data ->
            data?.let {
                // Stored for later reads; a certified adult moves on to the agreement check, an
                // uncertified user is offered verification through
                // MineFragmentCertificationAction, and a certified minor only gets a refusal
                // message.
                isCert = it.isCert
                //判断用户是否实名认证
                if (it.isCert && !it.isMinor) {
                    isToRealName = false
                    checkAgreement()
                } else if (!it.isCert) {
                    XPopup.Builder(mBaseContext).asCustom(
                        CenterTipDialog(mBaseContext,"开启直播需要进行实名认证，是否前往认证？", MineFragmentCertificationAction(this, it))
                    ).show()
                } else if (it.isCert && it.isMinor) {
                    isToRealName = false
                    mBaseContext.showNormal("本平台根据相关条例未成年人禁止直播！")
                }
            }
        })
    }

    /**
     * The final step of the live chain; the callback object passed here receives no reference to
     * this fragment.
     */
    private fun checkAgreement() {
        runRx(NetWorkHelper.instance().createApi(LiveApi::class.java)
            .checkAgreement() , MineFragmentCheckAgreementCallback
        )
    }

    private fun toLogin() {
        JumpUtils.jumpToLoginPage()
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated, so a recreated view can register again;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes any queued countdown tick, so no tick runs countdownTime after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
