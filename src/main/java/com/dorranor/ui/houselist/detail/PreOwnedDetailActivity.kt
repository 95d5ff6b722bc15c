/*
 * Builds the detail page for one pre-owned house: it loads the house by id, fills a vertical list
 * with sections, and keeps a horizontal tab strip in step with that list. `getTradeDetail` creates
 * the first two rows and tabs. It then starts a chain of requests in which each step calls the
 * next on success and on error, so one failed request does not stop the later sections. Scrolling
 * the list fades the header in and picks the tab. Tapping a tab scrolls the list to the row at
 * that index. The header, bottom broker bar, share dialog, IM, call and favourite actions all read
 * the shared `houseDetail` and `roleShare` fields, which are only filled after the detail request
 * succeeds.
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
import android.view.ViewGroup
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
import com.blankj.utilcode.util.GsonUtils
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
import com.dorranor.adapter.house.detail.PreOwnedDetailAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseObservableActivity
import com.dorranor.base.MapKeys
import com.dorranor.bridge.rnBridge.EventEmitterUtils
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.dialog.TelBottomDialog
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.TradeHouseItemData
import com.dorranor.entity.house.HouseDetailData
import com.dorranor.entity.house.HouseTabData
import com.dorranor.entity.house.PreOwnedDetailMultiData
import com.dorranor.entity.house.RecommendBroker
import com.dorranor.entity.house.RecommendDesignerData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.ConfigApi
import com.dorranor.net.api.HeartHouseApi
import com.dorranor.net.api.HouseDetailApi
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.RNDataStoreUtil
import com.dorranor.utils.RecyclerViewExtensions
import com.dorranor.vm.RentHouseViewModel
import com.dorranor.widget.LoaderView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_pre_owned_detail.*

import kotlin.math.abs

import mehdi.sakout.fancybuttons.FancyButton

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements `OnClickListener` for the fixed header and bottom-bar views that `initListener`
 * registers. Clicks inside list rows go through the adapter's child listener, which is set up in
 * `initView`.
 */
class PreOwnedDetailActivity : BaseObservableActivity<RentHouseViewModel>(), View.OnClickListener {
    /**
     * Assigned in `initView`. Its `data` list is what `changeTab` and the scroll listener index
     * into, so a tab position must always be less than `data.size`.
     */
    lateinit var tabAdapter: HouseDetailTabAdapter
    /**
     * Assigned in `initView`, where its child-click listener is attached. Each section is appended
     * to it by the chain of requests that starts in `getTradeDetail`.
     */
    lateinit var tradeDetailAdapter: PreOwnedDetailAdapter

    /**
     * Holds the main list's manager, which `initListener` fetches. It is separate from the local
     * horizontal manager that `initView` gives the tab strip.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Read from the intent extras in `initView` and sent with every request on this page. If the
     * extra is missing it stays empty.
     */
    internal var houseId = ""
    /**
     * Sent as the `type`/`houseType` value in the requests. It is not reassigned in this class, so
     * it stays 1.
     */
    private var houseType = 1
    /**
     * Mirrors the server's favourite flag from the detail response. `onFocus` flips it after a
     * successful call. `changeIconColor` reads it so that the selected heart icon is not replaced.
     */
    private var isFocus = false
    /**
     * The broker whose `flag` is true in the detail response. It feeds the bottom bar, the call
     * dialog, avatar and certification taps, and is the default IM receiver. It stays null until
     * the detail loads.
     */
    private var roleShare: RecommendBroker? = null
    /**
     * A running estimate of how far the list has scrolled, built from `dy` deltas. While the first
     * row is visible it is replaced by the first row's `abs(top)`. It drives the header fade.
     */
    private var currentScrollY = 0
    /**
     * A pixel height read from `dp_260` in `initListener`. It is used as the offset when a tab
     * scrolls the list, and as the threshold for choosing a tab while the user scrolls.
     */
    private var topHeight = 0
    /**
     * Index of the tab currently marked selected. `changeTab` needs it as the old position so it
     * can clear that tab's flag.
     */
    private var selectTabIndex = 0
    private var isRecyclerScroll = false  // 是否是列表主动滑动 true是主动 false不是

    /**
     * The bottom call dialog for list rows. It is dismissed and rebuilt on every call tap.
     */
    private var callPhoneDialog: Dialog? = null

    /**
     * Holds only the first two rows, which `dealWithData` inserts at index 0 and 1. Later sections
     * go straight into the adapter.
     */
    private val detailArr = arrayListOf<PreOwnedDetailMultiData>()
    internal var houseDetail: HouseDetailData? = null
    /**
     * Tab titles collected as sections are added. Only the first two are handed to the adapter
     * with `setList`; later tabs are also added to the adapter directly.
     */
    internal val tabArr = arrayListOf<HouseTabData>()
    /**
     * Set from outside the class. The share dialog invokes it with the loaded detail and index 0
     * for the friends buttons or index 1 for the timeline buttons. It is skipped when it is null
     * or the detail has not loaded.
     */
    var wxShareCallback : ((HouseDetailData, index: Int) -> Unit)? = null

    /**
     * Tag keys used with `showCustomDialog`/`cancelDialog` to find the same dialog instance again.
     * `showShareDialog` uses the share tag.
     */
    companion object {
        // Tag
        const val DIALOG_TAG_SHARE = "share_house"
        const val DIALOG_TAG_STORAGE_PERMISSION_DENIED = "permission_denied_storage"
    }

    /**
     * Handles taps on the views registered in `initListener`. Actions that use the broker do
     * nothing while `roleShare` is null, except the call button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageBack -> {
                finish()
            }
            R.id.mImageGlobal -> {
                onErrorCorrection()
            }
            R.id.mImageShare -> {
                showShareDialog()
            }
            R.id.mImageLike -> {
                onFocus()
            }
            R.id.mTextIM -> {
                jumpToIM()
            }
            R.id.mTextCallTel -> {
                // Shows the phone sheet with the bottom-bar broker's number, or a fixed literal
                // when no broker was flagged.
                XPopup.Builder(this)
                        .asCustom(TelBottomDialog(this, roleShare?.cellPhone ?: "0000-00000000")).show()
            }
            R.id.mImageCertification -> {
                // `run` on the nullable broker means that before the detail loads, or when no
                // broker is flagged, the tap is ignored.
                roleShare?.run {
                    JumpUtils.jumpToCertification(this.userId)
                }
            }
            R.id.mImageAvatar -> {
                roleShare?.run {
                    JumpUtils.jumpToBrokerDetail(this.userId)
                }
            }
            R.id.mViewGoHomeBtn -> {
                // 返回首页
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
            }
        }
    }

    /**
     * Records page names for click tracking.
     */
    override fun onResume() {
        buriedpointPageName = "PreOwnedHouseDetail"
        // Reads the global previous-page name before overwriting it with this page's name. Doing
        // this in the other order would make this page its own previous page.
        prevPageName = MainApplication.buriedpointPrevPageName
        MainApplication.buriedpointPrevPageName = "PreOwnedHouseDetail"
        RNDataStoreUtil.save("LEAVEPAGENAME", buriedpointPageName)
        super.onResume()
    }

    override fun getContentId(): Int = R.layout.activity_pre_owned_detail

    override fun initView() {
        super.initView()
        // Draws the page under a transparent status bar with dark icons, and sets a white
        // navigation bar with dark icons.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        val mLoaderView = findViewById<LoaderView>(R.id.mLoaderView)
        // The loader stays visible until the detail request succeeds and `getTradeDetail` hides
        // it. On failure the activity closes instead.
        LoaderUtils.setViewVisible(view = mLoaderView, isVisible = true)

        // A missing extra or bundle leaves `houseId` empty. In that case no history entry is
        // added, but the detail request is still sent with the empty id.
        houseId = intent.extras?.getString("houseId", "") ?: ""
        if (houseId.isNotEmpty()) {
            // 历史操作记录
            HouseUtils.addHouseHistory(houseId)
        }

        // This local manager shadows the field of the same name and only lays out the tab strip
        // horizontally.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecycleTab.layoutManager = layoutManager

        tabAdapter = HouseDetailTabAdapter(R.layout.layout_house_detail_tab)
        mRecycleTab.adapter = tabAdapter

        mRecycleMain.layoutManager = LinearLayoutManager(this)
        // The adapter gets the fragment manager and a callback. The callback opens IM with any
        // prefilled text a row supplies, using null as empty, and no broker id, so `jumpToIM`
        // falls back to `roleShare`.
        tradeDetailAdapter = PreOwnedDetailAdapter(supportFragmentManager) { autoText ->
            jumpToIM(autoText = autoText.orEmpty())
        }
        // One listener serves clicks from all recommendation rows. Each branch reads the row's
        // object from the view tag stored under `R.id.data`.
        tradeDetailAdapter.setOnChildClickListener(object : BaseRecBrokerAdapter.OnChildViewClickListener {
            override fun onChildViewClick(view: View) {
                var intent: Intent
                when (view.id) {
                    R.id.fl_call -> {
                        //调用
                        val data = view.getTag(R.id.data)
                        // The dialog is built on each tap so it shows the tapped contact's number.
                        callPhoneDialog?.dismiss()
                        callPhoneDialog = null
                        if (null == callPhoneDialog) {
                            // Builds a bottom-sliding dialog from the tel layout. The number shown
                            // and dialled is captured in `chatPhone` when the dialog is built.
                            callPhoneDialog = Dialog(this@PreOwnedDetailActivity, R.style.BottomSlideDialog)
                            val view = View.inflate(this@PreOwnedDetailActivity, R.layout.dialog_tel_bottom, null)
                            // The tag must be a `RecommendBroker` or a `RecommendDesignerData`.
                            // Any other object makes this cast throw, and a null tag makes the
                            // cast fail as well.
                            val chatPhone = if (data is RecommendBroker) data.cellPhone else (data as RecommendDesignerData).phone
                            (view.findViewById<TextView>(R.id.mTextTelNumber)).text = chatPhone
                            view.findViewById<TextView>(R.id.mTextCallTel).run {
                                this.setOnClickListener {
                                    // `ACTION_DIAL` opens the dialer with the number filled in and
                                    // does not place the call itself, so no call permission is
                                    // involved.
                                    intent = Intent(Intent.ACTION_DIAL)
                                    val data = Uri.parse("tel:$chatPhone")
                                    intent.data = data
                                    startActivity(intent)
                                }
                            }
                            view.findViewById<TextView>(R.id.mTextCancel).setOnClickListener {
                                callPhoneDialog?.dismiss()
                            }
                            // `requestFeature` has to run before `setContentView` on the same
                            // window, which is why the content is set inside this block rather
                            // than before it. The width is then stretched to match the parent and
                            // the dialog is pinned to the bottom with no y offset.
                            callPhoneDialog?.window?.let { window ->
                                window.requestFeature(Window.FEATURE_NO_TITLE)
                                callPhoneDialog?.setContentView(view)
                                window.setGravity(Gravity.BOTTOM)
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                val wlp = window.attributes
                                wlp.y = 0
                                window.attributes = wlp
                            }
                        }
                        callPhoneDialog?.show()
                    }
                    // Only broker tags open the broker page. Designer tags or a missing tag are
                    // ignored.
                    R.id.iv_broker_photo -> {
                        val data = view.getTag(R.id.data)
                        if (null != data && data is RecommendBroker) {
                            JumpUtils.jumpToBrokerDetail(data.userId)
                        }
                    }

                    // Opens IM with the tapped contact. Without stored login info it goes to the
                    // login page instead.
                    R.id.fl_message -> {
                        //IM
                        DataStoreUtil.getLoginInfo()?.let {
                            view.getTag(R.id.data)?.let { data ->
                                BuriedpointUtils.setClickPoint("4FDE6C0B-BF37-4273-AD77-50E451FB1E0D", "IM", "PreOwnedHouseDetail")
                                val params = HashMap<String, Any>()
                                // The intention record sends channel 2, source 4 and type 1, plus
                                // the city code when a city is stored. It also sends estate and
                                // area fields that fall back to empty strings while the detail is
                                // missing.
                                params["channel"] = 2
                                params["source"] = 4 //IM聊天 二手房详情
                                DataStoreUtil.getCityData()?.cityCode?.let { cityCode ->
                                    params["cityCode"] = cityCode
                                }
                                params["type"] = 1  // 经纪人
                                // Consultant is 2 for a virtual broker or designer and 1
                                // otherwise, including for any other tag type.
                                params["consultant"] = if (data is RecommendBroker) {
                                    if (data.isVirtual == true) 2 else 1
                                } else if (data is RecommendDesignerData) {
                                    if (data.isVirtual) 2 else 1
                                } else {
                                    1
                                }
                                params["estateName"] = houseDetail?.locationEstateName ?: ""
                                params["cityAreaName"] = houseDetail?.countryAreaName ?: ""
                                params["cityAreaId"] = houseDetail?.countryAreaId ?: ""
                                val requestBody: RequestBody =
                                        RequestBody.create(MainApplication.jsonMediaType, GsonUtils.toJson(params))
                                // Saves the intention without waiting for the result: the success
                                // lambda is empty and IM opens straight after.
                                runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).saveCustomerIntention(requestBody), {})
                                // The IM receiver id is the broker's `userId` or the designer's
                                // `id`. It is null for other tags, and `jumpToIM` then falls back
                                // to `roleShare`.
                                val id = if (data is RecommendBroker) {
                                    data.userId
                                } else if (data is RecommendDesignerData) {
                                    data.id
                                } else {
                                    null
                                }
                                jumpToIM(brokerId = id)
                            }
                        } ?: let {
                            // Reached only when `getLoginInfo()` returns null. A logged-in tap on
                            // a view without a tag does nothing.
                            JumpUtils.jumpToLoginPage()
                        }
                    }
                    // Expects a non-null `RecommendBroker` tag. A missing tag or a designer tag
                    // makes this cast throw.
                    R.id.iv_qualification -> {
                        //认证
                        val data = view.getTag(R.id.data) as RecommendBroker
                        JumpUtils.jumpToCertification(data.userId)
                    }
                    // A designer card opens that designer's mini app at the stored path. Virtual
                    // designers return early, so their cards do nothing.
                    R.id.container -> {
                        val data = view.getTag(R.id.data)
                        if (null != data && data is RecommendDesignerData) {
                            if (data.isVirtual) {
                                return
                            }
                            val appId = data.appid
                            val params = HashMap<String, String>()
                            params["path"] = data.path
                            JumpUtils.jumpToAPPUniMini(this@PreOwnedDetailActivity, appId, params)
                        }
                    }
                }
            }
        })
        mRecycleMain.adapter = tradeDetailAdapter

        // The guard avoids registering twice, which EventBus rejects with an exception.
        // `onDestroy` unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * Starts the request chain. The adapters it fills are created in `initView`.
     */
    override fun initData() {
        getTradeDetail()
    }

    /**
     * Registers the header and bottom-bar clicks, then wires the tab strip and the main list
     * together.
     */
    override fun initListener() {
        super.initListener()
        mImageBack.setOnClickListener(this)
        mImageGlobal.setOnClickListener(this)
        mImageLike.setOnClickListener(this)
        mImageShare.setOnClickListener(this)
        mTextIM.setOnClickListener(this)
        mTextCallTel.setOnClickListener(this)
        mImageCertification.setOnClickListener(this)
        mImageAvatar.setOnClickListener(this)
        mViewGoHomeBtn.setOnClickListener(this)
        // `topHeight` is the tab scroll offset and the row threshold. `tabHeight` is the scroll
        // distance over which the header goes from transparent to opaque.
        topHeight = resources.getDimensionPixelSize(R.dimen.dp_260)
        val tabHeight = resources.getDimensionPixelSize(R.dimen.dp_176).toFloat()
        // This cast needs the `LinearLayoutManager` that `initView` set on the main list. A
        // missing manager would make it throw.
        layoutManager = mRecycleMain.layoutManager as LinearLayoutManager
        // A tab tap moves the selection, scrolls the list to the row with the same index, and sets
        // the header state at once instead of waiting for scroll events.
        tabAdapter.setOnItemClickListener { _, _, position ->
            changeTab(selectTabIndex, position)
            selectTabIndex = position
            // Marks the coming scroll as programmatic. The scroll listener then leaves the tab
            // selection alone until the user touches or drags the list again.
            isRecyclerScroll = false
            RecyclerViewExtensions.scrollToPosition(mRecycleMain, position, topHeight)
            // The first tab returns to the transparent header with white icons and a hidden strip.
            // Any other tab shows the opaque header and the strip.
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

        // A finger down marks the next scrolls as user scrolls. It returns false so the list still
        // handles the touch itself.
        mRecycleMain.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true
            }
            false
        }
        // 列表滑动监听
        mRecycleMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step. It updates the offset estimate, picks the tab for user
            // scrolls, and fades the header. Errors are caught and printed so a bad index cannot
            // crash scrolling.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    // Summing `dy` drifts once the first row is gone. So the value is clamped at
                    // zero and, while row 0 is visible, replaced by its exact `abs(top)`.
                    currentScrollY += dy
                    val firstVisibleCompletePosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
                    val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                    // When row 0 is fully visible or the sum went negative, the offset is treated
                    // as zero.
                    if ((firstVisibleCompletePosition != null && firstVisibleCompletePosition == 0) || currentScrollY < 0) {
                        currentScrollY = 0
                    }
                    val firstVisibleItemView = layoutManager?.findViewByPosition(firstVisibleItemPosition)
                    val heightTop = firstVisibleItemView?.top ?: 0
                    // While row 0 is the first visible row, its top edge gives the true offset.
                    // For example, a top of -320 sets `currentScrollY` to 320.
                    if (firstVisibleItemPosition == 0) {
                        Log.d("chhhh", "onScrolled top: $heightTop")
                        currentScrollY = abs(heightTop)
                    }
                    // Tabs follow the list only for user scrolls.
                    if (isRecyclerScroll) {
                        // Selects the next row's tab once less than `topHeight` of the first
                        // visible row remains on screen. For example, with row height 1000,
                        // `topHeight` 600 and top -450: 400 <= 450, so position+1 is selected.
                        // With top -300 the row's own position is selected.
                        selectTabIndex = if (((firstVisibleItemView?.height
                                        ?: 0) - topHeight) <= abs(heightTop)) {
                            // When the first visible row is at or past the last tab index,
                            // `return` leaves `onScrolled`. The header update below is then
                            // skipped for that step as well.
                            if (firstVisibleItemPosition >= tabAdapter.data.size - 1) {
                                return
                            }
                            changeTab(selectTabIndex, firstVisibleItemPosition + 1)
                            firstVisibleItemPosition + 1
                        } else {
                            if (firstVisibleItemPosition >= tabAdapter.data.size - 1) {
                                return
                            }
                            changeTab(selectTabIndex, firstVisibleItemPosition)
                            firstVisibleItemPosition
                        }
                    }
                    // Near the top, meaning the offset is within `tabHeight` on row 0 or row 0 is
                    // fully visible, the header is faded. Further down it is opaque white.
                    if ((currentScrollY <= tabHeight && firstVisibleItemPosition == 0) || (firstVisibleCompletePosition != null && firstVisibleCompletePosition == 0)) {
                        // Alpha grows linearly with the offset. For example, with `tabHeight` 528
                        // and offset 264 the background alpha is 127 and the strip alpha is 0.5.
                        // At offset 0 the drawable background, white icons and a hidden strip are
                        // restored.
                        if (currentScrollY == 0)
                            mConstraintTop.setBackgroundResource(R.drawable.shape_house_detail_top_bg)
                        else
                            mConstraintTop.setBackgroundColor(Color.argb((currentScrollY.toFloat() / tabHeight * 255).toInt(), 255, 255, 255))
                        changeIconColor(currentScrollY == 0)
                        mRecycleTab.alpha = currentScrollY.toFloat() / tabHeight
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

            // Dragging also marks the scroll as user-driven. This covers drags that start without
            // an `ACTION_DOWN` reaching the touch listener.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isRecyclerScroll = true
            }
        })
    }

    /**
     * Shows the share sheet under `DIALOG_TAG_SHARE`. The builder runs only when the dialog has to
     * be created. The `run` block after it resets the poster state each time the sheet is shown.
     */
    private fun showShareDialog() {
        showCustomDialog(DIALOG_TAG_SHARE,
                builderDialog = {
                    this.run {
                        DialogInstance.Builder(this).
                            gravity(Gravity.BOTTOM).
                            setView(R.layout.dialog_wx_share).
                                setOnClickListener(intArrayOf(R.id.tv_cancel), View.OnClickListener {
                                    // Cancel closes the sheet and hides the poster panel, so the
                                    // next opening starts from the share options.
                                    cancelDialog(DIALOG_TAG_SHARE)?.findViewById<ConstraintLayout>(R.id.cl_poster)?.visibility = View.GONE
                                }).setOnClickListener(intArrayOf(R.id.iv_friends,R.id.tv_wechat_friends), View.OnClickListener {
                                    // Both friends views call the callback with index 0. Nothing
                                    // happens before the detail loads.
                                    houseDetail?.let { detail ->
                                        wxShareCallback?.invoke(detail, 0)
                                    }
                                }).setOnClickListener(intArrayOf(R.id.iv_community,R.id.tv_wechat_timeline), View.OnClickListener {
                                    houseDetail?.let { detail ->
                                        wxShareCallback?.invoke(detail, 1)
                                    }
                                }).setOnClickListener(intArrayOf(R.id.iv_poster,R.id.tv_poster), View.OnClickListener {
                                    // The poster button works in two steps on the views of the
                                    // dialog returned for the same tag. The first tap builds the
                                    // poster and relabels the button. A second tap while the
                                    // poster is visible asks for storage permission to save it.
                                    showCustomDialog(DIALOG_TAG_SHARE)?.run {
                                        val clPoster = findViewById<ConstraintLayout>(R.id.cl_poster)
                                        // Poster visibility is what tells the two steps apart. It
                                        // is reset to `GONE` by cancel and on every opening.
                                        if (clPoster.visibility == View.VISIBLE) {
                                            // download
                                            PermissionUtils.permission("STORAGE").callback(ShareStoragePermissionCallback(this@PreOwnedDetailActivity)).request()
                                        } else {
                                            // 生成海报
                                            getQrCode()
                                            // After the poster is built, the button's icon and
                                            // text switch to the save action.
                                            findViewById<AppCompatImageView>(R.id.iv_poster).setImageResource(R.mipmap.ic_download)
                                            findViewById<AppCompatTextView>(R.id.tv_poster).text = resources.getString(R.string.save_locally)
                                            clPoster.visibility = View.VISIBLE
                                            findViewById<Group>(R.id.group_video_poster).visibility = View.GONE
                                            findViewById<ConstraintLayout>(R.id.cl_house_poster).visibility =
                                                    View.VISIBLE
                                            // The poster is filled from the loaded detail. The
                                            // cover is the first image when the list is not empty,
                                            // and a fixed default image otherwise. Corners are
                                            // rounded by `dp_10`.
                                            houseDetail?.run {
                                                Glide.with(this@PreOwnedDetailActivity)
                                                        .load(
                                                                if (imageList.isNotEmpty()) {
                                                                    imageList[0].imgUrl
                                                                } else {
                                                                    "https://static.example/client/img/1644304445038.png"
                                                                })
                                                        .transform(
                                                                RoundedCorners(
                                                                        resources.getDimensionPixelSize(
                                                                                R.dimen.dp_10)))
                                                        .into(
                                                                findViewById<ImageView>(R.id.iv_house_cover))
                                                findViewById<AppCompatTextView>(R.id.tv_house_title).text = houseNewName
                                                // A blank or "0" price shows the pending text.
                                                // Otherwise the trimmed price gets the 万 suffix, so
                                                // " 350 " becomes "350万".
                                                findViewById<AppCompatTextView>(R.id.tv_price_value).text = if (TextUtils.isEmpty(this.salePrice.trim()) || this.salePrice.trim() == "0") "价格待定" else "${this.salePrice.trim()}万"
                                                // The trimmed area gets ㎡ appended, so "89.5"
                                                // becomes "89.5㎡". A blank area shows the no-data
                                                // text.
                                                findViewById<AppCompatTextView>(R.id.tv_area_value).text =
                                                        if (TextUtils.isEmpty(this.area.trim())) "暂无数据"
                                                        else "${this.area.trim()}㎡"
                                                // The layout reads rooms 室 and parlors 厅 with a
                                                // blank part shown as 0, so rooms "3" and parlor ""
                                                // give "3室0厅". Only when both are blank is the
                                                // no-data text shown.
                                                findViewById<AppCompatTextView>(R.id.tv_room_value).text =
                                                        if (TextUtils.isEmpty(roomInfo.rooms.trim()) && TextUtils.isEmpty(roomInfo.parlor.trim())) "暂无数据"
                                                        else "${if (TextUtils.isEmpty(roomInfo.rooms)) "0" else roomInfo.rooms.trim()}室${if (TextUtils.isEmpty(roomInfo.parlor)) "0" else roomInfo.parlor.trim()}厅"
                                                val llTags = findViewById<LinearLayoutCompat>(R.id.ll_tags)
                                                llTags.removeAllViews()
                                                // At most the first three tags are shown. `subList`
                                                // is a view of the original list. A null tag list
                                                // adds no tags after the container is cleared.
                                                val tagList = this.tags?.run {
                                                    if (this.size >= 3) {
                                                        this.subList(0, 3)
                                                    } else {
                                                        this
                                                    }
                                                }
                                                tagList?.forEach {
                                                    val tagView = View.inflate(this@PreOwnedDetailActivity, R.layout.layout_home_item_tag, null)
                                                    with(tagView as FancyButton) {
                                                        setBackgroundColor(Color.parseColor("#E5EDF9"))
                                                        setTextColor(Color.parseColor("#425987"))
                                                        // Tag keys are looked up in `MapKeys.houseLabel`. An
                                                        // unknown key passes an empty string to
                                                        // `NoEmptyString`.
                                                        text = MUtils.NoEmptyString(MapKeys.houseLabel[it] ?: "")
                                                        setRadius(resources.getDimensionPixelSize(R.dimen.dp_3))
                                                        val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                                                        layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
                                                        this.layoutParams = layoutParams
                                                    }
                                                    llTags.addView(tagView)
                                                }
                                                // Uses the first broker whose `flag` is true. With
                                                // none, the photo load gets null and the name and
                                                // phone are empty.
                                                val broker = recommendBrokerList.find { item -> item.flag }
                                                Glide.with(this@PreOwnedDetailActivity).load(broker?.onePhoto).into(findViewById<ImageView>(R.id.iv_broker_photo))
                                                findViewById<AppCompatTextView>(R.id.tv_broker_name).text = broker?.userName ?: ""
                                                findViewById<AppCompatTextView>(R.id.tv_broker_phone).text = broker?.cellPhone ?: ""
                                            }

                                        }
                                    }
                                })
                    }
                }
        )?.run {
            // Runs on every opening, whether the dialog is new or reused. It hides the broker
            // group and poster panel and restores the button's share-poster icon and text.
            findViewById<Group>(R.id.group_broker).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_poster).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_poster).setImageResource(R.mipmap.ic_share_poster)
            findViewById<AppCompatTextView>(R.id.tv_poster).text = resources.getString(R.string.share_posters)
        }
    }

    /**
     * Requests a share QR image for the mini-app page, with the house id passed in the scene and a
     * width of 200.
     */
    private fun getQrCode() {
        val params = HashMap<String, String>()
        params["page"] = "pages/share/index"
        params["targetPage"] = "pages/content/trade_house/index"
        // This reads `houseDetail`, so it is meant to run after the detail has loaded.
        params["scene"] = "houseId=${houseDetail?.houseId}"
        params["width"] = "200"
        val qrUrl = NetWorkHelper.instance().createApi(ConfigApi::class.java).shareQr(params)
        // Network work runs on the app scheduler and results arrive on the UI thread. AutoDispose
        // disposes the subscription when the activity's lifecycle ends, so a late response does
        // not touch destroyed views.
        qrUrl.subscribeOn(RxSchedulers.getScheduler()).observeOn(RxSchedulers.ui).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@PreOwnedDetailActivity))).subscribe(
            QrCodeObserver(QrCodeHandler(this))
        )
    }

    /**
     * true means the header is transparent over the photo, so white icons are used. false means
     * the header is white, so dark icons are used.
     */
    private fun changeIconColor(isGlobalState: Boolean) {
        mImageBack.setImageResource(if (isGlobalState) R.mipmap.ic_back_white else R.mipmap.ic_back)
        mImageGlobal.setImageResource(if (isGlobalState) R.mipmap.house_global_white else R.mipmap.house_global)
        // The favourite icon is only swapped while the house is not favourited. This keeps the
        // selected heart as it is in both header states.
        if (!isFocus)
            mImageLike.setImageResource(if (isGlobalState) R.mipmap.house_like_default_white else R.mipmap.house_like_default)
        mImageShare.setImageResource(if (isGlobalState) R.mipmap.house_share_white else R.mipmap.house_share)
    }

    /**
     * Both indexes must be valid in `tabAdapter.data`, otherwise this throws. The strip scrolls so
     * the new tab is visible, and the whole adapter is refreshed after the flags change.
     */
    private fun changeTab(oldPosition: Int, newPosition: Int) {
        mRecycleTab.scrollToPosition(newPosition)
        // Clearing the old flag before setting the new one means that when old and new are the
        // same index, that tab ends up selected.
        val oldTab = tabAdapter.data[oldPosition]
        oldTab.isSelect = false
        val newTab = tabAdapter.data[newPosition]
        newTab.isSelect = true
        tabAdapter.notifyDataSetChanged()
    }

    /**
     * Wraps one section for the adapter. Type 1 carries the detail, type 6 carries the broker
     * list, and any other type keeps `data` as `itemData`.
     */
    private fun dealWithData(type: Int, data: Any?) {
        val multiData = PreOwnedDetailMultiData(type)
        when (type) {
            1 -> {
                //房源基本信息
                multiData.houseDetail = data as HouseDetailData
            }
            6 -> {
                // 推荐经纪人
                multiData.recommendBrokerList = data as List<RecommendBroker>?
            }
            // data对象有adapter类型决定内容
            else -> {
                multiData.itemData = data
            }
        }
        // The row is inserted at index `type`, so calls must come in order 0, 1, 2… with no gaps.
        // After types 0 and 1 the size is 2, and inserting type 6 would throw.
        detailArr.add(type, multiData)
    }

    /**
     * 详情数据
     */
    private fun getTradeDetail() {
        // Requests the detail with the house id and type.
        val params = HashMap<String, Any>()
        params["houseId"] = houseId
        params["type"] = houseType
        // On success the page and the request chain are built. On error the page closes after two
        // seconds.
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getHouseDetail(params),
                { d ->
                    d?.run {
                        // The shared detail is stored before anything else runs, because the rows,
                        // IM, sharing, the broker bar and later requests all read it.
                        this@PreOwnedDetailActivity.houseDetail = d
                        // Rows 0 and 1 both carry the detail. Row 0 keeps it as `itemData` and row
                        // 1 keeps it as `houseDetail`, and they line up with the two tabs added
                        // next.
                        dealWithData(0, houseDetail)
                        dealWithData(1, houseDetail)
                        // The first tab starts selected, which matches `selectTabIndex` 0.
                        tabArr.add(HouseTabData("图片", true))
                        tabArr.add(HouseTabData("基本信息", false))
                        tabAdapter.setList(tabArr)
                        tradeDetailAdapter.setList(detailArr)
                        // The heart icon starts from the server's favourite flag, and `isFocus` is
                        // kept in step for `onFocus` and `changeIconColor`.
                        houseDetail?.run {
                            this@PreOwnedDetailActivity.isFocus = this.isFocus
                            //设置喜欢 -- 房源基本信息接口中的是否关注标志
                            mImageLike.setImageResource(if (houseDetail?.isFocus == true) R.mipmap.house_like_selected else R.mipmap.house_like_default)
                        }
                        //加载底部栏布局
                        mViewGoHomeBtn.visibility = View.VISIBLE

                        //设置底部经纪人数据
                        recommendBrokerList?.forEach { broker ->
                            if (broker.flag) {
                                // Every flagged broker is applied in turn, so if several are
                                // flagged the last one stays in `roleShare`. Each one also runs
                                // `setBrokerData`.
                                roleShare = broker
                                tradeDetailAdapter.setBroker(roleShare)
                                setBrokerData()
                            }
                        }
                        // Starts the chain: video, hot consultation, commute card.
                        getVideoInterpretation()
                    }
                    // The loader is hidden even when the response body is null. The page then
                    // stays empty and the chain is not started.
                    mLoaderView.run {
                        LoaderUtils.setViewVisible(view = this, isVisible = false)
                    }
                },
                { _, _ ->
                    mImageLike.postDelayed({
                        finish()
                    }, 2000)
                }
        )
    }

    /**
     * 设置底部经纪人
     */
    private fun setBrokerData() {
        // Fills the bottom bar from `roleShare`. Nothing happens while it is null, and the bar
        // only becomes visible here.
        roleShare?.run {
            mConstraintBottom.visibility = View.VISIBLE
            Glide.with(this@PreOwnedDetailActivity)
                    .load(this.onePhoto ?: this.photo)
                    .apply(
                            RequestOptions().transform(CenterCrop(),
                                    RoundedCorners(resources.getDimension(R.dimen.dp_36).toInt())
                            ).placeholder(R.mipmap.mine_person_avatar)
                    ).into(mImageAvatar)
            // The IM button is shown only for brokers that have IM enabled.
            mTextIM.visibility = if (this.isIm) View.VISIBLE else View.GONE
            // Certified brokers, and the one account matched by its literal name, get the
            // certificate-style layout. Everyone else gets tags and a branded company label.
            if (this.isCertificate || this.userName == "京日客服") {
                mTextUserName.text = this.userName ?: ""
                if (this.isCertificate) {
                    mImageCertification.visibility = View.VISIBLE
                } else {
                    mImageCertification.visibility = View.GONE
                }
                // Without a certificate code, the centre block is shrunk to `dp_10` high instead
                // of being hidden.
                if (!this.certificateCode.isNullOrEmpty()) {
                    mTextNO.text = this.certificateCode ?: ""
                } else {
                    // Changing the height requires setting `layoutParams` again for the view to
                    // re-layout.
                    val layoutParams = mLinearCenter.layoutParams
                    layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_10)
                    mLinearCenter.layoutParams = layoutParams
                }
                if (!this.brand.isNullOrEmpty()) {
                    mTextCompanyTag.text = this.brand ?: ""
                } else {
                    mTextCompanyTag.visibility = View.GONE
                }
            } else {
                mTextUserName.text = this.userName ?: ""
                mImageCertification.visibility = View.GONE
                mTextNO.visibility = View.GONE
                // `mLinearTags` is not cleared first. The `childCount <= 2` check before each add
                // keeps it at three children at most, even across repeated calls.
                if (this.tagList.isNullOrEmpty().not()) {
                    // Blank tags are skipped. Each added tag is inflated with the container as
                    // parent but not attached, so the container's layout params are used.
                    this.tagList?.forEach { item ->
                        if (item.isNullOrEmpty()
                                        .not() && mLinearTags.childCount <= 2
                        ) {
                            val view = LayoutInflater.from(this@PreOwnedDetailActivity).inflate(R.layout.layout_home_item_tag, mLinearTags, false)
                            val mFancyTag: FancyButton = view.findViewById(R.id.mFancyTag)
                            with(mFancyTag) {
                                setBackgroundColor(Color.parseColor("#E5EDF9"))
                                setTextColor(Color.parseColor("#425987"))
                                text = MUtils.NoEmptyString(item)
                                setRadius(SizeUtils.dp2px(3f))
                            }
                            mLinearTags.addView(view)
                        }
                    }
                } else {
                    mLinearTags.visibility = View.GONE
                }
                // In the non-certified layout, the brand label gets white text on the brand
                // background.
                if (!this.brand.isNullOrEmpty()) {
                    mTextCompanyTag.text = this.brand ?: ""
                    mTextCompanyTag.setTextColor(ColorUtils.getColor(R.color.white))
                    mTextCompanyTag.setBackgroundResource(R.drawable.shape_home_tag_brand_bg)
                } else {
                    mTextCompanyTag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 视频解读
     */
    private fun getVideoInterpretation() {
        // Loads the video explanation for the house on a new thread.
        val params = HashMap<String, String>()
        params["houseId"] = houseId
        // Video loads run on a new thread, whatever `runRx` adds.
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getTradeVideExplain(params).subscribeOn(Schedulers.newThread()),
                { video ->
                    video?.run {
                        this.data?.run {
                            // Only a non-empty list adds a type-2 video row and its tab. This tab
                            // is added only to the adapter, not to `tabArr`.
                            if (isNotEmpty()) {
                                val dealData = PreOwnedDetailMultiData(2)
                                dealData.videos = this
                                tradeDetailAdapter.addData(dealData)
                                tabAdapter.addData(HouseTabData(resources.getString(R.string.video_interpretation), false))
                            }
                        }
                    }

                    // The chain continues on success and on error.
                    getHotConsultation()
                }, { _: Int?, _: String? ->

            getHotConsultation()
        })


    }

    private fun getHotConsultation() {
        // Adds a type-3 row and tab only when the list is not empty. Both outcomes continue to the
        // commute card request.
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getConsultQuery(1), { mList ->
            if (mList.isNullOrEmpty().not()) {
                val dataX = PreOwnedDetailMultiData(3)
                dataX.consultData = mList
                tradeDetailAdapter.addData(dataX)
                // This title is added both to `tabArr` and to the adapter.
                tabArr.add(HouseTabData("热门咨询", false))
                tabAdapter.addData(HouseTabData("热门咨询", false))
            }

            // Runs after the hot consultation result is handled, on success and on error.
            getCommuteCardInfo()

        }, { _, _ ->

            getCommuteCardInfo()
        })
    }

    /**
     * 通勤卡信息
     */
    private fun getCommuteCardInfo(isInitData: Boolean? = true) {
        // `isInitData` defaults to true for the first load. The login and destination events pass
        // false. The flag is handed to both handlers.
        val params = HashMap<String, Any>()
        params["houseId"] = houseId
        params["houseType"] = houseType
        // The result and error handling live in `CommuteCardInfoHandler` and
        // `CommuteCardRefreshHandler`, which receive this activity.
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getCommuteCardInfo(params),
                CommuteCardInfoHandler(isInitData = isInitData, activity = this@PreOwnedDetailActivity), CommuteCardRefreshHandler(isInitData = isInitData, activity = this@PreOwnedDetailActivity)
        )
    }

    /**
     * 获取静态地图
     */
    internal fun getStaticMap() {
        // This request sends the type as a string and the id inside a one-element list, unlike the
        // other house requests.
        val params = HashMap<String, Any>()
        params["houseType"] = houseType.toString()
        // A list holding only this house.
        params["houseIdList"] = arrayListOf(houseId)
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getStaticMap(params),
                {
                    var staticMapPic: String = ""
                    // Takes the first result's `staticMap`, or an empty string when the list is
                    // empty or the field is null.
                    it?.run {
                        if (it.isNotEmpty()) {
                            staticMapPic = it[0].staticMap ?: ""
                        }
                    }
                    // Continues to the surrounding info with the map picture. On error an empty
                    // picture is passed, so the chain still continues.
                    getHouseAroundInfo(staticMapPic)

                }, { errorCode: Int?, errorMsg: String? ->
            getHouseAroundInfo("")
        })
    }


    private fun getHouseAroundInfo(staticMapPic: String) {
        val params = HashMap<String, Any>()
        params["houseId"] = houseId
        params["houseType"] = houseType
        // Subscribes directly instead of through `runRx`: app scheduler for work, UI thread for
        // results. It is disposed with the lifecycle, and the result goes to
        // `HouseAroundInfoObserver` together with the static map picture.
        NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getHouseAroundInfo(params)
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this@PreOwnedDetailActivity)))
                .subscribe(HouseAroundInfoObserver(staticMapPic = staticMapPic, activity = this@PreOwnedDetailActivity))
    }

    /**
     * 专家点评
     */
    internal fun getExpertComment() {
        // Runs on a new thread. The success and error handlers receive this activity.
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getExpertComment(houseId).subscribeOn(Schedulers.newThread()), ExpertCommentSuccessHandler(activity = this@PreOwnedDetailActivity),
                ExpertCommentErrorHandler(activity = this@PreOwnedDetailActivity))
    }

    /**
     * 推荐经纪人
     */
    internal fun recommendBroker() {
        // Adds the type-7 recommended broker row, which carries both the broker list and the full
        // detail, and its tab. It then moves on to the estate price report.
        val multiData1 = PreOwnedDetailMultiData(7)
        multiData1.recommendBrokerList = houseDetail?.recommendBrokerList
        multiData1.houseDetail = houseDetail
        tradeDetailAdapter.addData(multiData1)
        tabArr.add(HouseTabData("推荐经纪人", false))
        tabAdapter.addData(HouseTabData("推荐经纪人", false))
        // 小区均价走势
        getEstatePriceReport()
    }

    // 小区均价走势数据
    private fun getEstatePriceReport() {
        // Asks for the estate's weekly price report.
        val params = java.util.HashMap<String, Any>()
        params["houseId"] = houseId
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getEstatePriceReport(params),
                { data ->
                    data?.run {
                        // The section is added only when chart data exists and the average price
                        // is positive. An average of 0 adds nothing. Both outcomes continue to the
                        // estate explanation.
                        if (null != this.echartsData.data
                            && this.echartsData.data.averagePrice > 0) {
                            val dataChange = PreOwnedDetailMultiData(8)
                            dataChange.itemData = this
                            tradeDetailAdapter.addData(dataChange)
                            tabArr.add(HouseTabData("小区行情周报", false))
                            tabAdapter.addData(HouseTabData("小区行情周报", false))
                        }
                    }
                    // 获取小区解读
                    getEstateUnscramble()
                },
                { _, _ ->
                    // 获取小区解读
                    getEstateUnscramble()
                })
    }

    //小区解读数据
    private fun getEstateUnscramble() {
        // Asks for the estate explanation by house id.
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getEstateUnscramble(houseId),
                { data ->
                    data?.run {
                        // A type-9 row is added only when both the estate name and the estate id
                        // are present. Both outcomes continue to same-estate houses.
                        if (null != this.estateName && null != this.estateId) {
                            val estateDate = PreOwnedDetailMultiData(9)
                            estateDate.itemData = this
                            tradeDetailAdapter.addData(estateDate)
                            tabArr.add(HouseTabData("小区解读", false))
                            tabAdapter.addData(HouseTabData("小区解读", false))
                        }
                    }
                    // 同小区房源
                    getEstateSame()
                },
                { _: Int?, _: String? ->
                    // 同小区房源
                    getEstateSame()
                })
    }

    // 同小区房源
    private fun getEstateSame() {
        // No request here: the same-estate row (type 10) is built from `houseEstateArr` in the
        // loaded detail when it is not empty. The recommendation request runs even when the detail
        // is null.
        houseDetail?.run {
            if (houseEstateArr.isNullOrEmpty().not()) {
                val multiData1 = PreOwnedDetailMultiData(10)
                multiData1.houseDetail = houseDetail
                tradeDetailAdapter.addData(multiData1)
                tabArr.add(HouseTabData("同小区房源", false))
                tabAdapter.addData(HouseTabData("同小区房源", false))
            }
        }

        // 推荐房源
        getHouseDetailRecommend()
    }

    // 推荐房源
    private fun getHouseDetailRecommend() {
        // Asks for recommended houses for this house id and type.
        val map = HashMap<String, Any>()
        map["houseId"] = houseId
        map["type"] = houseType
        runRx(NetWorkHelper.instance().createApi(HouseDetailApi::class.java).getHouseDetailRecommend(map),
                { houseList ->
                    if (!houseList.isNullOrEmpty()) {
                        // Each house becomes its own type-11 row holding a one-element list. The
                        // inner `houseList` shadows the lambda parameter.
                        houseList.forEachIndexed { index, houseCommentData ->
                            val houseList = arrayListOf<TradeHouseItemData>()
                            houseList.add(houseCommentData)
                            val dataChange = PreOwnedDetailMultiData(11)
                            dataChange.houseCommentList = houseList
                            // Only the first row shows the section title and adds a tab. So 3
                            // houses give 3 rows but one tab.
                            dataChange.isShowRecommendTitle = index == 0
                            tradeDetailAdapter.addData(dataChange)
                            if (index == 0) {
                                tabArr.add(HouseTabData("推荐房源", false))
                                tabAdapter.addData(HouseTabData("推荐房源", false))
                            }
                        }
                    }
                    // The statement footer ends the chain. Its divider is shown only when
                    // recommendations were listed. On error it is hidden.
                    statement(houseList.isNullOrEmpty().not())
                },
                { _: Int?, _: String? -> statement(false) })
    }

    /**
     * Inflates the statement layout against the list without attaching it, and sets it as the
     * adapter's footer.
     */
    private fun statement(isShowAxis: Boolean) {
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_house_detail_statement, mRecycleMain, false)
        headerView.findViewById<TextView>(R.id.mTextStatement).text = resources.getString(R.string.house_detail_trade_statement)
        // `INVISIBLE` keeps the divider's space, so the footer's height is the same in both cases.
        with(headerView.findViewById<View>(R.id.mViewStatement)) {
            visibility = if (isShowAxis) View.VISIBLE else View.INVISIBLE
        }
        // The footer is attached to the adapter, not to the list itself.
        tradeDetailAdapter.setFooterView(headerView)
    }

    /**
     * 跳转IM
     */
    private fun jumpToIM(brokerId: String? = null, autoText: String = "") {
        // Opens IM with a house card. Without a token it goes to login. It does nothing while the
        // detail is still null.
        if (DataStoreUtil.hasToken()) {
            houseDetail?.run {
                val houseInfo = HashMap<String, Any>()
                // The rooms and parlors parts use "0室"/"0厅" when the formatted count is "0".
                // Otherwise the count passes through `doubleTrans` before the suffix.
                val roomDesc =
                        "${if (MUtils.numFormat(houseDetail?.roomNum ?: "") == "0")  "0室" else "${MUtils.doubleTrans(houseDetail?.roomNum ?: "0")}室"}${
                            if (MUtils.numFormat(houseDetail?.parlorNum ?: "") == "0")  "0厅" else "${MUtils.doubleTrans(houseDetail?.parlorNum ?: "0")}厅"}"
                val areaDesc = if (MUtils.numFormat(houseDetail?.area ?: "") == "0") "" else "${MUtils.doubleTrans(houseDetail?.area)}m\u00B2"
                val orientationDesc = if (houseDetail?.orientationF.isNullOrEmpty()) "" else houseDetail?.orientationF.toString()
                // Floor text: "12/共30层" when both storey and total are present, "12" with only the
                // storey, "共30层" with only the total, and empty with neither.
                val floorDesc = if (houseDetail?.storey.isNullOrEmpty().not()) (if (houseDetail?.totalFloor.isNullOrEmpty()) houseDetail?.storey.toString() else "${houseDetail?.storey}/共${houseDetail?.totalFloor}层") else if (houseDetail?.totalFloor.isNullOrEmpty()) "" else "共${houseDetail?.totalFloor}层"
                // The description joins the parts with " | ", and an empty part drops its
                // separator too. Only the rooms part is always present.
                houseInfo["houseDesc"] = roomDesc +
                        (if (areaDesc.isNotEmpty()) " | " else "") + areaDesc +
                        (if (orientationDesc.isNotEmpty()) " | " else "") + orientationDesc +
                        (if (floorDesc.isNotEmpty()) " | " else "") + floorDesc
                houseInfo["houseId"] = houseDetail?.houseId ?: ""
                houseInfo["houseImage"] = houseDetail?.showImg ?: ""
                houseInfo["houseIsVR"] = houseDetail?.isVr ?: false
                houseInfo["houseName"] = if (houseDetail?.houseNewName.isNullOrEmpty().not()) houseDetail?.houseNewName.toString() else (houseDetail?.houseName ?: "")
                houseInfo["houseNo"] = houseDetail?.houseCode ?: ""
                houseInfo["housePrice"] = HouseUtils.getHousePriceString(houseDetail)
                houseInfo["houseType"] = "PreOwnedList"
                val extData = HashMap<String, Any>()
                // Receiver priority: an explicit `brokerId` first, then the bottom-bar broker,
                // then an empty string.
                extData["brokerId"] = brokerId ?: roleShare?.userId ?: ""
                extData["house"] = houseInfo
                // The prefill text is included only when it is not empty.
                if (autoText.isNotEmpty()) {
                    extData["autoText"] = autoText
                }
                JumpUtils.jumpToIMDetail(this@PreOwnedDetailActivity, extData)
            }
        } else {
            JumpUtils.jumpToLoginPage()
        }
    }

    /**
     * 纠错
     */
    private fun onErrorCorrection() {
        // Opens the correction mini app for this house. It requires a token; otherwise the login
        // page opens.
        if (DataStoreUtil.hasToken()) {
            val params = HashMap<String, String>()
            // The house type in this path is the literal 1, not the `houseType` field.
            params["path"] = "pages/changeError/changeError?houseId=$houseId&houseType=1"
            JumpUtils.jumpToAPPUniMini(this@PreOwnedDetailActivity, "__UNI__APP_ID", params)
        } else {
            JumpUtils.jumpToLoginPage()
        }
    }

    /**
     * 收藏
     */
    private fun onFocus() {
        // Toggles the favourite state. It requires a token; otherwise the login page opens.
        if (DataStoreUtil.hasToken()) {
            val params = HashMap<String, Any>()
            params["houseType"] = houseType
            params["houseId"] = houseId
            params["customerId"] = DataStoreUtil.getUserInfo()?.customerId ?: ""
            // The current flag chooses between the cancel call and the favourite call.
            if (isFocus) {
                runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).cancelFocus(params),
                        {
                            // Local state and the icon change only in the success lambda, so a
                            // failed call leaves them as they were. Each change is broadcast so
                            // the lists and the follow list can refresh.
                            isFocus = false
                            mImageLike.setImageResource(R.mipmap.house_like_default)

                            val map = HashMap<String, Any>()
                            map["houseType"] = houseType
                            map["isFocus"] = isFocus
                            map["houseId"] = houseId
                            ActionKeys.sendEventMapData("UpdateHouseList", map)
                            EventEmitterUtils.sendMapEventEmitter("FollowListRefresh", HashMap<String, Any>())
                        })
            } else {
                runRx(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).focusHouse(params),
                        {
                            isFocus = true
                            mImageLike.setImageResource(R.mipmap.house_like_selected)

                            val map = HashMap<String, Any>()
                            map["houseType"] = houseType
                            map["isFocus"] = isFocus
                            map["houseId"] = houseId
                            ActionKeys.sendEventMapData("UpdateHouseList", map)
                            EventEmitterUtils.sendMapEventEmitter("FollowListRefresh", HashMap<String, Any>())
                        })
            }

        } else {
            JumpUtils.jumpToLoginPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionEvent(event: EventData) {
        // EventBus delivers on the main thread. After login or a destination change, the commute
        // card is requested again after 800 ms, in refresh mode.
        when (event.action) {
            "LoginIn", "updateCommuteDestination" -> {
                // 登录或通勤目的地变更后刷新通勤卡数据
                mTextUserName.handler.postDelayed({
                    getCommuteCardInfo(false)
                }, 800)
            }
        }
    }

    /**
     * Unregisters from EventBus to match the registration in `initView`, so a destroyed page
     * receives no more events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
