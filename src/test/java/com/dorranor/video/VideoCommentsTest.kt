package com.dorranor.video

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.MainActivity
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.drag
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.video.RecomFragment
import com.dorranor.ui.video.VideoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 2: the comment sheet of a video lists its comments, likes them, expands a comment's replies and posts a new one; a comment's menu copies it. */
@RunWith(RobolectricTestRunner::class)
class VideoCommentsTest {
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun commentSheetListsCommentsAndPostsOne() {
        val sheet = commentSheet()
        // The comment's praise icon likes it: the like goes out and the row's count goes up.
        row(sheet.textView("采光怎么样")!!).findViewById<View>(R.id.iv_step).performClick()
        waitUntil { row(sheet.textView("采光怎么样")!!).findViewById<TextView>(R.id.step).text.toString() == "1" }
        assertTrue(backend.bodiesTo(like).last().contains("\"commentsId\":\"c1\""))
        // 展开2条回复 sits in the tapped ll_expand, which has a size; the tap lists the comment's replies.
        waitUntil { (sheet.textView("展开2条回复")?.parent as View?)?.let { it.id == R.id.ll_expand && it.width > 0 } == true }
        (sheet.textView("展开2条回复")!!.parent as View).performClick()
        waitUntil { sheet.textView("回复 访客很好") != null }
        row(sheet.textView("回复 访客很好")!!).findViewById<View>(R.id.iv_praise).performClick()
        waitUntil { row(sheet.textView("回复 访客很好")!!).findViewById<TextView>(R.id.tv_praise_count).text.toString() == "1" }
        assertTrue(backend.bodiesTo(like).last().contains("\"commentsId\":\"r1\""))
        sheet.findViewById<AppCompatEditText>(R.id.et_input).setText("周末可以看房吗")
        sheet.findViewById<View>(R.id.btn_send).performClick()
        waitUntil { backend.bodiesTo("/gateway.house.example/app/comment/info/publishComments").isNotEmpty() }
        val body = backend.bodiesTo("/gateway.house.example/app/comment/info/publishComments")[0]
        assertTrue(body, body.contains("周末可以看房吗") && body.contains("\"target\":\"v1001\""))
        // The new comment shows the text that was sent.
        waitUntil { sheet.findViewById<AppCompatEditText>(R.id.et_input).text.isNullOrEmpty() && sheet.textView("周末可以看房吗") != null }
        // The header's back icon closes the sheet.
        val close = sheet.findViewById<View>(R.id.iv_back)
        assertTrue(close.width > 0)
        close.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun copyInACommentsMenuCopiesItsText() {
        val sheet = commentSheet()
        row(sheet.textView("采光怎么样")!!).performLongClick()
        // 复制 has its word and a width on the menu.
        waitUntil { (windowText("复制")?.width ?: 0) > 0 }
        windowText("复制")!!.performClick()
        val clipboard = sheet.context.getSystemService(ClipboardManager::class.java)
        assertEquals("采光怎么样", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun scrollingThroughTheCommentsLoadsEachPageToTheLast() {
        // v1001's comments come in three pages, each asked for as the list reaches its end.
        val sheet = commentSheet()
        val list = row(sheet.textView("采光怎么样")!!).parent as RecyclerView
        waitUntil {
            list.drag(list.width / 2f) { list.height * (0.8f - 0.06f * it) }
            sheet.textView("物业费多少") != null
        }
    }

    private val like = "/gateway.house.example/app/comment/like/click"

    /** The logged-in user's comment sheet of the feed's first video, its comments listed. */
    private fun commentSheet(): View {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.changeTab(1)
        val video = main.supportFragmentManager.fragments.first { it is VideoFragment }
        waitUntil {
            video.childFragmentManager.fragments.any { it is RecomFragment && it.view?.textView("@ 房小二") != null }
        }
        val feed = video.childFragmentManager.fragments.first { it is RecomFragment }.requireView()
        feed.findViewById<View>(R.id.ll_comment).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { sheet.textView("采光怎么样") != null }
        return sheet
    }

    /** The sheet's list row that holds [view]. */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)
}
