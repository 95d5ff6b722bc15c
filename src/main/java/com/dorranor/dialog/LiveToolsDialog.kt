/*
 * A bottom popup with an advisory on/off switch and an entry to mute settings. advisoryShow
 * mirrors the switch. A tap flips the icon and the flag, then reports the new value through
 * callResultListener. changeShowAdvisory lets the owner set the state from outside, and the mute
 * entry simply forwards to callMuteSetListener.
 */
package com.dorranor.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dorranor.R
import com.lxj.xpopup.core.BottomPopupView

class LiveToolsDialog(
    context: Context,
    private var advisoryShow: Boolean,
    private val callResultListener: (Boolean) -> Unit,
    private val callMuteSetListener: () -> Unit
) :
    BottomPopupView(context), View.OnClickListener {

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.mImageAdvisory).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.mLinearMuteSet).setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_tools
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mImageAdvisory -> {
                // The icon is chosen from the value before the flip. If advisoryShow is true, the
                // off icon is shown, the flag becomes false, and the listener receives false.
                findViewById<ImageView>(R.id.mImageAdvisory).setImageResource(if (advisoryShow) R.mipmap.mine_setting_switch_off else R.mipmap.mine_setting_switch_on)
                advisoryShow = !advisoryShow
                callResultListener.invoke(advisoryShow)
            }
            R.id.mLinearMuteSet -> {
                callMuteSetListener.invoke()
            }
        }
    }

    /**
     * Reads the view with findViewById, so the popup's layout must already exist. This method does
     * not call callResultListener, so changes made from code are not reported back.
     */
    fun changeShowAdvisory(isShow:Boolean){
        this.advisoryShow = isShow
        findViewById<ImageView>(R.id.mImageAdvisory).setImageResource(if (advisoryShow) R.mipmap.mine_setting_switch_on else R.mipmap.mine_setting_switch_off)
    }
}
