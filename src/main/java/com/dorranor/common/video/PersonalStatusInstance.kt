/*
 * Holds one user's yes/no flags per key (visibility, praise, focus) in separate in-memory maps,
 * with put and get choosing the map from the Status passed.
 */
package com.dorranor.common.video

class PersonalStatusInstance {
    private val videoVisibilityMap = HashMap<String, Boolean?>()
    private val videoPraisedStatusMap = HashMap<String, Boolean?>()
    private val videoFocusedStatusMap = HashMap<String, Boolean?>()

    /**
     * Only a Boolean true is stored as true, and any other value, such as the string "true",
     * becomes false. A key never put reads back as null.
     */
    fun put(status: Status, key: String, value: Any) {
        when (status) {
            Status.VISIBILITY -> videoVisibilityMap[key] = value == true
            Status.PRAISE -> videoPraisedStatusMap[key] = value == true
            Status.FOCUS -> videoFocusedStatusMap[key] = value == true
        }
    }

    fun get(status: Status, key: String): Any? {
        return when (status) {
            Status.VISIBILITY -> videoVisibilityMap[key]
            Status.PRAISE -> videoPraisedStatusMap[key]
            Status.FOCUS -> videoFocusedStatusMap[key]
        }
    }

    enum class Status {
        VISIBILITY,
        PRAISE,
        FOCUS,
    }
}
