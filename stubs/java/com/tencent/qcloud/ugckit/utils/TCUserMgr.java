// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.utils;

/** The kit's signed-in user; this app never signs in to the kit, so there is none. */
public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private String userId;

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }
}
