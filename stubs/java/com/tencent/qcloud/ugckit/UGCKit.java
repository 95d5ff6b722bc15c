// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit;

import com.dorranor.utils.JumpUtils;

import java.util.HashMap;

/**
 * The short video kit's entry point. Its own screens (record, edit) are not part of this stand-in; its publish page
 * is the app's (JumpUtils.jumpToPublicVideo, as the editor's next step opens it).
 */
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

    /** Opens the publish page with the params' coverpath, taskId and videoUrl. */
    public void goToPublishPage(HashMap<String, String> params) {
        JumpUtils.INSTANCE.jumpToPublicVideo(null, params.get("videoUrl"), params.get("coverpath"), false, params.get("taskId"));
    }
}
