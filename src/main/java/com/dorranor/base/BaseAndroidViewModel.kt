/*
 * A base view model that attaches to an activity or fragment as a lifecycle observer and drives
 * that owner's setup from lifecycle events. On ON_CREATE it records the owner and the launching
 * intent, registers result launchers for intents and permission requests, sets up activities, and
 * can register with EventBus. Fragment setup waits for the first ON_START. Results from both
 * launchers pass through one callback into onActivityResult, which turns denied permission maps
 * into guidance dialogs through the inner handler. A nested helper checks location permission and
 * provider state and gets a single AMap location fix.
 */
package com.dorranor.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.location.LocationListenerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorranor.R
import com.dorranor.common.LocationManager
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.DialogUtil
import com.dorranor.utils.JRPermissionUtils
import com.dorranor.utils.PermissionPageManagement
import com.dorranor.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Lifecycle hooks here only run once the view model has been added as an observer of an owner's
 * lifecycle; the view model is also the click listener given to toolbar views.
 */
open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application),
    LifecycleEventObserver, View.OnClickListener {

    /** 上下文 */
    val context: Context?
        get() =
        // Reads the lateinit owner, so reading this before ON_CREATE throws. The value is read
        // from the current owner each time. For a fragment it is the host activity, so finish()
        // closes that activity.
        when (owner) {
            is Activity -> owner as Context
            is Fragment -> (owner as Fragment).activity as Context
            else -> null
        }

    /** 资源引用 */
    protected val res get() = context?.resources

    /**
     * Assigned in ON_CREATE only when the owner is an AppCompatActivity or a Fragment; for any
     * other owner it stays uninitialized, so the settings dialogs below would throw when they use
     * it.
     */
    lateinit var intentLauncher: ActivityResultLauncher<Intent>
        protected set
    /**
     * Its results arrive as a map from permission name to granted flag, which onActivityResult
     * inspects.
     */
    protected lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * LifecycleOwner
     */
    lateinit var owner: LifecycleOwner
        /**
         * Replaced on every ON_CREATE, so the view model always refers to the owner it saw created
         * most recently.
         */
        protected set

    /**
     * 当前启动该页面的intent
     */
    var intent: Intent? = null
        /**
         * For a fragment this is the host activity's intent at creation, and it is null if the
         * fragment has no activity yet.
         */
        protected set

    /**
     * onResume 计数
     */
    protected var resumeCount = 0

    /**
     * onStart 计数
     */
    protected var startCount = 0

    /**
     * Reset on each ON_CREATE and cleared on the first ON_START that follows, so fragment setup
     * runs once per created owner.
     */
    private var fragmentSetupPending = true

    /**
     * Lazy and inner, so it is only built on the first dialog and reads the current context and
     * intentLauncher when it runs.
     */
    private val permissionHandler by lazy { PermissionDeniedHandler() }

    /** 统一消息处理 */
    val _toast = MutableLiveData<Any>()
    /**
     * Read-only view of _toast; posting to _toast is what observers of toast receive.
     */
    val toast: LiveData<Any> = _toast

    /** 全局加载状态 */
    val globalLoading = MutableLiveData<Boolean>()

    /**
     * Handles create, start, resume and destroy; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                this.owner = source
                fragmentSetupPending = true
                this.intent = when (source) {
                    is Activity -> source.intent
                    is Fragment -> source.activity?.intent
                    else -> null
                }
                // Launchers are registered during creation, because AndroidX refuses registration
                // once the owner is already started.
                if (source is AppCompatActivity) {
                    this.intentLauncher =
                        source.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IActivityResultCallback())
                    this.permissionLauncher =
                        source.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), IActivityResultCallback())
                } else if (source is Fragment) {
                    this.intentLauncher =
                        source.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), IActivityResultCallback())
                    this.permissionLauncher =
                        source.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), IActivityResultCallback())
                }
                // Runs in a fixed order, first content view, then view listeners, then observers,
                // then initListener and initData, so initData can rely on views and observers
                // already being in place.
                if (source is BaseObservableActivity<*>) {
                    source.initContentView()
                    (source as BaseObservableActivity<BaseAndroidViewModel>).initViewListener(this)
                    (source as BaseObservableActivity<BaseAndroidViewModel>).observe(this)
                    initListener(source)
                    initData(source)
                }
                // registerEventBus is asked again on ON_DESTROY, so it should return the same
                // value both times for the subscription to be removed.
                if (registerEventBus()) {
                    EventBus.getDefault().register(this)
                }
            }
            Lifecycle.Event.ON_START -> {
                // Fragments are set up on their first start instead of in ON_CREATE. The pending
                // flag is set in ON_CREATE and cleared here, so the block runs once per owner even
                // if the fragment is started again.
                if (fragmentSetupPending) {
                    fragmentSetupPending = false
                    if (source is BaseObservableFragment<*>) {
                        (source as BaseObservableFragment<BaseAndroidViewModel>).initViewListener(this)
                        (source as BaseObservableFragment<BaseAndroidViewModel>).observe(this)
                        initListener(source)
                        initData(source)
                    }
                }
                // Counts every start, the first included; start, stop, start gives 2.
                startCount++
            }
            Lifecycle.Event.ON_RESUME -> {
                // Counts every resume; after a single resume it is 1, so a value above 1 means the
                // page has come back to the foreground.
                resumeCount++
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The isRegistered check means unregistering is skipped when registration never
                // happened.
                if (registerEventBus() && EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                }
            }
            else -> {}
        }
    }


    /**
     * 默认什么都不做
     */
    override fun onClick(v: View?) {

    }

    /**
     *  控件监听
     * @param source
     */
    open fun initListener(source: LifecycleOwner) {
        // 标题栏监听
        if (source is BaseToolbarActivity<*>) {
            // Toolbar navigation and right-title clicks both arrive at onClick, which does nothing
            // unless a subclass overrides it and tells the two apart by the view.
            source.setNavigationOnClickListener(this)
            source.setOnRightTitleClickListener(this)
        }
    }

    /**
     * 初始化数据
     */
    open fun initData(source: LifecycleOwner) {}

    open fun registerEventBus(): Boolean {
        return false
    }

    /**
     * With a fragment owner this finishes the host activity; when context is null or not an
     * Activity, nothing happens.
     */
    fun finish() {
        (context as? Activity)?.finish()
    }

    /** 注册回调 */
    inner class IActivityResultCallback<O : Any> : ActivityResultCallback<O> {
        /**
         * Both launchers share this callback, so the result type tells them apart: ActivityResult
         * for intents and a Map for permission requests.
         */
        override fun onActivityResult(result: O) {
            this@BaseAndroidViewModel.onActivityResult(result)
        }
    }

    /**
     * 回调注册
     * @param result
     */
    open fun onActivityResult(result: Any) {
        // Only permission maps are handled here; ActivityResult values from intentLauncher fall
        // through without effect unless a subclass overrides this.
        if (result is Map<*, *>) {
            // 系统动态权限
            // 使用多个权限统一判断
            // 检查授权情况
            if (result[Manifest.permission.ACCESS_COARSE_LOCATION] == true && result[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                // When both location permissions are granted but no provider is available, the
                // service dialog is shown and the method returns before the denial loop; a null
                // context skips this check.
                context?.let {
                    if (!LocationManager.checkLocationProviderIsAvailable(it)) {
                        // 手机的定位服务未开启，则跳设置服务
                        permissionHandler.onLocationServiceUnavailable()
                        return
                    }
                }
            }
            // Stops at the first denied permission that gets no rationale, so each result shows at
            // most one dialog; for example, with {CAMERA=false, LOCATION=false} where only CAMERA
            // has no rationale, the dialog appears for CAMERA.
            for (key in result.keys) {
                if (result[key] != true) {
                    val shouldShowRequestPermissionRationale = when (owner) {
                        is Activity -> {
                            // Before Android M there are no runtime permission prompts, so false
                            // here treats every denial as final and opens the settings dialog.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) false else {
                                (owner as Activity).shouldShowRequestPermissionRationale(key as String)
                            }
                        }

                        is Fragment -> {
                            (owner as Fragment).shouldShowRequestPermissionRationale(key as String)
                        }

                        else -> {
                            // An owner that is neither an Activity nor a Fragment counts as
                            // showing a rationale, so no dialog is shown.
                            true
                        }
                    }
                    if (!shouldShowRequestPermissionRationale) {
                        //点击了禁止并勾选不在提醒则跳转系统设置页面手动授权
                        permissionHandler.onPermissionDeniedForever(key as String)
                        return
                    }
                }
            }
        }
    }

    /**
     * Not tied to the view model's lifecycle; the caller supplies the context, the permission
     * callback and the handler that receives a location fix.
     */
    class LocService(
        val context: Context,
        val callback: PermissionUtils.FullCallback,
        private val onLocationChangedListener: (AMapLocation) -> Unit
    ) : LocationListenerCompat {
        private var locationManager: android.location.LocationManager? = null

        fun isGrantedLocationPermission(): Boolean {
            return JRPermissionUtils.checkLocationPermission()
        }

        /**
         *  检查定位权限
         *  未授权返回false,并发起权限申请
         *  已授权返回true
         * @return Boolean
         */
        fun isLocationPermissionGranted(): Boolean {
            // Only fine location is checked; when it is missing, the whole LOCATION group is
            // requested through PermissionUtils and the result goes to callback.
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionUtils.permission("LOCATION")
                    .callback(callback).request()
                return false
            }
            return true
        }

        /**
         * 如果没有权限,获取当前是否是每天第一次进行发起定位功能拒绝弹框
         * @return Boolean
         */
        fun checkIsDenyLocationOverDay(): Boolean {
            // Returns the stored flag from DataStoreUtil unchanged.
            return DataStoreUtil.getApplyPermission()
        }


        /**
         * Empty because fixes come from the AMap client in startLocation, not from this listener.
         */
        override fun onLocationChanged(location: Location) {}
        fun isLocationServiceOpened(): Boolean {
            // The system LocationManager is fetched on first use and reused afterwards.
            if (locationManager == null) locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
            val providers = locationManager!!.getProviders(true)
            var locationProvider: String? = null
            // GPS or network ends the search at once, while passive is only remembered; enabled
            // providers [passive, network] return true, and [passive] alone returns false because
            // the final check accepts only GPS or network.
            for (provider in providers) {
                if (android.location.LocationManager.GPS_PROVIDER == provider || android.location.LocationManager.NETWORK_PROVIDER == provider) {
                    locationProvider = provider
                    break
                }
                if (android.location.LocationManager.PASSIVE_PROVIDER == provider) {
                    locationProvider = provider
                }
            }
            return locationProvider != null && (android.location.LocationManager.GPS_PROVIDER == locationProvider || android.location.LocationManager.NETWORK_PROVIDER == locationProvider)
        }

        fun onDestroy() {
        }

        /** 初始化定位 */
        fun startLocation() {
            // A new client is made on every call and not stored, so it can only be stopped by its
            // own listener.
            val mLocationClient = AMapLocationClient(context)
            mLocationClient.setLocationOption(AMapLocationClientOption())
            // After the first fix is delivered, the client stops and destroys itself, so each call
            // yields at most one location.
            mLocationClient.setLocationListener {
                // 执行回调
                onLocationChangedListener.invoke(it)
                mLocationClient.stopLocation()
                mLocationClient.onDestroy()
            }
            // 开始定位
            mLocationClient.startLocation()
        }
    }


    /**
     * Ignores the code and shows the message, which may be null, as an error toast.
     */
    val simpleFailureCallback: (Int?, String?) -> Unit = { _: Int?, message: String? ->
        ToastUtil.showToast(CombineToast.createToast(message, ToastType.ERROR))
    }


    /**
     * Both dialogs use the same dialog type and are shown on the top activity from ActivityUtils
     * rather than on the owner.
     */
    private inner class PermissionDeniedHandler {
        //禁止权限
        fun onPermissionDeniedForever(permission: String) {

            // Confirm opens the system settings page through intentLauncher, so its return arrives
            // in onActivityResult as an ActivityResult.
            DialogUtil.showAlertDialog(
                ActivityUtils.getTopActivity(),
                DialogUtil.DialogType.PERMISSION_SETTING_GUIDE,
                null,
                hashMapOf(
                    R.id.btn_cancel to View.OnClickListener {
                        DialogUtil.cancelDialog(
                            ActivityUtils.getTopActivity(),
                            DialogUtil.DialogType.PERMISSION_SETTING_GUIDE,
                        )

                    },
                    R.id.btn_confirm to View.OnClickListener {
                        DialogUtil.cancelDialog(
                            ActivityUtils.getTopActivity(),
                            DialogUtil.DialogType.PERMISSION_SETTING_GUIDE,
                        )
                        // 跳转系统设置
                        PermissionPageManagement.goToSetting(intentLauncher)
                    }
                )
            ) {

                //提示文案
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE || permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    // Only storage and location permissions get their own message; any other
                    // permission keeps the layout's default text.
                    it.findViewById<AppCompatTextView>(R.id.message).text =
                        context?.resources?.getString(R.string.dialog_title_request_storage_permission)
                } else if (permission == Manifest.permission.ACCESS_COARSE_LOCATION || permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                    it.findViewById<AppCompatTextView>(R.id.message).text =
                        context?.resources?.getString(R.string.dialog_message_without_location_permission)
                }
            }
        }

        //定位服务
        fun onLocationServiceUnavailable() {
            DialogUtil.showAlertDialog(
                ActivityUtils.getTopActivity(),
                DialogUtil.DialogType.PERMISSION_SETTING_GUIDE,
                null,
                hashMapOf(
                    R.id.btn_cancel to View.OnClickListener {
                        DialogUtil.cancelDialog(
                            ActivityUtils.getTopActivity(),
                            DialogUtil.DialogType.PERMISSION_SETTING_GUIDE,
                        )

                    },
                    R.id.btn_confirm to View.OnClickListener {
                        // Cancels using the owner's context and skips that call if context is
                        // null, but launches location settings either way.
                        context?.let {
                            DialogUtil.cancelDialog(
                                it,
                                DialogUtil.DialogType.PERMISSION_SETTING_GUIDE,
                            )
                        }
                        intentLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                )
            ) {
                it.findViewById<AppCompatTextView>(R.id.message).text =
                    context?.resources?.getString(R.string.message_open_location)
            }
        }

    }
}
