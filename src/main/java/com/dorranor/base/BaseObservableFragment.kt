/*
 * Gives fragments a shared setup around a view model of type VM. On attach it finds VM's class
 * from the generic type argument of the nearest parameterized superclass. It then gets the
 * instance from a ViewModelProvider scoped to this fragment and adds it as an observer of the
 * fragment's lifecycle. onCreateView inflates the layout that the subclass supplies. observe
 * connects the view model's toast and globalLoading streams to toast display and to the host
 * activity's progress indicator.
 */
package com.dorranor.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.dorranor.data.model.CombineToast
import com.dorranor.utils.ToastUtil
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base class for all JRZFFragment.
 */
abstract class BaseObservableFragment<VM : BaseAndroidViewModel> : BaseFragment() {

    /**
     * Create the view model of type VM and register it as a lifecycle observer
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Climbs the superclass chain until it reaches a parameterized type. A direct subclass
        // declared as X : BaseObservableFragment<MyVM> stops at once. Each step on the way must be
        // a plain Class for the cast to hold.
        var superClass = javaClass.genericSuperclass
        while (superClass !is ParameterizedType) {
            val c = superClass as Class<*>
            superClass = c.genericSuperclass
        }
        // Uses the first type argument of the first parameterized superclass found. An
        // intermediate generic class therefore decides which class is created.
        lifecycle.addObserver(
            ViewModelProvider(this).get(
                superClass.actualTypeArguments[0] as Class<VM>
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot, because the fragment's container receives the returned
        // view.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    /**
     * Set the layout for current Fragment
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * When initializing the view, add events and data.
     */
    open fun initViewListener(viewModel: VM) {}
    /**
     * Observe the models
     */
    @CallSuper
    open fun observe(viewModel: VM) {
        // An Int payload is read as a string resource id. A String is shown as it is, and any
        // other value goes through toString().
        viewModel.toast.observe(this) {
            ToastUtil.showToast(
                CombineToast.createToast(
                    when (it) {
                        is Int -> resources.getString(it)
                        is String -> it
                        else -> it.toString()
                    }
                )
            )
        }
        viewModel.globalLoading.observe(this) { loading ->
            lifecycleScope.launch(
                Dispatchers.Main
            ) {
                // Only a BaseActivity host shows or hides progress. For any other context the cast
                // yields null and the call is skipped.
                if (loading) (context as? BaseActivity)?.showProgress()
                else (context as? BaseActivity)?.hidProgress()
            }
        }
    }
}
