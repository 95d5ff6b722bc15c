/*
 * Describes one nearby community, with its codes, area and trade-area names, estate name and a
 * distance, and makes it Parcelable. Eight strings go through writeString and readString, while
 * distance goes through writeValue and readValue. Both methods must keep the same field order.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

data class HttpNearbyCommunity(
    val cityCode: String?,
    val communityCode: String?,
    val countryAreaId: String?,
    val countryAreaName: String?,
    val distance: Double?,
    val estateName: String?,
    val id: String?,
    val tradeAreaId: String?,
    val tradeAreaName: String?
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Field order here must match the parcel constructor; swapping two string writes would not
     * fail but would swap their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityCode)
        dest.writeString(communityCode)
        dest.writeString(countryAreaId)
        dest.writeString(countryAreaName)
        // written with a type tag so that readValue in the parcel constructor can read it back, null included
        dest.writeValue(distance)
        dest.writeString(estateName)
        dest.writeString(id)
        dest.writeString(tradeAreaId)
        dest.writeString(tradeAreaName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when unparceling; newArray returns an array of null
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<HttpNearbyCommunity> {
        override fun createFromParcel(parcel: Parcel): HttpNearbyCommunity {
            return HttpNearbyCommunity(parcel)
        }

        override fun newArray(size: Int): Array<HttpNearbyCommunity?> {
            return arrayOfNulls(size)
        }
    }
}
