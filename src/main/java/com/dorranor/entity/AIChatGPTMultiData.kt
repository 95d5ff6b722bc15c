/*
 * List row for the AI chat screen. itemType, from MultiItemEntity, tells the multi-type adapter
 * which layout to use for the row.
 */
package com.dorranor.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AIChatGPTMultiData(override var itemType: Int) : MultiItemEntity {
    var time: String = ""
    var content: String = ""
    var templateData: AIChatRecordData? = null
    var showDate: Long = 0
}
