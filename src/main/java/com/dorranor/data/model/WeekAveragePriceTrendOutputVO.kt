/*
 * Carries one price-trend point as four optional strings and can be passed through an Android
 * Parcel.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 *房价走势VO
 */
data class WeekAveragePriceTrendOutputVO (
    val color: String?,
    val group: String?,
    val text: String?,
    val value: String?
): Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(group)
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Parcel code such as createTypedArrayList rebuild single instances and arrays of this
     * type.
     */
    companion object CREATOR : Parcelable.Creator<WeekAveragePriceTrendOutputVO> {
        override fun createFromParcel(parcel: Parcel): WeekAveragePriceTrendOutputVO {
            return WeekAveragePriceTrendOutputVO(parcel)
        }

        override fun newArray(size: Int): Array<WeekAveragePriceTrendOutputVO?> {
            return arrayOfNulls(size)
        }
    }

}
