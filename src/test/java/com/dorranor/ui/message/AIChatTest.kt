/*
 * Drives the AI chat screen through ScreenDriver. Each test opens the screen and waits for the
 * template question to show, so it knows the page has loaded. It then types and taps send, or
 * pulls the list down. Results are judged two ways: by the texts the driver finds on screen, and
 * by what the driver reports as sent to a server path.
 */
package com.dorranor.ui.message

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import android.widget.TextView
import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.textView
import com.dorranor.widget.JRAIChatRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The AI chat assistant: the chat list in view, templates, the history on pull-down, questions answered with house cards, an estate's surroundings or the AI's answer in pieces, a sensitive or empty question. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AIChatTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own driver, which stop
     * closes.
     */
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun aQuestionIsAnsweredWithHouseCards() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        // The leading and trailing spaces are trimmed, so the question shows and is sent as the
        // bare text that the two checks below expect.
        screen.findViewById<EditText>(R.id.mEditAIChatContent).setText(" 园区二手房推荐 ")
        driver.clickId(screen, R.id.mLayoutChatSend)
        driver.waitShown(screen, "金鸡湖花园")
        assertTrue(driver.shown(screen, "为您推荐以下二手房"))
        assertTrue(driver.shown(screen, "园区二手房推荐"))
        // single() also fails the test if the ask went out more than once; the body must carry the
        // trimmed question and the record id r1.
        val asked = driver.sentTo("/app/chat/answer/simple/template/ask").single().body
        assertTrue(asked, asked.contains("\"question\":\"园区二手房推荐\"") && asked.contains("\"recordId\":\"r1\""))
    }

    /**
     * Types the question and taps send without waiting; each caller waits for the effect it
     * expects.
     */
    private fun ask(screen: AIChatGPTActivity, question: String) {
        screen.findViewById<EditText>(R.id.mEditAIChatContent).setText(question)
        driver.clickId(screen, R.id.mLayoutChatSend)
    }

    @Test
    fun theAiAnswersInPieces() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        ask(screen, "苏州今年房价走势如何")
        driver.waitShown(screen, "今年苏州房价总体平稳，园区和姑苏区略有上涨，新区和吴中区以稳为主。")
        // The full sentence is built from pieces, and the page must have asked the fragment path
        // exactly three times to get it.
        assertEquals(3, driver.sentTo("/app/chat/fragment").size)
    }

    @Test
    fun newHouseCardsOpenTheNewHousePageAndAnEstatesSurroundingsShow() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        ask(screen, "园区有哪些新房")
        driver.waitShown(screen, "星湖名苑")
        driver.click(screen, "星湖名苑")
        // A new-house card starts no activity class of its own here but an intent whose data
        // string names the NewHouseDetail page and carries house id n1.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString
        assertTrue(page, page.contains("NewHouseDetail") && page.contains("\"houseId\":\"n1\""))
        ask(screen, "金鸡湖花园周边配套怎么样")
        // The surroundings arrive as one text, a title and then one line each for transport,
        // school and medical care, and the text is matched whole.
        driver.waitShown(screen, "金鸡湖花园周边配套\n交通：星湖街地铁站\n学校：星海小学\n医疗：九龙医院")
    }

    @Test
    fun aQuestionWithASensitiveWordIsRefused() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        ask(screen, "哪里能办假房产证")
        driver.waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        // The refusal toast uses a custom view, so its text is read from the title view inside it;
        // nothing may reach the template answer path.
        assertEquals("您的问题涉及到敏感词，请修改后重试！", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.title).text)
        assertTrue(driver.sentTo("/app/chat/answer/simple/template").isEmpty())
    }

    @Test
    fun aQuestionIsSentWhenTheCheckAnswersNoData() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        ask(screen, "园区学区房推荐")
        // Only the sending is checked: the test passes once any request reaches the template path
        // after the sensitive check.
        driver.waitFor("the question sent") { driver.sentTo("/app/chat/answer/simple/template").isNotEmpty() }
    }

    @Test
    fun thePullDownHeaderStaysAboveTheChat() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        driver.run(500) // the header's pull-down animation has loaded
        val chat = screen.findViewById<View>(R.id.mChatRecyclerView)
        // The header is found by type among the chat list's siblings; its bottom must not pass
        // below the list's top, or it would cover the first messages.
        val header = (chat.parent as ViewGroup).children.first { it is JRAIChatRefreshHeader }
        assertTrue("header ends at ${header.bottom}, chat starts at ${chat.top}", header.bottom <= chat.top)
    }

    @Test
    fun pullingDownShowsTheEarlierChatAboveTheTemplates() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        screen.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        driver.waitShown(screen, "独墅湖家园对口星海小学，步行约十分钟。")
        // Returns a text's y position on screen, the second of the two values getLocationOnScreen
        // fills in; a smaller value is higher up.
        val top = { text: String -> IntArray(2).also { screen.window.decorView.textView(text)!!.getLocationOnScreen(it) }[1] }
        assertTrue(top("独墅湖家园对口哪所小学？") < top("园区哪个小区最值得买？"))
        // The history request names its starting point in the showDate query value, which is
        // checked exactly.
        assertTrue(driver.sentTo("/chat/ai/record/get").single().path.contains("showDate=1714528800000"))
    }

    @Test
    fun anEmptyQuestionIsNotSent() {
        val screen = driver.open(AIChatGPTActivity::class.java)
        driver.waitShown(screen, "园区哪个小区最值得买？")
        screen.findViewById<EditText>(R.id.mEditAIChatContent).setText("   ")
        driver.clickId(screen, R.id.mLayoutChatSend)
        // A question of only spaces counts as empty: the toast asks for input and not even the
        // sensitive check is sent, so blank input is stopped first.
        assertEquals("请输入您要咨询的内容", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.title).text)
        assertTrue(driver.sentTo("/app/chat/sensitive/word/check").isEmpty())
    }
}
