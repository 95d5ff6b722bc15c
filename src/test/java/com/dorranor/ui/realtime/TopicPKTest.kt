package com.dorranor.ui.realtime

import com.blankj.utilcode.util.Utils
import com.dorranor.R
import com.dorranor.ui.home.DataFileBackend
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
import org.robolectric.RuntimeEnvironment

/** Job 8: topic PK — the topic list with its prize goods, a vote for one side, the prize dialog. */
@RunWith(RobolectricTestRunner::class)
class TopicPKTest {
    private val backend = DataFileBackend()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun voteRedShowsThePrizeAndTheNewCounts() {
        val activity = Robolectric.buildActivity(TopicPKActivity::class.java).setup().get()
        waitUntil { activity.window.decorView.textView("先买房还是先租房？") != null }
        assertEquals("参与即可获得金砖×10奖励~", activity.findViewById<android.widget.TextView>(R.id.mTextJoinTopicAward).text.toString())

        activity.findViewById<android.view.View>(R.id.mTextTopicApprovalRed).performClick()
        waitUntil { activity.window.decorView.textView("201人参与话题") != null }
        assertTrue(activity.window.decorView.textView("恭喜获得金砖×10") != null)

        val vote = backend.sent.first { it.contains("/gateway.house-app.example/app/topic/pk/config/endorse") }
        assertTrue(vote, vote.contains("\"endorseRed\":1") && vote.contains("\"endorseBlue\":0") && vote.contains("\"id\":\"pk-1\""))
    }
}
