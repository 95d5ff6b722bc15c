/*
 * Cancels the video download registered under this fragment's context class name, doing nothing
 * when none is registered.
 */
package com.dorranor.vm

import com.dorranor.net.download.DownloadManager
import com.dorranor.ui.video.BaseVideoFragment

/**
 * 取消下载操作
 */
private class CancelDownloadAction(
    private val fragment: BaseVideoFragment
) : () -> Unit {
    override fun invoke() {
        DownloadManager.default.getInstance("downloadVideo" + fragment.context?.javaClass?.simpleName)
            ?.cancelDownload()
    }
}
