/*
 * Pairs a search result with an item type for a multi-type list adapter.
 */
package com.dorranor.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchHouseAdapterBean(override val itemType: Int) : MultiItemEntity {
    /**
     * Stays null until set after construction.
     */
    var resultBean: SearchHouseResultBean? = null
}
