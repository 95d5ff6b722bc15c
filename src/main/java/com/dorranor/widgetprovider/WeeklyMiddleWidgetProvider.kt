/*
 * Keeps a home-screen widget showing a weekly housing market report for the stored city. onUpdate
 * paints every instance with a base layout, picked by the agreeIn flag, and a click target.
 * onReceive fetches the weekly data on the IO dispatcher when an update broadcast asks for the all
 * or weekly strategy, and updateWidgetLayout then rebuilds every instance from that result. Both
 * paths attach the same click intent, which opens SplashActivity with an xcxPath extra. A lazily
 * built scope holds the fetch coroutines, and onDisabled cancels it once no instances remain.
 */
package com.dorranor.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.TimeUtils
import com.dorranor.R
import com.dorranor.SplashActivity
import com.dorranor.entity.WidgetWeeklyData
import com.dorranor.entity.home.CityData
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.WidgetApi
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.HouseUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeeklyMiddleWidgetProvider : AppWidgetProvider() {

    /**
     * The scope is built on first use from a bare Job with no dispatcher, so launched coroutines
     * start on Dispatchers.Default. Only the network call is moved to IO, so updateWidgetLayout
     * runs on Default.
     */
    private val mScope by lazy { CoroutineScope(Job()) }

    /**
     * Builds a fresh RemoteViews for each placed instance, not only one id, so all copies show the
     * same data. res.type chooses between the price content block and the waiting state with a
     * countdown number.
     */
    private fun updateWidgetLayout(
        context: Context,
        res: WidgetWeeklyData,
        cityData: CityData?,
    ) {
        //更新小部件
        val manager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, WeeklyMiddleWidgetProvider::class.java)
        //1.获取当前的widget
        manager.getAppWidgetIds(componentName)?.forEach {
            // type is a nullable Boolean, so both null and false fall into the not-updated branch.
            val isUpdate = res.type == true
            //根据结果显示不同的样式
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_provider_weekly_middle_view)
            // The date is the current device time, formatted as year, month and day with Chinese
            // unit characters, not a date taken from the response.
            remoteViews.setTextViewText(
                R.id.mTextMiddleWeeklyDate,
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy年MM月dd日"))
            )

            remoteViews.setTextViewText(
                R.id.mTextMiddleWeeklyDesc,
                if (isUpdate) "行情周报更新了" else "行情周报更新了吗"
            )
            //更新城市名称
            remoteViews.setTextViewText(R.id.mTextMiddleWeeklyCityName, cityData?.cityName)
            //显示布局切换
            remoteViews.setViewVisibility(
                R.id.mLayoutMiddleWeeklyState, if (isUpdate) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
            // The state and content layouts are always set to opposite visibility, so exactly one
            // of them shows.
            remoteViews.setViewVisibility(
                R.id.mLayoutMiddleWeeklyContent, if (isUpdate) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
            if (isUpdate) {
                //绑定数据
                //二手房
                val spannableStringBuilderTransfer =
                    SpannableStringBuilder(res.secondAvgPrice ?: "")
                // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so
                // older devices show the price in the layout's default font. The span covers 0 to
                // length, so an empty price gives an empty span.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableStringBuilderTransfer.setSpan(
                        TypefaceSpan(
                            Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")
                        ),
                        0,
                        spannableStringBuilderTransfer.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                remoteViews.setTextViewText(
                    R.id.mTextWeeklyTradeAveragePrice,
                    spannableStringBuilderTransfer
                )
                // Removes the "环比" word from the growth text, so "环比+1.2%" becomes "+1.2%". A null
                // growth leaves the view text null.
                remoteViews.setTextViewText(
                    R.id.mTextWeeklyTradeRatio,
                    res.secondGrowth?.replace("环比", "")
                )
                // A missing trend is passed as 0, and HouseUtils chooses the icon for that value.
                remoteViews.setImageViewResource(
                    R.id.mImgWeeklyTradeTrend,
                    HouseUtils.getTrendStatusIconRes(res.secondTrend ?: 0)
                )
                //新房
                val spannableStringBuilderNew = SpannableStringBuilder(res.newHouseAvgPrice ?: "")
                // Same API 28 guard and bold font as the second-hand price above, applied to the
                // new-house average price.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableStringBuilderNew.setSpan(
                        TypefaceSpan(
                            Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")
                        ), 0, spannableStringBuilderNew.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                remoteViews.setTextViewText(R.id.mTextWeeklyNewAveragePrice, spannableStringBuilderNew)
                remoteViews.setTextViewText(
                    R.id.mTextWeeklyNewRatio,
                    res.newHouseGrowth?.replace("环比", "")
                )
                remoteViews.setImageViewResource(
                    R.id.mImgWeeklyNewTrend,
                    HouseUtils.getTrendStatusIconRes(res.newTrend ?: 0)
                )
            } else {
                //预计下一版更新时间
                val spannableStringBuilder =
                    SpannableStringBuilder("${res.num ?: 0}")
                // The countdown number comes from res.num, and a null num is shown as "0" in the
                // same bold font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableStringBuilder.setSpan(
                        TypefaceSpan(
                            Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")
                        ), 0, spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                remoteViews.setTextViewText(R.id.mTextMiddleWeeklyRemainTime, spannableStringBuilder)
            }
            //点击事件
            val intent = Intent(context, SplashActivity::class.java)
            // Same extra as in onUpdate, so a tap opens the same page whether or not data has
            // loaded.
            val bundle = Bundle()
            bundle.putString("xcxPath", "/pages/map/index")
            intent.putExtras(bundle)
            //参数2：A code that the sender can use to identify the sender. The argument should be zero if the sender has no need to identify itself.
            val pending = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Request code 0 and an equal intent give every instance the same PendingIntent.
            // FLAG_UPDATE_CURRENT replaces its extras, and FLAG_IMMUTABLE is required when
            // targeting API 31 and up.
            remoteViews.setOnClickPendingIntent(R.id.mMiddleWeeklyLayoutRoot, pending)
            //5.更新widget
            manager.updateAppWidget(it, remoteViews)
        }
    }

    /**
     * super.onReceive runs first, so the platform's normal dispatch, such as onUpdate with the
     * placeholder layout, happens before the fetched data is drawn over it.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Falls back to the default city when none is stored. A null cityCode is then sent as an
        // empty string.
        val cityData = DataStoreUtil.cityData ?: DataStoreUtil.getDefaultCityData()
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // A broadcast without the strategy extra is treated as a full update.
            val updateType = intent.getIntExtra(AppWidgetUpdateHelper.INTENT_KEY_UPDATE_STRATEGY, AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL)
            // Nothing is fetched until agreeIn is true, so widgets keep the layout chosen in
            // onUpdate.
            if ((updateType == AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL || updateType == AppWidgetUpdateHelper.STRATEGY_UPDATE_WEEKLY) && DataStoreUtil.agreeIn) {
                mScope.launch {
                    val weekly = withContext(Dispatchers.IO) {
                        try {
                            // Any exception from building the API or from the request becomes
                            // null, so a failed fetch leaves the widgets unchanged.
                            NetWorkHelper.instance().createCoroutineApi(WidgetApi::class.java)
                                .getWidgetWeekly(cityData?.cityCode ?: "")
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // Both the response and its data must be non-null; a response with null data
                    // redraws nothing.
                    if (weekly != null && context != null && weekly.data != null) {
                        updateWidgetLayout(context, weekly.data, cityData)
                    }
                }
            }
        }
    }

    /**
     * Ignores the ids passed in and queries every instance of this provider instead, so all copies
     * are refreshed together.
     */
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context != null) {
            //获取小控件
            val manager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, WeeklyMiddleWidgetProvider::class.java)
            //1.获取当前的widget
            manager.getAppWidgetIds(componentName)?.forEach {
                //创建需要显示的RemoteViews
                val remoteViews = if (DataStoreUtil.agreeIn) {
                    // With agreement given, this is the data layout with no data bound; onReceive
                    // fills it in once the fetch returns.
                    RemoteViews(context.packageName, R.layout.widget_provider_weekly_middle_view)
                } else {
                    //隐私政策未同意，显示默认布局
                    RemoteViews(context.packageName, R.layout.widget_hint_weekly_middle_view)
                }
                //点击事件
                val intent = Intent(context, SplashActivity::class.java)
                val bundle = Bundle()
                bundle.putString("xcxPath", "/pages/map/index")
                // The click target id is looked up in whichever layout was chosen above.
                intent.putExtras(bundle)
                //参数2：A code that the sender can use to identify the sender. The argument should be zero if the sender has no need to identify itself.
                val pending = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                remoteViews.setOnClickPendingIntent(R.id.mMiddleWeeklyLayoutRoot, pending)
                //5.更新widget
                manager.updateAppWidget(it, remoteViews)
            }
        }
    }

    /**
     * Runs when the last instance is removed. It checks the live id list again before cancelling
     * the scope.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        val widgetIds =
            AppWidgetManager.getInstance(context).getAppWidgetIds(if (context != null) {
                ComponentName(context, this::class.java)
            } else {
                null
            })
        // Cancelling the scope stops any fetch still in flight, so it cannot update widgets that
        // no longer exist.
        if (widgetIds.isEmpty()) {
            mScope.cancel()
        }
    }
}
