/*
 * Wraps one filter-list entry for a multi-type adapter, with itemType picking the row kind.
 */
package com.dorranor.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommonFilterAdapterBean(override val itemType: Int) : MultiItemEntity {
    var filterBean: FilterBean? = null
    var filterLabelBean: FilterLabelBean? = null
    var title: String? = null
    var type: String? = null
    var checked: Boolean? = false


    /**
     * Equality uses the first non-null of filterBean and filterLabelBean; title, type and checked
     * never count, and with both null only the same instance matches.
     */
    override fun equals(other: Any?): Boolean {
        val bean: CommonFilterAdapterBean = other as? CommonFilterAdapterBean ?: return false
        filterBean?.let { return it == bean.filterBean }
        filterLabelBean?.let { return it == bean.filterLabelBean }
        return super.equals(other)
    }

    override fun toString(): String {
        return "CommonFilterAdapterBean(itemType=$itemType)"
    }
}
