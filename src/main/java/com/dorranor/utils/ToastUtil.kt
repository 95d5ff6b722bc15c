/*
 * Shows a custom toast built from the toast_filtrate_video layout over the current top activity,
 * doing all the work on the UI thread. Each call cancels the toast held in curToast and inflates a
 * fresh view. It then fills the icon and text, and fades and slides the content view for 300 ms
 * before showing the toast. The CombineToast overload and the error and success helpers unpack
 * their model and pass it to the main showToast.
 */
package com.dorranor.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dorranor.R
import com.dorranor.common.cons.RuntimeConstant
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastDuration
import com.dorranor.data.model.ToastType

object ToastUtil {

    /**
     * The last toast shown, kept so that the next call can cancel it; this leaves at most one
     * toast from this object on screen.
     */
    var curToast: Toast? = null

    /**
     * 用取代原来自带Toast
     * @param content 显示文本内容
     * @param leftIconRes 左边image
     * @param toastGravity toast位置 top || center || bottom
     * @param toastDuration 显示时长
     * */
    fun showToast(content: Any?, leftIconRes: Int? = null,
                  toastGravity: Int = Gravity.TOP, toastDuration: ToastDuration = ToastDuration.SHORT) {
       // All view and toast work runs inside this block, so callers may invoke showToast from any
       // thread.
       ThreadUtils.runOnUiThread {
           // 没有可用的顶层页面时不显示
           val topActivity = ActivityUtils.getTopActivity()?:return@runOnUiThread
           curToast?.cancel()
           curToast = Toast(topActivity)
           val inflate: View = View.inflate(topActivity, R.layout.toast_filtrate_video, null)

           val llToast = inflate.findViewById<LinearLayoutCompat>(R.id.ll_toast)
           // The cast requires ll_toast to be a direct child of a FrameLayout in the layout;
           // otherwise it throws ClassCastException.
           val params = llToast.layoutParams as FrameLayout.LayoutParams
           params.gravity = toastGravity
           llToast.layoutParams = params

           if (leftIconRes != null) {
               inflate.findViewById<AppCompatImageView>(R.id.icon).setImageResource(leftIconRes)
           } else {
               inflate.findViewById<AppCompatImageView>(R.id.icon).visibility = View.GONE
           }
           // A String is shown as is and an Int is read as a string resource id; anything else,
           // null included, gives empty text.
           val text = when(content) {
               is String -> content
               is Int -> inflate.resources.getString(content)
               else -> ""
           }
           inflate.findViewById<AppCompatTextView>(R.id.title).text = text
           curToast!!.view = inflate
           curToast!!.setGravity(toastGravity, 0, 0)
           curToast!!.duration = if (toastDuration == ToastDuration.SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG

           val animatorSet = AnimatorSet()

           //初始化alpha渐变动画
           val heart: View = inflate.findViewById(R.id.content)
           val alpha = ObjectAnimator.ofFloat(heart, "alpha", 0f, 1f)
           var shift = 0
           // Gravity is matched by equality, so a combined flag such as TOP or CENTER_HORIZONTAL
           // matches no branch and leaves shift at 0, giving a fade only. For CENTER with a 2000
           // px screen, a 150 px action bar, a 60 px status bar and dp_262 at 700 px, shift is
           // -(1000-150-60-700) = -90, so the content rises 90 px.
           if (Gravity.CENTER == toastGravity) {
               shift = -(RuntimeConstant.screenHeight / 2 - BarUtils.getActionBarHeight() -
                       BarUtils.getStatusBarHeight() -
                       topActivity.resources.getDimensionPixelSize(R.dimen.dp_262))
           } else if (Gravity.BOTTOM == toastGravity) {
               shift = topActivity.resources.getDimensionPixelSize(R.dimen.dp_m_146)
           } else if (Gravity.TOP == toastGravity) {
               shift = BarUtils.getActionBarHeight() + BarUtils.getStatusBarHeight() -
                       topActivity.resources.getDimensionPixelSize(R.dimen.dp_76)
           }
           val translateY = ObjectAnimator.ofFloat(heart, "translationY", 0f, shift.toFloat())

           //将alpha和translationY同时执行
           val bouncer = AnimatorSet()
           bouncer.playTogether(alpha, translateY)
           bouncer.duration = 300
           // The outer set only wraps bouncer, and the animation is started just before the toast
           // is shown.
           animatorSet.play(bouncer)
           animatorSet.start()
           curToast!!.show()
       }
    }

    fun showErrorToast(content: String) {
        showToast(CombineToast.createToast(content, ToastType.ERROR))
    }

    fun showSuccessToast(content: String) {
        showToast(CombineToast.createToast(content, ToastType.SUCCESS))
    }

    fun showToast(combineToast: CombineToast) {
        // A CombineToast with a null toast shows nothing.
        combineToast.toast?.let {
            showToast(it, combineToast.toastType.iconRes, combineToast.toastGravity, combineToast.toastDuration)
        }
    }
}
