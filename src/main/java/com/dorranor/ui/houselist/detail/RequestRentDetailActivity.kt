/*
 * Shows one request-to-rent post fetched by its id. The owner can hide, unhide or delete it; any
 * user can contact the poster, leave comments, or share the post to WeChat either as data or as a
 * rendered poster image. initView reads the post id from the intent extras and sets up the config
 * grid and the comment fragment, and initData loads the detail for that id. The loaded
 * RentDetailData is kept in rentDetailData and read later by the more-menu, the share and poster
 * code and the visibility toggle. The more-menu, the contact card and the contact data are created
 * on first use and reused after that.
 */
package com.dorranor.ui.houselist.detail

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.adapter.house.detail.DirectRentConfigAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableActivity
import com.dorranor.base.ConfigKeys
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.CustomerLinkData
import com.dorranor.data.model.Hs
import com.dorranor.data.model.RentDetailData
import com.dorranor.data.model.ToastType
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.dialog.CommonMoreDialog
import com.dorranor.dialog.RentContactCardDialog
import com.dorranor.entity.QRData
import com.dorranor.entity.house.DirectRentConfigData
import com.dorranor.net.NetObserver
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.RxSchedulers
import com.dorranor.net.api.ConfigApi
import com.dorranor.net.api.RequestRentApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.LoaderUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.PermissionPageManagement
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.ViewUtils
import com.dorranor.vm.RentHouseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.activity_request_rent_detail.*
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements View.OnClickListener so that one onClick handles the menu, the input mask, the
 * comment entry, the contact button and the send button, all registered in initListener.
 */
class RequestRentDetailActivity : BaseObservableActivity<RentHouseViewModel>(), View.OnClickListener {

    /**
     * Built on the first tap of mImageRight and reused afterwards; only its first label is
     * refreshed on later opens.
     */
    private var commonMoreDialog: CommonMoreDialog? = null

    /**
     * Created the first time openCustomerDialog runs with non-null customerLinkData, then only
     * re-shown.
     */
    private var rentContactCardDialog: RentContactCardDialog? = null

    /**
     * Holds the contact data from getCustomerLink; once set, the contact button opens the dialog
     * without another request.
     */
    private var customerLinkData: CustomerLinkData? = null

    /**
     * Set by getHouseDetail; stays null until that request succeeds, so the menu, share and poster
     * paths treat it as optional.
     */
    private var rentDetailData: RentDetailData? = null

    /**
     * Adapter for the on-page five-column config grid; setHouseConfig fills it.
     */
    private var directRentConfigAdapter: DirectRentConfigAdapter? = null

    /**
     * Every config option read from the raw JSON resource; both config grids show the subset whose
     * key appears in the post's houseExpectation.
     */
    private var allConfigList: ArrayList<DirectRentConfigData>? = null

    /**
     * Empty until initView reads the "houseId" extra; every request and the comment fragment use
     * this value.
     */
    var rentHouseId: String = ""
    
    /**
     * The comment fragment added in initView; comments are sent through it and its alert menu is
     * closed when the keyboard opens.
     */
    private var houseCommentFragment: HouseCommentFragment? = null

    /**
     * Receives (detail data, poster bitmap, target): exactly one of the first two is non-null, and
     * the int is 0 from the friends buttons and 1 from the community/timeline buttons. When it is
     * null, the share buttons do nothing.
     */
    var wxShareCallback: ((RentDetailData?, Bitmap?, Int) -> Unit)? = null
    override fun getToolbar(): Toolbar = findViewById(R.id.toolbar)
    override fun getContentId(): Int? = R.layout.activity_request_rent_detail
    override fun initView() {
        super.initView()
        // fitsSystemWindows(false) lets content draw under the status bar, which is why the
        // toolbar gets a top margin of the status bar height below.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        mTextTitle.text = "求租详情"
        // The cast assumes the toolbar sits in a LinearLayout; any other parent type throws
        // ClassCastException here.
        toolbar.layoutParams = (toolbar.layoutParams as LinearLayout.LayoutParams)
            .apply { topMargin = BarUtils.getStatusBarHeight() }
        // The "status" extra defaults to 2; only a value of 1 hides the share button.
        iv_share.setVisibility(if (intent.getIntExtra("status", 2) == 1) View.GONE else View.VISIBLE)
        // The more button stays hidden until getHouseDetail confirms the post belongs to the
        // current user.
        mImageRight.visibility = View.GONE
        mImageRight.setImageResource(R.mipmap.icon_more_black)
        // The loader covers the page until getHouseDetail's success handler hides it; on failure
        // it stays up until the activity finishes.
        LoaderUtils.setViewVisible(mLoaderView, true)
        intent.extras?.let {
            // Must run before the fragment is built below, because setTargetId copies rentHouseId
            // at that point.
            rentHouseId = it.getString("houseId", "")
        }

        // Loads the asset font on every call; the poster code loads the same asset again for its
        // price span.
        val type = Typeface.createFromAsset(assets, "fonts/D-DIN-Bold.otf")
        mTextRentPrice.typeface = type


        val gridLayoutManager = GridLayoutManager(this,5)
        mHouseConfigRecyclerView.layoutManager = gridLayoutManager
        directRentConfigAdapter = DirectRentConfigAdapter()
        mHouseConfigRecyclerView.adapter= directRentConfigAdapter

        // The full option catalog; when the read returns null, both config grids stay empty.
        allConfigList = HouseUtils.readRawJsonList(this,R.raw.request_rent_house_config_list, DirectRentConfigData::class.java)

        // TOP3_TYPE with refresh turned off shows a short comment list embedded in the detail
        // page.
        val entity = HouseCommentFragment(CommentListType.TOP3_TYPE).apply {
            setEnableRefresh(false)
            setShowTitleBar(true)
            setTitleName("留言")
            setTargetId(rentHouseId)
        }
        houseCommentFragment = entity
        // Added into mLayoutCommentList on each initView call; the fragment reference is kept so
        // onClick and the keyboard listener can call it.
        supportFragmentManager.beginTransaction()
            .add(R.id.mLayoutCommentList, entity)
            .show(entity)
            .commit()

    }

    override fun initListener() {
        super.initListener()
        mImageRight.setOnClickListener(this)
        mLayoutMask.setOnClickListener(this)
        mLayoutComment.setOnClickListener(this)
        mLayoutContact.setOnClickListener(this)
        mTextCommentSend.setOnClickListener(this)
        mEditCommentContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the send button's background reacts to the text: the cccccc drawable when the
            // field is empty, the 1677ff drawable otherwise. Sending is still checked again in
            // onClick.
            override fun afterTextChanged(s: Editable?) {
                s?.let {

                    mTextCommentSend.setBackgroundResource(if (s.isEmpty()) R.drawable.shape_color_cccccc_corners_16dp else R.drawable.shape_color_1677ff_corners_16dp)


                }
            }

        })


        // A height of 0 means the soft keyboard closed, so the page drops back from
        // comment-editing mode to the bottom bar. This is also how a tap on the mask ends editing:
        // the mask only hides the keyboard, and this callback restores the layout.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            if (height == 0) {
                mLayoutMask.visibility = View.GONE
                mLayoutBottomBar.visibility = View.VISIBLE
                mLayoutCommentEdit.visibility = View.GONE


            } else {
                // With the keyboard open, any popup menu in the comment fragment is closed.
                houseCommentFragment?.hideAlertMenu()

            }
        }
    }

    /**
     * The share button is wired here rather than in initListener; both registrations run through
     * the base class.
     */
    override fun initViewListener(viewModel: RentHouseViewModel) {
        super.initViewListener(viewModel)
        iv_share.setOnClickListener {
            showShareDialog()
        }
    }

    override fun initData() {
        super.initData()
        // Uses rentHouseId as read in initView; an empty id is sent unchanged.
        getHouseDetail(rentHouseId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageRight -> {
                // First tap builds the menu. The first action toggles visibility and the second
                // asks for confirmation before deleting.
                if (commonMoreDialog == null) {
                    commonMoreDialog = CommonMoreDialog(this, {
                        alterRentHide(rentHouseId)
                    }, {

                        val builder = XPopup.Builder(this).asCustom(CenterTipDialog(this, "是否删除此租帖", {
                            deleteRentContent(rentHouseId)
                        }))
                        builder.show()
                    })
                    // The first label depends on isValid(): 0 shows the unhide text, any other
                    // value or no data shows the hide text.
                    commonMoreDialog?.setMoreName(if (rentDetailData?.isValid() == 0) "取消隐藏" else "隐藏", "删除")
                    // The first item is hidden whenever status is not 2, including when no detail
                    // has loaded yet.
                    commonMoreDialog?.setHideFirst(rentDetailData?.status != 2)
                    val builder = XPopup.Builder(this).asCustom(commonMoreDialog)
                    builder.show()
                }else {

                    // Later opens refresh only the first label, so it follows the state changed by
                    // alterRentHide.
                    commonMoreDialog?.updateFirstName(if (rentDetailData?.isValid() == 0) "取消隐藏" else "隐藏")


                    commonMoreDialog?.show()
                }
            }
            R.id.mLayoutMask -> {

                // Hiding the keyboard triggers the soft-input listener with height 0, which hides
                // the mask and the editor.
                KeyboardUtils.hideSoftInput(this)
            }
            R.id.mLayoutComment -> {

                // Enters comment-editing mode: the mask and the editor replace the bottom bar
                // until the keyboard closes.
                mLayoutMask.visibility = View.VISIBLE
                mLayoutBottomBar.visibility = View.GONE
                mLayoutCommentEdit.visibility = View.VISIBLE
                KeyboardUtils.showSoftInput(mEditCommentContent)
                mEditCommentContent.requestFocus()
            }
            R.id.mLayoutContact -> {

                // Without a token the user is sent to login. With a token, the contact data is
                // fetched once and cached; later taps open the dialog directly.
                if (DataStoreUtil.hasToken()){

                    if (customerLinkData == null) {

                        getCustomerLink(rentHouseId)
                    } else {
                        openCustomerDialog()
                    }
                } else {
                    JumpUtils.jumpToLoginPage()
                }
            }

            R.id.mTextCommentSend -> {
                // Blank input shows a toast and sends nothing, whatever colour the send button
                // has.
                if (mEditCommentContent.text.isNullOrEmpty()) {
                    ToastUtil.showToast("请输入留言内容")
                } else {


                    if (DataStoreUtil.hasToken()) {
                        // The callback clears the input after the fragment finishes adding the
                        // comment.
                        houseCommentFragment?.addComment(mEditCommentContent.text.toString()){
                            mEditCommentContent.setText("")

                        }
                    } else {
                        JumpUtils.jumpToLoginPage()
                    }


                }
            }

        }
    }

    /**
     * Returns cl_post_container from the dialog under key "share_house"; it is null while no
     * poster layout has been inflated into that dialog.
     */
    private fun getPostView() = showCustomDialog("share_house")?.findViewById<ConstraintLayout>(R.id.cl_post_container)
    
    /**
     * Builds the bottom share sheet under key "share_house". The trailing run block resets it to
     * non-poster mode: broker group hidden, poster scroll view hidden, poster button showing the
     * share-poster icon and text. The poster button then toggles between building a poster and
     * saving it.
     */
    private fun showShareDialog() {
        showCustomDialog("share_house", {
            DialogInstance.Builder(this)
                .gravity(Gravity.BOTTOM)
                .setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                .setView(R.layout.dialog_wx_share)
                .setOnClickListener(intArrayOf(R.id.tv_cancel)) { view: View ->
                    val idMatShadowView =
                        cancelDialog("share_house")?.findViewById<ConstraintLayout>(R.id.cl_poster)
                    // Cancelling hides cl_poster inside the dialog returned by cancelDialog.
                    idMatShadowView?.visibility = View.GONE
                }
                .setOnClickListener(intArrayOf(R.id.iv_wechat_friends, R.id.tv_wechat_friends)) { view: View ->
                    val postView = getPostView()
                    // Poster mode is detected by the poster container's parent being VISIBLE; then
                    // the rendered bitmap is shared and the data argument is null.
                    if (postView != null && (postView.parent as? ViewGroup)?.visibility == View.VISIBLE) {
                        wxShareCallback?.invoke(null, ViewUtils.view2Bitmap(postView), 0)
                    } else {
                        // Outside poster mode the detail data is passed, which may be null if the
                        // detail request has not succeeded.
                        wxShareCallback?.invoke(rentDetailData, null, 0)
                    }
                }
                .setOnClickListener(intArrayOf(R.id.iv_community, R.id.tv_wechat_timeline)) { view: View ->
                    val postView = getPostView()
                    // Same poster-or-data choice as the friends button, with target 1.
                    if (postView != null && (postView.parent as? ViewGroup)?.visibility == View.VISIBLE) {
                        wxShareCallback?.invoke(null, ViewUtils.view2Bitmap(postView), 1)
                    } else {
                        wxShareCallback?.invoke(rentDetailData, null, 1)
                    }
                }
                .setOnClickListener(intArrayOf(R.id.cl_cancel)) {view: View ->
                    cancelDialog("share_house")
                }
                // A visible poster is saved to storage; otherwise the poster is built and shown
                .setOnClickListener(intArrayOf(R.id.iv_poster, R.id.tv_poster)) { view: View ->
                    showCustomDialog("share_house")?.run {
                        // A visible scroll container means a poster is already on screen, so this
                        // tap saves it. Otherwise the tap builds or re-shows the poster.
                        var scrollContainer = findViewById<NestedScrollView?>(R.id.scroll_container)
                        if (scrollContainer != null && scrollContainer.visibility == View.VISIBLE) {
                            // Saving needs the STORAGE permission group; on a grant the poster
                            // view is written to a file, the sheet is closed and a success toast
                            // is shown.
                            PermissionUtils.permission("STORAGE")
                                .callback(object : PermissionUtils.FullCallback {
                                    override fun onGranted(permissionsGranted: MutableList<String>) {
                                        showCustomDialog("share_house")?.apply {
                                            ViewUtils.view2File(findViewById(R.id.cl_post_container))
                                        }
                                        cancelDialog("share_house")
                                        ToastUtil.showToast(CombineToast.createToast(R.string.save_successfully, ToastType.SUCCESS))
                                    }

                                    override fun onDenied(
                                        permissionsDeniedForever: MutableList<String>,
                                        permissionsDenied: MutableList<String>
                                    ) {

                                        // On denial a centred dialog explains the storage
                                        // permission; only its confirm button opens the app
                                        // settings page through intentLauncher, and both buttons
                                        // close it.
                                        showCustomDialog("permission_denied_storage", {
                                            DialogInstance.Builder(this@RequestRentDetailActivity)
                                                .setView(R.layout.dialog_request_location)
                                                .gravity(Gravity.CENTER)
                                                .setLayoutParams(
                                                    ViewGroup.LayoutParams(
                                                        RuntimeConstant.screenWidth - resources.getDimensionPixelSize(
                                                            R.dimen.dp_170
                                                        ), ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )
                                                )
                                                .setOnClickListener(intArrayOf(R.id.btn_cancel, R.id.btn_confirm)) { view->
                                                    cancelDialog("permission_denied_storage")
                                                    if (view.id == R.id.btn_confirm) PermissionPageManagement.goToSetting(
                                                        intentLauncher
                                                    )
                                                }
                                        })?.run {
                                            findViewById<AppCompatTextView>(R.id.message).apply {
                                                text = resources.getString(R.string.tip_open_storage_permission)
                                            }
                                        }
                                    }
                                }).request()
                        } else {
                            // The poster layout is inflated only once per dialog instance. Later
                            // builds just scroll the existing one back to the top, and the QR
                            // request is not repeated.
                            if (scrollContainer == null) {
                                findViewById<ConstraintLayout?>(R.id.cl_cancel)?.apply container@{
                                    View.inflate(
                                        this@RequestRentDetailActivity,
                                        R.layout.layout_whole_tenancy_poster,
                                        null
                                    ).apply {
                                        // Points the local variable at the new view so the
                                        // visibility and fill steps below act on it.
                                        scrollContainer = this as NestedScrollView
                                        // Runs after each layout pass. If the poster is taller
                                        // than the top of cl_share_items, its height is capped to
                                        // that top, it scrolls to the start and the listener
                                        // removes itself. Otherwise it pins its top to the parent
                                        // and keeps listening. Example: poster 1800 px, share
                                        // items top 1500 px gives height 1500.
                                        viewTreeObserver.addOnGlobalLayoutListener(object:
                                            ViewTreeObserver.OnGlobalLayoutListener {
                                            override fun onGlobalLayout() {
                                                val top = this@run.findViewById<ConstraintLayout?>(R.id.cl_share_items)?.top ?: 0
                                                if (height > top) {

                                                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                                                        .apply {
                                                            height = top
                                                        }
                                                    scrollTo(0, 0)

                                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                                } else {

                                                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                                                        .apply {
                                                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                                        }
                                                }
                                            }
                                        })
                                        // Full width minus dp_120 margins on each side, with the
                                        // bottom anchored to the top of the share items, so the
                                        // poster sits above the share row.
                                        this@container.addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                            leftMargin = resources.getDimensionPixelSize(R.dimen.dp_120)
                                            rightMargin = resources.getDimensionPixelSize(R.dimen.dp_120)
                                            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                            bottomToTop = R.id.cl_share_items
                                        })
                                    }
                                }
                                // Fetched right after inflation so the QR image view exists when
                                // the response arrives.
                                getQrCode()
                            } else {
                                scrollContainer.scrollTo(0, 0)
                            }
                            // The button now switches to save mode; the next tap finds the
                            // container visible and takes the save branch.
                            findViewById<AppCompatImageView>(R.id.iv_poster).setImageResource(R.mipmap.ic_download)
                            findViewById<AppCompatTextView>(R.id.tv_poster).setText(resources.getString(R.string.save_locally))
                            scrollContainer?.visibility = View.VISIBLE

                            // Fills the poster from the loaded detail; when rentDetailData is null
                            // the poster stays as inflated apart from the QR code.
                            rentDetailData?.apply {

                                // The shared poster layout also serves whole-tenancy listings;
                                // that block is hidden and the request-to-rent block is shown.
                                findViewById<Group>(R.id.group_whole_tenancy_info)?.visibility = View.GONE

                                findViewById<ConstraintLayout>(R.id.cl_demand_for_rent_detail)?.visibility = View.VISIBLE
                                
                                findViewById<AppCompatTextView>(R.id.tv_title)?.apply {
                                    text = "求租·${title ?: ""}"
                                }
                                
                                Glide.with(this@RequestRentDetailActivity)
                                    .load(avatar)
                                    .placeholder(R.mipmap.mine_person_avatar)
                                    .into(findViewById<ImageView>(R.id.iv_user_avatar))

                                findViewById<AppCompatTextView>(R.id.tv_nike_name)?.setText(nickname)

                                findViewById<AppCompatTextView>(R.id.tv_post_des)?.setText(description)

                                findViewById<AppCompatTextView>(R.id.tv_rent_range)?.apply {
                                    text = SpannableStringBuilder().apply {
                                        // Both bounds must be non-null (and non-empty as text),
                                        // otherwise the range text stays empty.
                                        if (!TextUtils.isEmpty(rentStart?.toString()) && !TextUtils.isEmpty(
                                                rentEnd?.toString()
                                            )
                                        ) {
                                            // Each bound is passed through toInt() before
                                            // formatting. The last three characters are the unit
                                            // suffix, so the spans split on length - 3. Example:
                                            // 1500 and 2500 give "1500-2500元/月", length 12:
                                            // characters 0 to 9 are large and bold, and 9 to 12
                                            // are sp_16.
                                            append("${rentStart!!.toInt()}-${rentEnd!!.toInt()}元/月")
                                            setSpan(
                                                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_38)),
                                                0,
                                                length - 3,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            setSpan(
                                                StyleSpan(Typeface.BOLD),
                                                0,
                                                length - 3,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            // The TypefaceSpan(Typeface) constructor exists only
                                            // from API 28; older devices keep the default font for
                                            // the number part.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                setSpan(
                                                    TypefaceSpan(Typeface.createFromAsset(assets, "fonts/D-DIN-Bold.otf")),
                                                    0,
                                                    length - 3,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                            }
                                            setSpan( AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_16)),
                                                length - 3,
                                                length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                    }
                                }


                                findViewById<AppCompatTextView>(R.id.tv_type)?.apply {
                                    text = StringBuilder().apply {
                                        // Empty or null lists show the placeholder; otherwise the
                                        // entries are joined with "、", for example ["A","B"] gives
                                        // "A、B".
                                        if (lookForTypeStr.isNullOrEmpty()) {
                                            append("暂无")
                                        } else {
                                            lookForTypeStr?.forEachIndexed { index, self ->
                                                if (index > 0) {
                                                    append("、")
                                                }
                                                append(self)
                                            }
                                        }
                                    }
                                }

                                findViewById<AppCompatTextView>(R.id.tv_check_in_time)?.apply {
                                    text = if (TextUtils.isEmpty(guestTimeStr))"暂无" else guestTimeStr
                                }

                                findViewById<AppCompatTextView>(R.id.tv_residence)?.apply {
                                    text = "${residence ?: "暂无数据"}"
                                }

                                findViewById<AppCompatTextView>(R.id.tv_intent_area)?.apply {
                                    text = this@RequestRentDetailActivity.getIntentAreaText(
                                        siteName,
                                        areaList,
                                        subwayList
                                    )
                                }


                                findViewById<RecyclerView>(R.id.rv_house_configurations)?.apply {

                                    // The decoration is added only while none exists, so repeated
                                    // poster builds do not stack offsets; the layout manager and
                                    // adapter below are replaced on every build.
                                    if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(
                                            outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State
                                        ) {
                                            super.getItemOffsets(outRect, view, parent, state)
                                            // Reads the adapter position stored by convert. Views
                                            // without that tag get no offsets.
                                            val num = view.getTag(R.id.num) as? Int ?: return
                                            // Positions 0 to 4 form the first row of five and get
                                            // the smaller top gap; later rows get dp_23.
                                            if (num < 5) {
                                                outRect.top = resources.getDimensionPixelSize(R.dimen.dp_11)
                                            } else {
                                                outRect.top = resources.getDimensionPixelSize(R.dimen.dp_23)
                                            }
                                            // Left column: dp_16 on the left. Other columns: dp_9
                                            // on the left, plus dp_16 on the right for the last
                                            // column. Example: position 4 gets left dp_9 and right
                                            // dp_16, and position 5 starts a new row with left
                                            // dp_16.
                                            if (num % 5 == 0) {
                                                outRect.left = resources.getDimensionPixelSize(R.dimen.dp_16)
                                            } else {
                                                outRect.left = resources.getDimensionPixelSize(R.dimen.dp_9)
                                                if ((num + 1) % 5 == 0) {
                                                    outRect.right = resources.getDimensionPixelSize(R.dimen.dp_16)
                                                }
                                            }
                                        }
                                    })
                                    layoutManager = GridLayoutManager(this@RequestRentDetailActivity, 5, RecyclerView.VERTICAL, false)
                                    adapter = object :
                                        BaseQuickAdapter<DirectRentConfigData, BaseViewHolder>(R.layout.item_direct_rent_config) {
                                        override fun convert(
                                            holder: BaseViewHolder,
                                            item: DirectRentConfigData
                                        ) {
                                            // Stores the position for the item decoration above,
                                            // which cannot see the adapter directly.
                                            holder.itemView.setTag(R.id.num, holder.absoluteAdapterPosition)
                                            // The icon size, text size and margins are set in code
                                            // so the shared item layout fits the poster's scale.
                                            holder.getView<View>(R.id.mImgConfigIcon)
                                                .updateLayoutParams<LinearLayout.LayoutParams> {
                                                    width = resources.getDimensionPixelSize(R.dimen.dp_38)
                                                    height = width
                                                }
                                            holder.getView<TextView>(R.id.mTextConfigName)
                                                .apply {
                                                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_16))
                                                }.updateLayoutParams<LinearLayout.LayoutParams> {
                                                    topMargin = resources.getDimensionPixelSize(R.dimen.dp_5)
                                                    bottomMargin = 0
                                                }
                                            holder.setImageResource(
                                                R.id.mImgConfigIcon,
                                                getMipmapResource(item.imageName)
                                            ).setText(R.id.mTextConfigName, item.name)
                                        }

                                        // Resolves the mipmap id by name at runtime; getIdentifier
                                        // returns 0 when no mipmap has that name.
                                        private fun getMipmapResource(imageName: String): Int {
                                            return context.resources.getIdentifier(
                                                imageName,
                                                "mipmap",
                                                context.packageName
                                            )
                                        }

                                    }.apply {
                                        // Keeps the catalog order and includes only options whose
                                        // key is in houseExpectation, the same filter
                                        // setHouseConfig applies.
                                        setList(mutableListOf<DirectRentConfigData>().apply {

                                            allConfigList?.forEach {

                                                if (rentDetailData?.houseExpectation?.contains(it.key)==true) {
                                                    this.add(it)
                                                }

                                            }


                                        })
                                    }
                                }
                                // The image strip of the shared poster layout is not used for
                                // request-to-rent posts.
                                findViewById<LinearLayoutCompat?>(R.id.ll_images)?.visibility = View.GONE
                            }
                        }
                    }
                }
        })?.run {
            // Runs on every showShareDialog call, so each opening starts outside poster mode even
            // if a poster was shown before.
            findViewById<Group>(R.id.group_broker).visibility = View.GONE
            findViewById<NestedScrollView?>(R.id.scroll_container)?.visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.iv_poster).setImageResource(R.mipmap.ic_share_poster)
            findViewById<AppCompatTextView>(R.id.tv_poster).setText(resources.getString(R.string.share_posters))
        }

    }

    /**
     * Asks the config API for a share QR code and loads it into the poster's QR view. The
     * subscription is tied to the activity lifecycle through AutoDispose, so a response after
     * destruction is dropped.
     */
    private fun getQrCode() {

        val params: HashMap<String, String> = HashMap()
        params["page"] = "pages/share/index"
        params["targetPage"] = "pages/content/rent_out_detail/index"
        // Encodes the post id and kind into the scene string; a missing kind is sent as 0.
        params["scene"] = "id=${rentDetailData?.id}&kind=${rentDetailData?.kind?:0}"
        // Requested width of the QR image.
        params["width"] = "200"
        NetWorkHelper.instance().createApi(ConfigApi::class.java)
            .shareQr(params)
            .subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : NetObserver<QRData>(onSuccess = {
                it?.qrCode?.let { qrCode ->
                    showCustomDialog("share_house")?.apply {
                        // Looks the view up again when the response arrives; if the poster view is
                        // gone, the safe call skips the load.
                        findViewById<AppCompatImageView>(R.id.iv_whole_tenancy_qr_code)?.apply {
                            Glide.with(this@RequestRentDetailActivity)
                                .load(qrCode)
                                .into(this)
                        }
                    }
                }
            }){})
    }

    /**
     * Loads the detail, stores it and fills the page. On failure the activity closes 2000 ms
     * later, and postDelayed on a page view keeps the delay on the main thread.
     */
    private fun getHouseDetail(houseId: String) {
        runRx(NetWorkHelper.instance().createApi(RequestRentApi::class.java).getRentDetail(houseId), { rentDetailData ->
            this@RequestRentDetailActivity.rentDetailData = rentDetailData
            rentDetailData?.let {

                mTextRentTitle.text = (it.kindStr ?: "")+"·"+(it.title ?: "")

                setAvatar(mImageHouseholderAvatar,it.avatar)

                mTextHouseholderName.text = it.nickname

                mTextHouseholderFlag.text = it.customerTypeStr

                mTextHousePublishDate.text = it.createTime

                // Missing bounds are shown as 0.0 after formatting by MUtils.doubleTrans.
                mTextRentPrice.text = MUtils.doubleTrans(it.rentStart?.toDouble()?:0.0)+'-'+MUtils.doubleTrans(it.rentEnd?.toDouble()?:0.0)

                if (it.lookForTypeStr.isNullOrEmpty()) {
                    mTextRentHouseType.text = "暂无"
                }else {
                    val sbHouseType = StringBuffer()
                    // Same "、" join and placeholder as the poster's type line.
                    it.lookForTypeStr?.forEachIndexed { index, value ->
                        if (index>0) {
                            sbHouseType.append("、")
                        }
                        sbHouseType.append(value)
                    }
                    mTextRentHouseType.text = sbHouseType.toString()

                }


                mTextIntentArea.text = getIntentAreaText(it.siteName,it.areaList,it.subwayList)
                mTextCheckInTime.text = if (it.guestTimeStr.isNullOrEmpty()) "暂无" else it.guestTimeStr
                mTextCheckInPeople.text = "${it.residence ?: "暂无数据"}"

                setHouseConfig(it.houseExpectation)

                // The description title and body appear together, and only when a description
                // exists.
                mTextRentDescribeTitle.visibility = if (!it.description.isNullOrEmpty()) View.VISIBLE else View.GONE
                mTextRentDis.visibility = if (!it.description.isNullOrEmpty()) View.VISIBLE else View.GONE

                mTextRentDis.text = it.description

                // The more-menu is offered only when isOwn() returns true.
                mImageRight.visibility = if (it.isOwn()==true) View.VISIBLE else View.GONE

            }

            LoaderUtils.setViewVisible(mLoaderView, false)

        }) { _, _ ->
            mTextRentTitle.postDelayed({
                finish()
            }, 2000)
        }


    }

    /**
     * A null customerLinkData shows a toast instead of a dialog. The dialog is built with the data
     * from the first call and only re-shown afterwards.
     */
    private fun openCustomerDialog() {

        if (customerLinkData != null) {

            if (rentContactCardDialog == null) {
                rentContactCardDialog = RentContactCardDialog(this)
                rentContactCardDialog?.setCustomerLinkData(customerLinkData!!)
                val builder = XPopup.Builder(this).asCustom(rentContactCardDialog)
                builder.show()
            } else {
                rentContactCardDialog?.show()
            }


        } else {
            ToastUtil.showToast("未获取到联系方式")
        }
    }


    /**
     * Appends ConfigKeys.OSS_IMG_S to the URL; a null url is concatenated as text, so the
     * placeholder stays if loading fails.
     */
    private fun setAvatar(imageView: ImageView, url: String?) {
        Glide.with(this)
            .load(url + ConfigKeys.OSS_IMG_S)
            .placeholder(R.mipmap.mine_person_avatar)
            .into(imageView)
    }

    /**
     * Builds the intended-area text from areas and then subway entries, each joined with "、".
     * Whole-region markers are written with siteName, and an empty result becomes "全" plus
     * siteName.
     */
    private fun getIntentAreaText(siteName: String?, areaList: MutableList<Hs>?, subwayList: MutableList<Hs>?) = StringBuffer().run {
        // When both lists are non-empty and both start with the all-region and all-subway markers,
        // the text is just "全" plus siteName.
        if (!areaList.isNullOrEmpty() && !subwayList.isNullOrEmpty()) {
            if ((areaList.isNullOrEmpty() || areaList[0].name.equals(
                    "全区域"
                )) && (subwayList.isNullOrEmpty() || subwayList[0].name.equals(
                    "全地铁"
                ))
            ) {
                return@run "全$siteName"
            }
        }
        if (!areaList.isNullOrEmpty()) {
            // An area without sub-names adds its own name (or siteName plus the all-region
            // marker). An area with sub-names adds only those sub-names.
            areaList.forEach { item ->
                if (isNotEmpty()) {
                    append("、")
                }
                if (item.subNames.isNullOrEmpty()) {
                    if (item.name=="全区域") {
                        append("$siteName"+"全区域")
                    }else {
                        append("${item.name}")
                    }
                } else {
                    item.subNames?.forEachIndexed { index, self ->
                        if (index > 0) append("、")
                        append("${self}")
                    }
                }
            }
        }
        if (!subwayList.isNullOrEmpty()) {
            // Subway sub-names are prefixed with the line name. Example: line "L1" with stops
            // ["S1","S2"] after areas "a1" gives "a1、L1-S1、L1-S2".
            subwayList.forEach { item ->
                if (isNotEmpty()) append("、")
                if (item.subNames.isNullOrEmpty()) {
                    if (item.name == "全地铁") {
                        append("$siteName"+"全地铁")
                    }else {
                        append("${item.name}")
                    }
                } else {
                    item.subNames?.forEachIndexed { index, self ->
                        if (index > 0) append("、")
                        append("${item.name}")
                        append("-")
                        append("${self}")
                    }
                }
            }
        }
        // Reached when neither list produced text, for example both null or empty.
        return@run if (isEmpty()) "全${siteName}" else toString()


    }
    
    /**
     * A null houseConfig gives an empty list, which clears the grid.
     */
    private fun setHouseConfig(houseConfig: List<Int>?) {

        val listAdapter = mutableListOf<DirectRentConfigData>()
        allConfigList?.forEach { configData ->
            houseConfig?.let {
                if (it.contains(configData.key)) {
                    listAdapter.add(configData)
                }
            }
        }
        directRentConfigAdapter?.setList(listAdapter)

    }


    /**
     * A progress indicator is shown for the request and hidden on both success and failure.
     */
    private fun getCustomerLink(houseId: String) {

        showProgress()

        runRx(NetWorkHelper.instance().createApi(RequestRentApi::class.java).getCustomerLink(houseId), {

            customerLinkData = it
            // Opens the contact dialog right after the first successful fetch.
            openCustomerDialog()

            hidProgress()


        }) { _, _ ->
            hidProgress()
        }
    }
    
    /**
     * Computes the target state before the request: an isValid() of 0 becomes 1, and anything
     * else, including no data, becomes 0.
     */
    private fun alterRentHide(houseId: String) {

        val isValid = if (this@RequestRentDetailActivity.rentDetailData?.isValid()==0){
            1
        }else {
            0
        }

        runRx(NetWorkHelper.instance().createApi(RequestRentApi::class.java).alterRentHide(houseId), {

            // After success, local state is updated so the menu's next label is right, and an
            // event carrying the post id and new visibility is sent.
            this@RequestRentDetailActivity.rentDetailData?.setValid(isValid)
            HashMap<String, Any>().apply {
                this["postId"] = houseId
                this["postVisibility"] = isValid
                ActionKeys.sendEventMapData("eventbus.action.ON_POST_VISIBILITY_CHANGED", this)
            }
            // Both toasts follow the computed target state, 1 being the public result.
            ToastUtil.showToast(if (isValid==1) "该租帖已转为公开" else "该租帖已转为私密")
        }) { _, _ ->
            ToastUtil.showToast(if (isValid==1) "转为公开失败" else "转为私密失败")
        }
    }

    /**
     * On success a deletion event is sent, then the page closes and a toast confirms. On failure
     * the page stays open.
     */
    fun deleteRentContent(houseId: String) {
        runRx(
            NetWorkHelper.instance().createApi(RequestRentApi::class.java)
                .deleteRentContent(houseId),
            onSuccess = {
                ActionKeys.sendEventData("eventbus.action.ON_RENT_POST_DELETE")
                finish()
                ToastUtil.showToast("删除成功")
            },
            onFailure = {code, msg ->
                ToastUtil.showToast("删除失败")
            })
    }
}
