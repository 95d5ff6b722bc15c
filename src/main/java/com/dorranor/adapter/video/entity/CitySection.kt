/*
 * Section entry holding either a first-letter header or a city, with isHeader reporting the header
 * flag.
 */
package com.dorranor.adapter.video.entity

import com.dorranor.entity.home.City
import com.chad.library.adapter.base.entity.SectionEntity

class CitySection(
    val header: Boolean,
    val firstLetter: String?,
    val city: City?
) : SectionEntity {
    override val isHeader: Boolean
        get() = header
}
