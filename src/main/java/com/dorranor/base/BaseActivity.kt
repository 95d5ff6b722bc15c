/*
 * Base screen for the app's activities: onCreate runs a fixed setup sequence and then the subclass
 * hooks, while onResume and onPause log page enter and leave events and run a repeating ping to
 * the React Native bridge once DataStoreUtil.agreeIn is true. Tip dialogs are built on first use
 * and reused, tag-keyed custom dialogs live in dialogMap until onDestroy, and both kinds are
 * closed by the lifecycle callbacks. The runRx helpers subscribe BaseResponse streams off the UI
 * thread, deliver results on it, dispose them with the lifecycle and toast failures. Touch
 * dispatch drops fast repeated taps, and back presses go through views added with addView.
 */
package com.dorranor.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.AppUtils
import com.dorranor.bridge.rnBridge.EventEmitterUtils
import com.dorranor.common.dialog.DialogInstance
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetObserver
import com.dorranor.net.RxSchedulers
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.MUtils
import com.dorranor.utils.ToastUtil
import com.example.basecomponent.TipDialog
import com.facebook.react.bridge.Arguments
import com.gyf.immersionbar.ImmersionBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set on each resume that logs an enter event and sent with the matching leave event; it stays
     * 0 if no enter event was logged.
     */
    private var enterTimestamp: Long = 0L
    /**
     * Replaced by a new Timer on each qualifying resume and cancelled in onPause.
     */
    private var pingTimer: Timer? = null
    private var isFirstEnter = true
    /**
     * Simple class name taken in onCreate and matched against disabledRNActivityList.
     */
    private var curActivityName = ""
    /**
     * Activities whose simple class name is listed here never start the ping timer.
     */
    private val disabledRNActivityList = listOf<String>("SplashActivity")
    /**
     * An empty name turns off the enter and leave events. The JVM setter gets another name so it
     * does not clash with the explicit setBuriedpointPageName(String) below.
     */
    @set:JvmName("assignBuriedpointPageName")
    protected var buriedpointPageName = ""

    @set:JvmName("assignPrevPageName")
    protected var prevPageName = ""

    // Screens also set the two names with these calls.
    protected fun setBuriedpointPageName(name: String) { buriedpointPageName = name }
    protected fun setPrevPageName(name: String) { prevPageName = name }

    /**
     * Each tip dialog is created on first show and then only has its text updated.
     */
    private var progressDialog: TipDialog? = null

    private var successDialog: TipDialog? = null


    private var errorDialog: TipDialog? = null

    private var normalDialog: TipDialog? = null

    /**
     * Tag to dialog map filled by showCustomDialog; entries stay until onDestroy cancels and
     * clears them all.
     */
    private val dialogMap by lazy { HashMap<String, DialogInstance>() }

    /**
     * Defaults hold only until onCreate, which sets both sizes to 0 when the user has not agreed.
     */
    var screenWidth = 720

    var screenHeight = 1920
    /**
     * Views added by addView with performWindow true; while this list is not empty, back presses
     * consult performBackPressed.
     */
    protected val simDialogViewList: ArrayList<View> = ArrayList()
    /**
     * Return false to swallow a back press while overlay views are present, or true to let the
     * default back handling run.
     */
    open fun performBackPressed() = true

     open fun onNavigationIconClicked() {
        onBackPressed()
    }

    protected open fun initObserver() {

    }

    protected open fun getToolbar(): Toolbar? = null

    protected open fun initListener() {

    }

    /**
     * Used only when getContentView returns null; if both return null, no content view is set.
     */
    protected open fun getContentId(): Int? = null

    protected open fun getContentView(): View? = null

    open fun onContentCreateBefore() {

    }

    open fun onContentCreate(savedInstanceState: Bundle?) {

    }

    protected open fun initView() {

    }

    protected open fun initData() {

    }

    /**
     * The hooks run in this order: onContentCreateBefore, content view, onContentCreate,
     * initObserver, initView, initData, initListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //activity 被系统重建时重启应用
        if (savedInstanceState != null) {
            // A non-null state means the system recreated the activity, so the app is relaunched;
            // the rest of onCreate still runs.
            AppUtils.relaunchApp(true)
        }
        super.onCreate(savedInstanceState)
        Log.d("activity00", javaClass.simpleName)
        curActivityName = this::class.java.simpleName
        onContentCreateBefore()
        getContentView().let {
            if (it != null) {
                setContentView(it)
            } else {
                getContentId()?.let {
                    setContentView(it)
                }
            }
        }
        // The navigation icon goes through onNavigationIconClicked, which backs out by default, so
        // subclasses can override it.
        getToolbar()?.let {
            it.setNavigationOnClickListener { onNavigationIconClicked() }
        }

        // AppInfoKeys is read only after consent; otherwise both sizes are 0.
        screenWidth = if (DataStoreUtil.agreeIn) AppInfoKeys.screenWidth() else 0
        screenHeight = if (DataStoreUtil.agreeIn) AppInfoKeys.screenHeight() else 0

        onContentCreate(savedInstanceState)
        // registerEventBus must give the same answer here and in onDestroy, because both register
        // and unregister depend on it.
        if (registerEventBus()) {
            EventBus.getDefault().register(this)
        }
        initObserver()
        initView()
        initData()
        initListener()
    }

    open fun registerEventBus() = false


    override fun onResume() {
        super.onResume()
        if (DataStoreUtil.agreeIn) {
            // A new timer is made on every resume, and onPause cancels it, so pings only run while
            // the screen is in the foreground.
            if (!disabledRNActivityList.contains(curActivityName)) {
                initPingTimer()
            }
        }
        if (DataStoreUtil.agreeIn) {
            if (buriedpointPageName.isNotEmpty()) {
                enterTimestamp = System.currentTimeMillis()
                val map = hashMapOf<String, Any>(
                    "pageUrl" to buriedpointPageName,
                    "pageName" to buriedpointPageName,
                    "prevPageName" to prevPageName,
                    "event" to "enter"
                )
                // Example: a page named "home", reached from "list", logs pageUrl and pageName
                // "home", prevPageName "list" and event "enter".
                BuriedpointUtils.setPointParams(this, map)
            }
        }


    }

    override fun onPause() {
        super.onPause()
        if (DataStoreUtil.agreeIn) {
            // This mirrors the check in onResume, so a timer is cancelled only for activities that
            // could have started one.
            if (!disabledRNActivityList.contains(curActivityName)) {
                pingTimer?.cancel()
            }
            if (buriedpointPageName.isNotEmpty() && DataStoreUtil.agreeIn) {
                val map = hashMapOf<String, Any>(
                    "pageUrl" to buriedpointPageName,
                    "pageName" to buriedpointPageName,
                    "prevPageName" to prevPageName,
                    "event" to "leave",
                    "enterTimestamp" to enterTimestamp
                )
                BuriedpointUtils.setPointParams(this, map)
            }
        }
    }

    fun initPingTimer() {
        pingTimer = Timer()
        // Delay 0 and period 3000 ms send one ping at once and then one every 3 s on the Timer's
        // own thread.
        pingTimer?.schedule(object : TimerTask() {
            override fun run() {
                val map = Arguments.createMap()
                map.putString("type", "PingRequest")
                EventEmitterUtils.sendMapEventEmitter("RNAppEvent", map)
            }
        }, 0, 3000)
    }

    private fun isActivityEnable(): Boolean {
        // The dialogs are shown only while this is true, since showing a window for a finishing or
        // destroyed activity is not allowed.
        return !(isDestroyed || isFinishing)
    }

    /**
     * Icon type 1. This dialog has no timeout, so it stays until hidProgress or onStop.
     */
    fun showProgress(tipWord: String? = null) {
        val dialog = progressDialog
        if (dialog == null) {
            progressDialog = TipDialog.Builder(this)
                .setIconType(1)
                .setTipWord(tipWord)
                .create()
        } else {
            dialog.update(tipWord)
        }
        if (isActivityEnable()) {
            progressDialog?.show()
        }
    }

    /**
     * Icon type 2. If the dialog is already showing, only its text changes and no new timer
     * starts; otherwise it closes after delay ms, for example 2000.
     */
    fun showSuccess(tipWord: String? = "", delay: Long = 2000) {
        val dialog = successDialog
        if (dialog == null) {
            successDialog = TipDialog.Builder(this)
                .setIconType(2)
                .setTipWord(tipWord)
                .create()
        } else {
            dialog.update(tipWord)
        }
        if (successDialog?.isShowing!!.not() && isActivityEnable()) {
            successDialog?.show()
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.io_3)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe {
                    successDialog?.dismiss()
                }
        }
    }


    /**
     * Works like showSuccess but with icon type 0 and its own dialog instance.
     */
    fun showError(tipWord: String? = "", delay: Long = 2000) {
        val dialog = errorDialog
        if (dialog == null) {
            errorDialog = TipDialog.Builder(this)
                .setIconType(0)
                .setTipWord(tipWord)
                .create()
        } else {
            dialog.update(tipWord)
        }
        if (errorDialog?.isShowing!!.not() && isActivityEnable()) {
            errorDialog?.show()
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.io_3)
                .observeOn(RxSchedulers.ui)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe {
                    errorDialog?.dismiss()
                }
        }

    }

    /**
     * Shows a toast instead of a dialog; delay is not used.
     */
    fun showNormal(tipWord: String? = "", delay: Long = 2000) {
        ToastUtil.showToast(CombineToast.createToast(tipWord))
    }

    /**
     * Looks only at the tag-keyed custom dialogs, not the tip dialogs.
     */
    fun hasDialog(): Boolean {
        return dialogMap.values.any {
            it.isShowing()
        }
    }

    fun hidProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Stopping closes every tip dialog so none stays up behind another screen.
     */
    override fun onStop() {
        super.onStop()
        hidProgress()
        errorDialog?.dismiss()
        normalDialog?.dismiss()
        successDialog?.dismiss()
    }

    override fun onDestroy() {

        // Each custom dialog is cancelled before the map is cleared, so no dialog outlives the
        // activity.
        dialogMap.values.forEach {
            it.cancel()
        }
        dialogMap.clear()
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    /**
     * An existing tag is reused without calling builderDialog. For a new tag, the built instance
     * is stored, callback gets the shown dialog, and a non-null callback result is returned;
     * otherwise show() is called again and its result returned. A null builder or null instance
     * stores nothing and returns null.
     */
    fun showCustomDialog(
        tag: String,
        builderDialog: (() -> DialogInstance.Builder?)? = null,
        callback: ((dialog: Dialog) -> Dialog?)? = null
    ): Dialog? {
        val res = dialogMap[tag]?.show()
        if (res != null) {
            return res
        }
        val instance = builderDialog?.invoke()?.dialogInstance
        if (instance != null) {
            dialogMap[tag] = instance
            callback?.invoke(instance.show())?.let {
                return it
            }
            return instance.show()
        }
        return null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * The entry stays in dialogMap, so a later showCustomDialog with this tag shows the same
     * instance again.
     */
    fun cancelDialog(tag: String): Dialog? {
        return dialogMap[tag]?.cancel()
    }

    fun hasDialogShowing(
        tag: String
    ): Boolean {
        return dialogMap[tag]?.isShowing() == true
    }

    /**
     * Work runs on RxSchedulers.getScheduler() and results arrive on the UI scheduler. After
     * NetObserver's own failure handling, errorMsg is always shown as an error toast, even when
     * onFailure is given.
     */
    @JvmName("runRxOn") // the runRx(observable, …) form below has the same JVM signature
    protected fun <T> Observable<BaseResponse<T>>.runRx(
        onSuccess: ((dt: T) -> Unit),
        onFailure: ((code: Int?, errorMsg: String?) -> Unit)? = null
    ) {
        this.subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : NetObserver<T>(onSuccess = onSuccess, onFailure = onFailure) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                    super.onFailure(e, code, errorMsg)
                    ToastUtil.showToast(
                        CombineToast.createToast(
                            errorMsg,
                            ToastType.ERROR
                        )
                    )
                }
            })
    }

    /** runRx(observable) { … }: the trailing lambda is the success callback. */
    protected fun <T> runRx(observable: Observable<BaseResponse<T>>, onSuccess: (dt: T) -> Unit) = observable.runRx(onSuccess)

    /** The form the screens call: runRx(observable, onSuccess, onFailure). */
    protected fun <T> runRx(observable: Observable<BaseResponse<T>>, onSuccess: (dt: T) -> Unit, onFailure: ((code: Int?, errorMsg: String?) -> Unit)? = null) =
        observable.runRx(onSuccess, onFailure)

    /** The runRxLoading forms the screens call, as for runRx. */
    protected fun <T> runRxLoading(observable: Observable<BaseResponse<T>>, onSuccess: (dt: T) -> Unit) = observable.runRxLoading(onSuccess)

    @JvmName("runRxLoadingOf") // the extension below has the same JVM signature
    protected fun <T> runRxLoading(observable: Observable<BaseResponse<T>>, onSuccess: (dt: T) -> Unit, onFailure: ((code: Int?, errorMsg: String?) -> Unit)?) =
        observable.runRxLoading(onSuccess, onFailure)

    /**
     * Same pipeline as runRx, except this activity is passed to NetObserver.
     */
    protected fun <T> Observable<BaseResponse<T>>.runRxLoading(
        onSuccess: ((dt: T) -> Unit),
        onFailure: ((code: Int?, errorMsg: String?) -> Unit)? = null
    ) {
        this.subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object :
                NetObserver<T>(
                    this@BaseActivity,
                    onSuccess = onSuccess,
                    onFailure = onFailure
                ) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                    super.onFailure(e, code, errorMsg)
                    ToastUtil.showToast(
                        CombineToast.createToast(
                            errorMsg,
                            ToastType.ERROR
                        )
                    )
                }
            })
    }


    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // The argument is ignored and true is always passed, so the task moves back even when this
        // activity is not its root.
        return super.moveTaskToBack(true)
    }

    override fun attachBaseContext(newBase: Context?) {
        // A default configuration is applied over the base context, so this activity does not take
        // on the device's font scale. A null newBase is passed on as null.
        val configuration: Configuration = Configuration()
        configuration.setToDefaults()
        val wrappedContext = newBase?.createConfigurationContext(configuration)
        super.attachBaseContext(wrappedContext)
    }

    fun immersionBar(color: Int) {
        // Status and navigation bars get the same color, and their icons switch to dark mode
        // automatically.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(color)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .navigationBarColor(color)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }


    /**
     * 在activity window层级添加view,performWindow 为 true 时记入 simDialogViewList，返回键交由 performBackPressed 处理
     *
     */
    protected fun addView(
        view: View?,
        layoutParams: ViewGroup.LayoutParams,
        performWindow: Boolean = true
    ) {
        // A null view is ignored. The view is added above the content, and it is also tracked for
        // back handling when performWindow is true.
        view?.let {
            addContentView(it, layoutParams)
            if (performWindow) {
                simDialogViewList.add(it)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only volume up sends the broadcast. The key still goes to super, so the volume changes
        // as usual.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            sendBroadcast(Intent("custom.android.media.VOLUME_CHANGED_ACTION")) // BaseVideoFragment.EVENT_ON_VOLUME_CHANGE
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onBackPressed() {
        // With no overlay views, back always runs the default; otherwise performBackPressed
        // decides.
        if (simDialogViewList.isEmpty()) {
            super.onBackPressed()
        } else if (performBackPressed()) {
            super.onBackPressed()
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked. When a subclass allows fast taps, MUtils.isFastClick is not
        // called; otherwise a fast tap is consumed here and never reaches the views.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && !enableDoubleClick(ev) && MUtils.isFastClick()) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Override to return true for events that must not be dropped as fast taps.
     */
    protected open fun enableDoubleClick(event: MotionEvent?): Boolean {
        return false
    }

}
