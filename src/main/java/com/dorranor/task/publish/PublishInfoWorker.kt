/*
 * Publishes an uploaded video in two steps as background work. It first notifies the server of the
 * upload. Only if that reply has code 0 does it send the publish request, with the cover, title,
 * tags, landmark and site code taken from the work input. A non-zero code fails the work with the
 * server message under errorMsg, and a thrown exception fails it with no output data.
 */
package com.dorranor.task.publish

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dorranor.MainApplication
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.VideoApi
import com.google.gson.Gson
import okhttp3.RequestBody

class PublishInfoWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        val reqMap = HashMap<String, Any?>()
        // The videoId input is sent here as tencentId and later as basicVideoId; oldBasicInfoId is
        // added only when basicInfoId was supplied.
        reqMap["tencentId"] = inputData.getString("videoId")
        val basicInfoId = inputData.getString("basicInfoId")
        if (basicInfoId != null) reqMap["oldBasicInfoId"] = basicInfoId
        // The try covers both creating the API client and the call itself, and the early return
        // ends doWork with a plain failure.
        val response: BaseResponse<Any> = try {
            val api =
                NetWorkHelper.instance().createCoroutineApi(VideoApi::class.java)
            val body =
                RequestBody.create(MainApplication.jsonMediaType, Gson().toJson(reqMap))
            api.notifyUploadVideo(body)
        } catch (e: Exception) {
            return ListenableWorker.Result.failure()
        }
        if (response.code == 0) {
            val publishMap = HashMap<String, Any?>()
            publishMap["basicVideoId"] = inputData.getString("videoId")
            publishMap["cover"] = inputData.getString("cover")
            publishMap["title"] = inputData.getString("title")
            // Tags are stored as a string array, which Gson writes as a JSON array.
            publishMap["videoTagsList"] = inputData.getStringArray("tags")
            publishMap["landmark"] = inputData.getString("landmark")
            publishMap["siteCode"] = inputData.getString("siteCode")
            val publishResponse: BaseResponse<Any> =
                try {
                    val api =
                        NetWorkHelper.instance().createCoroutineApi(VideoApi::class.java)
                    val body = RequestBody.create(
                        MainApplication.jsonMediaType,
                        Gson().toJson(publishMap)
                    )
                    api.publishVideo(body)
                } catch (e: Exception) {
                    return ListenableWorker.Result.failure()
                }

            // Success is returned only when both calls reply with code 0.
            if (publishResponse.code == 0) {
                return ListenableWorker.Result.success()
            } else {
                val errorData = Data.Builder()
                errorData.put("errorMsg", publishResponse.msg)
                return ListenableWorker.Result.failure(errorData.build())
            }
        } else {
            val errorData = Data.Builder()
            errorData.put("errorMsg", response.msg)
            return ListenableWorker.Result.failure(errorData.build())
        }
    }

}
