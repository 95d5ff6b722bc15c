/*
 * Shows a three-column area picker. The first column holds section labels, the second holds
 * DistrictBean groups, and the third holds checkable DistrictBean entries. Data comes from the
 * view model's business-circle and subway-line streams, and from dataProvider whenever a different
 * section is clicked. Each column is filled by its initXxxOrders method, which attaches the
 * adapter on first use and afterwards only replaces the list. Ticking a third-column entry goes
 * through validation, reports through onItemSelectedCallback, then updates the checked flags,
 * selectedItemCount and the parent group's counter badge. The checked flags on the DistrictBean
 * objects carry selection across rebinds.
 */
package com.dorranor.ui.common

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.base.BaseAndroidViewModel
import com.dorranor.base.BaseObservableFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.CountryArea
import com.dorranor.data.model.SubwayLine
import com.dorranor.data.model.ToastType
import com.dorranor.entity.DistrictBean
import com.dorranor.utils.ToastUtil
import com.dorranor.vm.CommonViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AreaFilter2Fragment : BaseObservableFragment<CommonViewModel>() {
    override fun observe(viewModel: CommonViewModel) {
        super.observe(viewModel)
        with(viewModel) {
            // Fills the second column with the circles and the third with the first circle's
            // children, falling back to childList when children is null. The list is read at index
            // 0, so it must not be empty.
            businessCircles.observe(this@AreaFilter2Fragment) {
                initSecondOrders(it.toMutableList())
                (it[0].children ?: it[0].childList)?.let { children ->
                    initThirdOrders(children)
                }
            }
            // The line count only decides how many section labels the first column gets. The
            // column is shown only for more than one line. With exactly one line it gets one
            // label; with any other count, including zero, it gets two labels while staying
            // hidden.
            subwayLines.observe(this@AreaFilter2Fragment) {
                requireView().findViewById<RecyclerView>(R.id.rv_first_order_filters).isVisible =
                    it.size > 1
                if (it.size == 1) {
                    initFirstOrders(arrayListOf("地区"))
                } else {
                    initFirstOrders(arrayListOf("地区", "地铁"))
                }
            }
        }
    }

    /**
     * First column: plain text rows, exactly one of which is selected and shown bold.
     */
    private val firstOrderFilterAdapter = object :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_text_box) {

        // Selecting moves the highlight without a rebind: the old row is cleared and the new one
        // set. Only rows returned by getViewByPosition, which are the laid-out ones, are touched;
        // other rows pick up the state in convert.
        var selectedPosition = 0
            set(value) {
                if (field != value) {
                    (getViewByPosition(field, R.id.tv_content) as? AppCompatTextView)?.let {
                        it.isSelected = false
                        it.typeface = Typeface.DEFAULT
                    }
                    field = value
                    (getViewByPosition(field, R.id.tv_content) as? AppCompatTextView)?.let {
                        it.isSelected = true
                        it.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

        override fun convert(holder: BaseViewHolder, item: String) {
            (holder.itemView as AppCompatTextView).apply {
                // Binding marks selectedPosition as selected; later changes reach the live views through
                // selectedPosition's setter.
                isSelected = holder.absoluteAdapterPosition == selectedPosition
                updateLayoutParams<RecyclerView.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp_36),
                    resources.getDimensionPixelSize(R.dimen.dp_24),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_24)
                )
                gravity = Gravity.CENTER_VERTICAL
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_28))
                // The text colour follows the selected state: blue_29 when selected, black_33
                // otherwise. Index 0 of the colour array pairs with state_selected, index 1 with
                // its negation.
                setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
                        IntArray(2).also {
                            for (i in it.indices) {
                                if (i == 0) {
                                    it[i] = ResourcesCompat.getColor(resources, R.color.blue_29, null)
                                } else {
                                    it[i] = ResourcesCompat.getColor(resources, R.color.black_33, null)
                                }
                            }
                        }
                    )
                )
                text = item
                typeface = if (isSelected) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
            }
        }

        // Resetting to 0 before the new list arrives makes the first label the selected one for
        // every fresh list.
        override fun setList(list: Collection<String>?) {
            selectedPosition = 0
            super.setList(list)
        }
    }.apply {
        // Clicking the already selected label does nothing. Otherwise the highlight moves and
        // dataProvider is asked for that section's groups; a null answer leaves the columns as
        // they are.
        setOnItemClickListener { adapter, _, position ->
            if (selectedPosition != position) {
                selectedPosition = position
                dataProvider?.invoke(selectedPosition) {
                    // Only the first returned group is marked checked, matching the second
                    // adapter's selectedPosition, which setList resets to 0. Its children then
                    // fill the third column.
                    it?.toMutableList()?.let { children ->
                        children.forEachIndexed { index, districtBean ->
                            districtBean.checked = index == 0
                        }
                        initSecondOrders(children)
                        (children[0].children ?: children[0].childList)?.let { thirdOrders ->
                            initThirdOrders(thirdOrders)
                        }
                    }
                }
            }
        }
    }

    /**
     * Second column: groups with a bold, selected look for the checked one and a counter badge of
     * ticked children.
     */
    private val secondOrderFilterAdapter = object :
        BaseQuickAdapter<DistrictBean, BaseViewHolder>(R.layout.item_filter_area) {

        // Keeps DistrictBean.checked in step with the highlight. getItem(selectedPosition) reads
        // the old index before the assignment and the new one after it, so exactly the old item is
        // unchecked and the new one checked. Both indices must exist in the current data.
        var selectedPosition = 0
            set(value) {
                if (field != value) {
                    (getViewByPosition(field, R.id.tv_content) as? AppCompatTextView)?.let {
                        it.isSelected = false
                        it.typeface = Typeface.DEFAULT
                    }
                    getItem(selectedPosition).checked = false
                    field = value
                    (getViewByPosition(field, R.id.tv_content) as? AppCompatTextView)?.let {
                        it.isSelected = true
                        it.typeface = Typeface.DEFAULT_BOLD
                    }
                    getItem(selectedPosition).checked = true
                }
            }

        override fun convert(holder: BaseViewHolder, item: DistrictBean) {
            holder.getView<AppCompatTextView>(R.id.tv_content).apply {
                typeface = if (item.checked) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
                isSelected = item.checked
            }

            val rvFirst = requireView().findViewById<RecyclerView>(R.id.rv_first_order_filters)
            var selected = false
            if (rvFirst.childCount > 1) {
                selected = rvFirst.getChildAt(1).isSelected
            }

            // The counter is hidden when selectedChildCount is 0; setSelect in the third adapter
            // keeps that count up to date.
            holder.setText(R.id.tv_content, item.label)
                .setGone(R.id.tv_counter, item.selectedChildCount == 0)
                .setText(R.id.tv_counter, item.selectedChildCount.toString())

            holder.itemView.isSelected = item.checked
        }

        // The reset runs before super.setList, so the setter above still works on the list being
        // replaced.
        override fun setList(list: Collection<DistrictBean>?) {
            selectedPosition = 0
            super.setList(list)
        }
    }.apply {
        // Moves the selection to the clicked group and shows its children, or childList, or an
        // empty third column when both are null.
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            getItem(position).let {
                initThirdOrders(((it.children ?: it.childList) ?: emptyList()).toMutableList())
            }
        }
    }

    /**
     * Third column: checkable entries whose first row acts as "everything" and excludes the rest.
     */
    private val thirdOrderFilterAdapter = object :
        BaseQuickAdapter<DistrictBean, BaseViewHolder>(R.layout.item_third_order_filter) {

        // Number of checked entries in the current third-column list; setList recomputes it and
        // setSelect adjusts it.
        var selectedItemCount = 0

        override fun convert(holder: BaseViewHolder, item: DistrictBean) {
            holder.itemView.isSelected = item.checked
            holder.getView<AppCompatTextView>(R.id.tv_content)
                .setTypeface(if (item.checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            holder.setText(R.id.tv_content, item.label)
            holder.getView<AppCompatCheckBox>(R.id.check_box).apply {
                // The CheckBox has already flipped its own state when this runs, so
                // holder.itemView.isSelected still gives the state before the click. A false value
                // there means the click is a selection.
                setOnClickListener {
                    var passedValidate = true
                    // Selecting the first entry while the first group is active clears every
                    // group's counter. It also unticks the children of every other group, and
                    // skips validation.
                    if (holder.absoluteAdapterPosition == 0 && secondOrderFilterAdapter.selectedPosition == 0) {
                        if (!holder.itemView.isSelected) {
                            secondOrderFilterAdapter.data.forEachIndexed { index, districtBean ->
                                districtBean.selectedChildCount = 0
                                if (index > 0) {
                                    (districtBean.children ?: districtBean.childList)?.forEach {
                                        it.checked = false
                                    }
                                }
                            }
                            secondOrderFilterAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // Validation applies only to a selection that is made when nothing is
                        // ticked yet, or when the first entry is not ticked and the clicked row is
                        // not the first. Example: with the first entry ticked (count 1), picking
                        // row 2 replaces it, so no check is made.
                        if (!holder.itemView.isSelected &&
                            (selectedItemCount == 0 || !getItem(0).checked && holder.absoluteAdapterPosition != 0)
                        ) {
                            // passedValidate is read right after this call, so the validator must
                            // answer before returning. If it answers later, the click is treated
                            // as passed.
                            selectedCountValidator?.invoke {
                                passedValidate = it
                                if (!it) {
                                    ToastUtil.showToast(
                                        CombineToast.createToast(
                                            "最多选择五个",
                                            ToastType.WARNING
                                        )
                                    )
                                }
                            }
                        }
                    }
                    if (passedValidate) {
                        // The report goes out before the flags change, and isAdd is true when the
                        // row was unselected before the click.
                        onItemSelectedCallback?.invoke(
                            this@AreaFilter2Fragment.firstOrderFilterAdapter.selectedPosition,
                            this@AreaFilter2Fragment.secondOrderFilterAdapter.getItem(
                                this@AreaFilter2Fragment.secondOrderFilterAdapter.selectedPosition
                            ),
                            item,
                            !holder.itemView.isSelected
                        )

                        setSelect(holder.absoluteAdapterPosition, !holder.itemView.isSelected)
                    } else {
                        // A rejected click flips the CheckBox back to its state before the click.
                        isChecked = !isChecked
                    }
                }
                // Setting isChecked here does not fire the click listener assigned just above, so
                // binding never counts as a user toggle.
                isChecked = item.checked
            }
        }

        // The first entry excludes all others: selecting it clears the rest, selecting any other clears it.
        fun setSelect(position: Int, isSelect: Boolean) {
            // The count is kept by adding or removing one for the clicked row, then removing one
            // for each other row that the exclusion rule unticks. Example: with rows [first, A, B]
            // and A and B ticked (count 2), ticking the first row gives 3, then 3 − 2 = 1. Ticking
            // A while only the first row is ticked gives 2, then 2 − 1 = 1.
            getItem(position).checked = isSelect
            setViewSelect(position, isSelect)
            if (isSelect) {
                // When a group other than the first is active, a new selection unticks the
                // children of group 0. The children list is used here, not childList.
                if (this@AreaFilter2Fragment.secondOrderFilterAdapter.selectedPosition != 0) {
                    this@AreaFilter2Fragment.secondOrderFilterAdapter
                        .getItem(0)
                        .children?.forEach { it.checked = false }
                }
                selectedItemCount += 1
                if (position == 0) {
                    data.forEachIndexed { index, districtBean ->
                        if (index > 0) {
                            if (districtBean.checked) {
                                selectedItemCount -= 1
                            }
                            districtBean.checked = false
                            setViewSelect(index, false)
                        }
                    }
                } else {
                    getItem(0).let {
                        if (it.checked) {
                            selectedItemCount -= 1
                        }
                        it.checked = false
                    }
                    setViewSelect(0, false)
                }
            } else {
                selectedItemCount -= 1
            }
            // The first group gets no counter. For any other active group, the new count is copied
            // to its badge, and that row is rebound so the badge appears, changes or hides at 0.
            this@AreaFilter2Fragment.secondOrderFilterAdapter.let { secondOrderAdapter ->
                if (secondOrderAdapter.selectedPosition != 0) {
                    secondOrderAdapter.getItem(secondOrderAdapter.selectedPosition).selectedChildCount =
                        selectedItemCount
                    secondOrderAdapter.notifyItemChanged(secondOrderAdapter.selectedPosition)
                }
            }
        }

        // Changes only rows that are currently laid out. Rows off screen are restored in convert
        // from their checked flag, which setSelect always sets.
        private fun setViewSelect(position: Int, isSelect: Boolean) {
            getViewByPosition(position, com.blankj.utilcode.R.id.container)?.let {
                it.isSelected = isSelect
                it.findViewById<AppCompatTextView>(R.id.tv_content).apply {
                    typeface =
                        if (it.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
                it.findViewById<AppCompatCheckBox>(R.id.check_box).apply {
                    isChecked = it.isSelected
                }
            }
        }

        // The count is taken from the incoming checked flags after the list is stored.
        override fun setList(list: Collection<DistrictBean>?) {
            super.setList(list)
            selectedItemCount = list?.count { it.checked } ?: 0
        }
    }.apply {
        // Tapping anywhere on the row goes through the CheckBox's click listener, so row taps and
        // box taps share the validation and counting path.
        setOnItemClickListener { adapter, view, position ->
            view.findViewById<AppCompatCheckBox>(R.id.check_box).performClick()
        }
    }

    /**
     * An adapter that is not a BaseQuickAdapter means the column has not been set up yet. In that
     * case it gets a layout manager, its data, and then the adapter. Later calls only replace the
     * list.
     */
    internal fun initSecondOrders(data: List<DistrictBean>) {
        requireView().findViewById<RecyclerView>(R.id.rv_second_order_filters).apply {
            if (adapter !is BaseQuickAdapter<*, *>) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                secondOrderFilterAdapter.setList(data)
                adapter = secondOrderFilterAdapter
            } else {
                (adapter as BaseQuickAdapter<DistrictBean, *>).setList(data)
            }
        }
    }

    /**
     * Same first-use check as initSecondOrders, for the third column. Replacing the list
     * recomputes selectedItemCount from the new checked flags.
     */
    internal fun initThirdOrders(data: List<DistrictBean>) {
        requireView().findViewById<RecyclerView>(R.id.rv_third_order_filters).apply {
            if (adapter !is BaseQuickAdapter<*, *>) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                thirdOrderFilterAdapter.setList(data)
                adapter = thirdOrderFilterAdapter
            } else {
                (adapter as BaseQuickAdapter<DistrictBean, *>).setList(data)
            }
        }
    }

    /**
     * Same first-use check for the first column. Each new label list resets the highlight to the
     * first label.
     */
    private fun initFirstOrders(data: List<String>) {
        requireView().findViewById<RecyclerView>(R.id.rv_first_order_filters).apply {
            if (adapter !is BaseQuickAdapter<*, *>) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                firstOrderFilterAdapter.setList(data)
                adapter = firstOrderFilterAdapter
            } else {
                (adapter as BaseQuickAdapter<String, *>).setList(data)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_area_filter2

    var onSelectedItemsChangedCallback: ((countryAreas: List<CountryArea>, sunwayLines: List<SubwayLine>, isByBusiness: Boolean, isCheckAll: Boolean) -> Unit)? =
        null

    /**
     * Takes a consumer and hands it the chosen areas, subway lines and flags.
     */
    var finalSelectedItems: (((countryAreas: List<CountryArea>, sunwayLines: List<SubwayLine>, isByBusiness: Boolean, isSave: Boolean, isSaveSubway: Boolean) -> Unit) -> Unit)? =
        null


    var clearCallback: ((filterName: String) -> Unit)? = null

    /**
     * Called for each accepted toggle in the third column. It receives the first-column index, the
     * active group, the toggled entry, and whether the entry is being added.
     */
    var onItemSelectedCallback: ((sectionIndex: Int, parentItem: DistrictBean, item: DistrictBean, isAdd: Boolean) -> Unit)? =
        null

    /**
     * Given a first-column index, it must deliver that section's groups through the callback.
     * Delivering null leaves the second and third columns unchanged.
     */
    var dataProvider: ((sectionIndex: Int, callback: (List<DistrictBean>?) -> Unit) -> Unit)? = null

    /**
     * Given a result callback, it reports whether one more entry may be ticked. A false answer
     * shows a warning toast and undoes the click.
     */
    var selectedCountValidator: (((Boolean) -> Unit) -> Unit)? = null
}
