/*
 * Keeps shared per-video counters (praise, play, comment and share counts) in memory, one map per
 * Status, with put and get choosing the map from the Status passed.
 */
package com.dorranor.common.video

class CommonStatusInstance {
    private val videoPraiseCntMap = HashMap<String, Int?>()
    private val videoPlayTimesMap = HashMap<String, Long?>()
    private val videoCommentCntMap = HashMap<String, Int?>()
    private val videoShareCntMap = HashMap<String, Int?>()

    /**
     * A value of the wrong type is stored as zero and not rejected, so an Int passed for
     * PLAY_TIMES becomes 0L. A key never put reads back as null from get.
     */
    fun put(status: Status, key: String, value: Any) {
        when (status) {
            Status.PRAISE_COUNT -> videoPraiseCntMap[key] = value as? Int ?: 0
            Status.PLAY_TIMES -> videoPlayTimesMap[key] = value as? Long ?: 0L
            Status.COMMENT_COUNT -> videoCommentCntMap[key] = value as? Int ?: 0
            Status.SHARE_COUNT -> videoShareCntMap[key] = value as? Int ?: 0
        }
    }

    fun get(status: Status, key: String): Any? {
        return when (status) {
            Status.PRAISE_COUNT -> videoPraiseCntMap[key]
            Status.PLAY_TIMES -> videoPlayTimesMap[key]
            Status.COMMENT_COUNT -> videoCommentCntMap[key]
            Status.SHARE_COUNT -> videoShareCntMap[key]
        }
    }

    enum class Status {
        PRAISE_COUNT,
        PLAY_TIMES,
        COMMENT_COUNT,
        SHARE_COUNT,
    }
}
