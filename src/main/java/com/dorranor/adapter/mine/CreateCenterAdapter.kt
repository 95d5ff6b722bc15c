/*
 * Binds the publish-menu grid. Each CreateCenterData shows its name, passed through
 * MUtils.NoEmptyString, and its iconId is loaded into the icon view.
 */
package com.dorranor.adapter.mine

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.mine.CreateCenterData
import com.dorranor.utils.MUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述：我要发布
 */
class CreateCenterAdapter(layoutResId: Int) : BaseQuickAdapter<CreateCenterData, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: CreateCenterData) {
        holder.setText(R.id.mTextName, MUtils.NoEmptyString(item.name))
        // iconId is handed to Glide with no placeholder, error image or transform, so a failed
        // load leaves the view without an image.
        Glide.with(context).load(item.iconId)
            .into(holder.getView<ImageView>(R.id.mImageIcon))
    }
}
