/*
 * Wraps an optional name and DecorationData as a multi-type adapter list item selected by
 * itemType.
 */
package com.dorranor.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DecorationItemBean(override val itemType: Int) : MultiItemEntity {
    var name:String?=null
    var decorationData:DecorationData?=null
}
