/*
 * Lets the user search cities by name and pick one. Each text change or press of the keyboard
 * search key calls getSearchData. That method sends the keyword to the home search API. If the
 * input is still unchanged when the reply arrives, it rebuilds cityArr from the reply and shows
 * either the list or the empty view. Tapping a city other than currentCityName saves it, closes
 * SelectCityActivity and then closes this screen. A soft-keyboard listener shrinks the list by the
 * keyboard height and stores the last nonzero height in keyboardHeight, so that amount can be
 * added back when the keyboard closes.
 */
package com.dorranor.ui.home

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorranor.R
import com.dorranor.adapter.home.SearchCityAdapter
import com.dorranor.base.BaseActivity
import com.dorranor.entity.home.CityData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HomeApi
import com.dorranor.utils.DataStoreUtil
import com.example.basecomponent.cityPicker.model.City
import kotlinx.android.synthetic.main.activity_search_city.*
import java.util.ArrayList
import java.util.HashMap

class SearchCityActivity : BaseActivity(), View.OnClickListener {

    private lateinit var adapter: SearchCityAdapter
    private var currentCityName: String = ""
    private var cityArr: ArrayList<City>? = null
    private var clearArr: ArrayList<City>? = null
    private var locationCity: City? = null
    private var keyboardHeight=0


    override fun getContentId(): Int? {
        return R.layout.activity_search_city
    }

    override fun initView() {
        immersionBar(R.color.white)
        try {
            // The string template turns a missing extra into the text "null" rather than a null
            // value.
            currentCityName = "${intent.getStringExtra("currentCityName")}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //recycleview设置
        mRecycleView.layoutManager = LinearLayoutManager(this)
        adapter = SearchCityAdapter(R.layout.item_select_city)
        mRecycleView.adapter=adapter
    }

    override fun initListener() {
        mImageClear.setOnClickListener(this)
        mTextCancel.setOnClickListener(this)

        adapter.setOnItemClickListener { adapter, _, position ->
            val data: City = adapter.data[position] as City
            // Choosing the city that is already selected only shows a notice; nothing is saved and
            // the screen stays open.
            if(currentCityName!=data.name){
                DataStoreUtil.saveCityData(CityData(data.name ?: "", data.allName ?: "", data.code ?: "", (data.lat ?: "").toDouble(), (data.lon ?: "0").toDouble(), data.templateType))
                // SelectCityActivity is finished as well, so the user goes back past both picker
                // screens.
                ActivityUtils.finishActivity(SelectCityActivity::class.java)
                finish()
            }else{
                showNormal("当前已选择该城市")
            }
        }

        mEditInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                val trim = mEditInput.text.toString()
                // The clear button is visible only while the field holds text.
                mImageClear.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
                if (trim.isEmpty()) {//当输入框清空，显示所有列表信息
                    adapter.setList(clearArr)
                } else {//查询搜索匹配出来的信息
                    getSearchData()
                }
            }
        } )
        mEditInput.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchData()
                    return true
                }
                return false
            }
        })
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            Log.d("chh", "initListener: "+height)
            // The work is posted to the list view so that mRecycleView.height is read from the
            // current layout.
            mRecycleView.post {
                val layoutParams = mRecycleView.layoutParams
                // This cast throws unless the list's layout params are LinearLayout params.
                val params: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                // Example: the list is 800 tall and the keyboard opens at 300, so the height
                // becomes 800+0-300=500 and keyboardHeight becomes 300. When the keyboard closes
                // it reports 0, so the height becomes 500+300=800 and keyboardHeight resets to 0.
                // If the keyboard grows to 350 while open, the height becomes 500+300-350=450.
                if(height==0){
                    params.height=mRecycleView.height+keyboardHeight
                    keyboardHeight=0
                }else{
                    params.height=mRecycleView.height+keyboardHeight-height
                }
                mRecycleView.layoutParams=params
                mRecycleView.requestLayout()
                if(height>0){
                    keyboardHeight=height
                }
            }

        }

    }

    override fun initData() {

    }

    //查询条件查询
    private fun getSearchData() {
        val content: String = mEditInput.text.toString()

        // Searching with an empty field makes no request; it resets the list and asks for a city
        // name.
        if (content.isNullOrEmpty()) {
            adapter.setList(clearArr)
            showNormal("请输入城市名称进行搜索")
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["version"] = "2.6.0"
        params["keyWord"] = content
        // The error callback is empty, so a failed request leaves the current list and empty view
        // unchanged.
        runRx(NetWorkHelper.instance().createApi(HomeApi::class.java)
            .getHomeSearchCityList(params), { data ->
            Log.d("SelectCityActivity", "getCityData: $data")
            // A reply is dropped if the input changed while the request was running, so a slow
            // answer for an older keyword cannot replace newer results. A null reply is also
            // ignored.
            data?.takeIf { content == mEditInput.text.toString() }?.let {
                if (cityArr == null) {
                    cityArr = ArrayList()
                }
                // The same list is reused and emptied first, so results from earlier searches
                // never pile up.
                cityArr?.clear()
                data.forEach {
                    val city = City()
                    // Missing text fields become empty strings, and missing coordinates become
                    // "0".
                    city.name = it.shortName ?: ""
                    city.code = it.cityCode ?: ""
                    city.lat = it.lat ?: "0"
                    city.lon = it.lon ?: "0"
                    city.pinyin = it.pinyin ?: ""
                    city.allName = it.cityName ?: ""
                    city.shortPin = it.shortPin ?: ""
                    city.firstPin = it.firstPin ?: ""
                    city.templateType = it.templateType
                    cityArr?.add(city)
                }
                adapter.setList(cityArr)
                // The no-data layout is shown only when the reply held no cities.
                if(cityArr.isNullOrEmpty()){
                    //数据为空，显示空布局
                    mLinearNoData.visibility=View.VISIBLE
                }else{
                    mLinearNoData.visibility=View.GONE
                }
            }
        }, { _, _ -> })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mTextCancel->{
                finish()
            }
            R.id.mImageClear->{
                // Emptying the field runs afterTextChanged, which hides this button and resets the
                // list.
                mEditInput.setText("")
            }
        }
    }


}
