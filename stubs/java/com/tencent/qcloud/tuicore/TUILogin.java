// Stand-in for Tencent TUICore (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMCallback;

/** Holds the signed-in user's profile for the TUI kits. */
public class TUILogin {
    private static int sdkAppId;
    private static String userId;
    private static String userSig;
    private static String nickName;
    private static String faceUrl;

    public static void setSdkAppId(int appId) {
        sdkAppId = appId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserSig(String sig) {
        userSig = sig;
    }

    public static void setNickName(String name) {
        nickName = name;
    }

    public static String getNickName() {
        return nickName;
    }

    public static void setFaceUrl(String url) {
        faceUrl = url;
    }

    public static String getFaceUrl() {
        return faceUrl;
    }

    /** Forgets the user; there is no IM session here to end. */
    public static void logout(V2TIMCallback callback) {
        sdkAppId = 0;
        userId = null;
        userSig = null;
        nickName = null;
        faceUrl = null;
        callback.onSuccess();
    }
}
