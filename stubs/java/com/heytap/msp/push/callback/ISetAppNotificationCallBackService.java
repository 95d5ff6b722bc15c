// Stand-in for the OPPO (HeyTap) Push SDK (not served by Maven Central): only the members this app calls.
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int code);
}
