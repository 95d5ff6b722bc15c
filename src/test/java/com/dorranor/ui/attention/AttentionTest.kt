/*
 * Each test opens AttentionActivity at the tab named by the Int "position" extra: 0 for video, 1
 * for community, 2 for estates and 3 for decoration. It waits for text that only the backend's
 * answer can supply, then checks the shown texts, the request bodies, or the intents the screen
 * started. The login is saved before the screen opens, because the screen reads it when it starts.
 * The fixed 360x640dp xhdpi screen lays views out with real sizes, which the width checks and row
 * taps rely on. driver.close() clears the saved login after each test.
 */
package com.dorranor.ui.attention

import com.dorranor.R
import com.dorranor.data.model.LoggedInUser
import com.dorranor.uni.UniMPManager
import com.google.gson.Gson
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.live.ShowLiveAudienceActivity
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The attention screen: the video page's live rooms, followed decoration (designers, whose row dials and chats, their full list and mini program, and schemes), followed estates (their houses open) and communities, the recommendations for an account that follows nothing, and the empty 装修 page of one that follows no decoration. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AttentionTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theAttentionScreenShowsFollowedDecorationAndEstates() {
        // The token is saved before the screen opens, so the screen's requests are made for this
        // account.
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(AttentionActivity::class.java, "position" to 3)
        // A scheme title appears only once the decoration answers have arrived and been bound, so
        // the checks below see the filled page.
        driver.waitShown(screen, "现代简约三居")
        assertTrue(driver.texts(screen).containsAll(listOf("我关注的设计师", "张设计", "擅长:现代简约", "我关注的设计案例")))
        // The designer row's phone dials the designer, its chat asks for the designer's IM account (the lowest row shown: 陈设计).
        for (id in listOf(R.id.img_stylist_phone, R.id.img_chat_message)) assertTrue(screen.findViewById<android.view.View>(id).width > 0)
        // clickId taps the first shown view with that id; views(screen) returns the views in
        // reverse order, so this is the lowest row.
        driver.clickId(screen, R.id.img_stylist_phone)
        // nextStartedActivity takes the next intent the app started; the dial intent carries the
        // designer's number as a tel: URI.
        assertEquals("tel:13900000005", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
        driver.clickId(screen, R.id.img_chat_message)
        driver.waitFor("the IM account request") { driver.sentTo("/agent/imInfo").isNotEmpty() }
        // single() requires exactly one IM request; its agentId is the IM account of the tapped
        // designer.
        assertTrue(driver.sentTo("/agent/imInfo").single().body.contains("\"agentId\":\"im-d5\""))

        driver.click(screen, "楼盘")
        driver.waitShown(screen, "金鸡湖花园")
        // The estate request carries the id of the customer saved by saveCustomerLogin.
        assertTrue(driver.sentTo("/customer/estate").single().body.contains("\"customerId\":\"u1\""))
        // The estate's houses on sale show their prices; each opens its own detail.
        assertTrue(driver.texts(screen).containsAll(listOf("320", "135")))
        driver.clickId(screen, R.id.mLinearHouseTwo)
        // The second house row's intent carries that house's id, which shows each row opens its
        // own detail.
        assertEquals("t7", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("houseId"))
    }

    @Test
    fun anAccountFollowingNothingSeesRecommendations() {
        DataStoreUtil.saveToken("t2")
        // Gson builds the saved user from this JSON: role c, id u2, token t2.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u2\"},\"token\":\"t2\"}", LoggedInUser::class.java))
        val screen = driver.open(AttentionActivity::class.java, "position" to 2)
        driver.waitShown(screen, "湖西花园")
        assertTrue(driver.texts(screen).containsAll(listOf("找房卡", "还没有关注的楼盘", "热门楼盘", "金鸡湖花园")))
        // Switches to the community tab, which must show its own recommendations.
        driver.click(screen, "小区")
        driver.waitShown(screen, "热门二手房")
        assertTrue(driver.shown(screen, "独墅湾 2室1厅"))
    }

    @Test
    fun anAccountFollowingNoDecorationSeesTheEmptyPage() {
        DataStoreUtil.saveToken("t8")
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u8\"},\"token\":\"t8\"}", LoggedInUser::class.java))
        val screen = driver.open(AttentionActivity::class.java, "position" to 3)
        // sentTo only shows that the request left. The extra 300 ms lets the answer come back and
        // the empty page be laid out before isShown is read.
        driver.waitFor("the schemes' answer") { driver.sentTo("/getCollectDecorateDataList").isNotEmpty() }
        driver.run(300)
        assertTrue(screen.findViewById<android.view.View>(R.id.layout_empty_house_content).isShown)
    }

    @Test
    fun sixDesignersLeadToTheDesignerListAndADesignerOpensItsMiniProgram() {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        // mUniMPCaches is read through the class and outlives a test, so it is cleared; otherwise
        // an entry from an earlier test would pass the wait below.
        UniMPManager.mUniMPCaches.clear()
        val screen = driver.open(AttentionActivity::class.java, "position" to 3)
        driver.waitShown(screen, "查看全部 >")
        // The page shows only some of the followed designers; the one checked here appears only on
        // the full list.
        assertFalse(driver.shown(screen, "周设计"))
        driver.click(screen, "查看全部 >")
        val list = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyAttentionDesignerActivity::class.java.name, list.component?.className)
        // Robolectric records the started intent but does not launch it, so the list activity is
        // built from that intent to check its contents.
        driver.waitShown(Robolectric.buildActivity(MyAttentionDesignerActivity::class.java, list).setup().get(), "周设计")

        driver.click(screen, "张设计")
        // The tap passes when the mini program with this id has been cached.
        driver.waitFor("the designer's mini program") { UniMPManager.mUniMPCaches["__UNI__DECOR"] != null }
    }

    @Test
    fun theVideoPageShowsTheLiveRoomsEntranceAndOpensARoom() {
        saveCustomerLogin()
        val screen = driver.open(AttentionActivity::class.java, "position" to 0)
        driver.waitShown(screen, "1个直播中")
        driver.click(screen, "1个直播中")
        driver.click(screen, "王经纪")
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The class name and the pusher_id extra are compared as one pair, so a failure shows both
        // values.
        assertEquals(ShowLiveAudienceActivity::class.java.name to "anchor-1", room.component?.className to room.getStringExtra("pusher_id"))
    }

    @Test
    fun theCommunityPageShowsFollowedCommunitiesAndFindsSimilarOnes() {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(AttentionActivity::class.java, "position" to 1)
        driver.waitShown(screen, "星湖花园")

        driver.clickId(screen, R.id.btn_search_similar)
        // The intent is read from the activity's own started intents.
        val similar = shadowOf(screen).nextStartedActivity
        assertEquals(SearchSimilarActivity::class.java.name, similar.component?.className)
        driver.waitShown(Robolectric.buildActivity(SearchSimilarActivity::class.java, similar).setup().get(), "湖西花园")
    }
}
