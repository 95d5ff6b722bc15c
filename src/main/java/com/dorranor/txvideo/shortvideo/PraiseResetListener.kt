/*
 * An animator listener that, when an animation ends, removes a toast view from its parent. It also
 * returns the switch and attention buttons to their enabled, unfollowed look, undoing what
 * PraiseDisableListener disabled.
 */
package com.dorranor.txvideo.shortvideo

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorranor.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PraiseResetListener constructor(
    private val parent: ViewGroup,
    private val toast: View,
    private val holder: BaseViewHolder
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The toast must be a direct child of parent for this removal to take it away.
        parent.removeView(toast)
        holder.getView<AppCompatButton>(R.id.btn_switch).isEnabled = true
        // 恢复关注样式
        holder.getView<LinearLayoutCompat>(R.id.btn_attention).apply {
            // After re-enabling, the style is restored in place. The background must be a
            // GradientDrawable, whose fill colour is reset. Child 0 must be the icon image and
            // child 1 the label text, or the casts fail.
            isEnabled = true
            background = (background as GradientDrawable).apply {
                setColor(Color.parseColor("#fb3958"))
            }
            (getChildAt(0) as AppCompatImageView).setImageResource(R.mipmap.ic_plus_size_56)
            (getChildAt(1) as AppCompatTextView).let {
                // The label goes back to the attention string, read through the button's own
                // context.
                it.text = this@apply.context.resources.getString(R.string.attention)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
