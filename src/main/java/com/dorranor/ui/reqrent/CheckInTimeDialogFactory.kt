/*
 * Builds the check-in date dialog, which sits at the bottom of the screen. Cancel only closes the
 * dialog under the key "checkInTime". Finish also closes it, then reads the year, month and day
 * wheels from the closed dialog and joins their selected strings. It parses the result with the
 * year-month-day pattern, writes the formatted date into the check-in field in dark text, and
 * hands the Date to the activity's callback.
 */
package com.dorranor.ui.reqrent

import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.dorranor.R
import com.dorranor.common.dialog.DialogInstance
import com.wx.wheelview.widget.WheelView
import java.text.SimpleDateFormat
import java.util.Locale

internal class CheckInTimeDialogFactory(
    private val activity: PublishRentActivity
) : () -> DialogInstance.Builder {

    override fun invoke(): DialogInstance.Builder {
        return DialogInstance.Builder(activity)
            .setView(R.layout.dialog_check_in_time)
            .gravity(Gravity.BOTTOM)
            .setOnClickListener(intArrayOf(R.id.tv_cancel)) {
                activity.cancelDialog("checkInTime")
            }
            .setOnClickListener(intArrayOf(R.id.tv_finish)) {
                // Finish relies on the dialog that cancelDialog returns, because that is where the
                // wheels are looked up. If it returns null, every wheel is null.
                activity.cancelDialog("checkInTime").also { d ->
                    val wvYear = d?.findViewById<WheelView<String>>(R.id.wv_year)
                    val wvMonth = d?.findViewById<WheelView<String>>(R.id.wv_month)
                    val wvDay = d?.findViewById<WheelView<String>>(R.id.wv_day)
                    // The items are joined with nothing between them, so each wheel item must
                    // carry its own 年, 月 or 日 suffix for the text to match the pattern.
                    val dateText = StringBuilder().apply {
                        append(wvYear?.selectionItem)
                        append(wvMonth?.selectionItem)
                        append(wvDay?.selectionItem)
                    }.toString()
                    // The text is parsed and then formatted again with the same pattern, so a
                    // one-digit month item such as "5月" is shown as "05月".
                    SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).parse(dateText)
                        ?.let { date ->
                            activity.findViewById<AppCompatTextView>(R.id.tv_check_in_time)
                                .apply {
                                    text = SimpleDateFormat(
                                        "yyyy年MM月dd日", Locale.getDefault()
                                    ).format(date)
                                    setTextColor(
                                        ResourcesCompat.getColor(resources, R.color.black_33, null)
                                    )
                                }
                            // The callback may be null; the field text is updated either way.
                            activity.onCheckInTimeSetCallback?.invoke(date)
                        }
                }
            }
    }
}
