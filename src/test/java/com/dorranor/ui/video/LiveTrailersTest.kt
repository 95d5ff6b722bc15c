/*
 * Covers the live trailer list. A StandInBackend and a live user login are set up before each
 * test. Subscribing to the first trailer must send one click-point request, flip its label to 已预约
 * and schedule an alarm at the trailer's start time. Firing that alarm's PendingIntent and idling
 * the main looper must post a notification, keyed by the trailer id's hash, whose content Intent
 * opens the anchor's room.
 */
package com.dorranor.ui.video

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.saveLiveUserLogin
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

/** Job 4: the trailer list; subscribing to a trailer sets the reminder alarm for its start time, which posts the reminder. */
@RunWith(RobolectricTestRunner::class)
class LiveTrailersTest {
    /**
     * Set in setUp and closed in tearDown, so no backend outlives its test.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        saveLiveUserLogin()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun subscribeSetsTheReminder() {
        val activity = Robolectric.buildActivity(LiveTrailersActivity::class.java).setup().get()
        waitUntil { activity.window.decorView.textView("提醒我") != null }
        val list = activity.findViewById<RecyclerView>(R.id.rv_trailers)
        // Searching the list finds the subscribe control of the first bound row.
        list.findViewById<android.view.View>(R.id.ll_subscribe).performClick()
        waitUntil { activity.window.decorView.textView("已预约") != null }

        // The subscription must send exactly one click-point request.
        assertEquals(1, backend.sent().count { it.path.startsWith("/gateway-c.homeapp.example/app/live/point/click") })
        val alarm = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm
        // The expected time is parsed in the default time zone, so it matches only if the trigger
        // time is worked out in that same zone.
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2030-06-01 20:00:00")!!.time
        assertEquals(start, alarm?.triggerAtTime)

        // At that time the alarm's broadcast posts the reminder, which opens the anchor's room.
        alarm!!.operation!!.send()
        // Idling the main looper delivers the broadcast, so its receiver has posted the
        // notification before the lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        // The notification id is the hashCode of the trailer id trailer-1.
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification("trailer-1".hashCode())
        assertEquals("anchor-1", shadowOf(posted.contentIntent).savedIntent.getStringExtra("pusher_id"))
    }
}
