/*
 * Binds rental-request entries into rows of a load-more list, filling each row in convert from one
 * ReqRentEntity. kind picks the branches: 1 and 2 take the address from area names and show the
 * room layout, while 3 builds it from up to two hsList entries and shows rentStart as a starting
 * price. Other kinds show the integer midpoint of rentStart and rentEnd, where rentEnd falls back
 * to rentStart; for example, 2000 and 3000 give 2500. status sets the review label's colour and
 * outline and decides whether the delete area shows, and a tap on it goes to onItemDeleteCallback.
 */
package com.dorranor.adapter.house

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.base.ConfigKeys
import com.dorranor.data.model.ReqRentEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述　:求租列表
 */
class ReqRentListAdapter(data: MutableList<ReqRentEntity>) : BaseQuickAdapter<ReqRentEntity, BaseViewHolder>(R.layout.item_ask_rent, data), LoadMoreModule {

	/**
	 * Set by the owner of the adapter. It receives the item and its position as they are at tap
	 * time.
	 */
	var onItemDeleteCallback: ((ReqRentEntity, Int) -> Unit)? = null

	override fun convert(holder: BaseViewHolder, item: ReqRentEntity) {
		// Holders are reused, so any horizontal offset left by a previous item is cleared before
		// binding.
		holder.getView<ConstraintLayout>(R.id.cl_main_container).translationX = 0f
		holder.getView<LinearLayoutCompat>(R.id.ll_delete).translationX = 0f
		// Used when item.image is empty. Otherwise ConfigKeys.OSS_IMG_M is appended to the image
		// URL.
		val placeHolder = if (item.kind == 3) R.drawable.placeholder_ask_for_rent else R.mipmap.home_recommend_house_default
		Glide.with(context).load(if (TextUtils.isEmpty(item.image)) placeHolder else item.image + ConfigKeys.OSS_IMG_M)
				.placeholder(if (item.kind != 3) ColorDrawable(ResourcesCompat.getColor(context.resources, R.color.gray_ee, null)) else ResourcesCompat.getDrawable(context.resources, R.drawable.placeholder_ask_for_rent, null))
				.into(holder.getView(R.id.iv_photo))
		// The font is read from assets on every bind and applied only to the price text.
		val typeface = Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")
		val mTvPrice = holder.getView<TextView>(R.id.tv_price)
		mTvPrice.typeface = typeface
		val addressBuilder = if (item.kind == 1 || item.kind == 2) {
			val countryArea = item.countryAreaName
			val tradeArea = item.tradeAreaName
			if (TextUtils.isEmpty(countryArea) || TextUtils.isEmpty(tradeArea)) {
				// If only one area name is present it is used alone. For example, "A" with a null
				// trade area gives "A", and "A" with "B" gives "A-B".
				if (!TextUtils.isEmpty(countryArea)) countryArea ?: "" else if (!TextUtils.isEmpty(tradeArea)) tradeArea ?: "" else ""
			} else {
				"$countryArea-$tradeArea"
			}
		} else {
			// Other kinds list at most two labels. index counts the labels written, not positions
			// in hsList.
			val hsList = item.hsList
			val addressBuilder = StringBuilder()
			hsList?.apply {
				var index = 0
				forEachIndexed { indexHs, house ->
					if (index < 2) {
						if (TextUtils.isEmpty(house.name?.trim())) {
							// Entries with a blank name are skipped and use up no label slot.
							return@forEachIndexed
						}
						// The whole-city marker becomes "全" plus siteName. It is added only once,
						// even if several entries carry it.
						if (house.name == "全城") {
							if (addressBuilder.contains("全${item.siteName}")) return@forEachIndexed
							if (index > 0) {
								addressBuilder.append("、")
							}
							addressBuilder.append("全${item.siteName}")
							index++
						} else {
							if (index > 0) {
								addressBuilder.append("、")
							}
							addressBuilder.append(house.name)
							// A name with sub-names shows its first sub-name. If a slot is left, a
							// second "name-sub" label follows; for example, a first entry "X" with
							// [a, b] gives "X-a、X-b" and fills both slots.
							if (house.subNames?.isNotEmpty() == true) {
								val subLabels = house.subNames!!
								addressBuilder.append("-${subLabels[0]}")
								index++
								if (index < 2 && subLabels.size > 1) {
									addressBuilder.append("、")
									addressBuilder.append("${house.name}-${subLabels[1]}")
									index++
								}
							} else {
								index++
							}
						}
					}
				}
			}
			addressBuilder
		}
		// Unknown kinds give an empty prefix, so the title starts with "·".
		val customerType = when {
			item.kind == 1 -> "整租"
			item.kind == 2 -> "合租"
			item.kind == 3 -> "求租"
			else -> ""
		}
		// 标题
		holder.setText(R.id.tv_title, "$customerType·${if (TextUtils.isEmpty(item.title)) context.resources.getString(R.string.unedited_title) else item.title}")
				// 房源描述
				.setText(R.id.tv_content, item.description)
				.setGone(R.id.group_content, TextUtils.isEmpty(item.description?.trim()))
				.setGone(R.id.iv_room, item.kind == 3 || item.room == null && item.parlor == null)
				.setGone(R.id.tv_room_structure, item.kind == 3 || item.room == null && item.parlor == null)
				.setText(R.id.tv_room_structure, "${item.room ?: 0}室${item.parlor ?: 0}厅")
				// 位置
				.setGone(R.id.iv_location, addressBuilder.isEmpty())
				.setGone(R.id.tv_address, addressBuilder.isEmpty())
				.setText(R.id.tv_address, addressBuilder)
				// 联系人昵称
				.setText(R.id.tv_nickname, item.nickname)
				// 求租人身份
				.setText(R.id.tv_identity, item.customerTypeStr)
				// 价格
				.setGone(R.id.ll_price, item.rentStart == null)
				.setText(R.id.tv_price, if (item.kind == 3) "${item.rentStart?.toInt() ?: 0}" else "${((item.rentStart
				?: .0) + (item.rentEnd ?: item.rentStart ?: .0)).toInt() / 2}")
				.setText(R.id.tv_unit, if (item.kind == 3) "元/月 起" else context.resources.getString(R.string.rent_unit))
				// 审核状态
				.setGone(R.id.tv_examine_state, item.status != 1 && item.status != 3 && item.status != 0)
				.setText(R.id.tv_examine_state, item.statusStr)
				.setVisible(R.id.ll_delete, item.status != 1 && item.status != 3 && item.status != 0)
				.setGone(R.id.tv_hide_mark, item.isValid.let { (it == null || it == 1) })
		// Position is read at tap time, since the holder may have moved after binding.
		holder.getView<LinearLayoutCompat>(R.id.ll_delete).setOnClickListener { onItemDeleteCallback?.invoke(getItem(holder.absoluteAdapterPosition), holder.absoluteAdapterPosition) }
		// 根据state更新审核状态字体颜色
		val statusColor = when (item.status) {
			// The label is shown only for statuses 0, 1 and 3. In the else branch the colour is
			// set on a hidden view, while the delete area is visible.
			0 -> ResourcesCompat.getColor(context.resources, R.color.color2866AF, null)
			1 -> ResourcesCompat.getColor(context.resources, R.color.colorFF6010, null)
			3 -> ResourcesCompat.getColor(context.resources, R.color.colorF2282A, null)
			else -> ResourcesCompat.getColor(context.resources, R.color.black_33, null)
		}
		holder.getView<AppCompatTextView>(R.id.tv_examine_state).let { textView ->
			textView.setTextColor(statusColor)
			// A new outline is built on each bind, stroked in the same colour as the text.
			val drawable = GradientDrawable()
			drawable.setStroke(textView.resources.getDimensionPixelSize(R.dimen.dp_1), statusColor)
			drawable.cornerRadius = textView.resources.getDimension(R.dimen.dp_4)
			textView.background = drawable
		}
		Glide.with(context).load(item.avatar)
				.placeholder(R.mipmap.mine_person_avatar)
				.centerCrop()
				.into(holder.getView(R.id.iv_avatar))
		val tags = item.tags
		// Tag views are rebuilt on every bind so that reused rows keep no old tags. Only the first
		// three tags are added, and each one after the first gets a left margin.
		holder.getView<LinearLayoutCompat>(R.id.ll_tags).removeAllViews()
		if (tags != null) {
			holder.getView<LinearLayoutCompat>(R.id.ll_tags).let { linearLayout ->
				tags.forEachIndexed { index, tag ->
					if (index < 3) {
						val textView = AppCompatTextView(context)
						val padding = textView.resources.getDimensionPixelSize(R.dimen.dp_4)
						textView.setPadding(padding, 0, padding, 0)
						textView.background = ResourcesCompat.getDrawable(textView.resources, R.drawable.rectf_f2f7ff_corners_4dp, null)
						textView.text = tag
						textView.setTextColor(ResourcesCompat.getColor(textView.resources, R.color.blue_42, null))
						// Pixel units are used because getDimension already returns the size in
						// pixels.
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.sp_20))
						val layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
						if (index > 0) {
							layoutParams.leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
						}
						linearLayout.addView(textView, layoutParams)
					}
				}
			}
		}
	}
}
