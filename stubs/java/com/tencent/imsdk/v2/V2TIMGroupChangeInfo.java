// Stand-in for the Tencent IM SDK (not served by Maven Central with the members this app calls): only the members this app calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
