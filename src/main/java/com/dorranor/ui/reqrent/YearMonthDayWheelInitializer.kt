/*
 * Sets up three linked wheels for picking a date from today to the end of next year. The year
 * wheel is joined to the month wheel and the month wheel to the day wheel. Each parent gets a map
 * from its item labels to the child's items. The initial maps assume the current year, and
 * choosing a year rebuilds the month-to-day map for that year.
 */
package com.dorranor.ui.reqrent

import android.app.Dialog
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.wx.wheelview.widget.WheelView
import java.util.Calendar

internal class YearMonthDayWheelInitializer(private val activity: PublishRentActivity) : (Dialog) -> Dialog {
    override fun invoke(dialog: Dialog): Dialog {
        dialog.findViewById<WheelView<String>>(R.id.wv_year).run {
            val wheelView = this
            // Day lists depend on the year: the first year starts mid-year, and leap years change
            // February. So the month wheel's joined map is rebuilt on every year selection.
            wheelView.setOnWheelItemSelectedListener { position, _ ->
                dialog.findViewById<WheelView<String>>(R.id.wv_month).let {

                    val map = HashMap<String, List<String>>()

                    // Position 0 is the current year and position 1 the next, matching the two
                    // year items set below.
                    val year = Calendar.getInstance().get(Calendar.YEAR) + position
                    // Calendar.MONTH is zero-based, hence +1; only the current year starts at the
                    // current month.
                    val startMonth = if (position == 0) Calendar.getInstance().get(Calendar.MONTH) + 1 else 1
                    // Leap when divisible by 4 and not by 100, or divisible by 400; this only
                    // decides whether February gets 29日.
                    val isLeapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0
                    for (month in startMonth..12) {
                        val key = "${month}月"
                        val daysStr = ArrayList<String>()
                        val startDay = when {
                            // Only the first listed month of the current year starts at today;
                            // every other month starts at day 1.
                            position == 0 && month == startMonth -> Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                            else -> 1
                        }
                        if (startDay <= 28) {
                            for (day in startDay..28)
                                daysStr.add("${day}日")
                        }
                        // Days 29 to 31 are added one at a time. 29 is added unless the month is
                        // February in a non-leap year, 30 unless it is February, and 31 only for
                        // 31-day months. Example: starting on the 30th of April gives just [30日],
                        // and a full non-leap February gives 1日 to 28日.
                        if ((month != 2 || isLeapYear) && startDay <= 29) daysStr.add("29日")
                        if (month != 2 && startDay <= 30) daysStr.add("30日")
                        // No startDay check is needed here, since DAY_OF_MONTH never exceeds 31.
                        if (listOf(1, 3, 5, 7, 8, 10, 12).contains(month)) daysStr.add("31日")

                        map[key] = daysStr
                    }

                    // Keys use the same "N月" format as the month wheel's items, so each selected
                    // month finds its day list.
                    it.joinDatas(map)
                }
            }
            wheelView.setLoop(false)
            wheelView.setWheelSize(5)
            wheelView.join(dialog.findViewById<WheelView<String>>(R.id.wv_month))
            val map = HashMap<String, List<String>>()
            // Offset 0 lists the remaining months of this year and offset 1 all twelve; keys match
            // the year items below.
            for (yearOffset in 0..1) {
                val key = "${Calendar.getInstance().get(Calendar.YEAR) + yearOffset}年"
                val value = ArrayList<String>()
                // Example: a zero-based MONTH of 9 yields 10月, 11月 and 12月.
                for (month in (if (yearOffset == 0) Calendar.getInstance().get(Calendar.MONTH) + 1 else 1)..12) {
                    value.add("${month}月")
                }
                map[key] = value
            }
            wheelView.joinDatas(map)
            wheelView.setSkin(WheelView.Skin.Holo)
            val wheelViewStyle = WheelView.WheelViewStyle()
            wheelViewStyle.holoBorderColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_ee,null)
            wheelViewStyle.textColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_99,null)
            wheelViewStyle.textSize = 14
            wheelViewStyle.selectedTextColor = ResourcesCompat.getColor(wheelView.resources, R.color.black_33,null)
            wheelViewStyle.selectedTextSize = 16
            wheelView.setStyle(wheelViewStyle)
            wheelView.setWheelAdapter(CheckInYearWheelAdapter(activity))
            wheelView.setWheelData(ArrayList<String>().apply {
                add("${Calendar.getInstance().get(Calendar.YEAR)}年")
                add("${Calendar.getInstance().get(Calendar.YEAR) + 1}年")
            })
        }
        dialog.findViewById<WheelView<String>>(R.id.wv_month).run {
            val wheelView = this
            wheelView.setLoop(false)
            wheelView.setWheelSize(5)
            wheelView.join(dialog.findViewById<WheelView<String>>(R.id.wv_day))
            val map = HashMap<String, List<String>>()
            // Initial month-to-day map covers the current year only, starting at the current month
            // and today's day, the same rule the year listener applies at position 0.
            val startMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            val startYear = Calendar.getInstance().get(Calendar.YEAR)
            val isLeapYear = (startYear % 4 == 0 && startYear % 100 != 0) || startYear % 400 == 0
            for (month in startMonth..12) { //每月
                val key = "${month}月"
                val daysStr = ArrayList<String>()
                val startDay = if (month == startMonth) Calendar.getInstance().get(Calendar.DAY_OF_MONTH) else 1
                if (startDay <= 28) {
                    for (day in startDay..28)
                        daysStr.add("${day}日")
                }
                if ((month != 2 || isLeapYear) && startDay <= 29) daysStr.add("29日")
                if (month != 2 && startDay <= 30) daysStr.add("30日")
                if (listOf(1, 3, 5, 7, 8, 10, 12).contains(month)) daysStr.add("31日")
                map[key] = daysStr
            }
            wheelView.joinDatas(map)
            wheelView.setSkin(WheelView.Skin.Holo)
            val wheelViewStyle = WheelView.WheelViewStyle()
            wheelViewStyle.holoBorderColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_ee,null)
            wheelViewStyle.textColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_99,null)
            wheelViewStyle.textSize = 14
            wheelViewStyle.selectedTextColor = ResourcesCompat.getColor(wheelView.resources, R.color.black_33,null)
            wheelViewStyle.selectedTextSize = 16
            wheelView.setStyle(wheelViewStyle)
            wheelView.setWheelAdapter(CheckInMonthWheelAdapter(activity))
            wheelView.setWheelData(ArrayList<String>().apply {
                for (month in startMonth..12) { //每月
                    add("${month}月")
                }
            })
        }
        dialog.findViewById<WheelView<String>>(R.id.wv_day).run {
            val wheelView = this
            wheelView.setLoop(false)
            wheelView.setWheelSize(5)
            wheelView.setSkin(WheelView.Skin.Holo)
            val wheelViewStyle = WheelView.WheelViewStyle()
            wheelViewStyle.holoBorderColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_ee,null)
            wheelViewStyle.textColor = ResourcesCompat.getColor(wheelView.resources, R.color.gray_99,null)
            wheelViewStyle.textSize = 14
            wheelViewStyle.selectedTextColor = ResourcesCompat.getColor(wheelView.resources, R.color.black_33,null)
            wheelViewStyle.selectedTextSize = 16
            wheelView.setStyle(wheelViewStyle)
            wheelView.setWheelAdapter(CheckInDayWheelAdapter(activity))
            wheelView.setWheelData(ArrayList<String>().apply {
                // Starting day list spans today's day of month through 31.
                for (day in Calendar.getInstance().get(Calendar.DAY_OF_MONTH)..31) {
                    add("${day}日")
                }
            })
        }
        return dialog
    }
}
