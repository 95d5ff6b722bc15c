// Stand-in for ImageSelector (not served by Maven Central): only the members this app calls.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts ImageSelectorActivity, which returns the picked files' paths under "select_result".
     * The system picker and camera do the picking, so the camera tile, preview and crop options
     * are only kept.
     */
    public static class Builder {
        private boolean single, onlyTakePhoto, useCamera = true, canPreview = true, crop;
        private int maxSelectCount;
        private float cropRatio = 1f;
        private ArrayList<String> selected = new ArrayList<>();

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setCropRatio(float cropRatio) {
            this.cropRatio = cropRatio;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            // Pre-selected paths are never shown for picking here. They are only put first in the
            // answer and count against the limit, so once they reach it nothing picked is added.
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.ONLY_TAKE_PHOTO, onlyTakePhoto)
                    .putExtra(ImageSelectorActivity.MAX_COUNT, single ? 1 : maxSelectCount > 0 ? maxSelectCount : Integer.MAX_VALUE)
                    .putStringArrayListExtra(ImageSelectorActivity.SELECTED, single ? null : selected), requestCode);
        }
    }
}
