/*
 * Uploads each image URI found under the "image" input key as a multipart form, one request per
 * image. It returns the strings the server sends back under the same "image" key that
 * PublishRentWorker reads. URIs that cannot be turned into a file, calls that throw, a non-zero
 * code or empty data are all skipped, so the output can be shorter than the input.
 */
package com.dorranor.task.publish

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.blankj.utilcode.util.UriUtils
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.ConfigApi
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadPhotoWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    appContext, workerParams
) {
    override suspend fun doWork(): Result {
        val mutableListOf = mutableListOf<String>()
        val stringArray = inputData.getStringArray("image")
        stringArray?.forEach {
            // A URI that does not resolve to a file is skipped with no error.
            val file = UriUtils.uri2File(Uri.parse(it)) ?: return@forEach
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file", file.name,
                    RequestBody.create(MediaType.parse("image/*"), file)
                )
                .addFormDataPart("domain", "true")
                .build()
            try {
                val createCoroutineApi =
                    NetWorkHelper.instance().createCoroutineApi(ConfigApi::class.java)
                val uploadPhoto = createCoroutineApi.uploadPhoto(requestBody)
                val messageXX = uploadPhoto.data
                // An upload counts only when the code is 0 and the returned data is non-empty.
                if (uploadPhoto.code == 0 && !TextUtils.isEmpty(messageXX)) {
                    mutableListOf.add(messageXX!!)
                }
            } catch (e: Exception) {
                // 上传失败时跳过该图片
            }
        }
        // The work fails only when images were given and none of them uploaded. With 3 URIs and 1
        // success it still succeeds, returning 1 entry. With no input it succeeds with an empty
        // array.
        if (inputData.getStringArray("image")?.isNotEmpty() == true) {
            if (mutableListOf.isEmpty()) {
                return Result.failure()
            }
        }
        return Result.success(workDataOf("image" to mutableListOf.toTypedArray()))
    }
}
