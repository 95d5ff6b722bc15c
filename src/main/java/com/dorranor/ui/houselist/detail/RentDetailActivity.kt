/*
 * Shows one rental listing as a vertical list of sections, with a horizontal tab strip that
 * mirrors those sections, a header that fades from transparent to white as the list scrolls, and a
 * bottom bar for the flagged broker. Data arrives through a chain of requests. The house detail
 * builds the first three sections and tabs. Video, hot consultation and commute then run in turn,
 * and each step starts the next on success and on failure. The public getStaticMap and
 * recommendBroker continue the chain from separate handler objects, and getRentEstateSame and
 * getHouseDetailRecommend append the last sections. Tab clicks and the scroll listener treat a tab
 * index as a list position, so tabs and sections must be added in step.
 */
package com.dorranor.ui.houselist.detail

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dorranor.MainActivity
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.adapter.house.detail.BaseRecBrokerAdapter
import com.dorranor.adapter.house.detail.HouseDetailTabAdapter
import com.dorranor.adapter.house.detail.RentDetailAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseObservableActivity
import com.dorranor.bridge.rnBridge.EventEmitterUtils
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.data.model.ShortVideo
import com.dorranor.dialog.TelBottomDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.house.HouseDetailData
import com.dorranor.entity.house.HouseEstate
import com.dorranor.entity.house.HouseTabData
import com.dorranor.entity.house.RecommendBroker
import com.dorranor.entity.house.RentDetailMultiData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.ConfigApi
import com.dorranor.net.api.HeartHouseApi
import com.dorranor.net.api.HouseDetailApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.RecyclerViewExtensions
import com.dorranor.vm.RentHouseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_rent_detail.*

import mehdi.sakout.fancybuttons.FancyButton

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Header and bottom-bar clicks reach onClick through the listeners set in initListener.
 * initListener reads tabAdapter and the main list's layout manager, so it must run after initView.
 */
class RentDetailActivity : BaseObservableActivity<RentHouseViewModel>(), View.OnClickListener {
    private val TAG = "RentDetail"

    /**
     * This type value is sent as "type" or "houseType" in every request here. The error-correction
     * path also writes 2 literally.
     */
    private var houseType = 2

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Stays null until the first detail request succeeds. Until then jumpToIM builds nothing, and
     * the share buttons and poster fill nothing from it.
     */
    var houseDetail: HouseDetailData? = null

    /**
     * Pixel offset read from dp_260. It is used as the scroll offset when a tab jumps to a
     * section, and it is subtracted from an item's height when the scroll listener decides which
     * tab is current.
     */
    private var topHeight = 0

    lateinit var tabAdapter: HouseDetailTabAdapter
    /**
     * Filled with the first three tabs and passed once to tabAdapter.setList. Later steps append
     * to it and also call tabAdapter.addData separately.
     */
    val tabArr = ArrayList<HouseTabData>()

    lateinit var rentDetailAdapter: RentDetailAdapter
    /**
     * Holds only the first three sections, which dealWithData inserts at their own index. Later
     * sections go straight to rentDetailAdapter.addData.
     */
    private val detailArr = ArrayList<RentDetailMultiData>()

    /**
     * Index of the tab currently marked selected. changeTab clears the flag at this index, so it
     * must stay within tabAdapter.data.
     */
    private var selectTabIndex = 0

    /**
     * True only after a touch-down or drag on the main list. A tab click sets it false, so the
     * scroll that the click causes does not re-pick the tab.
     */
    private var isRecyclerScroll = false

    /**
     * Favourite state from the detail response. While it is true, changeIconColor leaves the
     * selected like icon alone.
     */
    private var isFocus = false

    var houseId = ""

    /**
     * The broker from recommendBrokerList whose flag is set. If several are flagged, the last one
     * wins. It feeds the bottom bar, the phone popup, the IM jump and the certification and avatar
     * clicks.
     */
    private var roleShare: RecommendBroker? = null

    /**
     * Running sum of scroll dy, clamped at 0. While the first item is on screen it is replaced by
     * the absolute top of that item.
     */
    private var currentScrollY = 0

    /**
     * Built on the first call tap and then reused. Each tap rewrites its number and dial listener
     * for the tapped broker.
     */
    private var callPhoneDialog: Dialog? = null

    private var mShareView: View? = null
    private var mShareDialog: Dialog? = null
    /**
     * Called with the house and 0 from the friends/community buttons, and with 1 from the timeline
     * buttons. While null, those buttons do nothing.
     */
    var wxShareCallback: ((HouseDetailData, Int) -> Unit)? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageGlobal -> {
                // 点击纠错
                onErrorCorrection()
            }

            R.id.mImageBack -> {
                finish()
            }

            R.id.mViewGoHomeBtn -> {
                ActivityUtils.startActivity(MainActivity::class.java)
            }

            R.id.mImageLike -> {
                // 点击收藏
                onFocus()
            }

            R.id.mImageShare -> {
                showShareDialog()
            }

            R.id.mTextCallTel -> {
                // Uses the flagged broker's phone, or a fixed string when no broker is flagged or
                // the phone is null.
                val dialog = XPopup.Builder(this)
                    .asCustom(TelBottomDialog(this, roleShare?.cellPhone ?: "0000-00000000"))
                dialog.show()
            }

            R.id.mTextIM -> {
                jumpToIM()
            }

            R.id.mImageCertification -> {
                // With no flagged broker, the certification and avatar taps do nothing.
                roleShare?.let {
                    JumpUtils.jumpToCertification(it.userId)
                }
            }

            R.id.mImageAvatar -> {
                roleShare?.let {
                    JumpUtils.jumpToBrokerDetail(it.userId)
                }
            }
        }
    }

    override fun onResume() {
        // The previous page name is read from the global before the global is overwritten with
        // this page. These fields are set before super.onResume(), so the base class already sees
        // them there.
        buriedpointPageName = "RentHouseDetail"
        prevPageName = MainApplication.buriedpointPrevPageName
        RNDataStoreUtil.save("LEAVEPAGENAME", buriedpointPageName)
        MainApplication.buriedpointPrevPageName = "RentHouseDetail"
        super.onResume()
    }

    override fun getContentId(): Int? {
        return R.layout.activity_rent_detail
    }

    override fun initView() {
        // Transparent status bar with no system-window fitting, so the header overlays the top of
        // the list. Dark status-bar font suits the white header.
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        // The loader stays up until the first detail request succeeds. On failure it is not hidden
        // and the screen closes instead.
        LoaderUtils.setViewVisible(mLoaderView, true)

        intent.extras?.let {
            // A missing extra leaves houseId empty. History is then skipped, but the requests are
            // still sent with an empty id.
            houseId = it.getString("houseId", "")
        }

        if (houseId.isNotEmpty()) {
            HouseUtils.addHouseHistory(houseId)
        }

        mRecycleTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = HouseDetailTabAdapter(R.layout.layout_house_detail_tab)
        mRecycleTab.adapter = tabAdapter
        mRecycleMain.layoutManager = LinearLayoutManager(this)
        // The String the adapter passes back becomes autoText for the IM jump.
        rentDetailAdapter = RentDetailAdapter(supportFragmentManager) {
            jumpToIM(it)
        }
        rentDetailAdapter.setOnChildClickListener(object : BaseRecBrokerAdapter.OnChildViewClickListener {
            override fun onChildViewClick(view: View) {
                when (view.id) {
                    R.id.fl_call -> {
                        // The clicked view must carry a RecommendBroker under R.id.data, or this
                        // cast throws.
                        val recommendBroker = view.getTag(R.id.data) as RecommendBroker
                        if (callPhoneDialog == null) {
                            callPhoneDialog = Dialog(this@RentDetailActivity, R.style.BottomSlideDialog)
                            val contentView = View.inflate(this@RentDetailActivity, R.layout.dialog_tel_bottom, null)
                            contentView.findViewById<TextView>(R.id.mTextCancel)?.setOnClickListener {
                                callPhoneDialog!!.dismiss()
                            }
                            val dialogWindow = callPhoneDialog?.window
                            dialogWindow?.let { window ->
                                window.requestFeature(Window.FEATURE_NO_TITLE)
                                callPhoneDialog!!.setContentView(contentView)
                                window.setGravity(Gravity.BOTTOM)
                                // MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
                                // the screen width at the bottom.
                                window.setLayout(-1, -2)
                                val lp = window.attributes
                                lp.y = 0
                                window.attributes = lp
                            }
                        }
                        // Rebound on every tap because one dialog instance is shared by all
                        // brokers.
                        callPhoneDialog!!.findViewById<TextView>(R.id.mTextTelNumber)?.text = recommendBroker.cellPhone
                        callPhoneDialog!!.findViewById<TextView>(R.id.mTextCallTel)?.setOnClickListener {
                            // ACTION_DIAL only opens the dialer with the number filled in. It
                            // places no call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data = Uri.parse("tel:" + recommendBroker.cellPhone)
                            intent.data = data
                            startActivity(intent)
                        }
                        callPhoneDialog!!.show()
                    }
                    R.id.fl_message -> {
                        val recommendBroker = view.getTag(R.id.data) as RecommendBroker
                        // Messaging a broker needs a stored login; calling does not.
                        if (DataStoreUtil.getLoginInfo() != null) {
                            JumpUtils.jumpToIMDetail(this@RentDetailActivity, hashMapOf("brokerId" to recommendBroker.userId))
                        } else {
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                    R.id.iv_qualification -> {
                        if (DataStoreUtil.getLoginInfo() != null) { // 跳转经纪人资质
                            val recommendBroker = view.getTag(R.id.data) as RecommendBroker
                            JumpUtils.jumpToCertification(recommendBroker.userId)
                        } else {
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                }
            }
        })
        mRecycleMain.adapter = rentDetailAdapter
        // EventBus throws if the same subscriber registers twice, hence the check. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // Starts the request chain; every later section depends on this first call.
        getRentDetail()
    }

    override fun initListener() {
        mImageBack.setOnClickListener(this)
        mImageGlobal.setOnClickListener(this)
        mImageLike.setOnClickListener(this)
        mImageShare.setOnClickListener(this)
        mTextCallTel.setOnClickListener(this)
        mTextIM.setOnClickListener(this)
        mImageCertification.setOnClickListener(this)
        mImageAvatar.setOnClickListener(this)
        mViewGoHomeBtn.setOnClickListener(this)

        topHeight = resources.getDimensionPixelSize(R.dimen.dp_260)

        // Scroll distance over which the header fades in, as a float so the division below keeps
        // fractions.
        val tabHeight = resources.getDimensionPixelSize(R.dimen.dp_176).toFloat()
        layoutManager = mRecycleMain.layoutManager as LinearLayoutManager

        // changeTab runs before selectTabIndex is updated because it needs the old index to clear.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            changeTab(selectTabIndex, position)
            selectTabIndex = position

            // Marks the coming scroll as programmatic. The next touch or drag turns tab tracking
            // back on.
            isRecyclerScroll = false
            // The tab index is used directly as the list position, with topHeight as the offset
            // under the header.
            RecyclerViewExtensions.scrollToPosition(mRecycleMain, position, topHeight)
            // Jumping to the first section restores the transparent header and white icons at
            // once, without waiting for scroll events.
            if (position == 0) {
                currentScrollY = 0
                mConstraintTop.setBackgroundResource(R.drawable.shape_house_detail_top_bg)
                mRecycleTab.alpha = 0f
                mRecycleTab.visibility = View.GONE
                changeIconColor(true)
            } else {
                mConstraintTop.setBackgroundColor(Color.argb(255, 255, 255, 255))
                mRecycleTab.alpha = 1f
                mRecycleTab.visibility = View.VISIBLE
                changeIconColor(false)
            }
        }

        // Returns false so the list still handles the touch; the listener only notes that the user
        // started it.
        mRecycleMain.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true
            }
            false
        }
        mRecycleMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    currentScrollY += dy
                    val first = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    val position = layoutManager?.findFirstVisibleItemPosition() ?: 0
                    // && binds tighter than ||, so the sum resets when the first item is fully
                    // visible or when it has gone negative.
                    if (first != null && first == 0 || currentScrollY < 0) {
                        currentScrollY = 0
                    }
                    Log.d(TAG, "initListener tabHeight: $tabHeight   currentScrollY: $currentScrollY")

                    // Top of the first visible item in list coordinates. It is negative once that
                    // item starts to scroll under the top.
                    var visibleTopHeight = layoutManager?.findViewByPosition(position)?.top ?: 0
                    if (position == 0) {
                        Log.d("chhhh", "onScrolled top: $visibleTopHeight")
                        // While the first item is on screen, its top offset replaces the summed
                        // dy, correcting any drift in the running sum.
                        currentScrollY = abs(visibleTopHeight)
                    }

                    if (isRecyclerScroll) {
                        // How far the item may scroll off before the next section counts as
                        // current. Example: item height 1000 and topHeight 260 give 740. Once top
                        // reaches -740 or lower, tab position + 1 is selected.
                        val visibleHeight = (layoutManager?.findViewByPosition(position)?.height ?: 0) - topHeight
                        if (visibleHeight <= abs(visibleTopHeight)) {
                            // Recommended houses add one list item each but only one tab, so list
                            // positions can run past the tab count and are clamped to the last
                            // tab. The return also skips the header update for this callback.
                            if (position >= tabAdapter.data.size - 1) {
                                if (!tabAdapter.data[tabAdapter.data.size - 1].isSelect) {
                                    changeTab(selectTabIndex, tabAdapter.data.size - 1)
                                    selectTabIndex = tabAdapter.data.size - 1
                                }
                                return
                            }
                            changeTab(selectTabIndex, position + 1)
                            selectTabIndex = position + 1
                        } else {
                            // At or past the last tab nothing changes. The return skips the header
                            // update here as well.
                            if (position >= tabAdapter.data.size - 1) {
                                return
                            }
                            changeTab(selectTabIndex, position)
                            selectTabIndex = position
                        }
                    }

                    // Read as (within the fade distance and on the first item) or (first item
                    // fully visible). Only then does the header fade; otherwise it is opaque.
                    if (currentScrollY <= tabHeight && position == 0 || first != null && first == 0) {
                        if (currentScrollY == 0) {
                            mConstraintTop.setBackgroundResource(R.drawable.shape_house_detail_top_bg)
                        } else {
                            // Background alpha scales with distance. Example: with tabHeight at
                            // 176 px and currentScrollY at 88, alpha is 127 and the tab strip is
                            // at 0.5.
                            mConstraintTop.setBackgroundColor(Color.argb((255 * (currentScrollY / tabHeight)).toInt(), 255, 255, 255))
                        }
                        // White icons are used only at the exact top, where the header background
                        // is the top-gradient drawable.
                        changeIconColor(currentScrollY == 0)
                        mRecycleTab.alpha = currentScrollY / tabHeight
                        mRecycleTab.visibility = if (currentScrollY == 0) View.GONE else View.VISIBLE
                    } else {
                        mConstraintTop.setBackgroundColor(Color.argb(255, 255, 255, 255))
                        mRecycleTab.alpha = 1f
                        mRecycleTab.visibility = View.VISIBLE
                        changeIconColor(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A drag start also counts as a user scroll, alongside the touch-down in the touch
                // listener.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isRecyclerScroll = true
                }
            }
        })
    }

    /**
     * isWhite is true only in the transparent-header state. The like icon is swapped only when not
     * a favourite, so the selected heart is kept.
     */
    private fun changeIconColor(isWhite: Boolean) {
        mImageBack.setImageResource(if (isWhite) R.mipmap.ic_back_white else R.mipmap.ic_back)
        mImageGlobal.setImageResource(if (isWhite) R.mipmap.house_global_white else R.mipmap.house_global)
        if (!isFocus) {
            mImageLike.setImageResource(if (isWhite) R.mipmap.house_like_default_white else R.mipmap.house_like_default)
        }
        mImageShare.setImageResource(if (isWhite) R.mipmap.house_share_white else R.mipmap.house_share)
    }

    /**
     *  切换Tab的选中状态，并将Tab列表滚动到新位置
     */
    private fun changeTab(oldPosition: Int, newPosition: Int) {
        // Both indexes must be valid in tabAdapter.data. The full notify redraws every tab so the
        // old highlight clears.
        mRecycleTab.scrollToPosition(newPosition)
        tabAdapter.data[oldPosition].isSelect = false
        tabAdapter.data[newPosition].isSelect = true
        tabAdapter.notifyDataSetChanged()
    }

    /**
     *  组装数据
     */
    private fun dealWithData(position: Int, data: Any?) {
        // position is both the section type and the insert index in detailArr. add(position) needs
        // size ≥ position, so calls must go in order 0, 1, 2; with an empty list, add(1) throws.
        val rentDetailMultiData = RentDetailMultiData(position)
        when (position) {
            0 -> {
                rentDetailMultiData.itemData = data
            }

            1 -> {
                // Casting to a non-null type, so null data here throws.
                rentDetailMultiData.houseDetail = data as HouseDetailData
            }

            6 -> {
                // Only the List type is checked at run time; the element type is not checked by
                // this cast.
                rentDetailMultiData.recommendBrokerList = data as List<RecommendBroker>
            }

            9 -> {
                rentDetailMultiData.videos = data as List<ShortVideo>
            }

            else -> {
                rentDetailMultiData.itemData = data
            }
        }
        detailArr.add(position, rentDetailMultiData)
    }

    /**
     * step1：获取租房详情接口
     */
    private fun getRentDetail() {
        val map = hashMapOf<String, Any>()
        map["houseId"] = houseId
        map["type"] = houseType
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getHouseDetail(map), onSuccess = {
            if (it != null) {
                houseDetail = it

                // The banner and the title sections both read the whole detail. The facilities
                // section gets only the infrastructure field, which may be null.
                dealWithData(0, houseDetail) //轮播
                dealWithData(1, houseDetail) //标题
                dealWithData(2, houseDetail?.rentRoomInfo?.infrastructure) //配套设施

                // Three tabs for the three sections just built, with the first one selected to
                // match selectTabIndex 0.
                tabArr.add(HouseTabData("图片", true))
                tabArr.add(HouseTabData("基本信息", false))
                tabArr.add(HouseTabData("房源配置", false))
                tabAdapter.setList(tabArr)
                rentDetailAdapter.setList(detailArr)

                mViewGoHomeBtn.visibility = View.VISIBLE

                if (houseDetail != null) {
                    // Sets the favourite state and icon from the response, so the first onFocus
                    // tap picks cancel or add correctly.
                    isFocus = houseDetail?.isFocus ?: false
                    mImageLike.setImageResource(if (houseDetail != null && houseDetail!!.isFocus) R.mipmap.house_like_selected else R.mipmap.house_like_default)
                }
                // Each flagged broker overwrites roleShare and rebinds the bar, so the last
                // flagged one is what remains shown.
                it.recommendBrokerList?.forEach { broker ->
                    if (broker.flag) {
                        this.roleShare = broker
                        rentDetailAdapter.setBroker(roleShare)
                        setBrokerData()
                    }
                }

                // step2：获取视频释义接口
                getVideoInterpretation()
            }
            LoaderUtils.setViewVisible(mLoaderView, false)
        }, onFailure = { err, msg ->
            mImageLike.postDelayed({ finish() }, 2000)
        })
    }

    /**
     * step2：获取视频释义接口
     */
    private fun getVideoInterpretation() {
        val map = hashMapOf<String, String>()
        map["houseId"] = houseId
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getRentVideExplain(map).subscribeOn(Schedulers.newThread()), onSuccess = {
            if (it != null) {
                val videos = it.data
                // An empty or missing video list adds neither a section nor a tab. A non-empty one
                // appends section type 9 and its tab at the end.
                if (!videos.isNullOrEmpty()) {
                    val rentDetailMultiData = RentDetailMultiData(9)
                    rentDetailMultiData.videos = videos
                    rentDetailAdapter.addData(rentDetailMultiData)
                    tabAdapter.addData(HouseTabData(resources.getString(R.string.video_interpretation), false))
                }
            }
            // step3：获取热门咨询接口 TYPE_HOT_CONSULT = 3
            getHotConsultation()
        }, onFailure = { errorType: Int?, msg: String? ->
            getHotConsultation()
        })
    }

    private fun getHotConsultation() {
        // The same value 3 is both the consult query type and the section type of the appended
        // item.
        val TYPE_HOT_CONSULT = 3
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getConsultQuery(TYPE_HOT_CONSULT), onSuccess = {
            if (!it.isNullOrEmpty()) {
                val rentDetailMultiData = RentDetailMultiData(TYPE_HOT_CONSULT)
                rentDetailMultiData.consultData = it
                rentDetailAdapter.addData(rentDetailMultiData)
                // The tab goes into both tabArr and tabAdapter, like the other later steps.
                tabArr.add(HouseTabData("热门咨询", false))
                tabAdapter.addData(HouseTabData("热门咨询", false))
            }
            //step4:获取通勤时间
            getCommuteCardInfo()
        }, onFailure = { errorType: Int?, msg: String? ->
            //step4:获取通勤时间
            getCommuteCardInfo()
        })
    }

    /**
     * step4:获取通勤时间
     */
    private fun getCommuteCardInfo(isInitData: Boolean? = true) {
        // isInitData is true on the initial chain and false when actionEvent refreshes. Both
        // handlers receive the flag and this activity.
        val map = hashMapOf<String, Any>()
        map["houseId"] = houseId
        map["houseType"] = houseType
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getCommuteCardInfo(map),
            onSuccess = RentDetailCommuteInfoHandler(isInitData, this),
            onFailure = RentDetailCommuteInfoRefreshHandler(isInitData, this),
        )
    }

    /**
     * step5:getStaticMap
     */
    fun getStaticMap() {
        // Here houseType is sent as a string, and the id as a one-element list.
        val map = hashMapOf<String, Any>()
        map["houseType"] = houseType.toString()
        map["houseIdList"] = arrayListOf(houseId)
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getStaticMap(map), onSuccess = {
            var staticMapPic = ""
            if (!it.isNullOrEmpty()) {
                it[0].staticMap?.let {
                    staticMapPic = it
                }
            }
            // step6:getHouseAroundInfo
            getHouseAroundInfo(staticMapPic)
        }, onFailure = { _: Int?, _: String? ->
            getHouseAroundInfo("")
        })
    }

    /**
     * getHouseAroundInfo
     */
    private fun getHouseAroundInfo(staticMapPic: String) {
        val map = hashMapOf<String, Any>()
        map["houseId"] = houseId
        map["houseType"] = houseType
        // Subscribed directly instead of through runRx. AutoDispose disposes at the lifecycle
        // event that matches the state when the subscription was made.
        NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getHouseAroundInfo(map)
            .subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycle)))
            .subscribe(
                RentDetailHouseAroundObserver(staticMapPic, this)
            )
    }

    /**
     * 经纪人推荐
     */
    fun recommendBroker() {
        // Public so it can continue the chain from elsewhere. It appends section type 6 from the
        // detail's broker list, which may be null, and its tab, then moves on.
        val rentDetailMultiData = RentDetailMultiData(6)
        rentDetailMultiData.recommendBrokerList = houseDetail?.recommendBrokerList
        rentDetailAdapter.addData(rentDetailMultiData)
        tabArr.add(HouseTabData("推荐经纪人", false))
        tabAdapter.addData(HouseTabData("推荐经纪人", false))

        getRentEstateSame()
    }

    /**
     * 同小区在租
     */
    private fun getRentEstateSame() {
        val map = hashMapOf<String, Any>()
        map["houseId"] = houseId
        // Asks for up to 3 houses, but only the first two are kept, numbered 0 and 1 in dataNum.
        map["page"] = 1
        map["size"] = 3
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getRentEstateSame(map), onSuccess = {
            if (it != null) {
                var size = 0
                val estates = arrayListOf<HouseEstate>()
                it.data.forEach { houseEstate ->
                    if (size < 2) {
                        houseEstate.dataNum = size
                        estates.add(houseEstate)
                        size++
                    }
                }

                // With no estates there is no section or tab, but the chain still continues.
                if (estates.isNotEmpty()) {
                    val rentDetailMultiData = RentDetailMultiData(7)
                    rentDetailMultiData.houseRentEstateSame = estates
                    rentDetailMultiData.houseDetail = houseDetail
                    rentDetailAdapter.addData(rentDetailMultiData)
                    tabArr.add(HouseTabData("同小区在租", false))
                    tabAdapter.addData(HouseTabData("同小区在租", false))
                }
                // Runs only when the body is non-null; a null body ends the chain here.
                getHouseDetailRecommend()
            }
        }, onFailure = { _: Int?, _: String? ->
            getHouseDetailRecommend()
        })
    }

    /**
     * 推荐的所有出租数据
     */
    private fun getHouseDetailRecommend() {
        val map = hashMapOf<String, Any>()
        map["houseId"] = houseId
        map["type"] = houseType

        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getHouseDetailRecommend(map), onSuccess = {
            // [出租推荐]
            if (!it.isNullOrEmpty()) {
                // One section type 8 per recommended house. Only the first shows the title and
                // adds a tab. Example: 4 houses give 4 sections and 1 tab.
                it.forEachIndexed { index, data ->
                    val rentDetailMultiData = RentDetailMultiData(8)
                    rentDetailMultiData.houseCommentList = arrayListOf(data)
                    rentDetailMultiData.isShowRecommendTitle = index == 0
                    rentDetailAdapter.addData(rentDetailMultiData)

                    if (index == 0) {
                        tabArr.add(HouseTabData("推荐房源", false))
                        tabAdapter.addData(HouseTabData("推荐房源", false))
                    }
                }
            }
        }, onFailure = RentDetailHouseDetailRecommendCallback)
    }

    /**
     * Does nothing without a flagged broker. Otherwise it shows the bottom bar, with the avatar
     * taken from onePhoto and falling back to photo.
     */
    private fun setBrokerData() {
        roleShare?.let { bean ->
            mConstraintBottom.visibility = View.VISIBLE
            Glide.with(this)
                .load(bean.onePhoto ?: bean.photo)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_36).toInt()))
                        .placeholder(R.mipmap.mine_person_avatar)
                )
                .into(mImageAvatar)

            mTextIM.visibility = if (bean.isIm) View.VISIBLE else View.GONE
            // Certified brokers, and the one literal user name, get the name, the certification
            // badge when certified, the certificate code and the brand.
            if (bean.isCertificate || bean.userName == "京日客服") {
                mTextUserName.text = bean.userName ?: ""
                if (bean.isCertificate) {
                    mImageCertification.visibility = View.VISIBLE
                } else {
                    mImageCertification.visibility = View.GONE
                }
                if (!bean.certificateCode.isNullOrEmpty()) {
                    mTextNO.text = bean.certificateCode
                } else {
                    // With no certificate code, the middle block is shrunk to dp_10 in place of
                    // the code line.
                    val layoutParams = mLinearCenter.layoutParams
                    layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_10)
                    mLinearCenter.layoutParams = layoutParams
                }

                if (!bean.brand.isNullOrEmpty()) {
                    mTextCompanyTag.text = bean.brand
                } else {
                    mTextCompanyTag.visibility = View.GONE
                }
            } else {
                mTextUserName.text = bean.userName ?: ""
                mTextNO.visibility = View.GONE
                mImageCertification.visibility = View.GONE

                // A tag is added only while the container holds at most two children, so adding
                // stops once three are present. Blank tags are skipped.
                if (!bean.tagList.isNullOrEmpty()) {
                    bean.tagList?.forEach {
                        if (!it.isNullOrEmpty() && mLinearTags.childCount <= 2) {
                            val tv: View = LayoutInflater.from(this@RentDetailActivity).inflate(R.layout.layout_home_item_tag, mLinearTags, false)
                            val fancyButton = tv.findViewById<FancyButton>(R.id.mFancyTag)
                            fancyButton.setBackgroundColor(Color.parseColor("#E5EDF9"))
                            fancyButton.setTextColor(Color.parseColor("#425987"))
                            fancyButton.setText(MUtils.NoEmptyString(it))
                            fancyButton.setRadius(SizeUtils.dp2px(3f))
                            mLinearTags.addView(tv)
                        }
                    }
                } else {
                    mLinearTags.visibility = View.GONE
                }

                if (!bean.brand.isNullOrEmpty()) {
                    mTextCompanyTag.text = bean.brand
                    mTextCompanyTag.setTextColor(ColorUtils.getColor(R.color.white))
                    mTextCompanyTag.setBackgroundResource(R.drawable.shape_home_tag_brand_bg)
                } else {
                    mTextCompanyTag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Without a token it goes to login. With a null houseDetail nothing happens. Otherwise it
     * builds the house card and jumps to IM with the flagged broker.
     */
    private fun jumpToIM(autoText: String = "") {
        if (DataStoreUtil.hasToken()) {
            if (houseDetail != null) {
                val house = hashMapOf<String, Any?>()
                val singleConfig = houseDetail?.roomNum ?: ""
                // A zero room count gives "0室"; otherwise the doubleTrans form is used. The first
                // part therefore always ends in 室…厅 and is never empty.
                val totalConfigSingle = if (MUtils.numFormat(singleConfig) == "0") "0室" else "${MUtils.doubleTrans(singleConfig)}室"
                val guardConfigSingle = houseDetail?.parlorNum ?: ""
                val guardConfig = if (MUtils.numFormat(guardConfigSingle) == "0") "0厅" else MUtils.doubleTrans(houseDetail?.parlorNum ?: "0") + "厅"
                val house_desc_1 = totalConfigSingle + guardConfig
                val areaSingle = houseDetail?.area ?: ""
                val areaTotal = if (MUtils.numFormat(areaSingle) == "0") "" else MUtils.doubleTrans(houseDetail?.area) + "m²"
                val house_desc_2 = areaTotal
                val orientationF = houseDetail?.orientationF
                val house_desc_3 = if (orientationF.isNullOrEmpty()) "" else orientationF.toString()
                // Separators appear only between non-empty parts. Example: "2室1厅", empty area and
                // orientation "N" give m1 "", m2 " | " and "2室1厅 | N".
                val m1 = if (house_desc_1.isNotEmpty()) {
                    if (house_desc_2.isNotEmpty()) " | " else ""
                } else ""
                val m2 = if ((house_desc_1.isEmpty() && house_desc_2.isEmpty())) {
                    ""
                } else if (house_desc_3.isEmpty()) ""
                else " | "

                val strResult = house_desc_1 + m1 + house_desc_2 + m2 + house_desc_3
                house["houseDesc"] = strResult

                val houseId = houseDetail?.houseId ?: ""
                house["houseId"] = houseId
                val showImg = houseDetail?.showImg ?: ""
                house["houseImage"] = showImg
                house["houseIsVR"] = houseDetail?.isVr ?: false
                // The new name is preferred when it is non-empty; otherwise houseName, or "" if
                // that is null.
                val houseName = if (!houseDetail?.houseNewName.isNullOrEmpty()) houseDetail?.houseNewName else houseDetail?.houseName ?: ""
                house["houseName"] = houseName.toString()
                val houseNo = houseDetail?.houseCode ?: ""
                house["houseNo"] = houseNo
                val housePrice = HouseUtils.getHousePriceString(houseDetail)
                house["housePrice"] = housePrice
                house["houseType"] = "RentList"

                val map = hashMapOf<String, Any?>()
                val brokerId = roleShare?.userId ?: ""
                map["brokerId"] = brokerId
                map["house"] = house
                // autoText is sent only when non-empty, as in adapter callbacks; header taps pass
                // none.
                if (autoText.isNotEmpty()) {
                    map["autoText"] = autoText
                }
                JumpUtils.jumpToIMDetail(this, map)

            }
        } else {
            JumpUtils.jumpToLoginPage()
        }
    }

    private fun getQrCode() {
        val params: MutableMap<String, String> = HashMap()
        params["page"] = "pages/share/index"
        params["targetPage"] = "pages/content/rent_house/index"
        // The scene carries the house id for the shared page. The width is given as a string, like
        // every other value in params.
        params["scene"] = "houseId=" + houseDetail?.houseId
        params["width"] = "200"
        NetWorkHelper.instance().createApi(ConfigApi::class.java)
            .shareQr(params)
            .subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.lifecycle)))
            .subscribe(RentDetailQrCodeObserver(RentDetailQrCodeHandler(this)))
    }

    /**
     * The block after the builder runs on whatever dialog showCustomDialog returns. Each open
     * therefore hides the broker group and poster and restores the poster button's icon and text.
     */
    @Suppress("NAME_SHADOWING")
    private fun showShareDialog() =
        showCustomDialog("share_house", {
            DialogInstance.Builder(this)
                .gravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_wx_share)
                .setOnClickListener(
                    intArrayOf(R.id.tv_cancel)
                ) { view ->
                    cancelDialog("share_house")?.findViewById<ConstraintLayout>(R.id.cl_poster)?.visibility = View.GONE
                }
                .setOnClickListener(
                    intArrayOf(R.id.tv_community,
                    R.id.tv_wechat_friends)
                ) {
                    // Both ids in each group trigger the same share mode: 0 here, 1 in the next
                    // group. A null detail or callback makes them no-ops.
                    houseDetail?.let { wxShareCallback?.invoke(it, 0) }
                }
                .setOnClickListener(
                    intArrayOf(R.id.iv_community,
                    R.id.tv_wechat_timeline)
                ) {
                    houseDetail?.let { wxShareCallback?.invoke(it, 1) }
                }
                .setOnClickListener(intArrayOf(R.id.iv_poster, R.id.tv_poster)) {
                    showCustomDialog("share_house")?.run {
                        // A second tap while the poster is shown requests the storage permission,
                        // and the callback object takes over. The first tap builds the poster and
                        // fetches the QR code.
                        if (findViewById<ConstraintLayout?>(R.id.cl_poster).visibility == View.VISIBLE) {
                            PermissionUtils.permission("STORAGE").callback(
                                RentDetailShareCallback(this@RentDetailActivity)
                            ).request()
                            return@setOnClickListener
                        }
                        getQrCode()
                        findViewById<AppCompatImageView>(R.id.iv_poster).setImageResource(R.mipmap.ic_download)
                        findViewById<AppCompatTextView>(R.id.tv_poster).text = resources.getString(R.string.save_locally)
                        findViewById<ConstraintLayout>(R.id.cl_poster).visibility = View.VISIBLE
                        findViewById<Group>(R.id.group_video_poster).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.cl_house_poster).visibility = View.VISIBLE
                        findViewById<LinearLayoutCompat>(R.id.ll_tags).visibility = View.GONE
                        houseDetail?.let { shareData ->
                            Glide.with(this@RentDetailActivity)
                                .load(
                                    if (shareData.imageList.isNotEmpty()) shareData.imageList[0].imgUrl
                                    else "https://static.example/client/img/1644304445038.png"
                                )
                                .transform(
                                    RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_10))
                                )
                                .into(
                                    findViewById<ImageView>(R.id.iv_house_cover)
                                )
                            findViewById<AppCompatTextView>(R.id.tv_house_title).text = shareData.houseName
                            // A blank price or "0" shows the price-pending text; otherwise the
                            // value gets a per-month unit.
                            findViewById<AppCompatTextView>(R.id.tv_price_value).text = if (TextUtils.isEmpty(shareData.salePrice.trim().toString()) || shareData.salePrice.trim().toString() == "0")
                                "价格待定" else "${shareData.salePrice.trim().toString()}元/月"
                            findViewById<AppCompatTextView>(R.id.tv_area_value).text = if (TextUtils.isEmpty(shareData.area.trim().toString())) "暂无数据" else "${shareData.area.trim().toString()}㎡"
                            // If both counts are blank the no-data text is shown. Otherwise a
                            // missing one shows as 0: roomNum "3" and parlorNum null give "3室0厅".
                            findViewById<AppCompatTextView>(R.id.tv_room_value).text =
                                if (TextUtils.isEmpty(shareData.roomNum?.trim()) && TextUtils.isEmpty(shareData.parlorNum?.trim())) "暂无数据" else {
                                    val roomNum = if (TextUtils.isEmpty(shareData.roomNum)) "0" else shareData.roomNum.orEmpty().trim()
                                    val parlorNum = if (TextUtils.isEmpty(shareData.parlorNum)) "0" else shareData.parlorNum.orEmpty().trim()
                                    "${roomNum}室${parlorNum}厅"
                                }
                            findViewById<AppCompatTextView>(R.id.tv_house_des).run {
                                visibility = View.VISIBLE
                                // Example: storey "5", totalFloor "18" and orientation "N" give
                                // "5/共18层·N". Blank floors drop their parts but keep the dot.
                                val floor = if (TextUtils.isEmpty(shareData.storey)) "" else "${shareData.storey}/"
                                val totalFloor = if (TextUtils.isEmpty(shareData.totalFloor)) "" else "共${shareData.totalFloor}层"
                                text = "$floor$totalFloor·${shareData.orientationF}"
                            }
                            // The poster uses the first flagged broker in the list, found with
                            // find.
                            val broker = shareData.recommendBrokerList.find { it.flag }
                            Glide.with(this@RentDetailActivity)
                                .load(
                                    broker?.onePhoto
                                )
                                .into(
                                    findViewById<ImageView>(R.id.iv_broker_avatar)
                                )
                            findViewById<AppCompatTextView>(R.id.tv_broker_name).text = broker?.userName ?: ""
                            findViewById<AppCompatTextView>(R.id.tv_broker_phone).text = broker?.cellPhone ?: ""
                        }
                    }
                }
        })?.run {
            findViewById<Group>(R.id.group_broker).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_poster).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_poster).setImageResource(R.mipmap.ic_share_poster)
            findViewById<AppCompatTextView>(R.id.tv_poster).text = resources.getString(R.string.share_posters)
        }

    /**
     * Needs a token, or it goes to login. The path passes this house id with house type 2 to the
     * mini program.
     */
    private fun onErrorCorrection() { // 点击纠错
        if (DataStoreUtil.hasToken()) {
            val params = HashMap<String, String>()
            val path = "pages/changeError/changeError?houseId=$houseId&houseType=2"
            params["path"] = path
            JumpUtils.jumpToAPPUniMini(this, "__UNI__0000000", params)
        } else {
            JumpUtils.jumpToLoginPage()
        }
    }

    /**
     * Calls cancel when already a favourite and add otherwise. State and icon change only on
     * success, and both branches then broadcast the new state to the house lists and the follow
     * list.
     */
    private fun onFocus() { //点击收藏或者取消收藏，异步回到更改列表收藏状态
        if (DataStoreUtil.hasToken()) {
            val params = java.util.HashMap<String, Any>()
            params["houseType"] = houseType
            params["houseId"] = houseId
            // Sends an empty customer id when no user info is stored.
            params["customerId"] = DataStoreUtil.getUserInfo()?.customerId ?: ""
            if (isFocus) {
                runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).cancelFocus(params), onSuccess = {
                    isFocus = false
                    mImageLike.setImageResource(R.mipmap.house_like_default)
                    val value = hashMapOf<String, Any>()
                    value["houseType"] = houseType
                    value["isFocus"] = isFocus
                    value["houseId"] = houseId
                    ActionKeys.sendEventMapData("UpdateHouseList", value)
                    EventEmitterUtils.sendMapEventEmitter("FollowListRefresh", hashMapOf())
                })
            } else {
                runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).focusHouse(params), onSuccess = {
                    isFocus = true
                    mImageLike.setImageResource(R.mipmap.house_like_selected)
                    val value = hashMapOf<String, Any>()
                    value["houseType"] = houseType
                    value["isFocus"] = isFocus
                    value["houseId"] = houseId
                    ActionKeys.sendEventMapData("UpdateHouseList", value)
                    EventEmitterUtils.sendMapEventEmitter("FollowListRefresh", hashMapOf())
                })
            }
        } else {
            JumpUtils.jumpToLoginPage()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        // Login and destination changes refresh the commute card 800 ms later, with isInitData
        // false so the handlers can tell it from the first load.
        when (event.action) {
            "LoginIn", "updateCommuteDestination" -> {
                mTextUserName.handler.postDelayed({ getCommuteCardInfo(false) }, 800)
            }
        }
    }

    /**
     * Pairs with the guarded register in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
