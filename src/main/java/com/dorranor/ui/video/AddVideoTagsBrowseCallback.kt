package com.dorranor.ui.video

// Result of the tags browse buried-point request is ignored.
internal object AddVideoTagsBrowseCallback : (Any?) -> Unit {
    /**
     * Empty body: a callback is required, but completion triggers nothing here.
     */
    override fun invoke(result: Any?) {
    }
}
