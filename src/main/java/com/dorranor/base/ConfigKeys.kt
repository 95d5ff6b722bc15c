package com.dorranor.base

/**
 * Image storage: the bucket address and the OSS processing suffixes appended to image URLs.
 */
object ConfigKeys {
    const val OSS_BUCKET_URL = "https://oss.house.example/"

    /** Small, medium and large thumbnails, by width. */
    const val OSS_IMG_S = "?x-oss-process=image/resize,w_200"
    const val OSS_IMG_M = "?x-oss-process=image/resize,w_400"
    const val OSS_IMG_L = "?x-oss-process=image/resize,w_800"

    /** Fits the image into 1080 x 1920 for full-screen viewing. */
    const val OSS_IMG_RESIZE = "?x-oss-process=image/resize,m_lfit,w_1080,h_1920"
}
