package com.dorranor.ui.live.services.room.http.impl

/** Holds the IM app id the room details returned, for the room's later requests. */
class HttpRoomManager private constructor() {
    var sdkAppId = 0
        private set

    fun initSdkAppId(sdkAppId: Int) {
        this.sdkAppId = sdkAppId
    }

    companion object {
        private val single by lazy { HttpRoomManager() }

        @JvmStatic
        fun getInstance(): HttpRoomManager = single
    }
}
