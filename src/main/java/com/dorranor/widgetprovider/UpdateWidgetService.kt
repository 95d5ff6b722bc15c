/*
 * Runs an hourly timer on the main looper that broadcasts the widget update action. onCreate posts
 * the first delayed message, and each handled message broadcasts and then posts the next one.
 * onDestroy removes the pending message, which ends the loop.
 */
package com.dorranor.widgetprovider

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message

import com.blankj.utilcode.util.TimeUtils

class UpdateWidgetService : Service() {
    private val ALARM_DURATION = (5 * 60 * 1000L); //更新闹钟的时间 (5分钟)
    private val UPDATE_DURATION = (60 * 60 * 1000L); //定时器自动更新的时间 (自动更新 60分钟一次)
    private val UPDATE_MESSAGE = 1000;//更新widget信息的消息
    private var state = false //状态值，每次更新时翻转

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(baseContext, UpdateWidgetService::class.java)

        val pi = PendingIntent.getService(baseContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts the timer.
        return Service.START_STICKY
    }

    override fun onCreate() {
        super.onCreate()

        //定时器
        val msg = updateHandler.obtainMessage()
        msg.what = UPDATE_MESSAGE
        updateHandler.sendMessageDelayed(msg, UPDATE_DURATION)

    }

    override fun onDestroy() {
        updateHandler.removeMessages(UPDATE_MESSAGE)
        super.onDestroy()
    }

    //自定义循环更新类
    private var updateHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // The handler is created with the service object, before onCreate runs, so onCreate can
        // post to it. Its messages are handled on the main thread.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                UPDATE_MESSAGE -> {
                    updateWidget()
                }
                else -> {
                }
            }
        }
    }

    //构造更新Intent并安排下一次更新
    private fun updateWidget() {
        state = !state
        val intent = Intent()
        intent.putExtra("time", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月dd日")))
        intent.putExtra("state", state)
        // The broadcast has no updateStrategy extra, so MineHouseMiddleWidgetProvider treats it as
        // STRATEGY_UPDATE_ALL. That provider does not read the time or state extras.
        intent.action = AppWidgetAction.APPWIDGET_ALL_UPDATE
        sendBroadcast(intent)
        // Posting the next message here schedules each update one hour after the previous one ran,
        // rather than at fixed clock times.
        val msg = updateHandler.obtainMessage()
        msg.what = UPDATE_MESSAGE
        updateHandler.sendMessageDelayed(msg, UPDATE_DURATION)
    }

}
