/*
 * Shows one rental listing whose id comes from the launching intent. initView sets up the toolbar,
 * the facilities grid and the comment fragment, and initData requests the listing. The success
 * callback fills the header, banner, tags, facilities and address fields, and stores the result in
 * rentDetailData. That stored detail later drives the owner's more-menu (hide or delete), the jump
 * to the map page and the share poster. Opening the poster requests a map thumbnail and a QR code,
 * and wxShareCallback is assigned only once the QR code arrives, so share taps before then do
 * nothing. Contact info is fetched on the first tap and then cached together with its dialog.
 */
package com.dorranor.ui.houselist.detail

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.Base64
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorranor.R
import com.dorranor.adapter.house.detail.DirectRentBannerAdapter
import com.dorranor.adapter.house.detail.DirectRentConfigAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseObservableActivity
import com.dorranor.base.ConfigKeys
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.data.model.CustomerLinkData
import com.dorranor.data.model.RentDetailData
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.dialog.CommonMoreDialog
import com.dorranor.dialog.RentContactCardDialog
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
import com.dorranor.utils.ToastUtil
import com.dorranor.utils.ViewUtils
import com.dorranor.vm.RentHouseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.activity_direct_rent_detail.*
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.min

/**
 * 房源详情
 */
class DirectRentDetailActivity :
    BaseObservableActivity<RentHouseViewModel>(),
    View.OnClickListener {
    /**
     * Intent extra keys read in initView.
     */
    companion object {
        const val INTENT_KEY_REQ_RENT_ID = "houseId"
        /**
         * Only the value 1 hides the share button; when the extra is missing, initView falls back
         * to 2, which keeps the button visible.
         */
        const val INTENT_KEY_POST_STATUS = "status"
    }

    /**
     * Stays empty until initView reads it from the extras. The detail, comment target, contact,
     * hide and delete requests all use it.
     */
    var rentHouseId: String = ""
    /**
     * Null until getHouseDetail succeeds. The menu, map jump, poster and mini-program share all
     * read it, and alterRentHide updates its isValid in place.
     */
    private var rentDetailData: RentDetailData? = null

    //房源配置list
    private var allConfigList: ArrayList<DirectRentConfigData>? = null
    /**
     * Adapter of the on-page facilities grid; setHouseConfig fills it from the filtered catalog.
     */
    private var directRentConfigAdapter: DirectRentConfigAdapter? = null
    /**
     * Set from the image list size when the detail arrives. It is the denominator of the banner
     * index text, and a value of zero hides the banner in favour of the default image.
     */
    private var bannerTotalCount: Int = 0 //轮播图片数

    //点击更多菜单
    private var commonMoreDialog: CommonMoreDialog? = null

    //联系方式
    private var customerLinkData: CustomerLinkData? = null
    /**
     * Built on the first successful contact lookup and reused, so later opens show the first data
     * it was given.
     */
    private var rentContactCardDialog: RentContactCardDialog? = null

    /**
     * Created in initView. It shows the top comments and performs addComment for the send button.
     */
    private var houseCommentFragment: HouseCommentFragment? = null

    override fun getToolbar(): Toolbar = findViewById(R.id.toolbar)

    override fun getContentId(): Int? = R.layout.activity_direct_rent_detail

    /**
     * Order matters here: rentHouseId has to be read from the extras before the comment fragment
     * gets its target id further down.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
        mTextTitle.text = "房源详情"
        // Casts to LinearLayout.LayoutParams, so the toolbar's parent must be a LinearLayout. The
        // top margin moves it below the status bar, because the bar is set not to fit system
        // windows.
        val params = toolbar.layoutParams as LinearLayout.LayoutParams
        params.topMargin = BarUtils.getStatusBarHeight()
        toolbar.layoutParams = params
        iv_share.visibility = if (intent.getIntExtra(INTENT_KEY_POST_STATUS, 2) == 1) View.GONE else View.VISIBLE
        // Kept hidden until the detail says isOwn is true.
        mImageRight.visibility = View.GONE
        mImageRight.setImageResource(R.mipmap.icon_more_black)
        // The loader stays visible until the detail request succeeds. On failure the screen
        // finishes instead.
        LoaderUtils.setViewVisible(mLoaderView, true)
        // If the intent has no extras, rentHouseId stays empty.
        intent.extras?.run {
            rentHouseId = getString(INTENT_KEY_REQ_RENT_ID, "")
        }

        //使用DIN字体，设置租金
        val typeface = Typeface.createFromAsset(assets, "fonts/D-DIN-Bold.otf")
        // Only the on-page price gets this font. The poster loads the same asset again for its own
        // span.
        mTextRentPrice.typeface = typeface

        //初始化房源配置设施列码
        val layoutManager = GridLayoutManager(this, 5)
        // The facilities grid uses five columns.
        mHouseConfigRecyclerView.layoutManager = layoutManager
        directRentConfigAdapter = DirectRentConfigAdapter()
        mHouseConfigRecyclerView.adapter = directRentConfigAdapter
        // Full catalog of facilities read from a raw JSON resource. It is later filtered by key
        // against the listing's disposalList, both on the page and on the poster.
        allConfigList = HouseUtils.readRawJsonList(this, R.raw.direct_rent_house_config_list, DirectRentConfigData::class.java)
        //初始化评论列码
        houseCommentFragment = HouseCommentFragment(CommentListType.TOP3_TYPE).apply {
            setEnableRefresh(false)
            setShowTitleBar(true)
            setTitleName("留言")
            setTargetId(rentHouseId)
        }
        supportFragmentManager.beginTransaction().add(R.id.mLayoutCommentList, houseCommentFragment as Fragment).show(houseCommentFragment as Fragment).commit()
    }

    /**
     * Takes a 1-based index. For example, the second of five images shows "2/5".
     */
    private fun setBannerIndexText(index: Int) {
        mTextBannerIndex.text = "$index/$bannerTotalCount"
    }

    override fun initListener() {
        super.initListener()
        mImageRight.setOnClickListener(this)
        mLayoutMask.setOnClickListener(this)

        mLayoutComment.setOnClickListener(this)
        mLayoutContact.setOnClickListener(this)
        mLayoutHouseAddress.setOnClickListener(this)

        mTextCommentSend.setOnClickListener(this)

        // Switches the send button between the grey background for empty input and the blue one
        // otherwise. The click handler still checks the text itself.
        mEditCommentContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    mTextCommentSend.setBackgroundResource(if (s.isEmpty()) R.drawable.shape_color_cccccc_corners_16dp else R.drawable.shape_color_1677ff_corners_16dp)
                }
            }
        })

        // 监听软键盘显示状态
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                // A height of 0 means the keyboard closed, so comment mode ends: the mask and edit
                // bar hide and the bottom bar returns.
                mLayoutMask.visibility = View.GONE
                mLayoutBottomBar.visibility = View.VISIBLE
                mLayoutCommentEdit.visibility = View.GONE
            } else {
                // When the keyboard opens, the comment fragment's alert menu is hidden.
                houseCommentFragment?.hideAlertMenu()
            }
        }
        iv_share.setOnClickListener {
            showShareDialog()
        }
    }

    /**
     * Looks up the poster container in whatever showCustomDialog returns for the "share_house"
     * key. The result is null when there is no dialog or no such view.
     */
    private fun getPostView(): View? {
        val dialog = showCustomDialog("share_house")
        return dialog?.findViewById(R.id.cl_post_container)
    }

    // 分享回调：租帖数据、海报图、分享场景(0=好友，1=朋友圈)
    var wxShareCallback: ((rentDetailData: RentDetailData?, view: Bitmap?, type: Int) -> Unit)? = null

    /**
     *分享弹框
     */
    private fun showShareDialog() {
        // Opens the bottom share dialog under the "share_house" key, with the lambda building its
        // layout. After the call, the poster area is hidden and the poster button is reset to its
        // share-poster icon and label, so every open starts in the preview-off state.
        val dialog = showCustomDialog("share_house", {
            DialogInstance.Builder(this)
                .gravity(Gravity.BOTTOM)
                .setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        RuntimeConstant.screenHeight - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight()
                    )
                )
                .setView(R.layout.dialog_wx_share)
                .setOnClickListener(intArrayOf(R.id.tv_cancel)) { cancelDialog("share_house")?.findViewById<ConstraintLayout>(R.id.cl_poster)?.visibility = View.GONE }
                .setOnClickListener(intArrayOf(R.id.iv_wechat_friends, R.id.tv_wechat_friends)) {
                    // Sends the poster as a bitmap when its parent is visible, otherwise sends the
                    // listing data with no bitmap. Type 0 selects the session scene in
                    // wxShareCallback.
                    val view = getPostView()

                    if (view?.parent is ViewGroup && (view.parent as ViewGroup).visibility == View.VISIBLE) {
                        wxShareCallback?.invoke(null, ViewUtils.view2Bitmap(view), 0)
                    } else wxShareCallback?.invoke(rentDetailData, null, 0)
                }
                .setOnClickListener(intArrayOf(R.id.iv_community, R.id.tv_wechat_timeline)) {
                    // Same choice as the friends button, but type 1 selects the timeline scene.
                    val view = getPostView()

                    if (view?.parent is ViewGroup && (view.parent as ViewGroup).visibility == View.VISIBLE) {
                        wxShareCallback?.invoke(null, ViewUtils.view2Bitmap(view), 1)
                    } else wxShareCallback?.invoke(rentDetailData, null, 1)
                }
                .setOnClickListener(intArrayOf(R.id.cl_share_items)) { cancelDialog("share_house") }
                .setOnClickListener(intArrayOf(R.id.iv_poster, R.id.tv_poster)) {
                    // The poster button has two states. If the poster scroll view is already
                    // visible, a tap saves it; otherwise a tap builds or reveals it.
                    val thisRun = showCustomDialog("share_house")
                    if (thisRun != null) {
                        var sv: NestedScrollView? = thisRun.findViewById(R.id.scroll_container)

                        // A visible poster means this is the second tap, so the poster is saved as
                        // a file once storage permission is granted. A denial does nothing.
                        if (sv != null && sv.visibility == View.VISIBLE) {
                            // 海报已显示时，申请存储权限后保存到相册
                            PermissionUtils.permission(PermissionConstants.STORAGE).callback(object : PermissionUtils.FullCallback {
                                override fun onGranted(granted: MutableList<String>) {
                                    getPostView()?.let { ViewUtils.view2File(it) }
                                }

                                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {}
                            }).request()
                        } else {
                            // A null scroll view means this dialog has no poster yet. It is
                            // inflated into cl_cancel if that view exists, and the map thumbnail
                            // and QR code are then requested either way.
                            if (sv == null) {
                                val iv = thisRun.findViewById<ConstraintLayout>(R.id.cl_cancel)

                                if (iv != null) {
                                    val sv1 = View.inflate(this, R.layout.layout_whole_tenancy_poster, null) as NestedScrollView
                                    sv = sv1
                                    // Keeps the poster above the share row. For example, a 1400px
                                    // poster with the row's top at 1100 is clamped to 1100,
                                    // scrolled to the top, and the listener is removed. A poster
                                    // that already fits only gets its top tied to the parent, and
                                    // the listener stays registered.
                                    sv1.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                        override fun onGlobalLayout() {
                                            val bottom = thisRun.findViewById<ConstraintLayout>(R.id.cl_share_items)?.top ?: 0

                                            if (sv!!.height > bottom) {
                                                val params = sv!!.layoutParams as ConstraintLayout.LayoutParams
                                                params.height = bottom
                                                sv!!.layoutParams = params
                                                sv!!.scrollTo(0, 0)
                                                sv1.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                            } else {
                                                val params = sv!!.layoutParams as ConstraintLayout.LayoutParams
                                                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                                sv!!.layoutParams = params
                                            }
                                        }
                                    })

                                    // Full width minus the dp_120 margins on both sides, with the
                                    // bottom anchored to the top of the share items row.
                                    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                                        leftMargin = resources.getDimensionPixelSize(R.dimen.dp_120)
                                        rightMargin = resources.getDimensionPixelSize(R.dimen.dp_120)
                                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                        bottomToTop = R.id.cl_share_items
                                    }
                                    iv.addView(sv1, params)
                                }
                                // getQrCode is what assigns wxShareCallback, so sharing works only
                                // after this first poster build and a successful QR response.
                                getMapThumb()
                                getQrCode()
                            } else {
                                // A poster that already exists is reused and scrolled back to the
                                // top.
                                sv!!.scrollTo(0, 0)
                            }

                            // Switches the button to its download icon and save label, so the next
                            // tap takes the save branch above.
                            thisRun.findViewById<AppCompatImageView>(R.id.iv_poster).setImageResource(R.mipmap.ic_download)
                            thisRun.findViewById<AppCompatTextView>(R.id.tv_poster).text = resources.getString(R.string.save_locally)
                            sv?.visibility = View.VISIBLE

                            // With no detail loaded, the poster stays unfilled.
                            rentDetailData?.let { data ->
                                thisRun.findViewById<Group>(R.id.group_rent_house)?.visibility = if (data.kind == 2) View.VISIBLE else View.GONE
                                // The title prefix depends on kind: 1 and 2 have their own
                                // prefixes, and any other kind gets the third.
                                thisRun.findViewById<AppCompatTextView>(R.id.tv_title)?.text = "${if (data.kind == 1) "整租·" else if (data.kind == 2) "合租·" else "求租·"}${data.title}"
                                Glide.with(this).load(data.avatar).placeholder(R.mipmap.mine_person_avatar).into(thisRun.findViewById<ImageView>(R.id.iv_user_avatar))
                                thisRun.findViewById<AppCompatTextView>(R.id.tv_user_name)?.text = data.nickname
                                thisRun.findViewById<AppCompatTextView>(R.id.tv_post_des)?.apply {
                                    if (!TextUtils.isEmpty(data.description)) {
                                        text = data.description
                                        visibility = View.VISIBLE
                                    } else visibility = View.GONE
                                }

                                thisRun.findViewById<AppCompatTextView>(R.id.tv_rent)?.apply {
                                    text = SpannableStringBuilder().apply {
                                        // A null rentStart gives a null string, so the price text
                                        // stays empty. The value is truncated by toInt: 2500.8
                                        // becomes "2500元/月", with length 7. The first four
                                        // characters get the large bold span and the last three,
                                        // the unit suffix, get the small size.
                                        if (!TextUtils.isEmpty(data.rentStart?.toString())) {
                                            append(data.rentStart!!.toInt().toString()).append("元/月")
                                            setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_38)), 0, length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            setSpan(StyleSpan(Typeface.BOLD), 0, length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                                            // TypefaceSpan with a Typeface argument needs API 28,
                                            // so older devices keep the default font on the
                                            // number.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                setSpan(TypefaceSpan(Typeface.createFromAsset(assets, "fonts/D-DIN-Bold.otf")), 0, length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            }
                                            setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_16)), length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        }
                                    }
                                }

                                // Null counts print as 0. For example, room 2, parlor null and
                                // bathroom 1 gives "2室0厅1卫".
                                thisRun.findViewById<AppCompatTextView>(R.id.tv_type)?.text =
                                    "${data.room ?: 0}室${data.parlor ?: 0}厅${data.bathroom ?: 0}卫"
                                thisRun.findViewById<AppCompatTextView>(R.id.tv_rent_house)?.text = data.housePartStr

                                // Joins the country area and trade area with "-", uses either one
                                // alone if the other is empty, and shows "暂无" when both are empty.
                                // For example, "A" and "B" give "A-B".
                                var str: String? = if (data.countryAreaName.isNullOrEmpty()) "" else data.countryAreaName
                                str = if (data.tradeAreaName.isNullOrEmpty()) str else if (str.isNullOrEmpty()) data.tradeAreaName else ("$str-${data.tradeAreaName}")
                                thisRun.findViewById<AppCompatTextView>(R.id.tv_business_circle)?.text = if (str.isNullOrEmpty()) "暂无" else str
                                thisRun.findViewById<AppCompatTextView>(R.id.tv_address)?.text = if (TextUtils.isEmpty(data.address)) "暂无" else data.address

                                thisRun.findViewById<RecyclerView>(R.id.rv_house_configurations)?.run {

                                    // Guarded by the decoration count so that rebuilding the
                                    // poster does not stack the spacing twice.
                                    if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                            super.getItemOffsets(outRect, view, parent, state)

                                            // Reads the adapter position that convert stored in
                                            // the tag. The first row (positions 0 to 4) gets the
                                            // smaller top gap. Column 0 gets a 16dp left inset,
                                            // every other column a 9dp left inset, and the last
                                            // column also a 16dp right inset. For example,
                                            // position 9 gets a top of dp_23, a left of dp_9 and a
                                            // right of dp_16.
                                            val pos = view.getTag(R.id.num) as? Int

                                            if (pos != null) {
                                                if (pos < 5) {
                                                    outRect.top = resources.getDimensionPixelSize(R.dimen.dp_11)
                                                } else {
                                                    outRect.top = resources.getDimensionPixelSize(R.dimen.dp_23)
                                                }

                                                if (pos % 5 == 0) {
                                                    outRect.left = resources.getDimensionPixelSize(R.dimen.dp_16)
                                                } else {
                                                    outRect.left = resources.getDimensionPixelSize(R.dimen.dp_9)

                                                    if (pos.plus(1) % 5 == 0) {
                                                        outRect.right = resources.getDimensionPixelSize(R.dimen.dp_16)
                                                    }
                                                }
                                            }
                                        }
                                    })

                                    // The layout manager and adapter are replaced each time the
                                    // poster is filled.
                                    layoutManager = GridLayoutManager(this@DirectRentDetailActivity, 5, RecyclerView.VERTICAL, false)

                                    adapter = object : BaseQuickAdapter<DirectRentConfigData, BaseViewHolder>(R.layout.item_direct_rent_config) {
                                        override fun convert(holder: BaseViewHolder, item: DirectRentConfigData) {
                                            // Stores the position for the item decoration above.
                                            holder.itemView.setTag(R.id.num, holder.absoluteAdapterPosition)
                                            val imageView = holder.getView<View>(R.id.mImgConfigIcon)
                                            imageView.apply {
                                                // Resizes the icon to a 38dp square. The cast
                                                // assumes the icon sits in a LinearLayout.
                                                val layoutParams = layoutParams as LinearLayout.LayoutParams
                                                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_38)
                                                layoutParams.height = layoutParams.width
                                                setLayoutParams(layoutParams)
                                            }
                                            val tv = holder.getView<TextView>(R.id.mTextConfigName)
                                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.resources.getDimension(R.dimen.sp_16))
                                            tv.apply {
                                                val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                                                layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.dp_5)
                                                layoutParams.bottomMargin = 0
                                                setLayoutParams(layoutParams)
                                            }
                                            holder.setImageResource(R.id.mImgConfigIcon, getMipmapResource(item.imageName))
                                                .setText(R.id.mTextConfigName, item.name)
                                        }

                                        // Resolves the icon by its mipmap name; getIdentifier
                                        // returns 0 when no such resource exists.
                                        private fun getMipmapResource(imageName: String?): Int {
                                            return context.resources.getIdentifier(imageName, "mipmap", context.packageName)
                                        }
                                    }.apply {
                                        // Keeps the catalog items whose key appears in
                                        // disposalList, in catalog order. A null list or a null
                                        // catalog yields nothing.
                                        val list = ArrayList<DirectRentConfigData>()

                                        for (item in allConfigList ?: mutableListOf()) {
                                            if (data.disposalList?.contains(item.key) == true) {
                                                list.add(item)
                                            }
                                        }
                                        setList(list)
                                    }
                                }
                                // Clears the image column, then adds at most the first three
                                // images. Five images give three views, two give two, and a null
                                // list gives none.
                                thisRun.findViewById<LinearLayoutCompat>(R.id.ll_images)?.apply {
                                    removeAllViews()

                                    data.imageList?.subList(0, min(3, data.imageList?.size ?: 0))?.forEach {
                                        val iv = AppCompatImageView(this@DirectRentDetailActivity)
                                        Glide.with(this@DirectRentDetailActivity).load(it).into(iv)
                                        val lp = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                                        lp.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_33)
                                        lp.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_33)
                                        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_14)
                                        addView(iv, lp)
                                    }
                                }
                            }
                        }
                    }
                }
        })

        // The broker group is always hidden on this screen.
        dialog?.findViewById<Group>(R.id.group_broker)?.visibility = View.GONE
        // Hiding the poster on each open makes the first poster tap build or reveal it rather than
        // save it.
        dialog?.findViewById<NestedScrollView>(R.id.scroll_container)?.apply {
            visibility = View.GONE
        }
        dialog?.findViewById<AppCompatImageView>(R.id.iv_poster)?.setImageResource(R.mipmap.ic_share_poster)
        dialog?.findViewById<AppCompatTextView>(R.id.tv_poster)?.text = resources.getString(R.string.share_posters)
    }

    /** Observer of this screen's Rx calls: successListener gets the non-null data of a code-0 response. */
    private fun <T : Any> apiCallback(successListener: (T) -> Unit): NetObserver<T?> =
        object : NetObserver<T?>(onSuccess = { data -> data?.let(successListener) }) {}

    /**
     * The scene string carries the listing id and kind, with kind defaulting to 0. On success,
     * wxShareCallback is replaced with a closure over this response, and each share runs on a new
     * thread.
     */
    private fun getQrCode() {
        val params = mapOf("page" to "pages/share/index", "targetPage" to "pages/content/rent_out_detail/index", "scene" to "id=${rentDetailData?.id}&kind=${rentDetailData?.kind ?: 0}", "width" to "200")
        NetWorkHelper.instance().createApi(ConfigApi::class.java).shareQr(params).subscribeOn(RxSchedulers.getScheduler()).observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                apiCallback(
                    successListener = {
                        // Glide's get() waits for the QR code's bitmap, which it refuses on the main thread.
                        wxShareCallback = { data, view, type -> Thread {
                            // The session scene sends the poster bitmap together with the decoded
                            // QR code when a bitmap is present. Otherwise it sends a mini-program
                            // card built from the listing data.
                            if (type == 0) {
                                Platforms.WXPlatformFactory.produce(SendMessageToWX.Req.WXSceneSession).also { platform ->
                                    if (view != null) {
                                        // The QR image arrives as Base64 in qrCode. It is decoded
                                        // and loaded at 100x100, and get() blocks this worker
                                        // thread until the bitmap is ready.
                                        platform.shareWXImage(
                                            Glide.with(this@DirectRentDetailActivity).asBitmap().load(Base64.decode(it.qrCode, Base64.DEFAULT)).submit(100, 100).get(),
                                            view,
                                            this
                                        )
                                    } else {
                                        platform.shareWXMiniProgramForDirectRent(
                                            Glide.with(this@DirectRentDetailActivity).asBitmap().load(Base64.decode(it.qrCode, Base64.DEFAULT)).submit(100, 100).get(),
                                            data,
                                            this
                                        )
                                    }
                                }
                            } else if (type == 1) {
                                // The timeline scene passes the poster bitmap as both image
                                // arguments. Without a poster it falls back to the mini-program
                                // card with the QR bitmap.
                                Platforms.WXPlatformFactory.produce(SendMessageToWX.Req.WXSceneTimeline).also { platform ->
                                    if (view != null) {
                                        platform.shareWXImage(
                                            view, view, this
                                        )
                                    } else {
                                        platform.shareWXMiniProgramForDirectRent(
                                            Glide.with(this@DirectRentDetailActivity).asBitmap().load(Base64.decode(it.qrCode, Base64.DEFAULT)).submit(100, 100).get(),
                                            data,
                                            this
                                        )
                                    }
                                }
                            }
                        }.start() }
                    }
                )
            )
    }

    /**
     * Requests the map thumbnail path for the current listing id, using an empty id when no detail
     * is loaded. It then loads ConfigKeys.OSS_BUCKET_URL plus that path as a bitmap into a
     * CustomTarget.
     */
    private fun getMapThumb() {
        NetWorkHelper.instance().createApi(RequestRentApi::class.java).selectMapThumb(rentDetailData?.id ?: "").subscribeOn(RxSchedulers.getScheduler()).observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                apiCallback(
                    successListener = {
                        Glide.with(this).asBitmap().load("${ConfigKeys.OSS_BUCKET_URL}$it").into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    }
                )
            )
    }

    override fun initData() {
        super.initData()
        getHouseDetail(rentHouseId)
    }

    /**
     * The result is stored even when it is null. In that case the fields stay untouched but the
     * loader is still hidden. On error, the loader stays up and the screen closes after two
     * seconds.
     */
    private fun getHouseDetail(houseId: String) {
        val service: RequestRentApi = NetWorkHelper.instance().createApi(RequestRentApi::class.java)
        runRx(service.getRentDetail(houseId), { data ->
            rentDetailData = data
            data?.let {
                // A null kindStr or title becomes empty, so only "·" may remain.
                mTextRentTitle.text = (data.kindStr ?: "") + "·" + (data.title ?: "")
                setAvatar(mImageHouseholderAvatar, data.avatar ?: "")
                mTextHouseholderName.text = data.nickname
                mTextHouseholderFlag.text = data.customerTypeStr
                mTextHousePublishDate.text = data.createTime
                // The on-page price shows rentEnd, treated as 0.0 when null and formatted by
                // MUtils.doubleTrans.
                mTextRentPrice.text = MUtils.doubleTrans(data.rentEnd ?: 0.0)

                setTagList(it.tags)

                setHouseConfig(it.disposalList)

                bannerTotalCount = it.imageList?.size ?: 0

                // The banner is built only when there are images. The index starts at 1 to match
                // the start position 0 and the disabled auto-loop.
                if (bannerTotalCount > 0) {
                    setBannerIndexText(1)
                    val adapter = DirectRentBannerAdapter(this, it.imageList ?: mutableListOf())
                    // A separate ArrayList copy is needed because the preview bundle takes an
                    // ArrayList.
                    val list = ArrayList<String>()
                    list.addAll(it.imageList ?: emptyList())
                    findViewById<Banner<String, DirectRentBannerAdapter>>(R.id.mHouseBannerView).apply {
                        addBannerLifecycleObserver(this@DirectRentDetailActivity)
                        setStartPosition(0)
                        isAutoLoop(false)
                        setAdapter(adapter, false)
                        setIntercept(false)
                        // A tap opens the photo preview with the full list and the tapped
                        // position.
                        setOnBannerListener { _, position ->
                            val bundle = Bundle().apply {
                                putStringArrayList("photoList", list)
                                putInt("position", position)
                            }
                            ActivityUtils.startActivity(bundle, PhotoPreviewActivity::class.java)
                        }
                        addOnPageChangeListener(object : OnPageChangeListener {
                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                            override fun onPageSelected(position: Int) {
                                // Page positions start at 0, so one is added for the display
                                // index.
                                setBannerIndexText(position + 1)
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                    }
                }

                mHouseBannerView.visibility = if (bannerTotalCount > 0) View.VISIBLE else View.GONE
                mLayoutBannerIndex.visibility = if (bannerTotalCount > 0) View.VISIBLE else View.GONE
                mImageBannerDefault.visibility = if (bannerTotalCount == 0) View.VISIBLE else View.GONE

                mTextHouseType.text = "${it.room}室${it.parlor}厅${it.bathroom}卫"
                // Same area join as on the poster: the two names joined with "-", either one
                // alone, or "暂无" when both are empty.
                var str = if (it.countryAreaName.isNullOrEmpty()) "" else it.countryAreaName
                str = if (it.tradeAreaName.isNullOrEmpty()) str else if (str.isNullOrEmpty()) it.tradeAreaName else ("$str-${it.tradeAreaName}")
                val addressInfo = if (str.isNullOrEmpty()) "暂无" else str

                // kind 2 = 合租
                if (it.kind == 2) {
                    // The room part is written only for kind 2. Other kinds keep the old text, but
                    // mLayoutInfo2 is hidden for them below.
                    mTextHouseRoom.text = it.housePartStr
                }

                mTextHouseArea.text = addressInfo
                mLayoutInfo2.visibility = if (it.kind == 2) View.VISIBLE else View.GONE

                mTextHouseAddress.text = if (it.address.isNullOrEmpty()) "暂无" else it.address

                // The description title and body are hidden together when the description is null
                // or empty.
                mTextRentDescribeTitle.visibility = if (it.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                mTextRentDescribe.visibility = if (it.description.isNullOrEmpty()) View.GONE else View.VISIBLE
                mTextRentDescribe.text = it.description
                // The more-menu button shows only for the owner's own listing.
                mImageRight.visibility = if (it.isOwn == true) View.VISIBLE else View.GONE
            }

            LoaderUtils.setViewVisible(mLoaderView, false)
        }, { code, msg ->
            mTextRentTitle.postDelayed({
                // On failure the screen finishes after a 2000ms delay posted on the title view.
                finish()
            }, 2000)
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageRight -> {
                // The first menu label follows isValid: 0 shows the unhide wording, and any other
                // value shows hide.
                val alertTitle = if (rentDetailData?.isValid == 0) "取消隐藏" else "隐藏"

                // The dialog is created once. Later opens only refresh the first label, since
                // alterRentHide may have changed isValid in the meantime.
                if (commonMoreDialog == null) {
                    commonMoreDialog = CommonMoreDialog(this, { alterRentHide(rentHouseId) }, {
                        XPopup.Builder(this).asCustom(CenterTipDialog(this, "是否删除此租帖", { deleteRentContent(rentHouseId) })).show()
                    }).apply {
                        setMoreName(alertTitle, "删除")
                        // Whether the first item is hidden is fixed at creation from status. It is
                        // not refreshed when the dialog is reopened.
                        setHideFirst(rentDetailData?.status != 2)
                    }
                    XPopup.Builder(this).asCustom(commonMoreDialog).show()
                } else {
                    commonMoreDialog?.updateFirstName(alertTitle)
                    commonMoreDialog?.show()
                }
            }
            // Tapping the mask hides the keyboard, and the keyboard listener then leaves comment
            // mode.
            R.id.mLayoutMask -> {
                KeyboardUtils.hideSoftInput(this)
            }
            R.id.mLayoutComment -> {
                // Enters comment mode: the mask and edit bar show, the bottom bar hides, and the
                // keyboard opens on the input.
                mLayoutMask.visibility = View.VISIBLE
                mLayoutBottomBar.visibility = View.GONE
                mLayoutCommentEdit.visibility = View.VISIBLE
                KeyboardUtils.showSoftInput(mEditCommentContent)
                mEditCommentContent.requestFocus()
            }
            R.id.mLayoutContact -> {
                // Needs a login token. Contact data is fetched only until it is cached, and later
                // taps open the dialog directly.
                if (DataStoreUtil.hasToken()) {
                    if (customerLinkData == null) {
                        getCustomerLink(rentHouseId)
                    } else {
                        openCustomerDialog()
                    }
                } else {
                    JumpUtils.jumpToLoginPage()
                }
            }
            R.id.mLayoutHouseAddress -> {
                // Latitude and longitude fall back to the stored city data and then to 0.0 when
                // the listing has none. The map is then passed to the "HouseAround" page.
                rentDetailData?.let {
                    val map: HashMap<String, Any?> = hashMapOf()
                    map["houseType"] = "4"
                    map["houseId"] = it.id
                    map["title"] = it.estateName
                    map["location"] = hashMapOf(
                        "estateId" to it.estateId,
                        "latitude" to (if (!it.latitude.isNullOrEmpty()) it.latitude!!.toDouble() else DataStoreUtil.getCityData()?.latitude
                            ?: 0.0),
                        "longitude" to (if (!it.longitude.isNullOrEmpty()) it.longitude!!.toDouble() else DataStoreUtil.getCityData()?.longitude
                            ?: 0.0),
                    )
                    JumpUtils.jumpRNPage("HouseAround", map)
                }
            }
            R.id.mTextCommentSend -> {
                // Empty input shows a prompt instead of sending.
                if (mEditCommentContent.text.isNullOrEmpty()) {
                    ToastUtil.showToast("请输入留言内容")
                } else {
                    if (DataStoreUtil.hasToken()) {
                        // The input is cleared only in the callback passed to addComment.
                        houseCommentFragment?.addComment("${mEditCommentContent.text}") {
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
     * Appends ConfigKeys.OSS_IMG_S to the URL, so an empty URL loads only that suffix.
     */
    private fun setAvatar(imageView: ImageView, url: String) {
        Glide
            .with(this)
            .load("$url${ConfigKeys.OSS_IMG_S}")
            .placeholder(R.mipmap.mine_person_avatar)
            .into(imageView)
    }

    /**
     * Keeps catalog order, not the order of configList. For example, catalog keys [1,2,3] with
     * configList [3,1] give items 1 and 3. A null on either side sets an empty list, which clears
     * the grid.
     */
    private fun setHouseConfig(configList: List<Int>?) {
        val list = arrayListOf<DirectRentConfigData>()
        allConfigList?.let {
            it.forEach { item ->
                configList?.let { c ->
                    if (c.contains(item.key)) {
                        list.add(item)
                    }
                }
            }
        }
        directRentConfigAdapter?.setList(list)
    }

    /**
     * Rebuilds the tag row from scratch, one padded TextView per tag. A null list leaves the row
     * empty.
     */
    private fun setTagList(tagsList: List<String>?) {
        mLayoutHouseTagList.removeAllViews()
        val p = resources.getDimensionPixelSize(R.dimen.dp_4)
        tagsList?.let {
            for (tag in it) {
                val tv = TextView(this)
                tv.setPadding(p, p, p, p)
                tv.background = ResourcesCompat.getDrawable(resources, R.drawable.rectf_f2f7ff_corners_4dp, null)
                tv.text = tag
                tv.setTextColor(ResourcesCompat.getColor(resources, R.color.color626E87, null))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_24))
                tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    rightMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                }
                mLayoutHouseTagList.addView(tv)
            }
        }
    }

    /**
     * The progress indicator is hidden on both outcomes. On success the data is cached first and
     * then the dialog opens.
     */
    private fun getCustomerLink(houseId: String) {
        showProgress()
        val rentService: RequestRentApi = NetWorkHelper.instance().createApi(RequestRentApi::class.java)

        runRx(rentService.getCustomerLink(houseId), { data ->
            customerLinkData = data
            openCustomerDialog()
            hidProgress()
        }, { code, msg -> hidProgress() })
    }

    /**
     * With no data, only a toast is shown. The dialog gets its data when it is created and is just
     * shown again after that.
     */
    private fun openCustomerDialog() {
        customerLinkData?.let {
            if (rentContactCardDialog == null) {
                rentContactCardDialog = RentContactCardDialog(this)
                rentContactCardDialog?.setCustomerLinkData(it)
                XPopup.Builder(this).asCustom(rentContactCardDialog).show()
            } else {
                rentContactCardDialog?.show()
            }
        } ?: ToastUtil.showToast("未获取到联系方式")
    }

    /**
     * The target state is computed before the request. isValid 0 becomes 1, while 1 or null
     * becomes 0. On success the local detail is updated, an event with postId and postVisibility
     * is broadcast, and a toast is shown. Errors are ignored.
     */
    private fun alterRentHide(houseId: String) {
        // 当前为隐藏(isValid == 0)时切换为公开(1)，否则切换为隐藏(0)
        val isValid = if (rentDetailData?.isValid == 0) 1 else 0
        val service = NetWorkHelper.instance().createApi(RequestRentApi::class.java)
        runRx(service.alterRentHide(houseId), {
            rentDetailData?.isValid = isValid
            val eventMapData: HashMap<String, Any> = hashMapOf()
            eventMapData["postId"] = houseId
            eventMapData["postVisibility"] = isValid
            ActionKeys.sendEventMapData("eventbus.action.ON_POST_VISIBILITY_CHANGED", eventMapData)

            ToastUtil.showToast(if (isValid == 1) "该租帖已转为公开" else "该租帖已转为私密")
        }, { _, _ -> })
    }

    /**
     * On success, a delete event is broadcast before the screen finishes and the toast is shown.
     * Errors are ignored.
     */
    private fun deleteRentContent(houseId: String) {
        val service = NetWorkHelper.instance().createApi(RequestRentApi::class.java)
        runRx(service.deleteRentContent(houseId), {
            ActionKeys.sendEventData("eventbus.action.ON_RENT_POST_DELETE")
            finish()

            ToastUtil.showToast("删除成功")
        }, { _, _ -> })
    }
}
