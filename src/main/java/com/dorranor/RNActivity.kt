/*
 * Hosts a React Native root view, reusing one ReactInstanceManager stored on MainApplication
 * across activity instances and forwarding host pause, resume and destroy events to it. onCreate
 * stores the launch URI in a one-slot static queue, counts live instances, and defers root view
 * creation to a main-thread coroutine, so the manager may be attached only after onResume has run.
 * onResume stamps the time that onPause reports in its leave analytics event. Tip dialogs are
 * cached per kind and dismissed together in onStop.
 */
package com.dorranor

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.AppUtils
import com.dorranor.net.RxSchedulers
import com.dorranor.utils.BuriedpointUtils
import com.dorranor.utils.RNDataStoreUtil
import com.example.basecomponent.TipDialog
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.soloader.SoLoader
import com.gyf.immersionbar.ImmersionBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RNActivity : RNPreLoadActivity(), DefaultHardwareBackBtnHandler {
    //-------------------------------打点需要的参数---------------------------------
    private var enterTimestamp = 0L
    /**
     * Stays null until the deferred initRN block runs, so pause and resume before that skip the
     * host calls.
     */
    private var mReactInstanceManager: ReactInstanceManager? = null
    private var mReactRootView: ReactRootView? = null

    companion object{
        @JvmStatic
        val myBlockingQueue = ArrayBlockingQueue<String>(1)
        @JvmStatic
        var rnActivityHasCreatedTimes = 0

        @JvmStatic
        var isFirstLoad = true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            //Activity被系统重建时，直接重启整个App
            AppUtils.relaunchApp(true)
        }
        // Passing null stops the framework from restoring saved state, even when a bundle was
        // given.
        super.onCreate(null)
        //初始化SoLoader
        SoLoader.init(this, false)
        //将schema跳转路由加入到阻塞队列中，队列中只保留最新的一条
        if (intent != null) {
            if (intent?.data != null) {
                myBlockingQueue.clear()
                myBlockingQueue.add(getIntent().data?.toString() ?: "")
            }
        }
        rnActivityHasCreatedTimes++
        initRN()
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }


    override fun onPause() {
        super.onPause()
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostPause(this)
        }
        // Both pageUrl and pageName take the stored ENTERPAGENAME value. prevPageName comes from
        // LEAVEPAGENAME, and enterTimestamp comes from the last onResume, or 0 if none ran.
        var obj = HashMap<String,Any>()
        RNDataStoreUtil.userDefaultGetString("ENTERPAGENAME").apply {
            obj["pageUrl"] = this
            obj["pageName"] = this
        }
        RNDataStoreUtil.userDefaultGetString("LEAVEPAGENAME").apply {
            obj["prevPageName"] = this
        }
        obj.put("event", "leave")
        obj.put("enterTimestamp", enterTimestamp)
        BuriedpointUtils.setPointParams(this, obj)
        // The page being left becomes the previous page for the next analytics event.
        MainApplication.setBuriedpointPrevPageName(RNDataStoreUtil.userDefaultGetString("ENTERPAGENAME"))
    }

    override fun onResume() {
        super.onResume()
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostResume(this)
        }
        enterTimestamp = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is shared through MainApplication, yet onHostDestroy is still sent for this
        // activity after its root view is unmounted.
        rnActivityHasCreatedTimes--
        if (mReactRootView != null) {
            mReactRootView!!.let {
                it.unmountReactApplication()
            }
        }
        mReactInstanceManager?.onHostDestroy(this)
    }

    override fun onNewIntent(intent: Intent) {
        //注意这里用的是getIntent()，而不是传入的intent
        super.onNewIntent(getIntent())
        // The incoming intent is discarded, so a new URI delivered to a running instance is never
        // queued; only onCreate fills myBlockingQueue.
        setIntent(getIntent())
    }

    /**
     * 初始化RN容器：优先复用MainApplication中保存的ReactInstanceManager，
     * 没有时从ReactNativeHost获取并保存到MainApplication中
     */
    private fun initRN() {
        val moduleName = MainApplication.moduleName
        // launch on Dispatchers.Main posts the block to run after onCreate returns. UiThreadUtil
        // then runs it directly, since it is already on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            UiThreadUtil.runOnUiThread {
                mReactRootView = ReactRootView(this@RNActivity)
                // Only the first instance creates the manager from reactNativeHost; later ones
                // reuse it. This requires the application class to be MainApplication.
                if (MainApplication.instance()?.mReactInstanceManager == null) {
                    MainApplication.instance()
                        ?.setMReactInstanceManager((applicationContext as MainApplication).reactNativeHost.reactInstanceManager)
                }
                mReactInstanceManager = MainApplication.instance()?.mReactInstanceManager
                // onResume has run before this block: the manager learns its activity now.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) mReactInstanceManager?.onHostResume(this@RNActivity)
                if (mReactRootView != null) {
                    //最后一个参数传null
                    mReactRootView!!.startReactApplication(mReactInstanceManager, moduleName, null)
                }
                setContentView(mReactRootView)
            }
        }
    }


    //----------------常用弹框弹出，自行封装----------------
    private var progressDialog :TipDialog? = null
      /**
       * One progress dialog is reused; later calls only replace its text. A null tipWord is
       * accepted.
       */
      fun showProgress(tipWord:String? = null){
         if(progressDialog==null) progressDialog = TipDialog.Builder(this).setIconType(1).setTipWord(tipWord).create() else progressDialog?.update(tipWord)
         progressDialog?.show()
    }
    private var successDialog :TipDialog? = null
      fun showSuccess(tipWord:String = "",delay:Long =2000){
          if(successDialog == null) successDialog = TipDialog.Builder(this).setIconType(2).setTipWord(tipWord).create() else successDialog?.update(tipWord)
          // If the dialog is already showing, only its text changes and no new timer starts. For
          // example, calls at 0 ms and 1000 ms with delay 2000 dismiss at 2000 ms, so the second
          // text shows for about 1 s.
          if (successDialog!!.isShowing) return
             successDialog?.show()
             this@RNActivity.runOnUiThread{
                 // The timer runs on the io scheduler and dismisses on ui. AutoDispose tied to
                 // this lifecycle can drop the dismiss if the activity pauses first, which leaves
                 // closing to onStop.
                 Observable.timer(delay,TimeUnit.MILLISECONDS)
                     .subscribeOn(RxSchedulers.io)
                     .observeOn(RxSchedulers.ui)
                     .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                     .subscribe {
                         successDialog?.dismiss()
                     }
                }

    }
    private var errorDialog :TipDialog? = null
      fun showError(tipWord:String = "",delay:Long =2000){
           // Uses icon type 0, the same type that showNormal uses, but keeps a separate dialog
           // instance.
           if(errorDialog == null) errorDialog = TipDialog.Builder(this).setIconType(0).setTipWord(tipWord).create() else errorDialog?.update(tipWord)
           if (errorDialog!!.isShowing) return
          errorDialog?.show()
          this@RNActivity.runOnUiThread{
              Observable.timer(delay,TimeUnit.MILLISECONDS)
                  .subscribeOn(RxSchedulers.io)
                  .observeOn(RxSchedulers.ui)
                  .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                  .subscribe {
                      errorDialog?.dismiss()
                  }
          }

    }
    private var normalDialog :TipDialog? = null
      fun showNormal(tipWord:String = "",delay:Long =2000){
          // Same flow as showError, including the early return while the dialog is showing.
          if(normalDialog == null) normalDialog = TipDialog.Builder(this).setIconType(0).setTipWord(tipWord).create() else normalDialog?.update(tipWord)
          if (normalDialog!!.isShowing) return
          normalDialog?.show()
          this@RNActivity.runOnUiThread{
              Observable.timer(delay,TimeUnit.MILLISECONDS)
                  .subscribeOn(RxSchedulers.io)
                  .observeOn(RxSchedulers.ui)
                  .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                  .subscribe {
                      normalDialog?.dismiss()
                  }
          }
    }

    /**
     * Dismisses only the progress dialog; the timed dialogs close through their timers or onStop.
     */
    fun hidProgress(){
        progressDialog?.dismiss()
   }

    override fun onStop() {
        super.onStop()
        // Closes every cached dialog here, because timers disposed by AutoDispose may never
        // dismiss theirs.
        hidProgress()
        errorDialog?.dismiss()
        normalDialog?.dismiss()
        successDialog?.dismiss()
    }

}
