/*
 * Holds one node of a district tree, with nested child lists, a checked flag and a count of
 * selected children.
 */
package com.dorranor.entity

import java.util.ArrayList

data class DistrictBean(
        var label: String?,
        val value: String? = null,
        val level: Int? = null,
        var children: ArrayList<DistrictBean>? = null,
        val childList: ArrayList<DistrictBean>? = null,
        var selectedChildCount: Int = 0
) {
    var checked: Boolean = false

    /**
     * A node with a value equals any node with the same value; a node without one falls back to
     * Any.equals (identity), which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        val districtBean = other as? DistrictBean ?: return false
        if (value != null) {
            return value == districtBean.value
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: System.identityHashCode(this)
    }
}
