/*
 * Inflates an empty-state view from one of two layouts and sets its title and image. It exposes
 * the view as root for the caller to add, because it is inflated without attaching to parent.
 */
package com.dorranor.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.dorranor.R

class ListEmptyView (parent: ViewGroup, title: String = "暂无数据", @DrawableRes emptyImg: Int = R.mipmap.home_no_data, paddingBottom:Int = 0, isWrap : Boolean = false){

    val root: View

    private val mTitle: TextView

    private val mContent: TextView

    private val mEmptyView: ImageView

    init {
        root = if(isWrap){
            LayoutInflater.from(parent.context).inflate(R.layout.layout_wrap_empty, parent,false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.layout_list_empty, parent,false)
        }

        mTitle = root.findViewById(R.id.empty_title)
        mContent = root.findViewById(R.id.empty_content)

        mTitle.text = title

        mEmptyView = root.findViewById(R.id.empty_img)
        mEmptyView.setImageResource(emptyImg)
        // Sets only the bottom padding; the other three sides become 0, replacing any padding from
        // the layout.
        root.setPadding(0, 0, 0, paddingBottom)
    }

}
