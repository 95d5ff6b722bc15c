/*
 * Holds one version-check result; only update can be reassigned after construction.
 */
package com.dorranor.data.model

data class NewestVersionDetail(
    val currentBundleVersion: String?,
    val currentVersion: String?,
    val force: Boolean?,
    val memo: String?,
    var update: Boolean?,
    val url: String?
)
