/*
 * States that a download passes through, from waiting to finished.
 */
package com.dorranor.net

enum class DownloadStatus {
    WAITING,
    PREPARED,
    STARTED,
    PAUSED,
    CANCELED,
    FAILED,
     COMPLETE
}
