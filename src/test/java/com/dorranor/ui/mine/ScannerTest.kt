/*
 * Builds ScannerActivity with a position in its intent and feeds it decoded QR results directly
 * through handleResult, with no camera. A code that is not the expected JSON only gives a toast. A
 * return-visit code is sent to the check path, after which the scanner finishes and a web page
 * starts.
 */
package com.dorranor.ui.mine

import android.location.Location
import com.dorranor.R
import com.dorranor.base.JRWebViewActivity
import com.dorranor.lastToast
import com.dorranor.ui.ScreenDriver
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 6: a scanned return-visit code is checked with the user's position and opens the return-visit page; other codes are refused. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun aReturnVisitCodeOpensItsPageAndOtherCodesAreRefused() {
        // The position travels as the location extra, and its latitude is what the check request
        // must carry.
        val location = Location("gps").apply { latitude = 31.3; longitude = 120.6 }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ScannerActivity::class.java).putExtra("location", location)
        val screen = Robolectric.buildActivity(ScannerActivity::class.java, intent).setup().get()

        // A bare address is not a code this screen accepts; the toast text is compared with the
        // string resource.
        screen.handleResult(Result("https://example.com", null, null, BarcodeFormat.QR_CODE))
        assertEquals(screen.getString(R.string.tip_scan_manager_qr_only), lastToast())

        screen.handleResult(Result("{\"type\":\"action_returnVisit\",\"data\":{\"id\":\"r1\",\"region\":\"320500\"}}", null, null, BarcodeFormat.QR_CODE))
        driver.waitFor("the check") { screen.isFinishing }
        val body = driver.sentTo("/app/comment/check").single().body
        assertTrue(body, body.contains("\"interviewId\":\"r1\"") && body.contains("\"userLatitude\":31.3"))
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(JRWebViewActivity::class.java.name, page.component?.className)
        // The page's interview id rv1 differs from the scanned r1, so it does not come from the
        // code itself; the extras are matched through their string form.
        assertTrue(page.extras.toString().contains("interviewId=rv1"))
    }
}
