/*
 * Caches video state in memory behind a single app-wide instance. Per-user flags live in a
 * PersonalStatusInstance chosen by the logged-in user id from DataStoreUtil, while counts live in
 * one CommonStatusInstance shared by all users. saveNewestVideoStatus copies a fetched ShortVideo
 * into both stores through the put methods, and the get methods read values back with defaults.
 * Without a logged-in user, per-user writes are dropped and reads give false.
 */
package com.dorranor.common.video

import android.text.TextUtils
import com.dorranor.base.ActionKeys
import com.dorranor.data.model.ShortVideo
import com.dorranor.utils.DataStoreUtil

class VideoStatusManager {
    /**
     * Keyed by the logged-in user's id. Each value is created on that user's first personal write.
     */
    private val userIdVideoStatusMap = HashMap<String, PersonalStatusInstance>()
    private val commonStatus = CommonStatusInstance()

    fun putVideoVisibility(videoId: String, isVisibleOnlySelf: Boolean) {
        // put returns Unit, so the elvis branch runs only when this user has no
        // PersonalStatusInstance yet. It creates one and stores the flag in it.
        DataStoreUtil.userId?.let { uid ->
            userIdVideoStatusMap[uid]?.put(
                PersonalStatusInstance.Status.VISIBILITY,
                videoId,
                isVisibleOnlySelf
            ) ?: run {
                val ins = PersonalStatusInstance()
                ins.put(PersonalStatusInstance.Status.VISIBILITY, videoId, isVisibleOnlySelf)
                userIdVideoStatusMap[uid] = ins
            }
        }
    }

    fun getVideoVisibility(videoId: String): Boolean {
        // Stays false both when no user is logged in and when nothing was stored for the video.
        var visible = false
        DataStoreUtil.userId?.let { uid ->
            userIdVideoStatusMap[uid]?.let { ins ->
                if (ins.get(PersonalStatusInstance.Status.VISIBILITY, videoId) == true) {
                    visible = true
                }
            }
        }
        return visible
    }

    fun saveNewestVideoStatus(video: ShortVideo) {
        // A video without an id skips every count and flag, though the follow state for publishId
        // below is still saved.
        video.id?.let { videoId ->
            video.islike?.let { isLike ->
                putPraiseStatus(videoId, isLike)
            }
            // Missing counts are written as zero, overwriting any earlier cached value, while a
            // missing islike leaves the cached praise flag untouched.
            putPraiseCount(videoId, video.likeNumber ?: 0)
            // An empty or null commentNumber string counts as zero comments.
            putCommentCount(videoId,
                if (TextUtils.isEmpty(video.commentNumber)) 0 else video.commentNumber?.toInt() ?: 0
            )
            putShareTimes(videoId, video.transferNumber ?: 0)
            putPlayTimes(videoId, video.playNumber ?: 0L)
            putVideoVisibility(videoId, video.isVisibleOnly)
        }
        video.publishId?.let { publishId ->
            saveAttentionState(publishId, video.isFocus ?: false)
        }
    }

    fun putPraiseStatus(videoId: String, isPraise: Boolean) {
        DataStoreUtil.userId?.let { uid ->
            userIdVideoStatusMap[uid]?.put(
                PersonalStatusInstance.Status.PRAISE,
                videoId,
                isPraise
            ) ?: run {
                val ins = PersonalStatusInstance()
                ins.put(PersonalStatusInstance.Status.PRAISE, videoId, isPraise)
                userIdVideoStatusMap[uid] = ins
            }
        }
    }

    fun getPraiseStatus(videoId: String): Boolean {
        var hasPraised = false
        DataStoreUtil.userId?.let { uid ->
            userIdVideoStatusMap[uid]?.let { ins ->
                if (ins.get(PersonalStatusInstance.Status.PRAISE, videoId) == true) {
                    hasPraised = true
                }
            }
        }
        return hasPraised
    }

    fun putPraiseCount(videoId: String, praiseCount: Int) {
        commonStatus.put(CommonStatusInstance.Status.PRAISE_COUNT, videoId, praiseCount)
        // Every praise-count write, including those from saveNewestVideoStatus, also posts the new
        // count with the video id under the ON_VIDEO_DATA_CHANGED action.
        val eventData = hashMapOf<String, Any>("videoId" to videoId, "praiseCount" to praiseCount)
        ActionKeys.sendEventMapData("eventbus.action.ON_VIDEO_DATA_CHANGED", eventData)
    }

    fun getPraiseCount(videoId: String): Int? {
        return commonStatus.get(CommonStatusInstance.Status.PRAISE_COUNT, videoId) as? Int
    }

    fun putPlayTimes(videoId: String, playTimes: Long) {
        commonStatus.put(CommonStatusInstance.Status.PLAY_TIMES, videoId, playTimes)
    }

    fun getPlayTimes(videoId: String): Long? {
        return commonStatus.get(CommonStatusInstance.Status.PLAY_TIMES, videoId) as? Long
    }

    fun putCommentCount(videoId: String, commentCount: Int) {
        commonStatus.put(CommonStatusInstance.Status.COMMENT_COUNT, videoId, commentCount)
    }

    fun getCommentCount(videoId: String): Int? {
        return commonStatus.get(CommonStatusInstance.Status.COMMENT_COUNT, videoId) as? Int
    }

    // Without a count, the stored share count is incremented (starting at 1).
    fun putShareTimes(videoId: String, shareTimes: Int? = null) {
        if (shareTimes != null) {
            commonStatus.put(CommonStatusInstance.Status.SHARE_COUNT, videoId, shareTimes)
        } else {
            // Incrementing recurses once with an explicit count: a stored 3 becomes 4, and no
            // stored count becomes 1.
            getShareTimes(videoId)?.let {
                putShareTimes(videoId, it + 1)
            } ?: run {
                putShareTimes(videoId, 1)
            }
        }
    }

    fun getShareTimes(videoId: String): Int? {
        return commonStatus.get(CommonStatusInstance.Status.SHARE_COUNT, videoId) as? Int
    }

    fun getAttentionStateByUserId(userId: String): Boolean? {
        // There are three outcomes: null when no user is logged in, false when that user has no
        // record for userId, and otherwise the stored flag.
        var isAttention: Boolean? = null
        DataStoreUtil.userId?.let { uid ->
            isAttention = false
            userIdVideoStatusMap[uid]?.let { ins ->
                isAttention = ins.get(PersonalStatusInstance.Status.FOCUS, userId) == true
            }
        }
        return isAttention
    }

    fun saveAttentionState(userId: String, isAttention: Boolean) {
        DataStoreUtil.userId?.let { uid ->
            userIdVideoStatusMap[uid]?.put(
                PersonalStatusInstance.Status.FOCUS,
                userId,
                isAttention
            ) ?: run {
                val ins = PersonalStatusInstance()
                ins.put(PersonalStatusInstance.Status.FOCUS, userId, isAttention)
                userIdVideoStatusMap[uid] = ins
            }
        }
    }

    companion object {
        /**
         * Renaming the getter keeps it from clashing on the JVM with getInstance below, which Java
         * callers use.
         */
        @get:JvmName("instanceProperty")
        val instance: VideoStatusManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VideoStatusManager() }

        fun getInstance() = instance
    }
}
