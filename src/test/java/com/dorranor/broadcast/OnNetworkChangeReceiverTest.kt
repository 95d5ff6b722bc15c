/*
 * Switches Robolectric's active network between Wi-Fi and mobile and sends the connectivity
 * broadcast, then checks that RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY follows Wi-Fi and that a
 * network-change event is posted. The test registers no receiver itself, so the one the
 * application registers must handle the broadcast.
 */
package com.dorranor.broadcast

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dorranor.PostedEvents
import com.dorranor.common.cons.RuntimeVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The network watcher that MainApplication registers: video auto-play only on Wi-Fi. */
@RunWith(RobolectricTestRunner::class)
class OnNetworkChangeReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets a connected network of the given type, broadcasts CONNECTIVITY_ACTION and idles the
     * main looper so the receiver has run before the flag is read.
     */
    private fun network(type: Int) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun videoAutoPlayFollowsWifiAndTheChangeIsPosted() {
        PostedEvents().use { events ->
            network(ConnectivityManager.TYPE_WIFI)
            assertTrue(RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY)
            network(ConnectivityManager.TYPE_MOBILE)
            assertFalse(RuntimeVariant.ENABLE_VIDEO_AUTO_PLAY)
            // Only the last action is checked, because other events may be posted before the
            // network change.
            assertEquals("eventbus.action.ON_NETWORK_CHANGED", events.actions().last())
        }
    }
}
