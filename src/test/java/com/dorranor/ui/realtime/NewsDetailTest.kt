/*
 * Drives the real-time news screens under Robolectric through a ScreenDriver whose backend records
 * request bodies, then checks what the screens show and what they send. Before each test the class
 * registers itself on the default EventBus, so onEvent collects each EventData posted while the
 * test runs. The tests wait on that list for the UpdateReadNumber event, and tearDown unregisters
 * the class and closes the driver. One test walks the old-news list to its end and opens an
 * article and a video from it. The other opens an article detail, checks its read count and the
 * index reported back, then likes it.
 */
package com.dorranor.ui.realtime

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.entity.event.EventData
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.launch
import com.dorranor.ui.home.textView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 7: RealTimeOldActivity's list down to its no-more row, the news video it opens with its recommended reading,
 * and a news article as that list opens it: detail, read count (reported back with the row), like.
 */
@RunWith(RobolectricTestRunner::class)
class NewsDetailTest {
    /**
     * One driver per test instance; backend is taken from it so the tests can read the bodies it
     * received.
     */
    private val driver = ScreenDriver()
    private val backend = driver.backend
    /**
     * Filled on whatever thread EventBus delivers on; the tests only read it inside waitUntil
     * conditions.
     */
    private val events = mutableListOf<EventData>()

    @Subscribe
    fun onEvent(event: EventData) {
        events.add(event)
    }

    @Before
    fun setUp() {
        // Registering before launch matters: an UpdateReadNumber posted before registration would
        // never reach events and the waits would time out.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        driver.close()
    }

    @Test
    fun oldListEndsWithItsNoMoreRowAndOpensAnArticleOrAVideo() {
        val list = launch("com.dorranor.ui.realtime.RealTimeOldActivity")
        waitUntil { list.window.decorView.textView("园区新盘一周看房") != null }
        // Scrolling to the adapter's last position brings the closing no-more row into view, so
        // its text can appear.
        list.findViewById<RecyclerView>(R.id.recyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        waitUntil { list.window.decorView.textView("暂无更多数据") != null }
        driver.click(list, "解读") // the tag of 湖东板块新盘解读's row: the native article page
        // nextStartedActivity removes the intent from the queue, so the next read returns the one
        // started by the following click.
        val page = shadowOf(list).nextStartedActivity
        assertEquals(RealTimeArticleDetailActivity::class.java.name to "a3", page.component?.className to page.getStringExtra("articleId"))
        driver.click(list, "园区新盘一周看房")
        // The started intent is turned into a real activity, so the video page loads with the
        // extras the list gave it.
        val video = Robolectric.buildActivity(RealTimeVideoDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { video.window.decorView.textView("园区新盘一周看房") != null && events.any { it.action == "UpdateReadNumber" } }
        // The recommended reading is below the video: the user scrolls to it.
        video.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        waitUntil { video.window.decorView.textView("摘要：本周新房成交环比上涨") != null }
    }


    @Test
    fun articleDetailCountsTheReadAndTakesALike() {
        // A token is saved before launch, so the detail and the like request run with it set.
        DataStoreUtil.saveToken("token-1")
        val activity = launch("com.dorranor.ui.realtime.RealTimeArticleDetailActivity",
            Intent().putExtra("articleId", "a1").putExtra("index", 2))
        val read = activity.findViewById<android.widget.TextView>(R.id.tv_read_count)
        // The read-count text and the event can arrive in either order, so both are awaited
        // together.
        waitUntil { read.text.toString() == "1.2w阅读" && events.any { it.action == "UpdateReadNumber" } }
        assertEquals("楼市早报：新房成交回暖", activity.findViewById<android.widget.TextView>(R.id.tv_article_title).text.toString())
        // The index extra passed at launch (2) comes back on the event, so the list can tell which
        // row's count changed.
        assertEquals(2, events.first { it.action == "UpdateReadNumber" }.index)

        activity.findViewById<android.view.View>(R.id.btn_cline_like).performClick()
        // Waits for the like request first; the like count is checked only after that.
        waitUntil { backend.bodiesTo("/gateway.house-app.example/app/information/click/like").isNotEmpty() }
        assertEquals("点赞9", activity.findViewById<android.widget.TextView>(R.id.tv_like_count).text.toString())
        val like = backend.bodiesTo("/gateway.house-app.example/app/information/click/like").single()
        assertTrue(like, like.contains("\"isLike\":true") && like.contains("\"id\":\"a1\""))
    }
}
