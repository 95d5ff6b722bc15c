// Stand-in for the Tencent LiteAV SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.rtmp.downloader;

public interface ITXVodPreloadListener {
    void onComplete(int taskID, String url);

    void onError(int taskID, String url, int code, String msg);
}
