/*
 * Builds, caches and reshows dialogs with custom layouts, keyed by the hosting context and a
 * DialogType. Both show methods first look in windowDialogMap and reuse a dialog found there.
 * Otherwise they inflate the type's layout, attach click listeners by view id, style the window,
 * store the dialog and show it. cancelDialog only hides a cached dialog, so a later show call
 * brings back the same instance. releaseOnDestroy drops a context's whole entry when its lifecycle
 * reaches ON_DESTROY.
 */
package com.dorranor.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.dorranor.R
import com.dorranor.common.cons.RuntimeConstant

object DialogUtil {

    /**
     * Caches one dialog per context and type. Entries stay until a lifecycle-owning context is
     * destroyed, so every later call with the same pair gets the first dialog and its first listeners back.
     */
    private val windowDialogMap = HashMap<Context, HashMap<DialogType, Dialog>>()

    /**
     * 显示 普通Dialog
     */
    fun showNormalDialog(
        context: Context,
        dialogType: DialogType,
        listeners: Map<Int, View.OnClickListener>? = null,
        themeResId: Int = 0,//设置动画
        initViewCallback: ((Dialog) -> Unit)? = null
    ): Dialog {
        //show
        var showDialog = windowDialogMap[context]?.get(dialogType)
        // A cached dialog is shown again only when it is hidden, and initViewCallback runs only in
        // that case. If it is already on screen, nothing runs. In both cases the new listeners and
        // themeResId are ignored.
        showDialog?.let {
            if (!it.isShowing) {
                it.show()
                initViewCallback?.invoke(it)
            }
        }
        if (showDialog != null) return showDialog

        //create dialog
        val dialog = Dialog(context)
        // Inflating with a null parent means the layout's root attributes are not applied, so the
        // size comes from the window attributes set below.
        val customizeView = View.inflate(context, dialogType.layoutRes, null)
        listeners?.forEach {
            // The safe call skips ids that are missing from the layout instead of failing.
            customizeView.findViewById<View>(it.key)?.setOnClickListener(it.value)
        }

        dialog.window?.apply {
            // Android throws if requestFeature runs after content is set on the window, so it has
            // to come first.
            requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(customizeView)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(themeResId)
            setGravity(Gravity.BOTTOM)
            // Reassigning attributes pushes the edited copy back to the window: full width, height
            // of the content, anchored at the bottom, and no dimming when the type asks for it.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                if (dialogType.isZeroDimAmount) dimAmount = 0f
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        // The first dialog for a context creates its inner map and registers the destroy observer.
        // The observer is therefore added once per context, not once per dialog.
        windowDialogMap[context]?.apply {
            put(dialogType, dialog)
        } ?: run {
            val dialogIns = HashMap<DialogType, Dialog>()
            dialogIns[dialogType] = dialog
            windowDialogMap[context] = dialogIns
            releaseOnDestroy(context)
        }

        //show dialog
        dialog.show()
        initViewCallback?.invoke(dialog)

        // return
        return dialog
    }

    /**
     * 显示 Alert Dialog
     */
    fun showAlertDialog(
        context: Context,
        dialogType: DialogType,
        lp: ViewGroup.LayoutParams? = null,
        listeners: Map<Int, View.OnClickListener>? = null,
        themeResId: Int = 0,//设置动画
        initViewCallback: ((Dialog) -> Unit)? = null
    ): Dialog {
        //show
        var showDialog = windowDialogMap[context]?.get(dialogType)
        showDialog?.let {
            if (!it.isShowing) {
                it.show()
                initViewCallback?.invoke(it)
            }
        }
        if (showDialog != null) return showDialog

        //create dialog
        val dialog = AlertDialog.Builder(context).create()
        val customizeView = View.inflate(context, dialogType.layoutRes, null)
        listeners?.forEach {
            customizeView.findViewById<View>(it.key)?.setOnClickListener(it.value)
        }

        dialog.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setView(customizeView)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(themeResId)
        }
        dialog.setCanceledOnTouchOutside(true)
        windowDialogMap[context]?.apply {
            put(dialogType, dialog)
        } ?: run {
            val dialogIns = HashMap<DialogType, Dialog>()
            dialogIns[dialogType] = dialog
            windowDialogMap[context] = dialogIns
            releaseOnDestroy(context)
        }

        //show dialog
        dialog.show()

        val window: Window? = dialog.window;
        if (window != null) {
            val layoutParams = window.attributes;
            if (dialogType.isZeroDimAmount) {
                layoutParams.dimAmount = 0f
            }
            // Width comes from lp when it is given. Otherwise it is the screen width minus the
            // dp_170 dimension: with a 1080 px screen and dp_170 at 510 px, the dialog is 570 px
            // wide.
            layoutParams.width = lp?.width
                ?: run { RuntimeConstant.screenWidth - context.resources.getDimensionPixelSize(R.dimen.dp_170) }
            layoutParams.height = lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
        initViewCallback?.invoke(dialog)

        // return
        return dialog
    }

    /**
     * 取消Dialog弹框
     * @param dialogType [DialogType] 来自哪种业务的dialog
     */
    fun cancelDialog(context: Context, dialogType: DialogType) {
        // This only dismisses and leaves the dialog cached. A context or type with no entry does
        // nothing.
        val dialog = windowDialogMap[context]?.get(dialogType)
        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }


    /**
     * Contexts that are not LifecycleOwners get no observer, so their entries are never removed
     * here. On ON_DESTROY, the context's map is taken out and each of its dialogs that is still
     * showing is dismissed.
     */
    private fun releaseOnDestroy(context: Context) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                windowDialogMap.remove(context)?.values?.forEach { if (it.isShowing) it.dismiss() }
            }
        })
    }

    /**
     * 弹框类型
     * @param layoutRes [Int] 显示的布局文件
     * @param isZeroDimAmount [Boolean] 背景是否透明
     */
    enum class DialogType(val layoutRes: Int, val isZeroDimAmount: Boolean = false) {
        /**
         * Only REPORT_VIDEO and DOWNLOAD_VIDEO turn off background dimming. The other two keep the
         * window's default dim.
         */
        REPORT_VIDEO(R.layout.dialog_report_video, true),
        PERMISSION_SETTING_GUIDE(R.layout.dialog_request_location),
        DOWNLOAD_VIDEO(R.layout.dialog_download_video, true),
        ON_TOAST(R.layout.dialog_perform_toast)
    }
}
