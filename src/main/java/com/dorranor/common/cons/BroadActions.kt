/*
 * Holds a broadcast action string constant for intents that close publishing pages.
 */
package com.dorranor.common.cons

object BroadActions {
    //关闭发布页面Intent
    const val CLOSE_ALL_PUBLISH_PAGES = "android.broadcast.action.CLOSE_PUBLISH_PAGES"
}
