package com.dorranor.entity.house

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Data class equals and hashCode use only itemType; body fields are ignored.
 */
data class ImageDetailItemBean(override val itemType: Int) : MultiItemEntity {
    var tabIndex:Int = 0
    var imageIndex:Int = 0
    var imageTitle:String = ""
    var imageData:String = ""
}
