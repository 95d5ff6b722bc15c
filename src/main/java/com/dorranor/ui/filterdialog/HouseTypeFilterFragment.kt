/*
 * Shows a four-column grid of house-type options read from a raw JSON resource and reports the
 * user's choice to an OnFilterHouseListener. The host calls setActionHouseType, and optionally
 * resetInitData, before the fragment resumes or is unhidden. setFilterData then rebuilds the list
 * only when the requested type differs from the one it last built. Item clicks keep
 * houseTypeSelList in step with each bean's checked flag, in single- or multi-choice mode. Confirm
 * sends that selection under the key houseType, while reset clears it and sends null.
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
import com.dorranor.entity.HouseTypeInfo
import com.dorranor.utils.HouseUtils

class HouseTypeFilterFragment : BaseFragment() {
    private var houseTypeInfo: HouseTypeInfo? = null
    private var filterAdapter: CommonFilterAdapter?=null
    /**
     * actionHouseType is the type the host asks for. currentHouseType is the type the list was
     * last built for, where -1 means not built, so setting it to -1 forces a rebuild.
     */
    private var actionHouseType =-1
    private var currentHouseType =-1
    private var filterHouseListener: OnFilterHouseListener? = null
    /**
     * Read at click time, so changing it affects later clicks without rebuilding the list.
     */
    var isSingleChoice =false
    private var houseTypeSelList =ArrayList<CommonFilterAdapterBean>()
    private var filterDataList =ArrayList<CommonFilterAdapterBean>()
    /**
     * When non-null, setFilterData pre-checks every option whose value is contained here; the
     * reset button sets it back to null.
     */
    private var resetTypeValues :ArrayList<FilterValue>?=null

    fun setOnFilterHouseListener( listener: OnFilterHouseListener){
        filterHouseListener=listener
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to setOnFilterHouseListener before attach takes precedence over the
        // host context.
        if (filterHouseListener==null && context is OnFilterHouseListener){
            filterHouseListener=context
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        houseTypeInfo = HouseUtils.readRawJsonObject(context, R.raw.mulselect_house_type_list, HouseTypeInfo::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_common_filter_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.filter_recyclerView).layoutManager = gridLayoutManager
        filterAdapter= CommonFilterAdapter()
        requireView().findViewById<RecyclerView>(R.id.filter_recyclerView)
            .adapter= filterAdapter
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // item type 0 is the group title, which spans the whole row
                val isCheck = filterAdapter?.getItem(position)?.itemType== CommonFilterAdapter.FILTER_TITLE
                return if (isCheck){
                    4
                }else{
                    1
                }
            }
        }
        filterAdapter?.setOnItemClickListener{adapter, view, position ->
            filterAdapter?.resetItem(false)
            val checkBean= adapter.getItem(position) as CommonFilterAdapterBean
            // In single-choice mode, tapping an already checked item changes nothing, so tapping
            // can replace a choice but not clear it.
            if (isSingleChoice){
                if (checkBean.checked==false){
                    filterAdapter?.data?.forEach {it.checked=false}
                    checkBean.checked=true
                    houseTypeSelList.clear()
                    houseTypeSelList.add(checkBean)
                    adapter.notifyDataSetChanged()
                }
            }else{
                // Toggles the flag; a null flag counts as unchecked and becomes true.
                checkBean.checked= checkBean.checked!=true
                if (checkBean.checked==true){
                    houseTypeSelList.add(checkBean)
                }else{
                    houseTypeSelList.remove(checkBean)
                }
                adapter.notifyDataSetChanged()
            }
        }
        requireView().findViewById<TextView>(R.id.btn_reset_filter).setOnClickListener {
            resetTypeValues=null
            filterAdapter?.resetItem(true)
            filterAdapter?.notifyDataSetChanged()
            houseTypeSelList.clear()
            filterHouseListener?.onFilterHouse("houseType",null)
        }
        requireView().findViewById<TextView>(R.id.btn_confirm_filter).setOnClickListener {
            // With nothing selected the listener still gets an empty map, unlike reset, which
            // sends null.
            val resultWrap = hashMapOf<String,List<CommonFilterAdapterBean>>()
            if (houseTypeSelList.isNotEmpty()){
                // reversed() hands back the selections newest first, e.g. tapping A then B sends
                // [B, A].
                resultWrap["houseType"]= houseTypeSelList.reversed()
            }
            filterHouseListener?.onFilterHouse("houseType",resultWrap)
        }
    }

    override fun onResume() {
        super.onResume()
        setFilterData(actionHouseType)
    }

    fun setActionHouseType(houseType: Int){
        actionHouseType=houseType
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            setFilterData(actionHouseType)
        }
    }

    fun resetInitData(values: ArrayList<FilterValue>?){
        // Forces the next setFilterData to rebuild even for the same type, and the stored values
        // decide which options start checked.
        currentHouseType=-1
        houseTypeSelList.clear()
        resetTypeValues=values
        filterAdapter?.resetItem(false)
    }

    private fun setFilterData(houseType: Int) {
        // Example: asking again for type 1 after a build for 1 leaves rows and selections
        // untouched; after resetInitData currentHouseType is -1, so it rebuilds. With both still
        // at their initial -1, nothing is built.
        if (currentHouseType != houseType) {
            houseTypeSelList.clear()
            filterDataList.clear()
            filterAdapter?.data?.clear()
            filterAdapter?.notifyDataSetChanged()
            // requireView() needs the view to exist, which holds when this runs from onResume or
            // onHiddenChanged.
            requireView().findViewById<RecyclerView>(R.id.filter_recyclerView).scrollToPosition(0)
            val groupBean=CommonFilterAdapterBean(CommonFilterAdapter.FILTER_TITLE)
            groupBean.title=context?.getString(R.string.house_type_select)
            filterDataList.add(groupBean)
            // If houseTypeInfo is null, the list holds only the title row.
            houseTypeInfo?.houseType?.forEach {
                val itemBean=CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT)
                itemBean.filterBean=it
                resetTypeValues?.let {values->
                    itemBean.checked=values.contains(it.value)
                    if (itemBean.checked==true){
                        houseTypeSelList.add(itemBean)
                    }
                }
                filterDataList.add(itemBean)
            }
            filterAdapter?.addData(filterDataList)
        }
        // Recorded even when nothing was rebuilt, so repeated resumes with the same type keep the
        // user's current checks.
        currentHouseType = houseType
    }
}
