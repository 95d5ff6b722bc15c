/*
 * Lets the user search for a commute destination by keyword and save the one they pick. Typing is
 * debounced through a main-looper Handler, which asks HouseDetailApi for matches in the stored
 * city and fills the list adapter. Tapping a result sends it to setCommuteDestination. After that
 * call's callback, the activity opens CommuteMapActivity with the start point taken from its own
 * launch extras and the picked end point. It then posts the "updateCommuteDestination" event and
 * finishes. The text watcher writes searchKeyword and the handler reads it, so the request always
 * uses the latest text.
 */
package com.dorranor.ui.houselist.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.dorranor.R
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.entity.house.DestinationData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HouseDetailApi
import com.dorranor.utils.DataStoreUtil
import kotlinx.android.synthetic.main.activity_commute_destination_set.*

class CommuteDestinationSetActivity : BaseActivity(), View.OnClickListener {

    private var isEditDestination = false

    // The house id, house type and start point come from the launch extras and are passed on
    // unchanged to CommuteMapActivity once a destination is saved. Each string defaults to empty
    // when its extra is missing.
    private var houseId = ""
    private var houseType = 0
    private var startAddress = ""
    private var startLongitude = ""
    private var startLatitude = ""
    // The destination from the extras is stored here, but the end point sent onward comes from the
    // picked search result instead.
    private var endAddress = ""
    private var endLongitude = ""
    private var endLatitude = ""

    private var searchKeyword: String? = null
    // Time of the previous keystroke, used only to decide whether a pending search message should
    // be dropped.
    private var lastInputTime: Long = 0

    private var listAdapter: CommuteDestinationListAdapter? = null

    override fun getContentId(): Int {
        return R.layout.activity_commute_destination_set
    }

    override fun initView() {
        super.initView()
        immersionBar(R.color.white)

        // Without extras, every field keeps its default value.
        intent?.extras?.let { bundle ->
            isEditDestination = bundle.getBoolean("isEdit")
            houseId = bundle.getString("houseId", "")
            houseType = bundle.getInt("houseType")
            startAddress = bundle.getString("startAddress", "")
            startLongitude = bundle.getString("startLongitude", "")
            startLatitude = bundle.getString("startLatitude", "")
            endAddress = bundle.getString("endAddress", "")
            endLongitude = bundle.getString("endLongitude", "")
            endLatitude = bundle.getString("endLatitude", "")
        }

        search_result_recyclerView.layoutManager = LinearLayoutManager(this)
        listAdapter = CommuteDestinationListAdapter()
        search_result_recyclerView.adapter = listAdapter
        // Both the list and the empty-state layout start hidden, so nothing shows until the first
        // response arrives.
        search_result_recyclerView.visibility = View.GONE
        layout_search_empty.visibility = View.GONE
    }

    override fun initListener() {
        et_search_keyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchKeyword = s.toString()
                // Debounce: only search once input pauses for 300 ms
                val dataTime = System.currentTimeMillis() - lastInputTime
                if (dataTime < 300L){
                    handler.removeMessages(1)
                }
                handler.sendEmptyMessageDelayed(1, 300)
                lastInputTime = System.currentTimeMillis()

                s?.let {
                    btn_clear_edit.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        })

        btn_clear_edit.setOnClickListener(this)
        btn_cancel.setOnClickListener(this)

        listAdapter?.setOnItemClickListener { adapter, _, position ->
            setCommuteDestination(adapter.getItem(position) as DestinationData)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_clear_edit -> {
                et_search_keyword.setText("")
            }
            R.id.btn_cancel -> {
                finish()
            }
        }
    }

    // Runs when message 1 from the watcher fires. An empty keyword sends no request, so clearing
    // the field leaves the last results on screen.
    private val handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            searchKeyword?.takeIf { it.isNotEmpty() }?.let {
                getCommuteDestinationList(it)
            }
        }
    }

    private fun getCommuteDestinationList(keyword: String){
        val parmas = HashMap<String, String>()
        // Falls back to a fixed default city code when no city data is stored.
        val cityCode = DataStoreUtil.getCityData()?.cityCode ?: "320500"
        parmas["city"] = cityCode
        parmas["keyword"] = keyword
        runRx(NetWorkHelper.instance()
            .createApi(HouseDetailApi::class.java)
            .getCommuteDestinationList(parmas),
            { mData ->
                mData?.let {
                    // The response replaces the adapter data rather than adding to it. A null
                    // response changes nothing, and an empty list swaps the results for the empty
                    // layout.
                    listAdapter?.keyword = keyword
                    listAdapter?.data?.clear()
                    listAdapter?.addData(mData)

                    search_result_recyclerView.visibility = if (mData.isEmpty()) View.GONE else View.VISIBLE
                    layout_search_empty.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    private fun setCommuteDestination(destinationData: DestinationData){
        val parmas = HashMap<String, String>()
        parmas["endAddress"] = destinationData.name
        parmas["endLocation"] = destinationData.location

        // The destination is saved on the server first. Everything below runs only inside the
        // callback passed to runRx.
        runRx(NetWorkHelper.instance()
            .createApi(HouseDetailApi::class.java)
            .setCommuteDestination(parmas),
            {
                val data = Bundle()
                data.putString("houseId", houseId)
                data.putInt("houseType", houseType)
                data.putString("startAddress", startAddress)
                data.putString("startLongitude", startLongitude)
                data.putString("startLatitude", startLatitude)
                data.putString("endAddress", destinationData.name)
                // location is "longitude,latitude"
                destinationData.location.split(",").let {
                    data.putString("endLongitude", it[0])
                    data.putString("endLatitude", it[1])
                }
                // The map screen is started, then the update event is sent, then this screen
                // closes, all inside the save callback.
                ActivityUtils.startActivity(data, CommuteMapActivity::class.java)
                ActionKeys.sendEventData("updateCommuteDestination")
                finish()
            })
    }

}
