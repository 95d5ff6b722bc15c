/*
 * Carries a city's name, address and codes as nullable strings and makes them Parcelable so they
 * can travel in Android bundles and intents.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

data class SimpleCityBean(
    val name: String?,
    val address: String?,
    val lbsCode: String?,
    val cityCode: String?,
    val shortName: String?
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them; reordering either side
     * silently swaps values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(lbsCode)
        dest.writeString(cityCode)
        dest.writeString(shortName)
    }

    /**
     * The companion must be named CREATOR so the Android framework can find it when rebuilding
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SimpleCityBean> {
        override fun createFromParcel(parcel: Parcel): SimpleCityBean {
            return SimpleCityBean(parcel)
        }

        override fun newArray(size: Int): Array<SimpleCityBean?> {
            return arrayOfNulls(size)
        }
    }
}
