/*
 * Keeps DownloadInstance objects in a shared map keyed by tag so that other code can look them up
 * later.
 */
package com.dorranor.net.download

import android.content.Context

class DownloadManager {

    private val map = HashMap<String, DownloadInstance>()

    companion object {
        const val TAG = "downloadVideo"

        val default: DownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DownloadManager()
        }
    }

    fun putInstance(tag: String, instance: DownloadInstance) {
        map[tag] = instance
    }

    fun getInstance(tag: String): DownloadInstance? {
        return map[tag]
    }

    /**
     * Removes only the entry whose key is TAG followed by the context class's simple name, so an
     * instance must be stored under that key to be found, and then drops its listener.
     */
    fun removeInstance(context: Context) {
        val instance = map.remove(TAG + context.javaClass.simpleName)
        instance?.clear()
    }

}
