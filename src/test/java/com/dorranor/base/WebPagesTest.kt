/*
 * Builds BaseWebActivity and the article page WebViewActivity under Robolectric against a fresh
 * StandInBackend per test, and checks the title each page shows and the URL it loads. The article
 * page is built inside a PostedEvents block, so the read-count event it posts is captured while
 * the backend records the counting request.
 */
package com.dorranor.base

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.dorranor.PostedEvents
import com.dorranor.R
import com.dorranor.WebViewActivity
import com.dorranor.backend.StandInBackend
import com.dorranor.runUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The plain web pages: BaseWebActivity (title, url) and the article page WebViewActivity (url, id, index). */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var page: String

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        page = backend.url() + "/h5.house.example/activity?id=1"
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun baseAndArticlePagesLoadTheirUrlAndTheArticleCountsItsRead() {
        val base = Robolectric.buildActivity(BaseWebActivity::class.java,
            Intent(app, BaseWebActivity::class.java).putExtra("title", "用户协议").putExtra("url", page)).setup().get()
        assertEquals("用户协议", base.findViewById<TextView>(R.id.tv_center_title).text)
        // BaseWebActivity loads the URL exactly as given, with nothing appended.
        assertEquals(page, shadowOf(base.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        PostedEvents().use { events ->
            val article = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
                .putExtra("url", page).putExtra("id", "9").putExtra("index", 4)).setup().get()
            assertEquals(page, shadowOf(article.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            // The event may be posted after setup returns, so runUntil waits up to five seconds
            // for the first one.
            runUntil { events.list.isNotEmpty() }
            // The index extra 4 comes back unchanged on the single UpdateReadNumber event.
            assertEquals(listOf("UpdateReadNumber" to 4), events.list.map { it.action to it.index })
            // last() is the most recent recorded request; the id extra 9 ends its path.
            assertEquals("/gateway.house-app.example/app/information/click/number/add/9", backend.sent().last().path)
        }
    }
}
