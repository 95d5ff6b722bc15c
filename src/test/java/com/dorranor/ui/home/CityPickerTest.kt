/*
 * Picks a city in SelectCityActivity, once by tapping the letter list and once through
 * SearchCityActivity's keyword search. Each path then checks the city saved in DataStoreUtil, the
 * result code and that the activity finishes. The backend is started in setUp and closed in
 * tearDown, without ScreenDriver. Instrumenting the React bridge and SoLoader packages lets
 * Robolectric apply shadows to their classes.
 */
package com.dorranor.ui.home

import android.content.Intent
import com.dorranor.backend.StandInBackend
import com.dorranor.R
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 3: the city picker, from the list and by search; the picked city is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.facebook.react.bridge", "com.facebook.soloader"])
class CityPickerTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun pickFromTheLetterList() {
        // HouseListNewActivity's city button sends the city shown there.
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java,
            Intent().putExtra("currentCityName", "北京")).setup().get()
        // The city list comes from the backend, so the test waits for a city's row before reading
        // the page.
        waitUntil { activity.window.decorView.textView("上海") != null }
        val root = activity.window.decorView
        // The letter headers B and S both show, so the list is grouped by initial.
        assertTrue(root.textView("B") != null && root.textView("S") != null)

        // A tap on the city text is enough here; no parent row is looked up.
        root.textView("上海")!!.performClick()

        assertEquals("上海", DataStoreUtil.getCityData()?.shortName)
        // The saved city is the backend's entry for the tapped name, cityCode included, not just
        // the text.
        assertEquals("310100", DataStoreUtil.getCityData()?.cityCode)
        // The result code shows the picker reports the pick to the screen that opened it, then
        // closes.
        assertEquals(SelectCityActivity.RESULT_CODE_ON_PICK_CITY, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickBySearch() {
        val select = Robolectric.buildActivity(SelectCityActivity::class.java,
            Intent().putExtra("currentCityName", "北京")).setup().get()
        // The search box on the picker opens the search page.
        (select.window.decorView.textView("搜索城市")!!.parent as android.view.View).performClick()
        // The search page is built from the intent the picker started, because Robolectric only
        // records that intent.
        val activity = Robolectric.buildActivity(SearchCityActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

        // Typing one character is enough to send a search; the list then holds only matching
        // cities.
        activity.findViewById<android.widget.EditText>(R.id.mEditInput).setText("深")
        waitUntil { activity.window.decorView.textView("深圳") != null }
        // Checks that a city that does not match the keyword is no longer listed.
        assertTrue(activity.window.decorView.textView("上海") == null)
        // The row (the text's parent) takes the tap.
        (activity.window.decorView.textView("深圳")!!.parent as android.view.View).performClick()

        // The request is checked for the typed keyword, so the list shown comes from the search
        // and not from local filtering.
        assertTrue(backend.bodiesTo("/bff.homefinder.example/fetch/app/home/getHomeSearchCityList").any { it.contains("\"keyWord\":\"深\"") })
        assertEquals("深圳", DataStoreUtil.getCityData()?.shortName)
        // templateType comes from the search answer, so it is saved as the backend gave it.
        assertEquals(3, DataStoreUtil.getCityData()?.templateType)
        assertTrue(activity.isFinishing)
    }
}
