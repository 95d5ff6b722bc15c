/*
 * Holds a version, an appId and a wgtUrl, all mutable.
 */
package com.dorranor.entity.uni

data class UniDownloadData(
    var version: String,
    var appId: String,
    var wgtUrl: String
)
