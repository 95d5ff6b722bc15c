/*
 * Holds a nullable permission flag, reason and end time string.
 */
package com.dorranor.data.model

data class CustomerPermissionData (
        val flag:Boolean?,
        val reason: String?,
        val endTime:String?
)
