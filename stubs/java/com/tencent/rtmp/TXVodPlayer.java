// Stand-in for the Tencent LiteAV SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A video-on-demand player without a decoder: it renders nothing and keeps only the play clock.
 * It reports to its listener, on the main thread, PREPARED when a URL is started, BEGIN when
 * playback starts, and NET_DISCONNECT for an empty URL.
 */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private String url;
    private boolean autoPlay = true;
    private boolean mute;
    private boolean playing;
    private long positionMs;
    private long startedAt;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int startVodPlay(String url) {
        this.url = url;
        positionMs = 0;
        playing = false;
        if (url == null || url.isEmpty()) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
            return -1;
        }
        report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) resume();
        return 0;
    }

    public void resume() {
        if (playing || url == null) return;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    public void pause() {
        if (!playing) return;
        positionMs = currentMs();
        playing = false;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        positionMs = 0;
        url = null;
        return 0;
    }

    public void seek(int seconds) {
        positionMs = seconds * 1000L;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds played so far. */
    public float getCurrentPlaybackTime() {
        return currentMs() / 1000f;
    }

    private long currentMs() {
        return playing ? positionMs + SystemClock.elapsedRealtime() - startedAt : positionMs;
    }

    private void report(int event) {
        ITXVodPlayListener l = listener;
        if (l != null) handler.post(() -> l.onPlayEvent(this, event, new Bundle()));
    }
}
