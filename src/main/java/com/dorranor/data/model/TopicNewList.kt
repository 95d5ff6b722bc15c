/*
 * Parcelable pair of topic content and status, written and read as a string followed by an int.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

 data class TopicNewList(
    val content: String?,
    val status: Int?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, so a null status comes back as 0.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // writeInt needs a non-null Int, so a null status is written as 0.
        parcel.writeInt(status ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicNewList> {
        override fun createFromParcel(parcel: Parcel): TopicNewList {
            return TopicNewList(parcel)
        }

        override fun newArray(size: Int): Array<TopicNewList?> {
            return arrayOfNulls(size)
        }
    }
}
