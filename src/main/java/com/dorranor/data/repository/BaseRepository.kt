/*
 * Base for repositories bound to a LifecycleOwner. It caches arbitrary values in a lazily created
 * string-keyed map and wraps suspend requests in Result. The two wrappers run the request on the
 * IO dispatcher and can show a progress indicator on the main thread through the owner's
 * BaseActivity. They hide that indicator on success and failure when
 * isCancelLoadingWhenCompleteRequest is true, so a caller passing false must hide it itself. call
 * expects a BaseResponse and treats code 0 as success, while anyCall accepts any value.
 */
package com.dorranor.data.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dorranor.base.BaseActivity
import com.dorranor.data.model.CombineToast
import com.dorranor.data.model.ToastType
import com.dorranor.net.BaseResponse
import com.dorranor.net.RxExceptionUtil
import com.dorranor.net.exception.SimpleNetErrorException
import com.dorranor.utils.ToastUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseRepository(val owner: LifecycleOwner) {
    /**
     * The JVM getter is renamed so it does not clash with the explicit getCachedConstantsMap
     * function below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("cachedConstants")
    protected val cachedConstantsMap: HashMap<String, Any> by lazy { hashMapOf() }

    protected fun getCachedConstantsMap() = cachedConstantsMap

    /**
     * As an operator this allows repo["key"], and it returns null when the key is absent.
     */
    operator fun get(key: String): Any? {
        return cachedConstantsMap[key]
    }

    /**
     * This overwrites any existing value and returns this, so puts can be chained.
     */
    fun put(key: String, value: Any): BaseRepository {
        cachedConstantsMap[key] = value
        return this
    }

    fun remove(key: String) {
        cachedConstantsMap.remove(key)
    }

    /**
     * Keys not present in the map are ignored.
     */
    fun remove(vararg key: String) {
        key.forEach { cachedConstantsMap.remove(key = it) }
    }


    fun containsKey(key: String): Boolean {
        return cachedConstantsMap.containsKey(key = key)
    }

    internal suspend fun <T> call(
        isShowLoading: Boolean = false,
        isCancelLoadingWhenCompleteRequest: Boolean = true,
        isToastError: Boolean = true,
        errorMsg: String? = null,
        toastType: ToastType = ToastType.ERROR,
        request: suspend () -> BaseResponse<T>
    ): Result<T?> {
        try {
            if (isShowLoading) {
                withContext(Dispatchers.Main) {
                    // A Fragment reaches the indicator through its host activity; if that host is
                    // null or not a BaseActivity, nothing is shown.
                    if (owner is BaseActivity) {
                        owner.showProgress()
                    } else if (owner is Fragment) {
                        (owner.activity as? BaseActivity)?.showProgress()
                    }
                }
            }

            // Anything the request throws, including a failure here, goes to the catch block
            // below.
            val response = withContext(Dispatchers.IO) {
                request()
            }

            if (isCancelLoadingWhenCompleteRequest) {
                withContext(Dispatchers.Main) {
                    if (owner is BaseActivity) {
                        owner.hidProgress()
                    } else if (owner is Fragment) {
                        (owner.activity as? BaseActivity)?.hidProgress()
                    }
                }
            }

            // Only code 0 counts as success, and its data may be null, hence Result<T?>.
            if (response.code == 0) {
                return Result.success(response.data)
            }

            // For a non-zero code, a null msg becomes an empty string. For example, code 5 with a
            // null msg yields a failure carrying SimpleNetErrorException(5, ""). This path returns
            // from inside try, so isToastError and errorMsg are not applied.
            val exception = SimpleNetErrorException(response.code, response.msg.orEmpty())
            exception.doAction()
            return Result.failure(exception)
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine's cancellation propagates instead of
            // being turned into a failure Result with a toast.
            if (e is CancellationException) throw e
            if (isCancelLoadingWhenCompleteRequest) {
                withContext(Dispatchers.Main) {
                    if (owner is BaseActivity) {
                        owner.hidProgress()
                    } else if (owner is Fragment) {
                        (owner.activity as? BaseActivity)?.hidProgress()
                    }
                }
            }
            // A non-null errorMsg replaces the text derived from the exception.
            if (isToastError) {
                ToastUtil.showToast(
                    combineToast = CombineToast.createToast(
                        content = errorMsg ?: RxExceptionUtil.exceptionHandler(e, ""),
                        type = toastType
                    )
                )
            }
            return Result.failure(e)
        }
    }

    /**
     * Unlike call, this does no response-code check and always toasts with ToastType.ERROR.
     */
    protected suspend fun <T> anyCall(
        isShowLoading: Boolean = false,
        isCancelLoadingWhenCompleteRequest: Boolean = true,
        isToastError: Boolean = true,
        errorMsg: String? = null,
        request: suspend () -> T
    ): Result<T> {
        try {
            if (isShowLoading) {
                withContext(Dispatchers.Main) {
                    if (owner is BaseActivity) {
                        owner.showProgress()
                    } else if (owner is Fragment) {
                        (owner.activity as? BaseActivity)?.showProgress()
                    }
                }
            }

            val response = withContext(Dispatchers.IO) {
                request()
            }

            if (isCancelLoadingWhenCompleteRequest) {
                withContext(Dispatchers.Main) {
                    if (owner is BaseActivity) {
                        owner.hidProgress()
                    } else if (owner is Fragment) {
                        (owner.activity as? BaseActivity)?.hidProgress()
                    }
                }
            }

            // On success, whatever the request returned is wrapped unchanged.
            return Result.success(response)
        } catch (e: Exception) {
            if (isCancelLoadingWhenCompleteRequest) {
                withContext(Dispatchers.Main) {
                    if (owner is BaseActivity) {
                        owner.hidProgress()
                    } else if (owner is Fragment) {
                        (owner.activity as? BaseActivity)?.hidProgress()
                    }
                }
            }
            if (isToastError) {
                ToastUtil.showToast(
                    combineToast = CombineToast.createToast(
                        content = errorMsg ?: RxExceptionUtil.exceptionHandler(e, ""),
                        type = ToastType.ERROR
                    )
                )
            }
            return Result.failure(e)
        }
    }
}
