// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;

/** Uploads a video to the cloud video service. No such service can be reached here, so a publish fails at once. */
public class TXUGCPublish {
    private static final int NO_SERVICE = -1;
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setAppId(int appId) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    public void publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = NO_SERVICE;
        if (listener != null) {
            listener.onPublishComplete(result);
        }
    }

    public void canclePublish() {
    }
}
