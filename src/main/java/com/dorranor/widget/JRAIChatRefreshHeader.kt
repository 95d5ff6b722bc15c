/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates widget_ai_chat_refresh_header into
 * itself and loads a GIF into its image view with Glide at construction. It ignores state changes,
 * colors, drags and animation callbacks, so the GIF is the only visual. The refresh layout moves
 * it as a translated header, and onFinish asks for no delay.
 */
package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dorranor.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * AI 聊天下拉刷新头部，显示 GIF 动画
 */
class JRAIChatRefreshHeader : LinearLayout, RefreshHeader {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        // Inflating with this as root makes the layout's views children of this LinearLayout,
        // which the findViewById call below searches.
        View.inflate(context, R.layout.widget_ai_chat_refresh_header, this)
        // The GIF is loaded only here; nothing in this class starts, stops or reloads it as the
        // refresh state changes.
        Glide.with(context)
                .asGif()
                .load(R.mipmap.gif_ai_chat_pull_down)
                .into(findViewById<ImageView>(R.id.mImgAIChatPullDown))
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None -> {}
            RefreshState.PullDownToRefresh -> {}
            RefreshState.Refreshing -> {}
            RefreshState.ReleaseToRefresh -> {}
            else -> {}
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Returning this makes the header itself the view the refresh layout places and moves.
     */
    override fun getView(): View {
        return this
    }

    /**
     * Translate makes the header move along with the content as it is pulled, instead of staying
     * fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    /**
     * The returned value is the delay in milliseconds before the header closes; 0 closes it at
     * once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

}
