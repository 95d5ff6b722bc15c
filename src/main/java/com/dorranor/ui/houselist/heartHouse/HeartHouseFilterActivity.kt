/*
 * Runs a filter screen where the user sets a budget with a seek bar, picks room counts and area
 * sizes from two grids, and chooses regions, then submits them and closes. initView seeds all
 * state from the intent extras, and the seek bar listener keeps budgetPrice, the unit label, the
 * trapezoid fill and the highlighted price tier in step. The region dialog is built from a network
 * call on the first tap and kept afterwards, sharing regionMap with this screen. The params map
 * collects "region" from extras, the dialog or a clear, and addFilter adds rooms, area, houseType
 * and budgetPrice before posting it.
 */
package com.dorranor.ui.houselist.heartHouse

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.dorranor.R
import com.dorranor.adapter.house.HeartRoomAdapter
import com.dorranor.base.ActionKeys
import com.dorranor.base.ArrayKeys
import com.dorranor.base.BaseActivity
import com.dorranor.base.MapKeys
import com.dorranor.dialog.HeartHouseFilterAreaDialog
import com.dorranor.entity.home.RegionData
import com.dorranor.entity.home.RegionTreeData
import com.dorranor.entity.home.RoomData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HeartHouseApi
import com.dorranor.utils.MUtils
import com.dorranor.widget.TrapezoidView
import com.lxj.xpopup.XPopup

//心选房源 条件筛选
class HeartHouseFilterActivity : BaseActivity(), View.OnClickListener {
    /**
     * Whether the extra-demands section is expanded; onClick flips it together with the label and
     * arrow icon.
     */
    private var isDemandVisible = false
    /**
     * Mirrors the seek bar progress, which is always budgetPrice minus the minimum of the current
     * mode.
     */
    private var progressNum = 0
    /**
     * Six tier labels; index i shows entry i of the rent or trade price array, so those arrays
     * need at least six entries.
     */
    private    val textArr = arrayListOf(
        R.id.mTextPrice01,
        R.id.mTextPrice02,
        R.id.mTextPrice03,
        R.id.mTextPrice04,
        R.id.mTextPrice05,
        R.id.mTextPrice06
    )
    /**
     * 2 means rent (yuan per month, 500..10000); any other value uses total price (wan, 40..1000).
     */
    private var houseType = 0
    /**
     * Index of the highlighted tier label, or -1 when none is highlighted; starts at 0 so the
     * first miss greys all labels.
     */
    private var isLightPricePosition=0
    private var rooms = ArrayList<RoomData>()
    private var areas = ArrayList<RoomData>()
    /**
     * Request body for operateHouseSelectLike; the "region" key exists only once set by extras,
     * the dialog or the clear button.
     */
    private val params = HashMap<String, Any>()
    /**
     * Reused on each submit: cleared, then refilled with codes of the selected room items.
     */
    private val roomArr = ArrayList<Int>()
    private val areaArr = ArrayList<Int>()
    private var roomAdapter: HeartRoomAdapter? = null
    private var areaAdapter: HeartRoomAdapter? = null

    //////////////////////地区//////////////////////
    private val region = ArrayList<RegionData>()
    /**
     * cityAreaId to its tradeAreaId list; passed to the area dialog so a rebuilt dialog starts
     * from the current selection.
     */
    private val regionMap = HashMap<String, List<String>>()
    private var areaDialog: HeartHouseFilterAreaDialog? = null
    /**
     * Current budget in the unit of the mode.
     */
    private var budgetPrice = 40
    override fun getContentId(): Int {
        return R.layout.activity_heart_house_filter
    }

    override fun getToolbar(): Toolbar {
        return findViewById(R.id.toolbar)
    }

    override fun initView() {
        immersionBar(R.color.white)
        SpanUtils.with(findViewById(R.id.mTextPriceHint))
            .append("会根据您的预算上下浮动")
            .append("20%").setForegroundColor(ColorUtils.getColor(R.color.color2965AF))
            .append("，为您寻找合适的小区")
            .create()
        findViewById<RecyclerView>(R.id.mRecycleRoomNum).layoutManager = GridLayoutManager(this, 3)
        roomAdapter = HeartRoomAdapter(R.layout.item_heart_grid_room_config)
        findViewById<RecyclerView>(R.id.mRecycleRoomNum).adapter = roomAdapter
        findViewById<RecyclerView>(R.id.mRecycleArea).layoutManager = GridLayoutManager(this, 3)
        areaAdapter = HeartRoomAdapter(R.layout.item_heart_grid_room_config)
        findViewById<RecyclerView>(R.id.mRecycleArea).adapter = areaAdapter
        // With no extras nothing is seeded, so both grids stay empty and the budget stays at its
        // default.
        intent.extras?.let {
            houseType = it.getInt("houseType")
            val rooms = it.getIntegerArrayList("rooms")
            val areas = it.getIntegerArrayList("areas")
            val areaStr = it.getString("region")
            val areaNames = it.getString("regions")
            val budgetPrice = it.getInt("budgetPrice")
            findViewById<TrapezoidView>(R.id.mTrapezoidView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            if (houseType == 2) {
                this.budgetPrice = 500
                // Clamps only the low end. For example, a budget of 3000 gives progress 2500 and a
                // fill of 2500/9500, about 0.263.
                this.budgetPrice = if (budgetPrice < 500) 500 else budgetPrice
                findViewById<SeekBar>(R.id.mSeekBar).max = 9500
                progressNum = if (this.budgetPrice == 10000) 9500 else {
                    if (this.budgetPrice == 500) 0 else {
                        this.budgetPrice.minus(500)
                    }
                }
                // The top value gets a "+" suffix to mark it as open-ended.
                if (this.budgetPrice == 10000)
                    findViewById<TextView>(R.id.mTextPriceUnit).text = "元+"
                else
                    findViewById<TextView>(R.id.mTextPriceUnit).text = "元"
                findViewById<TrapezoidView>(R.id.mTrapezoidView).setProgressNum(progressNum.toFloat() / 9500)
                setPriceColor(ArrayKeys.rentPriceArr,this.budgetPrice)

            } else {
                this.budgetPrice = 40
                // For example, a budget of 200 gives progress 160 and a fill of 160/960, about
                // 0.167; anything below 40 is raised to 40.
                this.budgetPrice = if (budgetPrice < 40) 40 else budgetPrice
                findViewById<SeekBar>(R.id.mSeekBar).max = 960
                progressNum = if (this.budgetPrice == 1000) 960 else {
                    if (this.budgetPrice == 40) 0 else {
                        this.budgetPrice.minus(40)
                    }
                }
                if (this.budgetPrice == 1000)
                    findViewById<TextView>(R.id.mTextPriceUnit).text = "万+"
                else
                    findViewById<TextView>(R.id.mTextPriceUnit).text = "万"
                findViewById<TrapezoidView>(R.id.mTrapezoidView).setProgressNum(progressNum.toFloat() / 960)
                setPriceColor(ArrayKeys.tradePriceArr,this.budgetPrice)
            }
            findViewById<SeekBar>(R.id.mSeekBar).progress = progressNum
            findViewById<TextView>(R.id.mTextPrice).text = this.budgetPrice.toString()
            findViewById<TextView>(R.id.mTextPosition).text =
                if (TextUtils.isEmpty(areaNames)) "不限" else areaNames
            // The clear icon appears only when a region name was passed in.
            if (findViewById<TextView>(R.id.mTextPosition).text.toString() != "不限") {
                findViewById<ImageView>(R.id.mImageClear).visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(areaStr)) {
                try {
                    // The passed region JSON fills both params["region"] and regionMap; a parse
                    // error is only logged, leaving both empty.
                    MUtils.JsonToArrayList(
                        areaStr,
                        RegionData::class.java
                    )?.let { data ->
                        if (!data.isNullOrEmpty()) {
                            this.params["region"] = data
                            data.forEach {
                                regionMap[it.cityAreaId] = it.tradeAreaId
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Each room label is preselected when its code from MapKeys.roomMap is in the passed
            // list; a missing list preselects nothing.
            ArrayKeys.roomArr.forEach {
                this.rooms.add(RoomData(it, rooms?.contains(MapKeys.roomMap[it]) ?: false))
            }
            roomAdapter?.setList(this.rooms)
            ArrayKeys.areaArr.forEach {
                this.areas.add(RoomData(it, areas?.contains(MapKeys.areaMap[it]) ?: false))
            }
            areaAdapter?.setList(this.areas)
        }
        // Sets the titles for types 1 to 3; any other type keeps the layout text.
        when (houseType) {
            1 -> {
                findViewById<TextView>(R.id.mTextPriceTitle).text = "您的总价预算是多少？"
                findViewById<TextView>(R.id.mTextAreaTitle).text = "您想买的区域是？"
            }
            2 -> {
                findViewById<TextView>(R.id.mTextPriceTitle).text = "您的月租金预算是多少？"
                findViewById<TextView>(R.id.mTextAreaTitle).text = "您想租的区域是？"

            }
            3 -> {
                findViewById<TextView>(R.id.mTextPriceTitle).text = "您的总价预算是多少？"
                findViewById<TextView>(R.id.mTextAreaTitle).text = "您想买的区域是？"
            }
        }
        // Called after houseType is known, because the tier labels depend on the mode.
        setPriceScope()
    }

    override fun initData() {
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.mLinearMoreDemand).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearAreaSelect).setOnClickListener(this)
        findViewById<ImageView>(R.id.mImageClear).setOnClickListener(this)
        findViewById<TextView>(R.id.mTextStartFindHouse).setOnClickListener(this)
        findViewById<SeekBar>(R.id.mSeekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Maps progress back to budget. For example, trade progress 960 gives 1000 "万+", and
            // rent progress 0 gives 500 "元".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.d("chh", "progress:${progress}")
                this@HeartHouseFilterActivity.progressNum = progress
                if (houseType == 2) {
                    this@HeartHouseFilterActivity.budgetPrice = progress.plus(500)
                    findViewById<TextView>(R.id.mTextPriceUnit).text =
                        if (this@HeartHouseFilterActivity.budgetPrice == 10000) "元+" else "元"
                    findViewById<TrapezoidView>(R.id.mTrapezoidView).setProgressNum(progress.toFloat() / 9500)
                    setPriceColor(ArrayKeys.rentPriceArr, this@HeartHouseFilterActivity.budgetPrice)
                } else {
                    this@HeartHouseFilterActivity.budgetPrice = progress.plus(40)
                    findViewById<TextView>(R.id.mTextPriceUnit).text =
                        if (this@HeartHouseFilterActivity.budgetPrice == 1000) "万+" else "万"
                    findViewById<TrapezoidView>(R.id.mTrapezoidView).setProgressNum(progress.toFloat() / 960)
                    setPriceColor(ArrayKeys.tradePriceArr, this@HeartHouseFilterActivity.budgetPrice)
                }
                findViewById<TextView>(R.id.mTextPrice).text =
                    this@HeartHouseFilterActivity.budgetPrice.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // Multi-select: each tap toggles one item, and the whole grid is redrawn to show the new
        // state.
        roomAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.data as List<RoomData>)[position]
            item.select = !item.select
            roomAdapter?.notifyDataSetChanged()
        }
        areaAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = (adapter.data as List<RoomData>)[position]
            item.select = !item.select
            areaAdapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mLinearMoreDemand -> {
                if (this@HeartHouseFilterActivity.isDemandVisible) {
                    this@HeartHouseFilterActivity.isDemandVisible = false
                    findViewById<TextView>(R.id.mTextMoreDemand).text = "添加更多需求"
                    findViewById<LinearLayout>(R.id.mLinearMoreDemandVisible).visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.mImageMoreDemand).setImageResource(R.mipmap.heart_house_filter_down)
                } else {
                    this@HeartHouseFilterActivity.isDemandVisible = true
                    findViewById<TextView>(R.id.mTextMoreDemand).text = "收起更多需求"
                    findViewById<LinearLayout>(R.id.mLinearMoreDemandVisible).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.mImageMoreDemand).setImageResource(R.mipmap.heart_house_filter_up)
                }
            }
            // The first tap fetches the region tree and builds the dialog; later taps reshow the
            // same dialog, keeping its selection.
            R.id.mLinearAreaSelect -> {
                if (areaDialog == null)
                    getAreaList()
                else
                    areaDialog?.show()
            }
            // Resets the region to unrestricted. Dropping the dialog makes the next tap refetch
            // and rebuild it from the now-empty regionMap.
            R.id.mImageClear -> {
                findViewById<TextView>(R.id.mTextPosition).text = "不限"
                findViewById<ImageView>(R.id.mImageClear).visibility = View.GONE
                regionMap.clear()
                // Sends an empty list, so a cleared region is submitted explicitly rather than
                // left out.
                params["region"] = ArrayList<String>()
                areaDialog = null
            }
            R.id.mTextStartFindHouse -> {
                addFilter()
            }
        }
    }

    /**
     * Shows the dialog only on success; on failure areaDialog stays null, so the next tap retries
     * the fetch.
     */
    private fun getAreaList() {
        runRxLoading(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).getRegionTree(),
            onSuccess = {
                showAreaDialog(it)
            })
    }

    //显示区域选择弹窗
    private fun showAreaDialog(data: List<RegionTreeData> = ArrayList()) {
        // strCallBack updates the shown region names, and callResult replaces params["region"]
        // with the dialog's selection.
        areaDialog = HeartHouseFilterAreaDialog(this, data as ArrayList<RegionTreeData>, regionMap, strCallBack = {
            findViewById<TextView>(R.id.mTextPosition).text = it
            if (findViewById<TextView>(R.id.mTextPosition).text.toString() != "不限") {
                findViewById<ImageView>(R.id.mImageClear).visibility = View.VISIBLE
            }
        }, callResult = {
            this.params["region"] = it
        })
        XPopup.Builder(this)
            .enableDrag(false) //是否可以拖动
            .asCustom(areaDialog)//使用什么弹窗，就new什么弹窗;
            .show()
    }

    //添加筛选条件
    private fun addFilter() {
        // Reads the adapters' current items, whose select flags were toggled in place by the grid
        // click listeners.
        val rooms = roomAdapter!!.data
        val areas = areaAdapter!!.data
        roomArr.clear()
        rooms.forEach {
            if (it.select) {
                //房型
                roomArr.add(MapKeys.roomMap[it.name] ?: 0)
            }
        }
        areaArr.clear()
        areas.forEach {
            if (it.select) {
                //区域面积
                areaArr.add(MapKeys.areaMap[it.name] ?: 0)
            }
        }
        // The same list instances are stored in params, so a later submit refills them in place
        // before sending.
        params["rooms"] = roomArr
        params["area"] = areaArr
        params["houseType"] = houseType
        params["budgetPrice"] = budgetPrice
        // On success the screen closes and the "heartHouseAddFilterSucceed" event is posted; on
        // failure the screen stays open.
        runRxLoading(NetWorkHelper.instance().createApi(HeartHouseApi::class.java).operateHouseSelectLike(params),
            onSuccess = {
                finish()
                ActionKeys.sendEventData("heartHouseAddFilterSucceed")
            })
    }
    /**
     * 根据房源类型设置预算数组
     */
    private fun setPriceScope() {
        // textArr index i is paired with price-array index i, so the labels follow the order of
        // that array.
        textArr.forEachIndexed { index, any ->
            val textView = findViewById<TextView>(any)
            textView?.let {
                //租房按月租金（元），其余按总价（万）
                if (houseType == 2) {
                    textView.text = "${ArrayKeys.rentPriceArr[index]}" +
                            if (ArrayKeys.rentPriceArr[index] == 10000) "元+" else "元"
                } else {
                    textView.text = "${ArrayKeys.tradePriceArr[index]}" +
                            if (ArrayKeys.tradePriceArr[index] == 1000) "万+" else "万"
                }
            }
        }
    }
    /**
     * 高亮与当前预算一致的价格档位
     */
    private fun setPriceColor(priceArr:ArrayList<Int>,budgetPrice:Int) {
        // An exact match highlights that tier and greys the others. For example, if the rent array
        // holds 3000 at index 2 and the budget is 3000, label 2 turns blue and position 2 is
        // recorded.
        if(priceArr.contains(budgetPrice)){
            // Indexes textArr by price position, so priceArr must not be longer than textArr's six
            // labels.
            priceArr.forEachIndexed { index, i ->
                if(i!=budgetPrice){
                    findViewById<TextView>(textArr[index]).setTextColor(ColorUtils.getColor(R.color.color666666))
                }else{
                    isLightPricePosition=index
                    findViewById<TextView>(textArr[index]).setTextColor(ColorUtils.getColor(R.color.color2965AF))
                }
            }
        }else{
            // A budget between tiers greys all labels, but only once; after that the -1 skips
            // repeat work until a tier matches again.
            if(isLightPricePosition>=0){
                textArr.forEach {
                    findViewById<TextView>(it)?.let {t->
                        t.setTextColor(ColorUtils.getColor(R.color.color666666))
                    }
                }
                isLightPricePosition=-1
            }
        }
    }
}
