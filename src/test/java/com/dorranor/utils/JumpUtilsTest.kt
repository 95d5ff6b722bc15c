/*
 * Checks JumpUtils routing by calling it with the application context and reading what was started
 * through the shadow application's nextStartedActivity. dealWithNativeParams maps a route name
 * plus a parameter map to an activity. switchChannel reads a ChannelData whose newSkipType picks
 * the branch. The channel helper builds that object by round-tripping string pairs through Gson
 * JSON. The live-entry test also checks which backend paths were requested and in what order. Each
 * test starts its own backend and resets the stored token, since stored values outlive a test.
 */
package com.dorranor.utils

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.dorranor.PostedEvents
import com.dorranor.RNActivity
import com.dorranor.backend.StandInBackend
import com.dorranor.base.BaseWebActivity
import com.dorranor.base.JRWebViewActivity
import com.dorranor.entity.home.ChannelData
import com.dorranor.runUntil
import com.dorranor.ui.houselist.HouseListActivity
import com.dorranor.ui.houselist.HouseRentListActivity
import com.dorranor.ui.houselist.detail.PreOwnedDetailActivity
import com.dorranor.ui.live.ShowLiveAnchorActivity
import com.dorranor.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Routing: ClassOpt route names, the channel types of switchChannel, the live-entry gate. */
@RunWith(RobolectricTestRunner::class)
class JumpUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        DataStoreUtil.saveToken("") // SPUtils instances outlive a test
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Each call removes and returns the oldest started intent not yet read, or null when none is
     * left, so calls must follow the jumps in order.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Serialising the pairs to a JSON object and parsing it back fills only the named ChannelData
     * fields.
     */
    private fun channel(vararg fields: Pair<String, String>) =
        GsonUtils.fromJson(GsonUtils.toJson(mapOf(*fields)), ChannelData::class.java)

    @Test
    fun routeNameOpensItsActivityWithStringExtras() {
        JumpUtils.dealWithNativeParams("PreOwnedHouseDetail", mapOf("houseId" to 7.0, "from" to "home"), Bundle())
        val intent = next()!!
        assertEquals(PreOwnedDetailActivity::class.java.name, intent.component?.className)
        // houseId arrives as the double 7.0 and the extra holds its string form, so numeric params
        // are passed on as strings.
        assertEquals("7.0", intent.getStringExtra("houseId"))
        assertEquals("home", intent.getStringExtra("from"))
    }

    @Test
    fun rentHouseKindOpensTheRentList() {
        // houseKind 1.0 sends HouseListVC to the rent list, while the same route with empty params
        // opens HouseListActivity below.
        JumpUtils.dealWithNativeParams("HouseListVC", mapOf("houseKind" to 1.0), Bundle())
        assertEquals(HouseRentListActivity::class.java.name, next()?.component?.className)
    }

    @Test
    fun everyChannelTypeDoesWhatItsBranchSays() {
        // PostedEvents collects the events posted while it is open, and use closes it after the
        // block.
        PostedEvents().use { events ->
            JumpUtils.switchChannel(app, channel("newSkipType" to "1", "hfiveLink" to "https://h5.example/a", "channelName" to "活动"))
            next()!!.let {
                assertEquals(BaseWebActivity::class.java.name, it.component?.className)
                assertEquals("活动" to "https://h5.example/a", it.getStringExtra("title") to it.getStringExtra("url"))
            }
            JumpUtils.switchChannel(app, channel("newSkipType" to "2", "appInnerLink" to """{"pageName":"HouseListVC","source":"native","param":{}}"""))
            assertEquals(HouseListActivity::class.java.name, next()?.component?.className)
            JumpUtils.switchChannel(app, channel("newSkipType" to "2", "appInnerLink" to """{"pageName":"FindTab","source":"RN","param":{"a":"1"}}"""))
            next()!!.let {
                // The RN intent is checked by resolving it through the package manager, so it must
                // match RNActivity by its data and not only by a named component.
                assertEquals(RNActivity::class.java.name, app.packageManager.resolveActivity(it, 0)?.activityInfo?.name)
                assertEquals("appscheme://apphost/FindTab?!#@{\"a\":\"1\"}", it.dataString)
            }
            JumpUtils.switchChannel(app, channel("newSkipType" to "3", "webviewLink" to "https://h5.example/b"))
            assertEquals(JRWebViewActivity::class.java.name, next()?.component?.className)
            JumpUtils.switchChannel(app, channel("newSkipType" to "4", "miniName" to "gh_1", "appToXcxLink" to "pages/a"))
            assertNull("WeChat is not installed: nothing opens", next())
            JumpUtils.switchChannel(app, channel("newSkipType" to "6", "imAccountId" to "b1"))
            assertEquals("IM needs login", LoginActivity::class.java.name, next()?.component?.className)
            JumpUtils.switchChannel(app, channel("newSkipType" to "7", "appBottomTagLink" to "3"))
            // Type 7 posts a ChangeHomeTab event whose index is appBottomTagLink read as an
            // integer, 3 here; the list must hold exactly that one event.
            assertEquals(listOf("ChangeHomeTab" to 3), events.list.map { it.action to it.index })
            JumpUtils.switchChannel(app, channel("newSkipType" to "8", "telephone" to "10086"))
            // Type 8 dials with ACTION_DIAL and a tel: URI built from the telephone field.
            next()!!.let { assertEquals(Intent.ACTION_DIAL to "tel:10086", it.action to it.dataString) }
        }
        // type 5 (uni-app) is UniAppTest's
    }

    @Test
    fun liveEntryRunsItsFourChecksThenOpensTheAnchorPage() {
        // Sets up a bare AppCompatActivity before the jump, so an activity is running while the
        // live entry makes its requests.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        JumpUtils.switchChannel(app, channel("newSkipType" to "2", "appInnerLink" to """{"pageName":"pushLive","source":"native","param":{}}"""))
        var started: Intent? = null
        // The anchor page opens only after the checks' replies, so the started intent is polled
        // for and kept.
        runUntil { next()?.also { started = it } != null }
        assertEquals(ShowLiveAnchorActivity::class.java.name, started?.component?.className)
        val live = "/gateway-c.homefinder.example/live/"
        // Filtering the recorded paths to the live prefix and comparing the whole list checks that
        // each of the four requests went out once and in this order.
        assertEquals(
            listOf("open/room/is/permission", "open/room/is/ban", "customer/getCustomerCertification/", "customer/getIsCheckAgreement").map { live + it },
            backend.sent().map { it.path }.filter { it.startsWith(live) }
        )
    }
}
