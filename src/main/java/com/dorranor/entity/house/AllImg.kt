/*
 * Parcels one banner category as its name, image list and video link, read back in the order they
 * are written. The list goes through writeStringList and createStringArrayList, so a null list
 * comes back as null.
 */
package com.dorranor.entity.house

import android.os.Parcel
import android.os.Parcelable

/**
 * One category of the house-detail banner: "视频" with videoLink, "VR", or a named image group.
 */
data class AllImg(
    val name: String?,
    val imageList: List<String>?,
    val videoLink: String?
) : Parcelable {
    /**
     * Must read in the same order as writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(imageList)
        parcel.writeString(videoLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllImg> {
        override fun createFromParcel(parcel: Parcel): AllImg {
            return AllImg(parcel)
        }

        override fun newArray(size: Int): Array<AllImg?> {
            return arrayOfNulls(size)
        }
    }
}
