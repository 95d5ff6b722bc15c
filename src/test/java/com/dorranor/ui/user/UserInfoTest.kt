/*
 * Covers another user's page: the profile, the created-videos tab, and following. It also covers
 * the signed-in user's own page, a draw of the bare layout, and an agent's page that leads to its
 * shop window and live room. The saved login decides whose page it is. A customer login shows u2's
 * page as someone else's with a follow control, while a login with id u2 shows the own-page
 * channel menu. Clicks are checked through the Intents they start and the bodies sent to each
 * path.
 */
package com.dorranor.ui.user

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.data.model.LoggedInUser
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.home.saveCustomerLogin
import com.dorranor.ui.houselist.ShopWindowActivity
import com.dorranor.ui.live.ShowLiveAudienceActivity
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Another user's page: profile, tabs of created and liked videos, and following; an agent's shop and live room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UserInfoTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theUserPageShowsTheProfileAndFollows() {
        // The token and customer login make this a signed-in visitor to u2's page, which is what
        // the follow click below needs.
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(UserInfoActivity::class.java, "userId" to "u2")
        driver.waitShown(screen, "星河ID：30021")
        assertTrue(driver.texts(screen).containsAll(listOf("小红", "湖边看房的日常", "双鱼座", "苏州", "88", "作品", "喜欢", "关注")))
        // Videos load after the profile, so the created-videos request is awaited before its play
        // count is looked for.
        driver.waitFor("the created videos") { driver.sentTo("/getNewOtherVideoList").isNotEmpty() }
        driver.waitShown(screen, "2.3k") // a play count of 2300, in shorthand

        driver.clickId(screen, R.id.ll_add_attention)
        driver.waitShown(screen, "已关注")
        // Following changes the label and sends exactly one request with isFocus true.
        assertTrue(driver.sentTo("/videoFansFocus").single().body.contains("\"isFocus\":true"))
    }

    @Test
    fun theOwnPagesChannelMenuReadsInThePagesLightColour() {
        // Logging in with id u2 makes the opened page the user's own, which shows the channel
        // menu.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("""{"details":{"id":"u2"},"token":"t2"}""", LoggedInUser::class.java))
        val screen = driver.open(UserInfoActivity::class.java, "userId" to "u2")
        driver.waitShown(screen, "创作中心")
        val title = screen.findViewById<RecyclerView>(R.id.mRecyclerViewMenu).getChildAt(0).findViewById<TextView>(R.id.title)
        // The first menu row's title must be 创作中心 drawn in the white colour resource. Pairs keep
        // text and colour in one check.
        assertEquals("创作中心" to screen.getColor(R.color.white), title.text.toString() to title.currentTextColor)
    }

    @Test
    fun thePagesFirstFrameDrawsBeforeTheProfileArrives() {
        // The profile is not awaited. A fresh inflate of the layout is measured, laid out and
        // drawn at 720×1280 with no data bound, and the test passes if none of this throws.
        val screen = driver.open(UserInfoActivity::class.java, "userId" to "u2")
        val page = screen.layoutInflater.inflate(R.layout.activity_user_info, null)
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 720, 1280)
        page.draw(Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun anAgentsPageOpensTheShopAndItsLiveAvatarTheRoom() {
        DataStoreUtil.saveToken("t1")
        saveCustomerLogin()
        val screen = driver.open(UserInfoActivity::class.java, "userId" to "anchor-1")
        driver.waitShown(screen, "店铺橱窗")
        driver.clickId(screen, R.id.ll_broker_showcase)
        val shop = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // An agent's page opens the shop window for its agent id agent-1, which differs from the
        // user id.
        assertEquals(ShopWindowActivity::class.java.name to "agent-1", shop.component?.className to shop.getStringExtra("agentId"))
        driver.clickId(screen, R.id.iv_avatar)
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The avatar opens the live room with the user id as pusher_id.
        assertEquals(ShowLiveAudienceActivity::class.java.name to "anchor-1", room.component?.className to room.getStringExtra("pusher_id"))
    }
}
