/*
 * Keeps one shared instance that remembers the room last entered. currentRoom is set only when
 * joinGroup succeeds and cleared only when quitGroup succeeds, so a failed call leaves it as it
 * was.
 */
package com.dorranor.ui.live.services

import android.content.Context
import com.dorranor.ui.live.services.room.bean.RoomInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * Enters and leaves a live room's IM group. The callback gets 0 on success, otherwise the IM
 * error code and message.
 */
class RoomService private constructor(context: Context) {
    var currentRoom: RoomInfo? = null
        private set

    fun enterRoom(roomId: String, roomType: String, callback: (code: Int, msg: String?) -> Unit) {
        // The join message is empty. roomType is not sent to IM; it is only stored in RoomInfo.
        V2TIMManager.getInstance().joinGroup(roomId, "", object : V2TIMCallback {
            override fun onSuccess() {
                currentRoom = RoomInfo(roomId, roomType)
                callback(0, "enter room success")
            }

            override fun onError(code: Int, desc: String?) = callback(code, desc)
        })
    }

    fun exitRoom(roomId: String?, callback: (code: Int, msg: String?) -> Unit) {
        V2TIMManager.getInstance().quitGroup(roomId, object : V2TIMCallback {
            override fun onSuccess() {
                // Clears currentRoom whatever roomId was passed, even one that differs from the
                // current room.
                currentRoom = null
                callback(0, "exit room success")
            }

            override fun onError(code: Int, desc: String?) = callback(code, desc)
        })
    }

    companion object {
        private var instance: RoomService? = null

        /**
         * Synchronized, so concurrent first calls build a single instance. Later calls ignore the
         * context they pass.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): RoomService =
            instance ?: RoomService(context.applicationContext).also { instance = it }
    }
}
