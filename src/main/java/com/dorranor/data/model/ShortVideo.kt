/*
 * Holds one short-video record as a data class of nullable fields, reports itself to a multi-item
 * list adapter as one view type, and moves between Android components through Parcel. Several
 * flags arrive as loosely typed Any values, and computed properties turn them into Booleans by
 * accepting a Boolean, a number or the string "1". The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. CREATOR calls that constructor when the system
 * rebuilds an instance.
 */
package com.dorranor.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 短视频
 */
data class ShortVideo(
    val agentId: String? = null,
    val avatar: Any? = null,
    val commentNumber: String? = null,
    val duration: Double? = null,
    val height: Int? = null,
    val id: String? = null,
    val islike: Boolean? = null,
    val isOwn: Boolean? = null,
    val landmark: String? = null,
    val likeNumber: Int? = null,
    val mobile: Any? = null,
    val publishId: String? = null,
    val publishName: String? = null,
    val tags: String? = null,
    val tagsF: List<String>? = null,
    val title: String? = null,
    val transferNumber: Int? = null,
    val url: String? = null,
    val width: Int? = null,
    val thumb: String? = null,
    val playNumber: Long? = null,
    val cover: Any? = null,
    val status: String? = null,
    val basicStatus: Double? = null,
    var isOnlyOwner: Any? = null,
    val statusName: String? = null,
    val isOnLive: Boolean? = null,
    val isCustomer: Boolean? = null,
    val isDelete: Any? = null,
    val isFocus: Boolean? = null,
    val listTitle: String? = null,
    val videoListId: String? = null,
    val sort: Int? = null,
    val videoNum: Int? = null,
    val advertise: AdvertisingInfo? = null,
    val brokerId: String? = null,
    val topicNewList: List<TopicNewList>? = null,
    val isOffice: String? = null,
    val searchTerms: String? = null,
    val browseDate: String? = null,
    val browseDateCh: String? = null,
    val mp4Url: String? = null,
    val size: Long? = null,
    val publishTime: String? = null,
    val likeTime: String? = null
) : Parcelable,MultiItemEntity {
    // Constant 0, so every ShortVideo is reported to the multi-item adapter as the same view type.
    override val itemType: Int get() = 0

    /**
     * 说明:是否仅自己可见
     */
    val isVisibleOnly: Boolean
        get() = when (isOnlyOwner) {
            is Boolean -> isOnlyOwner == true
            is Double -> (isOnlyOwner as Double).toInt() == 1
            is String -> isOnlyOwner == "1"
            else -> false
        }

    // True only when advertise is non-null, its jumpType equals 3, and its jumpId is neither null
    // nor empty. takeIf turns any other jumpType into null, so the first check fails, and the &&
    // short-circuit means jumpId is read only after that check has passed.
    val isHouseInfoExists: Boolean
        get() = advertise?.jumpType?.takeIf { it == 3 } != null && !TextUtils.isEmpty(advertise.jumpId)

    /**
     * 是否删除
     */
    val isDelete_2: Boolean
        get() {
            // Normalizes isDelete. A Boolean is returned as is, and a Double counts as deleted
            // when it truncates to 1. The string "1" also counts as deleted, while null or any
            // other type yields false. Example: 1.9 truncates to 1 and gives true, but the string
            // "true" gives false.
            return when (isDelete) {
                is Boolean -> (isDelete as Boolean?)!!
                is Double -> isDelete.toInt() == 1
                is String -> this.isDelete == "1"
                else -> false
            }
        }
    /**
     * 待审核状态
     */
    val isChecking: Boolean
        get() = status == "1" || status == "3"

    // Rebuilds an instance in the exact order writeToParcel wrote it, so adding, removing or
    // reordering a field on one side only shifts every later read. isOffice, browseDate and
    // browseDateCh are passed as null because they are never written. Primitive reads cannot yield
    // null, so null numeric fields come back as the fallback values that were written.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readValue(Any::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Any::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(AdvertisingInfo::class.java.classLoader) as? AdvertisingInfo,
        parcel.readString(),
        parcel.createTypedArrayList(TopicNewList),
        null,
        parcel.readString(),
        null,
        null,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Nullable numbers are written with fallbacks, so null is not preserved. For example, a null
    // height is written as 0 and reads back as 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentId)
        // writeValue records the value's type along with it, so the Any fields and Boolean flags
        // can come back as null or as their original type.
        parcel.writeValue(avatar)
        parcel.writeString(commentNumber)
        parcel.writeDouble(duration ?: 0.0)
        parcel.writeInt(height ?: 0)
        parcel.writeString(id)
        parcel.writeValue(islike)
        parcel.writeValue(isOwn)
        parcel.writeString(landmark)
        parcel.writeInt(likeNumber ?: 0)
        parcel.writeValue(mobile)
        parcel.writeString(publishId)
        parcel.writeString(publishName)
        parcel.writeString(tags)
        parcel.writeStringList(tagsF)
        parcel.writeString(title)
        parcel.writeInt(transferNumber ?: 0)
        parcel.writeString(url)
        parcel.writeInt(width ?: 0)
        parcel.writeString(thumb)
        parcel.writeLong(playNumber ?: 0)
        parcel.writeValue(cover)
        parcel.writeString(status)
        parcel.writeDouble(basicStatus ?: 0.0)
        parcel.writeValue(isOnlyOwner)
        parcel.writeString(statusName)
        parcel.writeValue(isOnLive)
        parcel.writeValue(isCustomer)
        parcel.writeValue(isDelete)
        parcel.writeValue(isFocus)
        parcel.writeString(listTitle)
        parcel.writeString(videoListId)
        // sort and videoNum fall back to 1, unlike the other numeric fields, which fall back to 0
        // or 0.0.
        parcel.writeInt(sort ?: 1)
        parcel.writeInt(videoNum ?: 1)
        parcel.writeValue(advertise)
        parcel.writeString(brokerId)
        // Written with writeTypedList so the constructor can rebuild the list with
        // createTypedArrayList and the TopicNewList creator.
        parcel.writeTypedList(topicNewList)
        // isOffice is skipped before this write, and browseDate and browseDateCh after it,
        // matching the nulls the constructor passes in those positions.
        parcel.writeString(searchTerms)
        parcel.writeString(mp4Url)
        parcel.writeLong(size ?: 0)
        parcel.writeString(publishTime)
        parcel.writeString(likeTime)
    }

    // Returns 0, declaring no special objects such as file descriptors in the flattened form.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so Android finds the static creator that Parcelable requires when unparceling.
    companion object CREATOR : Parcelable.Creator<ShortVideo> {
        override fun createFromParcel(parcel: Parcel): ShortVideo {
            return ShortVideo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, used when unparceling arrays
         * of ShortVideo.
         */
        override fun newArray(size: Int): Array<ShortVideo?> {
            return arrayOfNulls(size)
        }
    }
}
