// Stand-in for Tencent TUIPusher (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuipusher.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayView;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import com.tencent.qcloud.tuikit.tuigift.view.TUIGiftPlayView;
import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener;

/**
 * A live room pusher view. No camera or push engine exists here: preview and push calls are
 * accepted and nothing is streamed. Pressing start asks the listener first, as the real start
 * button does, and an accepted start reports the push as started; joining a group adds the
 * room's barrage and gift views.
 */
public class TUIPusherView extends FrameLayout {
    private TUIPusherViewListener listener;
    private String pushUrl;
    private TUIBarrageDisplayView barrageDisplayView;
    private TUIGiftPlayView giftShowView;

    public TUIPusherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTUIPusherViewListener(TUIPusherViewListener listener) {
        this.listener = listener;
    }

    public void setPushUrl(String url) {
        pushUrl = url;
    }

    public void start(String url) {
    }

    public void stop() {
    }

    public void clickStartPush() {
        if (listener != null) {
            listener.onClickStartPushButton(this, pushUrl, accept -> {
                if (accept) listener.onPushStarted(this, pushUrl);
            });
        }
    }

    public void setGroupId(String groupId, Dialog sendView) {
        if (barrageDisplayView == null) {
            barrageDisplayView = new TUIBarrageDisplayView(getContext(), null);
            giftShowView = new TUIGiftPlayView(getContext(), null);
            addView(barrageDisplayView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            addView(giftShowView);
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
