// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.util.UUID;

/**
 * Uploads a video to the cloud video service. The service is a stand-in too: it takes the file whole, reports its
 * bytes as sent and answers with an id of its own for the video and the cover's address; a missing file fails.
 */
public class TXUGCPublish {
    private static final int NO_FILE = -1;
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
        File video = param.videoPath == null ? null : new File(param.videoPath);
        if (video == null || !video.isFile()) {
            result.retCode = NO_FILE;
        } else {
            if (listener != null) listener.onPublishProgress(video.length(), video.length());
            result.videoId = UUID.randomUUID().toString();
            result.coverURL = param.coverPath == null ? null : Uri.fromFile(new File(param.coverPath)).toString();
        }
        if (listener != null) {
            listener.onPublishComplete(result);
        }
    }

    public void canclePublish() {
    }
}
