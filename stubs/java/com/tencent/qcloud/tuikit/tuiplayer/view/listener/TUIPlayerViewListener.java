// Stand-in for Tencent TUIPlayer (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuiplayer.view.listener;

import com.tencent.qcloud.tuikit.tuiplayer.view.TUIPlayerView;

public interface TUIPlayerViewListener {
    enum TUIPlayerEvent {
        TUIPLAYER_EVENT_SUCCESS, TUIPLAYER_EVENT_FAILED
    }

    void onPlayStarted(TUIPlayerView playView, String url);

    void onPlayStoped(TUIPlayerView playView, String url);

    void onPlayEvent(TUIPlayerView playView, TUIPlayerEvent event, String message);

    void onRejectJoinAnchorResponse(TUIPlayerView playView, int reason);
}
