/*
 * Shows a four-column grid of preset price ranges read from a raw JSON resource, plus optional min
 * and max fields for a custom range, and reports the result to an OnFilterHouseListener under the
 * key "price". The host sets the house type with setActionHouseType and may seed earlier choices
 * with resetInitData. onResume, or showing the fragment again, then calls setFilterData, which
 * rebuilds the title, input limits and grid only when the type differs from the one already
 * loaded. Checked presets live in priceSelList, which the grid click handler, the text watchers
 * and both buttons all change, and typing a custom bound clears the presets. Confirm sends either
 * the checked presets or one built custom-range item, while reset sends null.
 */
package com.dorranor.ui.filterdialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.entity.CommonFilterAdapterBean
import com.dorranor.entity.FilterBean
import com.dorranor.entity.FilterValue
import com.dorranor.entity.PriceInfo
import com.dorranor.utils.HouseUtils
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import kotlinx.android.synthetic.main.fragment_price_filter_list.*

@SuppressLint("NotifyDataSetChanged")
class PriceFilterFragment : BaseFragment() {
    // Set by setOnFilterHouseListener, or taken from the host context in onAttach when nothing was
    // set before.
    private var filterHouseListener: OnFilterHouseListener? = null
    private var priceInfo: PriceInfo? = null
    // Stays -1 until setActionHouseType is called, and is read by onResume and onHiddenChanged.
    private var actionHouseType = -1 // 记录点击的房源类型
    // -1 means no type is loaded, so the next setFilterData call always rebuilds; it also picks
    // the 元 or 万 suffix for a custom range.
    private var currentHouseType = -1 // 更新数据为当前选中的房源类型
    // Filled by setFilterData and handed to the adapter with addData; it is cleared before each
    // rebuild.
    private var filterDataList = mutableListOf<CommonFilterAdapterBean>()
    private var filterAdapter: CommonFilterAdapter? = null
    // Presets currently checked, in click order; besides the two text fields, this is the only
    // selection state that confirm reads.
    private var priceSelList = mutableListOf<CommonFilterAdapterBean>()
    // Values from resetInitData that pre-check matching presets on the next rebuild, or refill the
    // custom fields when none match; the reset button drops them.
    private var resetPriceIds: ArrayList<FilterValue>? = null
    // The decimal-length watchers added for house type 18, kept so they can be removed before a
    // new pair is added or when another type loads.
    private var addedWatcherMin: TextWatcher? = null
    private var addedWatcherMax: TextWatcher? = null
    // Read once in onViewCreated, so it must be set before the view is created.
    var isCustomPrice = true //是否需要自定义价格
    // Read on each grid click, so changing it later affects the next click.
    var isSingleChoice = false //是否是单选 默认false

    fun setOnFilterHouseListener(listener: OnFilterHouseListener) {
        filterHouseListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (null == filterHouseListener && context is OnFilterHouseListener) {
            filterHouseListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed on every creation; setFilterData builds no items while this is null.
        priceInfo = HouseUtils.readRawJsonObject(
            context,
            R.raw.mulselect_price_list,
            PriceInfo::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_price_filter_list, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gridLayoutManager = GridLayoutManager(context, 4)
        filter_recyclerView.layoutManager = gridLayoutManager
        filterAdapter = CommonFilterAdapter()
        filter_recyclerView.adapter = filterAdapter
        // Title rows fill all four spans, and every other item takes one column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 类型为 0 的条目占满整行
                return if (filterAdapter?.getItem(position)?.itemType == CommonFilterAdapter.FILTER_TITLE)
                    4
                else 1
            }
        }

        layout_price_input.visibility = if (isCustomPrice) View.VISIBLE else View.GONE

        filterAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CommonFilterAdapterBean

            // tempSelList is the same list object as priceSelList, not a copy, so every clear, add
            // and remove here changes what confirm will send.
            val tempSelList = priceSelList
            // Picking a preset drops any custom range; the resulting afterTextChanged sees empty
            // text and leaves priceSelList alone.
            et_price_filter_min.setText("")
            et_price_filter_max.setText("")
            // An item whose range has a start takes this branch, and one without a start takes the
            // else branch.
            if (item.filterBean?.value?.start != null) {
                // When the adapter reports its default state, earlier choices are dropped before
                // this range is added.
                if (filterAdapter?.getIsDefault() == true) {  // 选中默认
                    tempSelList.clear()
                }
                filterAdapter?.resetItem(false)
                filterAdapter?.selectDefault(false)
            } else {
                // Clicking an item without a start always drops every other choice first, and its
                // own checked state decides whether true or false goes to resetItem and
                // selectDefault.
                tempSelList.clear()
                if (item.checked == true) {
                    filterAdapter?.resetItem(false)
                    filterAdapter?.selectDefault(false)
                } else {
                    filterAdapter?.resetItem(true)
                    filterAdapter?.selectDefault(true)
                }
            }

            // Clicking an item that is already checked does nothing here, so it cannot be
            // unchecked this way; otherwise it becomes the only checked item and the only list
            // entry.
            if (isSingleChoice) {
                if (item.checked == false) {
                    filterAdapter?.data?.forEach {
                        it.checked = false
                    }
                    item.checked = true
                    tempSelList.clear()
                    tempSelList.add(item)
                    adapter.notifyDataSetChanged()
                }
            } else {
                // Null or false becomes true and the item is appended, while true becomes false
                // and the item is removed. Example: clicking A, then B gives [A, B]; clicking A
                // again leaves [B].
                item.checked = item.checked != true
                if (item.checked == true)
                    tempSelList.add(item)
                else tempSelList.remove(item)
                adapter.notifyDataSetChanged()
            }
        }

        et_price_filter_min.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text with presets checked gets here, so clearing the field from
                // code changes nothing; entering a bound wipes every checked preset.
                if (s != null && priceSelList.isNotEmpty() && s.isNotEmpty()) {
                    filterAdapter?.resetItem(true)
                    filterAdapter?.selectDefault(false)
                    filterAdapter?.notifyDataSetChanged()
                    priceSelList.clear()
                }
            }
        })
        et_price_filter_max.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same rule as the min field, so a bound typed in either field clears the presets.
                if (s != null && priceSelList.isNotEmpty() && s.isNotEmpty()) {
                    filterAdapter?.resetItem(true)
                    filterAdapter?.selectDefault(false)
                    filterAdapter?.notifyDataSetChanged()
                    priceSelList.clear()
                }
            }
        })

        // Clears preset and custom state along with the seeded values, then passes null to tell
        // the listener that no price filter applies.
        btn_reset_filter.setOnClickListener {
            resetPriceIds = null
            filterAdapter?.resetItem(true)
            filterAdapter?.notifyDataSetChanged()
            priceSelList.clear()
            et_price_filter_min.setText("")
            et_price_filter_max.setText("")

            filterHouseListener?.onFilterHouse("price", null)
        }

        btn_confirm_filter.setOnClickListener {
            val resultList = hashMapOf<String, List<CommonFilterAdapterBean>>()
            // With both fields empty the presets are sent; when none is checked, the map is sent
            // with no "price" key.
            if (et_price_filter_min.text.isEmpty() && et_price_filter_max.text.isEmpty()) {
                if (priceSelList.isNotEmpty()) {
                    // reversed() gives a new list with the last-clicked preset first, so clicking
                    // A then B sends [B, A].
                    resultList["price"] = priceSelList.reversed()
                }
                filterHouseListener?.onFilterHouse("price", resultList)
                return@setOnClickListener
            }
            // A custom range needs both bounds; either bound alone only shows a hint.
            if (et_price_filter_min.text.isNotEmpty() && et_price_filter_max.text.isEmpty()) {
                ToastUtil.showToast(R.string.hint_input_max)
                return@setOnClickListener
            }
            if (et_price_filter_max.text.isNotEmpty() && et_price_filter_min.text.isEmpty()) {
                ToastUtil.showToast(R.string.hint_input_min)
                return@setOnClickListener
            }
            // Both fields hold text at this point, and the input filters set in setFilterData
            // limit what that text can be.
            val minPrice = et_price_filter_min.text.toString().toDouble()
            val maxPrice = et_price_filter_max.text.toString().toDouble()
            // Equal bounds pass this check, for example 200 and 200.
            if (minPrice > maxPrice) {
                ToastUtil.showToast(R.string.hint_section_error)
                return@setOnClickListener
            }
            // The custom range becomes one content item with id 999, its bounds as Double strings
            // (200 gives "200.0") and a label built from MUtils.doubleTrans.
            val item = CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT)
            val price =
                FilterValue(minPrice.toString(), maxPrice.toString())
            // Uses the loaded type, not actionHouseType; type 2 gets the 元 suffix, and every other
            // type, 18 included, gets 万.
            if (currentHouseType == 2) {
                item.filterBean = FilterBean(
                    999, String.format(
                        "%s-%s元",
                        MUtils.doubleTrans(minPrice), MUtils.doubleTrans(maxPrice)
                    ), price
                )
            } else {
                item.filterBean = FilterBean(
                    999, String.format(
                        "%s-%s万",
                        MUtils.doubleTrans(minPrice), MUtils.doubleTrans(maxPrice)
                    ), price
                )
            }

            resultList["price"] = arrayListOf(item)
            filterHouseListener?.onFilterHouse("price", resultList)
        }
    }

    /**
     * 正在操作的房源类型
     */
    fun setActionHouseType(houseType: Int) {
        // Only stored here; it takes effect on the next onResume or unhide, through setFilterData.
        this.actionHouseType = houseType
    }


    /**
     * 更新数据为当前选中的房源 期间重置数据
     */
    fun resetInitData(priceIds: ArrayList<FilterValue>?) {
        // Forcing -1 makes the next setFilterData rebuild even for the same type, so the new ids
        // are applied.
        currentHouseType = -1
        this.resetPriceIds = priceIds
        filterAdapter?.resetItem(false)//清空选择
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but setFilterData returns early when the type has not changed.
        setFilterData(actionHouseType)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a hidden-to-shown change refreshes the data; hiding does nothing.
        if (!hidden) {
            setFilterData(actionHouseType)
        }
    }

    // Uses requireView and the layout's views, so it must only run once the view exists; it
    // records the type last so repeat calls with the same type return early.
    private fun setFilterData(houseType: Int) {
        et_price_filter_min.setHint(R.string.min_price)
        et_price_filter_max.setHint(R.string.max_price)
        // Hints are reset on every call, and everything below runs only on a type change.
        if (currentHouseType == houseType) return
        val tvTitle = requireView().findViewById<TextView>(R.id.tv_filter_title)
        tvTitle.text = when (houseType) {
            2 -> "租金区间(元/月)"
            18 -> "价格区间(万/平)"
            else -> "价格区间(万)"
        }
        // For a decimal value this allows one extra character: 7 characters without a point, and 8
        // once the text contains "." (1 + 4 + 3). Both branches keep DecimalPointUtil(1) in the
        // filters.
        val textWatcherMin: TextWatcher = object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (null != s && s.contains(".")) {
                    et_price_filter_min.filters = arrayOf<InputFilter?>(
                        LengthFilter(
                            1 + 4 + 3
                        ), DecimalPointUtil(1)
                    )
                }else {
                    et_price_filter_min.filters = arrayOf<InputFilter?>(
                        LengthFilter(
                            4 + 3
                        ), DecimalPointUtil(1)
                    )
                }
            }

        }
        // Same length rule as the min watcher, applied to the max field.
        val textWatcherMax: TextWatcher = object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (null != s && s.contains(".")) {
                    et_price_filter_max.filters = arrayOf<InputFilter?>(
                        LengthFilter(
                            1 + 4 + 3
                        ), DecimalPointUtil(1)
                    )
                }else {
                    et_price_filter_max.filters = arrayOf<InputFilter?>(
                        LengthFilter(
                            4 + 3
                        ), DecimalPointUtil(1)
                    )
                }
            }

        }
        // Tests actionHouseType rather than houseType; the callers in this class pass
        // actionHouseType, so the two agree.
        if (actionHouseType == 18){
            // Removing the previous pair first keeps repeated rebuilds from stacking watchers on
            // the same field.
            addedWatcherMin?.let { et_price_filter_min.removeTextChangedListener(it) }
            addedWatcherMax?.let { et_price_filter_max.removeTextChangedListener(it) }
            et_price_filter_min.addTextChangedListener(textWatcherMin)
            et_price_filter_max.addTextChangedListener(textWatcherMax)
            addedWatcherMin = textWatcherMin
            addedWatcherMax = textWatcherMax

            // Type 18 accepts decimals, starting at a 7-character cap that its watchers widen to 8
            // once a point is typed.
            et_price_filter_min.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            et_price_filter_max.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            et_price_filter_min.filters = arrayOf<InputFilter?>(
                LengthFilter(
                    4 + 3
                ), DecimalPointUtil(1)
            )
            et_price_filter_max.filters = arrayOf<InputFilter?>(
                LengthFilter(
                    4 + 3
                ), DecimalPointUtil(1)
            )
        }else {
            // Other types accept integers only, capped at 7 characters, with no decimal watcher.
            addedWatcherMin?.let { et_price_filter_min.removeTextChangedListener(it) }
            addedWatcherMax?.let { et_price_filter_max.removeTextChangedListener(it) }
            addedWatcherMin = null
            addedWatcherMax = null
            et_price_filter_min.inputType = InputType.TYPE_CLASS_NUMBER
            et_price_filter_max.inputType = InputType.TYPE_CLASS_NUMBER
            et_price_filter_min.filters = arrayOf<InputFilter?>(
                LengthFilter(
                    4 + 3
                )
            )
            et_price_filter_max.filters = arrayOf<InputFilter?>(
                LengthFilter(
                    4 + 3
                )
            )
        }
        // Clears the selection and the grid before rebuilding, so items from the previous type do
        // not remain.
        priceSelList.clear()
        filterDataList.clear()
        filterAdapter?.data?.clear()
        filterAdapter?.notifyDataSetChanged()
        filterAdapter?.resetItem(false)
        filterAdapter?.selectDefault(false)
        filter_recyclerView.scrollToPosition(0)

        // Picks the list for the type: rentPrice for 2, priceFilter for 18, and price for every
        // other type.
        priceInfo?.let {
            when (houseType) {
                2 -> {
                    it.rentPrice?.forEach { value ->
                        val price = CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT)
                        price.filterBean = value
                        // A preset is checked when resetPriceIds contains its value, which relies
                        // on FilterValue equality; with no seeded ids, checked keeps the value it
                        // was built with.
                        resetPriceIds?.let { ids ->
                            price.checked = ids.contains(value.value)
                            if (price.checked == true) {
                                priceSelList.add(price)
                            }
                        }
                        filterDataList.add(price)
                    }
                }
                18 -> {
                    it.priceFilter?.forEach { value ->
                        val price = CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT)
                        price.filterBean = value
                        resetPriceIds?.let { ids ->
                            price.checked = ids.contains(value.value)
                            if (price.checked == true) {
                                // For type 18, a seeded item without a start passes true to
                                // resetItem and selectDefault, matching what a click on such an
                                // item does.
                                if (value.value?.start == null) {
                                    filterAdapter?.resetItem(true)
                                    filterAdapter?.selectDefault(true)
                                }
                                priceSelList.add(price)
                            }
                        }
                        filterDataList.add(price)
                    }
                }
                else -> {
                    it.price?.forEach { value ->
                        val price = CommonFilterAdapterBean(CommonFilterAdapter.FILTER_CONTENT)
                        price.filterBean = value
                        resetPriceIds?.let { ids ->
                            price.checked = ids.contains(value.value)
                            if (price.checked == true) {
                                priceSelList.add(price)
                            }
                        }
                        filterDataList.add(price)
                    }
                }
            }
        }
        // Seeded values that match no preset are treated as a custom range, and the start and end
        // of the first entry go into the fields; with priceSelList empty, the watchers leave the
        // selection alone.
        if (resetPriceIds != null && priceSelList.isEmpty()) {
            val min = resetPriceIds!![0].start
            val max = resetPriceIds!![0].end
            et_price_filter_min.setText(MUtils.doubleTrans(min))
            et_price_filter_max.setText(MUtils.doubleTrans(max))
        }
        // Items are added to the adapter in one batch after the loop, and the type is recorded
        // only once the rebuild has finished.
        filterAdapter?.addData(filterDataList)
        currentHouseType = houseType
    }
}
