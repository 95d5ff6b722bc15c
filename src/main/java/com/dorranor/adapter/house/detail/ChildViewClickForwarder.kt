/*
 * Relays each child-view click to the PreOwnedDetailAdapter's current onChildClickListener, and
 * does nothing while that listener is null.
 */
package com.dorranor.adapter.house.detail

import android.view.View

/**
 * 把子控件点击转发给 PreOwnedDetailAdapter 的监听器
 */
class ChildViewClickForwarder(private val adapter: PreOwnedDetailAdapter) :
    BaseRecDesignerAdapter.OnChildViewClickListener {

    override fun onChildViewClick(view: View) {
        adapter.onChildClickListener?.onChildViewClick(view)
    }
}
