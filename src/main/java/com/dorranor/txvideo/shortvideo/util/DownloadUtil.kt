package com.dorranor.txvideo.shortvideo.util

import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.dorranor.data.model.ShortVideo

object DownloadUtil {

    /**
     * 检查视频是否已下载到外部公共DCIM/Camera目录
     * @param shortVideo 要检查的视频对象
     * @return 是否已下载
     */
    fun isDownloaded(shortVideo: ShortVideo): Boolean {
        // This must match the save location of downloads. For example, id 42 gives
        // DCIM/Camera/video_42.mp4.
        val path = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) // 外部公共DCIM目录
            .path + "/Camera/video_" + shortVideo.id + ".mp4" // 拼接为完整视频路径
        return FileUtils.isFileExists(path) // 使用工具类检查文件存在性
    }

    /**
     * 判断视频是否可下载（带大小校验）
     * 检查条件：
     * 1. 必须有视频地址且非HLS流格式(m3u8)
     * 2. 必须有明确的非零文件大小
     *
     * @param bean 需要检查下载能力的视频对象
     * @return Boolean 可下载返回true，否则false
     *
     * 实现细节：
     * - 使用TextUtils.isEmpty安全处理空字符串
     * - 使用endsWith检测流媒体格式（HLS）
     * - 显式处理size为null或0的边界情况
     */
    fun isDownloadable(bean: ShortVideo): Boolean = when {
        TextUtils.isEmpty(bean.mp4Url) -> false
        // An HLS address is a playlist rather than one file, so it cannot be saved as an mp4.
        bean.mp4Url?.endsWith("m3u8") == true -> false
        // A null, zero or negative size all count as unknown, which blocks the download.
        bean.size.let { it == null || it <= 0 } -> false
        else -> true
    }

}
