/*
 * Shows a city picker whose list comes either from a JSON "citys" extra or, when that list is
 * missing or empty, from HomeApi, flattened letter group by letter group. After the
 * CityPickerFragment gets its cities, getPermission runs a location flow. That flow may read the
 * device city, open system settings, request permission or show a tip dialog. A read city is
 * matched against the list by full name. A pick from the list or the location row returns the City
 * via setResult, after saving it with DataStoreUtil unless the "source" extra is "community";
 * re-picking currentCityName only shows a message.
 */
package com.dorranor.ui.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.R
import com.dorranor.base.ArrayKeys
import com.dorranor.base.BaseActivity
import com.dorranor.common.LocationManager
import com.dorranor.dialog.CenterTipDialog
import com.dorranor.entity.home.CityData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JRPermissionUtils
import com.dorranor.utils.MUtils
import com.example.basecomponent.cityPicker.CityPickerFragment
import com.example.basecomponent.cityPicker.adapter.OnPickListener
import com.example.basecomponent.cityPicker.model.City
import com.lxj.xpopup.XPopup

/**
 * Acts as its own picker listener and click listener, so the fragment callbacks and the header and
 * location-row clicks all land here.
 */
class SelectCityActivity : BaseActivity(), OnPickListener,View.OnClickListener {
    /**
     * Looked up by id in initView and cast to a nullable type, so every later call goes through ?.
     * and is skipped if the layout has no such fragment.
     */
    private var mCityPickerFragment: CityPickerFragment? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption = AMapLocationClientOption()
    private var currentCityName: String = ""
    /**
     * Set only by getLocation when a list entry's allName equals the located city; while null,
     * tapping the location row shows the not-open message instead of returning a city.
     */
    private var locationCity: City? = null
    /**
     * Filled from the intent JSON or the network; getCityData appends to it rather than replacing
     * it.
     */
    private var cityArr:ArrayList<City>?=null
    private var cityStr: String =""
    /**
     * The result callback is empty; the launcher is used only to open the system location source
     * settings.
     */
    lateinit var intentLauncher : ActivityResultLauncher<Intent>
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageBack -> {
                finish()
            }
            R.id.mLinearSearch -> {
                val bundle = Bundle()
                bundle.putString("currentCityName", currentCityName)
                // Passes the string form of the City object, or "null" when no location match
                // exists.
                bundle.putString("locationCity", locationCity.toString())
                ActivityUtils.startActivity(
                    bundle,SearchCityActivity::class.java
                )
            }
            R.id.mTextResetLocation -> {
                // Without fine-location permission, both location clicks only show the settings
                // dialog and stop.
                if(!PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")){
                    checkLocation()
                    return
                }
                // With permission, the whole getPermission flow reruns, which rereads the
                // location.
                getPermission()}
            R.id.mTextLocationName, R.id.mTextLocationHint ->{
                if(!PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")){
                    checkLocation()
                    return
                }
                // The placeholder text means no location was read, so the tap does nothing.
                if(findViewById<TextView>(R.id.mTextLocationName).text.toString()=="暂无定位") return
                if(locationCity==null){
                    showNormal("该城市暂未开放")
                }else{
                    if(currentCityName!=locationCity!!.name){
                        // A "community" source skips the persistent save, but the city is still
                        // returned to the caller.
                        if(intent.getStringExtra("source") != "community"){
                            locationCity?.apply {
                                DataStoreUtil.saveCityData(CityData(this.name?:"",this.allName?:"",this.code?:"",(this.lat?:"0").toDouble(),(this.lon ?:"0").toDouble(),this.templateType))
                            }
                        }
                        // This local intent shadows Activity.intent for the rest of the block.
                        val intent = Intent()
                        intent.putExtra("city", locationCity)
                        setResult(RESULT_CODE_ON_PICK_CITY, intent)
                        finish()
                    }else{
                        showNormal("当前已选择该城市")
                    }
                }
            }
        }
    }

    override fun getContentId(): Int {
        return R.layout.activity_select_city
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate because the Activity Result API requires it before the
        // activity is started.
        intentLauncher= registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ }

    }
    override fun initView() {
        immersionBar(R.color.white)
        mCityPickerFragment = supportFragmentManager.findFragmentById(R.id.city_frag) as CityPickerFragment?
        try {
            // Used only for the intent-supplied list; the network path builds its own letter list.
            val letters: ArrayList<String>? = intent.getStringArrayListExtra("letters")
            if(intent.hasExtra("citys")){
                cityStr =intent.getStringExtra("citys").toString()
                cityArr=  MUtils.JsonToArrayList(
                    cityStr,
                    City::class.java
                )
            }
            // If the extra is absent, toString on the null gives the text "null", which never
            // equals a real city name.
            currentCityName = intent.getStringExtra("currentCityName").toString()

            // Both branches end in getPermission; in the network branch it runs from the request
            // callbacks.
            if(cityArr!=null&&cityArr!!.size>0){
                mCityPickerFragment?.apply {
                    this.setOnPickerListener(this@SelectCityActivity)
                    this.setAllCities(cityArr)
                    this.setLetters(letters)
                    this.initViews()
                }
                getPermission()
            }else{
                getCityData()
            }
        } catch (e: Exception) {
            // A failure such as bad JSON is only printed, leaving the picker uninitialised.
            e.printStackTrace()
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.mImageBack)
            .setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearSearch).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextLocationName).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextLocationHint).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextResetLocation).setOnClickListener(this)
    }

    /**
     * The dialog cannot be closed by tapping outside; its confirm action opens this app's details
     * page in system settings.
     */
    private fun checkLocation(){
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterTipDialog(this,"当前未开启定位权限，是否前往开启",{
                PermissionUtils.launchAppDetailsSettings()
            }))
            .show()
    }
    override fun onPick(position: Int, data: City?) {
        // Picking the city already in use is refused with a message instead of closing the screen.
        if(currentCityName!=data?.name){
            /**
             * 判断是否是选择社区跳转的城市选择
             */
            if(intent.getStringExtra("source") != "community"){
                data?.apply {
                    DataStoreUtil.saveCityData(CityData(this.name?:"",this.allName?:"",this.code?:"",(this.lat?:"0").toDouble(),(this.lon ?:"0").toDouble(),this.templateType))
                }
            }
            val intent = Intent()
            intent.putExtra("city", data)
            setResult(RESULT_CODE_ON_PICK_CITY, intent)
            finish()
        }else{
            showNormal("当前已选择该城市")
        }

    }

    override fun onCancel() {

    }

    override fun onLocate() {

    }

    override fun initData() {

    }

    /**
     * 获取城市列表
     */
    fun getCityData(){
        val paraMap=HashMap<String, String>()
        // The request carries a single fixed "version" parameter.
        paraMap["version"]="2.6.0"
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java).getHomeCityList(paraMap),{
            Log.d("SelectCityActivity", "getCityData: $it")
            it?.apply {
                // An existing list is kept, so entries from the intent would stay and the fetched
                // cities are added after them.
                if(cityArr==null){
                    cityArr=ArrayList()
                }
                val letterList = ArrayList<String>()
                // Letters are visited in ArrayKeys.letters order, and a letter is added only if
                // the response has a group for it. If only A and C have groups, letterList is [A,
                // C], matching the order of the cities.
                for (i in ArrayKeys.letters) {
                    val cityBean=it.getKey(i)
                    cityBean?.apply {
                        letterList.add(i)
                        for (j in this){
                            val city=City()
                            city.name=j.shortName?:""
                            city.code=j.cityCode?:""
                            city.lat=j.lat?:"0"
                            city.lon=j.lon?:"0"
                            city.pinyin=j.pinyin?:""
                            city.allName=j.cityName?:""
                            city.shortPin=j.shortPin?:""
                            city.firstPin=j.firstPin?:""
                            city.templateType=j.templateType
                            cityArr?.add(city)
                        }
                    }
                }
                mCityPickerFragment?.apply {
                    this.setOnPickerListener(this@SelectCityActivity)
                    this.setAllCities(cityArr)
                    this.setLetters(letterList)
                    this.initViews()
                }
                // Location starts only after cityArr is filled, so getLocation can match the
                // result against it.
                getPermission()
            }
        },{
            // On failure the picker stays empty but location is still tried; matching then finds
            // nothing.
            code,message->
                getPermission()

        })
    }

    /**
     * 权限判断
     */
    private fun getPermission(){
        // When LocationManager reports fine location available, the city is read at once.
        if(LocationManager.checkFineLocationIsAvailable(this)){
            getLocation()
        }else{
            // When this check passes, the user is offered the system location source settings
            // instead of a permission request.
            if(JRPermissionUtils.checkLocationPermission()){
                JRPermissionUtils.openLocationService(context = this,sureCallback = {
                    intentLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                })
            }else{
                // The DataStoreUtil flag decides whether a runtime request may be made at all;
                // otherwise only the settings dialog is shown.
                if(DataStoreUtil.getApplyPermission()){
                    JRPermissionUtils.requestLocationPermission(context = this, onGrantedCallback = {
                        if(LocationManager.checkLocationProviderIsAvailable(this)){
                            getLocation()
                        }else{
                            JRPermissionUtils.openLocationService(context = this,sureCallback = {
                                intentLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            })
                        }
                    },onDeniedCallback = {
                        findViewById<TextView>(R.id.mTextLocationName).text="暂无定位"
                        checkLocation()
                    })
                }else{
                    checkLocation()
                }

            }
        }

    }
    private fun getLocation(){
        JRPermissionUtils.getLocationInfo(this,{
            // replace removes every occurrence of the character, not just a trailing one, before
            // the name is shown.
            var locationName = MUtils.NoEmptyString(it.city).replace("市","")
            findViewById<TextView>(R.id.mTextLocationName).text=if(locationName.isEmpty()) "暂无定位" else locationName
            Log.d("chh","locationName:"+it.city+" locationCode:"+it.cityCode + " adCode:" + it.adCode+" aoiName:"+it.aoiName)
            cityArr?.apply {
                for (i in this){
                    // The comparison uses the unstripped city name, and with no break the last
                    // matching entry wins.
                    if(i.allName==it.city){
                        locationCity=i
                    }
                }
            }
        })
    }
    companion object {
        /**
         * Result code sent with the chosen City in the "city" extra.
         */
        const val RESULT_CODE_ON_PICK_CITY = 1
    }
}
