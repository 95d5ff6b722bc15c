/*
 * Plays one video in a page. A TXVodPlayerWrapper handed in through setTXVodPlayer draws into the
 * TXCloudVideoView and reports back through onPlayEvent. startPlay, pausePlayer and stopPlayer
 * drive the wrapper and keep paused and the pause icon in step. stopPlayer also detaches the
 * wrapper and shows the cover, which hides again once the player reports that playback began. When
 * playback ends, the view seeks to the start and plays again.
 */
package com.dorranor.txvideo.shortvideo;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorranor.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The video area of a page (layout item_base_video_view): the player's surface under the cover
 * image, a pause icon, the seek bar and the bottom mask. A tap pauses or resumes, a double tap goes
 * to the DoubleClickCallback and a long press to the view's OnLongClickListener. After
 * setNoHandleEvent, taps go to the view's OnClickListener instead.
 */
public class TXVideoBaseView extends FrameLayout implements ITXVodPlayListener {

    public interface DoubleClickCallback {
        void onDoubleClick(MotionEvent motionEvent);
    }

    public interface VideoRePlayerCallback {
        void onVideoRePlayer();
    }

    public interface OnStartPlayListener {
        void onStartPlay();
    }

    private final TXCloudVideoView videoView;
    private final ImageView coverView;
    private final ImageView pauseView;
    private final GestureDetector gestureDetector;
    private TXVodPlayerWrapper player;
    /**
     * Starts true, and only startPlay clears it. It tracks this view's requests, while isPlaying
     * asks the player itself.
     */
    private boolean paused = true;
    /**
     * setNoHandleEvent sets this to false, and nothing here sets it back.
     */
    private boolean handleEvent = true;
    private DoubleClickCallback doubleClickCallback;
    private VideoRePlayerCallback videoRePlayerCallback;
    private OnStartPlayListener startPlayListener;

    public TXVideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_base_video_view, this);
        videoView = findViewById(R.id.tcv_video_view);
        coverView = findViewById(R.id.iv_cover);
        pauseView = findViewById(R.id.iv_pause);
        pauseView.setVisibility(GONE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event keeps the detector receiving the rest of the
                // gesture. Without it, taps and long presses would never be recognized.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The detector confirms a single tap only once no second tap follows, so a double
                // tap never also toggles playback.
                if (isPlaying()) pausePlayer(true);
                else startPlay();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickCallback != null) doubleClickCallback.onDoubleClick(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // This runs the OnLongClickListener set on this view, such as the adapter's child
                // long-click handling of R.id.mSuperPlayerView.
                performLongClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The FrameLayout handling here is what lets a click reach the OnClickListener.
        if (!handleEvent) return super.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event);
    }

    public void setTXVodPlayer(TXVodPlayerWrapper wrapper) {
        // The old wrapper is detached so it stops drawing on this surface and sending events here.
        // Setting the same wrapper again keeps it attached, and null only detaches.
        if (player != null && player != wrapper) {
            player.setPlayListener(null);
            player.setPlayerView(null);
        }
        player = wrapper;
        if (wrapper != null) {
            wrapper.setPlayerView(videoView);
            wrapper.setPlayListener(this);
        }
    }

    public void startPlay() {
        // With no player, nothing changes: paused and the icon stay as they were.
        if (player == null) return;
        paused = false;
        pauseView.setVisibility(GONE);
        player.resumePlay();
    }

    /** Pauses playback, showing the pause icon when [showPauseIcon] is true. */
    public void pausePlayer(boolean showPauseIcon) {
        // The flag and icon change even when no player is attached.
        paused = true;
        pauseView.setVisibility(showPauseIcon ? VISIBLE : GONE);
        if (player != null) player.pausePlay();
    }

    /** Stops playback and lets go of the player; the cover shows again. */
    public void stopPlayer() {
        // The stop must come first, because setTXVodPlayer(null) clears player and would skip it.
        if (player != null) player.stopForPlaying();
        setTXVodPlayer(null);
        paused = true;
        // The cover stays up until the next PLAY_EVT_PLAY_BEGIN.
        coverView.setVisibility(VISIBLE);
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public int getPlayerProgressMS() {
        // Returns 0 while no player is attached.
        return player == null ? 0 : player.getProgressMS();
    }

    public ImageView getVideoCoverImage() {
        return coverView;
    }

    public void hideSeekBar() {
        findViewById(R.id.seekbar_short_video).setVisibility(GONE);
    }

    public void hideBottomMask() {
        findViewById(R.id.bottom_mask_view).setVisibility(GONE);
    }

    public void setNoHandleEvent() {
        handleEvent = false;
    }

    public void setDoubleClickCallback(DoubleClickCallback callback) {
        doubleClickCallback = callback;
    }

    public void setVideoRePlayerCallback(VideoRePlayerCallback callback) {
        videoRePlayerCallback = callback;
    }

    public void setStartPlayListener(OnStartPlayListener listener) {
        startPlayListener = listener;
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // The cover is hidden only once the player reports that playback began.
            coverView.setVisibility(GONE);
            if (startPlayListener != null) startPlayListener.onStartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END && player != null) {
            // 循环播放
            player.seekTo(0);
            player.resumePlay();
            // Told after each restart. paused stays false across loops.
            if (videoRePlayerCallback != null) videoRePlayerCallback.onVideoRePlayer();
        }
    }
}
