package com.dorranor.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.BarUtils
import com.dorranor.R
import com.gyf.immersionbar.ImmersionBar

/**
 * The base class for all JRZFActivity with ToolBar.
 */
abstract class BaseToolbarActivity<VM : BaseAndroidViewModel> : BaseObservableActivity<VM>() {

    /**
     * Order matters: the layout must be set before the findViewById calls below, and the toolbar
     * must become the support action bar before its title is turned off.
     */
    override fun initContentView() {
        super.initContentView()
        setContentView(R.layout.activity_base_toolbar)
        window.setBackgroundDrawable(getWindowBackground())
        // From API 29 the system may draw a contrast scrim behind the navigation bar; turning
        // enforcement off keeps a transparent bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.window.isNavigationBarContrastEnforced = false
        }
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(isDarkStatusBarFont())
            .navigationBarColor(getNavigationBarColor())
            .init()
        // The toolbar's built-in title is hidden so only tv_center_title shows the title.
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }
        findViewById<Toolbar>(R.id.tool_bar).apply {
            fitsSystemWindows = isToolbarFitSystemWindows()
            navigationIcon = ResourcesCompat.getDrawable(resources, getNavigationIconRes(), null)
        }
        findViewById<AppCompatTextView>(R.id.tv_center_title).text = getCenterTitle()
    }

    /**
     * With layoutParams, the view's bottom padding is adjusted here and the given params are used.
     * Without them, addContentView(view) sets the padding and a full-size frame below the bars.
     */
    protected fun addContentRes(layoutRes: Int, layoutParams: ViewGroup.LayoutParams? = null) {
        if (null != layoutParams) {
            val ll_ctn: View = View.inflate(this, layoutRes, null)
            //解决虚拟按键的问题
            val id =
                this.applicationContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navigationBarSize = this.applicationContext.resources.getDimensionPixelSize(id)
            ll_ctn.setPadding(
                ll_ctn.paddingLeft,
                ll_ctn.paddingTop,
                ll_ctn.paddingRight,
                if (!isTransparentNavigationBar()) ll_ctn.paddingBottom else navigationBarSize
            )
            this.addContentView(ll_ctn, layoutParams)
        } else {
            val ll_ctn: View = View.inflate(this, layoutRes, null)
            this.addContentView(ll_ctn)
        }
    }

    protected fun addContentView(view: View) {
        val id =
            this.applicationContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarSize = this.applicationContext.resources.getDimensionPixelSize(id)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            if (!isTransparentNavigationBar()) view.paddingBottom else navigationBarSize
        )

        // The content is added over the base layout, so the top margin pushes it below both bars.
        // For example, a 168px action bar plus a 72px status bar gives a top margin of 240px.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).also {
            //获得标题栏和状态栏高度
            it.topMargin = BarUtils.getActionBarHeight() + BarUtils.getStatusBarHeight()
        }
        this.addContentView(view, layoutParams)
    }

    /**
     * Only a color from getNavigationBarColor() with zero alpha counts as transparent here, and only
     * then is the navigation bar height used as bottom padding.
     */
    private fun isTransparentNavigationBar(): Boolean {
        return Color.alpha(ResourcesCompat.getColor(resources, getNavigationBarColor(), null)) == 0
    }

    /**
     * Set the center title
     */
    @CallSuper
    open fun setCenterTitleName(titleName: String) {
        // tv_center_title comes from activity_base_toolbar, so this works only after
        // initContentView has run.
        findViewById<AppCompatTextView>(R.id.tv_center_title).text = titleName
    }

    /**
     * Get the window background
     */
    open fun getWindowBackground(): Drawable = ColorDrawable(Color.WHITE)

    /**
     * Set the navigation click handler, which closes the activity
     */
    @CallSuper
    open fun setNavigationOnClickListener(listener: View.OnClickListener?) {
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            finish()
        }
    }


    /**
     * Set the click listener of the right title
     */
    @CallSuper
    open fun setOnRightTitleClickListener(listener: View.OnClickListener?) {
        // A null listener clears the right title's click handler.
        findViewById<AppCompatTextView>(R.id.tv_right_title).setOnClickListener(listener)
    }

    /**
     * Get the center title
     */
    @CallSuper
    open fun getCenterTitle(): String = ""

    /**
     * Get the navigation bar color
     */
    @ColorRes
    open fun getNavigationBarColor(): Int = R.color.transparent

    /**
     * Return whether the status bar font color is dark, when the background color of the activity is white,
     * you need to set this true
     * otherwise you can not see status bar.
     */
    open fun isDarkStatusBarFont() = true

    /**
     * Get the navigation icon drawable resources in ToolBar
     */
    @DrawableRes
    open fun getNavigationIconRes(): Int = R.mipmap.ic_back

    /**
     * return whether the Toolbar fit system windows
     */
    open fun isToolbarFitSystemWindows() = true
}
