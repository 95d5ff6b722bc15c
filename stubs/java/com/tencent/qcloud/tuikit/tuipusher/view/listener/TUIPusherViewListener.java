// Stand-in for Tencent TUIPusher (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuipusher.view.listener;

import com.tencent.qcloud.tuikit.tuipusher.view.TUIPusherView;

public interface TUIPusherViewListener {
    enum TUIPusherEvent {
        TUIPUSHER_EVENT_SUCCESS, TUIPUSHER_EVENT_FAILED
    }

    interface ResponseCallback {
        void response(boolean accept);
    }

    void onPushStarted(TUIPusherView pushView, String url);

    void onPushStoped(TUIPusherView pushView, String url);

    void onPushEvent(TUIPusherView pushView, TUIPusherEvent event, String message);

    void onClickStartPushButton(TUIPusherView pushView, String url, ResponseCallback callback);

    void onReceivePKRequest(TUIPusherView pushView, String userId, ResponseCallback callback);

    void onRejectPKResponse(TUIPusherView pushView, int reason);

    void onCancelPKRequest(TUIPusherView pushView);

    void onStartPK(TUIPusherView pushView);

    void onStopPK(TUIPusherView pushView);

    void onPKTimeout(TUIPusherView pushView);

    void onReceiveJoinAnchorRequest(TUIPusherView pushView, String userId, ResponseCallback callback);

    void onCancelJoinAnchorRequest(TUIPusherView pushView);

    void onStartJoinAnchor(TUIPusherView pushView);

    void onStopJoinAnchor(TUIPusherView pushView);

    void onJoinAnchorTimeout(TUIPusherView pushView);
}
