/*
 * Callback contract that delivers a result code, message and list of room info.
 */
package com.dorranor.ui.live.services.room.im.listener;

import com.dorranor.ui.live.services.room.bean.RoomInfo;

import java.util.List;

public interface RoomInfoListCallback {
    void onCallback(int code,String msg, List<RoomInfo> roomInfoList);
}
