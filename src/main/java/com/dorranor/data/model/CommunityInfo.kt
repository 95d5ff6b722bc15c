/*
 * Holds one community's codes, names and price fields and passes them between Android components
 * as a Parcelable. writeToParcel writes all seventeen fields in declaration order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order. Both
 * lists must change together, or every later field will be read into the wrong slot.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

data class CommunityInfo(
    val areaCode: String?,
    val areaName: String?,
    val cityCode: String?,
    val cityName: String?,
    val communityCode: String?,
    val communityName: String?,
    val dealChannel: String?,
    val district: String?,//区域
    val growth: String?,//涨幅
    val houseAvgPrice: String?,
    val rentAvgPrice: String?,
    val rentRate: String?,// 回报率
    val rentSale: Int?,
    val rentTotal: String?,
    val sumTotal: String?,
    val theSale: Int?,
    val trend: Int?//趋势
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The three Int? fields go
     * through readValue, so a null written by writeValue comes back as null rather than 0.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(areaCode)
        parcel.writeString(areaName)
        parcel.writeString(cityCode)
        parcel.writeString(cityName)
        parcel.writeString(communityCode)
        parcel.writeString(communityName)
        parcel.writeString(dealChannel)
        parcel.writeString(district)
        parcel.writeString(growth)
        parcel.writeString(houseAvgPrice)
        parcel.writeString(rentAvgPrice)
        parcel.writeString(rentRate)
        // writeValue is used instead of writeInt so that a null Int stays distinct from a number;
        // the constructor reads it back with readValue.
        parcel.writeValue(rentSale)
        parcel.writeString(rentTotal)
        parcel.writeString(sumTotal)
        parcel.writeValue(theSale)
        parcel.writeValue(trend)
    }

    /**
     * Only strings and boxed Ints are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunityInfo> {
        override fun createFromParcel(parcel: Parcel): CommunityInfo {
            return CommunityInfo(parcel)
        }

        override fun newArray(size: Int): Array<CommunityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
