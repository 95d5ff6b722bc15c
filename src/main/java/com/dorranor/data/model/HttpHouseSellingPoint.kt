/*
 * Carries eleven optional text descriptions of a house listing and makes them Parcelable so the
 * whole set can pass between Android components. The parcel constructor reads the strings back in
 * exactly the order writeToParcel writes them, so both lists must change together.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

data class HttpHouseSellingPoint(
    val core: String?,    //房源核心描述
    val blockDescribe: String?,     //小区描述
    val educationInfo: String?,   //学区信息
    val houseType: String?,      //户型说明
    val ownershipMortgage: String?,//抵押情况
    val periphery: String?,      // 周边配套
    val renovation: String?,    // 装修描述
    val salesDetails: String?,  // 销售亮点
    val suitablePopulation: String?,  // 适配人群
    val taxAnalysis: String?,   // 税费分析
    val traffic: String?    // 交通信息
):Parcelable{
    /**
     * Reads eleven strings by position only; strings carry no names, so a read out of order would
     * silently land in the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order of these writes defines the parcel layout the constructor expects; a null string
     * is written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(core)
        dest.writeString(blockDescribe)
        dest.writeString(educationInfo)
        dest.writeString(houseType)
        dest.writeString(ownershipMortgage)
        dest.writeString(periphery)
        dest.writeString(renovation)
        dest.writeString(salesDetails)
        dest.writeString(suitablePopulation)
        dest.writeString(taxAnalysis)
        dest.writeString(traffic)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild instances from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<HttpHouseSellingPoint> {
        override fun createFromParcel(parcel: Parcel): HttpHouseSellingPoint {
            return HttpHouseSellingPoint(parcel)
        }

        override fun newArray(size: Int): Array<HttpHouseSellingPoint?> {
            return arrayOfNulls(size)
        }
    }
}
