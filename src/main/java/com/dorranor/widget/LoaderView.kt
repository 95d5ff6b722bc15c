/*
 * Shows a loading placeholder chosen by a mode code. The code comes from the loader_mode XML
 * attribute at construction or from setLoaderMode later. initView maps it to one layout resource,
 * inflates it and installs it as the only child, stretched to fill this view. A code with no
 * matching branch, including the -1 used when the attribute is absent, inflates nothing and leaves
 * current children as they are.
 */
package com.dorranor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dorranor.R

import kotlin.properties.Delegates

class LoaderView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Mode codes 1 to 13; each must equal the integer that the loader_mode attribute or
     * setLoaderMode passes, since initView compares them directly.
     */
    private val HOUSE_LIST = 0x01
    private val RENT_HOUSE_DETAIL = 0X02
    private val TRADE_HOUSE_DETAIL = 0X03
    private val VIDEO_SEARCH_LIST = 0X04
    private val WATCH_PAGER = 0X05
    private val SHOP_WINDOW_PAGER = 0X06
    private val ATTENTION_ESTATE = 0X07
    private val ATTENTION_DECORATION = 0X08
    private val REALTIME_LIST = 0X09
    private val TOPIC_PK_LIST = 0X0A
    private val DIRECT_RENT_DETAIL = 0X0B
    private val REQUEST_RENT_DETAIL = 0X0C
    private val DIRECT_RENT_LIST = 0X0D

    private lateinit var mContext: Context

    private var mView: View? = null

    /**
     * The JvmName rename keeps this private setter from clashing on the JVM with the public
     * setLoaderMode(Int); notNull makes any read before init assigns it throw.
     */
    @set:JvmName("assignLoaderMode")
    private var loaderMode by Delegates.notNull<Int>()

    init {
        mContext = context
        val style =
            context.obtainStyledAttributes(attrs, R.styleable.LoaderViewLayout)
        // Without the attribute the mode is -1, which matches no branch, so no placeholder is
        // shown.
        loaderMode = style.getInt(R.styleable.LoaderViewLayout_loader_mode, -1)
        style.recycle()
        initView()
    }

    private fun initView() {
        // Inflating with this as root but without attaching gives layout params generated by this
        // LinearLayout from the XML, which the cast below relies on.
        mView = when (loaderMode) {
            HOUSE_LIST        -> LayoutInflater.from(mContext).inflate(R.layout.loader_house_list,
                this,
                false)
            RENT_HOUSE_DETAIL -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_rent_detail, this, false)
            TRADE_HOUSE_DETAIL -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_trade_detail, this, false)
            VIDEO_SEARCH_LIST -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_layout_user_video_search, this, false)
            WATCH_PAGER       -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_watch_fragment, this, false)
            SHOP_WINDOW_PAGER -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_shop_window, this, false)
            ATTENTION_ESTATE  -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_attention_estate, this, false)
            ATTENTION_DECORATION    -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_decoration_list_fragment, this, false)
            REALTIME_LIST     -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_realtime_list, this, false)
            TOPIC_PK_LIST     -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_topic_pk_list, this, false)
            DIRECT_RENT_DETAIL -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_direct_rent_detail, this, false)
            REQUEST_RENT_DETAIL -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_request_rent_detail, this, false)
            DIRECT_RENT_LIST -> LayoutInflater.from(mContext)
                .inflate(R.layout.loader_direct_rent_house_list, this, false)
            else              -> null
        }
        // Runs only when a layout was inflated, so an unknown mode keeps the old placeholder.
        mView?.let {

            // Clearing first keeps a single child when setLoaderMode is called again.
            if (childCount > 0) removeAllViews()
            val params = mView?.layoutParams as LayoutParams
            // The XML width and height are overridden, so the placeholder fills this view.
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            mView?.layoutParams = params
            addView(mView)
        }
    }

    /**
     * 设置显示/隐藏loading
     * @param isVisible true显示
     */

    fun setViewVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden loader gives up its layout space.
        val visible = if (isVisible) View.VISIBLE else View.GONE
        visibility = visible
    }

    /**
     *设置loadding显示模式
     */

    fun setLoaderMode(mode: Int) {
        // Every call re-inflates, even for the current mode, and replaces the existing child.
        loaderMode = mode
        initView()
    }
}
