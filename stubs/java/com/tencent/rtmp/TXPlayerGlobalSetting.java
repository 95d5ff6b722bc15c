// Stand-in for the Tencent LiteAV SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.rtmp;

/** The folder the players cache into: empty (no folder) until the app sets one. */
public class TXPlayerGlobalSetting {
    private static String cacheFolderPath = "";

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }
}
