/*
 * Streams an HTTP response body into a local file, then copies the finished file into the shared
 * video collection through MediaStore and deletes the local copy. A Factory sets the target file
 * and listener and leaves the instance PREPARED. download() runs only from PREPARED and moves to
 * STARTED. It ends in COMPLETE, FAILED or CANCELED, reports that outcome to the listener and
 * returns to WAITING. The read loop checks the status on every chunk, so cancelDownload() from
 * another thread stops the transfer at the next read.
 */
package com.dorranor.net.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.dorranor.net.DownloadStatus
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.floor
import okhttp3.ResponseBody

class DownloadInstance private constructor(val context: Context) {

    enum class FileType {
        VIDEO
    }

    interface DownloadListener {
        fun onDownloadProgress(progress: Int)
        fun onDownloadComplete()
        fun onDownloadFailed()
        fun onDownloadCancel()
    }

    private var listener: DownloadListener? = null
    private var fileType: FileType? = null
    private var destFile: File? = null

    private var uri: Uri? = null

    /**
     * Volatile so that the read loop in download() sees a CANCELED value set by another thread;
     * all writes go through the synchronized changeStatus.
     */
    @Volatile
    private var status: DownloadStatus = DownloadStatus.WAITING

    fun prepare() {
        changeStatus(DownloadStatus.PREPARED)
    }

    /**
     * Holds the instance lock, so a cancel cannot interleave with download() switching to STARTED
     * or with its final copy-and-complete block; in WAITING, COMPLETE or FAILED this does nothing.
     */
    fun cancelDownload() {
        synchronized(this) {
            if (isPrepared() || isDownloading()) {
                changeStatus(DownloadStatus.CANCELED)
                FileUtils.delete(destFile)
                listener?.onDownloadCancel()
            }
        }
    }

    fun clear() {
        listener = null
    }

    /**
     * Also marks the instance PREPARED, so setting a new target file allows another download()
     * call to run.
     */
    fun setFile(file: File) {
        destFile = file
        prepare()
    }

    fun setListener(listener: DownloadListener) {
        this.listener = listener
    }

    @Synchronized
    private fun changeStatus(status: DownloadStatus) {
        this.status = status
    }

    fun isPrepared() = status == DownloadStatus.PREPARED

    fun isDownloading() = status == DownloadStatus.STARTED

    fun isDownloadComplete() = status == DownloadStatus.COMPLETE

    fun isDownloadFailed() = status == DownloadStatus.FAILED


    /**
     * Runs the whole transfer on the calling thread and calls the listener on that thread. It
     * returns at once unless the status is PREPARED, and the check and the switch to STARTED
     * happen together under the lock, so two callers cannot both start.
     */
    fun download(responseBody: ResponseBody) {
        synchronized(this) {
            if (!isPrepared()) {
                return
            }
            changeStatus(DownloadStatus.STARTED)
        }
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = responseBody.byteStream()
            outputStream = FileOutputStream(destFile!!)
            val buffer = ByteArray(1024 * 4)
            var now: Long
            var nowSize = 0
            var bufferLength: Int
            var lastTime = 0L
            // Status is checked again after each blocking read, so a cancel stops writing without
            // waiting for the stream to end; a read of zero or -1 bytes ends the loop.
            while (isDownloading()) {
                bufferLength = inputStream.read(buffer)
                if (bufferLength <= 0) break
                if (isDownloading()) {
                    outputStream.write(buffer, 0, bufferLength)
                    nowSize += bufferLength
                    now = System.currentTimeMillis()
                    // Reports progress at most once per second and only when the body length is
                    // known; the first chunk reports because lastTime starts at 0. Example:
                    // 3,000,000 of 4,000,000 bytes gives floor(75.0) = 75.
                    if (now - lastTime >= 1000L && responseBody.contentLength() > 0) {
                        listener?.onDownloadProgress(
                            floor(nowSize.toFloat() / responseBody.contentLength() * 100).toInt()
                        )
                        lastTime = System.currentTimeMillis()
                    }
                }
            }
            outputStream.close()
            inputStream.close()
            // Under the lock, a concurrent cancel either happens first, so the copy is skipped, or
            // waits until the status is COMPLETE; an exception from copyFile falls into the catch
            // below and sets FAILED.
            synchronized(this) {
                if (isDownloading()) {
                    destFile?.run {
                        copyFile(this)
                    }
                    changeStatus(DownloadStatus.COMPLETE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            changeStatus(DownloadStatus.FAILED)
            try {
                outputStream?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
            try {
                inputStream?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
        }
        when {
            // Only FAILED deletes the local file here. After COMPLETE, copyFile has normally
            // removed it, and a canceled download falls through with no callback because
            // cancelDownload already notified the listener.
            isDownloadFailed() -> {
                FileUtils.delete(destFile)
                listener?.onDownloadFailed()
            }
            isDownloadComplete() -> {
                listener?.onDownloadComplete()
            }
            else -> {
            }
        }
        // Every path ends in WAITING, so the instance must be prepared again through setFile or
        // prepare before another download() will run.
        changeStatus(DownloadStatus.WAITING)
    }

    /**
     * Inserts a new MediaStore video row named after the file, streams the file's bytes into it,
     * then deletes the source file; any failure propagates to download().
     */
    private fun copyFile(file: File) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        contentValues.put(MediaStore.MediaColumns.TITLE, file.name)
        // From Android 10 the target is given as a relative path in shared storage; older releases
        // take the absolute DCIM/Camera file path in the DATA column instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
        } else {
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/Camera/" + file.name
            )
        }

        val contentResolver = context.contentResolver
        val videoUri =
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        var inputStream: FileInputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = FileInputStream(file)
            // A null insert result or a null stream becomes an IOException, so the input is closed
            // and the error is rethrown.
            outputStream = (if (videoUri != null) contentResolver.openOutputStream(videoUri) else null)
                ?: throw IOException("Media store output unavailable")
            if (outputStream != null) {
                val buffer = ByteArray(1024 * 4)
                var length: Int
                while (inputStream.read(buffer).also { length = it } != -1) {
                    outputStream.write(buffer, 0, length)
                }
            }
        } catch (e: IOException) {
            // Copy errors close the streams and are rethrown, so the download is marked FAILED
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (closeError: IOException) {
                throw e
            }
            throw e
        } catch (e: Throwable) {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (closeError: IOException) {
                throw e
            }
            FileUtils.delete(file)
            throw e
        }
        try {
            inputStream?.close()
            outputStream?.close()
        } catch (e: IOException) {
            return
        }
        // Reached only when both streams closed without error; if closing fails, the method
        // returns early and keeps the source file.
        FileUtils.delete(file)
    }

    /**
     * Builder over one DownloadInstance created up front; build() marks it PREPARED and returns
     * that same instance on every call.
     */
    class Factory(val context: Context) {
        private val instance: DownloadInstance = DownloadInstance(context)
        fun fileType(type: FileType): Factory {
            instance.fileType = type
            return this
        }

        fun file(file: File): Factory {
            instance.destFile = file
            return this
        }

        fun listener(mListener: DownloadListener): Factory {
            instance.listener = mListener
            return this
        }

        fun build(): DownloadInstance {
            instance.prepare()
            return instance
        }
    }

}
