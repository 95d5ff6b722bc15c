// Stand-in for Tencent UGCKit (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.ugckit.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/** Takes a video's first frame as its cover, saved as a JPEG beside the video; the listener hears only of a cover that was made. */
public class CoverUtil {
    public interface ICoverListener {
        void onCoverPath(String coverPath);
    }

    private static final CoverUtil INSTANCE = new CoverUtil();
    private String inputPath;

    public static CoverUtil getInstance() {
        return INSTANCE;
    }

    public String getInputPath() {
        return inputPath;
    }

    public void setInputPath(String path) {
        inputPath = path;
    }

    public void createThumbFile(ICoverListener listener) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap frame;
            try {
                retriever.setDataSource(inputPath);
                frame = retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
            if (frame == null) {
                return;
            }
            File cover = new File(inputPath + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            listener.onCoverPath(cover.getPath());
        } catch (Exception e) {
            Log.e("CoverUtil", "no cover for " + inputPath, e);
        }
    }
}
