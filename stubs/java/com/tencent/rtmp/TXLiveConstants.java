// Stand-in for the Tencent LiteAV SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.rtmp;

/** Event codes a TXVodPlayer reports to its ITXVodPlayListener. */
public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
}
