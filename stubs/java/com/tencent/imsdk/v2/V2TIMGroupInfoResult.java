// Stand-in for the Tencent IM SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    private V2TIMGroupInfo groupInfo;

    V2TIMGroupInfoResult(V2TIMGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
