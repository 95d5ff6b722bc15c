package com.dorranor.ui.realtime

import android.content.Intent
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.entity.event.EventData
import com.dorranor.ui.home.launch
import com.dorranor.ui.home.waitUntil
import com.dorranor.utils.DataStoreUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: a news article as RealTimeOldActivity opens it: detail, read count (reported back with the row), like. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailTest {
    private lateinit var backend: StandInBackend
    private val events = mutableListOf<EventData>()

    @Subscribe
    fun onEvent(event: EventData) {
        events.add(event)
    }

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.close()
    }

    @Test
    fun articleDetailCountsTheReadAndTakesALike() {
        DataStoreUtil.saveToken("token-1")
        val activity = launch("com.dorranor.ui.realtime.RealTimeArticleDetailActivity",
            Intent().putExtra("articleId", "a1").putExtra("index", 2))
        val read = activity.findViewById<android.widget.TextView>(R.id.tv_read_count)
        waitUntil { read.text.toString() == "1.2w阅读" && events.any { it.action == "UpdateReadNumber" } }
        assertEquals("楼市早报：新房成交回暖", activity.findViewById<android.widget.TextView>(R.id.tv_article_title).text.toString())
        assertEquals(2, events.first { it.action == "UpdateReadNumber" }.index)

        activity.findViewById<android.view.View>(R.id.btn_cline_like).performClick()
        waitUntil { backend.bodiesTo("/gateway.house-app.example/app/information/click/like").isNotEmpty() }
        assertEquals("点赞9", activity.findViewById<android.widget.TextView>(R.id.tv_like_count).text.toString())
        val like = backend.bodiesTo("/gateway.house-app.example/app/information/click/like").single()
        assertTrue(like, like.contains("\"isLike\":true") && like.contains("\"id\":\"a1\""))
    }
}
