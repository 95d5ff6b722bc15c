/*
 * Wraps a local file in a multipart form with a "file" part and a "domain" flag set to "true",
 * then uploads it through the repository's call wrapper.
 */
package com.dorranor.data.repository

import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun uploadPhotoResult(repository: HouseRepository, file: File): Result<Any> {
    val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart(
            "file", file.name, RequestBody.create(MediaType.parse("image/*"), file)
        )
        .addFormDataPart(
            "domain", "true"
        )
        .build()
    return repository.call {
        uploadPhotoRequest(multipartBody)
    } as Result<Any>
}
