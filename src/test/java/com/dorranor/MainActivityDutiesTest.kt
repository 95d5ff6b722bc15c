/*
 * Each test starts MainActivity against a StandInBackend built from the stubs/backend/data files
 * plus that test's own response files, then polls with runUntil for the views or stored values
 * that depend on responses. The launch-ad test follows the ad path cached under launch_ad through
 * a warm restart and then its deletion; the pop-up test checks the once-a-day gate kept in
 * DataStoreUtil; the ball test checks its route and its hiding off the home tab. Stored values
 * outlive a test, so each test first resets the keys it depends on.
 */
package com.dorranor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorranor.backend.StandInBackend
import com.dorranor.base.JRWebViewActivity
import com.dorranor.entity.home.CityData
import com.dorranor.ui.home.QuickQuestionActivity
import com.dorranor.utils.AdCacheUtils
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/** What MainActivity starts: the launch-ad cache and the hot-start ad, the operation pop-up, the floating ball. */
@RunWith(RobolectricTestRunner::class)
class MainActivityDutiesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Null until backendWith runs; tearDown closes whichever backend a test started.
     */
    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        backend?.close()
    }

    /** The default data plus the files this test's server answers with. */
    private fun backendWith(vararg files: Pair<String, String>): StandInBackend {
        // A fresh temporary copy lets a test add or replace response files without changing the
        // shared data folder.
        val data: Path = Files.createTempDirectory("backend")
        File("stubs/backend/data").copyRecursively(data.toFile())
        // Each pair's path becomes path.json under the copy, and mkdirs creates folders the
        // default data lacks, so a nested path such as the pop-up's detail gets its own file.
        files.forEach { (path, body) -> File(data.toFile(), "$path.json").apply { parentFile.mkdirs() }.writeText(body) }
        // also keeps the started backend so tearDown can close it even after a failed assertion.
        return StandInBackend(data).start().also { backend = it }
    }

    @Test
    fun launchAdIsCachedAndShownAgainWhenTheAppComesBack() {
        backendWith()
        DataStoreUtil.clearInfoByKey("launch_ad") // SPUtils instances outlive a test
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the launch list names the ad on the file server: MainActivity downloads and caches it
        assertTrue(runUntil { DataStoreUtil.getAny("launch_ad")?.endsWith("/Ad/ad1.jpg") == true })
        // blankj counts started activities in a static that outlives each test: start from this one
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            .let { impl -> impl.javaClass.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(impl, 1) }
        // Pausing and stopping, then restarting, is the return to the app: with the foreground
        // count set to 1 just above, it is this restart that must show the cached ad again.
        main.pause().stop()
        main.restart().start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val decor = main.get().window.decorView
        assertEquals(View.VISIBLE, decor.findViewById<View>(R.id.mImageSplash).visibility)
        assertEquals("跳过(3)", decor.findViewById<TextView>(R.id.mJumpSplash).text.toString())
        decor.findViewById<View>(R.id.mJumpSplash).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After the skip the splash view is removed from the window, not only hidden, so the
        // lookup yields null.
        assertNull("skipped", decor.findViewById<View>(R.id.mJumpSplash))

        // The file is found through the launch_ad path still stored, so an empty ad list must
        // delete the cached file on disk itself.
        AdCacheUtils.preloadAd(app, emptyList())
        assertFalse("no ad any more: the cached one goes", File(DataStoreUtil.getAny("launch_ad")).exists())
    }

    @Test
    fun operationPopUpShowsOnceADayAndRoutesLikeAChannel() {
        // This response has an empty img, newSkipType 3 and a webviewLink; a tap must open
        // JRWebViewActivity with that link as its url extra.
        backendWith("gateway.house.example/app/modal/dialog/2.6.0/detail" to
            """{"code":0,"errorMsg":null,"data":{"img":"","newSkipType":3,"webviewLink":"https://h5.example/op"}}""")
        DataStoreUtil.saveCityData(CityData("苏州", "苏州市", "320500", 31.3, 120.6, 1))
        DataStoreUtil.saveCurrentDay("") // SPUtils instances outlive a test: start from a day without the pop-up
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The pop-up's image view exists only after the detail response is handled, so it is
        // polled for before the click.
        assertTrue(runUntil { first.window.decorView.findViewById<View>(R.id.mImageAd) != null })
        first.window.decorView.findViewById<View>(R.id.mImageAd).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the queue, so the later assertions see only
        // activities started after this point.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(JRWebViewActivity::class.java.name to "https://h5.example/op", opened?.component?.className to opened?.getStringExtra("url"))

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A second MainActivity asks for the pop-up again; waiting for the second detail request
        // and idling the looper lets its answer be handled before the check.
        runUntil { backend!!.sent().count { it.path.endsWith("/modal/dialog/2.6.0/detail") } == 2 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull("shown today already", again.window.decorView.findViewById<View>(R.id.mImageAd))
    }

    @Test
    fun floatingBallShowsThePendantAndRoutesLikeAChannel() {
        backendWith()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The ball's visibility and its picture arrive separately, the picture after an image
        // load, so each is polled on its own.
        assertTrue(runUntil { main.findViewById<View>(R.id.mConstrainBall).visibility == View.VISIBLE })
        assertTrue("the ball's picture", runUntil { main.findViewById<ImageView>(R.id.mImageBall).drawable != null })
        main.findViewById<View>(R.id.mImageBall).performClick()
        assertEquals(QuickQuestionActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Switching off the home tab hides the ball, since it is shown only with the home page.
        main.changeTab(1)
        assertEquals("a home-page float", View.GONE, main.findViewById<View>(R.id.mConstrainBall).visibility)
    }
}
