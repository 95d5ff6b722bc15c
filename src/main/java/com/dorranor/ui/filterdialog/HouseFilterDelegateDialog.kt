/*
 * Builds the filter fragments for a DropDownMenu and links that menu to a HouseFilterBarView.
 * Callers first set the options (district, house age, sort, single choice) and then call
 * entrustFilterDialogView. The options are read only at that moment, so later setter calls do not
 * change fragments already built. initFragment picks a dialog type and creates the fragments in a
 * fixed order. It tags each fragment with action house type 1 and hands the list, with the
 * FragmentManager, to the menu.
 */
package com.dorranor.ui.filterdialog

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.dorranor.base.BaseFragment
import com.dorranor.widget.DropDownMenu

class HouseFilterDelegateDialog(var context: Context, var fragmentManager: FragmentManager) {


    // 是否单选
    private var isSingleChecked = false

    // 是否显示楼座筛选
    private var isShowHouseAgeFilter = false

    // 是否显示区域帅选
    private var isShowDistrictFilter = true
    // 是否显示租金帅选
    private var isShowPriceFilter = true
    // 是否显示居室帅选
    private var isShowHouseTypeFilter = true
    // 是否显示更多帅选
    private var isShowMoreFilter = true
    // 是否显示排序帅选
    private var isShowSortFilter = true

    private var districtFilterFragment: DistrictFilterFragment? = null
    private var priceFilterFragment: PriceFilterFragment? = null
    private var houseTypeFilterFragment: HouseTypeFilterFragment? = null
    private var moreFilterFragment: MoreFilterFragment? = null
    private var sortTypeFragment: SortTypeFragment? = null
    private var houseAgeFilterFragment: HouseAgeFilterFragment? = null


    private var filterBarView: HouseFilterBarView? = null
    private var filterContentView: DropDownMenu? = null

    // 当前筛选类型
    private var mCurrentDialogType = FilterDialogType.NORM

    /**
     * NO_DISTRICT_SORT is chosen only when both district and sort are hidden, and it leaves out
     * both fragments.
     */
    enum class FilterDialogType {
        NORM,
        NO_DISTRICT,
        NO_DISTRICT_SORT
    }

    /**
     * 设置是否显示行政区筛选
     */
    fun setShowDistrictFilter(isShow: Boolean) {
        isShowDistrictFilter = isShow
    }

    /**
     * 设置是否显示楼座筛选
     */
    fun setShowHouseAgeFilter(isShow: Boolean) {
        isShowHouseAgeFilter = isShow
    }

    /**
     * 设置是否显示排序筛选
     */
    fun setShowSortFilter(isShow: Boolean) {
        isShowSortFilter = isShow
    }

    /**
     * 设置是否单选
     */
    fun setSingleChecked(singleChecked: Boolean) {
        isSingleChecked = singleChecked
    }


    /**
     * 为下拉筛选菜单设置view and fragment
     *
     * @param dialogBarView     含筛选按钮的view
     * @param dialogContentView 筛选容器
     */
    fun entrustFilterDialogView(
        dialogBarView: HouseFilterBarView,
        dialogContentView: DropDownMenu
    ) {
        this.filterBarView = dialogBarView
        this.filterContentView = dialogContentView
        // The bar needs the menu so that its tabs can tell which panel is open.
        this.filterBarView?.setDropDownMenu(this.filterContentView!!)
        initFragment()
    }

    private fun initFragment() {
        val filterFrags: MutableList<BaseFragment> = ArrayList<BaseFragment>()

        // Example: district hidden and sort shown gives NO_DISTRICT, so the list is price, house
        // type, more, then house age if enabled, then sort.
        mCurrentDialogType = when {
            !isShowDistrictFilter && !isShowSortFilter -> FilterDialogType.NO_DISTRICT_SORT
            !isShowDistrictFilter -> FilterDialogType.NO_DISTRICT
            else -> FilterDialogType.NORM
        }

        if (mCurrentDialogType != FilterDialogType.NO_DISTRICT && mCurrentDialogType != FilterDialogType.NO_DISTRICT_SORT) {
            // 添加区域筛选frag
            districtFilterFragment = DistrictFilterFragment()
            filterFrags.add(districtFilterFragment!!)
        }
        // 添加租金筛选frag
        priceFilterFragment = PriceFilterFragment()
        filterFrags.add(priceFilterFragment!!)
        // 添加居室筛选frag
        houseTypeFilterFragment = HouseTypeFilterFragment().apply { isSingleChoice = isSingleChecked }
        filterFrags.add(houseTypeFilterFragment!!)
        // 添加更多筛选frag
        moreFilterFragment = MoreFilterFragment()
        filterFrags.add(moreFilterFragment!!)
        // 添加楼座筛选
        if (isShowHouseAgeFilter) {
            houseAgeFilterFragment = HouseAgeFilterFragment()
            filterFrags.add(houseAgeFilterFragment!!)
        }

        // 添加排序筛选frag
        if (isShowSortFilter && mCurrentDialogType != FilterDialogType.NO_DISTRICT_SORT) {
            sortTypeFragment = SortTypeFragment()
            filterFrags.add(sortTypeFragment!!)
        }

        // Runs before the list reaches the menu; fragments that were not created are still null
        // and are skipped by the safe calls.
        setFilterDialogHouseType()

        filterContentView?.setDropDownMenu(filterFrags, fragmentManager)
    }


    /**
     * 更改筛选fragment的房源业务类型
     */
    private fun setFilterDialogHouseType() {
        districtFilterFragment?.setActionHouseType(1)
        priceFilterFragment?.setActionHouseType(1)
        houseTypeFilterFragment?.setActionHouseType(1)
        houseAgeFilterFragment?.setActionHouseType(1)
        moreFilterFragment?.setActionHouseType(1)
        sortTypeFragment?.setActionHouseType(1)
    }
}
