/*
 * Builds a JSON request body from this worker's input data and posts it to one of three
 * rent-publishing endpoints, picked by publishType. Each input entry is copied into a map. The
 * countryAreaName and metroLine arrays of JSON strings are decoded into CountryArea and SubwayLine
 * objects, a null isMobileOpen becomes 1, and an empty image array is dropped. After a one-second
 * pause the map is sent as JSON. A thrown exception or a response code other than 0 ends the work
 * as a failure.
 */
package com.dorranor.task.publish

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.MainApplication
import com.dorranor.data.model.CountryArea
import com.dorranor.data.model.SubwayLine
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.RequestRentApi
import kotlinx.coroutines.delay
import okhttp3.RequestBody

class PublishRentWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val jsonMediaType = MainApplication.jsonMediaType
        val countryMap = HashMap<String, Any?>()
        inputData.keyValueMap.entries.forEach {
            // publishType only selects the endpoint further down, so it is never put in the body.
            // Null values are dropped for every key except isMobileOpen.
            when (it.key) {
                "publishType" -> {

                }
                "countryAreaName", "metroLine" -> {
                    if (it.value != null) {
                        if (it.key.equals("countryAreaName")) {
                            val mutableList = mutableListOf<CountryArea>()
                            // Each array element must be one JSON object string, and it is decoded
                            // into a CountryArea.
                            var countryAreaName = it.value as Array<String>
                            countryAreaName.forEach {
                                mutableList.add(
                                    GsonUtils.fromJson<CountryArea>(
                                        it,
                                        CountryArea::class.java
                                    )
                                )
                            }
                            // The decoded list replaces the raw strings under the same key, so the
                            // body carries nested objects instead of quoted JSON text.
                            countryMap.put(it.key, mutableList.toTypedArray())
                        } else {
                            val mutableList = mutableListOf<SubwayLine>()
                            var countryAreaName = it.value as Array<String>
                            countryAreaName.forEach {
                                mutableList.add(
                                    GsonUtils.fromJson<SubwayLine>(
                                        it,
                                        SubwayLine::class.java
                                    )
                                )
                            }
                            countryMap[it.key] = mutableList.toTypedArray()
                        }

                    }

                }
                "isMobileOpen" -> {
                    // A null value is sent as 1, and any other value passes through unchanged.
                    countryMap[it.key] = it.value ?: 1
                }
                "image" -> {
                    if (it.value != null) {
                        // An empty image array is left out of the body instead of being sent as
                        // [].
                        if ((it.value as Array<String>).isNotEmpty()) {
                            countryMap[it.key] = it.value
                        }
                    }
                }
                else -> {
                    if (it.value != null) {
                        countryMap[it.key] = it.value
                    }
                }
            }
        }
        val body = RequestBody.create(
            jsonMediaType,
            GsonUtils.toJson(countryMap)
        )
        delay(1000L)
        val createCoroutineApi =
            NetWorkHelper.instance().createCoroutineApi(RequestRentApi::class.java)
        val response = try {
            // A publishType of 0 calls publishWholeLease and 1 calls publishHousingSharing. Any
            // other value, for example 2, calls publishAskForRent. A missing key counts as 0.
            when (inputData.getInt("publishType", 0)) {
                0 -> createCoroutineApi.publishWholeLease(body)
                1 -> createCoroutineApi.publishHousingSharing(body)
                else -> createCoroutineApi.publishAskForRent(body)
            }
        } catch (e: Exception) {
            return Result.failure()
        }
        // Only code 0 counts as success, even when the call itself returned without throwing.
        return if (response.code == 0) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
