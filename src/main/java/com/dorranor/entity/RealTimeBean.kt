/*
 * A row type for a multi-type list: itemType selects the layout, and the two nullable payloads sit
 * in the body, so equals, hashCode and copy ignore them.
 */
package com.dorranor.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 实时列表bean
 */
data class RealTimeBean(override val itemType: Int) : MultiItemEntity {
    var itemBean:RealTimeItemBean?=null
    var topicPKTopBean:TopicPKTopBean?=null
}
