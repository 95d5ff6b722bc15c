package com.dorranor.net.api

import com.dorranor.data.model.HttpHouseSellingPoint
import com.dorranor.data.model.PageShortVideo
import com.dorranor.entity.home.TradeHouseItemData
import com.dorranor.entity.house.CenterPointData
import com.dorranor.entity.house.CommuteInfo
import com.dorranor.entity.house.ConsultData
import com.dorranor.entity.house.DestinationData
import com.dorranor.entity.house.EstatePriceReportData
import com.dorranor.entity.house.EstateUnscramble
import com.dorranor.entity.house.HouseAroundData
import com.dorranor.entity.house.HouseDetailData
import com.dorranor.entity.house.HouseStaticMap
import com.dorranor.entity.house.PolylineData
import com.dorranor.entity.house.houseEstateData
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * House and estate detail endpoints, all at absolute URLs. getHouseAroundInfo returns
 * HouseAroundData itself rather than a BaseResponse, so callers read its fields directly and get
 * no shared code/message wrapper. getEstateUnscramble and getExpertComment put houseId into the
 * path. Retrofit URL-encodes that value, and a null houseId makes the call throw
 * IllegalArgumentException when it is built, before any request is sent. getTradeVideExplain and
 * getRentVideExplain take the same kind of map and both return PageShortVideo; only the URL
 * decides whether trade or rent videos come back. The commute calls at the end
 * (getCommuteCardInfo, setCommuteDestination, getCommuteDestinationList, getCommuteCenterPoint,
 * getCommutePolyline) all share the commute path prefix on the same host. Bodies are plain
 * maps, so the keys the server expects are fixed by each caller and not by this interface.
 * saveCustomerIntention takes a prebuilt RequestBody, so its media type comes from whoever builds
 * that body.
 */
interface HouseDetailApi {
    //获取问大家
    @GET("https://gateway-c.homefinder.example/app/hot/consult/query")
    fun getConsultQuery(@Query("range") range: Int): Observable<BaseResponse<MutableList<ConsultData>>>
    //房屋详情问答视频
    /**
     * 问答
     */
    @POST("https://bff.homefinder.example/fetch/app/shortVideo/getTradeDetailVideoList")
    fun getTradeVideExplain(@Body param: HashMap<String, String>): Observable<BaseResponse<PageShortVideo>>

    @POST("https://bff.homefinder.example/fetch/app/shortVideo/getRentDetailVideoList")
    fun getRentVideExplain(@Body param: HashMap<String, String>): Observable<BaseResponse<PageShortVideo>>

    //房屋详情数据
    @POST("https://bff.homefinder.example/fetch/app/houseDetail/getDetail")
    fun getHouseDetail(@Body param: HashMap<String, Any>): Observable<BaseResponse<HouseDetailData>>

    //房屋详情相似楼盘房源信息
    @POST("https://bff.homefinder.example/fetch/app/houseDetailRecommend/list")
    fun getHouseDetailRecommend(@Body info: HashMap<String, Any>): Observable<BaseResponse<MutableList<TradeHouseItemData>>>

    //获取楼盘静态地图
    @POST("https://gateway-c.homefinder.example/app/house/staticMap/getStaticMap")
    fun getStaticMap(@Body info: HashMap<String, Any>): Observable<BaseResponse<MutableList<HouseStaticMap>>>

    //楼盘详情->周边服务配套数据
    @POST("https://bff.homefinder.example/fetch/app/houseDetail/getEstateRound")
    fun getHouseAroundInfo(@Body info: HashMap<String, Any>): Observable<HouseAroundData>

    //楼盘详情->房价解读
    @POST("https://bff.homefinder.example/fetch/app/houseDetail/getEstatePriceDetail")
    fun getEstatePriceReport(@Body info: HashMap<String, Any>): Observable<BaseResponse<EstatePriceReportData>>

    //租赁同楼盘房源列表
    @POST("https://gateway-c.homefinder.example/app/house/rent/estate/same")
    fun getRentEstateSame(@Body info: HashMap<String, Any>): Observable<BaseResponse<houseEstateData>>

    //楼盘拆解
    @GET("https://gateway-c.homefinder.example/app/tradeHouse/estate/unscramble/{houseId}")
    fun getEstateUnscramble(@Path("houseId") houseId: String?): Observable<BaseResponse<EstateUnscramble>>

    //联系经纪人留资
    @POST("https://gateway-c.homefinder.example/app/guest/intention/save")
    fun saveCustomerIntention(@Body body: RequestBody): Observable<BaseResponse<Any?>>

    //专家点评
    @GET("https://gateway-c.homefinder.example/app/house/character/getDetailByHouseId/{houseId}")
    fun getExpertComment(@Path("houseId") houseId: String?): Observable<BaseResponse<HttpHouseSellingPoint>>

    //******  通勤计算    ******//
    @POST("https://gateway-c.homefinder.example/app/commute/getCommuteInfo")
    fun getCommuteCardInfo(@Body param: HashMap<String, Any>): Observable<BaseResponse<CommuteInfo>>

    //******  设置默认通勤目的地    ******//
    @POST("https://gateway-c.homefinder.example/app/commute/addCommuteEnAddress")
    fun setCommuteDestination(@Body param: HashMap<String, String>): Observable<BaseResponse<Any?>>

    //通勤目的地联想列表
    @POST("https://gateway-c.homefinder.example/app/commute/getFuzzyTips")
    fun getCommuteDestinationList(@Body info: HashMap<String, String>): Observable<BaseResponse<MutableList<DestinationData>>>

    //******  通勤地点中心点    ******//
    @POST("https://gateway-c.homefinder.example/app/commute/getCenterPoint")
    fun getCommuteCenterPoint(@Body param: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<CenterPointData>>

    //******  折线数据(通勤)    ******//
    @POST("https://gateway-c.homefinder.example/app/commute/getCommuteOverview")
    fun getCommutePolyline(@Body param: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<MutableList<PolylineData>>>
}
