/*
 * Keeps per-user video drafts as one JSON map under the "editor_draft" preference key, with two
 * caches: draftMap holds every user's lists and is loaded lazily, and draftList holds the current
 * user's drafts whose video file still exists. Each mutating method edits draftList, stores it in
 * the map under the current user id, serializes the whole map and then calls clear(), so the next
 * read rebuilds from preferences. A separate "temp_publish_info" key holds at most one pending
 * publish entry, which restorePublishInfoToDraft turns into a draft and deleteTempPublishInfo
 * discards.
 */
package com.dorranor.txvideo.shortvideo.util

import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dorranor.base.ActionKeys
import com.dorranor.data.model.LocalVideoDraft
import com.dorranor.txvideo.publish.PublishManager
import com.dorranor.utils.DataStoreUtil
import com.google.gson.reflect.TypeToken
import java.io.File

object DraftUtil {

    // 按用户id分组的草稿缓存
    private val draftMap: HashMap<String, ArrayList<LocalVideoDraft>> = hashMapOf()

    /**
     * Current user's surviving drafts; an empty list means not built yet, and after a save the map
     * holds this very instance under the user id.
     */
    private val draftList: ArrayList<LocalVideoDraft> = arrayListOf()

    /**
     * An empty map counts as unloaded, so the stored JSON is re-read and parsed on each call until
     * some user has drafts; a value that fails to parse leaves the map empty.
     */
    private fun getDraftMap(): HashMap<String, ArrayList<LocalVideoDraft>> {
        if (draftMap.isEmpty()) {
            val json = SPUtils.getInstance().getString("editor_draft")
            if (json != null) {
                val preferenceMap =
                    GsonUtils.fromJson<HashMap<String, ArrayList<LocalVideoDraft>>>(
                        json,
                        object : TypeToken<HashMap<String, ArrayList<LocalVideoDraft>>>() {}.type
                    )
                if (preferenceMap != null) {
                    draftMap.putAll(preferenceMap)
                }
            }
        }

        return draftMap
    }

    // 获取草稿列表
    fun getDraftList(): ArrayList<LocalVideoDraft> {
        // Rebuilt only when empty, so a user with no drafts causes a fresh scan on every call.
        // Entries whose video file is gone are skipped and their paths deleted, but the stored
        // JSON keeps them until the next save rewrites this user's list.
        if (draftList.isEmpty()) {
            getDraftMap()[DataStoreUtil.getUserId()]?.let {
                for (localVideoDraft in it) {
                    if (FileUtils.isFileExists(localVideoDraft.uri)) {
                        draftList.add(localVideoDraft)
                    } else {
                        // 文件不存在，删除该草稿
                        FileUtils.delete(localVideoDraft.uri)
                        FileUtils.delete(File(localVideoDraft.cover))
                    }
                }
            }
        }

        return draftList
    }

    // 清空所有草稿，再次使用使重新存本地读取
    fun clear() {
        // If the list was already empty, getDraftList reloads the map that was just cleared and
        // rescans before the list is emptied, so the map can stay loaded afterwards.
        getDraftMap().clear()
        getDraftList().clear()
    }

    // 保存草稿
    fun replaceDraftByPath(videoPath: String, coverPath: String) {
        val drafts = getDraftList()
        // 清空当前正在上传或已上传成功的草稿
        val publishInstance = PublishManager.getDefault().getWaitingInstance()
        if (!TextUtils.isEmpty(publishInstance?.videoPath)
            && !TextUtils.isEmpty(publishInstance?.coverPath)
        ) {
            val iterator = drafts.listIterator()
            while (iterator.hasNext()) {
                val draft = iterator.next()
                // Matching either path is enough, so a draft that shares only the cover is removed
                // too.
                if (draft.uri == publishInstance!!.videoPath || draft.cover == publishInstance.coverPath) {
                    iterator.remove()
                }
            }
            // Files are kept when they are the paths being saved now, e.g. re-saving the same
            // video keeps its file while the pending entry is still popped.
            if (publishInstance!!.videoPath != videoPath) FileUtils.delete(publishInstance.videoPath)
            if (publishInstance.coverPath != coverPath) publishInstance.coverPath?.let {
                FileUtils.delete(File(it))
            }
            PublishManager.getDefault().popWaitingInstance()
        }
        // 添加新草稿
        drafts.add(
            LocalVideoDraft(
                videoPath,
                coverPath,
                null,
                System.currentTimeMillis()
            )
        )
        val userId = DataStoreUtil.getUserId()
        // With no user id the map keeps its old contents, so the new draft is written nowhere and
        // is lost at clear().
        if(userId!=null)getDraftMap()[userId] = drafts
        // 将新草稿列表保存到SPUtils中
        SPUtils.getInstance().put("editor_draft", GsonUtils.toJson(getDraftMap()))
        // 清空当前内存存的草稿，让其重新从本地读取
        clear()
        // Sent after clear(), so listeners calling getDraftList read the freshly written data.
        ActionKeys.sendEventData("eventbus.action.ON_VIDEO_DRAFT_CHANGED")
    }

    // 删除草稿
    fun deleteDraftByPath(videoPath: String, coverPath: String) {
        val drafts = getDraftList()
        val iterator = drafts.listIterator()
        while (iterator.hasNext()) {
            val draft = iterator.next()
            if (draft.uri == videoPath || draft.cover == coverPath) {
                iterator.remove()
            }
        }
        // 删除本地文件视频
        FileUtils.delete(videoPath)
        FileUtils.delete(File(coverPath))
        val userId = DataStoreUtil.getUserId()
        if(userId!=null)getDraftMap()[userId] = drafts
        // 将新草稿列表保存到SPUtils中
        SPUtils.getInstance().put("editor_draft", GsonUtils.toJson(getDraftMap()))
        // 清空当前内存存的草稿，让其重新从本地读取
        clear()
        ActionKeys.sendEventData("eventbus.action.ON_VIDEO_DRAFT_CHANGED")
    }

    // 删除草稿
    fun deleteDrafts(drafts: List<LocalVideoDraft>) {
        val videoPaths = mutableListOf<String>()
        val coverPaths = mutableListOf<String>()
        for (draft in drafts) {
            // Every passed draft needs a non-null uri and cover; a null throws here before any
            // list or file changes.
            videoPaths.add(draft.uri!!)
            coverPaths.add(draft.cover!!)
        }
        val draftList = getDraftList()
        val iterator = draftList.listIterator()
        while (iterator.hasNext()) {
            val draft = iterator.next()
            if (videoPaths.contains(draft.uri) || coverPaths.contains(draft.cover)) {
                iterator.remove()
            }
        }
        // 删除本地文件视频
        for (videoPath in videoPaths) {
            FileUtils.delete(videoPath)
        }
        for (coverPath in coverPaths) {
            FileUtils.delete(File(coverPath))
        }
        // 将新草稿列表保存到SPUtils中
        val userId = DataStoreUtil.getUserId()
        // Unlike the other two mutators, no draft-changed event follows.
        if(userId!=null)getDraftMap()[userId] = draftList
        SPUtils.getInstance().put("editor_draft", GsonUtils.toJson(getDraftMap()))
        // 清空当前内存存的草稿，让其重新从本地读取
        clear()
    }

    // 把即将发布的视频信息保存到SharedPreferences中
    fun saveTempPublishInfo(videoPath: String, coverPath: String) {
        val localVideoDraft = LocalVideoDraft(
            videoPath,
            coverPath,
            null,
            System.currentTimeMillis()
        )
        // A fresh map replaces the stored value, so an entry saved earlier under another user id
        // is dropped.
        val preferenceMap = hashMapOf<String, LocalVideoDraft>()
        val userId = DataStoreUtil.getUserId()
        if(userId!=null)preferenceMap[userId] = localVideoDraft
        SPUtils.getInstance().put("temp_publish_info", GsonUtils.toJson(preferenceMap))
    }

    // 把即将发布的视频需要重新恢复到草稿
    fun restorePublishInfoToDraft() {
        val preferenceJson = SPUtils.getInstance().getString("temp_publish_info")
        if (preferenceJson != null) {
            val preferenceMap = GsonUtils.fromJson<HashMap<String, LocalVideoDraft>>(
                preferenceJson,
                object : TypeToken<HashMap<String, LocalVideoDraft>>() {}.type
            )
            if (preferenceMap != null) {
                val preferenceKey = DataStoreUtil.getUserId()
                if (preferenceKey != null && preferenceMap.containsKey(preferenceKey)) {
                    // 存草稿
                    preferenceMap[preferenceKey]?.let {
                        preferenceMap[preferenceKey]?.let { draft ->
                            replaceDraftByPath(
                                it.uri,
                                draft.cover
                            )
                        }
                    }
                    // Removed afterwards so the same entry is not restored twice.
                    preferenceMap.remove(preferenceKey)
                    SPUtils.getInstance().put("temp_publish_info", GsonUtils.toJson(preferenceMap))
                }
            }
        }
    }

    // 删除当前用户临时保存的发布信息
    fun deleteTempPublishInfo() {
        val preferenceJson = SPUtils.getInstance().getString("temp_publish_info")
        if (preferenceJson != null) {
            val preferenceMap = GsonUtils.fromJson<HashMap<String, LocalVideoDraft>>(
                preferenceJson,
                object : TypeToken<HashMap<String, LocalVideoDraft>>() {}.type
            )
            if (preferenceMap != null) {
                val preferenceKey = DataStoreUtil.getUserId()
                // Nothing is written when the current user has no entry.
                if (preferenceKey != null && preferenceMap.containsKey(preferenceKey)) {
                    // 直接删除
                    preferenceMap.remove(preferenceKey)
                    SPUtils.getInstance().put("temp_publish_info", GsonUtils.toJson(preferenceMap))
                }
            }
        }
    }

}
