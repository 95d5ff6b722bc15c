package com.dorranor.ui.live.services.room.bean

/** A live room (its IM group) the user is in. */
class RoomInfo(val roomId: String, val roomType: String)
