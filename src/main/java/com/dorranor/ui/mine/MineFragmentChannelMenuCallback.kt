/*
 * Callback that routes a loaded channel list by type: "2" fills the service menu, "3" fills the
 * tools menu, and any other type is ignored. Each branch also shows or hides cards in the
 * fragment's view, and the tools branch asks for sign status counts when a token is stored.
 */
package com.dorranor.ui.mine

import android.view.View
import androidx.cardview.widget.CardView
import com.dorranor.R
import com.dorranor.entity.home.ChannelData
import com.dorranor.utils.DataStoreUtil

internal class MineFragmentChannelMenuCallback(private val type: String, private val fragment: MineFragment): (List<ChannelData>?) -> Unit {
    override fun invoke(list: List<ChannelData>?) {
        if (type == "2") {
            // This caps the service menu at two items, so five items keep indexes 0 and 1. A null
            // list counts as size 0 and is passed through to setList.
            if ((list?.size ?: 0) > 2) {
                fragment.serviceChannelMenuAdapter?.setList(list?.subList(0, 2))
            } else {
                fragment.serviceChannelMenuAdapter?.setList(list)
            }
            fragment.requireView().findViewById<View>(R.id.mViewActiveLine).visibility = if ((list?.size ?: 0) >= 2) View.VISIBLE else View.INVISIBLE
            fragment.requireView().findViewById<CardView>(R.id.mCardCreateCenter).visibility = if (fragment.userType == 2 && (list?.size ?: 0) > 0) View.VISIBLE else View.GONE
        } else if (type == "3") {
            fragment.toolsChannelMenuAdapter?.setList(list ?: mutableListOf())
            val toolsCard = fragment.requireView().findViewById<CardView>(R.id.mCardTools)
            toolsCard.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (DataStoreUtil.hasToken()) {
                fragment.getSignStatusNum(list ?: mutableListOf())
            }
        }
    }
}
