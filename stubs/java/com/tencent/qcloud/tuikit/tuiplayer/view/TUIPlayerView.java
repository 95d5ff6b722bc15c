// Stand-in for Tencent TUIPlayer (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuiplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuiplayer.view.custom.ContainerView;
import com.tencent.qcloud.tuikit.tuiplayer.view.listener.TUIPlayerViewListener;

/**
 * A live room player view. No player engine exists here: play, pause and volume calls are
 * accepted and nothing plays, so no play event is reported. Joining a group adds the room's
 * barrage and gift views, into the container view the app gives when it gives one (over its own views).
 */
public class TUIPlayerView extends FrameLayout {
    public enum TUIPlayerUIState {
        TUIPLAYER_UISTATE_DEFAULT, TUIPLAYER_UISTATE_VIDEOONLY
    }

    private TUIBarrageDisplayView barrageDisplayView;
    private TUIGiftPlayView giftShowView;
    private ContainerView containerView;

    public TUIPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay(String url) {
    }

    public void stopPlay() {
    }

    public void restartPlay(String url) {
    }

    public void pauseAudio() {
    }

    public void resumeAudio() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void setVolume(int volume) {
    }

    public void setTUIPlayerViewListener(TUIPlayerViewListener listener) {
    }

    public void setContainerView(ContainerView containerView) {
        this.containerView = containerView;
    }

    public void updatePlayerUIState(TUIPlayerUIState state) {
    }

    public void setGroupID(String groupId, TUIBarrageSendView sendView) {
        if (barrageDisplayView == null) {
            barrageDisplayView = new TUIBarrageDisplayView(getContext(), null);
            giftShowView = new TUIGiftPlayView(getContext(), null);
            FrameLayout parent = containerView != null ? containerView : this;
            parent.addView(barrageDisplayView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            parent.addView(giftShowView);
        }
        TUIBarrageSendView.attach(groupId, barrageDisplayView);
    }

    public View getBarrageDisplayView() {
        return barrageDisplayView;
    }

    public View getGiftShowView() {
        return giftShowView;
    }
}
