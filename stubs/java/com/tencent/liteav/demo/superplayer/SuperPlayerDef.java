// Stand-in for Tencent SuperPlayer (not served by Maven Central): only the members this app calls.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerState {
        PLAYING, PAUSE, END
    }
}
