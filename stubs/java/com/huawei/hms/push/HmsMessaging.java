// Stand-in for the Huawei HMS Push SDK (not served by Maven Central): only the members this app calls.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/** No HMS Core exists here, so switching push on or off completes with an error. */
public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task turnOnPush() {
        return new Task(new Exception("HMS Core is not available on this device"));
    }

    public Task turnOffPush() {
        return new Task(new Exception("HMS Core is not available on this device"));
    }
}
