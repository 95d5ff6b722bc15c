/*
 * Before normal dispatch, asks ancestors to stop intercepting when a touch lands above the video
 * view while the part_clc panel or the guide_fl container is shifted down, or when the window
 * lacks focus. The event itself is then passed to ConstraintLayout unchanged.
 */
package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorranor.R
import com.dorranor.txvideo.shortvideo.ShortVideoView

class LocalConstraintLayout : ConstraintLayout {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val colect = findViewById<ConstraintLayout>(R.id.part_clc)
        colect?.apply {
            // Raw screen coordinates are checked against the panel's width, with the video view's
            // translationY as the lower bound; e.g. with the video translated 400 px, a touch at
            // rawY 300 qualifies and one at 450 does not.
            if (translationY > 0f && ev.rawX > 0 && ev.rawX < width && ev.rawY > 0
                && ev.rawY < this@LocalConstraintLayout.findViewById<ShortVideoView>(R.id.vv_video).translationY
            ) {
                this@LocalConstraintLayout.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        val guide_content = findViewById<FrameLayout>(R.id.guide_fl)
        guide_content?.apply {
            if (translationY > 0f && ev.rawX > 0 && ev.rawX < width && ev.rawY > 0
                && ev.rawY < this@LocalConstraintLayout.findViewById<ShortVideoView>(R.id.vv_video).translationY
            ) {
                this@LocalConstraintLayout.parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        //这个条件可以禁止屏蔽ListView之类可以滑动的控件的滑动事件
        if(!hasWindowFocus()) {
            // ViewGroup clears this request on each new down and on up or cancel, so it lasts only
            // for the current gesture.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
}
