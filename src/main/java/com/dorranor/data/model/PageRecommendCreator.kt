/*
 * Wraps a nullable list of recommended creators as one multi-type adapter item.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PageRecommendCreator (
    val creators: List<RecommendCreator>?
) :MultiItemEntity{
    /**
     * Every instance reports item type 1, so all share one view type.
     */
    override val itemType: Int get() {
        return 1
    }
}
