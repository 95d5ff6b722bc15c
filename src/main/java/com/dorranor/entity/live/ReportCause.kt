package com.dorranor.entity.live

/**
 * Built without isSelected, an entry starts unselected; the flag stays mutable.
 */
data class ReportCause(
    /** 原因 */
    val cause: String,
    /** 编号 */
    val id: String,
    /** 描述 */
    val remark: String,
    /** 时间 */
    val createTime: String,
    /** 是否选中 */
    var isSelected: Boolean =false
)
