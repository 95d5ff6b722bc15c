// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.module;

import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

/**
 * Renders the edited video. The effects engine is a stand-in with no effects to apply, so the video being edited
 * (VideoEditerSDK) is the output, whole; without one, generating fails.
 */
public class VideoGenerateKit {
    private static final VideoGenerateKit INSTANCE = new VideoGenerateKit();
    private static final int NO_VIDEO = -1;
    private int currentState;
    private String outputPath;

    public static VideoGenerateKit getInstance() {
        return INSTANCE;
    }

    public void startGenerate(TXVideoEditer.TXVideoGenerateListener listener, boolean option1, boolean option2) {
        outputPath = VideoEditerSDK.getInstance().getVideoPath();
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = outputPath == null ? NO_VIDEO : 0;
        if (outputPath != null) listener.onGenerateProgress(1f);
        listener.onGenerateComplete(result);
    }

    public void stopGenerate() {
    }

    public void setCurrentState(int state) {
        currentState = state;
    }

    public String getVideoOutputPath() {
        return outputPath;
    }

    public void release(VideoEditerSDK editer) {
    }
}
