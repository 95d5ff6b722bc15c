/*
 * An animator listener that detaches a praise toast image from the item's root view once its
 * animation ends, so repeated double taps do not pile up views.
 */
package com.dorranor.txvideo.shortvideo

import android.animation.Animator
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DoubleClickToastListener constructor(
    private val holder: BaseViewHolder,
    private val toast: AppCompatImageView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * This casts itemView to ViewGroup, so the toast must have been added to that same view, as
     * PraiseDoubleClickCallback does.
     */
    override fun onAnimationEnd(animation: Animator) {
        (holder.itemView as ViewGroup).removeView(toast)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
