/*
 * Centered popup that loads the image at od.img into mImageAd, closes on the close icon, and
 * reports each show and dismiss to an optional listener. A click listener for the ad image can
 * come from the constructor, which is applied in onCreate, or from setOnAdClickListener.
 */
package com.dorranor.dialog

import android.content.Context
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.dorranor.R
import com.dorranor.entity.home.OperationDialogData
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_operation.view.*

class OperationDialog : CenterPopupView {

    var od: OperationDialogData?

    val onAdClickListener: OnClickListener?
    private var onShowListener: ((Boolean) -> Unit)? = null

    constructor(
        context: Context,
        od: OperationDialogData?,
        onAdClickListener: OnClickListener? = null
    ) : super(context) {
        this.od = od
        this.onAdClickListener = onAdClickListener
    }

    fun setOnAdClickListener(listener: (view: View) -> Unit) {
        // A view holds one click listener, so whichever of this and the constructor listener is
        // set on mImageAd last is the one that fires.
        mImageAd.setOnClickListener { listener.invoke(it) }
    }

    fun setOnShowOrDismissListener(listener: (Boolean) -> Unit) {
        this.onShowListener = listener
    }

    override fun onShow() {
        super.onShow()
        // Passes true here and false in onDismiss, each after the base class has run, so one
        // callback can track visibility.
        onShowListener?.invoke(true)
    }

    override fun onDismiss() {
        super.onDismiss()
        onShowListener?.invoke(false)
    }

    override fun onCreate() {
        super.onCreate()
        mImageClose.setOnClickListener {
            dismiss()
        }
        onAdClickListener?.let { mImageAd.setOnClickListener(it) }
        Log.d("chh", "onCreate: ${od?.img}")
        Glide.with(context)
            .load(od?.img)
            .into(mImageAd)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_operation
    }
}
