// Stand-in for the Tencent LiteAV SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.rtmp.downloader;

import android.content.Context;

/** No video player engine (and so no player cache) exists here, so every preload fails. */
public class TXVodPreloadManager {
    private static final TXVodPreloadManager INSTANCE = new TXVodPreloadManager();
    private static final int NO_PLAYER = -1;
    private int nextTaskID;

    public static TXVodPreloadManager getInstance(Context context) {
        return INSTANCE;
    }

    public void startPreload(String url, int preloadSizeMB, long preferredResolution, ITXVodPreloadListener listener) {
        listener.onError(nextTaskID++, url, NO_PLAYER, "no video player engine");
    }
}
