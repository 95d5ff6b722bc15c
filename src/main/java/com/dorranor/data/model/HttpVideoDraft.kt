/*
 * Holds one draft video entry, with its cover, stream URLs, status and task id, as an item of a
 * multi-type list. isSelect is the only mutable field and starts false.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

//草稿箱视频
data class HttpVideoDraft(
    val basicInfoId: String?,
    val cover: String?,
    val id: String?,
    val tencentId: String?,
    val m3u8Url: String?,
    val mp4Url: String?,
    val publishTime: String?,
    val thumb: String?,
    val type: Int?,
    val status: Int?,
    val taskId: String?, //任务id
    var isSelect: Boolean = false, //是否选中
) : MultiItemEntity {
    /**
     * Always 3, so every draft maps to the same view type in a multi-item adapter.
     */
    override val itemType: Int get() {
        return 3
    }
}
