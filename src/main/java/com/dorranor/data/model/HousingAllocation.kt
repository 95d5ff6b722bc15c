/*
 * Models a list row with a label, an optional icon and a code, for a multi-type adapter.
 */
package com.dorranor.data.model

import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.entity.MultiItemEntity

class HousingAllocation(
    val description:String,
    val icon:Drawable?=null,
    val code:Int?,
    val type:Int,
):MultiItemEntity{

    companion object{
        const val ALLOCATION=1
        const val SUB_ALLOCATION=2
    }

    /**
     * The adapter picks the row layout from type unchanged, so ALLOCATION yields 1.
     */
    override val itemType: Int
        get() = type


}
