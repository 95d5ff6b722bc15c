/*
 * Draft entry for a multi-type list adapter; itemType always returns 2, so every instance reports
 * the same view type.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class HttpDraftResult(var cover: String?, var num: Int?, var publishTime: String? = null
    ,var type:Int?=null,val status:Int?=null) : MultiItemEntity {
    override val itemType: Int get() {
       return 2
    }
}
