/*
 * Prepares and runs a short-video download for a fragment. It creates the target file under the
 * app's external files dir, registers or rewires a shared download instance keyed by the context
 * class name, then fetches the stream in a coroutine. Progress, failure (-1) and completion (100)
 * reach observers through the view model's downloadProgress, and a cancel stops the stored job.
 */
package com.dorranor.vm

import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import com.dorranor.R
import com.dorranor.base.BaseFragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ShortVideo
import com.dorranor.net.download.DownloadInstance
import com.dorranor.net.download.DownloadManager
import com.dorranor.ui.video.BaseVideoFragment
import com.dorranor.utils.DialogUtil
import com.dorranor.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视频下载启动器
 */
internal class VideoDownloadStarter(
    private val fragment: BaseVideoFragment,
    private val viewModel: VideoViewModel,
    private val videoBean: ShortVideo,
    private val videoId: String
) {
    fun start(scope: CoroutineScope) {
        fragment.context?.let { context ->
            val file = File("${context.getExternalFilesDir(null)?.path}/download/video_${videoBean.id}.mp4")
            if (FileUtils.createOrExistsFile(file)) {
                val listener = object : DownloadInstance.DownloadListener {
                    override fun onDownloadProgress(progress: Int) {
                        viewModel.downloadProgress.postValue(progress)
                    }

                    override fun onDownloadCancel() {
                        viewModel.mDownloadJob?.cancel()
                        DialogUtil.cancelDialog(context, DialogUtil.DialogType.REPORT_VIDEO)
                        ToastUtil.showToast(CombineToast.createToast(R.string.toast_cancel_download))
                    }

                    override fun onDownloadFailed() {
                        viewModel.downloadProgress.postValue(-1)
                    }

                    override fun onDownloadComplete() {
                        viewModel.downloadProgress.postValue(100)
                    }
                }
                val downloadInstance = DownloadManager.default.getInstance("downloadVideo" + context.javaClass.simpleName)
                // One instance per context class is reused with its file and listener replaced, so
                // it reports to the viewModel and context of this start.
                if (downloadInstance != null) {
                    downloadInstance.setFile(file)
                    downloadInstance.setListener(listener)
                } else {
                    DownloadManager.default.putInstance("downloadVideo" + context.javaClass.simpleName
                        , DownloadInstance.Factory(context)
                            .file(file)
                            .fileType(DownloadInstance.FileType.VIDEO)
                            .listener(listener)
                            .build()
                    )
                }
                // Posts 0 once the instance is wired up, so observers see a fresh start before any
                // listener progress arrives.
                viewModel.downloadProgress.postValue(0)
            }
        }
        // The job is stored on the view model so the listener's onDownloadCancel can cancel this
        // request.
        viewModel.mDownloadJob = scope.launch {
            delay(500L)
            val result = viewModel.videoRepository.getVideoStream(videoId)
            result.onSuccess {
                // The owner must be a BaseFragment or this cast throws; the stream's content
                // length is saved under "size" in its arguments, creating the bundle if absent.
                val fragment = viewModel.owner as BaseFragment
                if (fragment.arguments != null) {
                    fragment.arguments!!.putLong("size", it.contentLength())
                } else {
                    val bundle = Bundle()
                    bundle.putLong("size", it.contentLength())
                    fragment.arguments = bundle
                }
                // Looks up the instance by the same key as above; if none was registered, for
                // example because the file could not be created, the stream is not downloaded.
                DownloadManager.default.getInstance("downloadVideo" + this@VideoDownloadStarter.fragment.context?.javaClass?.simpleName)
                    ?.download(it)
            }
            result.onFailure {
                // A failed stream request posts the same -1 as a failed download.
                viewModel.downloadProgress.postValue(-1)
            }
        }
    }
}
