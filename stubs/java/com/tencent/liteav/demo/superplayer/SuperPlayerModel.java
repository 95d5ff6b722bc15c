// Stand-in for Tencent SuperPlayer (not served by Maven Central): only the members this app calls.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String url;
    /** 0 plays at once; any other value waits for the user. */
    public int playAction;
}
