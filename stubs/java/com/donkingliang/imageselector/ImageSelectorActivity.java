// Stand-in for ImageSelector (not served by Maven Central): only the members this app calls.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system image picker (or the camera, which returns its small picture) and answers with
 * the paths of copies in the cache folder under "select_result": the pre-selected paths first,
 * then the picked ones, at most MAX_COUNT in all. Must be declared in the app's manifest.
 */
public class ImageSelectorActivity extends Activity {
    public static final String ONLY_TAKE_PHOTO = "only_take_photo";
    public static final String MAX_COUNT = "max_select_count";
    public static final String SELECTED = "selected";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        // Unlike the library's own album grid, picking is handed to the system picker or the
        // camera. Pre-selected images therefore cannot be shown as ticked, and the camera returns
        // only its small preview picture.
        startActivityForResult(getIntent().getBooleanExtra(ONLY_TAKE_PHOTO, false)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(MAX_COUNT, 1) > 1), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (getIntent().getStringArrayListExtra(SELECTED) != null) paths.addAll(getIntent().getStringArrayListExtra(SELECTED));
        int max = getIntent().getIntExtra(MAX_COUNT, 1);
        try {
            if (resultCode == RESULT_OK && data != null) {
                Bitmap photo = data.getParcelableExtra("data");
                if (photo != null) {
                    File file = newFile();
                    try (OutputStream out = new FileOutputStream(file)) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    paths.add(file.getPath());
                }
                ArrayList<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    if (paths.size() >= max) break;
                    File file = newFile();
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    paths.add(file.getPath());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The answer holds copies in the cache folder, not the original storage paths that the
        // library returns.
        setResult(resultCode, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }

    private File newFile() {
        return new File(getCacheDir(), "image_selector_" + System.nanoTime() + ".jpg");
    }
}
