/*
 * Wraps a header flag, an optional liveTime and an optional LiveTrailer as a SectionEntity for
 * sectioned list adapters.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.SectionEntity

class LiveTrailerSection(
    val header: Boolean,
    val liveTime: String? = null,
    val trailer: LiveTrailer? = null
) : SectionEntity {

    override val isHeader: Boolean = header
}
