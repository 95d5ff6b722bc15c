package com.dorranor.txvideo.shortvideo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The vertical short-video pager of the video screens. The core only places it in layouts and
 * reads its position; the paging and playback members come with the short-video part.
 */
open class ShortVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
