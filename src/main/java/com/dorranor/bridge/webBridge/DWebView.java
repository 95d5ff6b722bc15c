/*
 * Routes calls from the page to annotated methods of registered Java objects, and sends answers
 * back as script run in the page. Objects sit in a map by namespace. call takes the part of the
 * method name before the last dot as the namespace and the rest as the method name, then invokes
 * the first public @JavascriptInterface method with that name by reflection. One-parameter methods
 * answer in the returned JSON. Two-parameter methods get a CompletionHandler that answers later
 * through answer. callHandler calls the page's own handlers, and both paths post
 * evaluateJavascript to the main looper.
 */
package com.dorranor.bridge.webBridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's WebView with a two-way JS bridge. A page calls a method of an object added under a
 * namespace with window._dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "cb"})).
 * A @JavascriptInterface method m(Object arg) answers at once ({"code":0,"data":result}); a method
 * m(Object arg, CompletionHandler handler) answers later by calling window[cb](value). Native code
 * calls the page's handlers with callHandler, through window._handleMessageFromNative.
 */
public class DWebView extends WebView {
    /**
     * Namespace to object. The empty string is the namespace of method names with no dot, and
     * adding a namespace again replaces its object.
     */
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    /**
     * Answers and callHandler always reach evaluateJavascript through this main-looper handler,
     * whatever thread they start on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // This is the only object the page sees directly. Registered objects are reached only
        // through its call and the namespace map.
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String args) {
                return DWebView.this.call(method, args);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace is stored as "", so addJavascriptObject(api, null) makes a plain
        // "getUserInfo" call reach api.
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** One call from the page; code -1 when the namespace has no such method. */
    public String call(String method, String args) {
        JSONObject result = new JSONObject();
        try {
            // For "JRJSBridge.getUserInfo", dot is 10, so the namespace is "JRJSBridge" and the
            // name is "getUserInfo". For "close", dot is -1, so the namespace is "" and
            // substring(0) gives "close".
            int dot = method.lastIndexOf('.');
            Object object = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
            String name = method.substring(dot + 1);
            // Null or empty args parse as {}, which leaves arg null and callback empty. Malformed
            // JSON throws and ends with code -1.
            JSONObject json = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
            Object arg = json.opt("data");
            String callback = json.optString("_dscbstub", "");
            // Starts at -1, so the code stays -1 unless a matching method is actually invoked.
            result.put("code", -1);
            if (object != null) {
                // The loop stops at the first method matching the name and annotation. If that
                // method has neither one nor two parameters, the code stays -1.
                for (Method m : object.getClass().getMethods()) {
                    if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) continue;
                    // Asynchronous form: code 0 is returned at once with no data, and values reach
                    // the page later through the callback stub.
                    if (m.getParameterTypes().length == 2) {
                        m.invoke(object, arg, new CompletionHandler<Object>() {
                            @Override
                            public void complete(Object retValue) {
                                // A final answer deletes the page's callback. Progress answers
                                // keep it for further calls.
                                answer(callback, retValue, true);
                            }

                            @Override
                            public void setProgressData(Object value) {
                                answer(callback, value, false);
                            }

                            @Override
                            public void complete() {
                                answer(callback, null, true);
                            }
                        });
                        result.put("code", 0);
                    } else if (m.getParameterTypes().length == 1) {
                        // A void method or null result adds no data key, because org.json's put
                        // with a null value removes the mapping.
                        result.put("code", 0).put("data", m.invoke(object, arg));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Errors from parsing or from invoke are logged. The JSON built so far is still
            // returned, which is code -1 when invoke threw.
            e.printStackTrace();
        }
        return result.toString();
    }

    private void answer(String callback, Object value, boolean done) {
        // With no _dscbstub, asynchronous answers are dropped.
        if (callback.isEmpty()) return;
        try {
            // Wrapping in {"data":...} lets any value, even a string or null, become a script
            // literal. With callback "cb" and value "ok" this gives
            // window.cb&&window.cb({"data":"ok"}.data);delete window.cb;
            String data = new JSONObject().put("data", value == null ? JSONObject.NULL : value).toString();
            String js = "window." + callback + "&&window." + callback + "(" + data + ".data);"
                    + (done ? "delete window." + callback + ";" : "");
            mainHandler.post(() -> evaluateJavascript(js, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Calls the page's handler method with args. */
    public void callHandler(String method, Object[] args) {
        try {
            // data is the array's JSON text, not an array. Args {1,"a"} give "data":"[1,\"a\"]",
            // and null args give "[]".
            JSONObject message = new JSONObject()
                    .put("handlerName", method)
                    .put("data", new JSONArray(args == null ? new Object[0] : args).toString());
            // The guard skips pages that have no _handleMessageFromNative.
            String js = "window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ");";
            mainHandler.post(() -> evaluateJavascript(js, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
