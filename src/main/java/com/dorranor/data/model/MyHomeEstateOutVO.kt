/*
 * Moves the house record between Android components as a Parcelable. The parcel constructor reads
 * the fields in the order writeToParcel writes them, and CREATOR builds each instance through that
 * constructor.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's own house shown by the my-house widgets.
 */
data class MyHomeEstateOutVO(
    val id: String?,
    val estateName: String?,
    val rooms: Int?,
    val parlor: Int?,
    val bathroom: Int?,
    val area: Double?
) : Parcelable {
    /**
     * The order must match writeToParcel exactly. readValue paired with writeValue brings a null
     * number back as null, and as? turns any other type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(estateName)
        // writeValue rather than writeInt keeps a null rooms null, instead of reading it back as
        // 0.
        parcel.writeValue(rooms)
        parcel.writeValue(parlor)
        parcel.writeValue(bathroom)
        parcel.writeValue(area)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyHomeEstateOutVO> {
        override fun createFromParcel(parcel: Parcel): MyHomeEstateOutVO {
            return MyHomeEstateOutVO(parcel)
        }

        override fun newArray(size: Int): Array<MyHomeEstateOutVO?> {
            return arrayOfNulls(size)
        }
    }
}
