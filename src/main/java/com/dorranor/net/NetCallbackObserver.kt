package com.dorranor.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** The older observer form: success(result) for code 0, WCPFail(message) for any other code and for errors. */
abstract class NetCallbackObserver<T : HttpResult<*>> : Observer<T> {
    abstract fun success(result: T)

    abstract fun WCPFail(msg: String)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(result: T) {
        if (result.code == 0) success(result) else WCPFail(result.msg ?: "")
    }

    override fun onError(e: Throwable) {
        WCPFail(RxExceptionUtil.exceptionHandler(e, ""))
    }

    override fun onComplete() {}
}
