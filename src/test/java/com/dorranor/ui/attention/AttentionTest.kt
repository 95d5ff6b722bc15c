package com.dorranor.ui.attention

import com.dorranor.R
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.live.ShowLiveAudienceActivity
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The attention screen: the video page's live rooms, followed decoration (designers, whose row dials and chats, and schemes), followed estates (their houses open) and communities. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AttentionTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theAttentionScreenShowsFollowedDecorationAndEstates() {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(AttentionActivity::class.java, "position" to 3)
        driver.waitShown(screen, "现代简约三居")
        assertTrue(driver.texts(screen).containsAll(listOf("我关注的设计师", "张设计", "擅长:现代简约", "我关注的设计案例")))
        // The designer row's phone dials the designer, its chat asks for the designer's IM account.
        for (id in listOf(R.id.img_stylist_phone, R.id.img_chat_message)) assertTrue(screen.findViewById<android.view.View>(id).width > 0)
        driver.clickId(screen, R.id.img_stylist_phone)
        assertEquals("tel:13900000001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
        driver.clickId(screen, R.id.img_chat_message)
        driver.waitFor("the IM account request") { driver.sentTo("/agent/imInfo").isNotEmpty() }
        assertTrue(driver.sentTo("/agent/imInfo").single().body.contains("\"agentId\":\"im-d1\""))

        driver.click(screen, "楼盘")
        driver.waitShown(screen, "金鸡湖花园")
        assertTrue(driver.sentTo("/customer/estate").single().body.contains("\"customerId\":\"u1\""))
        // The estate's houses on sale show their prices; each opens its own detail.
        assertTrue(driver.texts(screen).containsAll(listOf("320", "135")))
        driver.clickId(screen, R.id.mLinearHouseTwo)
        assertEquals("t7", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("houseId"))
    }

    @Test
    fun theVideoPageShowsTheLiveRoomsEntranceAndOpensARoom() {
        saveCustomerLogin()
        val screen = driver.open(AttentionActivity::class.java, "position" to 0)
        driver.waitShown(screen, "1个直播中")
        driver.click(screen, "1个直播中")
        driver.click(screen, "王经纪")
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShowLiveAudienceActivity::class.java.name to "anchor-1", room.component?.className to room.getStringExtra("pusher_id"))
    }

    @Test
    fun theCommunityPageShowsFollowedCommunitiesAndFindsSimilarOnes() {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(AttentionActivity::class.java, "position" to 1)
        driver.waitShown(screen, "星湖花园")

        driver.clickId(screen, R.id.btn_search_similar)
        val similar = shadowOf(screen).nextStartedActivity
        assertEquals(SearchSimilarActivity::class.java.name, similar.component?.className)
        driver.waitShown(Robolectric.buildActivity(SearchSimilarActivity::class.java, similar).setup().get(), "湖西花园")
    }
}
