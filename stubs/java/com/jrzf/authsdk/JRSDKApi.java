// Stand-in for the jrzf auth SDK (not served by Maven Central): only the members this app calls.
package com.jrzf.authsdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/** Hands the sign-in result back to the app that asked for it, as the authorizing activity's result. */
public class JRSDKApi {
    private static final JRSDKApi INSTANCE = new JRSDKApi();

    public static JRSDKApi getInstance() {
        return INSTANCE;
    }

    public void authCompleted(Activity activity, JRSDKPlatformName from, JRSDKPlatformName to, Map<String, String> data) {
        Intent result = new Intent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            result.putExtra(entry.getKey(), entry.getValue());
        }
        activity.setResult(Activity.RESULT_OK, result);
    }
}
