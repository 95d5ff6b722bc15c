/*
 * Holds one banner's URL, type and name, with optional index, video thumbnail and VR model.
 */
package com.dorranor.entity.house

import com.dorranor.entity.VrModelInfo

data class HouseBannerData(
    val bannerUrl: String,
    val bannerType: String,
    val bannerName: String,
    val bannerIndex: Int? = 0,
    val videoThumb: String? = null,
    val vrModelInfo: VrModelInfo? = null
)
