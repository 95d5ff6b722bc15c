/*
 * Builds and sends the broadcast that asks widget receivers to refresh. The broadcast carries an
 * update strategy and can also carry an extra action.
 */
package com.dorranor.widgetprovider

import android.content.Context
import android.content.Intent

object AppWidgetUpdateHelper {

    //更新的策略名
    const val INTENT_KEY_UPDATE_STRATEGY = "updateStrategy"
    //额外的操作行为
    const val INTENT_KEY_EXTRA_ACTION = "extraAction"

    //全局更新
    const val STRATEGY_UPDATE_ALL = 0

    //更新每周日历控件
    const val STRATEGY_UPDATE_WEEKLY = 1

    //更新「我的房屋」控件数据
    const val STRATEGY_UPDATE_MY_HOUSE = 2

    //当前额外行为：登出操作
    const val ACTION_LOG_OUT = "log_out"

    /**
     * 发送广播请求更新控件，注册的Receiver收到之后拉取接口数据进行更新
     */
    fun updateAppWidget(context: Context, strategy: Int, extraAction: String? = null) {
        // Every strategy uses the APPWIDGET_ALL_UPDATE action. Receivers tell strategies apart by
        // the updateStrategy int extra, for example 2 for the my-house widget.
        val intent = Intent(AppWidgetAction.APPWIDGET_ALL_UPDATE)
        intent.putExtra(INTENT_KEY_UPDATE_STRATEGY, strategy)
        // When extraAction is null the extra is left out, so the receiver's getStringExtra returns
        // null and no extra action runs.
        if (extraAction!=null) {
            intent.putExtra(INTENT_KEY_EXTRA_ACTION, extraAction)
        }
        context.sendBroadcast(intent)
    }

}
