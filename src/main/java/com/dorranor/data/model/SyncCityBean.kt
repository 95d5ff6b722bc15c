package com.dorranor.data.model

/**
 * 同步工作地点
 */
data class SyncCityBean (
  val flag:Boolean?,
  val sysSite: Site?
)
