/*
 * Builds the intended-region dialog, which sits at the bottom of the screen and holds an area
 * filter fragment. Cancel closes it under "intentionRegion". Finish closes it, finds the fragment
 * by its container's id, and asks it to deliver the final selection to an
 * IntendedAreaSelectionHandler.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.fragment.app.FragmentContainerView
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.ui.common.AreaFilter2Fragment

internal class IntendedRegionDialogFactory(private val activity: PublishRentActivity) :
    () -> DialogInstance.Builder {

    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(activity)
            .setView(R.layout.dialog_intention_region)
            .gravity(Gravity.BOTTOM)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                activity.cancelDialog("intentionRegion")
            }
            .setOnClickListener(intArrayOf(R.id.tv_finish)) {
                // The chain is null-safe at each step: if the dialog, the container, the fragment
                // or finalSelectedItems is missing, the chain stops and nothing is updated.
                activity.cancelDialog("intentionRegion")
                    ?.findViewById<FragmentContainerView>(R.id.fcv_area_filter)?.let { activity.supportFragmentManager.findFragmentById(it.id) as AreaFilter2Fragment? }
                    ?.finalSelectedItems?.invoke(IntendedAreaSelectionHandler(activity))
            }
    }
}
