/*
 * Holds one live-stream entry, shown as a multi-type list item, which can also be passed through
 * an Android Parcel. Nine fields are written as strings and two as ints. The Parcel constructor
 * reads them back in exactly the order writeToParcel writes them.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Live(
    val avatar: String?,
    val cover: String?,
    val hotNo: Int?,
    val id: String?,
    val isLive: Int?,
    val liveName: String?,
    val liveUrl: String?,
    val tab: String?,
    val title: String?,
    val liveUserId: String?,
    val agentId: String?,
) : MultiItemEntity, Parcelable {
    /**
     * The third and fifth reads are ints, matching hotNo and isLive. Because readInt cannot return
     * null, both fields are never null on an unparceled instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * Always 2, distinguishing live entries from drafts, which return 3, in a shared multi-item
     * list.
     */
    override val itemType: Int get() {
        return 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(cover)
        // A null hotNo is written as 0, just like isLive below. A null hot number comes back as 0.
        parcel.writeInt(hotNo ?: 0)
        parcel.writeString(id)
        // A null isLive is written as 0, so after a round trip it reads 0, not null.
        parcel.writeInt(isLive ?: 0)
        parcel.writeString(liveName)
        parcel.writeString(liveUrl)
        parcel.writeString(tab)
        parcel.writeString(title)
        parcel.writeString(liveUserId)
        parcel.writeString(agentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Live> {
        override fun createFromParcel(parcel: Parcel): Live {
            return Live(parcel)
        }

        override fun newArray(size: Int): Array<Live?> {
            return arrayOfNulls(size)
        }
    }

}
