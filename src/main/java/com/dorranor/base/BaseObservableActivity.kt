/*
 * Activity base that builds its view model from the subclass's type argument and hooks it to the
 * lifecycle. It registers a result launcher whose results go to onActivityResult. The observe
 * method connects the view model's toast and globalLoading streams to toasts and the progress
 * indicator.
 */
package com.dorranor.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dorranor.data.model.CombineToast
import com.dorranor.utils.ToastUtil
import java.lang.reflect.ParameterizedType

// 只是一个对ViewModel的获取模板
abstract class BaseObservableActivity<VM : BaseAndroidViewModel> : BaseActivity(), ActivityResultCallback<ActivityResult> {
    /**
     * Null before onCreate and again after onDestroy.
     */
    protected var viewModel: VM? = null

    //结果回调启动器
    @get:JvmName("intentLauncherProperty")
    lateinit var intentLauncher: ActivityResultLauncher<Intent>
        protected set

    fun getIntentLauncher() = intentLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requires the direct superclass to be BaseObservableActivity with a concrete argument, as
        // in class X : BaseObservableActivity<LoginViewModel>. A subclass of X has a plain Class
        // as its superclass, so the cast throws.
        viewModel = ViewModelProvider(this).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        )
        viewModel?.let {
            lifecycle.addObserver(it)
        }

        // Registration has to happen before the activity is started, so it comes ahead of
        // super.onCreate.
        intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
        super.onCreate(savedInstanceState)
    }

    open fun initContentView() {

    }

    open fun initViewListener(viewModel: VM) {

    }

    open override fun onActivityResult(result: ActivityResult) {

    }

    open fun observe(viewModel: VM) {
        viewModel.toast.observe(this) {
            // An Int is read as a string resource id, a String is used as is, and any other value
            // goes through toString.
            ToastUtil.showToast(CombineToast.createToast(when (it) {
                is Int -> resources.getString(it)
                is String -> it
                else -> it.toString()
            }))
        }
        viewModel.globalLoading.observe(this) {
            runOnUiThread {
                if (it) {
                    showProgress()
                } else {
                    hidProgress()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
    }

    override fun getToolbar(): Toolbar? {
        return null
    }
}
