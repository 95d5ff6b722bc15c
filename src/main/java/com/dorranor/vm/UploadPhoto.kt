package com.dorranor.vm

import android.net.Uri
import com.blankj.utilcode.util.UriUtils

/**
 * Upload a single photo [uri], register the resulting URL in repository state,
 * and update observable LiveData. Returns the upload [Result].
 */
internal suspend fun HouseViewModel.uploadPhoto(uri: Uri): Result<Any> {
    val result = houseRepository.uploadPhoto(UriUtils.uri2File(uri))
    if (result.isSuccess) {
        succeedUploadPhotoUri.postValue(uri)
        (houseRepository["image"] as? ArrayList<Pair<String, String>>)?.run {
            // Pairs the local URI string with the uploaded URL; a non-String value is stored as an
            // empty string.
            add(uri.toString() to (result.getOrNull() as? String ?: ""))
        }
        checkPublishIsEnable()
    }
    // A failed upload takes this branch instead.
    if (result.exceptionOrNull() != null) {
        failedUploadPhotoUri.postValue(uri)
        checkPublishIsEnable()
    }
    return result
}
