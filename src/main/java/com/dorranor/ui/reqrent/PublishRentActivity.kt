/*
 * Drives the form for publishing a whole-lease, shared or rent-seeking listing. The rent type read
 * from the launching intent decides which rows, titles and hints are visible. Most field rows open
 * wheel or list dialogs through showCustomDialog, keyed by the DIALOG_TAG constants. Values leave
 * the screen through nullable callback fields and set*Listener methods that another party
 * installs, while the matching *Owner fields let that party push stored values back so a reopened
 * dialog starts on them. HouseViewModel LiveData flows the other way: a saved entity refills every
 * field, and city, community, photo upload and publish-enable updates restyle single views. Back
 * and navigation presses ask savableParamOwner before showing a save prompt or finishing.
 */
package com.dorranor.ui.reqrent

import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.adapter.house.UploadedPhotoListAdapter
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseToolbarActivity
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.data.model.CountryArea
import com.dorranor.data.model.SubwayLine
import com.dorranor.data.model.UploadPhotoEntity
import com.dorranor.data.repository.HouseRepository
import com.dorranor.data.repository.HouseRepository.RentType
import com.dorranor.data.repository.HouseRepository.RentType.ASK_FOR_RENT
import com.dorranor.data.repository.HouseRepository.RentType.HOUSE_SHARING
import com.dorranor.ui.common.AreaFilter2Fragment
import com.dorranor.ui.login.LoginActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.Validator
import com.dorranor.vm.HouseViewModel
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.wx.wheelview.widget.WheelView
import com.zhihu.matisse.Matisse

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

/**
 * 租房
 *
 * 1. 整租 [com.dorranor.data.repository.HouseRepository.RentType.WHOLE_LEASE]
 * 2. 合租 [com.dorranor.data.repository.HouseRepository.RentType.HOUSE_SHARING]
 * 3. 求租 [com.dorranor.data.repository.HouseRepository.RentType.ASK_FOR_RENT]
 *
 */
class PublishRentActivity :
    BaseToolbarActivity<HouseViewModel>() {

    /**
     * Intent keys, the photo request code, a result code, dialog tags and two input filters shared
     * by every instance. Each picker passes its tag to showCustomDialog when opening and to
     * cancelDialog when dismissing, so a tag must stay the same across both calls.
     */
    companion object {
        private const val TAG = "PublishRentActivity"

        /**
         * 发布租房的类型标记
         * @see com.dorranor.data.repository.HouseRepository.RentType
         */
        const val INTENT_KEY_RENT_TYPE = "publishType"

        /**
         * 选择照片的requestCode
         */
        const val REQUEST_CODE_CHOOSE_PHOTO = 1

        /**
         * 租房结束的返回结果码
         */
        const val RESULT_CODE_PUBLISH_COMPLETE = 1

        /**
         * The savedInfo observer stores true under this key on the activity's own intent once it
         * has written a saved entity into the form fields.
         */
        const val INTENT_KEY_INITIALIZE_COMPLETELY =
            "hasInitializedCompletely"

        /**
         * 当前编辑的信息
         */
        const val INTENT_KEY_EDITABLE_ENTITY = "editableEntity"

        /**
         * Tag for the multi-choice dialog of sought rental types; that dialog's cancel button also
         * empties rentSeekingTypes before dismissing.
         */
        const val DIALOG_TAG_RENT_SEEKING_TYPE = "rentSeekingType"
        /**
         * Tag for the payment wheel. A payment is stored as the wheel index plus one and shown
         * back from the rent_payment_method array at that code minus one.
         */
        const val DIALOG_TAG_RENT_PAYMENT_METHOD = "rentMethod"

        // 户型
        const val DIALOG_TAG_HOUSE_TYPE = "houseType"

        // 朝向
        const val DIALOG_TAG_ORIENTATION = "orientation"

        // 出租房间
        const val DIALOG_TAG_RENTING_ROOM = "rentingRoom"

        // 房屋配置
        const val DIALOG_TAG_HOUSING_ALLOCATION = "housingAllocation"

        // 租客期望
        const val DIALOG_TAG_TENANT_EXPECTATION = "tenantExpectation"

        // 意向区域
        const val DIALOG_TAG_INTENTION_REGION = "intentionRegion"

        // 入住人数
        const val DIALOG_TAG_NUMBER_OF_GUESTS = "guestNum"

        // 入住时间
        const val DIALOG_TAG_CHECK_IN_TIME = "checkInTime"

        // 二次确认结束
        const val DIALOG_TAG_CONFIRM_FINISHING = "confirmFinishing"

        /**
         * Input filter for the WeChat field, installed by setOnWechatEditListener ahead of a
         * 20-character length filter.
         */
        val weChatAccountFilter = object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Under the InputFilter contract, returning an empty string drops the inserted
                // text and returning null keeps it unchanged. A source equal to one space is
                // dropped, and so is any source that Validator.isChinese accepts. A pasted chunk
                // is judged as a whole: "ab c" does not equal " ", so it is kept unless isChinese
                // accepts it.
                return if (source == " " || Validator.isChinese(source.toString())) {
                    ""
                } else {
                    null
                }
            }

        }

        // 手机号首位只能为1
        val mobileFilter = object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Only an insertion at offset 0 is checked. If the inserted text does not start
                // with "1", it is replaced by nothing; otherwise, and at any later offset, it is
                // kept. Typing "2" into an empty field is dropped and pasting "138" at the start
                // is kept. Typing "5" after an existing "1" passes because dstart is 1.
                return if (dstart == 0 && source?.startsWith("1") != true) "" else null
            }

        }
    }

    /**
     * Codes of the rental types picked in the rent-seeking dialog, each one more than its index in
     * the rent_seeking_type array. The owner callback refills the list and the dialog's cancel
     * button empties it. The allocations list below plays the same role for both
     * housing-allocation dialogs, which share that list and one dialog tag.
     */
    val rentSeekingTypes = ArrayList<Int>()

    // 配置
    val allocations = ArrayList<Int>()

    /**
     * Receives the Uris picked through Matisse in onActivityResult. It is called before those Uris
     * are inserted into the photo grid.
     */
    var onPhotosSelectedCallback: ((List<Uri>) -> Unit)? =
        null

    /**
     * Invoked when the add tile of the photo grid is tapped. onActivityResult only adds results
     * that come back under REQUEST_CODE_CHOOSE_PHOTO with RESULT_OK.
     */
    var onPickPhotoCallback: (() -> Unit)? = null

    /**
     * Forwarded from the photo adapter's item delete callback, with the item's local Uri and the
     * String value the adapter passes alongside it.
     */
    var onPhotoDeleteCallback: ((Uri?, String?) -> Unit)? = null

    /**
     * 是否可以保存租房信息
     */
    var savableParamOwner: (((Boolean) -> Unit) -> Unit)? = null

    /**
     * 保存租房信息
     */
    var onConfirmSaveCallback: (() -> Unit)? = null

    /**
     * Receives the payment code from the payment dialog: the wheel index plus one, so the first
     * row gives 1. It is only called when the chosen text differs from what tv_rent_method already
     * shows.
     */
    var onPaymentSelectedCallback: ((Int) -> Unit)? = null

    // 户型
    var houseTypeOwner: (((Int, Int, Int) -> Unit) -> Unit)? = null

    // 朝向
    var orientationOwner: (((Int) -> Unit) -> Unit)? = null

    // 出租房间
    var rentingRoomOwner: (((Int) -> Unit) -> Unit)? = null

    // 整租-配置
    // 合租-配置
    var housingAllocationOwner: (((List<Int>) -> Unit) -> Unit)? = null

    // 整租
    // 合租
    var tenantExpectationOwner: (((Int) -> Unit) -> Unit)? = null

    // 求租-所求租赁类型
    var rentSeekingTypeOwner: (((List<Int>) -> Unit) -> Unit)? = null

    // 求租-意向区域
    var intendedAreaOwner: (((List<CountryArea>, List<SubwayLine>, Boolean, Boolean) -> Unit) -> Unit)? =
        null

    // 求租-入住人数
    var guestNumOwner: (((Int) -> Unit) -> Unit)? = null

    // 求租-入住时间
    var checkInTimeOwner: (((Date) -> Unit) -> Unit)? = null

    /**
     * Each on*SetCallback field carries a value out of its dialog on confirm, and the *Owner field
     * declared above it is the reverse path. The activity calls the owner with a receiver lambda,
     * and the owner invokes it with the stored values so the reopened dialog preselects them. A
     * null owner leaves the dialog on its initializer's defaults. House type travels as a room
     * count plus parlor and bathroom wheel indices, where the room count is its wheel index plus
     * one.
     */
    var onHouseTypeSetCallback: ((Int, Int, Int) -> Unit)? = null

    /**
     * Receives the orientation code from the index-to-code table in the orientation confirm
     * handler, not the raw wheel index.
     */
    var onOrientationSetCallback: ((Int) -> Unit)? = null

    /**
     * Receives rentSeekingTypes itself, not a copy. A later clear by the cancel button or by the
     * owner refill therefore changes the list any holder of that reference sees.
     */
    var onRentSeekingTypeSetCallback: ((List<Int>) -> Unit)? = null

    /**
     * Receives the renting-room wheel index plus one; the owner path subtracts one again when the
     * dialog reopens.
     */
    var onRentingRoomSetCallback: ((Int) -> Unit)? = null

    /**
     * Shared by both housing-allocation dialogs and called with the allocations list itself. The
     * numbers are housingAllocationMap codes for whole or shared leases and housingAllocationMap2
     * codes when seeking.
     */
    var onHousingAllocationSetCallback: ((List<Int>) -> Unit)? = null

    /**
     * Receives the tenant-expectation wheel index plus one. The savedInfo observer turns it back
     * into a tenant_expectation array index by subtracting one.
     */
    var onTenantExpectationSetCallback: ((Int) -> Unit)? = null

    /**
     * 意向区域
     */
    var onIntendedAreaSetCallback: ((List<CountryArea>, List<SubwayLine>, Boolean, Boolean) -> Unit)? =
        null

    /**
     * Receives the guest-count code, which is the wheel index plus one. The savedInfo observer
     * shows a residence of 4 or more with an "及以上" suffix.
     */
    var onGuestsNumSetCallback: ((Int) -> Unit)? = null

    /**
     * Receives the check-in day rebuilt from the three date wheels. The Date keeps the current
     * time of day, because its Calendar starts at now and only year, month and day are
     * overwritten.
     */
    var onCheckInTimeSetCallback: ((Date) -> Unit)? = null

    // 整租/合租的房屋配置名称及编号
    val housingAllocationMap =
        mapOf<String, Int>(
            "空房" to 1,
            "有电梯" to 2,
            "床" to 3,
            "衣柜" to 4,
            "沙发" to 5,
            "空调" to 6,
            "电视机" to 7,
            "热水器" to 8,
            "冰箱" to 9,
            "宽带" to 10,
            "天然气" to 11,
            "可做饭" to 12,
            "卧室带独卫" to 13,
            "近地铁" to 14,
            "洗衣机" to 15
        )

    // 求租的房屋期望名称及编号
    val housingAllocationMap2 =
        mapOf<String, Int>(
            "近地铁" to 1,
            "朝南" to 2,
            "有电梯" to 3,
            "空房" to 4,
            "拎包入住" to 5,
            "独立阳台" to 6,
            "独立卫浴" to 7,
            "能做饭" to 8
        )

    /**
     * Inflates the form into the base toolbar layout, then sets visibility per rent type.
     * ASK_FOR_RENT hides the identity row, house information, photos and the area, orientation and
     * renting-room rows, and shows rental details and the optional label. WHOLE_LEASE alone shows
     * the area and orientation rows; HOUSE_SHARING alone shows the tenant identity choice and the
     * renting-room row. A null type takes every non-seeking branch but shows neither of those
     * lease-specific row groups.
     */
    override fun initContentView() {
        super.initContentView()
        addContentRes(R.layout.activity_publish_rent)
        // Requests focus on the outer container before any listener is attached; hideKeyboard
        // makes the same call to pull focus out of an input.
        findViewById<FrameLayout>(R.id.fl_container).requestFocus()

        // Read with a safe cast, so an absent or non-RentType extra gives null instead of
        // throwing.
        val type =
            intent.getSerializableExtra(INTENT_KEY_RENT_TYPE) as? RentType

        findViewById<ConstraintLayout>(R.id.cl_my_identity).visibility =
            if (type == ASK_FOR_RENT) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // 分租客/租客
        findViewById<AppCompatTextView>(R.id.tv_tenant).visibility =
            if (type == HOUSE_SHARING) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 求租时隐藏房屋信息
        findViewById<LinearLayoutCompat>(R.id.ll_house_information).visibility =
            if (type == ASK_FOR_RENT) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // 求租时显示租赁详情
        findViewById<LinearLayoutCompat>(R.id.ll_rental_details).visibility =
            if (type == ASK_FOR_RENT) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // When seeking, the description heading switches to the detailed_description string; every
        // other type, null included, uses housing_description.
        findViewById<AppCompatTextView>(R.id.tv_title_house_des).text =
            resources.getString(
                if (type == ASK_FOR_RENT) {
                    R.string.detailed_description
                } else {
                    R.string.housing_description
                }
            )
        findViewById<ConstraintLayout>(R.id.cl_area).visibility =
            if (type == RentType.WHOLE_LEASE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<View>(R.id.divider_area).visibility =
            if (type == RentType.WHOLE_LEASE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<ConstraintLayout>(R.id.cl_orientation).visibility =
            if (type == RentType.WHOLE_LEASE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<View>(R.id.divider_orientation).visibility =
            if (type == RentType.WHOLE_LEASE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<ConstraintLayout>(R.id.cl_renting_room).visibility =
            if (type == RentType.HOUSE_SHARING) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<View>(R.id.divider_renting_room).visibility =
            if (type == RentType.HOUSE_SHARING) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // 求租时没有图片
        findViewById<LinearLayoutCompat>(R.id.cl_photos).visibility =
            if (type == ASK_FOR_RENT) {
                View.GONE
            } else {
                View.VISIBLE
            }

        findViewById<AppCompatTextView>(R.id.tv_optional).visibility =
            if (type == RentType.ASK_FOR_RENT) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Only the seeking form swaps the description hint; other types keep the hint from the
        // layout.
        if (type == RentType.ASK_FOR_RENT) {
            findViewById<AppCompatEditText>(R.id.et_housing_description).hint =
                resources.getString(R.string.hint_housing_description2)
        }

        val view = findViewById<AppCompatTextView>(R.id.tv_agreement)
        val builder = SpannableStringBuilder(
            resources.getString(R.string.statement_jr_agreement)
        )
        // Colours the agreement text from character index 2 to its end with color425987, leaving
        // the first two characters in the view's own colour. SPAN_EXCLUSIVE_INCLUSIVE extends the
        // colour to any text later appended at the end.
        builder.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color425987,
                    null
                )
            ),
            2,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        view.text = builder

        findViewById<AppCompatTextView>(R.id.tv_city_name)
            .also {
                it.setTextColor(
                    ResourcesCompat.getColor(
                        it.resources,
                        R.color.black_33,
                        null
                    )
                )
                // Both city labels start from the stored city's short name; with no stored city
                // data the text is null and the label shows empty. The savedInfo and siteName
                // observers overwrite both labels later.
                it.text = DataStoreUtil.getCityData()?.shortName
            }
        findViewById<AppCompatTextView>(R.id.tv_city_name2)
            .also {
                it.setTextColor(
                    ResourcesCompat.getColor(
                        it.resources,
                        R.color.black_33,
                        null
                    )
                )
                it.text = DataStoreUtil.getCityData()?.shortName
            }

        // A three-column grid of upload tiles. Its adapter starts with a single entity holding an
        // empty Uri and no URL, which the click handler treats as the add tile.
        findViewById<RecyclerView>(R.id.rv_photos).also {
            it.layoutManager =
                GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
            val adapter =
                UploadedPhotoListAdapter(mutableListOf(UploadPhotoEntity(Uri.parse(""))))
                    .apply {
                        onItemDeleteCallback = { uri, status ->
                            onPhotoDeleteCallback?.invoke(uri, status)
                        }
                    }

            // An item with neither a Uri string nor a URL is the add tile and starts photo
            // picking. Any other item opens PhotoViewer over the grid's images.
            adapter.setOnItemClickListener { quickAdapter, _, position ->
                val item = quickAdapter.getItem(position) as UploadPhotoEntity
                val uri = item.uri
                if (TextUtils.isEmpty(uri?.toString()) && TextUtils.isEmpty(
                        item.url
                    )
                ) {
                    // 添加照片
                    onPickPhotoCallback?.invoke()
                } else {
                    // setCurrentPage takes the adapter position as is. That position also indexes
                    // the viewer list, because the add tile, when present, is last and never
                    // shifts the images before it.
                    PhotoViewer.setData(
                        ArrayList<String>().apply {
                            val list = adapter.data
                            // When the last entry is the add tile, it is left out of the images
                            // handed to the viewer.
                            list.subList(
                                0,
                                if (TextUtils.isEmpty(list.last().uri?.toString()) &&
                                    TextUtils.isEmpty(list.last().url)
                                ) adapter.itemCount - 1
                                else adapter.itemCount
                            )
                                .forEach {
                                    // A local Uri wins over a remote URL, so a freshly picked
                                    // photo is viewed from the device. An item with neither is
                                    // passed as an empty string.
                                    add(
                                        if (!TextUtils.isEmpty(
                                                it.uri?.toString()
                                            )
                                        ) {
                                            it.uri.toString()
                                        } else {
                                            it.url ?: ""
                                        }
                                    )
                                }
                        }
                    )
                        .setCurrentPage(position)
                        .setImgContainer(findViewById<RecyclerView>(R.id.rv_photos))
                        .setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
                            // PhotoViewer leaves loading to the caller; each page loads its URL or
                            // Uri string through Glide, bound to this activity.
                            override fun show(iv: ImageView, url: String) {
                                Glide.with(this@PublishRentActivity).load(url).into(iv)
                            }
                        })
                        .start(this@PublishRentActivity)
                }

            }
            it.adapter = adapter
        }
    }

    /**
     * The title follows the same intent extra as the layout; an absent or unknown type yields an
     * empty title through the elvis fallback.
     */
    override fun getCenterTitle(): String {
        return when (intent.getSerializableExtra(INTENT_KEY_RENT_TYPE) as? RentType) {
            HouseRepository.RentType.WHOLE_LEASE -> {
                resources.getString(R.string.publish_whole_lease)
            }
            RentType.HOUSE_SHARING -> {
                resources.getString(R.string.publish_house_sharing)
            }
            RentType.ASK_FOR_RENT -> {
                resources.getString(R.string.publish_ask_for_rent)
            }
            else -> {
                null
            }
        } ?: ""
    }

    /**
     * Overrides the base toolbar hookup and ignores the passed listener. The navigation icon asks
     * savableParamOwner whether there is anything to save: true shows the save prompt and false
     * finishes. The answer arrives through a callback, so the owner may reply later. While no
     * owner is set, the press has no effect.
     */
    override fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            savableParamOwner?.invoke {
                if (it) {
                    // 二次确认是否保存
                    showConfirmFinishDialog()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Wires every interactive row. City, community, save and publish clicks go straight to the
     * view model, which the first cast requires to be a View.OnClickListener. Each dialog row
     * first calls hideKeyboard and returns if the keyboard was open. With the keyboard up, the
     * first tap only closes it and a second tap opens the dialog.
     */
    override fun initViewListener(viewModel: HouseViewModel) {
        super.initViewListener(viewModel)

        findViewById<ConstraintLayout>(R.id.cl_city).setOnClickListener(
            viewModel as View.OnClickListener
        )

        findViewById<ConstraintLayout>(R.id.cl_city2).setOnClickListener(
            viewModel
        )

        findViewById<ConstraintLayout>(R.id.cl_community).setOnClickListener(
            viewModel
        )

        findViewById<AppCompatButton>(R.id.btn_save).setOnClickListener(
            viewModel
        )

        findViewById<AppCompatButton>(R.id.btn_publish).setOnClickListener(
            viewModel
        )

        // 软键盘弹出时滚动到获取焦点的输入框
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every global layout pass. The bottom of the visible display frame marks the
            // top of the soft keyboard. Padding is reset first so it collapses again once the
            // keyboard is gone.
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            findViewById<NestedScrollView>(R.id.container).setPadding(
                0, 0, 0, 0
            )
            if (KeyboardUtils.isSoftInputVisible(this)) {
                val view = findViewById<FrameLayout>(R.id.fl_container).findFocus()
                view?.let {
                    if (it is AppCompatEditText) {
                        // Bottom padding equal to the height covered by the keyboard lets the
                        // scroll view reach fields that would otherwise stay hidden. With
                        // screenHeight 2340 and rect.bottom 1500, the padding is 840.
                        findViewById<NestedScrollView>(R.id.container).setPadding(
                            0,
                            0,
                            0,
                            RuntimeConstant.screenHeight - rect.bottom
                        )

                        val location = IntArray(2)
                        it.getLocationInWindow(location)
                        findViewById<NestedScrollView>(R.id.container).apply {
                            // Scrolls so the focused field's bottom sits dp_10 above the keyboard.
                            // With scrollY 200, the field top at window y 1400, height 100,
                            // rect.bottom 1500 and dp_10 of 30 px, the target is 200 + 1400 - 1500
                            // + 100 + 30 = 230, a 30 px scroll.
                            smoothScrollTo(
                                0,
                                scrollY + location[1] - rect.bottom + it.height + resources.getDimensionPixelSize(
                                    R.dimen.dp_10
                                )
                            )
                        }
                    }
                }
            }
        }

        // Any touch on the scroll area hides the keyboard. Returning false leaves the event to the
        // scroll view, so scrolling still works.
        findViewById<NestedScrollView>(R.id.container).setOnTouchListener { _, event ->
            hideKeyboard()
            return@setOnTouchListener false
        }

        findViewById<AppCompatEditText>(R.id.et_title).apply {
            // Assigning filters replaces any set by the layout. The 30-character limit matches the
            // "/30" counter built in setOnTitleEditListener.
            filters = arrayOf(
                LoginActivity.nonTrimFilter,
                InputFilter.LengthFilter(30)
            )

            // Consuming Enter keeps the title on a single line; every other key is left to the
            // default handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        // 支付方式
        findViewById<ConstraintLayout>(R.id.cl_pay_method).setOnClickListener {
            if (hideKeyboard()) return@setOnClickListener
            // The payment dialog is 600/750 of the screen width, 864 px on a 1080 px screen. Most
            // pickers here use the same ratio.
            showCustomDialog(
                DIALOG_TAG_RENT_PAYMENT_METHOD,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_rent_payment_method)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                            cancelDialog(DIALOG_TAG_RENT_PAYMENT_METHOD)
                        }
                        .setOnClickListener(intArrayOf(R.id.tv_confirm)) { view ->
                            val dialog = view.rootView
                            // 获取选中选项索引
                            val wv = dialog.findViewById<WheelView<String>>(
                                R.id.wheel_view
                            )
                            // Only a changed, non-null choice is written and reported. Confirming
                            // the row already shown neither restyles the label nor fires
                            // onPaymentSelectedCallback.
                            findViewById<AppCompatTextView>(R.id.tv_rent_method).also {
                                if (!TextUtils.equals(
                                        it.text,
                                        wv.selectionItem
                                    ) && wv.selectionItem != null
                                ) {
                                    it.setTextColor(
                                        ResourcesCompat.getColor(
                                            it.resources,
                                            R.color.black_33,
                                            null
                                        )
                                    )
                                    it.text = wv.selectionItem
                                    onPaymentSelectedCallback?.invoke(wv.selection + 1)
                                }
                            }
                            cancelDialog(DIALOG_TAG_RENT_PAYMENT_METHOD)
                        }
                },
                RentMethodWheelInitializer(this)
            )?.also { dialog ->
                val wheelView = dialog.findViewById<WheelView<String>>(R.id.wheel_view)
                val paymentMethods =
                    resources.getStringArray(R.array.rent_payment_method)
                // Reopening preselects by looking up the shown label text in rent_payment_method.
                // Text not found there gives -1, which falls back to the first row.
                val position = paymentMethods.toMutableList().indexOf(
                    findViewById<AppCompatTextView>(R.id.tv_rent_method).text
                )
                wheelView.selection = if (position == -1) {
                    0
                } else {
                    position
                }
            }
        }

        // 户型
        findViewById<ConstraintLayout>(R.id.cl_house_type).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            // House-type picker with separate room, parlor and bathroom wheels, all read on
            // confirm.
            showCustomDialog(
                DIALOG_TAG_HOUSE_TYPE,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_full_rental_type)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                            cancelDialog(DIALOG_TAG_HOUSE_TYPE)
                        }
                        .setOnClickListener(intArrayOf(R.id.btn_confirm)) { view ->
                            val dialog = view.rootView
                            val room = dialog.findViewById<WheelView<String>>(R.id.wv_room)
                            val parlor = dialog.findViewById<WheelView<String>>(R.id.wv_parlor)
                            val bathroom = dialog.findViewById<WheelView<String>>(R.id.wv_bathroom)
                            // The label joins the three selected wheel strings exactly as the
                            // wheels hold them. The savedInfo observer instead builds the same
                            // label from numbers with "室", "厅" and "卫".
                            findViewById<AppCompatTextView>(R.id.tv_house_type).also { tv ->
                                tv.text =
                                    "${room.selectionItem}${parlor.selectionItem}${bathroom.selectionItem}"
                                tv.setTextColor(
                                    ResourcesCompat.getColor(
                                        tv.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                            }
                            // The room count is the wheel index plus one, while parlor and
                            // bathroom pass their raw indices: indices 1, 1 and 0 send (2, 1, 0).
                            // The owner block below reverses this with room minus one.
                            onHouseTypeSetCallback?.invoke(
                                room.selection + 1,
                                parlor.selection,
                                bathroom.selection
                            )
                            cancelDialog(DIALOG_TAG_HOUSE_TYPE)
                        }
                },
                RoomCountWheelInit(this)
            )?.also { dialog ->
                houseTypeOwner?.invoke { room, parlor, bathroom ->
                    dialog.findViewById<WheelView<String>>(R.id.wv_room).selection = room - 1
                    dialog.findViewById<WheelView<String>>(R.id.wv_parlor).selection = parlor
                    dialog.findViewById<WheelView<String>>(R.id.wv_bathroom).selection = bathroom
                }
            }
        }

        // 朝向
        findViewById<ConstraintLayout>(R.id.cl_orientation).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            // Orientation picker. Unlike the payment picker, it reports and rewrites the label on
            // every confirm, even when the choice is unchanged.
            showCustomDialog(
                DIALOG_TAG_ORIENTATION,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_orientation)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                            cancelDialog(DIALOG_TAG_ORIENTATION)
                        }
                        .setOnClickListener(intArrayOf(R.id.btn_confirm)) { view ->
                            val dialog = view.rootView
                            // The dialog is dismissed first; the wheel is then read through the
                            // root view captured from the click.
                            cancelDialog(DIALOG_TAG_ORIENTATION)
                            findViewById<AppCompatTextView>(R.id.tv_orientation).also {
                                dialog.findViewById<WheelView<String>>(
                                    R.id.wheel_view
                                ).apply {
                                    // The wheel index becomes a code sent to
                                    // onOrientationSetCallback: index 2 gives 1, index 0 gives 2,
                                    // index 3 gives 3 and index 1 gives 4. Any other index is passed
                                    // through unchanged. The owner block below maps codes back to
                                    // indices when the dialog reopens.
                                    onOrientationSetCallback?.invoke(
                                        when (selection) {
                                            2 -> 1
                                            0 -> 2
                                            3 -> 3
                                            1 -> 4
                                            else -> selection
                                        }
                                    )
                                    it.text = selectionItem
                                }
                                it.setTextColor(
                                    ResourcesCompat.getColor(
                                        it.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                            }
                        }
                },
                OrientationDialogInit(this)
            )?.also { dialog ->
                orientationOwner?.invoke { orientation ->
                    dialog.findViewById<WheelView<String>>(
                        R.id.wheel_view
                    ).apply {
                        // Reverse of the confirm table: codes 1, 2 and 3 return to indices 2, 0
                        // and 3, and every other code lands on index 1. A stored 4 therefore
                        // reopens at index 1.
                        val index = when (orientation) {
                            1 -> {
                                2
                            }

                            2 -> {
                                0
                            }

                            3 -> {
                                3
                            }

                            else -> {
                                1
                            }
                        }
                        selection = index
                    }
                }
            }
        }

        // 出租房间
        findViewById<ConstraintLayout>(R.id.cl_renting_room).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            showCustomDialog(
                DIALOG_TAG_RENTING_ROOM,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_rent_settings)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                            cancelDialog(DIALOG_TAG_RENTING_ROOM)
                        }
                        .setOnClickListener(intArrayOf(R.id.btn_confirm)) { view ->
                            val dialog = view.rootView
                            cancelDialog(DIALOG_TAG_RENTING_ROOM)
                            findViewById<AppCompatTextView>(R.id.tv_renting_room).also {
                                dialog.findViewById<WheelView<String>>(
                                    R.id.wheel_view
                                ).apply {
                                    // The first row reports 1, the second 2, and so on; the owner
                                    // block subtracts one on reopen.
                                    onRentingRoomSetCallback?.invoke(
                                        selection + 1
                                    )
                                    it.text = selectionItem
                                }
                                it.setTextColor(
                                    ResourcesCompat.getColor(
                                        it.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                            }
                        }
                },
                {
                    // The shared dialog_rent_settings layout gets its title and button texts here
                    // before RentingRoomDialogInit runs on the same view. The tenant-expectation
                    // picker reuses this layout with its own texts.
                    it.findViewById<AppCompatTextView>(R.id.tv_title).text = "出租房间"
                    it.findViewById<AppCompatButton>(R.id.btn_cancel).text = "取消"
                    it.findViewById<AppCompatButton>(R.id.btn_confirm).text = "确定"
                    RentingRoomDialogInit(this)(it)
                }
            )?.also { dialog ->
                rentingRoomOwner?.invoke { rentingRoom ->
                    dialog.findViewById<WheelView<String>>(
                        R.id.wheel_view
                    ).selection = rentingRoom - 1
                }
            }
        }

        // 房屋配置 - 整租
        findViewById<ConstraintLayout>(R.id.cl_housing_allocation).setOnClickListener {
            if (hideKeyboard()) return@setOnClickListener

            showCustomDialog(
                DIALOG_TAG_HOUSING_ALLOCATION,
                {
                    // Allocation picker for whole and shared leases. Its height is MATCH_PARENT,
                    // unlike the wrap-content wheel dialogs.
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_housing_allocation)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                            cancelDialog(DIALOG_TAG_HOUSING_ALLOCATION)
                        }
                        .setOnClickListener(intArrayOf(R.id.tv_confirm)) {
                            cancelDialog(DIALOG_TAG_HOUSING_ALLOCATION)
                            findViewById<AppCompatTextView>(R.id.tv_allocation)
                                .also { tv ->
                                    val builder = StringBuilder()
                                    // Builds the label by looking up each selected code in
                                    // housingAllocationMap, in selection order, with "、" after
                                    // every entry except the last position. Codes [2, 9] give
                                    // "有电梯、冰箱".
                                    allocations.forEachIndexed { index, i ->
                                        housingAllocationMap.forEach { entry ->
                                            if (entry.value == i) {
                                                builder.append(entry.key)
                                                if (index != allocations.size - 1) {
                                                    builder.append("、")
                                                }
                                            }
                                        }
                                    }
                                    tv.text = builder

                                    tv.setTextColor(
                                        ResourcesCompat.getColor(
                                            tv.resources,
                                            R.color.black_33,
                                            null
                                        )
                                    )
                                    // Reported after the label is set, with the shared allocations
                                    // list itself rather than a snapshot.
                                    onHousingAllocationSetCallback?.invoke(allocations)
                                }
                        }
                },
                HousingAllocationDialogInitializer(this)
            )?.also { dialog ->
                housingAllocationOwner?.invoke { list ->
                    allocations.clear()
                    // The owner's list replaces the shared selection, then the dialog's list
                    // adapter is told to redraw all rows.
                    allocations.addAll(list)
                    dialog.findViewById<RecyclerView>(R.id.rv_allocation)?.adapter?.notifyDataSetChanged()
                }
            }
        }

        // 房屋配置 - 求租
        findViewById<ConstraintLayout>(R.id.cl_housing_allocation2).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            // Seeking variant of the allocation picker. It uses the same layout, tag and
            // allocations list, but hands housingAllocationMap2 to the initializer and writes the
            // label to tv_housing_allocation2.
            showCustomDialog(
                DIALOG_TAG_HOUSING_ALLOCATION,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_housing_allocation)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                            cancelDialog(DIALOG_TAG_HOUSING_ALLOCATION)
                        }
                        .setOnClickListener(intArrayOf(R.id.tv_confirm)) {
                            cancelDialog(DIALOG_TAG_HOUSING_ALLOCATION)
                            findViewById<AppCompatTextView>(R.id.tv_housing_allocation2).also { tv ->
                                val builder = StringBuilder()
                                // Same label rule as the lease version, but looked up in
                                // housingAllocationMap2: codes [1, 5] give "近地铁、拎包入住".
                                allocations.forEachIndexed { index, i ->
                                    housingAllocationMap2.forEach { entry ->
                                        if (entry.value == i) {
                                            builder.append(entry.key)
                                            if (index != allocations.size - 1) {
                                                builder.append("、")
                                            }
                                        }
                                    }
                                }

                                tv.text = builder
                                tv.setTextColor(
                                    ResourcesCompat.getColor(
                                        tv.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                                onHousingAllocationSetCallback?.invoke(allocations)
                            }
                        }
                },
                {
                    it.findViewById<AppCompatTextView>(R.id.tv_title).text =
                        getString(R.string.housing_allocation)
                    HousingAllocationDialogInitializer(this, housingAllocationMap2)(it)
                }
            )?.also { dialog ->
                housingAllocationOwner?.invoke { list ->
                    allocations.clear()
                    allocations.addAll(list)
                    dialog.findViewById<RecyclerView>(R.id.rv_allocation)?.adapter?.notifyDataSetChanged()
                }
            }
        }

        // 租客期望
        findViewById<ConstraintLayout>(R.id.cl_tenant_expectation).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            // The tenant-expectation picker sets dialog_rent_settings texts of its own before
            // TenantExpectationDialogSetup runs.
            showCustomDialog(
                DIALOG_TAG_TENANT_EXPECTATION,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_rent_settings)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                            cancelDialog(DIALOG_TAG_TENANT_EXPECTATION)
                        }
                        .setOnClickListener(intArrayOf(R.id.btn_confirm)) { view ->
                            val dialog = view.rootView
                            cancelDialog(DIALOG_TAG_TENANT_EXPECTATION)
                            findViewById<AppCompatTextView>(R.id.tv_tenant_expectation).also { tv ->
                                dialog.findViewById<WheelView<String>>(
                                    R.id.wheel_view
                                ).apply {
                                    // Sends the index plus one, which the savedInfo observer maps
                                    // back to a tenant_expectation entry at code minus one.
                                    onTenantExpectationSetCallback?.invoke(
                                        selection + 1
                                    )
                                    tv.text = selectionItem
                                }
                                tv.setTextColor(
                                    ResourcesCompat.getColor(
                                        tv.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                            }
                        }
                },
                {
                    it.findViewById<AppCompatButton>(R.id.btn_cancel).text = "取消"
                    it.findViewById<AppCompatButton>(R.id.btn_confirm).text = "确定"
                    it.findViewById<AppCompatTextView>(R.id.tv_title).text = "租客期望"
                    TenantExpectationDialogSetup(this)(it)
                }
            )?.also { dialog ->
                tenantExpectationOwner?.invoke { tenantExpectation ->
                    dialog.findViewById<WheelView<String>>(
                        R.id.wheel_view
                    ).selection = tenantExpectation - 1
                }
            }
        }

        // 所求租赁类型
        findViewById<ConstraintLayout>(R.id.cl_rent_seeking_type).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            showCustomDialog(
                DIALOG_TAG_RENT_SEEKING_TYPE,
                {
                    // Width is 590/750 and height 570/1334 of the screen, 849 by 999 px on a 1080
                    // by 2340 screen.
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_rent_seeking_type)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 590 / 750).toInt(),
                                (RuntimeConstant.screenHeight.toFloat() * 570 / 1334).toInt()
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                            // Cancel discards the picks by emptying rentSeekingTypes without
                            // reporting them; the owner refills the list on the next open.
                            rentSeekingTypes.clear()
                            cancelDialog(DIALOG_TAG_RENT_SEEKING_TYPE)
                        }
                        .setOnClickListener(intArrayOf(R.id.btn_confirm)) {
                            findViewById<AppCompatTextView>(R.id.tv_rent_seeking_type).also { t ->
                                val builder = StringBuilder()
                                for (item in rentSeekingTypes) {
                                    // Each code is one more than its rent_seeking_type array
                                    // index, so codes [1, 3] show entries 0 and 2 joined by "、". A
                                    // code below 1 or past the array's end makes this lookup
                                    // throw.
                                    builder.append(resources.getStringArray(R.array.rent_seeking_type)[item - 1])
                                    // The separator test uses the first index of the code, so each
                                    // code is expected to appear at most once in the list.
                                    if (rentSeekingTypes.indexOf(item) != rentSeekingTypes.size - 1) {
                                        builder.append("、")
                                    }
                                }

                                // Reported before the label is rewritten, with the list itself.
                                onRentSeekingTypeSetCallback?.invoke(
                                    rentSeekingTypes
                                )

                                t.text = builder
                                t.setTextColor(
                                    ResourcesCompat.getColor(
                                        t.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                            }
                            cancelDialog(DIALOG_TAG_RENT_SEEKING_TYPE)
                        }

                },
                RentSeekingTypeDialogSetup(this)
            )?.also { dialog ->
                lifecycleScope.launch {
                    // Runs inside a coroutine on lifecycleScope. The reply replaces
                    // rentSeekingTypes and makes rv_rent_seeking_type redraw every row.
                    rentSeekingTypeOwner?.invoke { types ->
                        rentSeekingTypes.clear()
                        rentSeekingTypes.addAll(types)
                        dialog.findViewById<RecyclerView>(R.id.rv_rent_seeking_type)?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // 意向区域
        findViewById<ConstraintLayout>(R.id.cl_intended_area).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            // The area dialog hosts an AreaFilter2Fragment in R.id.fcv, found through
            // supportFragmentManager by the container id. After it opens, the owner's stored
            // areas, subway lines and two whole-range flags are pushed into the fragment's
            // onSelectedItemsChangedCallback.
            showCustomDialog(
                DIALOG_TAG_INTENTION_REGION,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_intended_area)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 590 / 750).toInt(),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                            // This cancel button does not dismiss the dialog; it invokes the
                            // fragment's clearCallback with the stored seeking city code, or an
                            // empty code when none is stored. Only iv_close dismisses without
                            // confirming.
                            it.rootView.findViewById<FragmentContainerView>(R.id.fcv).apply {
                                (supportFragmentManager.findFragmentById(id) as AreaFilter2Fragment).clearCallback?.invoke(RuntimeVariant.ASK_RENT_CITY_CODE ?: "")
                            }
                        }
                        .setOnClickListener(intArrayOf(R.id.iv_close)) {
                            cancelDialog(DIALOG_TAG_INTENTION_REGION)
                        }
                        .setOnClickListener(intArrayOf(R.id.btn_confirm)) {
                            // The fragment hands over the selection it stores; the handler shows
                            // it in tv_intended_area and passes it to onIntendedAreaSetCallback.
                            it.rootView.findViewById<FragmentContainerView>(R.id.fcv).apply {
                                (supportFragmentManager.findFragmentById(id) as AreaFilter2Fragment)
                                    .finalSelectedItems?.invoke(IntendedAreaSelectionHandler(this@PublishRentActivity))
                            }
                            // Dismissed only after the fragment has handed its selection to the
                            // handler.
                            cancelDialog(DIALOG_TAG_INTENTION_REGION)
                        }
                }
            )?.also { dialog ->
                intendedAreaOwner?.invoke { areas, subways, isGlobalDistrict, isGlobalSubway ->
                    dialog.findViewById<FragmentContainerView>(R.id.fcv)?.also { v ->
                        (supportFragmentManager.findFragmentById(v.id) as AreaFilter2Fragment?)?.also { f ->
                            f.onSelectedItemsChangedCallback?.invoke(
                                areas,
                                subways,
                                isGlobalDistrict,
                                isGlobalSubway
                            )
                        }
                    }
                }
            }
        }

        // 入住人数
        findViewById<ConstraintLayout>(R.id.cl_number_of_residents).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            // Guest-count picker; on reopen the owner's count minus one picks the row, so a stored
            // 4 selects the fourth row.
            showCustomDialog(
                DIALOG_TAG_NUMBER_OF_GUESTS,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_guest_num)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                            cancelDialog(DIALOG_TAG_NUMBER_OF_GUESTS)
                        }
                        .setOnClickListener(intArrayOf(R.id.btn_confirm)) { view ->
                            val dialog = view.rootView
                            cancelDialog(DIALOG_TAG_NUMBER_OF_GUESTS)
                            findViewById<AppCompatTextView>(R.id.tv_guest_num).also { tv ->
                                dialog.findViewById<WheelView<String>>(
                                    R.id.wheel_view
                                ).apply {
                                    // 入住人数: 1-1人 2-2人 3-3人 4-4人及以上
                                    onGuestsNumSetCallback?.invoke(selection + 1)
                                    tv.text = selectionItem
                                }
                                tv.setTextColor(
                                    ResourcesCompat.getColor(
                                        tv.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                            }

                        }
                },
                GuestNumWheelSetup(this)
            )?.also { dialog ->
                guestNumOwner?.invoke { guestNum ->
                    dialog.findViewById<WheelView<String>>(
                        R.id.wheel_view
                    ).selection = guestNum - 1
                }
            }
        }

        // 入住时间 年月日
        findViewById<ConstraintLayout>(R.id.cl_check_in_time).setOnClickListener {
            if (hideKeyboard()) {
                return@setOnClickListener
            }

            // Check-in picker with year, month and day wheels, which are turned back into a Date
            // on confirm.
            showCustomDialog(
                DIALOG_TAG_CHECK_IN_TIME,
                {
                    DialogInstance.Builder(this)
                        .setView(R.layout.dialog_check_in_time)
                        .setLayoutParams(
                            ViewGroup.LayoutParams(
                                (RuntimeConstant.screenWidth.toFloat() * 600 / 750).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                            cancelDialog(DIALOG_TAG_CHECK_IN_TIME)
                        }
                        .setOnClickListener(intArrayOf(R.id.tv_confirm)) { view ->
                            val dialog = view.rootView
                            cancelDialog(DIALOG_TAG_CHECK_IN_TIME)

                            val year = dialog.findViewById<WheelView<String>>(
                                R.id.wv_year
                            )
                            val month = dialog.findViewById<WheelView<String>>(
                                R.id.wv_month
                            )
                            val day = dialog.findViewById<WheelView<String>>(
                                R.id.wv_day
                            )
                            findViewById<AppCompatTextView>(R.id.tv_check_in_time).also { tv ->
                                tv.text =
                                    "${year.selectionItem}-${month.selectionItem}-${day.selectionItem}"
                                tv.setTextColor(
                                    ResourcesCompat.getColor(tv.resources, R.color.black_33, null)
                                )
                            }

                            // 年份从今年开始；今年的月份从本月开始，本月的日期从今天开始
                            val now = Calendar.getInstance()
                            // Year rows count from this year. When the first year row is chosen,
                            // the month wheel starts at the current month, and when the first
                            // month row is also chosen, the day wheel starts at today. Otherwise
                            // months start at Calendar.MONTH 0 and days at 1. If today is the 20th
                            // in month index 5, wheels (0, 0, 3) give month 5, day 23, and wheels
                            // (1, 2, 3) give next year, month 2, day 4.
                            val calendar = Calendar.getInstance()
                            calendar.set(
                                Calendar.YEAR,
                                now.get(Calendar.YEAR) + year.selection
                            )
                            calendar.set(
                                Calendar.MONTH,
                                if (year.selection == 0) {
                                    now.get(Calendar.MONTH) + month.selection
                                } else {
                                    month.selection
                                }
                            )
                            calendar.set(
                                Calendar.DAY_OF_MONTH,
                                if (year.selection == 0 && month.selection == 0) {
                                    now.get(Calendar.DAY_OF_MONTH) + day.selection
                                } else {
                                    day.selection + 1
                                }
                            )
                            onCheckInTimeSetCallback?.invoke(calendar.time)
                        }
                },
                YearMonthDayWheelInitializer(this)
            )?.also { dialog ->
                val yearWv = dialog.findViewById<WheelView<String>>(R.id.wv_year)
                // All three wheels are reset to their first rows before the owner replies, so with
                // a null owner the dialog opens on today.
                yearWv.selection = 0
                val monthWv = dialog.findViewById<WheelView<String>>(R.id.wv_month)
                monthWv.selection = 0
                val dayWv = dialog.findViewById<WheelView<String>>(R.id.wv_day)
                dayWv.selection = 0
                checkInTimeOwner?.invoke { checkInTime ->
                    val calendar = Calendar.getInstance()
                    calendar.time = checkInTime
                    // Inverse of the confirm arithmetic, measured against fresh Calendar
                    // instances. A stored day 23 in the current year and month, when today is the
                    // 20th, gives year 0, month 0 and day 3.
                    yearWv.selection = calendar.get(Calendar.YEAR) -
                            Calendar.getInstance().get(Calendar.YEAR)
                    monthWv.selection = if (yearWv.selection == 0) {
                        calendar.get(Calendar.MONTH) - Calendar.getInstance()
                            .get(Calendar.MONTH)
                    } else {
                        calendar.get(Calendar.MONTH)
                    }
                    dayWv.selection = if (yearWv.selection == 0 &&
                        monthWv.selection == 0
                    ) {
                        calendar.get(
                            Calendar.DAY_OF_MONTH
                        ) - Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    } else calendar.get(
                        Calendar.DAY_OF_MONTH
                    ) - 1
                }
            }
        }

    }

    /**
     * Returns whether the keyboard was showing. If it was, the keyboard is hidden and focus moves
     * to the container so no input keeps it; callers treat true as the end of that tap.
     */
    private fun hideKeyboard(): Boolean {
        return if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            findViewById<FrameLayout>(R.id.fl_container).requestFocus()
            true
        } else false
    }

    /**
     * Subscribes to the view model's LiveData for the lifetime of this activity.
     */
    override fun observe(viewModel: HouseViewModel) {
        super.observe(viewModel)

        with(viewModel) {
            // 重新编辑租房信息时呈现
            viewModel.savedInfo.observe(this@PublishRentActivity) { data ->
                findViewById<AppCompatEditText>(R.id.et_title).also {
                    it.setText(data.title ?: "")
                    it.setSelection(data.title?.length ?: 0)
                }

                // customerType 1, 2 and 3 select the landlord, subtenant and tenant labels. This
                // block only sets the matching label and does not clear the other two.
                when (data.customerType) {
                    1 -> {
                        findViewById<AppCompatTextView>(R.id.tv_landlord).also {
                            it.isSelected = true
                            it.typeface = Typeface.DEFAULT_BOLD
                        }
                    }

                    2 -> {
                        findViewById<AppCompatTextView>(R.id.tv_subtenant).also {
                            it.isSelected = true
                            it.typeface = Typeface.DEFAULT_BOLD
                        }
                    }

                    3 -> {
                        findViewById<AppCompatTextView>(R.id.tv_tenant).also {
                            it.isSelected = true
                            it.typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                }

                if (!data.lookForTypeStr.isNullOrEmpty()) {
                    val builder = StringBuilder()
                    // Saved sought types arrive as ready strings and are joined with "、", with no
                    // rent_seeking_type lookup.
                    data.lookForTypeStr?.forEachIndexed { index, s ->
                        if (index > 0) {
                            builder.append("、")
                        }
                        builder.append(s)
                    }

                    findViewById<AppCompatTextView>(R.id.tv_rent_seeking_type).also {
                        it.text = builder
                        it.setTextColor(
                            ResourcesCompat.getColor(
                                it.resources,
                                R.color.black_33,
                                null
                            )
                        )
                    }
                }

                findViewById<AppCompatEditText>(R.id.et_min_rent).also {
                    // Rents are shown as whole numbers with the cursor after the text. A rentStart
                    // of 2500.0 appears as "2500", and toInt drops any fraction, so 2500.9 also
                    // appears as "2500".
                    it.setText(data.rentStart?.let {
                        "${it.toInt()}"
                    })
                    it.setSelection(data.rentStart?.toInt()?.toString()?.length ?: 0)
                }

                findViewById<AppCompatEditText>(R.id.et_max_rent).also {
                    it.setText(data.rentEnd?.let {
                        "${it.toInt()}"
                    })
                    it.setSelection(data.rentEnd?.toInt()?.toString()?.length ?: 0)
                }

                if (!data.areaList.isNullOrEmpty() || !data.subwayList.isNullOrEmpty()) {
                    // 所求区域：全城市、区域、地铁
                    val areas = ArrayList<String>()
                    // A selection of exactly one "全区域" area and one "全地铁" line shows as "全城市".
                    // Otherwise each entry with sub-names expands to "name-sub" pairs, and one
                    // without sub-names or named "全区域"/"全地铁" shows its name alone. An area "A"
                    // with ["x", "y"] plus a line "L1" with none gives "A-x、A-y、L1".
                    if (data.areaList?.size == 1 && data.areaList!![0].name == "全区域" &&
                        data.subwayList?.size == 1 && data.subwayList!![0].name == "全地铁"
                    ) {
                        areas.add("全城市")
                    } else {
                        data.areaList?.forEach { item ->
                            if (item.name == "全区域" || item.subNames.isNullOrEmpty()) {
                                areas.add(item.name ?: "")
                            } else {
                                item.subNames?.forEach {
                                    areas.add("${item.name}-${it}")
                                }
                            }
                        }

                        data.subwayList?.forEach { item ->
                            if (item.name == "全地铁" || item.subNames.isNullOrEmpty()) {
                                areas.add(item.name ?: "")
                            } else {
                                item.subNames?.forEach {
                                    areas.add("${item.name}-${it}")
                                }
                            }
                        }
                    }

                    findViewById<AppCompatTextView>(R.id.tv_intended_area).also {
                        val builder = StringBuilder()
                        areas.forEachIndexed { index, s ->
                            if (index > 0) {
                                builder.append("、")
                            }
                            builder.append(s)
                        }

                        it.text = builder
                        it.setTextColor(
                            ResourcesCompat.getColor(
                                it.resources,
                                R.color.black_33,
                                null
                            )
                        )
                    }
                }

                data.residence?.also { residence ->
                    findViewById<AppCompatTextView>(R.id.tv_guest_num).also {
                        // A residence of 4 or more gets "及以上", in line with the guest wheel's top
                        // row: 2 shows "2人" and 5 shows "5人及以上".
                        it.text =
                            "${data.residence}人${if (residence >= 4) "及以上" else ""}"
                        it.setTextColor(
                            ResourcesCompat.getColor(
                                it.resources,
                                R.color.black_33,
                                null
                            )
                        )
                    }
                }
                if (!TextUtils.isEmpty(data.guestTimeStr)) {
                    findViewById<AppCompatTextView>(R.id.tv_check_in_time).also {
                        it.text = data.guestTimeStr
                        it.setTextColor(
                            ResourcesCompat.getColor(
                                it.resources,
                                R.color.black_33,
                                null
                            )
                        )
                    }
                }

                // The saved site name replaces the short name set in initContentView, even when
                // the saved name is null.
                findViewById<AppCompatTextView>(R.id.tv_city_name).text =
                    data.siteName
                findViewById<AppCompatTextView>(R.id.tv_city_name2).text =
                    data.siteName
                if (!TextUtils.isEmpty(data.estateName)) {
                    findViewById<AppCompatTextView>(R.id.tv_community_name).also {
                        it.text = data.estateName
                        it.setTextColor(
                            ResourcesCompat.getColor(
                                it.resources,
                                R.color.black_33,
                                null
                            )
                        )
                    }
                }

                data.payment?.also { payment ->
                    findViewById<AppCompatTextView>(R.id.tv_rent_method).also {
                        // The payment code minus one indexes rent_payment_method. An out-of-range
                        // code throws inside the try, so the label stays as it was.
                        try {
                            it.text =
                                it.resources.getStringArray(R.array.rent_payment_method)[payment - 1]
                            it.setTextColor(
                                ResourcesCompat.getColor(
                                    it.resources,
                                    R.color.black_33,
                                    null
                                )
                            )
                        } catch (e: Exception) {

                        }
                    }
                }

                data.let {
                    // et_rent is filled from rentStart only when rentEnd is also present, with the
                    // same truncated number that et_min_rent shows.
                    if (it.rentStart != null && it.rentEnd != null) {
                        findViewById<AppCompatEditText>(R.id.et_rent).also { et ->
                            et.setText("${it.rentStart!!.toInt()}")
                            et.setSelection(
                                it.rentStart!!.toInt().toString().length
                            )
                        }
                    }
                    // The presence of room alone decides whether the house-type label is rebuilt
                    // from the room, parlor and bathroom numbers.
                    it.room?.also {
                        findViewById<AppCompatTextView>(R.id.tv_house_type).also { tv ->
                            tv.text =
                                "${data.room}室${data.parlor}厅${data.bathroom}卫"
                            tv.setTextColor(
                                ResourcesCompat.getColor(
                                    tv.resources,
                                    R.color.black_33,
                                    null
                                )
                            )
                        }
                    }

                    // Area is written even when it is null, which empties the field; the cursor
                    // goes after any text.
                    findViewById<AppCompatEditText>(R.id.et_area).also { et ->
                        et.setText(it.area?.let { "$it" })
                        et.setSelection(it.area?.toString()?.length ?: 0)
                    }

                    if (!TextUtils.isEmpty(it.orientationStr)) {
                        findViewById<AppCompatTextView>(R.id.tv_orientation).also { view ->
                            view.text = it.orientationStr
                            view.setTextColor(
                                ResourcesCompat.getColor(
                                    view.resources,
                                    R.color.black_33,
                                    null
                                )
                            )
                        }
                    }

                    if (!TextUtils.isEmpty(it.housePartStr)) {
                        findViewById<AppCompatTextView>(R.id.tv_renting_room).also { view ->
                            view.text = it.housePartStr
                            view.setTextColor(
                                ResourcesCompat.getColor(
                                    view.resources,
                                    R.color.black_33,
                                    null
                                )
                            )
                        }
                    }

                    // kind 1 or 2 reads disposalList against housingAllocationMap into
                    // tv_allocation; kind 3 reads houseExpectation against housingAllocationMap2
                    // into tv_housing_allocation2. After a match, return@forEachIndexed ends the
                    // scan for that code, and "、" goes before every matched code past the first
                    // position. disposalList [6, 15] gives "空调、洗衣机".
                    val kind = data.kind
                    val disposalList = it.disposalList
                    val houseExpectation = it.houseExpectation
                    if (((kind == 1 || kind == 2) && !disposalList.isNullOrEmpty())
                        || (kind == 3 && !houseExpectation.isNullOrEmpty())
                    ) {
                        findViewById<AppCompatTextView>(
                            if (kind == 1 || kind == 2)
                                R.id.tv_allocation else R.id.tv_housing_allocation2
                        ).also { tv ->
                            val builder = StringBuilder()
                            if (kind == 1 || kind == 2) {
                                disposalList?.forEachIndexed { index, i ->

                                    housingAllocationMap.entries.forEach { entry ->
                                        if (entry.value != i) {
                                            return@forEach
                                        }

                                        if (index > 0) {
                                            builder.append("、")
                                        }

                                        builder.append(entry.key)
                                        return@forEachIndexed
                                    }
                                }
                            } else {
                                houseExpectation?.forEachIndexed { index, i ->
                                    housingAllocationMap2.entries.forEach { entry ->
                                        if (entry.value != i) {
                                            return@forEach
                                        }

                                        if (index > 0) {
                                            builder.append("、")
                                        }

                                        builder.append(entry.key)
                                        return@forEachIndexed
                                    }
                                }
                            }

                            tv.text = builder
                            tv.setTextColor(
                                ResourcesCompat.getColor(
                                    tv.resources,
                                    R.color.black_33,
                                    null
                                )
                            )
                        }
                    }

                    data.tenantExpectation?.also { expectation ->
                        findViewById<AppCompatTextView>(R.id.tv_tenant_expectation).also {
                            try {
                                // Expectation code minus one indexes tenant_expectation; an
                                // out-of-range code throws into the empty catch and leaves the
                                // label as it was.
                                it.text =
                                    it.resources.getStringArray(R.array.tenant_expectation)[expectation - 1]
                                it.setTextColor(
                                    ResourcesCompat.getColor(
                                        it.resources,
                                        R.color.black_33,
                                        null
                                    )
                                )
                            } catch (e: Exception) {

                            }
                        }
                    }

                    findViewById<AppCompatEditText>(R.id.et_housing_description).also {
                        it.setText(data.description ?: "")
                        it.setSelection(data.description?.length ?: 0)
                    }

                    // Saved images are added as URL-only entities with status 1, the same value
                    // the upload-success observer sets, and are inserted before the add tile. Once
                    // the grid exceeds nine items, one item is removed from the end.
                    if (!data.imageList.isNullOrEmpty()) {
                        findViewById<RecyclerView>(R.id.rv_photos).let {
                            val adapter =
                                it.adapter as UploadedPhotoListAdapter
                            val index = adapter.itemCount - 1
                            val list = ArrayList<UploadPhotoEntity>()
                            data.imageList!!.forEach {
                                list.add(UploadPhotoEntity(null, it, 1))
                            }
                            adapter.addData(index, list)

                            if (adapter.itemCount > 9) {
                                adapter.removeAt(adapter.itemCount - 1)
                            }
                        }
                    }

                    findViewById<AppCompatEditText>(R.id.et_mobile).also { it ->
                        it.setText(data.mobile)
                        it.setSelection(data.mobile?.length ?: 0)
                    }

                    findViewById<SwitchCompat>(R.id.sw_mobile).also {
                        // An isMobileOpen of 0 turns the switch on; any other value, or null,
                        // turns it off.
                        it.isChecked =
                            data.isMobileOpen == 0
                    }

                    findViewById<AppCompatEditText>(R.id.et_wechat).also {
                        it.setText(data.weChat)
                        it.setSelection(data.weChat?.length ?: 0)
                    }

                    intent?.putExtra(
                        INTENT_KEY_INITIALIZE_COMPLETELY,
                        true
                    )

                }
            }

            // 城市切换后更新，并清空意向区域
            viewModel.siteName.observe(this@PublishRentActivity) {
                // A new site name goes to both city labels and resets the intended-area label to
                // the gray please_select text.
                findViewById<AppCompatTextView>(R.id.tv_city_name).text = it
                findViewById<AppCompatTextView>(R.id.tv_city_name2).text = it
                findViewById<AppCompatTextView>(R.id.tv_intended_area).also { tv ->
                    tv.setTextColor(
                        ResourcesCompat.getColor(
                            tv.resources,
                            R.color.gray_99,
                            null
                        )
                    )
                    tv.text = tv.resources.getString(R.string.please_select)
                }
            }

            viewModel.selectedCity.observe(this@PublishRentActivity) {
                // When cancelDialog returns the area dialog, the fragment inside it receives the
                // new city's code through clearCallback.
                cancelDialog(DIALOG_TAG_INTENTION_REGION)?.also { dialog ->
                    dialog.findViewById<FragmentContainerView>(R.id.fcv)?.also { v ->
                        (supportFragmentManager.findFragmentById(v.id) as AreaFilter2Fragment?)?.clearCallback?.invoke(
                            it.cityCode
                        )
                    }
                }
            }

            // Uploads are matched back to grid items by comparing Uri strings. Success marks
            // status 1 and failure marks status 2, and only the matching rows are redrawn.
            viewModel.succeedUploadPhotoUri.observe(this@PublishRentActivity) { uri ->
                with(findViewById<RecyclerView>(R.id.rv_photos).adapter as UploadedPhotoListAdapter) {
                    data.forEachIndexed { index, item ->
                        if (item.uri.toString() == uri.toString()) {
                            item.status = 1
                            notifyItemChanged(index)
                        }
                    }
                }
            }

            viewModel.failedUploadPhotoUri.observe(this@PublishRentActivity) { uri ->
                with(findViewById<RecyclerView>(R.id.rv_photos).adapter as UploadedPhotoListAdapter) {
                    data.forEachIndexed { index, item ->
                        if (item.uri.toString() == uri.toString()) {
                            item.status = 2
                            notifyItemChanged(index)
                        }
                    }
                }
            }

            // An empty or null community name restores the gray please_select placeholder; any
            // other name is shown in black_33.
            viewModel.selectedCommunityName.observe(this@PublishRentActivity) { name ->
                findViewById<AppCompatTextView>(R.id.tv_community_name).also {
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            it.resources,
                            if (TextUtils.isEmpty(name)) R.color.gray_99 else R.color.black_33,
                            null
                        )
                    )

                    it.text =
                        if (TextUtils.isEmpty(name)) it.resources.getString(R.string.please_select) else name
                }
            }

            // 根据所填写信息是否完整启用 发布按钮
            viewModel.isPublishEnable.observe(this@PublishRentActivity) {
                // A disabled publish button is drawn at 40% opacity; only a value of exactly true
                // gives full opacity.
                with(findViewById<AppCompatButton>(R.id.btn_publish)) {
                    isEnabled = it
                    alpha = if (it == true) 1.0f else 0.4f
                }
            }
        }
    }

    /**
     * Adds a watcher to the title field. After each change it shows the edit icon only while the
     * trimmed text is empty, rewrites the "n/30" counter with the count in blue_28, and passes the
     * untrimmed text to callback.
     */
    fun setOnTitleEditListener(callback: (String) -> Unit) {
        val editText = findViewById<AppCompatEditText>(R.id.et_title)
        editText.addTextChangedListener(object : TextWatcher {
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
                findViewById<AppCompatImageView>(R.id.iv_title_editor).visibility =
                    if (TextUtils.isEmpty(s?.trim().toString()))
                        View.VISIBLE else View.GONE

                findViewById<AppCompatTextView>(R.id.tv_title_words_num).apply {
                    // The span covers everything before "/30". For 12 characters, the counter
                    // "12/30" has length 5 and characters 0 to 2 are coloured, while empty text
                    // leaves "0/30" uncoloured.
                    val builder = SpannableStringBuilder("${s?.length}/30")
                    if (s != null && s.toString().isNotEmpty()) {
                        builder.setSpan(
                            ForegroundColorSpan(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.blue_28,
                                    null
                                )
                            ),
                            0, builder.length - 3,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    text = builder
                }

                callback(s.toString())
            }

        })
    }

    /**
     * Tapping the row flips the checkbox, and the checked-change listener then reports the new
     * state. A tap on the row and a tap on the box itself both reach callback once.
     */
    fun setOnAgreementCheckChangeListener(callback: (checked: Boolean) -> Unit) {
        findViewById<LinearLayoutCompat>(R.id.ll_agreement).setOnClickListener {
            with(findViewById<AppCompatCheckBox>(R.id.cb_agreement)) {
                isChecked = !isChecked

                // The checked-change listener below reports the new state.
            }
        }

        findViewById<AppCompatCheckBox>(R.id.cb_agreement).setOnCheckedChangeListener { buttonView, isChecked ->
            callback(isChecked)
        }
    }

    fun setOnAreaEditListener(callback: (Editable?) -> Unit) {
        val editText = findViewById<AppCompatEditText>(R.id.et_area)
        editText.doAfterTextChanged(callback)
    }

    /**
     * Puts three hooks on the description field. A touch listener stops the scroll view from
     * intercepting so the field can scroll its own text. A key listener refreshes the edit icon on
     * key events, and a watcher keeps the icon, the "n/500" counter and callback in step with
     * every change.
     */
    fun setOnHousingDesEditListener(callback: (String) -> Unit) {
        findViewById<AppCompatEditText>(R.id.et_housing_description).setOnTouchListener { v, event ->
            // 阻止外层滚动布局拦截触摸事件，使输入框内可滚动
            findViewById<NestedScrollView>(R.id.container).requestDisallowInterceptTouchEvent(true)
            false
        }

        findViewById<AppCompatEditText>(R.id.et_housing_description).setOnKeyListener { v, keyCode, event ->
            findViewById<AppCompatImageView>(R.id.iv_des_editor).visibility =
                if (
                    TextUtils.isEmpty(
                        findViewById<AppCompatEditText>(R.id.et_housing_description).text
                    )
                )
                    View.VISIBLE else View.GONE
            false
        }

        val editText = findViewById<AppCompatEditText>(R.id.et_housing_description)
        editText.addTextChangedListener(object : TextWatcher {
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
                findViewById<AppCompatImageView>(R.id.iv_des_editor).visibility =
                    if (TextUtils.isEmpty(s?.trim().toString()))
                        View.VISIBLE else View.GONE

                findViewById<AppCompatTextView>(R.id.tv_des_words_num).apply {
                    // Same counter scheme with a four-character "/500" suffix: "123/500" colours
                    // characters 0 to 3.
                    val builder = SpannableStringBuilder("${s?.length}/500")
                    if (s != null && s.toString().isNotEmpty()) {
                        builder.setSpan(
                            ForegroundColorSpan(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.blue_28,
                                    null
                                )
                            ),
                            0, builder.length - 4,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    text = builder
                }

                callback(s.toString())
            }

        })
    }

    /**
     * Makes the three identity labels act as a single choice. A tap on an unselected label selects
     * and bolds it, reports it to listener, then unselects and unbolds the other two. A tap on the
     * label already selected does nothing, so listener only sees changes.
     */
    fun setOnIdentityClickListener(listener: View.OnClickListener) {
        val inner = View.OnClickListener {
            if (it is AppCompatTextView) {
                if (!it.isSelected) {
                    it.isSelected = true
                    it.typeface = Typeface.DEFAULT_BOLD
                    listener.onClick(it)
                    when (it.id) {
                        R.id.tv_landlord -> {
                            // 房东
                            findViewById<AppCompatTextView>(R.id.tv_subtenant).also {
                                it.isSelected = false
                                it.typeface = Typeface.DEFAULT
                            }

                            findViewById<AppCompatTextView>(R.id.tv_tenant).also {
                                it.isSelected = false
                                it.typeface = Typeface.DEFAULT
                            }
                        }

                        R.id.tv_subtenant -> {
                            // 分租客
                            findViewById<AppCompatTextView>(R.id.tv_landlord).also {
                                it.isSelected = false
                                it.typeface = Typeface.DEFAULT
                            }

                            findViewById<AppCompatTextView>(R.id.tv_tenant).also {
                                it.isSelected = false
                                it.typeface = Typeface.DEFAULT
                            }
                        }

                        R.id.tv_tenant -> {
                            // 租客
                            findViewById<AppCompatTextView>(R.id.tv_landlord).also {
                                it.isSelected = false
                                it.typeface = Typeface.DEFAULT
                            }

                            findViewById<AppCompatTextView>(R.id.tv_subtenant).also {
                                it.isSelected = false
                                it.typeface = Typeface.DEFAULT
                            }
                        }
                    }
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.tv_landlord).setOnClickListener(inner)
        findViewById<AppCompatTextView>(R.id.tv_subtenant).setOnClickListener(inner)
        findViewById<AppCompatTextView>(R.id.tv_tenant).setOnClickListener(inner)
    }

    /**
     * This and the following editors only forward the field's Editable after each change; parsing
     * and validation are up to callback.
     */
    fun setOnRentEditListener(callback: (Editable?) -> Unit) {
        val editText = findViewById<AppCompatEditText>(R.id.et_rent)
        editText.doAfterTextChanged(callback)
    }

    fun setOnMinRentEditListener(callback: (Editable?) -> Unit) {
        val editText = findViewById<AppCompatEditText>(R.id.et_min_rent)
        editText.doAfterTextChanged(callback)
    }

    fun setOnMaxRentEditListener(callback: (Editable?) -> Unit) {
        val editText = findViewById<AppCompatEditText>(R.id.et_max_rent)
        editText.doAfterTextChanged(callback)
    }

    fun setOnMobileEditListener(callback: (Editable?) -> Unit) {
        val editText = findViewById<AppCompatEditText>(R.id.et_mobile)
        editText.doAfterTextChanged(callback)
    }

    /**
     * setFilters replaces the field's filters with weChatAccountFilter and a 20-character limit.
     * Enter is consumed so the account stays on a single line.
     */
    fun setOnWechatEditListener(callback: (Editable?) -> Unit) {
        findViewById<AppCompatEditText>(R.id.et_wechat).setFilters(
            arrayOf(
                weChatAccountFilter,
                InputFilter.LengthFilter(20)
            )
        )

        findViewById<AppCompatEditText>(R.id.et_wechat).setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        val editText = findViewById<AppCompatEditText>(R.id.et_wechat)
        editText.doAfterTextChanged(callback)
    }

    /**
     * Reports the switch state on every change. Setting isChecked in code, as the savedInfo
     * observer does, also reaches callback when this listener is already attached.
     */
    fun setOnMobileVisibilityChangedListener(callback: (Boolean) -> Unit) {
        val switchCompat = findViewById<SwitchCompat>(R.id.sw_mobile)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            callback(isChecked)
        }
    }

    fun setOnWechatVisibilityChangedListener(callback: (Boolean) -> Unit) {
        val switchCompat = findViewById<SwitchCompat>(R.id.sw_wechat)
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            callback(isChecked)
        }
    }

    /**
     * Handles only the photo request, and only with RESULT_OK. The picked Uris go to
     * onPhotosSelectedCallback and are then inserted as new entities before the add tile. With 7
     * photos plus the tile, picking 2 gives 10 items, and the last one, the tile, is removed,
     * leaving 9 photos.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CHOOSE_PHOTO -> {
                if (resultCode == RESULT_OK) {
                    val selectedPhotos = Matisse.obtainResult(data)
                    onPhotosSelectedCallback?.invoke(selectedPhotos)
                    with((findViewById<RecyclerView>(R.id.rv_photos).adapter as UploadedPhotoListAdapter)) {
                        val index = itemCount - 1
                        val list = ArrayList<UploadPhotoEntity>()
                        selectedPhotos.forEach {
                            list.add(UploadPhotoEntity(it))
                        }
                        addData(index, list)

                        if (itemCount > 9) {
                            removeAt(itemCount - 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Back takes the same route as toolbar navigation; super.onBackPressed runs only when the
     * owner answers false.
     */
    override fun onBackPressed() {
        savableParamOwner?.invoke {
            if (it) {
                showConfirmFinishDialog()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The save prompt's cancel button finishes without saving. Its confirm button only invokes
     * onConfirmSaveCallback and dismisses nothing itself.
     */
    fun showConfirmFinishDialog() {
        showCustomDialog(
            DIALOG_TAG_CONFIRM_FINISHING,
            {
                DialogInstance.Builder(this)
                    .setView(R.layout.dialog_jr_general)
                    .setLayoutParams(
                        ViewGroup.LayoutParams(
                            (RuntimeConstant.screenWidth.toFloat() * 580 / 750).toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    .setOnClickListener(intArrayOf(R.id.btn_cancel)) {
                        finish()
                    }
                    .setOnClickListener(intArrayOf(R.id.btn_confirm)) {
                        onConfirmSaveCallback?.invoke()
                    }
            },
            {
                it.findViewById<AppCompatTextView>(R.id.message).text =
                    resources.getString(R.string.confirmation_save_edited_content)
                it.findViewById<AppCompatTextView>(R.id.title).text =
                    resources.getString(R.string.warm_prompt)
                it.findViewById<AppCompatButton>(R.id.btn_cancel).text =
                    resources.getString(R.string.cancel)
                it.findViewById<AppCompatButton>(R.id.btn_confirm).text =
                    resources.getString(R.string.save)
                // The initializer returns the same view after filling in its texts.
                it
            }
        )
    }
}
