/*
 * Opens TopicPKActivity against a fresh backend and checks the topic, its prize text and the vote
 * for the red side. The click on the red vote must lead to both the new participant count and the
 * prize dialog. The endorse request body must carry the topic id with red 1 and blue 0.
 */
package com.dorranor.ui.realtime

import com.dorranor.backend.StandInBackend
import com.dorranor.R
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 8: topic PK — the topic list with its prize goods, a vote for one side, the prize dialog. */
@RunWith(RobolectricTestRunner::class)
class TopicPKTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        // A new backend per test, closed in tearDown, so bodiesTo sees only this test's requests.
        backend = StandInBackend.startDefault()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun voteRedShowsThePrizeAndTheNewCounts() {
        val activity = Robolectric.buildActivity(TopicPKActivity::class.java).setup().get()
        waitUntil { activity.window.decorView.textView("先买房还是先租房？") != null }
        assertEquals("参与即可获得金砖×10奖励~", activity.findViewById<android.widget.TextView>(R.id.mTextJoinTopicAward).text.toString())

        val red = activity.window.decorView.textView("支持红方")!!
        // The text alone could match another view, so the id check proves it is the red button and
        // that it is visible.
        assertTrue("an open topic offers its vote", red.isShown && red.id == R.id.mTextTopicApprovalRed)
        red.performClick()
        waitUntil { activity.window.decorView.textView("201人参与话题") != null }
        assertTrue(activity.window.decorView.textView("恭喜获得金砖×10") != null)

        // single() fails if the click sent the vote twice or not at all.
        val vote = backend.bodiesTo("/gateway.house-app.example/app/topic/pk/config/endorse").single()
        assertTrue(vote, vote.contains("\"endorseRed\":1") && vote.contains("\"endorseBlue\":0") && vote.contains("\"id\":\"pk-1\""))
    }
}
