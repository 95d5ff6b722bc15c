package com.dorranor.ui.realtime

import android.graphics.Rect
import android.view.View
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.launch
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.home.windowView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 6: the real-time news hub (route RealTimeController): the news tab with its PK header, list and most-read. */
@RunWith(RobolectricTestRunner::class)
class RealTimeHubTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun newsTabShowsTopicNewsAndMostRead() {
        launch("com.dorranor.ui.realtime.RealTimeActivity")
        waitUntil { windowText("先买房还是先租房？") != null && windowText("园区学区房政策解读") != null }
        // The list's rows are on screen below the most-read and the category tabs, not in a pager of no height.
        waitUntil { windowText("先租")?.getGlobalVisibleRect(Rect()) == true }
        assertTrue(backend.bodiesTo("/gateway.house-app.example/app/information/list").any { it.contains("\"page\":1") })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun subjectRowOpensItsPage() {
        launch("com.dorranor.ui.realtime.RealTimeActivity")
        waitUntil { windowView(R.id.iv_special_cover) != null }
        (windowView(R.id.iv_special_cover)!!.parent as View).performClick() // the 专题 row
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://h5.example/subject/s1", page.getStringExtra("url"))
    }
}
