// Stand-in for the Xiaomi MiPush SDK (not served by Maven Central): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * No MiPush service exists here. The real SDK answers these calls only through a push message
 * receiver, which would never hear from a service, so the calls do nothing.
 */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void enablePush(Context context) {
    }

    public static void disablePush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }
}
