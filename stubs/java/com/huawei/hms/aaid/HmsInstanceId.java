// Stand-in for the Huawei HMS Push SDK (not served by Maven Central): only the members this app calls.
package com.huawei.hms.aaid;

import android.content.Context;

/** No HMS Core exists here, so asking for a token fails as it does on a device without it. */
public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available on this device");
    }
}
