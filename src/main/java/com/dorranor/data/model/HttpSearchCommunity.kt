/*
 * Holds seven nullable strings for a city, county, estate and trade area, and can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

data class HttpSearchCommunity(
    val cityCode: String?,
    val county: String?,
    val countyId: String?,
    val estateId: String?,
    val estateName: String?,
    val tradeAreaId: String?,
    val tradeName: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. Reordering either side would
     * silently shift values into the wrong fields. A string written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityCode)
        parcel.writeString(county)
        parcel.writeString(countyId)
        parcel.writeString(estateId)
        parcel.writeString(estateName)
        parcel.writeString(tradeAreaId)
        parcel.writeString(tradeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HttpSearchCommunity> {
        override fun createFromParcel(parcel: Parcel): HttpSearchCommunity {
            return HttpSearchCommunity(parcel)
        }

        override fun newArray(size: Int): Array<HttpSearchCommunity?> {
            return arrayOfNulls(size)
        }
    }

}
