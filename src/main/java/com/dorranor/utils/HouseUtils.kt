/*
 * Maps house tab labels, house-kind codes and trend codes to type numbers, tab positions,
 * analytics page names and image resources, and reads JSON from raw resources with Gson. The tab
 * helpers work on a label list that the caller supplies. convertTabIndex turns a fixed tab
 * constant into a position in that list, and the activeTab methods turn a position back into a
 * code. addHouseHistory keeps a most-recent-first list of house ids under "History" and mirrors
 * each change through syncRNSave.
 */
package com.dorranor.utils

import android.content.Context

import com.alibaba.fastjson.JSON
import com.dorranor.R
import com.dorranor.entity.home.TradeHouseItemData
import com.dorranor.entity.house.HouseDetailData
import com.google.gson.Gson
import com.google.gson.JsonParser

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object HouseUtils {

    /**
     * When tabList is non-null, activeTab must be a valid index or get throws. A null list or an
     * unknown label falls back to type 1.
     */
    fun activeTabToHouseType(activeTab: Int,tabList: ArrayList<String>?) :Int{
        var houseType = tabList?.get(activeTab) ?: ""
        return when(houseType){
            "二手房" -> 1
            "租房" -> 2
            "新房" -> 3
            "小区" -> 18
            else -> 1
        }
    }

    /**
     * Same lookup as activeTabToHouseType, but it yields kind codes: unknown labels and a null
     * list give 0, while "小区" gives 18 in both mappings.
     */
    fun activeTabToHouseKind(activeTab: Int,tabList: ArrayList<String>?) :Int{
        var houseKind = tabList?.get(activeTab) ?: ""
        return when(houseKind){
            "二手房" -> 0
            "租房" -> 1
            "新房" -> 2
            "小区" -> 18
            else -> 0
        }
    }

    /**
     * Kind 2 maps to tab 1 and kind 1 to tab 2, matching the constants that convertTabIndex
     * expects. Null and unlisted kinds such as 20 fall back to tab 0.
     */
    fun houseKindToTabIndex(houseKind: Int?) :Int{
        return when(houseKind){
            0 -> {0}
            2 -> {1}
            1 -> {2}
            21 ->  2//租房地址房源
            in 3..7 -> {0}//二手房
            in 8..12 -> {1}//新房
            in 13..17 -> {0}//二手房
            19 -> {0}//二手房二级页面
            18 -> {3}//小区
            else -> 0
        }
    }



    /**
     * tabIndex一般为常量，要转化为tabList对应的下标
     */
    fun convertTabIndex(tabList: ArrayList<String>?, index: Int) : Int{
        // A label that is absent from tabList makes indexOf return -1, and callers receive that
        // value as-is. Only a null list gives 0. For example, with tabs ["新房", "二手房"], index 0
        // gives 1.
        return when(index){
            0 -> tabList?.indexOf("二手房") ?: 0
            1 -> tabList?.indexOf("新房") ?: 0
            2 -> tabList?.indexOf("租房") ?: 0
            3 -> tabList?.indexOf("小区") ?: 0
            else -> 0
        }
    }



    //读 json获取bean
    fun <T> readRawJsonObject(context: Context?, rawId:Int, clazz: Class<T>): T? {
        if(context == null){return null}
        try {
            // The resource is read line by line into one string without line breaks. An empty
            // resource returns null, and an IOException is printed and also yields null.
            var myStreamIn = context?.resources?.openRawResource(rawId)
            var reader = BufferedReader(InputStreamReader(myStreamIn))
            var line = ""
            var buffer = StringBuffer()
            while (reader.readLine()?.let { line = it } != null) {
                buffer.append(line)
            }
            reader?.close()
            myStreamIn?.close()
            val jsonStr = buffer.toString()
            if (jsonStr.length > 0) {
                val gson = Gson()
                val count = gson.fromJson(jsonStr, clazz)
                return count
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    //读 json获取list
    fun <T> readRawJsonList(context: Context?, rawId:Int, clazz: Class<T>): ArrayList<T> {
        var list = ArrayList<T>()
        if(context == null){return list}
        try {
            var myStreamIn = context?.resources?.openRawResource(rawId)
            var reader = BufferedReader(InputStreamReader(myStreamIn))
            var line = ""
            var buffer = StringBuffer()
            while (reader.readLine()?.let { line = it } != null) {
                buffer.append(line)
            }
            reader?.close()
            myStreamIn?.close()
            val jsonStr = buffer.toString()
            if (jsonStr.length > 0) {
                // The root must be a JSON array. Each element is converted to clazz separately and
                // appended in order, so an empty array or an empty file gives an empty list, never
                // null.
                var eleList = JsonParser.parseString(jsonStr).asJsonArray
                if(eleList.size() >0){
                    for(item in eleList){
                        val gson = Gson()
                        val count = gson.fromJson(item, clazz)
                        list.add(count)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }


    /**
     * Only TradeHouseItemData and HouseDetailData produce text; anything else, including null,
     * gives an empty string. houseType 1 uses the sale price and every other type uses cellPrice.
     * A null or zero price also gives an empty string.
     */
    fun getHousePriceString(houseItemData:Any?):String{
        var priceStr = ""
        if(houseItemData is TradeHouseItemData){
            var oldItemData = houseItemData as TradeHouseItemData
            //判断是二手房还是租房
            if(oldItemData.houseType == 1){
                priceStr = if((oldItemData.salePrice?.toDouble() ?: 0.0) != 0.0){
                    String.format("%s%s", MUtils.doubleTrans(oldItemData.salePrice ?: ""), oldItemData.salePriceUnit)
                }else{
                    ""
                }
            }else{//租房单价用cellPrice
                priceStr = if((oldItemData.cellPrice?.toDouble() ?: 0.0) != 0.0){
                    // List items take the rent unit from cellPriceUnit, whereas the detail branch
                    // below always appends "元/月".
                    String.format("%s%s", MUtils.doubleTrans(oldItemData.cellPrice ?: ""), oldItemData.cellPriceUnit )
                }else{
                    ""
                }
            }
        }else if(houseItemData is HouseDetailData){
            var detailData = houseItemData as HouseDetailData
            //判断是二手房还是租房
            if(detailData.houseType == 1){
                priceStr = if((detailData.salePrice?.toDouble() ?: 0.0) != 0.0){
                    String.format("%s%s", MUtils.doubleTrans(detailData.salePrice ?: ""), detailData.salePriceUnit)
                }else{
                    ""
                }
            }else{//租房单价用cellPrice
                priceStr = if((detailData.cellPrice?.toDouble() ?: 0.0) != 0.0){
                    String.format("%s%s", MUtils.doubleTrans(detailData.cellPrice ?: ""),"元/月")
                }else{
                    ""
                }
            }
        }
        return priceStr
    }

    /**
     * 添加到历史记录中
     */
    fun addHouseHistory(houseId:String){
        //获取userdefault history数据
        var historyJson = RNDataStoreUtil.userDefaultGetString("History")
        // A stored value that is null or empty starts a fresh one-element history in the else
        // branch.
        if(historyJson != null && (historyJson?.length ?:0)>0){
            var historyList = JSON.parseArray(historyJson, String::class.java)

            //如果数据已存在 且处于第一个位置则不再添加到第一 数据已存在 且不处于第一个位置则添加到第一
            if(historyList.indexOf(houseId) == 0){
                // If the id is already at the front, nothing changes and nothing is saved.
                return
            }else if(historyList.contains(houseId)){
                // An id found elsewhere is removed first, so the insert below moves it to the
                // front without leaving a duplicate.
                historyList.remove(houseId)
            }
            //历史记录添加数据 并保存到userdefault rndatastore
            historyList.add(0, houseId)
            //最多加20条记录
            if(historyList.size > 20){
                // The cap only triggers for new ids. With 20 stored, a new id makes 21 and the
                // last (oldest) entry is dropped. Moving an existing id leaves the size unchanged.
                historyList.removeLast()
            }
            historyJson = JSON.toJSONString(historyList)
            RNDataStoreUtil.userDefaultSaveString("History", historyJson)
            // Both stores receive the same list: the string store as JSON text, and syncRNSave as
            // the list itself.
            RNDataStoreUtil.syncRNSave("History", historyList)
        }else{
            val historyList = ArrayList<String>()
            historyList.add(houseId)
            historyJson = JSON.toJSONString(historyList)
            RNDataStoreUtil.userDefaultSaveString("History", historyJson)
            RNDataStoreUtil.syncRNSave("History", historyList)
        }
    }

    /**
     * 根据houseKind(房源类型) 获取埋点页面名称
     */
    fun getBuriedpointPageName(houseKind:Int):String{
        var pageName = ""
        when(houseKind){
            // Kinds 3-7 and 13-17 share the preowned page with 0, 8-12 share the new-house page
            // with 2, and 21 shares the rent page with 1. Any other kind, such as 19, falls back
            // to PreOwnedHouseList.
            0,in 3..7,in 13..17 ->{//个人二手房房源详情/二手房经纪人房源详情
                pageName="PreOwnedHouseList"
            }
            21,1 ->{//租房列表 房源详情 租房地址房源详情
                pageName="RentHouseList"
            }
            in 8..12,2 ->{//新房列表 房源详情
                pageName="NewHouseList"
            }
            18 ->{//小区
                pageName="EstateList"
            }
            else ->{
                pageName="PreOwnedHouseList"
            }
        }
        return pageName
    }

    /**
     * houseKind转houseType(新房包含二级页面)
     */
    fun getHouseType(houseKind:Int):Int{
        var houseType = 0
        when(houseKind){
            // Unlike getBuriedpointPageName, this maps kinds 19-20 and 34. An unlisted kind passes
            // through unchanged, so 25 returns 25.
            0,in 3..7,in 13..17,in 19..20 -> {
                houseType = 1
            }
            1,21 -> {
                houseType = 2
            }
            2,in 8..12,34 -> {
                houseType = 3
            }
            18 -> {
                houseType = 18
            }
            else ->  {
                houseType = houseKind
            }
        }
        return houseType
    }

    /**
     * 周报图表分析结论肚图
     */
    fun getTrendStatusChatImgRes(trend:Int):Int{
        // Only 1 and -1 select the up and down images. 0 or any other value keeps the hold image.
        var imgRes = R.mipmap.img_week_report_hold
        when(trend){
            1 -> {//趋势上涨
                imgRes = R.mipmap.img_week_report_up
            }
            -1 -> {//趋势下跌
                imgRes = R.mipmap.img_week_report_down
            }
        }
        return imgRes
    }


    /**
     * 周报图表分析结论小icon
     */
    fun getTrendStatusIconRes(trend:Int):Int{
        // Same rule as getTrendStatusChatImgRes, applied to the small icons.
        var imgRes = R.mipmap.icon_trend_hold
        when(trend){
            1 -> {//趋势上涨
                imgRes = R.mipmap.icon_trend_up
            }
            -1 -> {//趋势下跌
                imgRes = R.mipmap.icon_trend_down
            }
        }
        return imgRes
    }

}
