/*
 * Mutable region tree node with level, children and two selection flags.
 */
package com.dorranor.entity.home

public class RegionTreeData {
    
    var value = ""
    var label = ""
    var level = 0 // 层级
    /**
     * Starts empty but is nullable, so readers must handle null.
     */
    var children : List<RegionTreeData>? = arrayListOf() // 子层级
    var select = false // 是否被选中
    var bgSelect = false // 背景是否选中

}
