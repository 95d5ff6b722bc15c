/*
 * An animator listener that disables the switch and attention buttons as soon as an animation
 * starts; only the start callback does anything.
 */
package com.dorranor.txvideo.shortvideo

import android.animation.Animator
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorranor.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PraiseDisableListener constructor(
    private val holder: BaseViewHolder
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Nothing here re-enables them; PraiseResetListener turns both back on when its animation
        // ends.
        holder.getView<AppCompatButton>(R.id.btn_switch).isEnabled = false
        holder.getView<LinearLayoutCompat>(R.id.btn_attention).isEnabled = false
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
