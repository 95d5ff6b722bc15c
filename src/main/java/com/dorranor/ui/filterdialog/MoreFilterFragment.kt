/*
 * Shows a four-column grid of extra house filter options, lets the user tick them and reports the
 * ticked options to a listener. The option catalogue is read once from a raw JSON resource in
 * onCreate. setFilterTypeData turns it into title rows and option rows for the current filter mode
 * and house type, and runs from onResume and whenever the fragment is unhidden. Each tap goes
 * through the click handler into handleSelectFilterData, which keeps one selection list per filter
 * group in step with the rows' checked flags. The reset and confirm buttons either clear those
 * lists or bundle the non-empty ones into a map for the listener.
 */
package com.dorranor.ui.filterdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.MoreInfo
import com.dorranor.utils.HouseUtils

/**
 * Host code configures it through setFilterMode, setActionHouseType, isSingleChoice and
 * setOnFilterHouseListener. None of these rebuild the list on their own; the next onResume or
 * unhide does.
 */
class MoreFilterFragment : BaseFragment() {

    /**
     * Mode values compared in setFilterTypeData. FILTER_MODE_AREA and FILTER_MODE_CHARACT also
     * serve as the type tags of area and characteristic rows, so they must stay equal to the
     * matching branches of handleSelectFilterData and the keys that confirmFilter reports.
     */
    companion object {
        const val FILTER_MODE_ALL = "all"
        const val FILTER_MODE_CHARACT = "houseCharact"
        const val FILTER_MODE_ASK_RENT = "askRent"
        const val FILTER_MODE_AREA = "houseArea"
    }

    /**
     * Defaults to FILTER_MODE_ALL. Only ALL, AREA and ASK_RENT add sections in setFilterTypeData;
     * any other value, FILTER_MODE_CHARACT included, builds a list with no rows.
     */
    private var mFilterMode: String = FILTER_MODE_ALL
    /**
     * House type the list should show, stored by setActionHouseType and -1 until then.
     * setFilterTypeData treats 1, 2 and 3 as distinct layouts.
     */
    private var actionHouseType: Int = -1
    /**
     * House type the list was last built for, where -1 means none. While it equals
     * actionHouseType, setFilterTypeData returns early, so a second onResume with type 2 keeps the
     * user's ticks. resetInitData sets it back to -1 to force a rebuild.
     */
    private var currentHouseType: Int = -1

    /**
     * Read only by setFilterTypeData. isRecommend hides the characteristics section for house type
     * 1, and isCommercialLand picks housekeeperTypeCommLand over housekeeperTypeCopy for house
     * type 3.
     */
    private var isRecommend: Boolean = false
    private var isCommercialLand: Boolean = false

    // 是否单一选择
    var isSingleChoice: Boolean = false

    /**
     * Takes effect only at the next rebuild. If the house type has not changed since the last
     * build, the early return in setFilterTypeData keeps the old sections.
     */
    fun setFilterMode(filterMode: String) {
        mFilterMode = filterMode
    }

    /**
     * Rows produced by one run of setFilterTypeData; it is cleared at the start of that run and
     * handed to the adapter at the end.
     */
    private val filterDataList = ArrayList<CommonFilterAdapterBean>()
    private var filterAdapter: CommonFilterAdapter? = null

    /**
     * Earlier choices, keyed by list names such as areaRangeList or storeyList. During a rebuild
     * each option row is marked checked when its value appears in the matching list. The map is
     * kept after use, so every later rebuild restores the same choices until resetInitData
     * replaces it.
     */
    private var resetMoreValues: Map<String, Any>? = null

    // 分别保存被选中的数据
    private val houseAreaSelList = ArrayList<CommonFilterAdapterBean>()
    /**
     * Rows restored as checked during a rebuild are appended to these lists directly, and clicks
     * update them through handleSelectFilterData. confirmFilter reads them as they stand.
     */
    private val houseCharactSelList = ArrayList<CommonFilterAdapterBean>()
    private val houseOrientationSelList = ArrayList<CommonFilterAdapterBean>()
    private val floorSelList = ArrayList<CommonFilterAdapterBean>()
    private val decorationsSelList = ArrayList<CommonFilterAdapterBean>()
    private val houseKeeperTypeSelList = ArrayList<CommonFilterAdapterBean>()
    private val houseSaleStateSelList = ArrayList<CommonFilterAdapterBean>()

    // more 数据源
    private var moreInfo: MoreInfo? = null

    /**
     * Receiver of the reset and confirm results. It is either set explicitly or, failing that,
     * taken from the host context in onAttach.
     */
    private var filterHouseListener: OnFilterHouseListener? = null

    fun setOnFilterHouseListener(listener: OnFilterHouseListener) {
        filterHouseListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An explicitly set listener wins. The context is used only when no listener was set
        // before attaching, and only if it implements OnFilterHouseListener.
        if (filterHouseListener == null && context is OnFilterHouseListener) {
            filterHouseListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed once per fragment instance. If this yields null, setFilterTypeData skips building
        // and the list stays empty.
        moreInfo = HouseUtils.readRawJsonObject(context, R.raw.mulselect_more_list, MoreInfo::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_common_filter_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Four spans per row. Option rows take one span each, so up to four options share a row.
        // Title rows take all four spans and so fill a row of their own.
        val layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.filter_recyclerView).layoutManager =
            layoutManager
        filterAdapter = CommonFilterAdapter()
        requireView().findViewById<RecyclerView>(R.id.filter_recyclerView).adapter = filterAdapter
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (filterAdapter?.getItem(position)?.itemType == CommonFilterAdapter.FILTER_TITLE) {
                    4
                } else 1
            }
        }

        // Each click first calls resetItem(false). It then updates the tapped bean's checked flag
        // and the group selection lists through handleSelectFilterData, and redraws.
        filterAdapter?.setOnItemClickListener { adapter, view, position ->
            filterAdapter?.resetItem(false)
            val itemData: CommonFilterAdapterBean = adapter.getItem(position) as CommonFilterAdapterBean
            // Single choice: tapping an option that is already checked does nothing, so an option
            // cannot be cleared by tapping it again. Tapping an unchecked option first unchecks
            // every row in the adapter, across all groups, and passes each through
            // handleSelectFilterData so it leaves its list. It then checks and records the tapped
            // row, so one option in the whole grid stays ticked.
            if (isSingleChoice) {
                if (itemData.checked == false) {
                    filterAdapter?.data?.forEach {
                        it.checked = false
                        handleSelectFilterData(it)
                    }
                    itemData.checked = true
                    handleSelectFilterData(itemData)
                    adapter.notifyDataSetChanged()
                }
            } else {
                // Multi choice: a null flag counts as unchecked, so the first tap on such a row
                // checks it, and each later tap flips it. The bean is then added to or removed
                // from its group list to match.
                itemData.checked = !(itemData.checked == true)
                handleSelectFilterData(itemData)
                adapter.notifyDataSetChanged()
            }
        }

        requireView().findViewById<TextView>(R.id.btn_reset_filter).setOnClickListener {
            resetFilter()
        }

        requireView().findViewById<TextView>(R.id.btn_confirm_filter).setOnClickListener {
            confirmFilter()
        }
    }

    /**
     * Routes one row to the selection list of its group by the bean's type, adding or removing it
     * to match checked. A row whose type matches no branch stays out of every list. Only the click
     * handler calls this; rows restored during a rebuild are added to the lists directly.
     */
    private fun handleSelectFilterData(itemData: CommonFilterAdapterBean) {
        when (itemData.type) {
            "houseArea" -> { // 面积
                // Only the area and characteristic lists are cleared in single-choice mode. The
                // other groups have their earlier items removed by the click handler when it
                // unchecks them.
                if (isSingleChoice) {
                    houseAreaSelList.clear()
                }
                // Removing an unchecked row that was never added leaves the list unchanged. The
                // single-choice sweep relies on this when it unchecks every row.
                if (itemData.checked == true) houseAreaSelList.add(itemData) else houseAreaSelList.remove(
                    itemData
                )
            }
            "houseCharact" -> { // 住宅特色
                if (isSingleChoice) {
                    houseCharactSelList.clear()
                }
                if (itemData.checked == true) houseCharactSelList.add(itemData) else houseCharactSelList.remove(
                    itemData
                )
            }
            "houseOrientation" -> { // 房屋朝向
                if (itemData.checked == true) houseOrientationSelList.add(itemData) else houseOrientationSelList.remove(
                    itemData
                )
            }
            "floor"-> { // 楼层
                if (itemData.checked == true) floorSelList.add(itemData) else floorSelList.remove(
                    itemData
                )
            }
            "decorations" -> { // 装修
                if (itemData.checked == true) decorationsSelList.add(itemData) else decorationsSelList.remove(
                    itemData
                )
            }
            "houseKeeperType" -> { // 房源类型
                if (itemData.checked == true) houseKeeperTypeSelList.add(itemData) else houseKeeperTypeSelList.remove(
                    itemData
                )
            }
            "saleState" -> { // 在售状态
                if (itemData.checked == true) houseSaleStateSelList.add(itemData) else houseSaleStateSelList.remove(
                    itemData
                )
            }
            else -> {}
        }
    }

    /**
     * Rebuilds only when actionHouseType differs from the last built type; see currentHouseType.
     */
    override fun onResume() {
        super.onResume()
        setFilterTypeData(actionHouseType)
    }

    /**
     * With show/hide transactions, onResume is not called again, so unhiding gets the same chance
     * to rebuild.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setFilterTypeData(actionHouseType)
        }
    }

    /**
     * Only records the type; the list changes at the next onResume or unhide.
     */
    fun setActionHouseType(houseType: Int) {
        actionHouseType = houseType
    }

    /**
     * Prepares a rebuild that restores the given choices. The lists are emptied now, values is
     * kept for the build, and the -1 makes the next setFilterTypeData call build even for an
     * unchanged house type. With null values, every row keeps the checked state it is created
     * with.
     */
    fun resetInitData(values: Map<String, Any>?) {
        currentHouseType = -1
        clearSelections()

        resetMoreValues = values
        filterAdapter?.resetItem(false)
    }

    /** Empties the selection list of every filter group. */
    private fun clearSelections() {
        houseAreaSelList.clear()
        houseCharactSelList.clear()
        houseSaleStateSelList.clear()
        houseKeeperTypeSelList.clear()
        houseOrientationSelList.clear()
        floorSelList.clear()
        decorationsSelList.clear()
    }

    /**
     * Builds the rows for houseType and the mode from moreInfo, each section a full-width title
     * row followed by its option rows. In FILTER_MODE_ALL, type 1 gives area, characteristics
     * (when isRecommend is false), orientation, floor and decoration. Type 2 gives area,
     * decoration, orientation and floor, and type 3 gives area, keeper type and sale state. Any
     * other type gives area, orientation and floor. FILTER_MODE_AREA gives area only, and
     * FILTER_MODE_ASK_RENT gives orientation then characteristics.
     */
    private fun setFilterTypeData(houseType: Int) {
        // The early return keeps the user's ticks across resume and unhide when the list already
        // matches houseType.
        if (currentHouseType == houseType) {
            currentHouseType = houseType
            return
        }
        // With no catalogue this whole block is skipped, yet the adapter still receives the empty
        // list and currentHouseType is still updated.
        moreInfo?.also {
            // The selection lists are emptied before any rows are made, because rows restored as
            // checked add themselves to those lists below. The adapter is cleared and scrolled to
            // the top so the new rows replace the old ones rather than join them.
            filterDataList.clear()
            clearSelections()
            filterAdapter?.data?.clear()
            filterAdapter?.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.filter_recyclerView).scrollToPosition(0)

            if (mFilterMode == FILTER_MODE_ALL || mFilterMode == FILTER_MODE_AREA) {
                CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                    title = context?.getString(R.string.house_area)
                }.also {
                    filterDataList.add(it)
                }

                // An area row is checked when areaRangeList in resetMoreValues contains its value.
                // If that list holds the value of the second area option, only that row comes out
                // checked and houseAreaSelList ends with that one bean. With resetMoreValues or
                // the key missing, checked is left untouched here.
                it.houseArea?.map { area ->
                    val itemData =
                        CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                            type = FILTER_MODE_AREA
                            filterBean = area
                            // 设置已选择的数据
                            resetMoreValues?.also {
                                (it["areaRangeList"] as ArrayList<*>?)?.also {
                                    checked = it.contains(area.value)
                                    if (checked == true) {
                                        houseAreaSelList.add(this)
                                    }
                                }
                            }
                        }
                    filterDataList.add(itemData)
                }
            }

            if (mFilterMode == FILTER_MODE_ALL) {
                // 住宅特色
                if (!isRecommend && houseType == 1) {
                    CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                        title = context?.getString(R.string.house_charact)
                    }.also {
                        filterDataList.add(it)
                    }

                    // Characteristic rows in this mode are restored from featureList, matched by
                    // each option's value.
                    it.houseCharact?.map { feature ->
                        val itemData =
                            CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                type = FILTER_MODE_CHARACT
                                filterLabelBean = feature
                                // 设置已选择的数据
                                resetMoreValues?.also {
                                    (it["featureList"] as ArrayList<*>?)?.also {
                                        checked = it.contains(feature.value)
                                        if (checked == true) {
                                            houseCharactSelList.add(this)
                                        }
                                    }
                                }
                            }
                        filterDataList.add(itemData)
                    }
                }

                // Type 3 gets keeper type and sale state instead of orientation, floor and
                // decoration. Decoration comes before orientation for type 2 and after floor for
                // type 1; both restore it from decorationStateList.
                if (houseType != 3) {
                    if (houseType == 2) {
                        // 装修
                        CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                            title = context?.getString(R.string.house_decoration)
                        }.also {
                            filterDataList.add(it)
                        }

                        it.decorations?.map { decoration ->
                            val itemData =
                                CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                    type = "decorations"
                                    filterLabelBean = decoration
                                    // 设置已选择的数据
                                    resetMoreValues?.also {
                                        (it["decorationStateList"] as ArrayList<*>?)?.also {
                                            checked = it.contains(decoration.value)
                                            if (checked == true) {
                                                decorationsSelList.add(this)
                                            }
                                        }
                                    }
                                }
                            filterDataList.add(itemData)
                        }
                    }

                    // 房屋朝向
                    CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                        title = context?.getString(R.string.house_orientation)
                    }.also {
                        filterDataList.add(it)
                    }

                    it.houseOrientation?.map { orientation ->
                        val itemData =
                            CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                type = "houseOrientation"
                                filterLabelBean = orientation
                                // 设置已选择的数据
                                resetMoreValues?.also {
                                    (it["orientationList"] as ArrayList<*>?)?.also {
                                        checked = it.contains(orientation.value)
                                        if (checked == true) {
                                            houseOrientationSelList.add(this)
                                        }
                                    }
                                }
                            }
                        filterDataList.add(itemData)
                    }

                    // 楼层
                    CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                        title = context?.getString(R.string.house_floor)
                    }.also {
                        filterDataList.add(it)
                    }

                    // Floor rows restore from storeyList but carry the type floor, which is the
                    // key confirmFilter reports them under.
                    it.floor?.map { floor ->
                        val itemData =
                            CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                type = "floor"
                                filterLabelBean = floor
                                // 设置已选择的数据
                                resetMoreValues?.also {
                                    (it["storeyList"] as ArrayList<*>?)?.also {
                                        checked = it.contains(floor.value)
                                        if (checked == true) {
                                            floorSelList.add(this)
                                        }
                                    }
                                }
                            }
                        filterDataList.add(itemData)
                    }

                    if (houseType == 1) {
                        // 装修
                        CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                            title = context?.getString(R.string.house_decoration)
                        }.also {
                            filterDataList.add(it)
                        }

                        it.decorations?.map { decoration ->
                            val itemData =
                                CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                    type = "decorations"
                                    filterLabelBean = decoration
                                    // 设置已选择的数据
                                    resetMoreValues?.also {
                                        (it["decorationStateList"] as ArrayList<*>?)?.also {
                                            checked = it.contains(decoration.value)
                                            if (checked == true) {
                                                decorationsSelList.add(this)
                                            }
                                        }
                                    }
                                }
                            filterDataList.add(itemData)
                        }
                    }
                } else {
                    CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                        title = context?.getString(R.string.house_keeper_type)
                    }.also {
                        filterDataList.add(it)
                    }

                    // Both keeper-type catalogues restore from houseKeeperTypeList and feed
                    // houseKeeperTypeSelList; only the option source differs.
                    if (isCommercialLand) {
                        it.housekeeperTypeCommLand?.map { keeperType ->
                            val itemData =
                                CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                    type = "houseKeeperType"
                                    filterLabelBean = keeperType
                                    // 设置已选择的数据
                                    resetMoreValues?.also {
                                        (it["houseKeeperTypeList"] as ArrayList<*>?)?.also {
                                            checked = it.contains(keeperType.value)
                                            if (checked == true) {
                                                houseKeeperTypeSelList.add(this)
                                            }
                                        }
                                    }
                                }
                            filterDataList.add(itemData)
                        }
                    } else {
                        it.housekeeperTypeCopy?.map { keeperType ->
                            val itemData =
                                CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                    type = "houseKeeperType"
                                    filterLabelBean = keeperType
                                    // 设置已选择的数据
                                    resetMoreValues?.also {
                                        (it["houseKeeperTypeList"] as ArrayList<*>?)?.also {
                                            checked = it.contains(keeperType.value)
                                            if (checked == true) {
                                                houseKeeperTypeSelList.add(this)
                                            }
                                        }
                                    }
                                }
                            filterDataList.add(itemData)
                        }
                    }

                    CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                        title = context?.getString(R.string.house_sale_state)
                    }.also {
                        filterDataList.add(it)
                    }

                    // Sale state rows restore from newHouseStatusList but carry the type
                    // saleState, which is what handleSelectFilterData and confirmFilter use.
                    it.saleStateCopy?.map { saleState ->
                        val itemData =
                            CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                                type = "saleState"
                                filterLabelBean = saleState
                                // 设置已选择的数据
                                resetMoreValues?.also {
                                    (it["newHouseStatusList"] as ArrayList<*>?)?.also {
                                        checked = it.contains(saleState.value)
                                        if (checked == true) {
                                            houseSaleStateSelList.add(this)
                                        }
                                    }
                                }
                            }
                        filterDataList.add(itemData)
                    }
                }
            }

            // Ask-rent mode adds no area section. Its rows come from the rent catalogues but use
            // the same type tags, so they land in the same selection lists and confirm keys as in
            // FILTER_MODE_ALL.
            if (mFilterMode == FILTER_MODE_ASK_RENT) {
                CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                    title = context?.getString(R.string.house_orientation)
                }.also {
                    filterDataList.add(it)
                }

                it.rentOrientation?.map { orientation ->
                    val itemData =
                        CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                            type = "houseOrientation"
                            filterLabelBean = orientation
                            // 设置已选择的数据
                            resetMoreValues?.also {
                                (it["orientationList"] as ArrayList<*>?)?.also {
                                    checked = it.contains(orientation.value)
                                    if (checked == true) {
                                        houseOrientationSelList.add(this)
                                    }
                                }
                            }
                        }
                    filterDataList.add(itemData)
                }

                CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                    title = context?.getString(R.string.house_charact)
                }.also {
                    filterDataList.add(it)
                }

                it.rentCharact?.map { feature ->
                    val itemData =
                        CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT).apply {
                            type = "houseCharact"
                            filterLabelBean = feature
                            // 设置已选择的数据
                            resetMoreValues?.also {
                                (it["tagList"] as ArrayList<*>?)?.also {
                                    // Unlike every other section, rent characteristics are matched
                                    // by the option's text rather than its value against tagList.
                                    checked = it.contains(feature.text)
                                    if (checked == true) {
                                        houseCharactSelList.add(this)
                                    }
                                }
                            }
                        }
                    filterDataList.add(itemData)
                }

            }
        }
        // addData appends to the adapter, which was cleared above. Recording houseType afterwards
        // is what lets the early return skip the next identical request.
        filterAdapter?.addData(filterDataList)
        currentHouseType = houseType
    }

    /**
     * Unchecks rows through resetItem(true), empties all group lists and sends null rather than an
     * empty map, so the listener can tell a reset from a confirm with nothing ticked.
     * resetMoreValues is left in place, so a later rebuild brings back the choices it holds.
     */
    private fun resetFilter() {
        filterAdapter?.resetItem(true)
        filterAdapter?.notifyDataSetChanged()

        clearSelections()
        filterHouseListener?.also {
            it.onFilterHouse("more", null)
        }
    }

    /**
     * Collects only the non-empty groups, under the same names as the row types, so with nothing
     * ticked the listener gets an empty map. The map holds the fragment's own list objects rather
     * than copies, so later clicks, a reset or a rebuild change what it contains.
     */
    private fun confirmFilter() {
        val confirmResultMap = HashMap<String, List<CommonFilterAdapterBean>>()
        if (houseAreaSelList.isNotEmpty()) {
            confirmResultMap["houseArea"] = houseAreaSelList
        }
        if (houseCharactSelList.isNotEmpty()) {
            confirmResultMap["houseCharact"] = houseCharactSelList
        }
        if (houseOrientationSelList.isNotEmpty()) {
            confirmResultMap["houseOrientation"] = houseOrientationSelList
        }
        if (floorSelList.isNotEmpty()) {
            confirmResultMap["floor"] = floorSelList
        }
        if (decorationsSelList.isNotEmpty()) {
            confirmResultMap["decorations"] = decorationsSelList
        }
        if (houseKeeperTypeSelList.isNotEmpty()) {
            confirmResultMap["houseKeeperType"] = houseKeeperTypeSelList
        }
        if (houseSaleStateSelList.isNotEmpty()) {
            confirmResultMap["saleState"] = houseSaleStateSelList
        }

        filterHouseListener?.also {
            it.onFilterHouse("more", confirmResultMap)
        }
    }


}
