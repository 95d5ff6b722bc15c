// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

/** Reports kit events to the log (there is no reporting service here). */
public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void uploadLogs(String action, int code, String message) {
        Log.i("LogReport", action + " " + code + " " + message);
    }

    public void reportPublishVideo(TXUGCPublishTypeDef.TXPublishResult result) {
        Log.i("LogReport", "publish video retCode " + result.retCode + " videoId " + result.videoId);
    }
}
