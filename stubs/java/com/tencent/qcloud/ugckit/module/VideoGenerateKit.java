// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.module;

import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

/** Renders the edited video. No video engine exists here, so generating fails at once and produces no file. */
public class VideoGenerateKit {
    private static final VideoGenerateKit INSTANCE = new VideoGenerateKit();
    private static final int NO_ENGINE = -1;
    private int currentState;

    public static VideoGenerateKit getInstance() {
        return INSTANCE;
    }

    public void startGenerate(TXVideoEditer.TXVideoGenerateListener listener, boolean option1, boolean option2) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = NO_ENGINE;
        listener.onGenerateComplete(result);
    }

    public void stopGenerate() {
    }

    public void setCurrentState(int state) {
        currentState = state;
    }

    public String getVideoOutputPath() {
        return null;
    }

    public void release(VideoEditerSDK editer) {
    }
}
