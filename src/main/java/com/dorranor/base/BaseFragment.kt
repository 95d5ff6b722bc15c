/*
 * Base fragment that screens extend. On attach it binds the host BaseActivity and an optional view
 * model, and once the view exists it runs initObserver, initView and initListener in that order.
 * The runRx and runRxLoading forms run network Observables on a background scheduler, deliver
 * results on the UI scheduler and dispose them with the fragment's lifecycle; when a request fails
 * they show an error toast under a BaseActivity host and log otherwise. onResume and onPause send
 * enter and leave tracking events while a page name is set and DataStoreUtil.agreeIn holds.
 */
package com.dorranor.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.net.BaseResponse
import com.dorranor.net.NetObserver
import com.dorranor.net.RxSchedulers
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.ToastUtil
import com.example.basecomponent.TipDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import java.util.HashMap
import java.util.concurrent.TimeUnit

open class BaseFragment : Fragment() {
    /**
     * Assigned only when the host is a BaseActivity; under any other host it stays uninitialized,
     * and reading it throws.
     */
    lateinit var mBaseContext: BaseActivity
        protected set
    /**
     * Rebuilt by createViewModel on every attach; null unless a subclass overrides
     * createViewModel.
     */
    var viewModel: BaseAndroidViewModel? = null
        protected set
    private var successDialog: TipDialog? = null
    /**
     * 业务初始化工作完成
     */
    protected var isViewCreate = false
    /**
     * 当前fragment可见状态
     */
    protected var isShowToUser = false
    /**
     * 当前fragment是否加载过数据
     */
    protected var isLoaded = false

    /**
     * Tracking page name; while it is empty, onResume and onPause send nothing.
     */
    var buriedpointPageName = ""
        /**
         * The JVM name keeps this setter from clashing with setBuriedpointPageName below, which
         * has the same signature.
         */
        @JvmName("assignBuriedpointPageName") protected set
    @set:JvmName("assignPrevPageName")
    protected var prevPageName = ""

    // Screens also set the two names with these calls.
    protected fun setBuriedpointPageName(name: String) { buriedpointPageName = name }
    protected fun setPrevPageName(name: String) { prevPageName = name }
    /**
     * Set in onResume and sent with the matching leave event in onPause.
     */
    protected var enterTimestamp = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mBaseContext = context
        }
        viewModel = this.createViewModel()
        // Registering it lets the view model receive this fragment's lifecycle events.
        viewModel?.let { lifecycle.addObserver(it) }
    }

    /**
     * Changed only through select and unselect by whoever owns the fragment, not by lifecycle
     * callbacks.
     */
    protected var selected = false
    fun select() {
        selected = true
    }

    fun unselect() {
        selected = false
    }

    fun isCurrentSelected(): Boolean {
        return selected
    }

    /**
     * Creates the Bundle on first use. Only Int, Long and Parcelable values are stored; any other
     * type, such as a String, is silently dropped.
     */
    protected fun putArgument(key: String, value: Any) {
        if (arguments == null) {
            arguments = Bundle()
        }
        when (value) {
            is Int -> {
                arguments?.putInt(key, value)
            }
            is Long -> {
                arguments?.putLong(key, value)
            }
            is Parcelable -> {
                arguments?.putParcelable(key, value)
            }
        }
    }

    /**
     * Inline and reified so T::class is available for the typed lookup on API 33 and later.
     * Returns null when there are no arguments or the key is absent.
     */
    protected inline fun <reified T : Parcelable> getParcelable(key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(key, T::class.java)
        } else {
            arguments?.getParcelable<T>(key)
        } as T?
    }

    /**
     * Life Cycle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the hooks run, so they already see the view as created.
        isViewCreate = true
        initObserver()
        initView()
        initListener()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Updated only when a container calls setUserVisibleHint; nothing else in this class
        // changes it.
        isShowToUser = isVisibleToUser
    }

    /**
     * 注册数据观察
     */
    protected open fun initObserver() {

    }

    /**
     * 执行UI的初始化
     */
    protected open fun initView() {

    }

    /**
     * 设置监听
     */
    protected open fun initListener() {

    }

    protected open fun createViewModel(): BaseAndroidViewModel? {
        return null
    }

    /**
     * Rx Tools
     */
    @JvmName("runRxOn") // the runRx(observable, …) form below has the same JVM signature
    protected fun <T : Any> Observable<BaseResponse<T>>.runRx(onSuccess: ((T) -> Unit)?, onFailure: ((Int?, String?) -> Unit)? = null) {
        // Identical to runRxLoading except for the first NetObserver argument: null here, the host
        // activity there. AutoDispose ends the subscription at the lifecycle event matching the
        // one in which it started.
        subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : NetObserver<T>(null, onSuccess, onFailure) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                    // The super call runs first, so the caller's onFailure fires before the toast.
                    super.onFailure(e, code, errorMsg)
                    if (activity is BaseActivity) {
                        ToastUtil.showToast(CombineToast.createToast(errorMsg, ToastType.ERROR))
                    } else {
                        Log.e("BaseFragment", "the attach activity is not BaseActivity=${activity}")
                    }
                }
            })
    }

    /** runRx(observable) { … }: the trailing lambda is the success callback. */
    protected fun <T : Any> runRx(observable: Observable<BaseResponse<T>>, onSuccess: ((T) -> Unit)?) = observable.runRx(onSuccess)

    /** The form the screens call: runRx(observable, onSuccess, onFailure). */
    protected fun <T : Any> runRx(observable: Observable<BaseResponse<T>>, onSuccess: ((T) -> Unit)?, onFailure: ((Int?, String?) -> Unit)? = null) =
        observable.runRx(onSuccess, onFailure)

    /** The runRxLoading forms the screens call, as for runRx. */
    protected fun <T : Any> runRxLoading(observable: Observable<BaseResponse<T>>, onSuccess: ((T) -> Unit)?, onFailure: ((Int?, String?) -> Unit)? = null) =
        observable.runRxLoading(onSuccess, onFailure)

    @JvmName("runRxLoadingOn") // as runRxOn
    protected fun <T : Any> Observable<BaseResponse<T>>.runRxLoading(onSuccess: ((T) -> Unit)?, onFailure: ((Int?, String?) -> Unit)? = null) {
        // The chain is the same as in runRx, but the host activity is passed to NetObserver.
        subscribeOn(RxSchedulers.getScheduler())
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(object : NetObserver<T>(activity, onSuccess, onFailure) {
                override fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
                    super.onFailure(e, code, errorMsg)
                    if (activity is BaseActivity) {
                        ToastUtil.showToast(CombineToast.createToast(errorMsg, ToastType.ERROR))
                    } else {
                        Log.e("BaseFragment", "the attach activity is not BaseActivity=${activity}")
                    }
                }
            })

    }

    /**
     * The dialog is built once and reused; later calls only replace its text. The dismiss timer
     * waits delay milliseconds (2000 by default) on io_3, then dismisses on the UI scheduler.
     */
    fun showSuccess(tipWord: String? = "", delay: Long = 2000) {
        if (null == successDialog) {
            successDialog = TipDialog.Builder(activity).setIconType(2).setTipWord(tipWord).create()
        } else {
            successDialog?.update(tipWord)
        }

        // If the dialog is already showing, the call returns without a new timer, so only the
        // first call's timer dismisses it.
        if (successDialog?.isShowing!!) return
        successDialog?.show()

        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(RxSchedulers.io_3)
            .observeOn(RxSchedulers.ui)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { successDialog?.dismiss() }
    }

    override fun onResume() {
        super.onResume()
        enterTimestamp = System.currentTimeMillis()
        // Both a non-empty page name and agreeIn are required; a detached fragment has no context
        // and skips the event.
        if (buriedpointPageName.isNotEmpty() && DataStoreUtil.agreeIn) {
            context?.let {
                val params = HashMap<String, Any>().apply {
                    put("pageUrl", buriedpointPageName)
                    put("pageName", buriedpointPageName)
                    put("prevPageName", prevPageName)
                    put("event", "enter")
                }
                BuriedpointUtils.setPointParams(it, params)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        if (buriedpointPageName.isNotEmpty() && DataStoreUtil.agreeIn) {
            context?.let {
                val params = HashMap<String, Any>().apply {
                    put("pageUrl", buriedpointPageName)
                    put("pageName", buriedpointPageName)
                    put("prevPageName", prevPageName)
                    put("event", "leave")
                    put("enterTimestamp", enterTimestamp)
                }
                BuriedpointUtils.setPointParams(it, params)
            }
            // Cleared only when the leave event path ran, so a subclass must set the name again
            // before the next onResume to get another event pair.
            buriedpointPageName = ""
        }
    }
}
