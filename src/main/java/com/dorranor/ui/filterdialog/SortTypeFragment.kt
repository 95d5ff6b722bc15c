/*
 * Lists the sort options for one house type, read from a raw JSON resource, and reports each
 * tapped option to an OnSortTypeListener. As with the house-type filter, the host sets
 * actionHouseType, and the list is rebuilt on resume or unhide only when that type differs from
 * currentHouseType. The highlighted row is kept by position in SortTypeAdapter and moves only on a
 * tap or through resetInitData.
 */
package com.dorranor.ui.filterdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.SortFilterBean
import com.dorranor.entity.SortInfo
import com.dorranor.utils.HouseUtils

class SortTypeFragment : BaseFragment() {
    private var sortInfo: SortInfo? = null
    private var sortTypeAdapter: SortTypeAdapter?=null
    private var actionHouseType =-1
    private var currentHouseType =-1
    private var sortTypeListener: OnSortTypeListener? = null
    /**
     * Only set to true, by setIsDirectRent; it makes type 2 use directRentSort instead of
     * rentSort.
     */
    private var isDirectRent = false
    interface OnSortTypeListener{
        fun onSortType(filterBean: SortFilterBean)
    }
    fun setOnSortTypeListener(listener: OnSortTypeListener){
        sortTypeListener=listener
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (sortTypeListener==null && context is OnSortTypeListener){
            sortTypeListener=context
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sortInfo = HouseUtils.readRawJsonObject(context, R.raw.mulselect_sort_list, SortInfo::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sort_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.sort_recyclerView).layoutManager = LinearLayoutManager(context)
        sortTypeAdapter= SortTypeAdapter()
        requireView().findViewById<RecyclerView>(R.id.sort_recyclerView)
            .adapter= sortTypeAdapter
        sortTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            sortTypeAdapter?.updateCheckedItem(position)
            val bean = adapter.getItem(position) as SortFilterBean
            sortTypeListener?.onSortType(bean)
        }
    }

    override fun onResume() {
        super.onResume()
        setFilterData(actionHouseType)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            setFilterData(actionHouseType)
        }
    }
    fun setIsDirectRent() {
        isDirectRent=true
    }
    fun setActionHouseType(houseType: Int){
        actionHouseType=houseType
    }

    fun resetInitData(){
        // Acts only when the requested type differs from the one built. It then forces the next
        // rebuild and moves the highlight back to the first row, which holds the default entry. If
        // the type is unchanged, both the list and the highlight stay as they are.
        if (currentHouseType != actionHouseType){
            currentHouseType=-1
            sortTypeAdapter?.updateCheckedItem(0)
        }
    }
    fun resetCurrentHouseType(){
        // Forces the next setFilterData to rebuild the list without touching the highlighted
        // position.
        currentHouseType=-1
    }

    private fun setFilterData(houseType: Int) {
        if (currentHouseType != houseType) {
            // Rebuilding clears the rows but not the adapter's highlighted position, so the same
            // row index stays highlighted in the new list.
            sortTypeAdapter?.data?.clear()
            sortTypeAdapter?.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.sort_recyclerView).scrollToPosition(0)
            // If sortInfo is null, the list stays empty after the clear above.
            sortInfo?.run {
                // each house type has its own sort list, headed by the default sort entry
                when (houseType) {
                    1 -> {
                        val preOwnedSort=ArrayList<SortFilterBean>()
                        preOwnedSort.add(SortFilterBean(0,"默认排序","",-1))
                        preOwnedSort.addAll(this.preOwnedSort)
                        sortTypeAdapter?.addData(preOwnedSort)
                    }
                    2 -> {
                        val renSort=ArrayList<SortFilterBean>()
                        // Example: after setIsDirectRent(), type 2 shows the default entry
                        // followed by directRentSort instead of rentSort.
                        val sorts=if (isDirectRent) directRentSort else this.rentSort
                        renSort.add(SortFilterBean(0,"默认排序","",-1))
                        renSort.addAll(sorts)
                        sortTypeAdapter?.addData(renSort)
                    }
                    3 -> {
                        val newHouseSort=ArrayList<SortFilterBean>()
                        newHouseSort.add(SortFilterBean(0,"默认排序","",-1))
                        newHouseSort.addAll(this.newHouseSort)
                        sortTypeAdapter?.addData(newHouseSort)
                    }
                    18 -> {
                        val filterSort=ArrayList<SortFilterBean>()
                        filterSort.add(SortFilterBean(0,"默认排序","",-1))
                        filterSort.addAll(this.sortFilter)
                        sortTypeAdapter?.addData(filterSort)
                    }
                    else -> {}
                }
            }
        }
        // Updated even when no case matched, so an unmatched type leaves the list empty until
        // another type is set or currentHouseType is reset.
        currentHouseType = houseType
    }
}
