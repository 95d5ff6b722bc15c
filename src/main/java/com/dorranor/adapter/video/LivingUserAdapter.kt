/*
 * Binds each living user to a row with an avatar, shown with a default image while loading, and a
 * name.
 */
package com.dorranor.adapter.video

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.data.model.LivingUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LivingUserAdapter : BaseQuickAdapter<LivingUser, BaseViewHolder>(R.layout.item_living_user) {
    override fun convert(helper: BaseViewHolder, item: LivingUser) {
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.mipmap.mine_person_avatar)
            .into(helper.getView<ImageView>(R.id.iv_avatar))
        // A null nickname falls back to the app name string, but an empty one is shown as it is.
        helper.getView<AppCompatTextView>(R.id.tv_living_name).text = item.nickname?:context.resources.getString(R.string.jr_app_name)
    }
}
