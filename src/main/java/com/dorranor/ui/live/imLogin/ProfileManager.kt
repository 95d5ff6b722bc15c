/*
 * Keeps one shared instance, built lazily, that stores the application context and the userId,
 * token and sdkAppId values set on it, and runs IM start-up and login. initContext must be called
 * before loginIMWithoutServer, because that call hands the stored context to initSDK. Without it,
 * initSDK gets null.
 */
package com.dorranor.ui.live.imLogin

import android.content.Context
import com.dorranor.ui.live.basic.UserModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener

/**
 * IM login of the live rooms. The user signature comes from the app's own backend with the room
 * (open-live or room details), so login needs no IM server of its own.
 */
class ProfileManager private constructor() {
    private var context: Context? = null
    var userId: String? = null
        private set
    var token: String? = null
        private set
    var sdkAppId: String? = null
        private set

    fun initContext(context: Context) {
        // Only the application context is kept, so this long-lived singleton does not hold on to
        // an activity.
        this.context = context.applicationContext
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun setSdkAppId(sdkAppId: String?) {
        this.sdkAppId = sdkAppId
    }

    fun loginIMWithoutServer(sdkAppId: Int, userModel: UserModel, callback: ActionCallback?, listener: IMV2TIMSDKListener?) {
        // initSDK runs again on every login, with a default config. Its listener forwards only
        // kicked-offline and signature expiry, and only when a listener was passed.
        V2TIMManager.getInstance().initSDK(context, sdkAppId, V2TIMSDKConfig(), object : V2TIMSDKListener() {
            override fun onKickedOffline() {
                listener?.onKickedOffline()
            }

            override fun onUserSigExpired() {
                listener?.onUserSigExpired()
            }
        })
        // Login is sent straight after initSDK with the id and signature from userModel. Success
        // and error both go to callback, and a null callback leaves the result unseen.
        V2TIMManager.getInstance().login(userModel.userId, userModel.userSig, object : V2TIMCallback {
            override fun onSuccess() {
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onFailed(code, desc)
            }
        })
    }

    interface ActionCallback {
        fun onSuccess()

        fun onFailed(code: Int, msg: String?)
    }

    /** IM session events; implement only those of interest. */
    interface IMV2TIMSDKListener {
        fun onSuccess() {}

        fun onFailed(code: Int, msg: String?) {}

        fun onKickedOffline() {}

        fun onUserSigExpired() {}
    }

    companion object {
        /**
         * The lazy delegate builds the single instance on the first getInstance call; lazy is
         * synchronized by default.
         */
        private val single by lazy { ProfileManager() }

        @JvmStatic
        fun getInstance(): ProfileManager = single
    }
}
