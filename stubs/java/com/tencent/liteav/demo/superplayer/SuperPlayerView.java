// Stand-in for Tencent SuperPlayer (not served by Maven Central): only the members this app calls.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A video player view that keeps the player state; no video engine exists here, so nothing is decoded or shown. */
public class SuperPlayerView extends FrameLayout {
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public void playWithModel(SuperPlayerModel model) {
        playerState = model.playAction == 0 ? SuperPlayerDef.PlayerState.PLAYING : SuperPlayerDef.PlayerState.PAUSE;
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            playerState = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void resetPlayer() {
        playerState = SuperPlayerDef.PlayerState.END;
    }
}
