// Stand-in for Tencent TUIPlayer (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuiplayer.model.service.impl;

import android.content.Context;

/** The live stream player service; no player engine exists here, so there is no stream to set a volume on. */
public class TUIPlayerStreamService {
    private static final TUIPlayerStreamService INSTANCE = new TUIPlayerStreamService();

    public static TUIPlayerStreamService getInstance(Context context) {
        return INSTANCE;
    }

    public void setVolume(int volume) {
    }
}
