/*
 * Binds HousingAllocation items as one of two cell kinds chosen by itemType: type 1 is a bare
 * selectable text box and type 2 is an icon-plus-text cell. Selection comes only from
 * selectedItems, a list of item codes, and shows through the selected state on each cell's
 * StateListDrawable background, its ColorStateList text colour and a bold typeface. flag switches
 * between two sizing modes: wrap-content text cells with five icon cells per row, or fixed-width
 * text cells with four icon cells per row. Position 4 always starts a new line when the list uses
 * a FlexboxLayoutManager.
 */
package com.dorranor.adapter.house

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.data.model.HousingAllocation
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

class BaseHousingAllocationAdapter(data: MutableList<HousingAllocation>) : BaseMultiItemQuickAdapter<HousingAllocation, BaseViewHolder>(data) {

    //获取屏幕dp值
    private val dp13 by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_13) }
    private val dp16 by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_16) }
    private val dp24 by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_24) }
    private val dp30 by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_30) }
    private val dp144 by lazy { context.resources.getDimensionPixelSize(R.dimen.dp_144) }
    /**
     * 0 picks the wrap-content, five-column mode; any other value picks the fixed-width,
     * four-column mode and changes which code disables the type 2 cells.
     */
    var flag = 0
    /**
     * Assigning a new list redraws every row. Adding to or removing from the same list in place
     * does not trigger a rebind, so the caller must reassign it.
     */
    var selectedItems: MutableList<Int>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only these two item types have a layout registered.
     */
    init {
        addItemType(1, R.layout.item_single_text_box)
        addItemType(2, R.layout.item_img_text_symbol)
    }

    override fun convert(holder: BaseViewHolder, item: HousingAllocation) {
        // A new drawable is built on each bind so that rows never share drawable state.
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_selected), ResourcesCompat.getDrawable(context.resources, R.drawable.rectf_f2f7ff_corners_8dp, null)
        )
        drawable.addState(intArrayOf(-android.R.attr.state_selected), ResourcesCompat.getDrawable(context.resources, R.drawable.rectf_fafafa_corners_8dp, null))
        // Stores the bound position on the view under R.id.num so that code holding only the view
        // can read it.
        holder.itemView.setTag(R.id.num,holder.absoluteAdapterPosition)
        holder.itemView.background = drawable
        // The else branch resets isWrapBefore because a recycled holder that was last bound at
        // position 4 would otherwise keep forcing a line break.
        if (holder.absoluteAdapterPosition == 4){
            val layoutParams = holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
            layoutParams.isWrapBefore = true
            holder.itemView.layoutParams = layoutParams
        } else {
            (holder.itemView.layoutParams as? FlexboxLayoutManager.LayoutParams)?.isWrapBefore = false
        }
        if (item.itemType == 1) {

            // The type 1 layout root must itself be an AppCompatTextView.
            val textView = (holder.itemView) as AppCompatTextView

            textView.gravity = Gravity.CENTER

            // The selected state comes first so it matches before the unselected entry, whose
            // negative attribute matches any view that is not selected.
            val array = arrayOf(IntArray(0), IntArray(0))

            array[0] = intArrayOf(android.R.attr.state_selected)
            array[1] = intArrayOf(-android.R.attr.state_selected)

            val color = IntArray(2)
            color[0] = ResourcesCompat.getColor(textView.context.resources, R.color.blue_28, null)
            color[1] = ResourcesCompat.getColor(textView.context.resources, R.color.gray_66, null)

            // A null list means no item is selected.
            textView.isSelected = selectedItems?.contains(item.code) == true
            val layoutParams = textView.layoutParams as RecyclerView.LayoutParams
            // In mode 0 the width follows the text; otherwise it is fixed at dp144, and the side
            // padding below drops to 0.
            layoutParams.width = if (flag == 0) RecyclerView.LayoutParams.WRAP_CONTENT else dp144
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            textView.setPadding(if (flag == 0) dp30 else 0, dp24, if (flag == 0) dp30 else 0, dp24)
            textView.layoutParams = layoutParams
            textView.text = item.description
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.sp_24))
            // Bold is decided at bind time, so it only changes when the row is rebound, for
            // example through the selectedItems setter.
            textView.typeface = if (textView.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            val colorStateList = ColorStateList(array, color)
            textView.setTextColor(colorStateList)
        } else {

            val itemView = holder.itemView

            itemView.isSelected = selectedItems?.contains(item.code) == true

            // Every type 2 cell is disabled and dimmed to 0.4 alpha when code 1 is selected in
            // mode 0, or code 4 in the other mode.
            itemView.isEnabled = if (flag == 0) (selectedItems?.contains(1) == true).not() else (selectedItems?.contains(4) == true).not()
            itemView.alpha = if (itemView.isEnabled) 1f else 0.4f
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // Subtracts dp24 twice plus one spacer per gap between cells, then divides evenly. For
            // example, with screenWidth 1080, dp24 48 and dp13 26, mode 0 gives (1080-96-104)/5 =
            // 176. With dp16 32, the other mode gives (1080-96-96)/4 = 222. Integer division drops
            // any remainder.
            layoutParams.width = if (flag == 0) (RuntimeConstant.screenWidth - dp24 * 2 - dp13 * 4) / 5 else (RuntimeConstant.screenWidth - dp24 * 2 - dp16 * 3) / 4
            layoutParams.height = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_160)
            itemView.layoutParams = layoutParams

            holder.getView<AppCompatImageView>(R.id.icon).setImageDrawable(item.icon)

            val textView = holder.getView<AppCompatTextView>(R.id.text)
            val linearLayoutCompatParams = textView.layoutParams as LinearLayoutCompat.LayoutParams
            // The type 2 text view's parent must be a LinearLayoutCompat, or this cast fails.
            linearLayoutCompatParams.topMargin = textView.resources.getDimensionPixelSize(R.dimen.dp_8)
            textView.layoutParams = linearLayoutCompatParams
            textView.text = item.description
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.sp_24))
            textView.typeface = if (textView.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            // Uses the same state-to-colour pairs as the type 1 branch.
            val array = arrayOf(IntArray(0), IntArray(0))

            array[0] = intArrayOf(android.R.attr.state_selected)
            array[1] = intArrayOf(-android.R.attr.state_selected)

            val color = IntArray(2)
            color[0] = ResourcesCompat.getColor(textView.context.resources, R.color.blue_28, null)
            color[1] = ResourcesCompat.getColor(textView.context.resources, R.color.gray_66, null)

            val colorStateList = ColorStateList(array, color)
            textView.setTextColor(colorStateList)
        }
    }

}
