/*
 * Holds one property listing record whose many fields are all optional and mostly default to null,
 * and lets it travel between Android components as a Parcelable. Only nine fields cross a Parcel.
 * The companion creator rebuilds the object through the Parcel constructor, which must read those
 * fields in exactly the order writeToParcel writes them. Every other field comes back at its
 * constructor default.
 */
package com.dorranor.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 楼盘
 */
data class HouseBean(
	val address: String? = null,
	val area: Double?= null,
	val bathroom: Int? = null,
	val bathroomNum: Int? = null,
	val cellHeight: Int? = null,
	val cellPrice: String? = null,
	val cellPriceUnit: String? = null,
	val coreCharacter: String? = null,
	val countryAreaName: String? = null,
	val createTime: String? = null,
	val eid: Any? = null,
	val floor: String? = null,
	val viewHouseFloor: Boolean? = false,
	val hid: Any? = null,
	val houseCode: Any? = null,  //id 小区id（保存的id小区id）
	val houseId: String?= null,
	val countryAreaId: String?= null,
	val estateId: String?= null,
	val estateName: String? = null,
	val houseImgUrl: String?= null,
	val houseInfo: String?=null,
	val houseKeeperType: String? = null,
	val houseKeeperTypeF: String? = null,
	val houseName: String? = null,
	val houseNewName: String? = null, //小区
	val name: String? = null,
	val houseTagsList: List<HouseTags>? = null,
	val houseType: Int? = 0,
	val housekindIndex: Int? = null,
	val isExcellent: Boolean? = null,
	var isFocus: Boolean? = null,
	val isRecommend: Boolean? = null,
	val isVr: Boolean? = null,
	val itemHeight: Int? = null,
	val kind: Int? = null,
	val kitchen: Int? = null,
	val list: List<ListImage>? = null,
	val orientationF: String? = null,
	val orientations: String? = null,
	val parlor: Int? = null,
	val rank: Int? = null,
	val rankList: List<Rank>? = null,
	val rankStr: String? = null,
	val rooms: Int? = null,
	val salePrice: String? = null,
	val salePriceStart: String? = null,
	val salePriceUnit: String? = null,
	val separateHeight: Int? = null,
	val showRank: Boolean? = null,
	val src: String? = null,
	val storey: String? = null,
	val tag: String? = null,
	val tags: List<Int>? = null,
	val tagsF: ArrayList<String>? = null,
	val totalFloor: String? = null,
	val type: Any? = null,
	val unitPrice: String? = null,
	val vrModel: Any? = null,
	val vrModelInfo: VrModelInfo? = null,
	val tradeAreaName: String? = null,
	val tradeAreaId: String? = null,
	val rentNumber: String? //租赁
		= null,
	val saleNumber: String? = null,//销售
	val hotNumber: Int? = null,
	val hasVideo: Boolean? = null,

	//经纪圈 内容
    val content: String? = null,
	val titleImage: String? = null,
	val changePrice: String? = null,//价格浮动
	val priceChangeStatus: Int? = null,//价格状态
	val listingDay: Int? = null,//挂盘天数
	val focusNum: Int? = null,//关注数量

	var focusNewHouse: Boolean? = null,

	val pushPlate: String?= null,//广告内容

	val videoInfo: List<VideoInfo>? = null,//视频
	val houseVideoNum: Int? = 0,//视频个数

	var hidePushPlate: Boolean = false,
	val tradeHouseList: List<ThradeList>? = null, // 挂牌
	val rentHouseVOList: List<RentList>? = null,  //出租
	var rentStatus: Boolean? = null,
	var isRecommendHouse: Boolean? = false,

	val platformSaleNumber: Int? = null,
	val platformRentNumber: Int? = null,
	val areaEnd: String? = null,
	val areaStart: String? = null,
	val broker: Any? = null,
	val newHouseStatus: Int? = null,
	val newHouseStatusF: String? = null,
	val sourceFrom: Any? = null,
	val sourceFromF: String? = null,
	val roomNum: String? = null,
	val parlorNum: String? = null,
	val decorationF: String? = null
): Parcelable{
	// Only a subset of the fields is carried through a Parcel; the rest keep their defaults.
	constructor(parcel: Parcel) : this(
		area = parcel.readDouble(),
		cellPrice = parcel.readString(),
		houseKeeperType = parcel.readString(),
		houseType = parcel.readValue(Any::class.java.classLoader) as? Int,
		parlor = parcel.readValue(Any::class.java.classLoader) as? Int,
		rooms = parcel.readValue(Any::class.java.classLoader) as? Int,
		salePrice = parcel.readString(),
		houseId = parcel.readString(),
		salePriceStart = parcel.readString()
	) {
	}

	// Writes area, cellPrice, houseKeeperType, houseType, parlor, rooms, salePrice, houseId and
	// salePriceStart in this order. Changing the order here without changing it in the Parcel
	// constructor shifts every later value into the wrong field. After a round trip, fields not
	// written return at their defaults, so address and isFocus come back null and hidePushPlate
	// comes back false even if they were set.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeDouble cannot carry null, so a null area is written as 0.0. An object built with
		// area = null therefore reads back with area = 0.0, not null.
		parcel.writeDouble(area?: 0.0)
		parcel.writeString(cellPrice)
		parcel.writeString(houseKeeperType)
		// writeValue keeps a null Int as null, and the constructor's "as? Int" turns it back into
		// null. A houseType of null stays null, while 3 stays 3.
		parcel.writeValue(houseType)
		parcel.writeValue(parlor)
		parcel.writeValue(rooms)
		// writeString accepts null, so null prices and ids survive the round trip as null.
		parcel.writeString(salePrice)
		parcel.writeString(houseId)
		parcel.writeString(salePriceStart)
	}

	// Returning 0 declares that the parcel holds no special objects such as file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// Android finds the creator through a static field named CREATOR. Naming the companion object
	// CREATOR exposes it under that field name.
	companion object CREATOR : Parcelable.Creator<HouseBean> {
		/**
		 * Delegates to the Parcel constructor, so reading follows the field order set there.
		 */
		override fun createFromParcel(parcel: Parcel): HouseBean {
			return HouseBean(parcel)
		}

		/**
		 * Every slot of the returned array starts as null until the framework fills it.
		 */
		override fun newArray(size: Int): Array<HouseBean?> {
			return arrayOfNulls(size)
		}
	}


}
