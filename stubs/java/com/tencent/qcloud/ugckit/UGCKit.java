// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit;

import android.util.Log;

import java.util.HashMap;

/** The short video kit's entry point. Its own screens (record, edit, publish) are not part of this stand-in. */
public class UGCKit {
    public interface PublishWindowCallback {
        void onVisibilityChanged(int visibility);
    }

    private static final UGCKit INSTANCE = new UGCKit();
    private PublishWindowCallback publishWindowCallback;

    public static UGCKit getInstance() {
        return INSTANCE;
    }

    public void setPublishWindowCallback(PublishWindowCallback callback) {
        publishWindowCallback = callback;
    }

    public void goToPublishPage(HashMap<String, String> params) {
        Log.w("UGCKit", "no publish page in this build: " + params);
    }
}
