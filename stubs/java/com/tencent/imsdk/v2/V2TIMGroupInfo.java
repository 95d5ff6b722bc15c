// Stand-in for the Tencent IM SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private String groupID;
    private String notification;

    public String getGroupID() {
        return groupID;
    }

    public String getNotification() {
        return notification;
    }
}
