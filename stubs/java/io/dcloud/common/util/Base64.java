// Stand-in for the DCloud uni-app mini program SDK (not served by Maven Central): only the members this app calls.
package io.dcloud.common.util;

public class Base64 {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
