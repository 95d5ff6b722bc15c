package com.dorranor.ui.video

// Result of the browse-history request is ignored.
internal object AddVideoBrowseHistoryCallback : (Any?) -> Unit {
    /**
     * Empty body: a callback is required, but completion triggers nothing here.
     */
    override fun invoke(result: Any?) {
    }
}
