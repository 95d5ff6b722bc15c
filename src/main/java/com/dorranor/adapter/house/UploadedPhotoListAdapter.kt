/*
 * Shows photos in a grid, where an entry with neither uri nor url acts as the add cell: it shows
 * R.mipmap.shoot and has no delete button. When uri is non-null it is loaded in preference to url.
 * Delete removes the row and then passes its uri and url to onItemDeleteCallback. It then appends
 * an empty-Uri cell if the remaining count is from 1 to 8 and the last item's uri is not empty.
 */
package com.dorranor.adapter.house

import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.data.model.UploadPhotoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述　:图片列表
 */
class UploadedPhotoListAdapter(data: MutableList<UploadPhotoEntity>) : BaseQuickAdapter<UploadPhotoEntity, BaseViewHolder>(R.layout.item_uploaded_photo, data) {

	var onItemDeleteCallback: ((uri: Uri?, url: String?) -> Unit)? = null

	override fun convert(holder: BaseViewHolder, item: UploadPhotoEntity) {
		val uri = item.uri
		if (TextUtils.isEmpty(uri?.toString()) && TextUtils.isEmpty(item.url)) {
			holder.getView<AppCompatImageView>(R.id.iv_photo).setImageResource(R.mipmap.shoot)
			holder.setGone(R.id.iv_delete, true)
		} else {
			Glide.with(context).load(item.uri?.toString() ?: item.url)
					.centerCrop()
					.into(holder.getView(R.id.iv_photo))
			holder.setGone(R.id.iv_delete, false)
		}
		// status 1: upload finished, 0: uploading, 2: failed
		val isShowMask = (item.uri?.toString()?.isNotEmpty() == true) && item.status != 1
		holder.setGone(R.id.mask, !isShowMask)
				.setGone(R.id.tv_upload_status, !isShowMask)
				.setText(R.id.tv_upload_status, when (item.status) {
					0 -> "上传中…"
					2 -> context.resources.getString(R.string.tip_upload_failed)
					else -> ""
				})
		holder.getView<AppCompatImageView>(R.id.iv_delete).setOnClickListener {
			removeAt(holder.absoluteAdapterPosition)
			onItemDeleteCallback?.invoke(item.uri, item.url)
			// For example, deleting from nine photos leaves eight with no empty cell, so one is
			// appended. A list emptied to zero gets nothing.
			if (itemCount in 1..8) {
				if (getItem(itemCount - 1).uri.toString().isNotEmpty()) {
					addData(UploadPhotoEntity(Uri.parse("")))
				}
			}
		}
	}
}
