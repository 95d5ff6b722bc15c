/*
 * Carries one advertisement entry and lets it pass between Android components as a Parcel, with
 * CREATOR rebuilding instances through the Parcel constructor.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

data class AdvertisingInfo(
    val copyWriting: String?,//标题
    val icon: String?,//图片
    val jumpId: String?,
    val jumpType: Int?,
    val name: String?,
    val uniappName: String?,
    var videoId: String?//视频id
) : Parcelable {

    /**
     * Reads the seven fields in the order writeToParcel writes them; reordering either side shifts
     * later values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(copyWriting)
        dest.writeString(icon)
        dest.writeString(jumpId)
        // A null jumpType is written as 0, so it comes back as 0, not null, after unparceling.
        dest.writeInt(jumpType ?: 0)
        dest.writeString(name)
        dest.writeString(uniappName)
        dest.writeString(videoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvertisingInfo> {
        override fun createFromParcel(parcel: Parcel): AdvertisingInfo {
            return AdvertisingInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdvertisingInfo?> {
            return arrayOfNulls(size)
        }
    }


}
