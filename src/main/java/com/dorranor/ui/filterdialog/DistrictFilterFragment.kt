/*
 * Drives a two-pane filter that picks either a district and its trade areas or a subway line and
 * its stations, and reports the choice to the host that implements OnDistrictFilterListener. Both
 * source lists are fetched once the view exists, but the district list gates everything, since
 * initParent does nothing while it is empty. initParent fills the left pane for the active tab (0
 * district, 1 subway) and calls initChildren to fill the right pane. Each pane starts with a 不限
 * row whose value is "0". Which rows start checked comes from the countryAreaId and tradeAreaId
 * arguments or from state passed to resetInitData, and the page type set by setActionHouseType
 * decides whether that state survives.
 */
package com.dorranor.ui.filterdialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.DistrictBean
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.HouseSearchApi
import com.dorranor.utils.MUtils
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_district_filter.*

class DistrictFilterFragment : BaseFragment(), View.OnClickListener {
    // Set by the host and compared with currentHouseType to detect that the page type changed
    // since the fragment last showed.
    private var actionHouseType = -1 //当前页面房屋类型 小区主页 1 其他houseType=0

    private var currentHouseType = -1 //上个页面房屋类型 小区主页 1 其他houseType=0
    // -1 means no tab is active, so the next switchFilterType call always restyles; reset() and
    // showFilterHouseType set it to -1 for that reason.
    private var currentFilterType = -1 //1 地铁站 0 小区

    // Only set when the attaching Context implements the interface; otherwise reset and confirm
    // report to no one.
    private var districtFilterListener: OnDistrictFilterListener? = null
    // The panes never show these lists directly, only lists parsed back from their Gson JSON.
    private val districtTradeList: ArrayList<DistrictBean> = arrayListOf()
    private val subwayLineList: ArrayList<DistrictBean> = arrayListOf()

    private var leftListAdapter: DistrictLeftListAdapter? = null
    private var rightListAdapter: DistrictRightListAdapter? = null
    private val filterLeftDataList: ArrayList<DistrictBean> = arrayListOf()
    private val filterRightDataList: ArrayList<DistrictBean> = arrayListOf()
    // Lets the tab row show on pages whose house type is not 1; see setFilterTypeView.
    private var isFilterSubway: Boolean = false

    private var countryAreaId: String? = null //大区ID
    private var tradeAreaId: String? = null //小区ID

    //重置数据
    private var isReset: Boolean = false //是否重置
    // The parent sent by confirm; null means 不限 or no match. Left-pane clicks and the matching
    // loops in initParent set it.
    private var selectParentData: DistrictBean? = null //选择大区
    private var resetFilterType = -1 //重置过滤类型
    // Matched against label for subway lines but against value for districts.
    private var resetParentId: String? = null //重置大区ID
    // Compared with the value of stations or trade areas in initChildren.
    private var resetChildrenIds: ArrayList<String>? = null //重置小区ID列表

    fun setFilterSubway(filterSubway: Boolean) {
        this.isFilterSubway = filterSubway
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDistrictFilterListener) {
            this.districtFilterListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no reset state exists, these arguments preselect a district and trade area; a null
        // countryAreaId makes the first load show 不限.
        this.countryAreaId = arguments?.getString("countryAreaId")
        this.tradeAreaId = arguments?.getString("tradeAreaId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_district_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.tab_district.setOnClickListener(this)
        this.tab_subway.setOnClickListener(this)
        this.btn_reset_filter.setOnClickListener(this)
        this.btn_confirm_filter.setOnClickListener(this)

        this.district_parent_recyclerView.layoutManager = LinearLayoutManager(context)
        this.leftListAdapter = DistrictLeftListAdapter()
        this.district_parent_recyclerView.adapter = leftListAdapter
        // Tapping 不限 or the parent that is already checked rebuilds the left pane with defaults.
        // Tapping any other parent fills the right pane with a checked 不限 row and that parent's
        // children, all unchecked.
        this.leftListAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as DistrictBean
            // && binds tighter than ||, so a checked row resets even if its value is not "0".
            if (data.value != null && data.value == "0" || data.checked) { //相同不做重复选择
                this.selectParentData = null
                initParent(true)
            } else {
                this.selectParentData = data
                initChildren(data, true)
                // position already counts the 不限 row at 0, so no offset is needed here.
                this.leftListAdapter?.updateCheckedItem(position)
            }
        }
        this.district_children_recyclerView.layoutManager = LinearLayoutManager(context)
        this.rightListAdapter = DistrictRightListAdapter()
        this.district_children_recyclerView.adapter = rightListAdapter
        // selectDataList keeps taps in order. Picking 不限 clears it; any other row toggles that row
        // and adds it to or removes it from the list. Example: tapping A, B, then A again leaves
        // [B].
        this.rightListAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as DistrictBean
            if (data.value != null && data.value == "0") {
                this.rightListAdapter?.resetItem(true)
                this.rightListAdapter?.selectDataList?.clear()
            } else {
                rightListAdapter?.resetItem(false)
                data.checked = !data.checked
                if (data.checked) {
                    this.rightListAdapter?.selectDataList?.add(data)
                } else {
                    this.rightListAdapter?.selectDataList?.remove(data)
                }
            }
            // Checked flags were changed on the items in place, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }
        // Both requests start here, and their callbacks fill the panes and the tab row in whatever
        // order they arrive.
        resetDistrictData()
    }

    /**
     * 设置初始化数据
     */
    fun resetDistrictData() {
        // The district callback also selects tab 0 and rebuilds both panes.
        getAreaTradeData()
        getSubwayLineData()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Tab taps always rebuild with defaults and drop any matched selection.
            R.id.tab_district -> {
                switchFilterType(0)
                initParent(true)
            }
            R.id.tab_subway -> {
                switchFilterType(1)
                initParent(true)
            }
            R.id.btn_reset_filter -> {
                reset()
            }
            R.id.btn_confirm_filter -> {
                confirm()
            }
        }
    }


    /**
     * 切换 大区|小区|地铁
     */
    private fun switchFilterType(filterType: Int) {
        // The guard means repeat taps on the active tab do not restyle it again; the active tab is
        // shown selected and bold.
        if (this.currentFilterType != filterType) {
            this.currentFilterType = filterType
            this.tab_district.isSelected = filterType == 0
            this.tab_subway.isSelected = filterType == 1
            this.tab_district.typeface = Typeface.defaultFromStyle(if (filterType == 0) Typeface.BOLD else Typeface.NORMAL)
            this.tab_subway.typeface = Typeface.defaultFromStyle(if (filterType == 1) Typeface.BOLD else Typeface.NORMAL)
        }

    }

    /**
     * 设置 其他房屋类型，小区房屋类型
     */
    fun setActionHouseType(actionHouseType: Int) {
        this.actionHouseType = actionHouseType
    }

    /**
     * 重置选择区域数据
     */
    fun resetInitData(filterType: Int, parentId: String?, childrenIds: ArrayList<String>?) {
        // If the page type changed since the fragment last showed, stored state is dropped and
        // currentHouseType becomes -1, so showFilterHouseType treats the next showing as a first
        // entry. Otherwise the values are kept, and isReset makes the next showing restore them.
        if (currentHouseType != actionHouseType) { //当前页面房屋切换不做数据处理
            isReset = false
            currentHouseType = -1
            currentFilterType = -1
            resetFilterType = -1
            resetParentId = null
            resetChildrenIds = null
        } else {
            isReset = true
            this.resetFilterType = filterType
            // The text "null" is treated like null, so such a parent id never tries to match.
            this.resetParentId = if (parentId != null && parentId == "null") {
                null
            } else {
                parentId
            }
            this.resetChildrenIds = childrenIds
        }
    }


    override fun onResume() {
        super.onResume()
        // Takes the host's page type on every resume; resetInitData later compares against this
        // value.
        currentHouseType = actionHouseType
        setFilterTypeView(currentHouseType)
    }

    /**
     * 显示筛选数据
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Runs when the fragment is shown or hidden through a transaction, not on its first add.
        super.onHiddenChanged(hidden)
        if (!hidden) {
            this.showFilterHouseType(actionHouseType)
        }
    }

    /**
     * 显示当前房屋类型筛选数据
     */
    private fun showFilterHouseType(houseType: Int) {
        // Nothing is rebuilt when no reset state is pending and the page type is unchanged, so a
        // plain reopen keeps the user's last picks.
        if (isReset || currentHouseType != houseType) {
            // Page type 1 entered fresh always opens on the district tab. currentFilterType is
            // cleared first so that switchFilterType restyles even when the tab was already 0.
            if (houseType == 1 && currentHouseType != houseType) { //小区第一次进页面或重新进入
                currentFilterType = -1
                switchFilterType(0)
            } else { //重新打开页面数据类型一致
                if (resetFilterType != -1) {
                    switchFilterType(resetFilterType)
                }
            }

            // With reset state, a null resetParentId shows defaults and any other value matches
            // the stored parent and ids. Without reset state, the countryAreaId argument is
            // matched.
            if (districtTradeList.isNotEmpty()) {
                if (isReset) { //重置
                    initParent(resetParentId == null)
                } else {
                    initParent(countryAreaId == null) //小区首次进入
                }
            }
        }
        this.currentHouseType = houseType
        setFilterTypeView(houseType)
    }

    private fun setFilterTypeView(houseType: Int) {
        // The tab row is hidden when the page type is not 1 and subway filtering is off, or when
        // no subway lines loaded. A hidden row switches the content background from white to
        // colorFAFAFA.
        this.layout_district_type.visibility = when {
            houseType != 1 && !isFilterSubway -> {
                View.GONE
            }
            subwayLineList.isEmpty() -> { //其他区域筛选地铁mapView没有地铁数据隐藏地铁选项
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
        this.layout_district_content.setBackgroundColor(ColorUtils.getColor(if (this.layout_district_type.visibility == View.VISIBLE) {
            R.color.white
        } else {
            R.color.colorFAFAFA
        }))
    }


    /**
     * 设置大区列表
     */
    private fun initParent(isReset: Boolean) {
        // Nothing is built until the district list has loaded, even on the subway tab.
        if (districtTradeList.isEmpty()) {
            return
        }
        this.filterLeftDataList.clear()
        this.filterRightDataList.clear()
        // All selection state in both adapters is cleared before rebuilding, so no checked row or
        // selected item carries over from the previous build.
        this.leftListAdapter?.resetCheckedPosition()
        this.leftListAdapter?.data?.clear()
        this.rightListAdapter?.data?.clear()
        this.leftListAdapter?.notifyDataSetChanged()
        this.rightListAdapter?.notifyDataSetChanged()
        this.rightListAdapter?.selectDataList?.clear()
        this.district_parent_recyclerView.scrollToPosition(0)
        //根据切换小区|地铁展示数据
        when (currentFilterType) {
            1 -> { //地铁 1
                this.selectParentData = null
                setDefaultList(this.filterLeftDataList, true, 0) //设置 不限 默认选中
                // Rebuilt from the Gson JSON of subwayLineList on each call.
                val tempSubwayData = MUtils.JsonToArrayList(Gson().toJson(subwayLineList), DistrictBean::class.java)
                this.filterLeftDataList.addAll(tempSubwayData) //设置地铁线 站
                // A stored parent is restored only when isReset is false. The first line whose
                // label equals resetParentId is checked at index + 1, skipping the 不限 row, and its
                // stations are matched. If no label matches, the right pane stays empty.
                if (!isReset && resetParentId != null) { //匹配重置地铁线
                    for ((index, subwayData) in tempSubwayData.withIndex()) {
                        if (subwayData.label == resetParentId) {
                            this.selectParentData = subwayData
                            this.leftListAdapter?.updateCheckedItem(index + 1) //设置选中地铁线
                            initChildren(subwayData, isReset)
                            break
                        }
                    }
                } else { //全部地铁线
                    // This 不限 parent has no child lists, so the right pane holds only a checked 不限
                    // row.
                    initChildren(DistrictBean("不限", "0", 0, null, null), true)
                }
            }
            else -> { //默认小区 0
                val tempDistrictData = MUtils.JsonToArrayList(Gson().toJson(districtTradeList), DistrictBean::class.java)
                // Defaults are used when the caller asks for them or when neither an argument nor
                // a stored parent exists. The right 不限 row is checked only when isReset is true.
                if (isReset || (countryAreaId == null && resetParentId == null)) {//大区选中默认 不限
                    this.selectParentData = null
                    setDefaultList(this.filterLeftDataList, true, 0)
                    initChildren(DistrictBean("不限", "0", 0, null, null), isReset)
                } else {//返回小区找到所在的大区列表以及选中小区列表
                    setDefaultList(this.filterLeftDataList, false, 0)
                    // resetParentId wins over countryAreaId, and both are compared with value. The
                    // row is childPosition + 1 because 不限 is row 0, so a match at index 2 checks
                    // adapter row 3. With no match, 不限 stays unchecked and the right pane stays
                    // empty.
                    for (childPosition in tempDistrictData.indices) {
                        val parentData = tempDistrictData[childPosition]
                        if (resetParentId != null) {
                            if (parentData.value == resetParentId) {
                                this.selectParentData = parentData
                                this.leftListAdapter?.updateCheckedItem(childPosition + 1)
                                initChildren(parentData, isReset)
                                break
                            }
                        } else {
                            if (parentData.value == countryAreaId) {
                                this.selectParentData = parentData
                                this.leftListAdapter?.updateCheckedItem(childPosition + 1)
                                initChildren(parentData, isReset)
                                break
                            }
                        }
                    }
                }
                this.filterLeftDataList.addAll(tempDistrictData) //设置左边列表
            }
        }
        // The adapter gets the whole left list at once, after any checked row was set.
        this.leftListAdapter?.addData(this.filterLeftDataList)
    }

    /**
     * 设置小区列表
     */
    private fun initChildren(labelCentralBean: DistrictBean, isReset: Boolean) {
        // Clearing the pane and its selections first means each call shows exactly one parent's
        // children.
        this.filterRightDataList.clear()
        this.rightListAdapter?.data?.clear()
        this.rightListAdapter?.notifyDataSetChanged()
        this.rightListAdapter?.selectDataList?.clear()
        this.rightListAdapter?.resetItem(false)
        this.district_children_recyclerView.scrollToPosition(0)
        // On the subway tab the leading 不限 row is always checked; on the district tab only when
        // isReset is true.
        when (currentFilterType) {//默认不限
            1 -> {
                setDefaultList(this.filterRightDataList, true, currentFilterType)
            }
            else -> {
                setDefaultList(this.filterRightDataList, isReset, currentFilterType)
            }
        }

        if (labelCentralBean.children != null || labelCentralBean.childList != null) {
            when (currentFilterType) {
                1 -> {//地铁站
                    labelCentralBean.childList?.apply {
                        val tempStationData = MUtils.JsonToArrayList(Gson().toJson(this), DistrictBean::class.java)
                        // Stations are matched only against stored ids, never against an argument.
                        // Each station whose value is in resetChildrenIds is checked and added to
                        // the selection.
                        if (!isReset && resetChildrenIds != null) {
                            if (this@DistrictFilterFragment.resetChildrenIds!!.isNotEmpty()) {
                                for (stationData in tempStationData) {
                                    if (this@DistrictFilterFragment.resetChildrenIds!!.contains(stationData.value)) {
                                        stationData.checked = true
                                        this@DistrictFilterFragment.rightListAdapter?.selectDataList?.add(stationData)
                                    }
                                }
                            }
                        }
                        this@DistrictFilterFragment.filterRightDataList.addAll(tempStationData)
                    }
                }
                else -> { //小区
                    labelCentralBean.children?.apply {
                        val tempChildrenData = MUtils.JsonToArrayList(Gson().toJson(this), DistrictBean::class.java)
                        // Stored ids take priority, and every trade area listed in
                        // resetChildrenIds is checked. Without them, only the first trade area
                        // equal to the tradeAreaId argument is checked, and the loop stops there.
                        if (!isReset && (this@DistrictFilterFragment.tradeAreaId != null || this@DistrictFilterFragment.resetChildrenIds != null)) { //匹配重置数据
                            for (childData in tempChildrenData) {
                                if (this@DistrictFilterFragment.resetChildrenIds != null) {
                                    if (this@DistrictFilterFragment.resetChildrenIds!!.contains(childData.value)) {
                                        childData.checked = true
                                        this@DistrictFilterFragment.rightListAdapter?.selectDataList?.add(childData)
                                    }
                                } else {
                                    if (childData.value == this@DistrictFilterFragment.tradeAreaId) {
                                        childData.checked = true
                                        this@DistrictFilterFragment.rightListAdapter?.selectDataList?.add(childData)
                                        break
                                    }
                                }
                            }
                        }
                        this@DistrictFilterFragment.filterRightDataList.addAll(tempChildrenData)
                    }
                }
            }
        }
        this.rightListAdapter?.addData(this.filterRightDataList)
    }

    /**
     * 默认重置列表
     */
    private fun reset() {
        // Restores defaults on the district tab and notifies the host at once, without waiting for
        // confirm, so the listener receives 0 and two nulls.
        this.isReset = true
        this.currentFilterType = -1
        this.switchFilterType(0)
        this.initParent(true)
        this.districtFilterListener?.onDistrictFilter(this.currentFilterType, null, null)
    }

    /**
     * 确定选中数据
     */
    private fun confirm() {
        this.isReset = false
        // Selections are sent newest first, so tapping A then B sends [B, A]. Clearing isReset
        // means the next reopen rebuilds nothing unless resetInitData or a page-type change asks
        // for it.
        this.districtFilterListener?.onDistrictFilter(this.currentFilterType, this.selectParentData, this.rightListAdapter?.selectDataList?.reversed())
    }

    /**
     * 默认区域和不限
     */
    private fun setDefaultList(dataList: ArrayList<DistrictBean>, checked: Boolean, filterType: Int) {
        // Both branches append the same 不限 row, whose value "0" the click handlers read as no
        // restriction; only the checked flag varies between calls.
        when (filterType) {
            1 -> {
                val defaultBean = DistrictBean("不限", "0", 0, null, null)
                defaultBean.checked = checked
                dataList.add(defaultBean)
            }
            else -> {
                val defaultBean = DistrictBean("不限", "0", 0, null, null)
                defaultBean.checked = checked
                dataList.add(defaultBean)
            }
        }
    }

    /**
     * 大区和小区数据
     */
    private fun getAreaTradeData() {
        // On success the cached list is replaced, the district tab is selected and the panes are
        // built, matching the countryAreaId argument when it is set. A null body leaves the list
        // empty, so initParent builds nothing.
        runRx(NetWorkHelper.instance().createApi(HouseSearchApi::class.java).getDistrictList(), onSuccess = {
            this.districtTradeList.clear()
            if (it != null) {
                this.districtTradeList.addAll(it)
            }
            this.switchFilterType(0)
            this.initParent(this.countryAreaId == null)
        })
    }

    /**
     * 地铁线数据
     */
    private fun getSubwayLineData() {
        // Only refreshes the tab row's visibility; panes already built are not rebuilt.
        runRx(NetWorkHelper.instance().createApi(HouseSearchApi::class.java).getSubwayLineData(), onSuccess = {
            this.subwayLineList.clear()
            if (it != null) {
                this.subwayLineList.addAll(it)
            }
            this.setFilterTypeView(this.currentHouseType)
        })
    }


    interface OnDistrictFilterListener {
        /**
         * filterType is the active currentFilterType, and districtBean is the chosen parent or
         * null. dataList holds the chosen children newest first, or null after reset.
         */
        fun onDistrictFilter(filterType: Int, districtBean: DistrictBean?, dataList: List<DistrictBean>?)
    }
}
