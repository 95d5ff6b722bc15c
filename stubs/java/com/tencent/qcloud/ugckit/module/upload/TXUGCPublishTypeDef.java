// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {
    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public static class TXPublishResult {
        public int retCode;
        public String videoId;
        public String coverURL;
    }

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
    }
}
