/*
 * Drives a small home-screen widget that shows whether a weekly report has been updated. onUpdate
 * draws every instance of this provider with either the content layout or a hint layout, chosen by
 * DataStoreUtil.agreeIn, and makes a tap open SplashActivity with a path extra. On an update
 * broadcast whose strategy is all or weekly, onReceive fetches weekly data on the IO dispatcher
 * and passes it to updateWidgetLayout. updateWidgetLayout then redraws every instance with today's
 * date and yes/no text. The provider's coroutine scope runs that fetch and is cancelled once no
 * instances remain.
 */
package com.dorranor.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.TimeUtils
import com.dorranor.R
import com.dorranor.SplashActivity
import com.dorranor.entity.WidgetWeeklyData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.WidgetApi
import com.dorranor.utils.DataStoreUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeeklySmallWidgetProvider : AppWidgetProvider() {
    /**
     * Lazy, so the Job is only created when a fetch is launched or the scope is cancelled.
     */
    private val mScope by lazy { CoroutineScope(Job()) }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        if (context == null) return

        //获取widget的组件名
        val manager = AppWidgetManager.getInstance(context)
        // Ids come from the manager rather than the appWidgetIds parameter, so every placed
        // instance of this provider is redrawn, not only those named in the broadcast.
        val ids = manager.getAppWidgetIds(ComponentName(context, this::class.java))
        ids?.forEach {
            // When agreeIn is false the hint layout is shown, and onReceive also skips the fetch,
            // so the hint stays until agreeIn turns true.
            val remoteViews: RemoteViews = if (DataStoreUtil.agreeIn) {
                RemoteViews(context.packageName, R.layout.widget_provider_weekly_small_view)
            } else {
                RemoteViews(context.packageName, R.layout.widget_hint_weekly_small_view)
            }

            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtras(Bundle().apply { putString("xcxPath", "/pages/map/index") })
            // Request code 0 with FLAG_UPDATE_CURRENT means all instances share one PendingIntent
            // whose extras are replaced by the latest call; FLAG_IMMUTABLE stops the receiver from
            // changing its contents.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews.setOnClickPendingIntent(R.id.mSmallWeeklyLayoutRoot, pendingIntent)

            //桌面小部件更新
            manager.updateAppWidget(it, remoteViews)
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Starts UpdateWidgetService when the first instance of this widget is placed.
        context.startService(Intent(context, UpdateWidgetService::class.java))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (intent == null) return

        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // A missing strategy extra defaults to update-all, so a plain system update broadcast
            // also triggers the fetch.
            val strategy = intent.getIntExtra(AppWidgetUpdateHelper.INTENT_KEY_UPDATE_STRATEGY, AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL)
            if ((strategy == AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL || strategy == AppWidgetUpdateHelper.STRATEGY_UPDATE_WEEKLY) && DataStoreUtil.agreeIn) {
                mScope.launch {
                    val weekly = withContext(Dispatchers.IO) {
                        try {
                            // A null stored city or an empty city code both fall back to the
                            // default city's code.
                            var cityCode = DataStoreUtil.getCityData()?.cityCode ?: ""
                            if (cityCode.isEmpty()) {
                                cityCode = DataStoreUtil.getDefaultCityData().cityCode
                            }
                             NetWorkHelper.instance()
                                .createCoroutineApi(WidgetApi::class.java)
                                .getWidgetWeekly(cityCode = cityCode)
                        } catch (e: Exception) {
                            // Any exception from the request yields null, so a failed fetch leaves
                            // the widget showing what it had.
                            null
                        }
                    }

                    weekly?.let {
                        // A response with null data is ignored, and context is checked because
                        // onReceive accepts a nullable one.
                        if (context != null && it.data != null)
                            updateWidgetLayout(context, it.data)
                    }
                }
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val ids: IntArray = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(if (context != null) ComponentName(context, javaClass) else null)
        // Cancelled only when no instances of this provider remain.
        if (ids.isEmpty()) {
            mScope.cancel()
        }
    }

    private fun updateWidgetLayout(context: Context, weeklyData: WidgetWeeklyData) {
        //获取widget的组件名
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, this::class.java))
        ids?.forEach {
            // type is nullable, and only true counts as updated, so both null and false show the
            // "not yet" wording.
            val isOverWeek = weeklyData.type == true
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.widget_provider_weekly_small_view
            )
            // The date shown is the device's current date at redraw time, not a date taken from
            // the response.
            remoteViews.setTextViewText(
                R.id.mTextSmallWeeklyDate,
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月dd日"))
            )
            remoteViews.setTextViewText(
                R.id.mTextSmallWeeklyDesc,
                if (isOverWeek) "行情周报更新了" else "行情周报更新了吗"
            )
            remoteViews.setTextViewText(
                R.id.mTextSmallWeeklyState,
                if (isOverWeek) "是的" else "还没"
            )

            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtras(Bundle().apply { putString("xcxPath", "/pages/map/index") })
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews.setOnClickPendingIntent(R.id.mSmallWeeklyLayoutRoot, pendingIntent)

            //桌面小部件更新
            manager.updateAppWidget(it, remoteViews)
        }
    }
}
