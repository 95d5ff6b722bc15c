/*
 * Wraps one page of TopicPKBean items with paging counts alongside.
 */
package com.dorranor.entity

data class TopicPKResponse(val page:Int,val pageSize:Int,val totalRecords:Int,val totalPages:Int,
                           val data:List<TopicPKBean>
)
