/*
 * Wraps a DWebView, inflated from a layout, inside a LinearLayout. It exposes a JRJsApi object to
 * page scripts as JRJSBridge and forwards title changes and file-chooser requests to optional
 * listeners. init runs in the constructor. setURLString must then be called both to load a page
 * and to install the chrome and view clients, so none of their callbacks fire before it. Load
 * progress drives a progress bar. File-chooser accept types are normalised to MIME types for
 * logging, while the actual picking is left to the upload listener.
 */
package com.dorranor.bridge.webBridge;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dorranor.R;
import com.facebook.common.media.MimeTypeMapWrapper;

public class JRWebView extends LinearLayout {
    private static final String TAG = JRWebView.class.getSimpleName();
    private Context context;
    private DWebView JRWebviews;
    private String URLWhiteList;
    private String URLString;

    private OnJRWebViewListener mListener;

    /** 进度条*/
    private ProgressBar loadProgress;

    private OnWebViewFileUploadListener mFileUploadListener;

    public JRWebView(Context _context) {
        super(_context);
        context = _context;
        init();
    }

    /**
     * 设置 OnJRWebViewListener
     */
    public void setOnJRWebViewListener(OnJRWebViewListener listener) {
        mListener = listener;
    }

    public void setURLWhiteList(String JsonData) {
        URLWhiteList = JsonData;
    }

    public void setOnWebViewFileUploadListener(OnWebViewFileUploadListener listener) {
        mFileUploadListener = listener;
    }

    public void setURLString(String JsonData) {
        URLString = JsonData;
        // The literal NOURL loads the bundled asset page. The cache and user-agent changes apply
        // only to the URL branch, and JsonData must not be null because equals is called on it.
        if (JsonData.equals("NOURL")) {
            JRWebviews.loadUrl("file:///android_asset/js-call-native.html");
        } else {
            JRWebviews.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            String userAgent = JRWebviews.getSettings().getUserAgentString();
            // The token is appended to the existing user agent rather than replacing it.
            JRWebviews.getSettings().setUserAgentString(userAgent.concat(" jrzfApp"));
            JRWebviews.loadUrl(URLString);
        }

        // The clients are installed after loadUrl has been issued in the same call, and each call
        // to setURLString replaces the ones set before.
        JRWebviews.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mListener != null) {
                    mListener.onChangeTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG, "progress: " + newProgress);
                loadProgress.setProgress(newProgress);
                // Only a progress of exactly 100 hides the bar, and nothing in this class shows it
                // again.
                if (newProgress == 100) {
                    loadProgress.setVisibility(GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                boolean allowMultiple = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
                Log.d("chh", "onShowFileChooser acceptTypes: " + acceptTypes + "   allowMultiple:" + allowMultiple);
                // The image and video checks only log, with image winning when both match. Either
                // way the raw accept types and the callback go to the listener below.
                if (acceptsImages(acceptTypes)) {
                    Log.d("chh", "onShowFileChooser: image");
                } else if (acceptsVideo(acceptTypes)) {
                    Log.d("chh", "onShowFileChooser: video");

                }
                if (mFileUploadListener != null) {
                    mFileUploadListener.onShowFileUpload(filePathCallback, acceptTypes);
                    // Returning true tells WebView the callback will be answered by the listener.
                    // With no listener, false leaves the request to WebView's default handling.
                    return true;
                }
                return false;
            }

            // Each of these overloads ignores acceptType and capture and passes only the
            // single-Uri callback to the listener.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                if (mFileUploadListener != null) {
                    mFileUploadListener.onOpenFileUpload(uploadMsg);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                if (mFileUploadListener != null) {
                    mFileUploadListener.onOpenFileUpload(uploadMsg);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (mFileUploadListener != null) {
                    mFileUploadListener.onOpenFileUpload(uploadMsg);
                }
            }
        });

        JRWebviews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded again in this same view and reported as handled, so
                // links never open outside it.
                JRWebviews.loadUrl(url);
                return true;
            }
        });
    }

    private enum MimeType {
        DEFAULT("*/*"),
        IMAGE("image"),
        VIDEO("video");
        private final String value;

        MimeType(String s) {
            value = s;
        }
    }

    private Boolean acceptsImages(String[] types) {
        String[] mimeTypes = getAcceptedMimeType(types);
        return arrayContainsString(mimeTypes, MimeType.DEFAULT.value) ? true : arrayContainsString(mimeTypes, MimeType.IMAGE.value);
    }

    private Boolean acceptsVideo(String[] types) {
        // Below API 23, video is never reported, whatever the accept types are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        String[] mimeTypes = getAcceptedMimeType(types);
        return arrayContainsString(mimeTypes, MimeType.DEFAULT.value) ? true : arrayContainsString(mimeTypes, MimeType.VIDEO.value);
    }

    private Boolean noAcceptTypesSet(String[] types) {
        // Array will be size 1, but contain an empty entry when no
        // accept type is set on the input element
        if (types.length == 1 && types[0] != null && types[0].length() == 0) {
            return true;
        }
        // If no value is set, the array will be empty
        return types.length == 0;
    }

    // If no types attribute is set on the input, we'll force all types
    // to be accepted in a same way of the intent filters will when the accept tag is not set.
    private String[] getAcceptedMimeType(String[] types) {
        if (noAcceptTypesSet(types)) {
            return new String[]{MimeType.DEFAULT.value};
        }

        String[] mimeTypes = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            String t = types[i];
            // convert file extensions to mime types
            if (t.matches("\\.\\w+")) {
                String mimeType = MimeTypeMapWrapper.getMimeTypeFromExtension(t.replace(".", ""));
                if (mimeType != null) {
                    mimeTypes[i] = mimeType;
                } else {
                    mimeTypes[i] = t;
                }
            } else {
                mimeTypes[i] = t;
            }
        }
        return mimeTypes;
    }

    private Boolean arrayContainsString(String[] array, String pattern) {
        for (String content : array) {
            // This is a substring match, so "video" matches "video/mp4" as well as any other type
            // containing that word.
            if (content.contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    public void init() {
        // Inflating with a null parent drops the root's layout params, and addView below supplies
        // MATCH_PARENT ones in their place.
        View view = LayoutInflater.from(context).inflate(R.layout.jr_web, null);
        loadProgress = view.findViewById(R.id.load_progress);

        JRWebviews = view.findViewById(R.id.jrwebview);
        // The object is registered during construction, before any page is loaded by setURLString,
        // so scripts can reach it as JRJSBridge from the first load.
        JRWebviews.addJavascriptObject(new JRJsApi(context), "JRJSBridge");
        JRWebviews.getSettings().setJavaScriptEnabled(true);

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 返回上一页
     */
    public void goBack() {
        JRWebviews.goBack();
    }

    /**
     * 判断是否还有历史记录
     */
    public boolean canGoBack() {
        // The view is assigned in init during construction, so the false branch only applies if
        // the layout has no view with that id.
        if (JRWebviews != null) {
            return JRWebviews.canGoBack();
        } else {
            return false;
        }
    }

    /**
     * 刷新
     */
    public void reload(){
        if (JRWebviews != null) {
            JRWebviews.reload();
        }
    }

    /**
     * 调用JS方法
     *
     * @param methodName
     * @param data
     */
    public void callHandler(String methodName, Object... data) {
       JRWebviews.callHandler(methodName,data);
    }

    /**
     * onChangeTitle is called from onReceivedTitle whenever the loaded page reports a title.
     */
    public  interface OnJRWebViewListener {
        /**
         * 改变webview title
         * @param title
         */
        void onChangeTitle(String title);
    }

    /**
     * onShowFileUpload receives the multi-Uri callback that WebView waits on once
     * onShowFileChooser has returned true. onOpenFileUpload serves the single-Uri openFileChooser
     * overloads.
     */
    public  interface OnWebViewFileUploadListener {
        /**
         * 文件上传
         *
         * @param callback
         * @param acceptTypes
         */
        void onShowFileUpload(ValueCallback<Uri[]> callback, String[] acceptTypes);

        /**
         * 文件上传
         *
         * @param uploadMsg
         */
        void onOpenFileUpload(ValueCallback<Uri> uploadMsg);
    }
}
