// Stand-in for the vivo Push SDK (not served by Maven Central): only the members this app calls.
package com.vivo.push;

import android.content.Context;

/** No vivo push service exists here: push is reported unsupported and every request ends in an error state. */
public class PushClient {
    private static final int NOT_SUPPORTED = -1;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }

    public void turnOffPush(IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        listener.onStateChanged(NOT_SUPPORTED);
    }
}
