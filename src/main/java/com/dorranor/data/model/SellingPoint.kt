/*
 * A selling-point text row whose header flag tells the sectioned list adapter to draw it as a
 * section header.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.SectionEntity

data class SellingPoint(
    val header: Boolean,
    val text: String
) : SectionEntity {
    override val isHeader: Boolean get() {
        return header
    }

}
