/*
 * Renders a large home-screen widget for the user's own house. On an update broadcast it fetches
 * widget data over the network on the IO dispatcher, then either fills the data layout or falls
 * back to an empty-state layout. The data layout shows the estate name, the room configuration,
 * three community figures as two-size styled text, and a price-trend line chart that drawLineChart
 * paints into a bitmap with help from drawCirclePoint. setInitialLayout is the shared empty path,
 * used when the widget is first enabled, on logout and when the response carries no data. One
 * coroutine scope per provider instance runs the fetch, and onDeleted cancels it once no instances
 * of this widget remain.
 */
package com.dorranor.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.widget.RemoteViews

import androidx.core.content.res.ResourcesCompat

import com.dorranor.R
import com.dorranor.data.model.WidgetHouse
import com.dorranor.net.NetWorkHelper
import com.dorranor.net.api.WidgetApi
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.mine.house.MineHouseActivity
import com.dorranor.utils.DataStoreUtil

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every rendering path looks up the widget ids through a ComponentName built from this class, so
 * each instance of this widget on the home screen gets the same content.
 */
class MineHouseBigWidgetProvider : AppWidgetProvider() {

    /**
     * Built from a bare Job with no dispatcher, so code launched here runs on Dispatchers.Default,
     * apart from the block wrapped in withContext(Dispatchers.IO). The scope is created lazily on
     * first use and cancelled in onDeleted.
     */
    private val mScope by lazy { CoroutineScope(Job()) }

    /**
     * Acts only on ACTION_APPWIDGET_UPDATE broadcasts whose strategy is "update all" or "my
     * house". A logout extra resets the widget to the empty layout at once, and any other extra
     * triggers a network refresh.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null && intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // A broadcast without the strategy extra counts as STRATEGY_UPDATE_ALL, so plain
            // system update broadcasts also refresh this widget.
            val updateStrategy = intent.getIntExtra(AppWidgetUpdateHelper.INTENT_KEY_UPDATE_STRATEGY, AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL)
            if (updateStrategy == AppWidgetUpdateHelper.STRATEGY_UPDATE_ALL || updateStrategy == AppWidgetUpdateHelper.STRATEGY_UPDATE_MY_HOUSE) {
                val extraAction = intent.getStringExtra(AppWidgetUpdateHelper.INTENT_KEY_EXTRA_ACTION)
                if (extraAction == AppWidgetUpdateHelper.ACTION_LOG_OUT) {
                    // Logout skips the network entirely and shows the empty layout, whose tap
                    // target is chosen from the stored token state.
                    setInitialLayout(context)
                } else {
                    // The request runs on the IO dispatcher, and the RemoteViews work that follows
                    // runs back on the scope's default dispatcher.
                    mScope.launch {
                        val responseInfo = withContext(Dispatchers.IO) {
                            try {
                                NetWorkHelper.instance().createCoroutineApi(WidgetApi::class.java)
                                    .getMyHouseWidgetData()
                            } catch (e: Exception) {
                                // Any exception from building the API or from the call becomes
                                // null, and a null response leaves the widget showing whatever it
                                // showed before.
                                null
                            }
                        }
                        // A missing response or a null context changes nothing. A response with
                        // null data switches to the empty layout, so the two failure shapes lead
                        // to different screens.
                        if (null != responseInfo && null != context) {
                            if (null == responseInfo.data) {
                                setInitialLayout(context)
                            } else {
                                // The non-null assertion is covered by the null check on the line
                                // above.
                                updateWidgetLayout(context, responseInfo.data!!)
                            }
                        }
                    }
                }
            }
        }
    }

    /* 更新涨跌趋势组件 */
    private fun updateWidgetLayout(context: Context, houseInfo: WidgetHouse) {
        // All ids registered for this provider class get a fresh RemoteViews each. The loop builds
        // the same content for every id.
        val mAppWidgetManager = AppWidgetManager.getInstance(context)
        // this.javaClass resolves to MineHouseBigWidgetProvider, so only instances of this widget
        // type are found.
        val componentName = ComponentName(context, this.javaClass)
        //获取appwidget的所有id
        val widgetIdArray = mAppWidgetManager.getAppWidgetIds(componentName)
        // An empty id array means nothing is drawn and no bitmap is created.
        for (widgetId in widgetIdArray) {
            //获取appwidget当前实例的layout
            val mRemoteViews = RemoteViews(
                context.packageName,
                R.layout.widget_big_size_my_house_usable_house
            )
            //获取我的房屋信息
            //小区
            mRemoteViews.setTextViewText(
                R.id.tv_small_area,
                houseInfo.myHomeEstateOutVO?.estateName
            )

            //房屋配置
            val configuration = houseInfo.myHomeEstateOutVO?.run {
                "${rooms ?: 0}室${parlor ?: 0}厅${bathroom ?: 0}卫/${DecimalFormat("#.##").format(area ?: 0)}㎡"
            }
            // When myHomeEstateOutVO is null, configuration is null and the text view is cleared.
            // Otherwise missing counts print as 0; for example rooms 3, parlor 2, bathroom 1 and
            // area 89.456 give "3室2厅1卫/89.46㎡", and the "#.##" pattern drops trailing zeros, so
            // area 90.0 prints as "90".
            mRemoteViews.setTextViewText(R.id.tv_house_configuration, configuration)

            //小区成交均价
            var houseAvgPrice = houseInfo.communityInfoOutVO?.houseAvgPrice
            //小区已售套数
            var unitsSold = houseInfo.communityInfoOutVO?.dealChannel
            //小区在售套数
            val onSaleReal = houseInfo.communityInfoOutVO?.theSale

            //设置小区成交均价
            houseAvgPrice = houseAvgPrice?.run { "${this}元/㎡" } ?: "暂无"
            // The split index marks where the number ends. With a price, the last three characters
            // "元/㎡" are the unit: "52000元/㎡" has length 8, so the index is 5 and "52000" is styled
            // large while the unit stays small. Without a price, the index is the full length, so
            // the whole placeholder "暂无" is large and bold and the 12-unit span covers nothing.
            val priceInfo = SpannableStringBuilder(houseAvgPrice ?: "暂无").apply {
                //设置数字大小
                val index =
                    if (Objects.isNull(houseInfo.communityInfoOutVO?.houseAvgPrice)) length else this.length - 3
                // AbsoluteSizeSpan with true takes its size in density-independent units, so 17
                // here and 12 below scale with screen density.
                setSpan(
                    AbsoluteSizeSpan(17, true),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //文本加粗
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 使用自定义字体
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The TypefaceSpan(Typeface) constructor exists only from API 28. Below that,
                    // the number is still large and bold but in the default font. The font asset
                    // is loaded again for each span and each widget id.
                    setSpan(
                        TypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")),
                        0,
                        index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // 设置第二个文本的字号
                setSpan(
                    AbsoluteSizeSpan(12, true),
                    index,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // RemoteViews accepts a CharSequence here, so the spans travel with the text.
            mRemoteViews.setTextViewText(R.id.tv_sale_price, priceInfo)

            // Only the single character "套" is the unit, so the split index below is length - 1.
            // For example "120套" has length 4, so the index is 3 and "120" is styled large.
            unitsSold = unitsSold?.run { "${this}套" } ?: "暂无"
            //小区已售套数
            val unitsSoldInfo = SpannableStringBuilder(unitsSold ?: "暂无").apply {
                //设置数字大小
                val index =
                    if (Objects.isNull(houseInfo.communityInfoOutVO?.dealChannel)) length else this.length - 1
                // The same four spans as the price text: large, bold and custom font on the
                // number, small on the suffix.
                setSpan(
                    AbsoluteSizeSpan(17, true),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //文本加粗
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 使用自定义字体
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    setSpan(
                        TypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")),
                        0,
                        index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // 设置第二个文本的字号
                setSpan(
                    AbsoluteSizeSpan(12, true),
                    index,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A null dealChannel shows the placeholder fully in large bold text, as with the
            // price.
            mRemoteViews.setTextViewText(
                R.id.tv_units_sold,
                unitsSoldInfo
            )

            //设置小区在售套数
            val onSaleRealText =
                onSaleReal?.let { if (it > 0) "${it}套" else "暂无" } ?: "暂无"
            //在售套数
            val onSaleRealInfo = SpannableStringBuilder(onSaleRealText).apply {
                // Unlike the other two figures, a count of zero or below is treated like null: the
                // placeholder is shown and the split index is the full length. Elvis binds tighter
                // than >, so this reads as (onSaleReal ?: 0) > 0 and matches the condition that
                // chose the text.
                val index = when {
                    onSaleReal ?: 0 > 0 -> {
                        // Excludes the trailing "套" from the large span, for example index 2 for
                        // "15套".
                        length - 1
                    }

                    else -> {
                        // The whole placeholder gets the large bold style and the small span is
                        // empty.
                        length
                    }
                }
                //设置数字大小
                setSpan(
                    AbsoluteSizeSpan(17, true),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //文本加粗
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 使用自定义字体
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // As above, the custom font is applied only on API 28 and later.
                    setSpan(
                        TypefaceSpan(Typeface.createFromAsset(context.assets, "fonts/D-DIN-Bold.otf")),
                        0,
                        index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // 设置第二个文本的字号
                setSpan(
                    AbsoluteSizeSpan(12, true),
                    index,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            //小区在售数量
            mRemoteViews.setTextViewText(
                R.id.tv_on_sale,
                onSaleRealInfo
            )

            //绘制价格走势图
            mRemoteViews.setImageViewBitmap(
                R.id.img_charts_price_trend,
                drawLineChart(context, houseInfo)
            )

            //将Intent转换为PendingIntent，供RemoteViews使用
            //打开我的房屋
            val mineHouseActivityIntent =
                Intent(context, MineHouseActivity::class.java).apply {
                    // The data is copied into a Bundle and merged into the intent's extras. The
                    // defaultID value is null when myHomeEstateOutVO is null.
                    val bundleOf = Bundle()
                    // Boolean extra read by MineHouseActivity; the empty layout's intents set the
                    // same key.
                    bundleOf.putBoolean("isRelaunchMain", true)
                    bundleOf.putBoolean("isExistHouse", true)
                    // The trailing semicolon is accepted by Kotlin and changes nothing.
                    bundleOf.putString("defaultID", houseInfo.myHomeEstateOutVO?.id);
                    // putExtras merges the bundle into the intent's extras, so these keys sit
                    // beside any extras the intent already has.
                    putExtras(bundleOf)
                }
            //添加PendingIntent以打开用户主动添加的房屋
            val mineHousePendingIntent: PendingIntent = PendingIntent.getActivity(
                context, 0, mineHouseActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The data layout's root is root_view_not_empty, while the empty layout registers its
            // click on root_view_empty. Each click target matches the layout it was built with.
            mRemoteViews.setOnClickPendingIntent(
                R.id.root_view_not_empty,
                mineHousePendingIntent
            )
            //更新到桌面
            mAppWidgetManager.updateAppWidget(widgetId, mRemoteViews)
        }
    }

    /**
     * Runs when the first instance of this widget is placed, so a new widget shows the empty
     * layout until an update broadcast brings data.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Until an update broadcast brings data, the placed widget shows this state.
        setInitialLayout(context)
    }

    /**
     * Puts the empty-state layout on every instance and wires its tap. A null context or a null id
     * array returns without drawing.
     */
    private fun setInitialLayout(context: Context?) {
        if (null == context) return
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, this.javaClass)
        // The elvis return covers a null id array. An empty array simply makes the loop below do
        // nothing.
        val widgetIds = appWidgetManager.getAppWidgetIds(componentName) ?: return
        widgetIds.forEach {
            // A separate layout resource from the data layout, so switching between them replaces
            // the whole widget view.
            val mRemoteViews = RemoteViews(context.packageName, R.layout.widget_provider_mine_house_big_view)
            //点击打开我的房屋、登录页或启动应用
            val mineHousePendingIntent: PendingIntent =
                if (DataStoreUtil.agreeIn) {
                    // When DataStoreUtil.agreeIn is true, the tap goes to MineHouseActivity if
                    // DataStoreUtil.hasToken() is true, and to LoginActivity if not. When agreeIn
                    // is false, it uses the package manager's launch intent for the app package
                    // instead.
                    PendingIntent.getActivity(
                        context,
                        0,
                        Intent(
                            context,
                            if (DataStoreUtil.hasToken()) MineHouseActivity::class.java else LoginActivity::class.java
                        ).apply {
                            // Every target in the agreeIn branch receives the same isRelaunchMain
                            // flag as the data layout's intent.
                            putExtra("isRelaunchMain", true)
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else PendingIntent.getActivity(
                    context, 0,
                    context.packageManager?.getLaunchIntentForPackage("com.dorranor"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // Request code 0 with FLAG_UPDATE_CURRENT makes every instance share one PendingIntent
            // whose extras reflect the latest build. That is harmless here because each loop pass
            // builds the same intent.
            mRemoteViews.setOnClickPendingIntent(R.id.root_view_empty, mineHousePendingIntent)

            //更新到桌面
            appWidgetManager.updateAppWidget(it, mRemoteViews)
        }
    }

    /**
     * Called after one or more instances are removed. The id lookup then returns only the
     * instances still on screen.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        val mAppWidgetManager = AppWidgetManager.getInstance(context)
        //获取appwidget的所有id
        val widgetIdArray =
            mAppWidgetManager.getAppWidgetIds(context?.let { ComponentName(it, javaClass) })
        // Cancelling only when no ids remain keeps the scope alive while some instance still needs
        // refreshes. After cancel, any later launch on this scope is cancelled at once.
        if (widgetIdArray.isEmpty()) {
            mScope.cancel()
        }
    }

    /**
     * 把年月日转化成无年份 例如 9.01
     */
    private fun parseTimeStr2NonYearStyle(timeStr: String): String {
        val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val targetFormat = SimpleDateFormat("M.dd", Locale.getDefault())
        // Converts a yyyy-MM-dd string to month without padding and day with two digits, so month
        // 9 and day 1 give "9.01" and month 11 and day 5 give "11.05". The current time is used
        // only if parse returns null.
        val date: Date = originalFormat.parse(timeStr) ?: Calendar.getInstance().time
        return targetFormat.format(date)
    }

    /**
     * 折线图表的逻辑核心
     */
    private fun drawLineChart(context: Context, houseInfo: WidgetHouse): Bitmap {
        // Draws the whole chart, legend and axis labels into one bitmap sized by the dp_650 and
        // dp_410 dimens. With no trend list it draws a default image with a three-entry legend;
        // otherwise it groups points into lines and plots them against a shared min/max.
        val resources = context.resources
        //最终绘制到桌面上的图表区域大小
        val viewportWidth = resources.getDimensionPixelSize(R.dimen.dp_650)
        val viewportHeight = resources.getDimensionPixelSize(R.dimen.dp_410)
        //获取画布
        val bitmap = Bitmap.createBitmap(viewportWidth, viewportHeight, Bitmap.Config.ARGB_8888)
        // ARGB_8888 starts fully transparent, so anything not drawn stays clear and the widget
        // background shows through.
        val canvas = Canvas(bitmap)
        //记录当前曲线中所有格式化后的日期列表，用于绘制x轴标签
        val xLabelList = ArrayList<String>()

        //如果图表列表为空
        if (houseInfo.weekAveragePriceTrendOutputVOList.isNullOrEmpty()) {
            //默认兜底的颜色:小区均价-蓝色，商圈均价-绿色，区域均价-橘色
            val defaultColorMap = arrayListOf(
                Pair("小区均价", R.color.color1677FF),
                Pair("商圈均价", R.color.color3CB298),
                Pair("区域均价", R.color.colorFF6010)
            )
            //获取兜底图片
            val defImage = BitmapFactory.decodeResource(
                resources,
                R.mipmap.mine_house_def_chart_price
            )
            // One Paint is shared by the circles and the text. drawCirclePoint leaves a shadow
            // layer and stroke style on it, which is why each drawText call clears the shadow and
            // resets the style first.
            val mPaint = Paint()
            //绘制兜底图片
            canvas.drawBitmap(
                defImage,
                Rect(0, 0, defImage.width, defImage.height),
                Rect(
                    resources.getDimensionPixelSize(R.dimen.dp_20),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp_630),
                    resources.getDimensionPixelSize(R.dimen.dp_310)
                ),
                mPaint
            )
            //绘制兜底图表下方的线条示例及文字说明
            arrayOf(
                Pair(R.dimen.dp_138, R.dimen.dp_150),
                Pair(R.dimen.dp_276, R.dimen.dp_287),
                Pair(R.dimen.dp_412, R.dimen.dp_424)
            ).forEachIndexed { index, pair ->
                this.drawCirclePoint(
                    canvas, mPaint, resources,
                    Point(
                        resources.getDimensionPixelSize(pair.first),
                        resources.getDimensionPixelSize(R.dimen.dp_358)
                    ),
                    ResourcesCompat.getColor(resources, defaultColorMap[index].second, null)
                )
                // Each legend entry is a dot at the first dimen of the pair and a label at the
                // second, with dot centres at dp_358 and text baselines at dp_365.
                canvas.drawText(
                    defaultColorMap[index].first,
                    resources.getDimension(pair.second),
                    resources.getDimension(R.dimen.dp_365),
                    mPaint.apply {
                        // Without this, the dot's shadow would also be drawn under the label text.
                        clearShadowLayer()
                        style = Paint.Style.FILL
                        color = ResourcesCompat.getColor(resources, R.color.gray_66, null)
                        textSize = resources.getDimension(R.dimen.sp_24)
                    }
                )
            }
        } else {
            // Groups with these three names take a color from resources. Any other group name
            // takes the entry's own color string instead.
            val colorMap = hashMapOf(
                Pair("小区均价", R.color.color1677FF),
                Pair("商圈均价", R.color.color3CB298),
                Pair("区域均价", R.color.colorFF6010)
            )
            //线条以及线条说明
            val mPrimaryLongList =
                ArrayList<Pair<Pair<String, Int>, ArrayList<Pair<String, Double>>>>()
            //记录当前图表中价格的最大值最小值
            var mPriceMinValue: Double = -1.0
            // Running maximum across all groups, not per line, so every line shares one vertical
            // scale.
            var mPriceMaxValue: Double = -1.0
            // Entries are processed in list order, which sets both the x-label order and the order
            // of points inside each line.
            houseInfo.weekAveragePriceTrendOutputVOList?.forEach {
                // requireNonNull throws on null, so the catch turns an entry with a null group,
                // text or value into a skip; return@forEach acts like continue.
                try {
                    Objects.requireNonNull(it.group)
                    Objects.requireNonNull(it.text)
                    Objects.requireNonNull(it.value)
                } catch (e: Exception) {
                    // A skipped entry adds no point, no date label and no min/max update.
                    return@forEach
                }
                //初始化第一条数据
                mPriceMinValue =
                    if (mPriceMinValue == -1.0) it.value!!.toDouble() else Math.min(
                        mPriceMinValue,
                        it.value!!.toDouble()
                    )
                // For values 50000, 52000 and 49000, the loop ends with min 49000 and max 52000.
                mPriceMaxValue =
                    if (mPriceMaxValue == -1.0) it.value!!.toDouble() else Math.max(
                        mPriceMaxValue,
                        it.value!!.toDouble()
                    )
                //获取样式日期并记录，用于绘制图表
                val timeStr = parseTimeStr2NonYearStyle(it.text ?: "")
                // Labels are de-duplicated in first-seen order across all groups, so two lines
                // reporting the same dates produce one shared set of x labels.
                if (!xLabelList.contains(timeStr)) {
                    xLabelList.add(timeStr)
                }
                //查询是否有同组内属性的数据,如果有，则追加，如果没有则新增
                val samePrimary = mPrimaryLongList.firstOrNull { primary -> it.group == primary.first.first }
                // Point order within each line follows the order of the input list.
                if (null != samePrimary) {
                    samePrimary.second.add(
                        Pair(
                            timeStr,
                            it.value!!.toDouble()
                        )
                    )
                    // Skips creating a new line, since the point already joined an existing group.
                    return@forEach
                }
                // The requireNonNull check has already rejected null groups, so the empty fallback
                // is not reached from that path.
                val spLineName = it.group ?: ""
                //如果最后遍历完都没添加上，则新增对应分组
                val colorInt: Int = colorMap[spLineName].let { colorRes ->
                    if (null != colorRes) ResourcesCompat.getColor(resources, colorRes, null)
                    else Color.parseColor(it.color!!)
                }
                // Each line is stored as ((name, color), points), where each point is (x label,
                // price).
                mPrimaryLongList.add(
                    Pair(
                        Pair(spLineName, colorInt),
                        ArrayList<Pair<String, Double>>().apply {
                            add(Pair(timeStr, it.value!!.toDouble()))
                        }
                    )
                )
            }

            //开始绘制线条及线条说明
            //遍历并绘制圆形
            val mPaint = Paint()
            // Legend slots depend on the number of lines: one is centred, two use the outer slots,
            // and three use all three. Zero or more than three lines get no legend.
            val pointList: Array<Pair<Int, Int>> = when (mPrimaryLongList.size) {
                1 -> arrayOf(Pair(R.dimen.dp_276, R.dimen.dp_287))
                2 -> arrayOf(Pair(R.dimen.dp_138, R.dimen.dp_150), Pair(R.dimen.dp_412, R.dimen.dp_424))
                3 -> arrayOf(
                    Pair(R.dimen.dp_138, R.dimen.dp_150),
                    Pair(R.dimen.dp_276, R.dimen.dp_287),
                    Pair(R.dimen.dp_412, R.dimen.dp_424)
                )
                else -> arrayOf()
            }
            // pointList has exactly as many slots as mPrimaryLongList has lines, so indexing the
            // lines by slot stays in range.
            pointList.forEachIndexed { index, pair ->
                this.drawCirclePoint(
                    canvas, mPaint, resources,
                    Point(
                        resources.getDimensionPixelSize(pair.first),
                        resources.getDimensionPixelSize(R.dimen.dp_358)
                    ),
                    mPrimaryLongList[index].first.second
                )
                // The legend shows the group name in the same gray and size as the default legend.
                canvas.drawText(
                    mPrimaryLongList[index].first.first,
                    resources.getDimension(pair.second),
                    resources.getDimension(R.dimen.dp_365),
                    mPaint.apply {
                        clearShadowLayer()
                        style = Paint.Style.FILL
                        color = ResourcesCompat.getColor(resources, R.color.gray_66, null)
                        textSize = resources.getDimension(R.dimen.sp_24)
                    }
                )
            }

            //绘制图表x轴和y轴的标签
            arrayOf(
                arrayOf(
                    R.dimen.dp_95,
                    R.dimen.dp_189,
                    R.dimen.dp_283,
                    R.dimen.dp_377,
                    R.dimen.dp_470,
                    R.dimen.dp_565,
                ) to R.dimen.dp_310,
                arrayOf(
                    R.dimen.dp_280,
                    R.dimen.dp_215,
                    R.dimen.dp_155,
                    R.dimen.dp_95,
                    R.dimen.dp_35,
                ) to R.dimen.dp_32
            ).run {
                /* 绘制y轴坐标 */
                //计算y轴的5个部分及对应标注
                val yLabelList = ArrayList<Double>().apply {
                    // The five y values are evenly spaced from min to max. With min 40000 and max
                    // 60000 they are 40000, 45000, 50000, 55000 and 60000, shown as "4.00w" up to
                    // "6.00w" after dividing by 10000. The y dimens run from dp_280 down to dp_35,
                    // so the minimum label sits lowest.
                    add(mPriceMinValue)
                    // Adds the three interior steps at a quarter, a half and three quarters of the
                    // range.
                    for (indexElse in 1..3) {
                        add(
                            mPriceMinValue.plus(
                                (mPriceMaxValue.minus(mPriceMinValue)).div(4)
                                    .times(indexElse)
                            )
                        )
                    }
                    // The maximum is added explicitly, so the top label is exact and not the
                    // result of adding up quarter steps.
                    add(mPriceMaxValue)
                }
                //将x轴和y轴的标签绘制到画布上
                val xAndYAxis = ArrayList<Pair<Point, String>>().apply {
                    // outerIndex 0 is the x axis (six slots at y dp_310) and 1 is the y axis (five
                    // slots at x dp_32). x labels are read by slot position 0..5, and slots beyond
                    // the end of xLabelList get an empty label.
                    this@run.forEachIndexed { outerIndex, pairElement ->
                        val arrayThis = pairElement.first.mapIndexedNotNull { innerIndex, ele ->
                            pairElement.first?.run {
                                //x轴 || y轴
                                if (outerIndex == 0)
                                //计算最终绘制时的坐标点
                                    Pair(
                                        Point(
                                            resources.getDimensionPixelSize(ele),
                                            resources.getDimensionPixelSize(
                                                pairElement.second
                                            )
                                        ),
                                        //遍历x轴标签
                                        xLabelList.getOrElse(innerIndex) { "" }
                                    )
                                else
                                //计算最终绘制时的坐标点
                                    Pair(
                                        Point(
                                            resources.getDimensionPixelSize(pairElement.second),
                                            resources.getDimensionPixelSize(ele),
                                        ),
                                        //遍历y轴标签，并保留2位小数
                                        "${
                                            DecimalFormat("0.00w").format(
                                                yLabelList[innerIndex].div(10000)
                                            )
                                        }"
                                    )
                            }
                        }
                        // The x entries come first, then the y entries, and they are drawn in that
                        // order.
                        addAll(arrayThis)
                    }
                }

                //遍历x轴和y轴的上绘制上面计算好的标签
                xAndYAxis.forEach {
                    canvas.drawText(
                        it.second,
                        it.first.x.toFloat(),
                        it.first.y.toFloat(),
                        mPaint.apply {
                            // The shadow was cleared during the legend loop, so only color and
                            // size need changing for the axis text.
                            color = ResourcesCompat.getColor(resources, R.color.gray_99, null)
                            textSize = resources.getDimension(R.dimen.sp_20)
                        })
                }

                //绘制5条平行线条
                mutableListOf(R.dimen.dp_30, R.dimen.dp_90, R.dimen.dp_150, R.dimen.dp_210, R.dimen.dp_273)
                    .forEach {
                        // Five grid lines span dp_110 to dp_620. A point at the price minimum
                        // lands on dp_273, the bottom line, and a point at the maximum lands
                        // dp_243 above it.
                        canvas.drawLine(
                            resources.getDimension(R.dimen.dp_110),
                            resources.getDimension(it),
                            resources.getDimension(R.dimen.dp_620),
                            resources.getDimension(it),
                            mPaint.apply {
                                // The stroke width is set here for the grid lines; the curve
                                // segments set their own width later.
                                strokeWidth = resources.getDimension(R.dimen.dp_2)
                                color = ResourcesCompat.getColor(resources, R.color.gray_ee, null)
                            }
                        )
                    }

                //计算各点坐标绘制折线
                val axisX = mutableListOf(
                    R.dimen.dp_121,
                    R.dimen.dp_208,
                    R.dimen.dp_297,
                    R.dimen.dp_400,
                    R.dimen.dp_493,
                    R.dimen.dp_587
                )
                // When all prices are equal the range would be zero. Using 1.0 instead places
                // every point on the baseline, since value minus min is then 0.
                val priceRange = if (mPriceMaxValue > mPriceMinValue) mPriceMaxValue - mPriceMinValue else 1.0
                // The i-th point of every line goes to axisX slot i, whatever its date. For min
                // 49000, max 52000 and value 50500 the fraction is 1500/3000 = 0.5, so y = dp_273
                // - 0.5 × dp_243.
                mPrimaryLongList?.forEach { pairItem ->
                    pairItem.second?.forEachIndexed { innerIndex, value ->
                        //计算最终绘制的坐标
                        val axisY =
                            resources.getDimension(R.dimen.dp_273)
                                .minus(
                                    ((value.second.minus(mPriceMinValue))
                                        .div(
                                            priceRange
                                        )
                                        ).times(resources.getDimension(R.dimen.dp_243))
                                )
                        // A segment runs only from a point to its successor, so the last point of
                        // a line gets a dot but no segment, and a one-point line is just a dot.
                        if (pairItem.second.size.minus(1) > innerIndex) {
                            // The end y is computed with the same formula as axisY, applied to the
                            // next point.
                            canvas.drawLine(
                                resources.getDimension(axisX[innerIndex]),
                                axisY.toFloat(),
                                //计算下一个点的坐标
                                resources.getDimension(axisX[innerIndex.plus(1)]),
                                //计算最终绘制的坐标
                                (resources.getDimension(R.dimen.dp_273)
                                    .minus(
                                        ((pairItem.second[innerIndex.plus(1)].second.minus(
                                            mPriceMinValue
                                        ))
                                            .div(
                                                priceRange
                                            )
                                        ).times(resources.getDimension(R.dimen.dp_243))
                                    )).toFloat(),
                                mPaint.apply {
                                    // Color and width are set again for every segment, because
                                    // drawCirclePoint leaves the paint white, in stroke mode and
                                    // with a shadow.
                                    color = pairItem.first.second
                                    style = Paint.Style.FILL
                                    strokeWidth = resources.getDimension(R.dimen.dp_5)
                                }
                            )
                        }
                        // The dot is drawn after the segment leaving it, and the next point's dot
                        // after the segment arriving there, so each dot sits on top of its own
                        // line's segments.
                        this@MineHouseBigWidgetProvider.drawCirclePoint(canvas, mPaint,resources, Point(
                            resources.getDimensionPixelSize(axisX[innerIndex]),
                            axisY.toInt()
                        ), pairItem.first.second)
                    }
                }
            }
        }
        // The empty-data bitmap and the chart bitmap are returned the same way, and the caller
        // places either one in img_charts_price_trend.
        return bitmap
    }

    /**
     * Draws a filled dot of radius dp_5 in mColor, then a white ring of the same radius over it
     * with a soft shadow. The paint is left in stroke mode, white and with the shadow layer set,
     * so callers must reset those before their next use.
     */
    private fun drawCirclePoint(
        canvas: Canvas, mPaint: Paint,
        resources: Resources,
        mCirclePoint: Point,
        mColor: Int,
    ) {
        // Dither and anti-alias stay switched on afterwards for every later use of the shared
        // paint.
        mPaint.apply {
            style = Paint.Style.FILL
            color = mColor
            isDither = true
            isAntiAlias = true
            strokeWidth = resources.getDimension(R.dimen.dp_3)
        }
        // The fill pass draws the colored disc.
        canvas.drawCircle(
            mCirclePoint.x.toFloat(),
            mCirclePoint.y.toFloat(),
            resources.getDimension(R.dimen.dp_5),
            mPaint
        )
        // The ring's shadow has radius dp_8 and is offset dp_2 downward, in the black_alpha20
        // color.
        mPaint.apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            setShadowLayer(
                resources.getDimension(R.dimen.dp_8),
                0f,
                resources.getDimension(R.dimen.dp_2),
                ResourcesCompat.getColor(resources, R.color.black_alpha20, null)
            )
        }
        // With the stroke width set to dp_3, the ring straddles the disc's edge, half inside and
        // half outside radius dp_5.
        canvas.drawCircle(
            mCirclePoint.x.toFloat(),
            mCirclePoint.y.toFloat(),
            resources.getDimension(R.dimen.dp_5),
            mPaint
        )
    }
}
