/*
 * Caches the first launch-ad image in the app's external "Ad" files folder and downloads it on a
 * background thread only when no file for that ad id exists yet. After a complete download the
 * file's absolute path is saved under "launch_ad" with DataStoreUtil. A null or empty list instead
 * deletes the file at that saved path and clears "versionCode", so stale ad art is dropped once
 * the server sends no ad.
 */
package com.dorranor.utils;

import android.content.Context;

import com.dorranor.entity.LaunchAdData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class AdCacheUtils {

    // 预加载广告
    public static void preloadAd(Context ctx, List<LaunchAdData> data) {
        if (data != null && data.size() > 0) {
            LaunchAdData adData = data.get(0); // 只缓存一条
            File dir = ctx.getExternalFilesDir("Ad");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file name comes from the ad id, e.g. id 42 gives "42.jpg", so the existence
            // check below skips ads that are already cached.
            File adFile = new File(dir, String.format("%s.jpg", adData.getId()));
            if (!adFile.exists()) {
                // 异步下载
                new Thread(() -> {
                    // The download runs on its own thread so the caller does not wait on the
                    // network.
                    downloadFile(adData.getImg(), adFile);
                }).start();
            }
        } else {
            // 没有广告数据时，删除本地缓存的广告资源
            String launch_ad = DataStoreUtil.getAny("launch_ad");
            File file = new File(launch_ad);
            if (file.exists()) {
                file.delete();
            }
            DataStoreUtil.clearInfoByKey("versionCode");
        }
    }

    // 下载文件
    private static void downloadFile(String url, File file) {
        try {
            URL url1 = new URL(url);
            URLConnection connection = url1.openConnection();
            // getContentLength returns -1 when the server sends no length, and the size check
            // below then removes the file.
            int total_size = connection.getContentLength();
            int downloaded_size = 0;
            try (InputStream inputStream = connection.getInputStream();
                 OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int nread = 0;
                while ((nread = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, nread);
                    downloaded_size += nread;
                }
            }
            // The path is stored only when the byte count matches the reported length. A short or
            // unmeasured download is deleted, so the next preload finds no file and tries again.
            if (downloaded_size == total_size) {
                DataStoreUtil.saveAny("launch_ad", file.getAbsolutePath());
            } else {
                file.delete();
            }
        } catch (Exception e) {
            // Any failure, from opening the connection to writing the file, also removes the
            // partial file.
            file.delete();
            e.printStackTrace();
        }
    }
}
