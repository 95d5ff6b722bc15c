/*
 * Mutable event holder whose type and index default to -1, and action and str to empty.
 */
package com.dorranor.entity.event

class EventData {
    var action: String = ""
    var data: Map<String, Any>? = null
    var type: Int = -1
    var index:Int =-1
    var str:String = ""
}
