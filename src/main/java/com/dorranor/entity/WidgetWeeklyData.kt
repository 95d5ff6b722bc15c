/*
 * Holds one weekly summary of new-house and second-hand average price, growth and trend, and
 * passes it through Android Parcels. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, and CREATOR builds each instance through that constructor.
 */
package com.dorranor.entity

import android.os.Parcel
import android.os.Parcelable

data class WidgetWeeklyData(
    //新房均价
    val newHouseAvgPrice: String? = "",

    //新房增长百分比
    val newHouseGrowth: String? = "",

    val newTrend: Int? = 0,

    val num: Int? = 0,

    //二手房 均价
    val secondAvgPrice: String? = "",

    //二手房 增长百分比
    val secondGrowth: String? = "",

    val secondTrend: Int? = 0,

    val type: Boolean? = false
) : Parcelable {

    /**
     * Reads the fields in writeToParcel's order; if either side's order changes alone, every later
     * field gets the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(newHouseAvgPrice)
        dest.writeString(newHouseGrowth)
        // A null newTrend, num or secondTrend is written as 0, so it comes back as 0 rather than
        // null.
        dest.writeInt(newTrend ?: 0)
        dest.writeInt(num ?: 0)
        dest.writeString(secondAvgPrice)
        dest.writeString(secondGrowth)
        dest.writeInt(secondTrend ?: 0)
        // writeValue keeps a null type apart from false, unlike the Int fields.
        dest.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WidgetWeeklyData> {
        override fun createFromParcel(source: Parcel): WidgetWeeklyData {
            return WidgetWeeklyData(source)
        }

        override fun newArray(size: Int): Array<WidgetWeeklyData?> {
            return arrayOfNulls(size)
        }
    }
}
