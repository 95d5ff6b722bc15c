/*
 * City record with names, pinyin forms, coordinates, an untyped homeTabList and a template type,
 * every field nullable.
 */
package com.dorranor.data.model

 data class Site(
   val cityCode:Int?,
   val cityName:String?,
   val shortName:String?,
   val pinyin:String?,
   val shortPin:String?,
   val firstPin:String?,
   val lon:Double?,
   val lat:Double?,
   val homeTabList:Any?,
   val templateType:Int?
)
