// Stand-in for the Tencent LiteAV SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.ugc;

public class TXVideoEditConstants {
    public static class TXGenerateResult {
        public int retCode;
    }

    public static class TXSubtitle {
    }
}
