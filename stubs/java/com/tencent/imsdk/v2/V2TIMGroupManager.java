// Stand-in for the Tencent IM SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No IM service exists here: the groups' info is what the live service set (the stand-in backend's "imGroups"), and
 * asking for it needs a login; a group without info has none in its result.
 */
public class V2TIMGroupManager {
    private static final int NOT_LOGGED_IN = 6014;
    private final Map<String, V2TIMGroupInfo> groups = new ConcurrentHashMap<>();

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (!V2TIMManager.getInstance().isLoggedIn()) {
            callback.onError(NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String id : groupIDList) results.add(new V2TIMGroupInfoResult(groups.get(id)));
        callback.onSuccess(results);
    }

    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        groups.put(info.getGroupID(), info);
        if (callback != null) callback.onSuccess();
    }
}
