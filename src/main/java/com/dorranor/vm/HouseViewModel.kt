/*
 * Backs several house-listing screens with one view model, choosing its behaviour by the concrete
 * type of the owner or context. These screens are community search and edit, the rent-request
 * list, the user's own posts, and the publish form. Screen callbacks registered in initListener
 * write form values into houseRepository under string keys, and nearly every write is followed by
 * checkPublishIsEnable, which reads those keys back and posts isPublishEnable and isSavable.
 * initData seeds keys such as the image list, which the photo handlers later cast without a null
 * check. Network calls run in viewModelScope, and results reach the screens through the
 * MutableLiveData fields, activity results and EventBus events.
 */
package com.dorranor.vm

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.UriUtils
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.common.LocationManager
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.data.model.AskRentSmpInfo
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.CountryArea
import com.dorranor.data.model.HttpNearbyCommunity
import com.dorranor.data.model.HttpSearchCommunity
import com.dorranor.data.model.RentDetailData
import com.dorranor.data.model.ReqRentEntity
import com.dorranor.data.model.SubwayLine
import com.dorranor.data.model.ToastType
import com.dorranor.data.repository.HouseRepository
import com.dorranor.data.repository.SwitchLocationRepository
import com.dorranor.entity.event.EventData
import com.dorranor.entity.home.City
import com.dorranor.entity.mine.MineHouseEstateData
import com.dorranor.ui.houselist.detail.DirectRentDetailActivity
import com.dorranor.ui.houselist.detail.RequestRentDetailActivity
import com.dorranor.ui.mine.house.AddCommunityActivity
import com.dorranor.ui.mine.house.AddCommunityFragment
import com.dorranor.ui.mine.house.EditCommunityFragment
import com.dorranor.ui.reqrent.AskRentListActivity
import com.dorranor.ui.reqrent.MyRentPostActivity
import com.dorranor.ui.reqrent.PublishRentActivity
import com.dorranor.ui.video.SwitchLocationActivity
import com.dorranor.utils.AppValidator
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * One instance serves whichever screen owns it, so a field such as reqRentList or uriJobMap only
 * carries data for the screens whose branches write it; the others leave it unset.
 */
class HouseViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Posted with a city's short name when the city changes, either from the city-change event or
     * from a city picked in SwitchLocationActivity.
     */
    val siteName by lazy { MutableLiveData<String>() }
    val selectedCity by lazy { MutableLiveData<City>() }
    /**
     * Holds View.GONE or View.VISIBLE; it is GONE whenever location permission is missing, the
     * lookup fails or no community is returned.
     */
    val nearbyVisibility by lazy { MutableLiveData<Int>() }
    /**
     * Also serves as a fetched-once marker: getLocation does nothing once this has a value.
     */
    val nearbyCommunities by lazy { MutableLiveData<List<HttpNearbyCommunity>>() }
    val searchCommunityResults by lazy { MutableLiveData<List<HttpSearchCommunity>>() }
    val reqRentList by lazy { MutableLiveData<List<ReqRentEntity>>() }
    /**
     * Receives only load-more pages, so the list screen can append them instead of replacing the
     * list held in reqRentList.
     */
    val addOnReqRentList by lazy { MutableLiveData<List<ReqRentEntity>>() }
    /**
     * Posted once per URI as each upload finishes, in the order the URIs were selected rather than
     * the order uploads complete.
     */
    val succeedUploadPhotoUri by lazy { MutableLiveData<Uri>() }
    val failedUploadPhotoUri by lazy { MutableLiveData<Uri>() }
    val selectedCommunityName by lazy { MutableLiveData<String>() }
    val isPublishEnable by lazy { MutableLiveData<Boolean>() }
    /**
     * Starts at false rather than null, so savableParamOwner reports "not savable" for a new post
     * until checkPublishIsEnable first runs.
     */
    val isSavable by lazy { MutableLiveData(false) }
    val askRentSmpInfo by lazy { MutableLiveData<AskRentSmpInfo>() }
    /**
     * Non-null only when the publish form was opened with an existing post to edit;
     * savableParamOwner uses this to tell edit mode from a new post.
     */
    val savedInfo by lazy { MutableLiveData<RentDetailData>() }
    /**
     * Maps each local photo URI to its running upload while it is in flight, and the entry is
     * removed when the upload ends. Publish and save refuse to run while the map is not empty, and
     * deleting a photo cancels its entry. Hashtable is synchronized, so concurrent puts and
     * removes from the upload coroutines do not corrupt it.
     */
    val uriJobMap by lazy { Hashtable<Uri, Deferred<Result<Any>>>() }
    /**
     * Key-value form and query state shared by every handler in this class; the string keys
     * written here are the ones the publish, save and search calls read back.
     */
    val houseRepository by lazy { HouseRepository(owner) }
    /**
     * Latest search-box text, kept so a city change can rerun the same search without the box
     * being edited again.
     */
    internal var searchKeyword = ""
    /**
     * Current debounced search job; each new keystroke or city change cancels it before starting a
     * new one.
     */
    private var mJob: Job? = null

    /**
     * Loads the list for whichever of the two list screens owns this model. Load-more results go
     * to addOnReqRentList; first-page and refresh results replace reqRentList. A null
     * payload is reported as a successful empty page. onRequestCompleted receives
     * (isSuccess, isNotEmpty). createTime is used only by MyRentPostActivity as the paging
     * position, and withLoading only by the ask-for-rent list.
     */
    private fun getReqRentList(
        withLoading: Boolean = false,
        isLoadMore: Boolean = false,
        createTime: String = "",
        onRequestCompleted: ((isSuccess: Boolean, isNotEmpty: Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // The screen type decides the endpoint. Any other context launches a coroutine that
            // does nothing and never calls onRequestCompleted.
            when (val c = context) {
                //请求租房列表
                is AskRentListActivity -> {
                    // The full-screen loader is shown only for the first page or a refresh,
                    // because load-more has its own footer indicator; it is hidden on both success
                    // and failure.
                    if (!isLoadMore) c.showLoadView()

                    houseRepository.selectRequestRentList(withLoading, isLoadMore)
                        .onSuccess { data ->
                            c.hideLoadView()
                            // A null page is turned into an empty list, so the screen always
                            // receives a value and onRequestCompleted reports isNotEmpty as false,
                            // which lets the pager stop.
                            val list = data?.data

                            if (list != null) {
                                if (isLoadMore) addOnReqRentList.postValue(list)
                                else reqRentList.postValue(list)

                                onRequestCompleted?.invoke(true, list.isNotEmpty())
                            } else {
                                if (isLoadMore) addOnReqRentList.postValue(emptyList())
                                else reqRentList.postValue(emptyList())

                                onRequestCompleted?.invoke(true, false)
                            }
                        }.onFailure {
                            c.hideLoadView()
                            onRequestCompleted?.invoke(false, false)
                        }
                }
                //请求我的求租贴
                is MyRentPostActivity -> {
                    if (!isLoadMore) c.showLoadView()
                    houseRepository.selectMyRentPost(createTime).onSuccess { response ->
                        c.hideLoadView()
                        // Only the List type is checked, so a response that is not a list takes
                        // the same path as null: an empty page that still counts as a success.
                        val list = response as? List<ReqRentEntity>

                        if (list != null) {
                            if (isLoadMore) addOnReqRentList.postValue(list)
                            else reqRentList.postValue(list)

                            onRequestCompleted?.invoke(true, list.isNotEmpty())
                        } else {
                            if (isLoadMore) addOnReqRentList.postValue(emptyList())
                            else reqRentList.postValue(emptyList())

                            onRequestCompleted?.invoke(true, false)
                        }
                    }.onFailure {
                        c.hideLoadView()
                        onRequestCompleted?.invoke(false, false)
                    }
                }
            }
        }
    }

    /**
     * A failure leaves askRentSmpInfo unchanged; a null payload posts null.
     */
    private fun selectAskRentSmpInfo() {
        viewModelScope.launch {
            // Called on entering the rent list, after login and after a result code of 1 on that
            // list, so the summary shown for the user's own post stays current.
            houseRepository.selectIfHasPost().onSuccess {
                askRentSmpInfo.postValue(it)
            }
        }
    }

    /**
     * Runs at most once per model, because it returns early once nearbyCommunities has any value,
     * including an empty list.
     */
    private fun getLocation() {
        if (nearbyCommunities.value == null) {
            context?.let {
                // With fine location granted, the location callback starts a coroutine that
                // queries communities near the reported coordinates.
                if (LocationManager.checkFineLocationIsAvailable(it)) {
                    LocationManager.startLocation(it) { amapLocation ->
                        viewModelScope.launch { loadNearbyCommunities(amapLocation) }
                    }
                } else {
                    nearbyVisibility.postValue(View.GONE)
                    // Without permission, the nearby section is hidden and both location
                    // permissions are requested. The grant map comes back through onActivityResult
                    // as a Map, and that branch calls getLocation again if fine location is now
                    // available.
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                }
            }
        }
    }

    /**
     * Receives every EventData posted on the bus; registration is turned on by registerEventBus
     * returning true.
     */
    @Subscribe
    fun onEvent(data: EventData) {
        // The city-change event is acted on only while the rent list owns this model; other owners
        // ignore it.
        if (data.action == "ChangeCityInfo") {
            if (owner is AskRentListActivity) {
                DataStoreUtil.getCityData()?.let {
                    siteName.postValue(it.shortName)
                    // Storing the new cityCode before the reload makes the next list query use the
                    // new city.
                    houseRepository.put("cityCode", it.cityCode)
                }

                if (owner is AskRentListActivity) {
                    // Clears every filter key, kindList included, because filters from the old
                    // city such as districts and metro lines do not apply to the new one; the
                    // reload then starts unfiltered.
                    houseRepository.remove(
                        "kindList", "countryAreaName", "tradeAreaNameList",
                        "metroLine", "subwayList", "rentPriceList", "roomList",
                        "orientationList", "tagList", "orderByVO"
                    )
                    getReqRentList()
                } else {
                    houseRepository.remove("estateId")
                    selectedCommunityName.postValue(null)
                    // 如果切换了城市需要重新验证
                    checkPublishIsEnable()
                }
            }
        } else if (data.action == "LoginIn") {
            // After login, refetches the user's post summary, which may now exist.
            selectAskRentSmpInfo()
        }
    }

    /**
     * Tells the base class to register this model with EventBus so that onEvent receives events.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Seeds state per owner type before any listener fires. Publish-form keys set here are the
     * ones checkPublishIsEnable and the save and publish calls read.
     */
    override fun initData(owner: LifecycleOwner) {
        super.initData(owner)

        when (owner) {
            is AddCommunityActivity -> {
                intent?.apply {
                    // Guarantees the activity's intent carries a cityCode: the stored city is used
                    // first, then the default city, so the search fragment always has a city to
                    // search in.
                    if (!hasExtra("cityCode")) {
                        val cityCode = DataStoreUtil.getCityData().let {
                            it ?: DataStoreUtil.getDefaultCityData()
                        }?.cityCode
                        putExtra("cityCode", cityCode)
                    }
                }
            }

            is AddCommunityFragment -> {
                intent?.getStringExtra("cityCode")?.let {
                    houseRepository.put("siteCode", it)
                }

                // When the picker was opened from the rent-request form (source ASK_FOR_RENT),
                // nearby communities are not loaded and no location permission is asked for; only
                // keyword search is offered.
                if ((context as? AddCommunityActivity)?.intent?.getSerializableExtra("source")
                            as? HouseRepository.SearchType == HouseRepository.SearchType.ASK_FOR_RENT
                ) {
                    return
                }

                getLocation()
            }

            is EditCommunityFragment -> {
                val community = owner.arguments?.let {
                    when {
                        // On API 33 and later the typed getParcelable is tried with three classes
                        // in turn and the first non-null result is used. Older versions read the
                        // value untyped, whatever its class.
                        Build.VERSION.SDK_INT >= 33 -> it.getParcelable(
                            "community",
                            HttpNearbyCommunity::class.java
                        ) ?: it.getParcelable(
                            "community",
                            HttpSearchCommunity::class.java
                        ) ?: it.getParcelable(
                            "community",
                            MineHouseEstateData::class.java
                        )

                        else -> it.getParcelable<Parcelable>("community")
                    }
                }

                community?.let {
                    houseRepository.put("community", it)

                    intent?.getStringExtra("siteCode")?.let { code ->
                        houseRepository.put("siteCode", code)
                    }

                    // Only a MineHouseEstateData carries existing room and area values to prefill;
                    // the two community search types store just the community.
                    when (it) {
                        is MineHouseEstateData -> setInitEditCommunityData(it)
                    }
                }
            }

            is AskRentListActivity,
            is MyRentPostActivity -> {
                // Both list screens load their first page here; only the rent list also fetches
                // the user's post summary.
                if (owner is AskRentListActivity) selectAskRentSmpInfo()
                getReqRentList()
            }

            is PublishRentActivity -> {
                val data = when {
                    Build.VERSION.SDK_INT >= 33 -> intent?.getParcelableExtra(
                        "editableEntity",
                        RentDetailData::class.java
                    )

                    else -> intent?.getParcelableExtra<Parcelable>("editableEntity") as? RentDetailData
                }

                // With no editableEntity the form is a new post: only the city code and an empty
                // image list are seeded. The empty list matters because the photo delete handler
                // casts "image" without a null check.
                if (data == null) {
                    RuntimeVariant.ASK_RENT_CITY_CODE = DataStoreUtil.getCityData()?.cityCode
                    houseRepository.put("image", ArrayList<Pair<String, String>>())
                    return
                }

                // value is set directly rather than posted, so savedInfo is already non-null when
                // savableParamOwner reads it during this same pass.
                savedInfo.value = data
                RuntimeVariant.ASK_RENT_CITY_CODE = data.siteCode
                data.siteCode?.let { houseRepository.put("cityCode", it) }
                data.id?.let { houseRepository.put("id", it) }
                data.title?.let { houseRepository.put("title", it) }
                data.customerType?.let { houseRepository.put("customerType", it) }
                data.lookForType?.let { houseRepository.put("lookForType", it) }
                data.estateId?.let { houseRepository.put("estateId", it) }
                data.payment?.let { houseRepository.put("payment", it) }
                // The starting rent is stored under both "rent", which the lease and sharing forms
                // validate, and "rentStart", which the rent-request form validates, so one saved
                // post fills whichever form type is open.
                data.rentStart?.let {
                    houseRepository.put("rent", it.toInt())
                    houseRepository.put("rentStart", it.toInt())
                }
                data.rentEnd?.let { houseRepository.put("rentEnd", it.toInt()) }
                data.room?.let { houseRepository.put("room", it) }
                data.parlor?.let { houseRepository.put("parlor", it) }
                data.bathroom?.let { houseRepository.put("bathroom", it) }
                data.area?.let { houseRepository.put("area", it) }
                data.orientation?.let { houseRepository.put("orientation", it) }
                data.areaList?.let {
                    if (!it.isNullOrEmpty()) {
                        val list = arrayListOf<CountryArea>()

                        for (h in it) {
                            // An entry whose name equals this literal is not kept as a district.
                            // It only sets isAllArea, so the form shows the all-areas choice
                            // instead of a district with that name. The metro loop below does the
                            // same for isAllMetro.
                            if (h.name == "全区域") houseRepository.put("isAllArea", true)
                            else list.add(CountryArea(h.name, h.subNames?.toTypedArray()))
                        }

                        houseRepository.put("countryAreaName", list)
                    }
                }
                data.subwayList?.let {
                    if (!it.isNullOrEmpty()) {
                        val list = arrayListOf<SubwayLine>()

                        for (h in it) {
                            if (h.name == "全地铁") houseRepository.put("isAllMetro", true)
                            else list.add(SubwayLine(h.name, h.subNames?.toTypedArray()))
                        }

                        houseRepository.put("metroLine", list)
                    }
                }
                data.residence?.let {
                    houseRepository.put("residence", it)
                }
                // The stored date text is parsed with the year-month-day pattern and written back
                // in the "yyyy-MM-dd HH:mm:ss" form that the check-in picker reads and writes. A
                // day-only value therefore comes out with a time part of 00:00:00.
                if (!TextUtils.isEmpty(data.guestTimeStr)) {
                    houseRepository.put(
                        "guestTime",
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(
                            SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
                                .parse(data.guestTimeStr!!)
                                ?: Calendar.getInstance().time
                        )
                    )
                }
                data.housePart?.let {
                    houseRepository.put("housePart", it)
                }
                data.disposalList?.let {
                    houseRepository.put("disposal", it)
                }
                data.houseExpectation?.let {
                    houseRepository.put("houseExpectation", it)
                }
                data.tenantExpectation?.let {
                    houseRepository.put("tenantExpectation", it)
                }
                // description is always written, as an empty string when absent, so the
                // description check sees a String key rather than a missing one.
                houseRepository.put("description", data.description ?: "")
                // Existing photos go in with an empty local part and the remote uuid as the second
                // part. The delete callback matches them by uuid, because an empty local URI never
                // matches.
                houseRepository.put("image", arrayListOf<Pair<String, String>>().apply {
                    data.imageList?.forEach { uuid ->
                        add(Pair("", uuid))
                    }
                })
                data.imageList?.let {
                    // Counts already uploaded photos, so the picker later allows 9 minus this many
                    // new ones; with 4 existing images, 5 more can be chosen.
                    houseRepository.put("maxPhotoCount", it.size)
                }
                data.mobile?.let { houseRepository.put("mobile", it) }
                data.isMobileOpen?.let { houseRepository.put("isMobileOpen", it) }
                data.weChat?.let { houseRepository.put("weChat", it) }
            }
        }
    }

    /**
     * Wires screen callbacks to the repository keys. In the publish form each setter is followed
     * by checkPublishIsEnable, so both buttons follow every edit.
     */
    override fun initListener(owner: LifecycleOwner) {
        super.initListener(owner)

        when (owner) {
            is AddCommunityFragment -> {
                owner.addSearchBoxTextWatcher { editable ->
                    mJob?.cancel()
                    // Debounce: each keystroke cancels the previous search. The cancelled job is
                    // still inside searchCommunity's 500 ms delay, so only a pause in typing
                    // reaches the network.
                    mJob = viewModelScope.launch { searchCommunity(editable) }
                }
                owner.setOnCitySelectorClickListener(this)
            }

            is EditCommunityFragment -> {
                // The edit-community screen uses the "rooms" key, while the publish form uses
                // "room"; both share "parlor", "bathroom" and "area" with different value types.
                owner.setOnHouseConfigSetListener { bedroom, drawingRoom, bathroom ->
                    houseRepository.put("rooms", bedroom)
                    houseRepository.put("parlor", drawingRoom)
                    houseRepository.put("bathroom", bathroom)
                }

                owner.setOnEditAreaListener {
                    houseRepository.put("area", it.toString())
                }

                // When the edit screen resumes with a community, possibly a new one, the room and
                // area keys are dropped so values from the previous community are not submitted
                // with it.
                owner.setOnResumedCallback { community, siteCode ->
                    houseRepository.put("community", community)

                    siteCode?.let { code ->
                        houseRepository.put("siteCode", code)
                    }

                    houseRepository.remove("rooms")
                    houseRepository.remove("parlor")
                    houseRepository.remove("bathroom")
                    houseRepository.remove("area")
                }

                owner.setOnConfirmClickListener(this)
            }

            is AskRentListActivity -> {
                owner.setOnRentTagClickListener(this)

                owner.setOnRefreshListener {
                    // A refresh reloads the first page and ends the refresh animation whatever the
                    // outcome, since both callback flags are ignored.
                    getReqRentList { _, _ ->
                        it.finishRefresh()
                    }
                }

                // Load-more requests go through the same loader with isLoadMore set, so results
                // land in addOnReqRentList and the screen's callback learns whether to keep
                // paging.
                owner.onLoadMoreListener = { callback ->
                    getReqRentList(
                        isLoadMore = true,
                        onRequestCompleted = wrapLoadMoreCallback(callback)
                    )
                }

                // A kind of 3 opens RequestRentDetailActivity and every other kind opens
                // DirectRentDetailActivity; only the post id is passed.
                owner.onRentItemClickListener = {
                    intentLauncher.launch(Intent(
                        context,
                        if (it.kind == 3) RequestRentDetailActivity::class.java
                        else DirectRentDetailActivity::class.java
                    ).apply {
                        val bundle = Bundle()
                        bundle.putString("houseId", it.id)
                        putExtras(bundle)
                    })
                }

                // All filter keys except kindList are removed before the new ones are written, so
                // a filter the user cleared does not linger. The kind filter is managed separately
                // in onClick.
                owner.onFilterChangeCallback = {
                    houseRepository.remove(
                        "countryAreaName", "tradeAreaNameList", "metroLine", "subwayList",
                        "rentPriceList", "roomList", "orientationList", "tagList", "orderByVO"
                    )

                    for ((key, value) in it) {
                        houseRepository.put(key, value)
                    }
                    getReqRentList()
                }
            }

            is PublishRentActivity -> {
                owner.setOnTitleEditListener {
                    houseRepository.put("title", it)
                    checkPublishIsEnable()
                }

                owner.onPaymentSelectedCallback = {
                    houseRepository.put("payment", it)
                    checkPublishIsEnable()
                }

                owner.onHouseTypeSetCallback = { bedroom, drawingRoom, bathroom ->
                    houseRepository.put("room", bedroom)
                    houseRepository.put("parlor", drawingRoom)
                    houseRepository.put("bathroom", bathroom)
                    checkPublishIsEnable()
                }

                // The form asks for the current room layout through this provider. When nothing is
                // stored it defaults to 1 room, 0 parlors and 0 bathrooms, and the "as? Int" cast
                // turns a value of another type into the same default.
                owner.houseTypeOwner = {
                    it(
                        houseRepository["room"] as? Int ?: 1,
                        houseRepository["parlor"] as? Int ?: 0,
                        houseRepository["bathroom"] as? Int ?: 0
                    )
                }

                owner.onOrientationSetCallback = {
                    houseRepository.put("orientation", it)
                    checkPublishIsEnable()
                }

                owner.orientationOwner = {
                    it(houseRepository["orientation"] as? Int ?: 2)
                }

                owner.onHousingAllocationSetCallback =
                    allocationsChangedListener(owner)

                owner.housingAllocationOwner = allocationsProvider(owner)

                owner.setOnAgreementCheckChangeListener {
                    houseRepository.put("isChecked", it)
                }

                owner.onTenantExpectationSetCallback = {
                    houseRepository.put("tenantExpectation", it)
                    checkPublishIsEnable()
                }

                owner.tenantExpectationOwner = {
                    it(houseRepository["tenantExpectation"] as? Int ?: 1)
                }

                // Clearing the field removes the key instead of storing a blank, so areaIsEmpty
                // becomes true. The three rent listeners below follow the same rule for their
                // keys.
                owner.setOnAreaEditListener {
                    if (TextUtils.isEmpty(it?.toString())) houseRepository.remove("area")
                    else houseRepository.put("area", it.toString().toInt())
                    checkPublishIsEnable()
                }

                owner.setOnHousingDesEditListener {
                    houseRepository.put("description", it)
                    checkPublishIsEnable()
                }

                owner.setOnRentEditListener {
                    if (TextUtils.isEmpty(it?.toString())) houseRepository.remove("rent")
                    else houseRepository.put("rent", it.toString().toInt())
                    checkPublishIsEnable()
                }

                owner.setOnMinRentEditListener {
                    if (TextUtils.isEmpty(it?.toString())) houseRepository.remove("rentStart")
                    else houseRepository.put("rentStart", it.toString().toInt())
                    checkPublishIsEnable()
                }

                owner.setOnMaxRentEditListener {
                    if (TextUtils.isEmpty(it?.toString())) houseRepository.remove("rentEnd")
                    else houseRepository.put("rentEnd", it.toString().toInt())
                    checkPublishIsEnable()
                }

                owner.setOnIdentityClickListener(this)

                owner.setOnMobileEditListener {
                    houseRepository.put("mobile", it.toString())
                    checkPublishIsEnable()
                }

                owner.setOnWechatEditListener {
                    houseRepository.put("weChat", it.toString())
                    checkPublishIsEnable()
                }

                owner.setOnMobileVisibilityChangedListener {
                    houseRepository.put("isMobileOpen", if (it) 0 else 1)
                }

                owner.setOnWechatVisibilityChangedListener {
                    houseRepository.put("isChatOpen", if (it) 1 else 0)
                }

                // Picking photos first asks for the storage permission; the gallery opens only
                // from the Map branch of onActivityResult once that permission is granted.
                owner.onPickPhotoCallback = {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                }

                owner.onRentingRoomSetCallback = {
                    houseRepository.put("housePart", it)
                    checkPublishIsEnable()
                }

                owner.rentingRoomOwner = {
                    it(houseRepository["housePart"] as? Int ?: 1)
                }

                owner.onRentSeekingTypeSetCallback = {
                    when {
                        // An empty selection removes lookForType, because checkPublishIsEnable
                        // tests only for a null key; keeping an empty list would count as filled.
                        it.isEmpty() -> houseRepository.remove("lookForType")
                        else -> houseRepository.put("lookForType", it.toMutableList())
                    }
                    checkPublishIsEnable()
                }

                owner.rentSeekingTypeOwner = {
                    it(houseRepository["lookForType"] as? List<Int> ?: emptyList())
                }

                owner.onCheckInTimeSetCallback = {
                    houseRepository.put(
                        "guestTime",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(it)
                    )
                    checkPublishIsEnable()
                }

                // The stored text is parsed back into a Date and passed to the picker only when a
                // check-in time is already set; otherwise the callback is never called.
                owner.checkInTimeOwner = {
                    (houseRepository["guestTime"] as? String)?.let { str ->
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .parse(str)?.also(it)
                    }
                }

                owner.onGuestsNumSetCallback = {
                    houseRepository.put("residence", it)
                    checkPublishIsEnable()
                }

                owner.guestNumOwner = {
                    it(houseRepository["residence"] as? Int ?: 1)
                }

                // Stores both lists and both all-flags together, so the ask-for-rent check, which
                // needs districts or metro lines or either all-flag, sees one consistent
                // selection.
                owner.onIntendedAreaSetCallback = { c, m, isAll, inMetro ->
                    houseRepository.put("countryAreaName", c)
                    houseRepository.put("metroLine", m)
                    houseRepository.put("isAllArea", isAll)
                    houseRepository.put("isAllMetro", inMetro)
                    checkPublishIsEnable()
                }

                owner.intendedAreaOwner = {
                    it(
                        houseRepository["countryAreaName"] as? List<CountryArea>
                            ?: arrayListOf(),
                        houseRepository["metroLine"] as? List<SubwayLine>
                            ?: arrayListOf(),
                        houseRepository["isAllArea"] == true,
                        houseRepository["isAllMetro"] == true
                    )
                }

                // "image" holds only finished uploads, while maxPhotoCount counts every selected
                // photo. So a delete removes any pair that matches, cancels a running upload, and
                // lowers the count by one without going below zero: a count of 1 goes to 0, and 0
                // stays 0.
                owner.onPhotoDeleteCallback = { localUri, remoteUuid ->
                    val image = houseRepository["image"] as ArrayList<Pair<String, String>>
                    image.listIterator().apply {
                        while (hasNext()) {
                            val pair = next()
                            // A side is compared only when it is non-empty. A prefilled photo,
                            // whose local part is empty, can therefore match only by uuid, and a
                            // blank uuid never matches every entry.
                            if (!TextUtils.isEmpty(localUri?.toString()) && pair.first == localUri?.toString()
                                || !TextUtils.isEmpty(remoteUuid) && pair.second == remoteUuid
                            ) {
                                remove()
                            }
                        }
                    }
                    localUri?.let {
                        if (!TextUtils.isEmpty(localUri.toString()))
                            // Cancelling the deferred makes its await in uploadPhotos throw, which
                            // that loop turns into a failure and uses to drop the map entry.
                            uriJobMap[localUri]?.cancel()
                    }
                    houseRepository.put(
                        "maxPhotoCount",
                        max(0, (houseRepository["maxPhotoCount"] as? Int ?: 0) - 1)
                    )

                    //判断发布按钮是否可点击
                    checkPublishIsEnable()
                }

                // The count rises before the uploads start, so with 3 photos selected the form
                // counts them at once. The toast check in onClick later blocks publishing if none
                // of them uploaded.
                owner.onPhotosSelectedCallback = {
                    houseRepository.put(
                        "maxPhotoCount",
                        (houseRepository["maxPhotoCount"] as? Int ?: 0) + it.size
                    )
                    //判断发布按钮是否可点击
                    checkPublishIsEnable()
                    //上传照片
                    viewModelScope.launch { uploadPhotos(it) }
                }

                // Same path as the save button.
                owner.onConfirmSaveCallback = { savePost() }

                // Reports savable for an edited post only once hasEdit is set, meaning a change
                // happened after the screen finished initialising. For a new post it reports
                // isSavable, true when any field is filled.
                owner.savableParamOwner = {
                    it(
                        ((savedInfo.value != null &&
                                houseRepository["hasEdit"] == true) ||
                                savedInfo.value == null && isSavable.value == true)
                    )
                }
            }

            is MyRentPostActivity -> {
                // Same refresh pattern as the rent list, without the post summary fetch.
                owner.setOnRefreshListener { onResult ->
                    getReqRentList { _, _ -> onResult.finishRefresh() }
                }

                // lastTime is passed as createTime, the paging position for the user's posts, so
                // the next page continues after the last item shown.
                owner.onLoadMoreListener = { lastTime, onResult ->
                    getReqRentList(
                        isLoadMore = true,
                        createTime = lastTime,
                        onRequestCompleted = wrapPostLoadMoreCallback(onResult)
                    )
                }

                owner.onRentItemClickListener = {
                    when (val status = it.status) {
                        // Status 0 items are opened for editing by fetching their full detail
                        // first. Every other status opens a preview.
                        0 -> {
                            viewModelScope.launch { editDraft(it) }
                        }
                        else -> {
                            //预览
                            intentLauncher.launch(Intent(
                                context,
                                if (it.kind == 3) RequestRentDetailActivity::class.java
                                else DirectRentDetailActivity::class.java
                            ).apply {
                                val bundle = Bundle()
                                bundle.putString("houseId", it.id)
                                // A null status is sent as 2 to the detail screen.
                                bundle.putInt("status", status ?: 2)
                                putExtras(bundle)
                            })
                        }
                    }
                }

                // The deletion runs in a coroutine and reports its outcome to the screen as true
                // or false.
                owner.onDeleteItemCallback = { data, onResult ->
                    viewModelScope.launch {
                        deleteRentItem(data, onResult)
                    }
                }
            }
        }
    }

    /**
     * An empty or null result and a failure both hide the nearby section, so it appears only when
     * there is at least one community.
     */
    private suspend fun loadNearbyCommunities(location: AMapLocation) {
        houseRepository.getNearbyCommunities(location.latitude, location.longitude)
            .onSuccess { data ->
                val list = data ?: emptyList()
                nearbyVisibility.postValue(if (list.isEmpty()) View.GONE else View.VISIBLE)
                nearbyCommunities.postValue(list)
            }.onFailure {
                nearbyVisibility.postValue(View.GONE)
            }
    }

    /**
     * The keyword is saved before the delay, so a city change during the 500 ms pause reruns the
     * search with this text. An empty box posts an empty list instead of querying.
     */
    private suspend fun searchCommunity(editable: Editable?) {
        searchKeyword = editable?.toString() ?: ""
        // 输入防抖
        delay(500)
        if (TextUtils.isEmpty(searchKeyword)) {
            searchCommunityResults.postValue(emptyList())
            return
        }

        // A failed search leaves the previous results on screen.
        houseRepository.getSearchResults(searchKeyword)
            .onSuccess { data ->
                searchCommunityResults.postValue(
                    data ?: emptyList()
                )
            }
    }

    private fun wrapLoadMoreCallback(
        callback: (isSuccess: Boolean, isNotEmpty: Boolean) -> Unit
    ): (Boolean, Boolean) -> Unit = { isSuccess, isNotEmpty -> callback(isSuccess, isNotEmpty) }

    private fun wrapPostLoadMoreCallback(
        callback: (isSuccess: Boolean, isNotEmpty: Boolean) -> Unit
    ): (Boolean, Boolean) -> Unit = { isSuccess, isNotEmpty -> callback(isSuccess, isNotEmpty) }

    private fun housingAllocationSetCallback(activity: PublishRentActivity): (List<Int>) -> Unit = { list ->
        if (list.isEmpty()) houseRepository.remove("disposal")
        else houseRepository.put("disposal", list.toMutableList())
        checkPublishIsEnable()
    }

    private fun housingAllocationOwner(activity: PublishRentActivity): ((List<Int>) -> Unit) -> Unit = { callback ->
        callback(houseRepository["disposal"] as? List<Int> ?: emptyList())
    }

    /**
     * Starts every upload at once inside coroutineScope, recording each deferred in uriJobMap
     * before any is awaited, so a delete during the uploads can cancel it. Results are then
     * handled one at a time in selection order.
     */
    private suspend fun uploadPhotos(uris: List<Uri>) = coroutineScope {
        uris.map { uri ->
            uri to async<Result<Any>> { houseRepository.uploadPhoto(UriUtils.uri2File(uri)) }.also { uriJobMap[uri] = it }
        }.forEach { (uri, deferred) ->
            val result = try {
                // await throws CancellationException when this upload was cancelled from the
                // delete callback. Catching it turns that photo into a failure instead of ending
                // the loop for the remaining photos.
                deferred.await()
            } catch (e: CancellationException) {
                Result.failure(e)
            } finally {
                // The entry is removed in finally, so the map empties on success, failure and
                // cancellation alike, and the publish and save checks stop waiting.
                uriJobMap.remove(uri)
            }

            // On success the pair of local URI string and remote uuid is appended; the delete
            // callback later matches it by either side.
            result.onSuccess { uuid ->
                (houseRepository["image"] as? ArrayList<Pair<String, String>>)
                    ?.add(Pair(uri.toString(), uuid.toString()))
                succeedUploadPhotoUri.postValue(uri)
            }.onFailure {
                failedUploadPhotoUri.postValue(uri)
            }
            // Runs after each photo rather than once at the end, so the buttons reflect each
            // upload as it finishes.
            checkPublishIsEnable()
        }
    }

    private suspend fun editDraft(item: ReqRentEntity) {
        // If the detail request fails or returns no detail, nothing opens.
        houseRepository.getRentPostDetail(item.id).onSuccess { data ->
            data?.let {
                intentLauncher.launch(Intent(
                    context,
                    PublishRentActivity::class.java
                ).apply {
                    putExtra("editableEntity", it)
                    putExtra(
                        "publishType",
                        when (item.kind) {
                            // Kind 3 maps to ASK_FOR_RENT and kind 2 to HOUSE_SHARING; any other
                            // kind, including null, opens as WHOLE_LEASE.
                            3 -> HouseRepository.RentType.ASK_FOR_RENT
                            2 -> HouseRepository.RentType.HOUSE_SHARING
                            else -> HouseRepository.RentType.WHOLE_LEASE
                        }
                    )
                })
            }
        }
    }

    /**
     * Reports the deletion outcome to the screen, which decides whether to drop the row.
     */
    private suspend fun deleteRentItem(item: ReqRentEntity, onResult: (Boolean) -> Unit) {
        houseRepository.deleteRentPost(item.id)
            .onSuccess { onResult(true) }
            .onFailure { onResult(false) }
    }

    /**
     * Recomputes both button states from repository keys alone. isSavable is true when any field
     * for the current post type is filled, and isPublishEnable only when all required ones are. An
     * unknown or missing publishType disables publishing and leaves isSavable unchanged.
     */
    fun checkPublishIsEnable() {
        // hasEdit is set only once the screen marks its intent with hasInitializedCompletely.
        // Calls made while initData is still prefilling an edited post therefore do not count as
        // user edits.
        if (intent?.getBooleanExtra("hasInitializedCompletely", false) == true)
            houseRepository.put("hasEdit", true)

        //获取表单参数
        val titleIsEmpty = TextUtils.isEmpty(houseRepository["title"] as? String)
        val identityIsEmpty = houseRepository["customerType"] == null
        val communityIsEmpty = houseRepository["estateId"] == null
        val paymentIsEmpty = houseRepository["payment"] == null
        val rentIsEmpty = TextUtils.isEmpty(houseRepository["rent"]?.toString())
        val houseTypeIsEmpty = houseRepository["room"] == null
        val areaIsEmpty = TextUtils.isEmpty(houseRepository["area"]?.toString())
        val orientationIsEmpty = houseRepository["orientation"] == null
        val housingAllocationIsEmpty = houseRepository["disposal"] == null
        val tenantExpectationIsEmpty = houseRepository["tenantExpectation"] == null
        val desIsEmpty = TextUtils.isEmpty(houseRepository["description"] as? String)
        // Counts selected photos, including ones still uploading or failed, so a photo counts here
        // as soon as it is picked.
        val photoCountIsEmpty = (houseRepository["maxPhotoCount"] as? Int ?: 0) <= 0
        // A WeChat id counts only at 6 or more characters: "abcde" is empty here, "abcdef" is
        // filled.
        val wechatIsEmpty = (houseRepository["weChat"] as? String ?: "").length <= 5
        // A mobile number counts only at 11 or more characters; a 10-digit entry is still treated
        // as empty.
        val mobileIsEmpty = (houseRepository["mobile"] as? String ?: "").length <= 10

        // Each post type has its own required fields; all three need a title, and at least one
        // valid contact, WeChat or mobile.
        val isEnable = when (intent?.getSerializableExtra("publishType")
                as? HouseRepository.RentType) {
            //整租
            HouseRepository.RentType.WHOLE_LEASE -> {
                // Savable as soon as any one field is filled, so a draft can be stored with a
                // single value entered.
                isSavable.postValue(
                    !titleIsEmpty || !identityIsEmpty ||
                            !communityIsEmpty || !paymentIsEmpty ||
                            !rentIsEmpty || !houseTypeIsEmpty ||
                            !areaIsEmpty || !orientationIsEmpty ||
                            !housingAllocationIsEmpty || !tenantExpectationIsEmpty ||
                            !desIsEmpty || !wechatIsEmpty || !mobileIsEmpty ||
                            !photoCountIsEmpty
                )
                // Publishing needs every listed field plus at least one photo, and either contact
                // method is enough.
                !titleIsEmpty && !identityIsEmpty &&
                        !communityIsEmpty && !paymentIsEmpty &&
                        !rentIsEmpty && !houseTypeIsEmpty &&
                        !areaIsEmpty && !orientationIsEmpty &&
                        !housingAllocationIsEmpty && !tenantExpectationIsEmpty &&
                        !desIsEmpty && (!wechatIsEmpty || !mobileIsEmpty) &&
                        !photoCountIsEmpty
            }
            //合租
            HouseRepository.RentType.HOUSE_SHARING -> {
                // House sharing replaces the area and orientation checks with the rented-room
                // check on housePart.
                val rentingRoomIsEmpty = houseRepository["housePart"] == null
                isSavable.postValue(!titleIsEmpty || !identityIsEmpty
                        || !communityIsEmpty || !paymentIsEmpty
                        || !rentIsEmpty || !houseTypeIsEmpty
                        || !rentingRoomIsEmpty || !housingAllocationIsEmpty
                        || !tenantExpectationIsEmpty || !desIsEmpty
                        || !wechatIsEmpty || !mobileIsEmpty
                        || !photoCountIsEmpty)
                !titleIsEmpty && !identityIsEmpty &&
                        !communityIsEmpty && !paymentIsEmpty &&
                        !rentIsEmpty && !houseTypeIsEmpty &&
                        !rentingRoomIsEmpty && !housingAllocationIsEmpty &&
                        !tenantExpectationIsEmpty && !desIsEmpty &&
                        (!wechatIsEmpty || !mobileIsEmpty) &&
                        !photoCountIsEmpty
            }
            //求租
            HouseRepository.RentType.ASK_FOR_RENT -> {
                // The rent request has its own field set: no identity, community, photo or
                // description check, but a rent range, a check-in time, a guest count and either
                // an area or a metro choice.
                val intendedRentIsEmpty = houseRepository["houseExpectation"] == null
                val rentSeekingTypeIsEmpty = houseRepository["lookForType"] == null
                val minRentIsEmpty = TextUtils.isEmpty(houseRepository["rentStart"]?.toString())
                val maxRentIsEmpty = TextUtils.isEmpty(houseRepository["rentEnd"]?.toString())
                // An area choice counts when it has at least one district or the all-areas flag is
                // set; the metro check on the next line works the same way.
                val intendedAreaIsEmpty = (houseRepository["countryAreaName"] as? List<*>).isNullOrEmpty() && houseRepository["isAllArea"] != true
                val inMetroIsEmpty = (houseRepository["metroLine"] as? List<*>).isNullOrEmpty() && houseRepository["isAllMetro"] != true
                val checkInTimeIsEmpty = TextUtils.isEmpty(houseRepository["guestTime"] as? String)
                val residenceIsEmpty = houseRepository["residence"] == null
                isSavable.postValue(
                    !titleIsEmpty || !rentSeekingTypeIsEmpty ||
                            !minRentIsEmpty || !maxRentIsEmpty ||
                            !intendedAreaIsEmpty || !inMetroIsEmpty ||
                            !checkInTimeIsEmpty || !residenceIsEmpty ||
                            !intendedRentIsEmpty || !wechatIsEmpty || !mobileIsEmpty
                )
                // The area and metro choices are alternatives: for example, only "all metro" with
                // no district still passes.
                !titleIsEmpty && !rentSeekingTypeIsEmpty &&
                        !minRentIsEmpty && !maxRentIsEmpty &&
                        (!intendedAreaIsEmpty || !inMetroIsEmpty) &&
                        !checkInTimeIsEmpty && !residenceIsEmpty &&
                        !intendedRentIsEmpty && (!wechatIsEmpty || !mobileIsEmpty)
            }
            else -> false
        }

        isPublishEnable.postValue(isEnable)
    }

    /**
     * Missing values are stored as 0 or an empty string, so every room and area key exists once an
     * owned estate is edited.
     */
    private fun setInitEditCommunityData(estateData: MineHouseEstateData) {
        houseRepository.put("rooms", estateData.rooms ?: 0)
        houseRepository.put("parlor", estateData.parlor ?: 0)
        houseRepository.put("bathroom", estateData.bathroom ?: 0)
        houseRepository.put("area", estateData.area ?: "")
    }

    /**
     * Handles both activity results and permission grant maps (the Map case). The branch is chosen
     * by owner for the community picker and by context for the other screens.
     */
    override fun onActivityResult(result: Any) {
        super.onActivityResult(result)

        if (owner is AddCommunityFragment) {
            when (result) {
                is ActivityResult -> {
                    when (result.resultCode) {
                        // Result code 0 runs the location lookup again; it still does nothing if
                        // nearby communities were already loaded.
                        0 -> getLocation()
                        //选择城市回调
                        1 -> {
                            // The returned city is read with the typed getSerializableExtra on API
                            // 33 and later, and untyped before that.
                            val city: City = result.data?.let { data ->
                                when {
                                    Build.VERSION.SDK_INT >= 33 -> data.getSerializableExtra(
                                        "city", City::class.java
                                    )

                                    else -> data.getSerializableExtra("city")
                                }
                            } as City

                            // The short name is shown when present; otherwise the full city name
                            // is.
                            siteName.postValue(
                                if (TextUtils.isEmpty(city.shortName)) city.cityName
                                else city.shortName
                            )

                            // The site code is written to both the intent and the repository, so
                            // the host activity's intent and the search query agree on the chosen
                            // city.
                            intent?.putExtra("siteCode", city.cityCode)

                            houseRepository.put("siteCode", city.cityCode)

                            // Cancels any pending typed search and reruns the current keyword
                            // after the same 500 ms wait, so results switch to the new city
                            // without the user retyping.
                            mJob?.cancel()
                            mJob = viewModelScope.launch {
                                delay(500)
                                if (TextUtils.isEmpty(searchKeyword)) return@launch

                                houseRepository.getSearchResults(searchKeyword)
                                    .onSuccess { data ->
                                        searchCommunityResults.postValue(
                                            data ?: emptyList()
                                        )
                                    }
                            }
                        }
                    }
                }
                //权限回调
                is Map<*, *> -> {
                    // Only a granted fine location retries the lookup; a denial leaves the nearby
                    // section hidden.
                    context?.let {
                        if (LocationManager.checkFineLocationIsAvailable(it)) {
                            getLocation()
                        }
                    }
                }
            }
        } else when (context) {
            is AskRentListActivity -> {
                // A result code of 1 from a launched screen refreshes the user's post summary on
                // the rent list.
                if (result is ActivityResult && result.resultCode == 1) {
                    selectAskRentSmpInfo()
                }
            }
            is PublishRentActivity -> {
                when (result) {
                    is ActivityResult -> {
                        when (result.resultCode) {
                            //地区选择
                            1 -> {
                                // A city picked for the form: the city code is updated in
                                // RuntimeVariant, in the LiveData fields and in the repository.
                                val city = when {
                                    Build.VERSION.SDK_INT >= 33 -> result.data
                                        ?.getSerializableExtra("city", City::class.java)
                                    else -> result.data?.getSerializableExtra("city") as? City
                                }

                                city?.let {
                                    RuntimeVariant.ASK_RENT_CITY_CODE = it.cityCode

                                    siteName.postValue(it.shortName)
                                    selectedCity.postValue(city)

                                    houseRepository.put("cityCode", it.cityCode)
                                    // The community, districts, metro lines and all-flags belong
                                    // to the old city, so they are cleared and the user has to
                                    // choose them again for the new one.
                                    houseRepository.remove(
                                        "estateId", "countryAreaName",
                                        "metroLine", "isAllArea", "isAllMetro"
                                    )

                                    selectedCommunityName.postValue(null)

                                    checkPublishIsEnable()
                                }
                            }
                            //小区选择
                            2 -> {
                                // The community picker returns an id and a display name; the id
                                // feeds communityIsEmpty and the name is only for display.
                                result.data?.let {
                                    it.getStringExtra("estateId")?.let { id ->
                                        houseRepository.put("estateId", id)
                                    }

                                    it.getStringExtra("estateName")?.let { name ->
                                        selectedCommunityName.postValue(name)
                                    }
                                }

                                checkPublishIsEnable()
                            }
                        }
                    }
                    //权限回调
                    is Map<*, *> -> {
                        // Storage permission granted: the gallery opens, limited so existing and
                        // new photos together stay at 9.
                        if (result[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                            val photoCount = houseRepository["maxPhotoCount"].let {
                                it as? Int ?: 0
                            }

                            // The picked images come back to the activity through request code 1.
                            Matisse.from(context as Activity)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(9 - photoCount)
                                .imageEngine(GlideEngine())
                                .showPreview(true)
                                .forResult(1)
                        }
                    }
                }
            }
        }
    }

    /**
     * One handler serves view ids from several screens; a branch runs only if its id is clicked on
     * the current screen.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        // A null view is ignored once the base handler has run.
        v ?: return

        when (v.id) {
            //添加或编辑小区
            R.id.btn_confirm -> {
                viewModelScope.launch {
                    // The isEditCommunity extra decides between updating and adding. The update
                    // path waits 300 ms after its success toast before finishing, then posts the
                    // update event.
                    if (intent?.getBooleanExtra("isEditCommunity", false) == true) {
                        houseRepository.editCommunity().onSuccess {
                            ToastUtil.showToast(CombineToast("更新成功", ToastType.SUCCESS))
                            delay(300)
                            finish()
                            ActionKeys.sendEventData("mineHouseUpdateEstate")
                        }
                    } else {
                        // The add button stays disabled while the request runs, which blocks
                        // double submission, and is enabled again only on failure; on success the
                        // screen finishes.
                        v.isEnabled = false
                        houseRepository.addCommunity().onSuccess {
                            ToastUtil.showToast(
                                CombineToast(
                                    R.string.toast_add_community_successfully,
                                    ToastType.SUCCESS
                                )
                            )
                            finish()
                            ActionKeys.sendEventData("mineHouseAddEstate")
                        }.onFailure {
                            v.isEnabled = true
                        }
                    }
                }
            }

            R.id.iv_community_select_back, R.id.iv_back -> finish()

            R.id.tv_ask_for_rent_post, R.id.ll_mine -> {
                // Opening the user's own posts requires login; without it the click does nothing
                // here.
                if (!AppValidator.isLoggedIn()) return
                intentLauncher.launch(Intent(context, MyRentPostActivity::class.java))
            }

            // Opens the city picker with the HOME data source; the chosen city arrives back
            // through onActivityResult.
            R.id.tv_location, R.id.ll_city -> {
                intentLauncher.launch(Intent(
                    context, SwitchLocationActivity::class.java
                ).apply {
                    putExtra("dataSource", SwitchLocationRepository.DataSource.HOME)
                })
            }

            // Same city picker, with the ADD_COMMUNITY source; for the community picker its result
            // is handled in the AddCommunityFragment branch of onActivityResult.
            R.id.tv_add_community, R.id.ll_city_selector -> {
                intentLauncher.launch(Intent(
                    context,
                    SwitchLocationActivity::class.java
                ).apply {
                    putExtra("dataSource", SwitchLocationRepository.DataSource.ADD_COMMUNITY)
                })
            }

            //发布按钮
            R.id.btn_publish -> {
                // Publishing waits until every upload has left uriJobMap, so the "image" list the
                // publish call reads is final.
                if (uriJobMap.isNotEmpty()) {
                    ToastUtil.showToast(
                        CombineToast.createToast(
                            R.string.toast_wait_photos_uploading,
                            ToastType.NORMAL
                        )
                    )
                    return
                }

                //检测图片是否为空
                val isPhotosEmpty = (houseRepository["maxPhotoCount"] as? Int).let {
                    // Counts photos as invalid when some were selected but none finished
                    // uploading. For example, 2 picked photos that both failed leave a count of 2
                    // and an empty list, so the user is asked to delete them first.
                    it != null && it > 0 && (houseRepository["image"] as? List<*>).isNullOrEmpty()
                }

                if (isPhotosEmpty) {
                    ToastUtil.showToast(
                        CombineToast.createToast(
                            R.string.toast_delete_invalid_photos,
                            ToastType.NORMAL
                        )
                    )
                    return
                }

                viewModelScope.launch {
                    // The failure text is read from resources and handed to the repository call.
                    val errorMsg = res?.getString(R.string.toast_publish_post_failed)
                    when (intent?.getSerializableExtra("publishType")
                            as? HouseRepository.RentType) {
                        HouseRepository.RentType.WHOLE_LEASE -> {
                            // The first argument is 1 here and 0 in savePost; otherwise publish
                            // and save make the same call for each post type.
                            houseRepository.publishWholeLease(1, errorMsg).onSuccess {
                                ToastUtil.showToast(
                                    CombineToast.createToast(
                                        R.string.toast_publish_successfully,
                                        ToastType.SUCCESS
                                    )
                                )
                                // The 500 ms pause lets the success toast show before the activity
                                // closes with result code 1.
                                delay(500)
                                (context as? Activity)?.setResult(1)
                                finish()
                            }
                        }
                        HouseRepository.RentType.HOUSE_SHARING -> {
                            houseRepository.publishHousingSharing(1, errorMsg).onSuccess {
                                ToastUtil.showToast(
                                    CombineToast.createToast(
                                        R.string.toast_publish_successfully,
                                        ToastType.SUCCESS
                                    )
                                )
                                delay(500)
                                (context as? Activity)?.setResult(1)
                                finish()
                            }
                        }
                        HouseRepository.RentType.ASK_FOR_RENT -> {
                            // An all-areas choice with no districts is replaced by a single
                            // placeholder entry built from the literal, so the request carries a
                            // non-empty area list. The metro block below does the same for metro
                            // lines.
                            if ((houseRepository["isAllArea"] == true) &&
                                (houseRepository["countryAreaName"] as? List<*>)?.isEmpty() == true
                            ) {
                                houseRepository.put(
                                    "countryAreaName",
                                    arrayListOf(CountryArea("不限", arrayOf("不限")))
                                )
                            }

                            if ((houseRepository["isAllMetro"] == true) &&
                                (houseRepository["metroLine"] as? List<*>)?.isEmpty() == true
                            ) {
                                houseRepository.put(
                                    "metroLine",
                                    arrayListOf(SubwayLine("不限", arrayOf("不限")))
                                )
                            }

                            houseRepository.publishAskForRent(1, errorMsg).onSuccess {
                                ToastUtil.showToast(
                                    CombineToast.createToast(
                                        R.string.toast_publish_successfully,
                                        ToastType.SUCCESS
                                    )
                                )
                                delay(500)
                                (context as? Activity)?.setResult(1)
                                finish()
                            }
                        }
                        else -> {}
                    }
                }
            }

            //身份选择
            R.id.et_landlord, R.id.tv_landlord,
            R.id.et_tenant, R.id.tv_tenant,
            R.id.et_sub_tenant, R.id.tv_subtenant -> {
                // The clicked view decides the identity, and only its type value is stored, which
                // identityIsEmpty then checks.
                houseRepository.put(
                    "customerType", when (v.id) {
                        R.id.et_landlord, R.id.tv_landlord -> HouseRepository.UserIdentity.LANDLORD
                        R.id.et_tenant, R.id.tv_tenant -> HouseRepository.UserIdentity.TENANT
                        R.id.et_sub_tenant, R.id.tv_subtenant -> HouseRepository.UserIdentity.SUBTENANT
                        else -> HouseRepository.UserIdentity.TENANT
                    }.type
                )

                checkPublishIsEnable()
            }

            //选择求租小区
            R.id.tv_select_community, R.id.cl_community -> {
                // Opens the community picker as an ASK_FOR_RENT source, which skips nearby lookup
                // there. The city chosen so far is passed along if there is one, and the picked
                // community returns through result code 2.
                intentLauncher.launch(Intent(
                    context,
                    AddCommunityActivity::class.java
                ).apply {
                    putExtra("source", HouseRepository.SearchType.ASK_FOR_RENT)

                    (houseRepository["cityCode"] as? String)?.let {
                        putExtra("cityCode", it)
                    }
                })
            }

            //保存按钮
            R.id.tvRelease, R.id.btn_save -> savePost()

            // City picker for the publish form, with the PUBLISH_RENT source; its result is
            // handled by the PublishRentActivity branch, code 1.
            R.id.tv_switch, R.id.cl_city, R.id.cl_city2,
            R.id.sr_location -> {
                intentLauncher.launch(Intent(
                    context,
                    SwitchLocationActivity::class.java
                ).apply {
                    putExtra("dataSource", SwitchLocationRepository.DataSource.PUBLISH_RENT)
                })
            }

            //各求租筛选项
            R.id.iv_ask_for_rent_whole_lease, R.id.tv_whole_lease,
            R.id.iv_ask_for_rent_sharing, R.id.tv_ask_for_rent,
            R.id.iv_ask_for_rent_share, R.id.tv_house_sharing -> {
                // kindList is a toggle set of kind numbers. Once a list exists, the view's
                // selected state decides whether this kind is added or removed.
                val kindList = houseRepository["kindList"]

                when (kindList) {
                    is ArrayList<*> -> {
                        // The stored list is changed in place, so no put is needed for additions
                        // to take effect.
                        val filterList = kindList as ArrayList<Int>

                        when (v.id) {
                            R.id.iv_ask_for_rent_whole_lease, R.id.tv_whole_lease -> {
                                // If the view is selected its kind number is added, otherwise it
                                // is removed; removing a number that is not present leaves the
                                // list as is.
                                if (v.isSelected) filterList.add(1)
                                else filterList.remove(1)
                            }

                            R.id.iv_ask_for_rent_share, R.id.tv_house_sharing -> {
                                if (v.isSelected) filterList.add(2)
                                else filterList.remove(2)
                            }

                            R.id.iv_ask_for_rent_sharing, R.id.tv_ask_for_rent -> {
                                if (v.isSelected) filterList.add(3)
                                else filterList.remove(3)
                            }
                        }

                        // An empty list is removed rather than kept, so the next click takes the
                        // else branch and starts a fresh list, and the query carries no empty kind
                        // filter.
                        if (filterList.isEmpty()) {
                            houseRepository.remove("kindList")
                        }
                    }
                    //选中
                    else -> {
                        // With no list stored yet, the clicked kind starts a new one-element list,
                        // whatever the view's selected state.
                        when (v.id) {
                            R.id.iv_ask_for_rent_whole_lease, R.id.tv_whole_lease -> houseRepository.put(
                                "kindList",
                                arrayListOf(1)
                            )

                            R.id.iv_ask_for_rent_share, R.id.tv_house_sharing -> houseRepository.put(
                                "kindList",
                                arrayListOf(2)
                            )

                            R.id.iv_ask_for_rent_sharing, R.id.tv_ask_for_rent -> houseRepository.put(
                                "kindList",
                                arrayListOf(3)
                            )
                        }
                    }
                }

                // Every kind change reloads the first page with the updated filter.
                getReqRentList()
            }

            //发布
            R.id.iv_whole_lease, R.id.ll_whole_lease,
            R.id.iv_housing_sharing, R.id.ll_house_sharing,
            R.id.iv_ask_for_rent, R.id.ll_ask_for_rent -> {
                // Starting a new post requires login; the clicked entry decides the publishType
                // passed to the form.
                if (!AppValidator.isLoggedIn()) return

                intentLauncher.launch(Intent(
                    context,
                    PublishRentActivity::class.java
                ).apply {
                    putExtra(
                        "publishType",
                        when (v.id) {
                            R.id.iv_whole_lease, R.id.ll_whole_lease -> HouseRepository.RentType.WHOLE_LEASE
                            R.id.iv_housing_sharing, R.id.ll_house_sharing -> HouseRepository.RentType.HOUSE_SHARING
                            // Both the image and the row for the rent request map to ASK_FOR_RENT;
                            // the else arm covers the row id.
                            R.id.iv_ask_for_rent -> HouseRepository.RentType.ASK_FOR_RENT
                            else -> HouseRepository.RentType.ASK_FOR_RENT
                        }
                    )
                })
            }
        }
    }

    /**
     * Stores the post with status argument 0 through the same calls that publish uses. Unlike
     * publish, it does not check for invalid photos, so a draft can be saved even if no photo has
     * uploaded.
     */
    private fun savePost() {
        // With uploads still running, the save is refused and the screen's "confirmFinishing"
        // dialog is closed, so the user stays on the form.
        if (uriJobMap.isNotEmpty()) {
            ToastUtil.showToast(
                CombineToast.createToast(
                    R.string.toast_wait_photos_uploading,
                    ToastType.NORMAL
                )
            )
            (context as? BaseActivity)?.cancelDialog("confirmFinishing")
            return
        }

        viewModelScope.launch {
            val errorMsg = res?.getString(R.string.toast_save_post_failed)

            // An unknown or missing publishType does nothing.
            when (intent?.getSerializableExtra("publishType") as? HouseRepository.RentType) {
                HouseRepository.RentType.WHOLE_LEASE -> {
                    houseRepository.publishWholeLease(0, errorMsg).onSuccess {
                        // Unlike publish, save waits before the toast. It then opens the user's
                        // posts with FLAG_ACTIVITY_CLEAR_TOP, which reuses an existing posts
                        // screen and drops the screens stacked above it, and finishes the form.
                        delay(500)
                        ToastUtil.showToast(
                            CombineToast.createToast(
                                R.string.toast_save_post_successfully,
                                ToastType.SUCCESS
                            )
                        )
                        intentLauncher.launch(Intent(
                            context,
                            MyRentPostActivity::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        })
                        finish()
                    }
                }
                HouseRepository.RentType.HOUSE_SHARING -> {
                    houseRepository.publishHousingSharing(0, errorMsg).onSuccess {
                        delay(500)
                        ToastUtil.showToast(
                            CombineToast.createToast(
                                R.string.toast_save_post_successfully,
                                ToastType.SUCCESS
                            )
                        )
                        intentLauncher.launch(Intent(
                            context,
                            MyRentPostActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
                        finish()
                    }
                }
                HouseRepository.RentType.ASK_FOR_RENT -> {
                    // The same all-areas and all-metro placeholders as in publish are written
                    // before saving, so a draft holds the same lists a published post would.
                    if ((houseRepository["isAllArea"] == true) &&
                        (houseRepository["countryAreaName"] as? List<*>)?.isEmpty() == true
                    ) {
                        houseRepository.put(
                            "countryAreaName",
                            arrayListOf(CountryArea("不限", arrayOf("不限")))
                        )
                    }

                    if ((houseRepository["isAllMetro"] == true) &&
                        (houseRepository["metroLine"] as? List<*>)?.isEmpty() == true
                    ) {
                        houseRepository.put(
                            "metroLine",
                            arrayListOf(SubwayLine("不限", arrayOf("不限")))
                        )
                    }

                    houseRepository.publishAskForRent(0, errorMsg).onSuccess {
                        delay(500)
                        ToastUtil.showToast(
                            CombineToast.createToast(
                                R.string.toast_save_post_successfully,
                                ToastType.SUCCESS
                            )
                        )
                        intentLauncher.launch(Intent(
                            context,
                            MyRentPostActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
                        finish()
                    }
                }
                else -> {}
            }
        }
    }
}
