/*
 * Drives a city-picker screen: on start it loads the full city list, publishes grouped sections
 * and index letters, then either starts a location fix or reports missing authority and may ask
 * for location permissions. Search box changes run a cancellable keyword query whose result is
 * flattened into a plain city list. Picking a city hands a result back to the calling activity,
 * and the outcome depends on the "dataSource" value that initData stores in the repository. The
 * repository also acts as a key-value store that initData fills and the selection listener reads.
 */
package com.dorranor.vm

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorranor.R
import com.dorranor.adapter.video.entity.CitySection
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.common.LocationManager
import com.dorranor.common.cons.RuntimeVariant
import com.dorranor.data.model.SyncCityBean
import com.dorranor.data.repository.SwitchLocationRepository
import com.dorranor.entity.home.City
import com.dorranor.entity.home.CityData
import com.dorranor.ui.video.SwitchLocationActivity
import com.dorranor.utils.DataStoreUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SwitchLocationViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on first use with the view model's owner, and shared by every method here as both
     * data source and key-value store.
     */
    private val switchLocationRepository by lazy { SwitchLocationRepository(owner) }

    val location: MutableLiveData<City> = MutableLiveData()

    val locationStatus: MutableLiveData<SwitchLocationRepository.LocationStatus> = MutableLiveData()

    val cityList: MutableLiveData<List<CitySection>> = MutableLiveData()

    val firstLetterList: MutableLiveData<List<String>> = MutableLiveData()

    val searchResult: MutableLiveData<List<City>> = MutableLiveData()

    /**
     * Keeps the running search so that each new keyword cancels the previous query and only the
     * latest query can post results.
     */
    private var searchJob: Job? = null

    override fun onActivityResult(result: Any) {
        super.onActivityResult(result)
        context?.let {
            // The fix starts whenever fine location is usable, whatever the result map holds, so a
            // grant from the regain button refreshes the located city.
            if (LocationManager.checkFineLocationIsAvailable(it)) {
                LocationManager.startLocation(it) {
                    location.value = switchLocationRepository.getLocation(it.city)
                }
            }
        }
        if (result is Map<*, *>) {
            // Only when both coarse and fine entries are exactly true is the denied flag cleared
            // and the preference saved as true. A missing or false entry marks permission as
            // denied.
            if (result["android.permission.ACCESS_COARSE_LOCATION"] == true && result["android.permission.ACCESS_FINE_LOCATION"] == true){
                RuntimeVariant.LOCATION_PERMISSION_IS_DENIED = false
                DataStoreUtil.saveApplyPermission(true)
            } else {
                RuntimeVariant.LOCATION_PERMISSION_IS_DENIED = true
                DataStoreUtil.saveApplyPermission(false)
            }
        }
    }

    override fun initData(source: LifecycleOwner) {
        super.initData(source)
        // On API 33 and above the typed overload returns a DataSource directly. Older versions use
        // the untyped call. With no extra the value is null and nothing is stored.
        val dataSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 使用新API，指定类型
            intent?.getSerializableExtra("dataSource", SwitchLocationRepository.DataSource::class.java)
        } else {
            // 使用旧API
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("dataSource")
        }
        dataSource?.let {
            switchLocationRepository.put("dataSource", it)
        }
        viewModelScope.launch {
            // An empty keyword asks for the full list. A failed result publishes nothing and skips
            // location entirely.
            val cityList = switchLocationRepository.getCityList("")
            if (cityList.isSuccess) {
                val cityData = cityList.getOrNull()
                cityData?.let {
                    this@SwitchLocationViewModel.cityList.value =
                        switchLocationRepository.convertCityData(it)
                    switchLocationRepository.put("cities", it)
                    this@SwitchLocationViewModel.firstLetterList.value =
                        switchLocationRepository.getFirstLetterList(it)
                }
                //开启异步定位
                val currentContext = context
                // Context is read once into a local for the null check, and fine-location
                // availability decides between positioning and the no-authority path.
                if (currentContext != null && LocationManager.checkFineLocationIsAvailable(currentContext)) {
                    locationStatus.value = SwitchLocationRepository.LocationStatus.POSITIONING
                    LocationManager.startLocation(context!!) {
                        location.value = switchLocationRepository.getLocation(it.city)
                    }
                } else {
                    locationStatus.value = SwitchLocationRepository.LocationStatus.NO_AUTHORITY
                    // The permission dialog opens automatically only if it was not denied this run
                    // and the stored preference is true.
                    if (!RuntimeVariant.LOCATION_PERMISSION_IS_DENIED && DataStoreUtil.getApplyPermission()){
                        permissionLauncher.launch(arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))
                    }
                }
            }
        }
    }

    override fun initListener(source: LifecycleOwner) {
        super.initListener(source)
        when (source) {
            is SwitchLocationActivity -> {
                source.setOnRegainLocationClickListener(this)
                source.setAfterSearchBoxChangeListener {
                    findCitiesByKeyword(it.toString())
                }
                // A null selection falls back to the last located city. If both are null the click
                // does nothing.
                source.setOnCitySelectedListener { selectedCity ->
                    val obj: Any? = switchLocationRepository.get("dataSource")
                    obj?.let {
                        // A data source other than these four is ignored, so the screen stays
                        // open.
                        when {
                            (obj == SwitchLocationRepository.DataSource.HOME || obj == SwitchLocationRepository.DataSource.ADD_COMMUNITY || obj == SwitchLocationRepository.DataSource.PUBLISH_RENT) -> {
                                val city = selectedCity ?: this.location.value
                                city?.let {
                                    if (obj == SwitchLocationRepository.DataSource.HOME) {
                                        //如果不是用于切换首页数据源则不需要更新首页缓存数据
                                        val lat = city.lat //经纬度
                                        // An empty or null latitude becomes 0.0, for example ""
                                        // gives 0.0 and "31.2" gives 31.2. The same rule applies
                                        // to longitude below.
                                        val latDouble = if (lat.isNullOrEmpty()) 0.0 else lat.toDouble()
                                        val lon = city.lon
                                        val lonDouble: Double = if (lon.isNullOrEmpty()) 0.0 else lon.toDouble()
                                        val locationData = CityData(
                                            city.shortName,
                                            city.cityName,
                                            city.cityCode,
                                            latDouble,
                                            lonDouble,
                                            city.templateType
                                        )
                                        //存 dataStore 里的表
                                        DataStoreUtil.saveCityData(locationData)
                                    }
                                    source.apply {
                                        val intent = Intent()
                                        intent.putExtra("city", city)
                                        // Result code 1 carries the chosen city under "city" for
                                        // home, add-community and publish-rent callers.
                                        setResult(1, intent)
                                        finish()
                                    }
                                }
                            }
                            (obj == SwitchLocationRepository.DataSource.LOCAL_VIDEO) -> {
                                //验证选择或者定位的城市是否存在首页
                                val city = selectedCity ?: this.location.value
                                city?.let {
                                    getIfCityExistsInIndexPage(city)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_regain_location -> {
                // Asks for both permissions again; the outcome arrives in onActivityResult, which
                // updates the flags and restarts location.
                permissionLauncher.launch(arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))
            }
        }
    }

    private fun getIfCityExistsInIndexPage(city: City) {
        viewModelScope.launch {
            //验证选择或者定位的城市是否存在首页
            val requestIfCityExistsInIndexPage =
                switchLocationRepository.requestIfCityExistsInIndexPage(city.cityCode)
            val body = requestIfCityExistsInIndexPage.getOrNull()
            // On failure, or a body that is not a SyncCityBean, the screen stays open and no
            // result is set.
            if (requestIfCityExistsInIndexPage.isSuccess) {
                when (body) {
                    is SyncCityBean -> {
                        val intent = Intent()
                        intent.putExtra("selectedCity", city)
                        // A null flag counts as false, and templateType is added only when the
                        // city exists on the index page.
                        intent.putExtra("existsInIndexPage", body.flag == true)
                        intent.putExtra("cityName", body.sysSite?.cityName)
                        intent.putExtra("shortName", body.sysSite?.shortName)
                        if (body.flag == true) {
                            intent.putExtra("templateType", body.sysSite?.templateType)
                        }
                        (context as Activity).apply {
                            // Result code 3 marks the local-video flow and carries the selected
                            // city plus the site names from the response.
                            setResult(3, intent)
                            this@SwitchLocationViewModel.finish()
                        }
                    }
                }
            }

        }
    }

    private fun findCitiesByKeyword(cityName: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val cityList = switchLocationRepository.getCityList(cityName)
            // Cancellation only takes effect at suspension points, so this check stops a
            // superseded query from posting results after getCityList returns.
            ensureActive()
            if (cityList.isSuccess) {
                if (TextUtils.isEmpty(cityName)) {
                    // An empty keyword first clears the results, but the fetched full list is
                    // still posted afterwards. With postValue, observers may only see the last of
                    // the two.
                    searchResult.postValue(null)
                }
                cityList.getOrNull()
                    ?.let {
                        // The repository may return a ready city list or grouped data. Grouped
                        // data goes through convertCityData, header rows are dropped, and cities
                        // from the rows are collected in order.
                        when {
                            (it is List<*>) -> {
                                searchResult.postValue(it as List<City>)
                            }

                            else -> {
                                val cities = mutableListOf<City>()
                                switchLocationRepository.convertCityData(it).forEach {
                                    if (!it.isHeader) {
                                        it.city?.let {
                                            cities.add(it)
                                        }
                                    }
                                }
                                searchResult.postValue(cities)
                            }
                        }
                    }
                    ?: searchResult.postValue(arrayListOf())
            }
            // Any failure also posts an empty list, so a failed search clears previous matches.
            cityList.exceptionOrNull()
                ?.let {
                    searchResult.postValue(arrayListOf())
                }
        }
    }

}
