// Stand-in for the OPPO (HeyTap) Push SDK (not served by Maven Central): only the members this app calls.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

/** No OPPO push service exists here: push is reported unsupported and requests end in an error. */
public class HeytapPushManager {
    private static final int NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onError(NOT_SUPPORTED, "push service not supported on this device");
    }

    public static void enableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
        callback.onSetAppNotificationSwitch(NOT_SUPPORTED);
    }

    public static void disableAppNotificationSwitch(ISetAppNotificationCallBackService callback) {
        callback.onSetAppNotificationSwitch(NOT_SUPPORTED);
    }

    public static void requestNotificationPermission() {
    }
}
