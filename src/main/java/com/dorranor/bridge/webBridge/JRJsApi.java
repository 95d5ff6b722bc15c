package com.dorranor.bridge.webBridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.dorranor.base.ActionKeys;

import org.json.JSONObject;

/**
 * The object pages reach as JRJSBridge (see JRWebView). Each call posts the web* EventData that the
 * web pages (JRWebViewActivity, BaseTransparentJRWebActivity) handle, with str {"data": arg}.
 * mHandler keeps the handler of the last call that waits on the user (login, user details); the
 * pages answer it with the user's details on LoginIn, and a getUserInfo at once when logged in.
 */
public class JRJsApi {
    public static CompletionHandler<String> mHandler;

    public JRJsApi(Context context) {
    }

    @JavascriptInterface
    public void openLoginPage(Object arg, CompletionHandler<String> handler) {
        mHandler = handler;
        post("webOpenLoginPage", arg);
    }

    @JavascriptInterface
    public void getUserInfo(Object arg, CompletionHandler<String> handler) {
        mHandler = handler;
        post("webGetUserInfo", arg);
    }

    @JavascriptInterface
    public void openWXShare(Object arg) {
        post("webOpenWXShare", arg);
    }

    @JavascriptInterface
    public void openOtherPage(Object arg) {
        post("webOpenOtherPage", arg);
    }

    @JavascriptInterface
    public void closePage(Object arg) {
        post("webClosePage", arg);
    }

    private static void post(String action, Object arg) {
        String str = "";
        try {
            str = new JSONObject().put("data", arg == null ? JSONObject.NULL : arg).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActionKeys.sendEventStrData(action, str);
    }
}
