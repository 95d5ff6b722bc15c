/*
 * Exposes rental-housing network operations as suspend functions, each moved onto Dispatchers.IO
 * with withContext so callers can start them from the main thread. Each method either builds a
 * HashMap of parameters keyed by the companion constants or delegates to a request function. It
 * then hands that work to the inherited call helper with flags such as isShowLoading and errorMsg.
 * Several request functions receive the repository itself rather than a parameter map. The enums
 * give callers fixed choices of identity, rent type and search type.
 */
package com.dorranor.data.repository

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class HouseRepository(owner: LifecycleOwner) : BaseRepository(owner) {

    /**
     * Each constant's string is the literal key used, so renaming a constant keeps behaviour,
     * while editing its string changes the key under which values are looked up or sent.
     */
    companion object {
        /**
         * 缓存键值
         */
        const val CACHED_KEY_SELECTED_PHOTO_COUNT = "maxPhotoCount"
        const val CACHED_KEY_CITY_CODE = "cityCode"
        const val CACHED_KEY_HAS_EDIT = "hasEdit"
        const val CACHED_KEY_COMMUNITY = "community"
        const val CACHED_KEY_IS_CHECK_AGREEMENT = "isChecked"

        /**
         * 请求参数键名
         */
        // 租房信息
        const val REQUEST_PARAM_SITE_CODE = "siteCode"
        const val REQUEST_PARAM_DRAFT_ID = "id"
        const val REQUEST_PARAM_ESTATE_ID = "estateId"
        const val REQUEST_PARAM_LATITUDE = "latitude"
        const val REQUEST_PARAM_LONGITUDE = "longitude"
        const val REQUEST_PARAM_MOBILE = "mobile"
        const val REQUEST_PARAM_WECHAT = "weChat"
        const val REQUEST_PARAM_IMAGES = "image"
        const val REQUEST_PARAM_TITLE = "title"
        const val REQUEST_PARAM_RENT_PRICE = "rentPriceList"
        const val REQUEST_PARAM_HOUSING_DESCRIPTION = "description"
        const val REQUEST_PARAM_RENT = "rent"
        const val REQUEST_PARAM_PAYMENT = "payment"
        const val REQUEST_PARAM_AREA = "area"
        const val REQUEST_PARAM_HOUSE_TYPE = "roomList"
        const val REQUEST_PARAM_KIND = "kindList"
        const val REQUEST_PARAM_SUBWAY_LINE = "metroLine"
        const val REQUEST_PARAM_SUBWAY_STATION = "subwayList"
        const val REQUEST_PARAM_BUSINESS_CIRCLE = "tradeAreaNameList"
        const val REQUEST_PARAM_AREA_NAME = "countryAreaName"
        const val REQUEST_PARAM_RENT_START = "rentStart"
        const val REQUEST_PARAM_RENT_END = "rentEnd"
        const val REQUEST_PARAM_GUEST_NUM = "residence"
        const val REQUEST_PARAM_CHECK_IN_TIME = "guestTime"
        const val REQUEST_PARAM_RENTING_ROOM = "housePart"
        const val REQUEST_PARAM_CUSTOMER_TYPE = "customerType"
        const val REQUEST_PARAM_TAGS = "tagList"
        const val REQUEST_PARAM_WECHAT_VISIBILITY = "isChatOpen"
        const val REQUEST_PARAM_MOBILE_VISIBILITY = "isMobileOpen"

        // 整租
        const val REQUEST_PARAM_ROOM = "room"
        const val REQUEST_PARAM_PARLOR = "parlor"
        const val REQUEST_PARAM_KITCHEN = "kitchen"
        const val REQUEST_PARAM_BATHROOM = "bathroom"

        // 合租
        const val REQUEST_PARAM_ROOMS = "rooms"
        const val REQUEST_PARAM_ORIENTATION_LIST = "orientationList"
        const val REQUEST_PARAM_HOUSING_EXPECTATION = "houseExpectation"
        const val REQUEST_PARAM_TENANT_EXPECTATION = "tenantExpectation"
        const val REQUEST_PARAM_HOUSING_ALLOCATION = "disposal"

        // 求租
        const val REQUEST_PARAM_ORIENTATION = "orientation"
        const val REQUEST_PARAM_KEY_WORDS = "keyWord"
        const val REQUEST_PARAM_SORTING_MODE = "orderByVO"
        const val REQUEST_PARAM_RENT_SEEKING_TYPE = "lookForType"
    }


    /**
     * Each identity carries a fixed Int in type, which differs from its ordinal: TENANT.type is 3
     * but TENANT.ordinal is 2, so use type wherever the number matters.
     */
    enum class UserIdentity(val type: Int) {
        LANDLORD(1),
        SUBTENANT(2),
        TENANT(3)
    }

    enum class RentType {
        WHOLE_LEASE,
        HOUSE_SHARING,
        ASK_FOR_RENT
    }

    enum class SearchType {
        ADD_COMMUNITY,
        ASK_FOR_RENT
    }

    /**
     * 获取附近小区
     */
    suspend fun getNearbyCommunities(latitude: Double, longitude: Double) = withContext(Dispatchers.IO) {
        // Values can be non-null Any because both coordinates are primitive Doubles; a latitude of
        // 31.2 is boxed and stored under "latitude".
        val params = HashMap<String, Any>()
        params[REQUEST_PARAM_LATITUDE] = latitude
        params[REQUEST_PARAM_LONGITUDE] = longitude
        call { getNearbyCommunities(params) }
    }

    /**
     * 获取搜索结果
     */
    suspend fun getSearchResults(keyWord: String?) = withContext(Dispatchers.IO) {
        // Values are Any? because keyWord may be null, and a null keyWord is still put into the
        // map under "keyWord" rather than omitted.
        val params = HashMap<String, Any?>()
        params[REQUEST_PARAM_KEY_WORDS] = keyWord
        get(REQUEST_PARAM_SITE_CODE)?.let {
            // Runs only when get returns non-null, so a missing site code leaves "siteCode" out of
            // the map instead of mapping it to null.
            params[REQUEST_PARAM_SITE_CODE] = it
        }
        call { getSearchResults(params) }
    }

    /**
     * 添加小区
     */
    suspend fun addCommunity() = withContext(Dispatchers.IO) {
        // Takes no arguments, so everything sent comes from addCommunityRequest, run with
        // isShowLoading set to true.
        call(isShowLoading = true) { addCommunityRequest() }
    }

    /**
     * 编辑小区
     */
    suspend fun editCommunity() = withContext(Dispatchers.IO) {
        call(isShowLoading = true) { editCommunityRequest() }
    }

    /**
     * 查询我的租房信息
     */
    suspend fun selectMyRentPost(createTime: String?) = withContext(Dispatchers.IO) {
        // Unlike its neighbours this query passes isShowLoading as false, and createTime is
        // forwarded unchanged, null included.
        call(isShowLoading = false) { selectMyRentPostRequest(createTime) }
    }

    /**
     * 查询是否发布过租房信息
     */
    suspend fun selectIfHasPost() = withContext(Dispatchers.IO) {
        call(isShowLoading = true) { selectIfHasPostRequest() }
    }

    /**
     * 查询求租列表
     */
    suspend fun selectRequestRentList(withLoading: Boolean, isLoadMore: Boolean) = withContext(Dispatchers.IO) {
        // withLoading fills call's first parameter by position, while the repository itself and
        // isLoadMore are passed on to requestRentList.
        call(withLoading) { requestRentList(this@HouseRepository, isLoadMore) }
    }

    /**
     * 上传照片
     */
    suspend fun uploadPhoto(file: File?) = withContext(Dispatchers.IO) {
        // uploadPhotoResult wraps the request in call itself. A null file fails with
        // FileNotFoundException and sends nothing.
        file?.let { uploadPhotoResult(this@HouseRepository, it) } ?: Result.failure(java.io.FileNotFoundException())
    }

    /**
     * 发布整租信息
     */
    suspend fun publishWholeLease(type: Int, errorMsg: String?) = withContext(Dispatchers.IO) {
        // Qualified with its package so the top-level publishWholeLease is called rather than this
        // member of the same name; errorMsg is passed to call together with the loading flag.
        call(isShowLoading = true, errorMsg = errorMsg) { com.dorranor.data.repository.publishWholeLease(type, this@HouseRepository) }
    }

    /**
     * 发布合租信息
     */
    suspend fun publishHousingSharing(type: Int, errorMsg: String?) = withContext(Dispatchers.IO) {
        // Package-qualified for the same reason, so the top-level publishHousingSharing runs
        // instead of this member.
        call(isShowLoading = true, errorMsg = errorMsg) { com.dorranor.data.repository.publishHousingSharing(type, this@HouseRepository) }
    }

    /**
     * 发布求租信息
     */
    suspend fun publishAskForRent(type: Int, errorMsg: String?) = withContext(Dispatchers.IO) {
        // Package-qualified for the same reason, so the top-level publishAskForRent runs instead
        // of this member.
        call(isShowLoading = true, errorMsg = errorMsg) { com.dorranor.data.repository.publishAskForRent(type, this@HouseRepository) }
    }

    /**
     * 删除租房信息
     */
    suspend fun deleteRentPost(postId: String?) = withContext(Dispatchers.IO) {
        // postId must be non-null, because the !! throws NullPointerException inside the call
        // block before deleteRentPostRequest is reached.
        call(isShowLoading = true) { deleteRentPostRequest(postId!!) }
    }

    /**
     * 获取租房信息详情
     */
    suspend fun getRentPostDetail(id: String?) = withContext(Dispatchers.IO) {
        // Same precondition as deleteRentPost: a null id throws at the !! inside the call block
        // before any request is made.
        call(isShowLoading = true) { getRentPostDetailRequest(id!!) }
    }
}
