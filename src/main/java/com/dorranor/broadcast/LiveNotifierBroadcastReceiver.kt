/*
 * Posts a notification that a live show has started when an alarm fires, and schedules or cancels
 * that alarm for a trailer. remind puts the title, id and host user id into a broadcast intent
 * aimed at this receiver, and then either cancels the alarm or sets an RTC_WAKEUP alarm. When the
 * alarm fires, onReceive reads the same three extras and posts a notification whose tap opens
 * ShowLiveAudienceActivity. The hash of the live id serves as the alarm request code, the tap
 * request code and the notification id, so each live maps to one alarm and one notification.
 */
package com.dorranor.broadcast

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dorranor.R
import com.dorranor.data.model.LiveTrailer
import com.dorranor.ui.live.ShowLiveAudienceActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *@Desc 通知视频已开播
 */
class LiveNotifierBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable, and if either is null nothing is posted.
        if (context == null || intent == null) {
            return
        }
        // These keys must match the ones remind writes, and a missing extra reads as null.
        val liveTitle = intent.getStringExtra("liveTitle")
        val liveId = intent.getStringExtra("liveId")
        val liveUserId = intent.getStringExtra("liveUserId")
        val res: Resources = context.resources
        // The package name is the channel id, so on Android 8.0 and later a channel with that id
        // must exist or the notification is not shown.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, context.packageName)
        builder.setContentText(res.getString(R.string.notification_live_trailer, liveTitle))
            .setSmallIcon(R.drawable.app_icon_notification)
        // From Android 8.0 the channel decides importance, so priority is set only on older
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        val resultIntent = Intent(context, ShowLiveAudienceActivity::class.java)
        val bundle: Bundle = Bundle()
        // Only the host user id reaches the activity, under "pusher_id".
        bundle.putString("pusher_id", liveUserId)
        resultIntent.putExtras(bundle)
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                liveId?.hashCode() ?: 0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing tap intent with the same request
        // code, and FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val notification: Notification = builder.build()
        // A second alarm for the same live replaces the shown notification instead of adding one.
        // Every notification with a null id shares id 0.
        val notificationId = liveId?.hashCode() ?: 0
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    companion object {
        /**
         * A subscribed trailer sets an alarm for its start time (liveTime "yyyy-MM-dd HH:mm:ss")
         * that posts the notification above; unsubscribing cancels it. A time that cannot be read
         * sets nothing.
         */
        fun remind(context: Context, trailer: LiveTrailer, subscribe: Boolean) {
            val intent = Intent(context, LiveNotifierBroadcastReceiver::class.java)
                .putExtra("liveTitle", trailer.title)
                .putExtra("liveId", trailer.id)
                .putExtra("liveUserId", trailer.liveUserId)
            // A cancel matches on the request code and the intent, with extras ignored, so both
            // branches must build the PendingIntent the same way.
            val pending = PendingIntent.getBroadcast(context, trailer.id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!subscribe) {
                alarmManager.cancel(pending)
                return
            }
            // A null liveTime becomes "", which fails to parse. Any parse failure returns without
            // setting an alarm. The text is read in the default locale and time zone.
            val startTime = runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(trailer.liveTime ?: "")
            }.getOrNull() ?: return
            // set() may fire late on Android 4.4 and later. A start time already past fires at
            // once.
            alarmManager.set(AlarmManager.RTC_WAKEUP, startTime.time, pending)
        }
    }
}
