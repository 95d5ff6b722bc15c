/*
 * Opens AuthorizationActivity through ScreenDriver twice: once confirming, which must finish the
 * screen with RESULT_OK and the code the backend answered as the authCode extra, and once
 * cancelling, which must hand back an empty authCode. Because the driver and its recorded requests
 * are shared by both runs, the single request to /oauth/code shows that only the confirming run
 * asked for a code.
 */
package com.dorranor

import android.app.Activity
import com.dorranor.ui.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: authorizing fetches the code and hands it back to the asking app through the jrzf SDK; cancelling hands back an empty code. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun authorizingHandsBackTheCodeAndCancellingAnEmptyOne() {
        val screen = driver.open(AuthorizationActivity::class.java)
        assertTrue(driver.shown(screen, "同意授权") && driver.shown(screen, "申请使用你在本应用的账号登录"))
        driver.clickId(screen, R.id.mTextAuthorization)
        // The result is only set once the screen finishes, so waitFor polls isFinishing before the
        // result code and intent are read.
        driver.waitFor("the code") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK to "ac1", shadowOf(screen).resultCode to shadowOf(screen).resultIntent.getStringExtra("authCode"))

        val cancelled = driver.open(AuthorizationActivity::class.java)
        driver.clickId(cancelled, R.id.mTextAuthCancel)
        assertEquals("", shadowOf(cancelled).resultIntent.getStringExtra("authCode"))
        assertEquals(1, driver.sentTo("/oauth/code").size)
    }
}
