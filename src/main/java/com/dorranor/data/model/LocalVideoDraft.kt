/*
 * Describes a stored video by its uri, cover, saveTime and optional editor config, as a selectable
 * multi-type list item.
 */
package com.dorranor.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.qcloud.xiaoshipin.config.VideoEditorConfig

class LocalVideoDraft(
    val uri: String,
    val cover: String,
    val editorConfig: VideoEditorConfig? = null,
    val saveTime: Long,
    var isSelect: Boolean = false
) : MultiItemEntity {
    /**
     * The getter returns a constant, so every draft has item type 4.
     */
    override val itemType: Int
        get() = 4
}
