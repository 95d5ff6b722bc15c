/*
 * Tests SwitchLocationActivity, opened with a data source extra that defaults to local video. One
 * test taps a city row and reads the result the activity finishes with. Another grants location
 * permissions, simulates a GPS fix and sets the geocoder reached through ShadowAMapLocationClient,
 * so the located-city label can be checked. The last denies the permission request and checks that
 * tapping regain asks again. A backend is started before each test and closed after it.
 */
package com.dorranor.video

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.data.repository.SwitchLocationRepository
import com.dorranor.shadows.ShadowAMapLocationClient
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.video.SwitchLocationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Job 3: the same-city feed's city switch picks a city from the video city list. */
@RunWith(RobolectricTestRunner::class)
class SwitchLocationTest {
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() = backend.close()

    /**
     * The DataSource value goes in as an extra under the activity's own key constant, and setup()
     * takes the activity through create, start and resume before it is returned.
     */
    private fun openVideoCitySwitch(source: SwitchLocationRepository.DataSource = SwitchLocationRepository.DataSource.LOCAL_VIDEO): SwitchLocationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SwitchLocationActivity::class.java)
            .putExtra(SwitchLocationActivity.INTENT_KEY_DATA_SOURCE, source)
        return Robolectric.buildActivity(SwitchLocationActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickedCityGoesBackWithItsIndexPage() {
        val activity = openVideoCitySwitch()
        val cities = activity.findViewById<RecyclerView>(R.id.rv_cities)
        waitUntil { cities.textView("深圳") != null }
        // findContainingItemView climbs from the text to its list item, so the click goes to the
        // row; each !! fails the test if the text or the row is missing.
        cities.findContainingItemView(cities.textView("深圳")!!)!!.performClick()
        waitUntil { activity.isFinishing }
        val result = shadowOf(activity)
        // The activity must finish with result code 3, and its result intent must carry the city's
        // short name and existsInIndexPage true.
        assertEquals(3, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("existsInIndexPage", false))
        assertEquals("深圳", result.resultIntent.getStringExtra("shortName"))
    }

    @Test
    fun withAFixHomesCitySwitchNamesTheLocatedCity() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.32; longitude = 120.71; time = 1L })
        // The geocoder answers the fix with the locality 苏州市, while the label must read 苏州, so the
        // shown name drops the trailing 市.
        shadowOf(ShadowAMapLocationClient.geocoder()).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "苏州市" }))
        val activity = openVideoCitySwitch(SwitchLocationRepository.DataSource.HOME)
        waitUntil { activity.findViewById<TextView>(R.id.tv_locale_city).text == "苏州" }
    }

    @Test
    fun regainLocationAsksAgainAfterADeny() {
        val activity = openVideoCitySwitch()
        val regain = activity.findViewById<View>(R.id.tv_regain_location)
        regain.performClick()
        // The first regain tap must have requested a permission; !! fails the test otherwise.
        val denied = shadowOf(activity).lastRequestedPermission!!
        // Answers every requested permission with PERMISSION_DENIED, in an array sized to the
        // request, so the activity sees a full denial.
        activity.onRequestPermissionsResult(denied.requestCode, denied.requestedPermissions, IntArray(denied.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        regain.performClick()
        val again = shadowOf(activity).lastRequestedPermission
        // assertNotSame proves that the second tap made a new request and did not leave the first
        // one as the last; that new request must include fine location.
        assertNotSame(denied, again)
        assertTrue(again.requestedPermissions.contains("android.permission.ACCESS_FINE_LOCATION"))
    }
}
