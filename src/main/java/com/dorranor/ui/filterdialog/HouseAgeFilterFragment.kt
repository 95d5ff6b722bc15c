/*
 * Shows house-age options, loaded from a raw JSON resource, as a four-column grid under a
 * full-width title row, and reports the user's choice to an OnFilterHouseListener. The listener
 * comes from the setter or, failing that, from the host context at attach time. Taps toggle items
 * in single- or multi-choice mode and keep houseAgeSelList in step with the checked flags.
 * setFilterData rebuilds the grid only when the house type differs from currentHouseType.
 * resetInitData sets that type back to -1 so the next differing call rebuilds and pre-checks the
 * supplied values.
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
import com.dorranor.entity.FilterValue
import com.dorranor.entity.HouseAgeInfo
import com.dorranor.utils.HouseUtils

class HouseAgeFilterFragment: BaseFragment() {

    //不同楼盘类型该界面内显示内容不同，这里生命一个动作楼盘类型
    //让引用该fragment的地方对赋值
    private var actionHouseType = -1
    /**
     * -1 means no grid has been built yet, so the first setFilterData call always rebuilds.
     */
    private var currentHouseType = -1

    private var filterDataList: ArrayList<CommonFilterAdapterBean> = ArrayList()

    //user selected house age list
    private var houseAgeSelList = ArrayList<CommonFilterAdapterBean>()
    /**
     * Values to pre-check on the next rebuild; null leaves every item unchecked.
     */
    private var resetAgeValues: ArrayList<FilterValue>? = null
    //设置是否是单选
    private var isSingleChoice = false
    //setter
    fun setIsSingleChoice(isSingle: Boolean) { this.isSingleChoice = isSingle }

    private var filterAdapter: CommonFilterAdapter? = null

    private var filterHouseListener: OnFilterHouseListener? = null
    fun setOnFilterHouseListener(listener: OnFilterHouseListener){
        this.filterHouseListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed through the setter takes priority; the host is only used when none was
        // set.
        if (filterHouseListener == null) {
            if (context is OnFilterHouseListener) {
                filterHouseListener = context
            }
        }
    }

    private var houseAgeInfo: HouseAgeInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parsed once per fragment creation; if this is null, a rebuild produces only the title
        // row.
        houseAgeInfo = HouseUtils.readRawJsonObject(context, R.raw.mulselect_house_age_list, HouseAgeInfo::class.java)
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

        val gridLayoutManager = GridLayoutManager(context, 4)

        requireView().findViewById<RecyclerView>(R.id.filter_recyclerView).layoutManager = gridLayoutManager

        filterAdapter = CommonFilterAdapter()

        requireView().findViewById<RecyclerView>(R.id.filter_recyclerView).adapter = filterAdapter
        //title items span the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Title rows take all four spans and content rows take one, so a title plus 8
                // options lays out as one title row and two rows of four.
                return if (filterAdapter?.getItem(position)?.itemType == CommonFilterAdapter.FILTER_TITLE)
                    4 else 1
            }
        }

        filterAdapter?.setOnItemClickListener { adapter, _, position ->

            //reset filter items
            filterAdapter?.resetItem(false)

            when(val bean = adapter.getItem(position) as CommonFilterAdapterBean) {
                //select item
                else -> {
                    //如果是单选
                    if (isSingleChoice) {
                        //set select
                        if (bean.checked == false) {
                            //先移除所有选中的
                            filterAdapter?.data?.forEach { filterBean ->
                                filterBean.checked = false
                            }
                            bean.checked = true

                            houseAgeSelList.apply {
                                clear()
                                add(bean)
                            }

                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        //多选的写法
                        bean.checked = bean.checked != true
                        if (bean.checked == true) {
                            // The list keeps selections in tap order.
                            houseAgeSelList.add(bean)
                        } else {
                            houseAgeSelList.remove(bean)
                        }

                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        //reset
        requireView().findViewById<TextView>(R.id.btn_reset_filter).setOnClickListener {
            filterAdapter?.resetItem(true)
            filterAdapter?.notifyDataSetChanged()
            //after reset clear select list
            houseAgeSelList.clear()
            //notify listener
            filterHouseListener?.onFilterHouse("houseAge", null)
        }
        //confirm
        requireView().findViewById<TextView>(R.id.btn_confirm_filter).setOnClickListener {
            val map = HashMap<String, List<CommonFilterAdapterBean>>()
            if (houseAgeSelList.isNotEmpty())
                // The selection is sent newest first. With nothing selected the listener gets an
                // empty map, while reset sends null.
                map["houseAge"] = houseAgeSelList.reversed()

            filterHouseListener?.onFilterHouse("houseAge", map)
        }

        // Builds the grid for type 0. With the default actionHouseType of -1, onResume then sees a
        // different type and rebuilds the grid.
        setFilterData(0)
    }

    override fun onResume() {
        super.onResume()

        setFilterData(actionHouseType)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Showing the fragment again only rebuilds if the action type changed while it was hidden.
        if (hidden.not()) setFilterData(actionHouseType)
    }
    //setter
    fun setActionHouseType(houseType: Int) {
        // Takes effect at the next onResume or when the fragment is shown again.
        this.actionHouseType = houseType
    }
    //reset init house age values
    fun resetInitData(resetData: ArrayList<FilterValue>?) {
        //clear current ui display
        currentHouseType = -1
        // Because currentHouseType is now -1, the next setFilterData call with any other type
        // rebuilds and applies these values.
        houseAgeSelList.clear()
        this.resetAgeValues = resetData
        filterAdapter?.resetItem(false)
    }

    private fun setFilterData(houseType: Int) {
        if (currentHouseType != houseType) {
            // The old selection is dropped together with the old items, so it cannot point at
            // beans that are no longer shown.
            houseAgeSelList.clear()
            filterDataList.clear()
            filterAdapter?.data?.clear()
            filterAdapter?.notifyDataSetChanged()

            //add title item
            CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE).apply {
                title = context?.getString(R.string.house_type_select)
                filterDataList.add(this)
            }

            houseAgeInfo?.houseAge?.forEach { filterBean ->
                val bean = CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT)
                bean.filterBean = filterBean
                //checked current filter data
                resetAgeValues?.let {
                    // Pre-checked items also go into houseAgeSelList, so confirm returns them
                    // without the user tapping them again.
                    bean.checked = it.contains(filterBean.value)
                    if (bean.checked == true) houseAgeSelList.add(bean)
                }
                filterDataList.add(bean)
            }

            // Appends to the adapter data that was cleared above, so the grid holds just the new
            // list.
            filterAdapter?.addData(filterDataList)
        }

        // Recorded even when nothing was rebuilt, so repeated calls with the same type keep the
        // current selection.
        currentHouseType = houseType
    }

}
