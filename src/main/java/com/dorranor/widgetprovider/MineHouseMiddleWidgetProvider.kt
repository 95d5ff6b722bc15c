/*
 * Drives the medium my-house home screen widget from update broadcasts. onReceive accepts only the
 * APPWIDGET_ALL_UPDATE action with the all or my-house strategy. A log-out extra resets every
 * instance to the empty layout. Otherwise a coroutine fetches the widget data and then calls
 * updateWidgetLayout, or setInitialLayout when the payload has no data. Both methods look up every
 * instance id of this provider class and push a new RemoteViews to each one, and onDeleted cancels
 * the coroutine scope once no instance is left.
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
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.RemoteViews

import com.dorranor.R
import com.dorranor.data.model.WidgetHouse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.WidgetApi
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.mine.house.MineHouseActivity
import com.dorranor.utils.DataStoreUtil

import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的房屋 > 中号小部件
 */
class MineHouseMiddleWidgetProvider : AppWidgetProvider() {

    /**
     * The scope is created on first use. It holds only a Job and no dispatcher, so its coroutines
     * run on Dispatchers.Default until they switch context.
     */
    private val mScope: CoroutineScope by lazy { CoroutineScope(Job()) }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Calling super first keeps the platform's enable and delete callbacks working, and
        // onEnabled and onDeleted below depend on them.
        super.onReceive(context, intent)
        if (intent == null || intent.action != AppWidgetAction.APPWIDGET_ALL_UPDATE) return
        // A missing strategy extra defaults to STRATEGY_UPDATE_ALL, so a bare update broadcast,
        // such as the timed one, also refreshes this widget.
        val strategy = intent.getIntExtra(AppWidgetUpdateHelper.INTENT_KEY_UPDATE_STRATEGY, AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL)
        if (strategy == AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL || strategy == AppWidgetUpdateHelper.STRATEGY_UPDATE_MY_HOUSE) {
            val extraAction = intent.getStringExtra(AppWidgetUpdateHelper.INTENT_KEY_EXTRA_ACTION)
            // A log-out request skips the network call and shows the empty layout right away.
            if (extraAction == AppWidgetUpdateHelper.ACTION_LOG_OUT) {
                setInitialLayout(context)
            } else {
                mScope.launch {
                    // The request runs on the IO dispatcher. Any exception becomes null, and a
                    // null response leaves the widget unchanged.
                    val response = withContext(Dispatchers.IO) {
                        try {
                            NetWorkHelper.instance()
                                .createCoroutineApi(WidgetApi::class.java).getMyHouseWidgetData()
                        } catch (e: Exception) { null }
                    }
                    if (response != null && context != null) {
                        // A response without data is treated as having no house, so the empty
                        // layout is shown.
                        if (response.data == null) {
                            setInitialLayout(context)
                        } else {
                            updateWidgetLayout(context, response.data!!)
                        }
                    }
                }
            }
        }

    }

    /**
     * Renders the filled layout for every instance with the same house. It sets the name,
     * configuration, average price, deals and units on sale, plus a tap target that opens the
     * house page.
     */
    fun updateWidgetLayout(context: Context, houseInfo: WidgetHouse) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIdArray =
            appWidgetManager.getAppWidgetIds(ComponentName(context, this::class.java))
        widgetIdArray.forEach {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_middle_size_my_house_usable_house)

            /**
             * 房名
             */
            remoteViews.setTextViewText(R.id.tv_house_name, houseInfo.myHomeEstateOutVO?.estateName)
            /**
             * 房屋配置（几房几厅+面积）
             */
            val houseConfiguration = houseInfo.myHomeEstateOutVO?.run {
                "${rooms?:0}室${parlor?:0}厅${bathroom?:0}卫/${DecimalFormat("#.##").format(area?:0)}㎡"
            }
            // Null counts show as 0 and the area drops trailing zeros. For example, rooms 3,
            // parlor 2, bathroom 1 and area 89.50 give 3室2厅1卫/89.5㎡. With no estate object the
            // text is null.
            remoteViews.setTextViewText(R.id.tv_house_configuration, houseConfiguration)

            /**
             * 均价
             */
            val spannableStringPrice = SpannableStringBuilder(houseInfo.communityInfoOutVO?.houseAvgPrice?.let {
                "${it}元/㎡"} ?: "暂无"
            )
            // The split point is where the unit starts. A price of 12345 gives 12345元/㎡ of length
            // 8, so the index is 5: the digits get 17sp bold and 元/㎡ gets 12sp. With no price, 暂无
            // is styled as a whole and the 12sp span is empty.
            val priceIndex = houseInfo.communityInfoOutVO?.houseAvgPrice?.let { spannableStringPrice.length -3} ?: spannableStringPrice.length
            spannableStringPrice.setSpan(AbsoluteSizeSpan(17,true),0,priceIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableStringPrice.setSpan(StyleSpan(Typeface.BOLD),0,priceIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // TypefaceSpan taking a Typeface exists only from API 28, so older devices show these
            // digits in the default bold font.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableStringPrice.setSpan(TypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")),0,priceIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            spannableStringPrice.setSpan(AbsoluteSizeSpan(12,true),priceIndex,spannableStringPrice.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            remoteViews.setTextViewText(R.id.tv_sale_price,spannableStringPrice)


            /*
            * 成交
            * */
            val spannableStringSold = SpannableStringBuilder(houseInfo.communityInfoOutVO?.dealChannel?.let {
                "${it}套"} ?: "暂无"
            )
            // This uses the same split as the price, but the unit 套 is one character: 8 gives 8套
            // and index 1.
            val soldIndex = houseInfo.communityInfoOutVO?.dealChannel?.let { spannableStringSold.length - 1} ?: spannableStringSold.length
            spannableStringSold.setSpan(AbsoluteSizeSpan(17,true),0,soldIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableStringSold.setSpan(StyleSpan(Typeface.BOLD),0,soldIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableStringSold.setSpan(TypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")),0,soldIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            spannableStringSold.setSpan(AbsoluteSizeSpan(12,true),soldIndex,spannableStringSold.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            remoteViews.setTextViewText(R.id.tv_units_sold,spannableStringSold)

            /**
             * 在售，大于0则显示“X套”，不然显示暂无
             */
            val spannableStringOnSale = SpannableStringBuilder(houseInfo.communityInfoOutVO?.theSale?.toInt()?.run {
                // theSale is converted to Int before the check, so a count of 0 or below shows 暂无.
                if (this > 0) {
                    "${this}套"
                } else {
                    "暂无"
                }
            } ?: "暂无"
            )
            // For a positive count the unit 套 is the last character, so 5套 gives index 1.
            // Otherwise the whole text gets the large bold style.
            val onSaleIndex = houseInfo.communityInfoOutVO?.theSale?.takeIf { it > 0 }?.let { spannableStringOnSale.length -1} ?: spannableStringOnSale.length
            spannableStringOnSale.setSpan(AbsoluteSizeSpan(17,true),0,onSaleIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableStringOnSale.setSpan(StyleSpan(Typeface.BOLD),0,onSaleIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                spannableStringOnSale.setSpan(TypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")),0,onSaleIndex,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            spannableStringOnSale.setSpan(AbsoluteSizeSpan(12,true),onSaleIndex,spannableStringOnSale.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            remoteViews.setTextViewText(R.id.tv_on_sale,spannableStringOnSale)

            val intent = Intent()
            intent.setClassName(context.packageName, context.packageName + ".ui.mine.house.MineHouseActivity")
            val bundle = Bundle()
            // The extras passed are isRelaunchMain, isExistHouse and defaultID. defaultID is the
            // estate id and may be null.
            bundle.putBoolean("isRelaunchMain", true)
            bundle.putBoolean("isExistHouse", true)
            bundle.putString("defaultID", houseInfo.myHomeEstateOutVO?.id)
            intent.putExtras(bundle)
            // Request code 0 with FLAG_UPDATE_CURRENT makes every instance share one
            // PendingIntent, and its extras are replaced on each pass. Every pass carries the same
            // house, so the tap result is the same for all instances.
            remoteViews.setOnClickPendingIntent(R.id.root_view_not_empty, android.app.PendingIntent.getActivity(context, 0, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE))
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Shows the empty layout as soon as the first instance is placed, before any data arrives.
        setInitialLayout(context)
    }

    /**
     * Resets every instance to the empty layout. Its tap target depends on whether the user has
     * agreed and holds a token.
     */
    fun setInitialLayout(context: Context?) {
        if (context == null) return
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIdArray =
            appWidgetManager.getAppWidgetIds(ComponentName(context, this::class.java))
        widgetIdArray?.forEach {
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_provider_mine_house_middle_view)
            // Once the user has agreed, a tap opens the house page when a token exists and the
            // login page otherwise. Both carry isRelaunchMain.
            val intentLogin = if (DataStoreUtil.agreeIn) {
                //开启我的房屋页面
                val intent = Intent(
                    context,
                    //有token进入我的房屋，否则跳转登录
                    if (DataStoreUtil.hasToken()) MineHouseActivity::class.java else LoginActivity::class.java
                )
                //加入标志
                intent.putExtra("isRelaunchMain", true)
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }else {
                // Before agreement, a tap opens the launch entry of the com.dorranor package
                // instead.
                PendingIntent.getActivity(context,0,context.packageManager?.getLaunchIntentForPackage("com.dorranor"),PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            remoteViews.setOnClickPendingIntent(R.id.root_view_empty, intentLogin)
            appWidgetManager.updateAppWidget(it, remoteViews)
        }
    }

    /**
     * 当小部件实例从主机中删除时调用。
     * 当最后一个小部件被删除时，取消协程作用域
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // This check runs after each deletion. The scope is cancelled only when no instance of
        // this provider is left, which stops any fetch still in progress.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(context?.let { ComponentName(it, this::class.java) }).isEmpty()) {
            mScope.cancel()
        }
    }
}
