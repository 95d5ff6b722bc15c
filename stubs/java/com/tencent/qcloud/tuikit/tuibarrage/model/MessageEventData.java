// Stand-in for Tencent TUIBarrage (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuibarrage.model;

/** The EventBus event for a room message that the barrage kit receives. */
public class MessageEventData {
    public int type;
    public String number;
    public String message;
    public String userId;
}
