/*
 * Bundles two nested Parcelable objects and a list of weekly price-trend points so the whole set
 * can cross a Parcel together.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 *小组件房屋数据实体类
 */
data class WidgetHouse(
    val communityInfoOutVO: CommunityInfo?,
    val myHomeEstateOutVO: MyHomeEstateOutVO?,
    val weekAveragePriceTrendOutputVOList: List<WeekAveragePriceTrendOutputVO>?
) : Parcelable {
    /**
     * Reads back in the order written: the two nested objects, each with its own class's loader,
     * then the list rebuilt through the WeekAveragePriceTrendOutputVO creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CommunityInfo::class.java.classLoader),
        parcel.readParcelable(MyHomeEstateOutVO::class.java.classLoader),
        parcel.createTypedArrayList(WeekAveragePriceTrendOutputVO)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(communityInfoOutVO, flags)
        parcel.writeParcelable(myHomeEstateOutVO, flags)
        // A null list is written as a null marker, which createTypedArrayList reads back as null.
        parcel.writeTypedList(weekAveragePriceTrendOutputVOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetHouse> {
        override fun createFromParcel(parcel: Parcel): WidgetHouse {
            return WidgetHouse(parcel)
        }

        override fun newArray(size: Int): Array<WidgetHouse?> {
            return arrayOfNulls(size)
        }
    }

}
