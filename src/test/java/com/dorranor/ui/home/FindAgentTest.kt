package com.dorranor.ui.home

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/** Finding an agent: the list, the area and business-circle filter, and the quick questionnaire's match. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FindAgentTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun agentsAreListedAndFilteredByBusinessCircle() {
        val screen = driver.open(FindAgentActivity::class.java)
        driver.waitShown(screen, "王明")
        assertTrue(driver.shown(screen, "园区湖东店"))
        // the quick questionnaire's entrance leaves the first card's call icon free, and a finger reaches it
        val entrance = screen.findViewById<View>(R.id.iv_quick_question_entrance)
        // The first child of the recycler view is the first card shown; its call icon must not lie
        // under the entrance.
        val call = screen.findViewById<RecyclerView>(R.id.rv_agents).getChildAt(0).findViewById<View>(R.id.iv_call)
        // Both rectangles are in screen coordinates, so overlap is checked whatever their parents
        // are.
        assertFalse(Rect.intersects(onScreen(entrance), onScreen(call)))
        val at = onScreen(entrance)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A real DOWN/UP pair at the entrance's centre goes to the top view at that point,
            // unlike performClick. No login is saved, so the tap leads to the login screen.
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
        driver.run(100)
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)

        driver.clickId(screen, R.id.ll_area_selector)
        driver.waitFor("the areas") { driver.texts(screen).contains("工业园区") }
        driver.click(screen, "工业园区")
        driver.click(screen, "湖东")
        driver.clickId(screen, R.id.tv_confirm)
        // Two requests: the first load and the filtered one. The later one carries the chosen area
        // and circle ids.
        driver.waitFor("filtered list request") { driver.sentTo("/app/agent/list").size == 2 }
        val body = driver.sentTo("/app/agent/list").last().body
        assertTrue(body, body.contains("\"countryAreaId\":\"a1\"") && body.contains("\"tradeAreaId\":\"c1\""))
        assertEquals("湖东", screen.findViewById<TextView>(R.id.tv_selected_area).text.toString())
    }

    @Test
    fun resetAfterScrollingTheAreasDownChoosesNoLimit() {
        // The shared stub data is copied to a temporary folder, so replacing the region tree here
        // leaves the other tests' data unchanged.
        val data = Files.createTempDirectory("backend").toFile()
        File("stubs/backend/data").copyRecursively(data)
        // Builds twelve top-level areas, a1 to a12, with no children, so the area list is long
        // enough to scroll.
        val areas = (1..12).joinToString(",") { """{"value":"a$it","label":"区$it","level":1.0,"children":null}""" }
        File(data, "gateway.house.example/app/trade/getRegionTree.json").writeText("""{"code":0,"errorMsg":"","data":[$areas]}""")
        // use closes this backend when the block ends; requests are read from this backend, not
        // from the driver's.
        StandInBackend(data.toPath()).start().use { backend ->
            val screen = driver.open(FindAgentActivity::class.java)
            driver.waitShown(screen, "王明")
            driver.clickId(screen, R.id.ll_area_selector)
            driver.waitFor("the areas") { driver.texts(screen).contains("区1") }
            // Scrolls the area list away from its top before resetting, so the check covers a
            // reset made while the first rows are off screen.
            screen.findViewById<RecyclerView>(R.id.rv_areas).scrollToPosition(12)
            driver.run(100)
            driver.clickId(screen, R.id.tv_reset)
            driver.clickId(screen, R.id.tv_confirm)
            driver.waitFor("the reset list request") { backend.sent().count { it.path.endsWith("/app/agent/list") } == 2 }
            val body = backend.sent().last { it.path.endsWith("/app/agent/list") }.body
            // After the reset, no area id of the a1 to a12 form is sent; the label returns to its
            // placeholder.
            assertFalse(body, body.contains("countryAreaId\":\"a"))
            assertEquals("选择区域", screen.findViewById<TextView>(R.id.tv_selected_area).text.toString())
        }
    }

    /**
     * Adds the view's size to its on-screen top-left corner, giving its rectangle in screen
     * pixels.
     */
    private fun onScreen(v: View) = IntArray(2).let { v.getLocationOnScreen(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun theSearchKeySearchesAgentsByNameAndANameNoAgentHoldsReadsNoData() {
        val screen = driver.open(FindAgentActivity::class.java)
        driver.waitShown(screen, "园区湖东店")
        val name = screen.findViewById<EditText>(R.id.et_filter)
        name.setText("张")
        // Sends the field's IME action, as the keyboard's action key would, so the search runs
        // without any button.
        driver.pressImeAction(name)
        driver.waitFor("the name search") { driver.sentTo("/app/agent/list").size == 2 }
        assertTrue(driver.sentTo("/app/agent/list").last().body.contains("\"brokerName\":\"张\""))
        // The extra 500 ms lets the answer arrive and the list be rebound before the empty state
        // is checked.
        driver.run(500)
        assertFalse(driver.texts(screen).toString(), driver.shown(screen, "园区湖东店"))
        assertTrue(driver.texts(screen).toString(), driver.shown(screen, "暂无数据"))
        // The empty state must show its placeholder image, not just the text.
        assertNotNull(screen.findViewById<ImageView>(R.id.ivPlaceholder).drawable)
    }

    @Test
    fun theQuestionnaireMatchesAnAgent() {
        val screen = driver.open(QuickQuestionActivity::class.java)
        driver.waitShown(screen, "1.您想买什么价位的房子？")
        driver.click(screen, "200-400万")
        // Gives the page 600 ms of app time after the first answer before the second question is
        // answered.
        driver.run(600)
        driver.click(screen, "熟悉小区")
        driver.waitShown(screen, "王明")
        assertTrue(driver.shown(screen, "87%"))
        val body = driver.sentTo("/app/agent/circle/match").single().body
        // The whole body is compared, so the tag ids must be sent in this order and with no other
        // fields.
        assertEquals("{\"tagIdList\":[\"t2\",\"t4\",\"t5\"]}", body)
    }
}
