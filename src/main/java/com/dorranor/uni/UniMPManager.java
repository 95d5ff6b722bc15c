/*
 * Manages uni mini-programs through DCUniMPSDK. Each program's package is kept at <external
 * files>/UniApp/<appID>.wgt. isExistUniMP builds the launch params: the token, city data as JSON,
 * and the download url and version from the stored list. If the package exists it opens the
 * program directly; otherwise it chains downLoadAndOpenUniMP, downloadFile on a background thread,
 * checkUniMPResource, runUniMP and finally openUniMP. Opened handles are kept in the static
 * mUniMPCaches by app ID, and the last extraPros is kept in a static field. postToken and
 * tokenChangeStatus push token changes out through an SDK event and broadcasts.
 */
package com.dorranor.uni;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.dorranor.entity.uni.UniDownloadData;
import com.dorranor.listener.ActionResultListener;
import com.dorranor.utils.DataStoreUtil;
import com.dorranor.utils.RNDataStoreUtil;
import com.facebook.react.bridge.UiThreadUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class UniMPManager {

    private static final String TAG = "UniMPManager";
    // 全局缓存IUniMP
    public static HashMap<String, IUniMP> mUniMPCaches = new HashMap();

    /**
     * Empty until an openUniMP call whose params contain "extraPros"; after that it holds the
     * value from the latest such call.
     */
    public static String extraPros = "";

    /**
     * 发送token参数给uni程序
     *
     * @param context
     * @param uniID
     * @param token
     */
    public static void postToken(Context context, String uniID, String token) {
        // Opens the program with the token in extraData, caches the handle, and sends an APPTOKEN
        // event shaped as {"data":{"token":...}}. It then broadcasts "android.action.uni" with
        // type loginToToken. Any exception is printed and swallowed, so a failure before the
        // broadcast skips it.
        Log.e(TAG, "postToken uniID:" + uniID);
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject tokenObj = new JSONObject();
            tokenObj.put("token", token);
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.extraData.put("token", token);
            IUniMP iUniMP = DCUniMPSDK.getInstance().openUniMP(context, uniID, configuration);
            mUniMPCaches.put(uniID, iUniMP);
            jsonObject.put("data", tokenObj);
            iUniMP.sendUniMPEvent("APPTOKEN", jsonObject);

            Intent intent = new Intent("android.action.uni");
            intent.putExtra("uniID", "");
            intent.putExtra("type", "loginToToken");
            intent.putExtra("token", token);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sends an "android.action.app" broadcast with type tokenChangeStatus; no SDK call is
     * made.
     */
    public static void tokenChangeStatus(Context context) {
        try {
            Intent intent = new Intent("android.action.app");
            intent.putExtra("uniID", "");
            intent.putExtra("type", "tokenChangeStatus");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放本地wgt资源
     *
     * @param context
     * @param uniID
     */
    public static void checkUniMPResource(Context context, String uniID, ActionResultListener actionResultListener) {
        // Does not check that the file exists; it builds the package path and lets runUniMP report
        // the release result to the listener.
        File uniAppDir = context.getExternalFilesDir("UniApp");
        String absolutePath = uniAppDir.getPath();
        Log.d(TAG, "absolutePath:" + absolutePath);
        // For uniID "abc" the path is <external files>/UniApp/abc.wgt, the same name that
        // isExistUniMP and downloadFile use.
        String wgtPath = absolutePath + "/" + uniID + ".wgt";
        File wgtFile = new File(wgtPath);
        String path = wgtFile.getPath();
        runUniMP(path, uniID, actionResultListener);
    }

    /**
     * app打开指定uniapp小程序
     *
     * @param context
     * @param uniID
     */
    public static void openUniAppAgain(Context context, String uniID) {
        // Opens with null params, so no token, redirect page or extraPros is set; the program
        // still opens only if the SDK already has it.
        Log.d(TAG, "appID:" + uniID);
        openUniMP(context, uniID, null);
    }

    /**
     * 判断uniapp小程序资源是否存在
     *
     * @param mContext
     * @param appID
     * @param params
     */
    public static void isExistUniMP(Context mContext, String appID, HashMap<String, String> params) {
        Log.d(TAG, "isExistUniMP");
        try {
            // A null map is replaced with a new one. Otherwise the caller's map is changed in
            // place by the token, extraPros and possibly path, url and version entries added
            // below.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("token", DataStoreUtil.INSTANCE.getToken());

            // extraPros is the stored city data as JSON, or "{}" when there is none.
            if (DataStoreUtil.INSTANCE.getCityData() != null) {
                params.put("extraPros", GsonUtils.toJson(DataStoreUtil.INSTANCE.getCityData()));
            } else {
                params.put("extraPros", GsonUtils.toJson(new HashMap<>()));
            }

            // For this one app ID, a missing, null or empty path defaults to pages/index/index.
            if (appID.equals("__UNI__XXXXXXX")) {
                if (!(params.containsKey("path")) || params.get("path") == null || params.get("path").isEmpty()) {
                    params.put("path", "pages/index/index");
                }
            }
            List<UniDownloadData> uniList = DataStoreUtil.INSTANCE.getUniList();
            Log.d(TAG, "isExistUniMP uniList: " + (uniList != null ? uniList.size() : 0));
            // The first entry whose app ID matches supplies url and version. With no match there
            // is no "url" key, so a missing package leads to no download and no callback.
            if (uniList != null && uniList.size() > 0) {
                for (int i = 0; i < uniList.size(); i++) {
                    UniDownloadData uniDownloadData = uniList.get(i);
                    if (uniDownloadData != null) {
                        if (uniDownloadData.getAppId().equals(appID)) {
                            params.put("url", uniDownloadData.getWgtUrl());
                            params.put("version", uniDownloadData.getVersion());
                            break;
                        }
                    }
                }
            }
            // 不输出token，只记录参数名
            Log.d(TAG, "params:" + GsonUtils.toJson(params.keySet()));
            File uniAppDir = mContext.getExternalFilesDir("UniApp");
            String absolutePath = uniAppDir.getPath();
            Log.d(TAG, "absolutePath:" + absolutePath);
            String wgtPath = absolutePath + "/" + appID + ".wgt";
            File wgtFile = new File(wgtPath);
            // An existing package is opened without being released again; openUniMP still requires
            // the SDK to report the app as present.
            if (wgtFile.exists()) {
                openUniMP(mContext, appID, params);
            } else {
                // Effectively final copy for the anonymous class, needed because params may have
                // been reassigned above.
                HashMap<String, String> finalParams = params;
                downLoadAndOpenUniMP(mContext, appID, params, new ActionResultListener() {
                    @Override
                    public void success() {
                        // After the download the package is released to the run path, and the
                        // program opens only if that release succeeds; either failure does
                        // nothing.
                        checkUniMPResource(mContext, appID, new ActionResultListener() {
                            @Override
                            public void success() {
                                openUniMP(mContext, appID, finalParams);
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }

                    @Override
                    public void fail() {

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开小程序
     *
     * @param appID
     * @param params
     */
    public static void openUniMP(Context mContext, String appID, HashMap<String, String> params) {
        // Posts the work to the UI thread and returns at once. A null appID, or an app the SDK
        // does not have, silently opens nothing.
        Log.e(TAG, "openUniMP:" + appID);
        UiThreadUtil.runOnUiThread(() -> {
            try {
                if (appID != null) {
                    //判断小程序是否存在
                    if (DCUniMPSDK.getInstance().isExistsApp(appID)) {
                        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
                        if (params != null) {
                            if (params.containsKey("token")) {
                                String token = params.get("token");
                                Log.e(TAG, "openUniMP token set");
                                configuration.extraData.put("token", token);
                            }

                            if (params.containsKey("path")) {
                                String pagePath = params.get("path");
                                Log.e(TAG, "openUniMP pagePath:" + pagePath);
                                // Adds guid and prevPageUrl to the start page. For example, with
                                // uuid "U" and leave page "P", "pages/a?x=1" becomes
                                // "pages/a?x=1&guid=U&prevPageUrl=P" and "pages/index/index"
                                // becomes "pages/index/index?guid=U&prevPageUrl=P".
                                if (pagePath != null && !pagePath.isEmpty()) {
                                    String uuid = RNDataStoreUtil.userDefaultGetString("USERUUIDCODE");
                                    if (pagePath.contains("?")) {
                                        pagePath = pagePath + "&guid=" + uuid;
                                    } else {
                                        pagePath = pagePath + "?guid=" + uuid;
                                    }
                                    String leavePagePath = RNDataStoreUtil.userDefaultGetString("LEAVEPAGENAME");
                                    // Always joined with '&' because the guid step above has
                                    // already started the query string.
                                    leavePagePath = "&prevPageUrl=" + leavePagePath;
                                    pagePath = pagePath + leavePagePath;
                                    configuration.redirectPath = pagePath;
                                }
                            }

                            if (params.containsKey("extraPros")) {
                                extraPros = params.get("extraPros");
                                Log.e(TAG, "openUniMP extraPros:" + extraPros);
                            }
                        }

                        // Replaces any cached handle for this app ID.
                        IUniMP iUniMP = DCUniMPSDK.getInstance().openUniMP(mContext, appID, configuration);
                        mUniMPCaches.put(appID, iUniMP);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Only starts the download; opening is left to the listener chain in isExistUniMP. When params
     * is null or has no "url", nothing starts and the listener is never called.
     */
    public static void downLoadAndOpenUniMP(Context mContext, String appID, HashMap<String, String> params, ActionResultListener actionResultListener) {
        Log.d(TAG, "uniID:" + appID);
        try {
            File uniAppDir = mContext.getExternalFilesDir("UniApp");
            String absolutePath = uniAppDir.getPath();
            Log.d(TAG, "absolutePath:" + absolutePath);
            String wgtPath = absolutePath + "/" + appID + ".wgt";
            File wgtFile = new File(wgtPath);
            Log.d(TAG, "不存在");
            //下载wgt
            if (params != null) {
                if (params.containsKey("url")) {
                    String urlStr = params.get("url");
                    new Thread(() -> {
                        downloadFile(mContext, urlStr, wgtFile.getPath(), appID, actionResultListener);
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes the package and reports whether the delete worked. If the file is missing or the
     * listener is null, nothing is deleted and no callback fires.
     */
    public static void removeFileOfURL(Context mContext, String appID, ActionResultListener actionResultListener) {
        try {
            File uniAppDir = mContext.getExternalFilesDir("UniApp");
            String absolutePath = uniAppDir.getPath();
            Log.d(TAG, "absolutePath:" + absolutePath);
            String wgtPath = absolutePath + "/" + appID + ".wgt";
            File wgtFile = new File(wgtPath);
            if (wgtFile.exists() && actionResultListener != null) {
                boolean bl = wgtFile.delete();
                if (bl) {
                    actionResultListener.success();
                } else {
                    actionResultListener.fail();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks while downloading, so it runs on a background thread. It writes to path + ".tmp" and
     * renames onto the final path only after the full copy, so a partial download never appears
     * under the .wgt name that isExistUniMP checks. The listener is called on the UI thread, and
     * the connect timeout is 30 seconds.
     */
    public static void downloadFile(Context context, String urlStr, String path, String appID, ActionResultListener
            actionResultListener) {
        InputStream inputStream = null;
        BufferedInputStream in = null;
        FileOutputStream out = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(1000 * 30);
            inputStream = conn.getInputStream();
            File file = new File(path);
            File tmpFile = new File(path + ".tmp");
            in = new BufferedInputStream(inputStream);
            out = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            // Streams are closed before the rename; the finally block closes them again and
            // ignores any errors.
            in.close();
            inputStream.close();
            out.close();
            // A failed rename becomes an exception, so the listener gets fail instead of success.
            if (!tmpFile.renameTo(file)) {
                throw new Exception("rename wgt failed");
            }
            UiThreadUtil.runOnUiThread(() -> {
                if (actionResultListener != null) {
                    actionResultListener.success();
                }
            });
        } catch (Exception e) {
            // Any failure, whether in the URL, the connection, I/O or the rename, reports fail on
            // the UI thread.
            UiThreadUtil.runOnUiThread(() -> {
                if (actionResultListener != null) {
                    actionResultListener.fail();
                }
            });
            e.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
            try {
                if (inputStream != null) inputStream.close();
            } catch (Exception ignored) {
            }
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 解压wgt
     *
     * @param wgtPath
     * @param uniID
     */
    public static void runUniMP(String wgtPath, String uniID, ActionResultListener actionResultListener) {
        // Asks the SDK to release the package into its run path. Callback code 1 means success and
        // any other code means fail. An exception thrown when the call is made is swallowed, and
        // the listener is not called.
        Log.d(TAG, "runUniMP wgtPath: " + wgtPath + "    uniID:" + uniID);
        try {
            DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(uniID, wgtPath, (code, result) -> {
                if (code == 1) {
                    Log.d(TAG, "runUniMP 释放wgt完成");
                    if (actionResultListener != null) {
                        actionResultListener.success();
                    }
                } else {
                    Log.d(TAG, "runUniMP 释放wgt失败");
                    if (actionResultListener != null) {
                        actionResultListener.fail();
                    }
                }
                // The SDK callback needs a return value; null is returned.
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
