/*
 * Binds each DirectRentConfigData to a row of item_direct_rent_config. The row shows the item's
 * name and an icon found by resource name among the app's mipmaps.
 */
package com.dorranor.adapter.house.detail

import com.dorranor.R
import com.dorranor.entity.house.DirectRentConfigData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/*
* 房源配置表
* */
class DirectRentConfigAdapter :
    BaseQuickAdapter<DirectRentConfigData, BaseViewHolder>(R.layout.item_direct_rent_config) {

    override fun convert(holder: BaseViewHolder, item: DirectRentConfigData) {
        holder.apply {
            this.setImageResource(R.id.mImgConfigIcon,
                getMipmapResource(item.imageName))
                .setText(R.id.mTextConfigName, item.name)
        }
    }

    /**
     * 返回id(为0则不存在)
     */
    private fun getMipmapResource(imageName: String): Int {
        // The lookup is by name at runtime, so imageName must match a mipmap resource name
        // exactly, without a file extension.
        return context.resources.getIdentifier(imageName, "mipmap", context.packageName)
    }

}
