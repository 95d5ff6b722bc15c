/*
 * Cycles a list of strings through a TextSwitcher with in and out animations, driven by a Handler
 * that posts message 1. Each tick advances index via next, shows that string and re-posts itself
 * after time ms. start triggers an immediate tick and stop removes pending ones. Detaching pauses
 * the cycle and remembers whether to resume it on reattach.
 */
package com.dorranor.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import com.blankj.utilcode.util.ColorUtils
import com.dorranor.R

/**
 * TextSwitcher that shows the next string on message 1 every time ms, wrapping after the last one.
 */
class NTextSwitchView : TextSwitcher, ViewSwitcher.ViewFactory {

    private val resources = arrayListOf<String>()
    private val TAG: String = "TextSwitchView"
    private var index = -1
    private var time = 3000L
    private var resumeOnAttach = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // setFactory immediately builds the switcher's two TextViews through makeView.
        setFactory(this)
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.in_animation))
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.out_animation))
    }

    fun setResources(res: ArrayList<String>) {
        Log.d(TAG, "setResources:$res")
        Log.d(TAG, "setResources:${res.size}")
        // The list is copied and index is kept, so the next tick moves on from the old position,
        // or wraps to 0 if the new list is shorter.
        resources.clear()
        resources.addAll(res)
    }

    fun setTextStillTime(time: Long) {
        Log.d(TAG, "setTextStillTime")
        this.time = time
        // Also posts message 1 after the delay, so this call on its own starts cycling. It replaces
        // any queued advance.
        mHandler?.removeMessages(1)
        mHandler?.sendEmptyMessageDelayed(1, time)
    }

    /**
     * Wraps to 0 past the last entry: with three strings, index 2 gives 0, and the initial -1
     * gives 0. An empty list also gives 0, so the lookup in updateText throws, the exception is
     * swallowed and no further tick is posted.
     */
    private fun next(): Int {
        return try {
            val indexNew = index + 1
            if (indexNew > resources.size - 1) {
                0
            } else indexNew
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Bound to the looper of the thread that builds the view, so ticks and setText run there.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    Log.d(TAG, "handleMessage index: $index")
                    index = next()
                    updateText()
                }
            }
        }
    }

    /**
     * Shows the string at index and keeps the cycle going by posting the next tick after time ms
     * while index is non-negative.
     */
    private fun updateText() {
        Log.d(TAG, "updateText")
        try {
            if (index > -1 && mHandler != null) {
                setText(resources[index])
                mHandler.sendEmptyMessageDelayed(1, time)
            }
        } catch (e: Exception) {
        }
    }

    fun start() {
        if (mHandler == null) return
        Log.d(TAG, "start")
        // Removing first keeps a single tick chain, so repeated start calls do not speed up
        // switching.
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessage(1)
    }

    fun stop() {
        if (mHandler == null) return
        Log.d(TAG, "stop")
        mHandler.removeMessages(1)
        resumeOnAttach = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            mHandler.sendEmptyMessageDelayed(1, time)
        }
    }

    override fun onDetachedFromWindow() {
        // A pending tick means the cycle was running, so onAttachedToWindow resumes it after one
        // full interval; stop clears the flag, so a stop while detached holds.
        resumeOnAttach = mHandler.hasMessages(1)
        mHandler.removeMessages(1)
        super.onDetachedFromWindow()
    }

    override fun makeView(): View {
        val tv = TextView(context)
        tv.setLines(1)
        tv.setTextColor(ColorUtils.getColor(R.color.color333333))
        tv.textSize = 14f
        tv.ellipsize = TextUtils.TruncateAt.valueOf("END")
        return tv
    }
}
