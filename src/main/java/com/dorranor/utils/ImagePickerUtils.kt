/*
 * Opens the image selector from an Activity in single-pick, multi-pick or camera-only mode. Each
 * call hands the caller's request code to start, so the picked paths come back to that Activity's
 * result handling under that code.
 */
package com.dorranor.utils

import android.app.Activity
import com.donkingliang.imageselector.utils.ImageSelector

object ImagePickerUtils {

    fun singleChoice(
        activity: Activity,
        requestCode: Int,
        isUseCamera: Boolean = true,
        isCanPreview: Boolean = true,
    ) {
        ImageSelector.builder()
            .useCamera(isUseCamera)
            .setSingle(true)
            .canPreview(isCanPreview)
            .start(activity, requestCode)
    }

    /**
     * Multi-pick mode caps the selection at maxSelectCount, which is 9 unless the caller passes
     * another value.
     */
    fun multipleChoice(
        activity: Activity,
        requestCode: Int,
        maxSelectCount: Int = 9,
        isUseCamera: Boolean = true,
        isCanPreview: Boolean = true,
        selectedArr: ArrayList<String> = arrayListOf()
    ) {
        ImageSelector.builder()
            .useCamera(isUseCamera)
            .setSingle(false)
            .setMaxSelectCount(maxSelectCount)
            .setSelected(selectedArr) // 把已选的图片传入默认选中。
            .canPreview(isCanPreview)
            .start(activity, requestCode)
    }

    /**
     * Skips the gallery and opens only the camera. When isCanCrop is true, the crop ratio is fixed
     * at 1.0, so the width equals the height.
     */
    fun onlyTakePhoto(activity: Activity, requestCode: Int, isCanCrop: Boolean) {
        ImageSelector.builder()
            .onlyTakePhoto(true)
            .setCrop(isCanCrop)
            .setCropRatio(1.0f)
            .start(activity, requestCode)
    }
}
