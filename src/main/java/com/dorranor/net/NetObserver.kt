/*
 * RxJava observer for BaseResponse streams. When the context is a BaseActivity, it shows progress
 * on subscribe and hides it on complete or failure. A reply with code 0 first records the playback
 * state of any short videos in the payload and then calls onSuccess. Other codes call both the
 * onFailure lambda and the overridable onFailure method. Transport errors take the same two paths
 * with code -1.
 */
package com.dorranor.net

import android.content.Context
import android.util.Log
import com.dorranor.base.ActionKeys
import com.dorranor.base.BaseActivity
import com.dorranor.common.video.VideoStatusManager
import com.dorranor.data.model.PageShortVideo
import com.dorranor.data.model.ShortVideo
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class NetObserver<T>(val context: Context? = null,
                           private val onSuccess: ((T) -> Unit)? = null,
                           private val onFailure: ((code: Int?, String?) -> Unit)? = null)
    :
        Observer<BaseResponse<T>> {

    override fun onSubscribe(d: Disposable) {
        // A null context, or one that is not a BaseActivity, gets no progress indicator.
        if (!d.isDisposed && context != null && context is BaseActivity) context.showProgress()
    }


    override fun onNext(res: BaseResponse<T>) {
        try {
            if (res.code == 0) {
                //保存视频的播放状态
                if (res.data != null) {
                    // The payload's runtime type decides what is saved: a single ShortVideo, each
                    // entry of a PageShortVideo's nullable data list, or only the ShortVideo
                    // elements of any other list.
                    if (res.data is ShortVideo){
                        VideoStatusManager.getInstance().saveNewestVideoStatus(res.data)
                    }else if (res.data is PageShortVideo){
                        res.data.data?.forEach {
                            VideoStatusManager.getInstance().saveNewestVideoStatus(it)
                        }
                    }else if (res.data is List<*>){
                        res.data.forEach {
                            if(it is ShortVideo)
                            VideoStatusManager.getInstance().saveNewestVideoStatus(it)
                        }
                    }
                }

                onSuccess?.invoke(res.data)
            } else {
                if (res.code == 401) {
                    // Code 401 broadcasts a LoginOut event before the failure callbacks run.
                    ActionKeys.sendEventData("LoginOut")
                }
                Log.e("NetObserver", "the res code= ${res.code},msg=${res.msg}")
                onFailure?.invoke(res.code, res.msg)
                // The lambda runs first, then the method, whose default body hides the progress
                // indicator.
                onFailure(ResponseException(res), res.code, res.msg)
            }
        } catch (e: Exception) {

            // Exceptions thrown by the callbacks are caught and printed here, so they do not reach
            // onError.
            e.printStackTrace()
        }


    }

    override fun onError(e: Throwable) {
        Log.e("NetObserver", "onError=$e")
        // The throwable becomes a readable message, and the code -1 marks that no server response
        // code exists.
        val errorMsg = RxExceptionUtil.exceptionHandler(e, "")
        onFailure?.invoke(-1, errorMsg)
        onFailure(e, -1, errorMsg)
    }

    /**
     * Overrides should call super, or the progress indicator stays visible after a failure.
     */
    protected open fun onFailure(e: Throwable, code: Int?, errorMsg: String?) {
        context?.let {
            if (it is BaseActivity) it.hidProgress()
        }
    }

    override fun onComplete() {
        context?.let {
            if (it is BaseActivity) it.hidProgress()
        }
    }

}
