/*
 * A filter tab bar that inflates its layout of tab buttons and keeps one display name per filter,
 * redrawing each tab's label, selected state and arrow icon whenever a name changes. Callers pass
 * in the DropDownMenu and the house type and kind through setters. Each update*FilterTab call
 * stores a name and then runs changeFilterTabStatus, which asks the menu which fragment is open
 * and whether it is showing. A tab's arrow points up and is active while its own fragment is open.
 * Otherwise it points down, active if the tab has a chosen name and plain if it has none. The
 * changeXFilterShow methods hide or show single tabs directly.
 */
package com.dorranor.ui.filterdialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.dorranor.R
import com.dorranor.widget.DropDownMenu

import kotlinx.android.synthetic.main.widget_house_filter_bar.view.*

class HouseFilterBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {


    // Read by the price label, where 2 picks the rent-amount text, and by the sort and bar-layout
    // branches, where 18 switches to the house-age and house-sort tabs.
    private var currentHouseType = 0

    // Read only by changeFilterBarShow, where kinds 6 and 21 hide the district tab.
    private var currentHouseKind = 0

    // Stays null until setDropDownMenu is called; while it is null, changeFilterTabStatus treats
    // every panel as closed, so arrows are only in state 0 or 2.
    private var dropDownMenu: DropDownMenu? = null

    // 当前行政区名称
    private var currentTradeAreaName = ""

    // 当前租金名称
    private var currentPriceName = ""

    // 当前居室名称
    private var currentHouseTypeName = ""

    // 当前楼座
    private var currentHouseAgeName = ""

    // 当前更多
    private var currentMoreName = ""

    // 当前排序
    private var currentHouseSortName = ""

    // The layout must be inflated before initListener, because the synthetic button properties
    // look up views inside this layout.
    init {
        inflate(context, R.layout.widget_house_filter_bar, this)
        initView()
        initListener()
    }


    // Stores the value without redrawing anything; the price label and sort tabs reflect it only
    // on the next update*FilterTab call.
    fun setHouseType(houseType: Int) {
        this.currentHouseType = houseType
    }

    fun setHouseKind(houseKind: Int){
        this.currentHouseKind = houseKind
    }


    // Set this before the first update*FilterTab call, so the open panel is known when selection
    // and arrows are computed.
    fun setDropDownMenu(downMenu: DropDownMenu) {
        this.dropDownMenu = downMenu
    }

    // All seven buttons share this view as their click listener, and onClick separates them by
    // view id.
    private fun initListener() {
        this.btn_filter_district.setOnClickListener(this)
        this.btn_filter_price.setOnClickListener(this)
        this.btn_filter_house_type.setOnClickListener(this)
        this.btn_filter_more.setOnClickListener(this)
        this.btn_filter_sort.setOnClickListener(this)
        this.btn_filter_house_age.setOnClickListener(this)
        this.btn_filter_house_sort.setOnClickListener(this)
    }

    // An empty string clears the choice: the tab falls back to its default label, and its arrow
    // returns to state 0 unless its panel is open. The other update methods follow the same
    // pattern for their own tabs.
    fun updateDistrictFilterTab(tradeAreaName: String) {
        currentTradeAreaName = tradeAreaName
        changeFilterTabStatus()
    }

    fun updatePriceFilterTab(priceName: String) {
        currentPriceName = priceName
        changeFilterTabStatus()
    }

    fun updateHouseTypeFilterTab(houseTypeName: String) {
        currentHouseTypeName = houseTypeName
        changeFilterTabStatus()
    }

    fun updateHouseAgeFilterTab(houseAgeName: String) {
        currentHouseAgeName = houseAgeName
        changeFilterTabStatus()
    }

    fun updateMoreFilterTab(moreName: String) {
        currentMoreName = moreName
        changeFilterTabStatus()
    }


    fun updateHouseSortFilterTab(houseSortName: String) {
        currentHouseSortName = houseSortName
        changeFilterTabStatus()
    }

    // GONE removes the tab from the layout instead of leaving a gap; changeFilterBarShow sets
    // these same visibilities and would override this.
    fun changeDistrictFilterShow(show: Boolean) {
        this.btn_filter_district.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun changeHouseTypeFilterShow(show: Boolean) {
        this.btn_filter_house_type.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun changeMoreFilterShow(show: Boolean) {
        this.btn_filter_more.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun changeSortFilterShow(show: Boolean) {
        this.btn_filter_sort.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun changeHouseSortFilterShow(show: Boolean) {
        this.btn_filter_house_sort.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun changeHouseAgeFilterShow(show: Boolean) {
        this.btn_filter_house_age.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initView(){

    }


    private fun changeFilterBarShow() {
        // Any kind other than 6 or 21 sets the district tab back to VISIBLE, even if it was hidden
        // earlier through changeDistrictFilterShow.
        when (this.currentHouseKind){
            6 ->{
                this.btn_filter_district.visibility = View.GONE
            }
            21 ->{
                this.btn_filter_district.visibility = View.GONE
            }
            else ->{
                this.btn_filter_district.visibility = View.VISIBLE
            }
        }
        // 类型18只显示楼座与排序筛选
        if (this.currentHouseType != 18) {
            // The two groups never show together: any type other than 18 shows house type, more
            // and sort and hides house age and house sort, while type 18 swaps them.
            this.btn_filter_house_type.visibility = View.VISIBLE
            this.btn_filter_more.visibility = View.VISIBLE
            this.btn_filter_sort.visibility = View.VISIBLE
            this.btn_filter_house_age.visibility = View.GONE
            this.btn_filter_house_sort.visibility = View.GONE

        } else {
            this.btn_filter_house_type.visibility = View.GONE
            this.btn_filter_more.visibility = View.GONE
            this.btn_filter_sort.visibility = View.GONE
            this.btn_filter_house_age.visibility = View.VISIBLE
            this.btn_filter_house_sort.visibility = View.VISIBLE
        }

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_filter_district -> {

            }
            R.id.btn_filter_price -> {

            }
            R.id.btn_filter_house_type -> {

            }
            R.id.btn_filter_more -> {

            }
            R.id.btn_filter_sort -> {

            }
            R.id.btn_filter_house_age -> {

            }
            R.id.btn_filter_house_sort -> {

            }
        }
    }


    /**
     * 设置筛选图标状态
     */
    private fun setFilterTabImg(imageView: ImageView, status: Int) {
        // Any status other than 0, 1 or 2 leaves the current image unchanged.
        when (status) {
        // 未选中下拉箭头
            0 -> {
                imageView.setImageResource(R.mipmap.icon_arrow_down_full_default)
            }
        // 选中翻转图标
            1 -> {
                imageView.setImageResource(R.mipmap.icon_arrow_up_full_active)
            }
        // 选中下拉箭头
            2 -> {
                imageView.setImageResource(R.mipmap.icon_arrow_down_full_active)
            }
        }
    }

    /**
     * 更改筛选面板中tab状态信息
     */
    private fun changeFilterTabStatus() {
        // Both values are read once and reused for every tab below; a null menu gives a null
        // fragment and isShowing false.
        val currentMenuFragment = dropDownMenu?.getCurrentMenuFragment()
        val isShowing = dropDownMenu?.isShowing() ?: false

        // 行政区帅选按钮
        if (currentTradeAreaName.isNotEmpty()) {
            // With a chosen name the tab stays selected even while closed. For example, with a
            // name set and DistrictFilterFragment open and showing, the arrow is 1; with the panel
            // closed, it is 2.
            this.btn_filter_district.isSelected = true
            this.tv_filter_district.text = currentTradeAreaName
            // The check is exact class equality on javaClass, so a subclass of the fragment would
            // not count as this tab's open panel.
            setFilterTabImg(
                this.iv_filter_district_arrow,
                if (currentMenuFragment?.javaClass == DistrictFilterFragment::class.java && isShowing)
                    1
                else
                    2
            )
        } else {
            // Without a name, the tab is selected only while its own panel is open, so closing the
            // panel deselects it and returns the arrow to 0.
            this.tv_filter_district.text = context.getString(R.string.filter_area)
            this.btn_filter_district.isSelected =
                (currentMenuFragment?.javaClass == DistrictFilterFragment::class.java && isShowing)
            setFilterTabImg(
                this.iv_filter_district_arrow,
                if (currentMenuFragment?.javaClass == DistrictFilterFragment::class.java && isShowing)
                    1
                else
                    0
            )
        }
        // 价格帅选按钮
        if (currentPriceName.isNotEmpty()) {
            this.btn_filter_price.isSelected = true
            this.tv_filter_price.text = currentPriceName
            setFilterTabImg(
                this.iv_filter_price_arrow,
                if (currentMenuFragment?.javaClass == PriceFilterFragment::class.java && isShowing)
                    1
                else
                    2
            )
        } else {
            // Example: with houseType 2 and no price chosen, the filter_rent_amount text is shown;
            // any other type shows filter_price.
            this.tv_filter_price.text =
                context.getString(if (this.currentHouseType == 2) R.string.filter_rent_amount else R.string.filter_price)
            this.btn_filter_price.isSelected =
                (currentMenuFragment?.javaClass == PriceFilterFragment::class.java && isShowing)
            setFilterTabImg(
                this.iv_filter_price_arrow,
                if (currentMenuFragment?.javaClass == PriceFilterFragment::class.java && isShowing)
                    1
                else
                    0
            )
        }

        //居室
        if (currentHouseTypeName.isNotEmpty()) {

            this.btn_filter_house_type.isSelected = true
            this.tv_filter_house_type.text = currentHouseTypeName
            setFilterTabImg(
                this.iv_filter_house_type_arrow,
                if (currentMenuFragment?.javaClass == HouseTypeFilterFragment::class.java && isShowing)
                    1
                else
                    2
            )
        } else {
            this.btn_filter_house_type.isSelected =
                (currentMenuFragment?.javaClass == HouseTypeFilterFragment::class.java && isShowing)
            this.tv_filter_house_type.text =
                context.getString(R.string.filter_room)
            setFilterTabImg(
                this.iv_filter_house_type_arrow,
                if (currentMenuFragment?.javaClass == HouseTypeFilterFragment::class.java && isShowing)
                    1
                else
                    0
            )
        }
        //更多
        if (currentMoreName.isNotEmpty()) {

            this.btn_filter_more.isSelected = true
            this.tv_filter_more.text = currentMoreName
            setFilterTabImg(
                this.iv_filter_more_arrow,
                if (currentMenuFragment?.javaClass == MoreFilterFragment::class.java && isShowing)
                    1
                else
                    2
            )
        } else {
            this.btn_filter_more.isSelected =
                (currentMenuFragment?.javaClass == MoreFilterFragment::class.java && isShowing)
            this.tv_filter_more.text =
                context.getString(R.string.filter_more)
            setFilterTabImg(
                this.iv_filter_more_arrow,
                if (currentMenuFragment?.javaClass == MoreFilterFragment::class.java && isShowing)
                    1
                else
                    0
            )
        }


        // 楼座筛选帅选按钮
        if (currentHouseAgeName.isNotEmpty()) {
            this.btn_filter_house_age.isSelected = true
            this.tv_filter_house_age.text = currentHouseAgeName
            setFilterTabImg(
                this.iv_filter_house_age_arrow,
                if (currentMenuFragment?.javaClass == HouseAgeFilterFragment::class.java && isShowing)
                    1
                else
                    2
            )
        } else {
            this.btn_filter_house_age.isSelected =
                (currentMenuFragment?.javaClass == HouseAgeFilterFragment::class.java && isShowing)
            this.tv_filter_house_age.text = context.getString(R.string.filter_house_age)
            setFilterTabImg(
                this.iv_filter_house_age_arrow,
                if (currentMenuFragment?.javaClass == HouseAgeFilterFragment::class.java && isShowing)
                    1
                else
                    0
            )
        }


        // 排序帅选按钮
        if (this.currentHouseType != 18) {
            // For types other than 18, only the sort button's selected state changes here; its
            // text and arrow are left as they are.
            if (currentHouseSortName.isEmpty()) {
                this.btn_filter_sort.isSelected = (currentMenuFragment?.javaClass == SortTypeFragment::class.java && isShowing)

            } else {
                this.btn_filter_sort.isSelected = true
            }
        } else {
            // For type 18, the house-sort tab gets selection and arrow updates, but its label text
            // is not touched here.
            if (currentHouseSortName.isNotEmpty()) {
                this.btn_filter_house_sort.isSelected = true
                setFilterTabImg(
                    this.iv_filter_house_sort_arrow,
                    if (currentMenuFragment?.javaClass == SortTypeFragment::class.java && isShowing)
                        1
                    else
                        2
                )
            } else {
                this.btn_filter_house_sort.isSelected =
                    (currentMenuFragment?.javaClass == SortTypeFragment::class.java && isShowing)
                setFilterTabImg(
                    this.iv_filter_house_sort_arrow,
                    if (currentMenuFragment?.javaClass == SortTypeFragment::class.java && isShowing)
                        1
                    else
                        0
                )
            }
        }

    }
}
