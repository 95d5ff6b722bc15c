// Stand-in for the Tencent LiteAV SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives the events of a TXVodPlayer (codes in TXLiveConstants). */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);
}
