/*
 * Response envelope wrapping a FindHouseDetailData payload with status code, request id and error
 * message.
 */
package com.dorranor.entity.home

data class FindHouseDetail(
    val code: Int,
    val reqId: String,
    val timestamp: String,
    val errorMsg: String,
    val data: FindHouseDetailData
)
