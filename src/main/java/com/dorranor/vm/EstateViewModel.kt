/*
 * Backs the home, estate, followed-estate and similar-listing screens. It reacts to the owner's
 * lifecycle events, clicks and launcher results, fetches data through two repositories and
 * publishes it in LiveData fields that the screens observe. When an estate screen is created it
 * loads navigation items, resources and recommendations. On the home and estate screens, a
 * permission or activity result can lead to a location lookup that either saves the located city
 * or posts it as a differing city. List loaders send a first page to one field and load-more pages
 * to a "more" field, and an empty result can trigger a fallback list. Several methods cast owner
 * to a Fragment, Activity or SearchSimilarActivity, so they may only run for that kind of owner.
 */
package com.dorranor.vm

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.common.LocationManager
import com.dorranor.data.model.EstateBean
import com.dorranor.data.repository.EstateRepository
import com.dorranor.data.repository.PublicRepository
import com.dorranor.data.repository.SwitchLocationRepository
import com.dorranor.entity.HouseBean
import com.dorranor.entity.HouseListBean
import com.dorranor.entity.home.ChannelData
import com.dorranor.entity.home.CityData
import com.dorranor.entity.home.HomeRecommendMultiData
import com.dorranor.entity.home.MapConfigData
import com.dorranor.ui.attention.AttentionEstateFragment
import com.dorranor.ui.attention.SearchSimilarActivity
import com.dorranor.ui.home.HomeFragment
import com.dorranor.ui.video.EstateFragment
import com.dorranor.ui.video.SwitchLocationActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JRPermissionUtils
import com.dorranor.utils.PinyinUtils

class EstateViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val estateRepository = EstateRepository()
    private val publicRepository = PublicRepository()
    val mainItems = MutableLiveData<List<ChannelData>>()
    val subItems = MutableLiveData<List<ChannelData>>()
    val resources = MutableLiveData<List<ChannelData>>()
    val recommendData = MutableLiveData<List<HomeRecommendMultiData>>()
    val moreRecommendData = MutableLiveData<List<HomeRecommendMultiData>>()
    /**
     * Set only when the weekly report has a morning paper with a city name, so observers may never
     * receive a value.
     */
    val marketWeekly = MutableLiveData<HomeRecommendMultiData>()
    /**
     * Receives the located city only when a city is already saved and its short name differs from
     * the located one.
     */
    val differentLocationCity = MutableLiveData<CityData>()
    val estates = MutableLiveData<List<HouseListBean>>()
    val moreEstates = MutableLiveData<List<HouseListBean>>()
    /**
     * Mixes String section headers with EstateBean items, and is filled by both the hot-estate and
     * the no-more-similar fallbacks.
     */
    val hotRecommendEstate = MutableLiveData<List<Any>>()
    val similarEstate = MutableLiveData<List<EstateBean>>()
    val moreSimilarEstate = MutableLiveData<List<EstateBean>>()
    /**
     * Holds View.VISIBLE or View.GONE, ready to apply directly to the map entrance.
     */
    val mapEntranceVisibility = MutableLiveData<Int>()


    override fun onActivityResult(result: Any) {
        super.onActivityResult(result)
        // Compares exact classes, so subclasses of these fragments fall through to the empty
        // branch.
        when(owner.javaClass){
            EstateFragment::class.java,
            HomeFragment::class.java -> {
                // A map result comes from the permission launcher; the saved flag is true only
                // when both fine and coarse location were granted.
                if (result is Map<*,*>) {
                    //权限申请结果返回
                    DataStoreUtil.saveApplyPermission(result[Manifest.permission.ACCESS_FINE_LOCATION] == true && result[Manifest.permission.ACCESS_COARSE_LOCATION] == true)
                }else if (result is ActivityResult && result.resultCode == Activity.RESULT_CANCELED){
                    // A cancelled activity result continues to the location lookup only when a
                    // context exists and fine location is available.
                    if (context == null || !LocationManager.checkFineLocationIsAvailable(context!!)) return
                }else return
                getLocationInfo()
            }
            else -> {}
        }

    }

    override fun initListener(source: LifecycleOwner) {
        super.initListener(source)
        when(source){
            is HomeFragment -> source.setOnCitySelectorClickListener(this)
            is EstateFragment -> {
                source.setOnCitySelectorClickListener(this)
                // The listener hands over a completion function, which is called once the
                // recommendation request finishes, whether it succeeds or fails.
                source.setOnRefreshListener { refresh{ it() }}
                source.refreshCallback = {
                    refresh()
                    //Tab配置码
                    getTabConfigurationOfMapPage {
                        // A null isShow counts as not shown and hides the entrance.
                        mapEntranceVisibility.postValue(if (it.isShow == true) View.VISIBLE else View.GONE)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner, event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                when (source) {
                    is SearchSimilarActivity -> getSimilarEstates(false)
                    is EstateFragment -> {
                        getMainNaviItems()
                        getSubNaviItems()
                        loadResources()
                        getRecommendData()
                    }
                    else -> {}
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                // Runs on every resume, before the resumeCount check, so followed estates reload
                // each time the screen returns while logged in.
                if (source is AttentionEstateFragment && DataStoreUtil.getLoginInfo() != null) getFocusedEstates(false)
                // When resumeCount is above 1, the permission step below is skipped.
                if (resumeCount > 1) return
                if (source.javaClass == EstateFragment::class.java || source.javaClass == HomeFragment::class.java) {
                    // The permission request is launched when either of the two checks returns
                    // true; its result comes back through onActivityResult.
                    if (JRPermissionUtils.checkLocationPermission() || DataStoreUtil.getApplyPermission()) {
                        permissionLauncher.launch(arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION))
                    }
                }
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.citySelectorArrow,
            R.id.cityTitle,
            R.id.mLinearCity, R.id.mLinearCity1,
            R.id.ll_locale,
            R.id.anchorEntrance -> {
                intentLauncher.launch(Intent(context, SwitchLocationActivity::class.java).apply {
                    putExtra("dataSource",SwitchLocationRepository.DataSource.HOME)
                })
            }
        }
    }

    private fun getLocationInfo() {
        // Needs owner to be a Fragment with an attached activity, because the activity is used as
        // the location context.
        LocationManager.startLocation((owner as Fragment).activity as Context) { location ->
            estateRepository.requestCitiesData({
                //遍历城市数据找到与当前定位一致的城市 并判断当前定位城市简称是否与选择城市一直，一致则不提示
                it?.run {
                    // Only cities filed under the upper-cased first pinyin letter of the located
                    // city name are searched; if that lookup returns null, nothing happens.
                    getKey(StringUtils.upperFirstLetter(PinyinUtils.getPinyinFirstLetter(location.city)))?.forEach { city ->
                        if (city.cityName.trim() == location.city) {
                            if (DataStoreUtil.getCityData() != null) {
                                if (DataStoreUtil.getCityData()!!.shortName != city.shortName) {
                                    differentLocationCity.postValue(CityData(city.shortName,city.cityName,city.cityCode,city.lat.toDouble(),city.lon.toDouble(),
                                        city.templateType))
                                }
                            }else{
                                val cityData = CityData(city.shortName,city.cityName,city.cityCode,city.lat.toDouble(),city.lon.toDouble(),city.templateType)
                                DataStoreUtil.saveCityData(cityData)
                            }
                            // Leaves the callback after the first city whose trimmed name matches,
                            // so any later duplicates are ignored.
                            return@requestCitiesData
                        }
                    }
                }
            }, simpleFailureCallback)
        }
    }


    private fun getMainNaviItems() {
        // A null response becomes an empty list, so observers always receive a list.
        estateRepository.requestNaviItems(1, {
            mainItems.value = it ?: listOf()
        }, simpleFailureCallback)
    }


    private fun getSubNaviItems() {
        estateRepository.requestNaviItems(2, {
            subItems.value = it ?: listOf()
        }, simpleFailureCallback)
    }

    private fun loadResources() {
        estateRepository.requestResources({
            resources.value = it ?: listOf()
        }, simpleFailureCallback)
    }

    fun getRecommendData(isLoadMore: Boolean = false,callback: ((isSuccess: Boolean,isEmpty: Boolean) -> Unit)? = null) {
        estateRepository.requestRecommendData(isLoadMore, { list ->
            val multiList = mutableListOf<HomeRecommendMultiData>()
            list?.forEach {
                // Each item is wrapped with its own type, and the raw item is kept for rendering.
                HomeRecommendMultiData(it.type).apply {
                    recommendData = it
                }.let { data ->
                    multiList.add(data)
                }
            }
            if (isLoadMore) moreRecommendData.postValue(multiList)
            else{
                //加载推荐数据时一并加载行情周刊
                loadMarketWeekly()
                recommendData.postValue(multiList)
            }
            // isEmpty is true only for a non-null empty list; a null list reports false. The
            // failure branch reports isEmpty true.
            callback?.invoke(true,list != null && list.isEmpty())
        }, { code, message ->
            callback?.invoke(false, true)
            simpleFailureCallback.invoke(code,message)
        })
    }

    private fun loadMarketWeekly() {
        estateRepository.requestMarketWeekly({
            it?.let { weekly ->
                if (weekly.morningPaper != null && weekly.morningPaper!!.cityName != null){
                    marketWeekly.value = HomeRecommendMultiData(8).apply { marketWeekly = weekly }
                }
            }
        }, simpleFailureCallback)
    }


    fun getTabConfigurationOfMapPage(callback: ((config: MapConfigData) -> Unit)? = null) {
        publicRepository.getCityHouseConfiguration {callback?.invoke(it)}
    }

    /**
     * The four requests run independently; the callback waits only for the recommendation request,
     * not for the navigation or resource loads.
     */
    fun refresh(callback: (() -> Unit)? = null) {
        getMainNaviItems()
        getSubNaviItems()
        loadResources()
        getRecommendData(callback = {_,_ -> callback?.invoke()})
    }

    /**
     * Defaults to load more, so callers must pass false to replace the first page.
     */
    fun getFocusedEstates(isLoadMore: Boolean = true,callback: ((isSuccess: Boolean,isEmpty: Boolean) -> Unit)? = null){
        estateRepository.requestFocusedEstates(isLoadMore,{
            val multiList = mutableListOf<HouseListBean>()
            // Each followed house is wrapped as HouseListBean(7) with the house attached.
            it.forEach { house ->
                HouseListBean(7).apply { houseBean = house }.let { bean ->
                    multiList.add(bean)
                }
            }
            if (isLoadMore) moreEstates.postValue(multiList)
            else estates.postValue(multiList)
            callback?.invoke(true,it.isEmpty())
            // Only an empty first page falls back to hot estates; an empty load-more page just
            // ends the list. Failures report isEmpty false.
            if (!isLoadMore && it.isEmpty()) getHotEstates()
        },{code, message ->
            callback?.invoke(false,false)
            simpleFailureCallback.invoke(code,message)
        })
    }

    private fun getHotEstates(){
        estateRepository.requestHotEstates({
            val mList = mutableListOf<Any>()
            // Resources come from the owner cast to a Fragment, so this must run for a fragment
            // owner.
            val res = (owner as Fragment).resources
            // Builds a flat list in which each non-empty group is a title string followed by its
            // beans, in the order trade, new, rent. For example, two trade and one rent house give
            // five entries. A null response posts an empty list.
            it?.let { data ->
                if (data.tradeHouseVO?.isNotEmpty() == true) {
                    mList.add(res.getString(R.string.hot_trade_houses))
                    data.tradeHouseVO!!.forEach { bean ->
                        mList.add(EstateBean(1,bean))
                    }
                }
                if (data.newHouseVO?.isNotEmpty() == true) {
                    mList.add(res.getString(R.string.hot_houses))
                    data.newHouseVO!!.forEach { bean ->
                        mList.add(EstateBean(3,bean))
                    }
                }
                if (data.rentHouseVO?.isNotEmpty() == true) {
                    mList.add(res.getString(R.string.hot_lease_houses))
                    data.rentHouseVO!!.forEach { bean ->
                        mList.add(EstateBean(2,bean))
                    }
                }
            }
            hotRecommendEstate.postValue(mList)
        },simpleFailureCallback)
    }

    /**
     * Needs owner to be a SearchSimilarActivity. Without a "houseInfo" extra, the repository's
     * house bean and type are left as they were, and requestType stays 31.
     */
    fun getSimilarEstates(isLoadMore: Boolean = true,callback: ((isSuccess: Boolean,isEmpty: Boolean) -> Unit)? = null){
        // request type derived from the house type of the passed listing: 1 -> 31, 2 -> 32, otherwise 33
        var requestType = 31
        (owner as SearchSimilarActivity).intent.getParcelableExtra<HouseBean>("houseInfo")?.let {
            estateRepository.setHouseBean(it)
            // A null houseType is stored as 1, and the request type below follows it. For example,
            // null gives houseType 1 and requestType 31.
            estateRepository.setHouseType(it.houseType ?: 1)
            requestType = if ((it.houseType ?: 1) == 1) 31 else if (it.houseType == 2) 32 else 33
        }
        estateRepository.requestSimilarEstates(isLoadMore, requestType,{ houses ->
            //房源列表数据
            val multiList = mutableListOf<EstateBean>()
            houses?.forEach {
                // Every result is tagged with the repository's current house type, which was set
                // above from the passed listing.
                EstateBean(estateRepository.getHouseType(),it).let { bean ->
                    multiList.add(bean)
                }
            }
            if (isLoadMore) moreSimilarEstate.postValue(multiList)
            else similarEstate.postValue(multiList)
            // isEmpty is judged on the built list, so a null response counts as empty.
            callback?.invoke(true,multiList.isEmpty())

            // Unlike followed estates, the fallback also runs when a load-more page comes back
            // empty.
            if (multiList.isEmpty()) getRecommendEstatesWithNoMoreSimilar()
        },{code, message ->
            callback?.invoke(false,false)
            simpleFailureCallback.invoke(code,message)
        })
    }

    private fun getRecommendEstatesWithNoMoreSimilar(){
        estateRepository.requestRecommendEstatesWithNoMoreSimilar({
            //房源列表数据
            val multiList = mutableListOf<Any>()
            // Casts owner to an Activity, which holds for the SearchSimilarActivity that starts
            // this chain.
            val res = (owner as Activity).resources
            it?.let { list ->
                multiList.add(res.getString(R.string.home_recommend_hot_title))
                list.forEach {
                    EstateBean(estateRepository.getHouseType(),it).let { bean ->
                        multiList.add(bean)
                    }
                }
            }
            hotRecommendEstate.postValue(multiList)
        },simpleFailureCallback)
    }
}
