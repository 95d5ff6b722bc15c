/*
 * Shows a full-screen launch popup with a skip button that counts down once per second and closes
 * the popup when it runs out or is tapped. If a launch ad image path is stored under "launch_ad"
 * and that file exists, Glide loads it into the image view; otherwise the image is hidden. The
 * countdown runs on a main-looper Handler that re-posts itself. On dismissal, pending messages are
 * cleared and a "leave" event for the launch page is handed to BuriedpointUtils.
 */
package com.dorranor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import java.io.File

class SplashDialog(context: Context) : FullScreenPopupView(context), View.OnClickListener {

    /**
     * Seconds left on the skip label; starting at 3, the label shows 3, 2, 1 and dismissal happens
     * on the third tick, about three seconds after the popup is created.
     */
    private var jumpCount: Int = 3

    // what 0: count down the skip button once per second; what 1: close at once
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // When jumpCount is 1, the next tick dismisses instead of showing 0.
                    if (jumpCount > 1) {
                        jumpCount--
                        findViewById<TextView>(R.id.mJumpSplash).text = "跳过($jumpCount)"
                        sendEmptyMessageDelayed(0, 1000)
                    } else dismiss()
                }
                1 -> dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        findViewById<TextView>(R.id.mJumpSplash).text = "跳过($jumpCount)"
        // Starts the countdown; each later tick is scheduled from handleMessage.
        mHandler.sendEmptyMessageDelayed(0, 1000)
        val launch_ad = DataStoreUtil.getAny("launch_ad")
        val file = File(launch_ad)
        // The image is shown only for a non-empty stored path whose file is on disk.
        if (launch_ad != null && launch_ad.isNotEmpty() && file.exists()) {
            findViewById<ImageView>(R.id.mImageSplash).visibility = View.VISIBLE
            Glide.with(this).load(file).into(findViewById<ImageView>(R.id.mImageSplash))
        } else {
            findViewById<ImageView>(R.id.mImageSplash).visibility = View.GONE
        }
    }

    private fun initListener() {
        findViewById<TextView>(R.id.mJumpSplash).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mJumpSplash -> {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        // Clears queued ticks so no countdown message fires after the popup has closed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDismiss()
        val paramMap: HashMap<String, Any> = HashMap()
        paramMap["pageUrl"] = "AppLaunch"
        paramMap["pageName"] = "AppLaunch"
        paramMap["event"] = "leave"
        // Sends the app's start time with the leave event.
        paramMap["enterTimestamp"] = MainApplication.appStartTimestamp
        BuriedpointUtils.setPointParams(context, paramMap)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.activity_splash
    }
}
