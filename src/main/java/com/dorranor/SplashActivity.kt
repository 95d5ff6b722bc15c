/*
 * Launch screen that either sends the user straight on to MainActivity or first shows a privacy
 * dialog and an optional countdown ad. If privacy was already agreed and this activity is not the
 * task root, it only relays an intent that carries one of the known extras keys or a data URI, and
 * otherwise finishes. On the normal path, initView picks between an ad image with a countdown, the
 * privacy dialog, or moving on at once. The handler counts jumpCount down once a second, and the
 * skip label cancels it. accessMainPage copies the intent's extras and URI query into a bundle for
 * MainActivity and finishes this activity.
 */
package com.dorranor

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.dorranor.base.AppInfoKeys
import com.dorranor.dialog.PrivacyProtocolDialog
import com.dorranor.utils.DataStoreUtil
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import java.io.File

/**
 * 启动页
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Seconds left on the skip countdown; the label shows 3, 2, 1 and the page then moves on.
     */
    private var jumpCount = 3
    /**
     * Extras keys that mark a launch as carrying a payload for MainActivity.
     */
    private val keys = arrayListOf(
        "schemeData", "xcxPath", "targetPage", "wxTagData", "videoId", "coverUrl", "extraMap",
        "payload", "description", "key_message"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-root instance means a task already exists below it, so this launch only passes the
        // intent on.
        if (DataStoreUtil.getAgreeIn() && !isTaskRoot && intent != null) {
            var hasExtras = false
            for (key in keys) {
                // The loop does not break; any one matching key is enough to set hasExtras.
                if (intent.extras != null && intent.extras!!.containsKey(key)) {
                    hasExtras = true
                }
            }
            if (hasExtras || intent.data != null) {
                accessMainPage()
            } else {
                finish()
            }
            // Returns before setContentView, so initView, the listener and the countdown never run
            // on this path.
            return
        }
        setContentView(R.layout.activity_splash)
        initView()
        initListener()
        BarUtils.setNavBarVisibility(this, false)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarColor(R.color.transparent)
            .autoStatusBarDarkModeEnable(true, 0.2f).statusBarDarkFont(false)
            .init()
        // Both views start hidden; only the ad branch or the consent callback shows the skip
        // label.
        findViewById<TextView>(R.id.mJumpSplash).visibility = View.GONE
        findViewById<ImageView>(R.id.mImageSplash).visibility = View.GONE
        //隐私协议是否同意
        if (DataStoreUtil.getAgreeIn()) {
            val launchAdPath = DataStoreUtil.getAny("launch_ad")
            // With no stored path, or a path to a missing file, the app goes straight on.
            if (TextUtils.isEmpty(launchAdPath) || !FileUtils.isFileExists(launchAdPath)) {
                accessMainPage()
            } else {
                // The ad shows only when the stored versionCode equals "2.6.0"; any other value
                // deletes the ad file and stores that value, so a later launch shows an ad only
                // after a file exists again at the stored path.
                if (DataStoreUtil.getAny("versionCode") == "2.6.0") {
                    val file = File(launchAdPath)
                    if (file.exists()) {
                        findViewById<TextView>(R.id.mJumpSplash).text = "跳过($jumpCount)"
                        findViewById<TextView>(R.id.mJumpSplash).visibility = View.VISIBLE
                        // The first tick fires after one second, and handleMessage keeps
                        // rescheduling it until the count runs out.
                        handler.sendEmptyMessageDelayed(0, 1000)
                        findViewById<ImageView>(R.id.mImageSplash).visibility = View.VISIBLE
                        Glide.with(this).load(file).into(findViewById<ImageView>(R.id.mImageSplash))
                    } else {
                        DataStoreUtil.clearInfoByKey("versionCode")
                        accessMainPage()
                    }
                } else {
                    val split = DataStoreUtil.getAny("launch_ad")
                    val file = File(split)
                    if (file.exists()) {
                        file.delete()
                    }
                    DataStoreUtil.clearInfoByKey("versionCode")
                    DataStoreUtil.saveAny("versionCode", "2.6.0")
                    accessMainPage()
                }
            }
        } else {
            // The dialog can't be dismissed by an outside touch or by Back, so the user has to
            // answer it.
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    PrivacyProtocolDialog(this) { isAgree ->
                        if (isAgree) {
                            DataStoreUtil.saveAgreeIn(true)
                            // Consent is saved before initSDK runs, which falls back to
                            // MainApplication.instance() when the application object is of another
                            // type.
                            AppInfoKeys.instance()
                            if (application is MainApplication) {
                                (application as MainApplication).initSDK()
                            } else {
                                MainApplication.instance().initSDK()
                            }

                            findViewById<TextView>(R.id.mJumpSplash).text = "跳过($jumpCount)"
                            findViewById<TextView>(R.id.mJumpSplash).visibility =
                                View.VISIBLE
                            // After consent, the countdown runs with the ad image still hidden,
                            // then opens the main page.
                            handler.sendEmptyMessageDelayed(0, 1000)
                        } else {
                            // Declining closes every activity and ends the process.
                            exitApp()
                        }
                    }).show()
        }
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        findViewById<TextView>(R.id.mJumpSplash).setOnClickListener {
            // Drops the pending tick so the countdown can't call accessMainPage a second time.
            handler.removeMessages(0)
            accessMainPage()
        }
    }

    private fun accessMainPage() {
        val bundle = Bundle()
        if (intent?.extras != null) {
            // All incoming extras are passed on, including any of the keys checked in onCreate.
            bundle.putAll(intent.extras)
        }
        if (intent?.data != null) {
            val scheme = intent.data
            val schemeData = scheme!!.query
            // The whole raw query goes in as schemeData, or an empty string when the URI has none;
            // for "?target=x&a=1" it is "target=x&a=1", and target becomes "x".
            bundle.putString("schemeData", schemeData ?: "")
            val target = scheme.getQueryParameter("target")
            if (!TextUtils.isEmpty(target)) {
                bundle.putString("target", scheme.getQueryParameter("target"))
            }
        }
        ActivityUtils.startActivity(bundle, MainActivity::class.java)
        finish()
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // Trace: 3 becomes 2 and 2 becomes 1, each with a new tick; at 1 the next tick
                // opens the main page, about three seconds after the first send.
                if (jumpCount > 1) {
                    jumpCount--
                    findViewById<TextView>(R.id.mJumpSplash).text = "跳过($jumpCount)"
                    sendEmptyMessageDelayed(0, 1000)
                } else {
                    accessMainPage()
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops pending ticks so the countdown can't open the main page or touch views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun exitApp() {
        ActivityUtils.finishAllActivities()
        // System.exit runs 500 ms after all activities have been asked to finish.
        val handler = Handler()
        handler.postDelayed({
            System.exit(0)
        }, 500)
    }
}
