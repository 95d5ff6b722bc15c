/*
 * Carries one estate's details for a user's home, such as area, room counts, codes and map
 * coordinates, and makes them Parcelable for passing between Android components. writeToParcel
 * writes the thirteen fields in declaration order, the Parcel constructor reads them back in that
 * same order, and CREATOR builds instances through that constructor.
 */
package com.dorranor.entity.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户房源公寓信息展示
 */
data class MineHouseEstateData(
    val area: Double? = 0.0,//面积
    val bathroom: Int? = 0,//厕所数量
    val cityCode: String? = "",//所属城市
    val communityCode: String? = "",//小区编码
    val estateId: String? = "",//小区编号
    val estateName: String? = "",//小区名字
    val gcjLatitude: String? = "",//高德地图纬度
    val gcjLongitude: String? = "",//高德地图经度
    val id: String? = "",
    val img: String? = "",
    val parlor: Int? = 0,//厅数量
    val rooms: Int? = 0,//房间数量
    val siteCode: String? = "",//场地代码
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order and types exactly, or every later field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null numbers are written as zero, so a null area comes back as 0.0.
        dest.writeDouble(area ?: 0.0)
        dest.writeInt(bathroom ?: 0)
        dest.writeString(cityCode)
        dest.writeString(communityCode)
        dest.writeString(estateId)
        dest.writeString(estateName)
        dest.writeString(gcjLatitude)
        dest.writeString(gcjLongitude)
        dest.writeString(id)
        dest.writeString(img)
        dest.writeInt(parlor ?: 0)
        dest.writeInt(rooms ?: 0)
        dest.writeString(siteCode)
    }

    /**
     * Zero: no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MineHouseEstateData> {
        override fun createFromParcel(parcel: Parcel): MineHouseEstateData {
            return MineHouseEstateData(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<MineHouseEstateData?> {
            return arrayOfNulls(size)
        }
    }
}
