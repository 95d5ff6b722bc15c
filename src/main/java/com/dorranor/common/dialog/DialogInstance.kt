/*
 * Builds and shows a reusable dialog. The Builder records layout, gravity, dim, touch-outside,
 * size and click settings into the DialogParam of one DialogInstance. The first show() turns those
 * settings into either a centered AlertDialog or a bottom-anchored plain Dialog and keeps it.
 * Later show() calls re-show that same Dialog, so settings changed after the first show have no
 * effect.
 */
package com.dorranor.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.dorranor.R

/**公共弹窗
 *
 * 居中时使用AlertDialog，否则为从底部弹出的Dialog
 *
 */
@SuppressLint("InflateParams")
class DialogInstance private constructor(val context: Context) {
    /**
     * Each Builder owns exactly one DialogInstance, so create() returns the same object every
     * time, and setters called after create() still change it until its first show().
     */
    class Builder(val context: Context) {

        val dialogInstance = DialogInstance(context)

        /** Set the [gravity] of the window*/
        fun gravity(gravity: Int): Builder {
            dialogInstance.dialogParam.gravity = gravity
            return this
        }


        /**Set the xml resource to be used for the dialog.*/
        fun setView(@LayoutRes viewRes: Int): Builder {
            dialogInstance.dialogParam.view = viewRes
            return this
        }

        /**set OnClickListener*/
        fun setOnClickListener(
            @IdRes ids: IntArray,
            listener: View.OnClickListener,
        ): Builder {
            for (id in ids) {
                // Ids are map keys, so a later call with the same id replaces the earlier
                // listener.
                dialogInstance.dialogParam.clickListeners[id] = listener
            }
            return this
        }

        fun setDimAmount(value: Float): Builder {
            dialogInstance.dialogParam.dimAmount = value
            return this
        }

        fun setCancelOnTouchOutside(isEnable: Boolean): Builder {
            dialogInstance.dialogParam.isCancelOnTouchOutside = isEnable
            return this
        }

        fun setLayoutParams(lp: ViewGroup.LayoutParams): Builder {
            dialogInstance.dialogParam.lp = lp
            return this
        }

        fun create(): DialogInstance {
            return dialogInstance
        }
    }

    private val dialogParam: DialogParam by lazy {
        DialogParam()
    }

    fun isShowing() = mDialog.isShowing

    /**
     * Assigned only at the end of the first show(); whether it is initialized decides if the
     * window still has to be built.
     */
    private lateinit var mDialog: Dialog

    fun show(): Dialog {
        // Already built: only re-show, without reapplying any DialogParam values.
        if (::mDialog.isInitialized) {
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        } else {
            // Only Gravity.CENTER selects AlertDialog; any other gravity, e.g. Gravity.TOP, gives
            // a plain Dialog that is later forced to Gravity.BOTTOM.
            val dialog: Dialog =
                if (dialogParam.gravity == Gravity.CENTER) AlertDialog.Builder(context).create() else Dialog(
                    context)
            val window = dialog.window
            window?.run {
                // Android requires requestFeature before content is added, so this runs before
                // setView or setContentView below.
                requestFeature(Window.FEATURE_NO_TITLE)
                // A ColorDrawable with color 0 is fully transparent, so only the layout's own
                // background shows.
                setBackgroundDrawable(ColorDrawable(0))
                dialogParam.dimAmount?.let {
                    setDimAmount(it)
                }
            }
            if (dialog is AlertDialog) {
                val alertDialog = dialog as AlertDialog
                // When no layout was set, mView is null and the AlertDialog gets no custom view;
                // otherwise listeners are bound on the freshly inflated view.
                val mView = dialogParam.view?.let { viewId ->
                    View.inflate(alertDialog.context, viewId, null)?.apply {
                        dialogParam.clickListeners.forEach {
                            findViewById<View?>(it.key)?.setOnClickListener(it.value)
                        }
                    }
                }
                alertDialog.setView(mView)
            } else {
                dialogParam.view?.let { dialog.setContentView(it) }
            }
            // For the plain Dialog this is the only listener binding; ids not found in the layout
            // are skipped by the safe call.
            dialogParam.clickListeners.forEach {
                dialog.findViewById<View?>(it.key)?.setOnClickListener(it.value)
            }
            dialog.setCanceledOnTouchOutside(dialogParam.isCancelOnTouchOutside)
            // Bottom-sheet styling applies only to the plain Dialog.
            if (dialog !is AlertDialog) {
                dialog.window?.run {
                    setWindowAnimations(R.style.BottomDialogWindowAnimation)
                    setGravity(Gravity.BOTTOM)
                    // Size comes from DialogParam.lp, which defaults to MATCH_PARENT width and
                    // WRAP_CONTENT height.
                    val lp = attributes
                    lp.width = dialogParam.lp.width
                    lp.height = dialogParam.lp.height
                    // -1 is MATCH_PARENT, so only a full-height sheet is laid out behind the
                    // system bars with a light navigation bar appearance.
                    if (lp.height == -1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            //导航栏使用浅色外观
                            val controller = insetsController
                            controller?.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                        } else {
                            lp.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        }
                        // Turning off enforced contrast on API 29 and above stops the system
                        // adding a scrim over the white navigation bar set below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            isNavigationBarContrastEnforced = false
                        }
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        statusBarColor = Color.TRANSPARENT
                        // 底部导航栏背景色
                        navigationBarColor = Color.WHITE
                    }
                    // Reassigning attributes makes the window apply the edited values.
                    attributes = lp
                }
            }
            dialog.show()//the view is inflated after dialog showing
            // For AlertDialog the size is applied only after show(), once the dialog has set up
            // its window.
            if (dialog is AlertDialog) {
                val lpWindow = dialog.window
                lpWindow?.run {
                    val lp = attributes
                    lp.width = dialogParam.lp.width
                    lp.height = dialogParam.lp.height
                    attributes = lp
                }
            }
            // Stored only after configuration, so the next show() takes the reuse branch.
            mDialog = dialog
        }
        return mDialog
    }

    fun cancel(): Dialog {
        // Cancels only when built and visible; the return still reads mDialog, so calling this
        // before any show() throws.
        if (::mDialog.isInitialized && mDialog.isShowing) mDialog.cancel()
        return mDialog
    }


    /**
     * Mutable settings holder filled by the Builder and read only by the first show().
     */
    class DialogParam {
        @LayoutRes
        var view: Int? = null
        var gravity = Gravity.CENTER
        var dimAmount: Float? = null
        var lp: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        var isCancelOnTouchOutside: Boolean = true
        val clickListeners = HashMap<Int, View.OnClickListener>()
    }
}
