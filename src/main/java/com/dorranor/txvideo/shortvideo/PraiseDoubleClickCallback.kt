/*
 * Handles a double tap on a video item. If the praise row is not already on, it triggers that
 * row's click. It then adds a praise toast image at the tap point with a random tilt. The image
 * shrinks from twice its size, pauses, then grows while fading out. Its animation listener removes
 * it from the item view at the end.
 */
package com.dorranor.txvideo.shortvideo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorranor.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PraiseDoubleClickCallback(
    private val praiseLl: LinearLayoutCompat,
    private val adapter: ShortVideoPlayAdapter,
    private val viewHolder: BaseViewHolder,
) :
    TXVideoBaseView.DoubleClickCallback {
    override fun onDoubleClick(motionEvent: MotionEvent) {
        // Only a tag exactly equal to true skips the click, so a missing tag counts as not
        // praised.
        if (praiseLl.getTag(R.id.bool) != true) praiseLl.performClick()
        with(AppCompatImageView(adapter.context)) toast@{
            setImageResource(R.mipmap.ic_praise_toast)
            (viewHolder.itemView as ViewGroup).addView(this, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // The margins shift the image dp_96 left and up from the touch point in item
                // coordinates. For example, a tap at x 300 with dp_96 resolving to 96 px gives
                // leftMargin 204. Taps near the edge give negative margins.
                leftMargin = motionEvent.x.toInt() - context.resources.getDimensionPixelSize(R.dimen.dp_96)
                topMargin =
                    motionEvent.y.toInt() - context.resources.getDimensionPixelSize(R.dimen.dp_96)
            })
            // A random tilt between -45 and 45 degrees.
            rotation = (Math.random() * 90 - 45).toFloat()


            val shrinkX = ObjectAnimator.ofFloat(this, "ScaleX", 2f, 1f)
            val shrinkY = ObjectAnimator.ofFloat(this, "ScaleY", 2f, 1f)
            val growX = ObjectAnimator.ofFloat(this, "ScaleX", 1f, 2f)
            val growY = ObjectAnimator.ofFloat(this, "ScaleY", 1f, 2f)

            val alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)          // 渐隐

            shrinkX.duration = 200
            shrinkY.duration = 200
            growX.duration = 300
            growY.duration = 300
            alpha.duration = 300

            val mAnimatorEnter = AnimatorSet()
            val mAnimatorEnter1 = AnimatorSet()
            mAnimatorEnter1.play(shrinkX).with(shrinkY)
            val mAnimatorEnter2 = AnimatorSet()
            // after(300) delays the grow-and-fade by 300 ms within this set. The timeline is a 200
            // ms shrink to normal size, then a 300 ms hold, then 300 ms of growing to double size
            // while alpha goes to 0, about 800 ms in all.
            mAnimatorEnter2.play(growX).with(growY).with(alpha).after(300)
            with(mAnimatorEnter) {
                playSequentially(mAnimatorEnter1, mAnimatorEnter2)
                start()
                // The listener is added after start(), and the end callback still arrives later to
                // remove the image.
                addListener(
                    DoubleClickToastListener(
                        viewHolder,
                        this@toast,
                    )
                )
            }
        }
    }
}
