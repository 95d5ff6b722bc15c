// Stand-in for the Tencent IM SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/** No IM service exists here, so no user is ever logged in and group requests fail. */
public class V2TIMGroupManager {
    private static final int NOT_LOGGED_IN = -1;

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        callback.onError(NOT_LOGGED_IN, "not logged in to an IM service");
    }
}
