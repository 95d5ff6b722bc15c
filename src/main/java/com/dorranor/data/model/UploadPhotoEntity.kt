package com.dorranor.data.model

import android.net.Uri

/**
 * Not a data class, so instances compare by reference; url cannot change after construction.
 */
class UploadPhotoEntity(
    /** 图片路径 */
    val uri: Uri?,

    /** 上传后的图片的服务器 URL  */
    val url: String? = null,

    /** 图片状态 */
    var status: Int = 0
)
