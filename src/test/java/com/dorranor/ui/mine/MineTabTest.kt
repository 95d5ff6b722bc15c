/*
 * Drives the Mine tab of MainActivity. A test saves a login with DataStoreUtil, or none, then
 * opens the main screen, taps the Mine tab and waits for a text that shows only once the tab's
 * data has arrived. Taps are checked by the activity they start, read from the activity's or the
 * application's shadow. For mini programs, a tap is checked by the redirect path held in
 * UniMPManager's cache.
 */
package com.dorranor.ui.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorranor.MainActivity
import com.dorranor.R
import com.dorranor.base.JRWebViewActivity
import com.dorranor.data.model.LoggedInUser
import com.dorranor.entity.home.ChannelData
import com.dorranor.ui.ScreenDriver
import com.dorranor.ui.houselist.HouseListActivity
import com.dorranor.ui.login.LoginActivity
import com.dorranor.ui.login.RegisterActivity
import com.dorranor.ui.mine.house.MineHouseActivity
import com.dorranor.ui.mine.setting.SetCenterActivity
import com.dorranor.ui.video.VideoListActivity
import com.dorranor.uni.UniMPManager
import com.dorranor.utils.DataStoreUtil
import com.google.gson.Gson
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 1: the Mine tab shows the login prompt logged out; logged in, the user, counts, gold bricks, houses and menus; a house, a tools channel and the settings icon open their pages; entrust rows open their mini programs, the gold bricks their exchange page, and each channel menu shows its own channels. Job 5: each account (13900000000, a new registration) reads its own user and likes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineTabTest {
    private val driver = ScreenDriver()

    @After
    fun stop() {
        driver.close()
        // Clears the login that tests save, so each test starts logged out.
        DataStoreUtil.clearLoginStatus()
    }

    @Test
    fun loggedOutTheMineTabShowsTheLoginPromptAndMenus() {
        val main = driver.open(MainActivity::class.java)
        driver.clickId(main, R.id.mLinearMine)
        // The tools channel name shows only once the logged-out tab has its menus; a height above
        // zero means the view was laid out visible.
        driver.waitShown(main, "即将开盘")
        assertTrue(main.findViewById<View>(R.id.mTextLoginDefault).height > 0 && main.findViewById<View>(R.id.mRecycleTools).height > 0)
        assertEquals("登录/注册", main.findViewById<TextView>(R.id.mTextLoginDefault).text.toString())
    }

    @Test
    fun aToolsChannelOpensItsHouseList() {
        val main = driver.open(MainActivity::class.java)
        driver.clickId(main, R.id.mLinearMine)
        driver.waitShown(main, "别墅")
        driver.click(main, "别墅")
        val list = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Comparing pairs checks the class and the houseKind extra in one assertion; this channel
        // asks for kind 10.0.
        assertEquals(HouseListActivity::class.java.name to "10.0", list.component?.className to list.getStringExtra("houseKind"))
    }

    @Test
    fun theMineTabShowsTheUserAndOpensMyHouseAndSettings() {
        // Logs in user u1 with token t1 before the main screen opens, so the tab loads as logged
        // in.
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u1\"},\"token\":\"t1\",\"bindPhone\":true}", LoggedInUser::class.java))
        val main = driver.open(MainActivity::class.java)
        driver.clickId(main, R.id.mLinearMine)
        driver.waitShown(main, "金砖8个")
        // The name, the three counts, a house and a channel must all be on screen; containsAll
        // ignores their order.
        assertTrue(driver.texts(main).containsAll(listOf("小明", "3", "12", "5", "金鸡湖花园", "别墅")))
        assertTrue(main.findViewById<View>(R.id.mTextUserName).height > 0 && main.findViewById<View>(R.id.mRecycleHouse).height > 0)

        driver.clickId(main, R.id.mCardHouseItem)
        val house = shadowOf(main).nextStartedActivity
        // The house card passes its house id h1 as defaultID, the same extra MineHouseTest opens
        // that page with.
        assertEquals(MineHouseActivity::class.java.name to "h1", house.component?.className to house.getStringExtra("defaultID"))
        driver.clickId(main, R.id.mImageSetting)
        assertEquals(SetCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun eachAccountReadsItsOwnUserAndLikesANewOneItsNumber() {
        // The sign-in counts as done when its screen finishes; Mine is then opened fresh so it
        // reads the account just stored.
        fun signInAndReadMine(screen: Activity, phone: String, name: String) {
            for ((id, text) in listOf(R.id.et_phone_number to phone, R.id.et_verify_code to "123456", R.id.et_password to "abc12345"))
                screen.findViewById<EditText>(id).setText(text)
            driver.clickId(screen, R.id.cb_select_all)
            driver.clickId(screen, if (screen is RegisterActivity) R.id.btn_register else R.id.btn_login)
            driver.waitFor("the sign-in") { screen.isFinishing }
            val main = driver.open(MainActivity::class.java)
            driver.clickId(main, R.id.mLinearMine)
            driver.waitShown(main, name)
        }
        // A new registration has no name of its own, so Mine shows its phone number in the name's
        // place.
        signInAndReadMine(driver.open(RegisterActivity::class.java), "13700000000", "13700000000")
        val login = driver.open(LoginActivity::class.java)
        // The login screen is switched first with tv_other_login, then filled the same way as the
        // register screen.
        driver.clickId(login, R.id.tv_other_login)
        signInAndReadMine(login, "13900000000", "小红")
        driver.open(VideoListActivity::class.java, "videoFlag" to 4)
        driver.waitFor("my likes") { driver.sentTo("/getNewOtherVideoList").isNotEmpty() }
        // last() reads the most recent likes request, which must carry user id u2, the second
        // account's, not the first one's.
        assertTrue(driver.sentTo("/getNewOtherVideoList").last().body.contains("\"userId\":\"u2\""))
    }

    @Test
    fun entrustRowsOpenTheirMiniProgramsGoldBricksTheirPageAndEachMenuItsChannels() {
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u1\"},\"token\":\"t1\",\"bindPhone\":true}", LoggedInUser::class.java))
        val main = driver.open(MainActivity::class.java)
        driver.clickId(main, R.id.mLinearMine)
        driver.waitShown(main, "已上架")
        // Reads the channel names straight from a list's adapter data, each item cast to
        // ChannelData, so both order and membership are checked, not just what is on screen.
        fun names(list: Int) = (main.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>).data.map { (it as ChannelData).channelName }
        assertEquals(listOf("创作中心", "个人直租") to listOf("别墅", "即将开盘"), names(R.id.mRecycleActiveMenu) to names(R.id.mRecycleTools))
        assertTrue(driver.shown(main, "创作中心"))

        // Polls until the mini program cached under the app id has a redirect path that starts
        // with the given path.
        fun opened(path: String) = driver.waitFor(path) {
            (UniMPManager.mUniMPCaches["YOUR_UNI_MP_APPID"] as DCUniMPSDK.OpenedUniMP?)?.configuration?.redirectPath?.startsWith(path) == true
        }
        driver.click(main, "已上架")
        opened("pages/detail/detail?houseType=2&houseId=w1&isPlatform=true")
        main.findViewById<RecyclerView>(R.id.mRecycleHouseEntrust).scrollToPosition(1) // the next page of the entrust rows
        driver.run(100)
        // The second page of entrust rows holds this row, which opens the commission page for
        // house b2.
        driver.click(main, "待签约")
        opened("pages/commissonOnSale/commissonOnSale?houseId=b2&houseType=1")

        // The count label itself is the tap target; with bricks it opens the exchange page in
        // JRWebViewActivity.
        driver.click(main, "金砖8个")
        val page = shadowOf(main).nextStartedActivity
        assertEquals(JRWebViewActivity::class.java.name to "https://h5.example/qyld/exchangePage", page.component?.className to page.getStringExtra("url"))
    }

    @Test
    fun anAccountWithoutGoldBricksIsOfferedTheGiftPage() {
        DataStoreUtil.saveLoginInfo(Gson().fromJson("{\"role\":\"c\",\"details\":{\"id\":\"u2\"},\"token\":\"t2\",\"bindPhone\":true}", LoggedInUser::class.java))
        val main = driver.open(MainActivity::class.java)
        driver.clickId(main, R.id.mLinearMine)
        // Waits for the integral request, then lets its answer render before looking for the gift
        // label shown when there are no bricks.
        driver.waitFor("the gold bricks") { driver.sentTo("/jyb/integral/get").isNotEmpty() }
        driver.run(300)
        driver.click(main, "金砖兑好礼")
        assertEquals("https://h5.example/qyld/jrHouse", shadowOf(main).nextStartedActivity.getStringExtra("url"))
    }
}
