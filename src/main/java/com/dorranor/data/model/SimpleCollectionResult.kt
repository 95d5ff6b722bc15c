/*
 * One page of SimpleCollection items, with nullable paging counts held as Double.
 */
package com.dorranor.data.model

 data class SimpleCollectionResult(
    var data: MutableList<SimpleCollection>?, // 添加?号来允许null值
    var page: Double?,
    var pageSize: Double?,
    var totalPages: Double?,
    var totalRecords: Double?
)
