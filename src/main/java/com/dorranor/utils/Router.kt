/*
 * Holds route-name constants and builds ACTION_VIEW intents that open a React Native page through
 * a custom-scheme URI. getRnAppIntent records the page in the shared pageName and passes it to
 * RNDataStoreUtil.save, which writes it to preferences and emits a sync event, before building the
 * URI.
 */
package com.dorranor.utils

import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

class Router {
    companion object {
        @JvmStatic
        val HOME_ROUTER_NAME = "Home"
        @JvmStatic
        val SETTING_ROUTER_NAME = "Settings"
        @JvmStatic
        val PROFILE_ROUTER_NAME = "Profile"
        @JvmStatic
        val NOTIFICATION_ROUTER_NAME = "Notifications"
        @JvmStatic
        val IM_Message_ROUTER_NAME = "IMMessage"
        @JvmStatic
        val URI = "uri"
        var pageName = ""
        /**
         * 生成跳转RN需要拼凑的字符串
         * @param page RN页面注册名称
         * @param params 传递参数
         */
        @JvmStatic
        fun <T> generateRNParamsString(page: String, params: T): String {
            val rnScheme = "appscheme://apphost/${page}?!#@"
            // Strings are appended as they are, with no JSON quoting, and null appends nothing.
            val tempParams: String = if (params is String) {
                params.toString()
            } else if (params != null) {
                Gson().toJson(params)
            } else {
                ""
            }
            return rnScheme + tempParams
        }

        /**
         * 获取去往 RNApp 的 Intent
         */
        @JvmStatic
        fun <T> getRnAppIntent(page: String, params: T): Intent {
            // Shared mutable state, overwritten on every call.
            pageName = page
            RNDataStoreUtil.save("ENTERPAGENAME", pageName)
            val rnParamsString = generateRNParamsString<T>(page, params)
            // Uri.parse does no encoding, so the parameter text stays verbatim in the URI string.
            return Intent(Intent.ACTION_VIEW, Uri.parse(rnParamsString))
        }
    }
}
