/*
 * Tests opening uni-app mini programs through JumpUtils.jumpToAPPUniMini, and their calls back
 * into the app through UniMPModule. setUp stores a one-entry mini program list that points at a
 * wgt file on the backend, along with a token and a guid. It also empties UniMPManager's cache so
 * that each test sees the open happen. tearDown clears the shared preferences that hold the saved
 * list. openMiniProgram triggers the jump and polls with runUntil until the cache holds the opened
 * program. The last test sets up MainActivity first so that the receiver for the module's
 * broadcasts is registered.
 */
package com.dorranor.uni

import android.content.Intent
import com.dorranor.MainActivity
import com.dorranor.backend.StandInBackend
import com.dorranor.runUntil
import com.dorranor.ui.login.LoginActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.JumpUtils
import com.dorranor.utils.RNDataStoreUtil
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** uni-app mini programs: opened from the app, talking to it through the app/uni broadcasts. */
@RunWith(RobolectricTestRunner::class)
class UniAppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appId = "__UNI__TEST"
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        // Builds the wgt address from the backend's url(), so the download goes to this test's
        // backend; saveUniList then records it with version 1.0.0 under the same appId key.
        val wgt = "${backend.url()}/file-server.homeapp.example/uni/$appId.wgt"
        DataStoreUtil.saveUniList("""{"$appId":{"appId":"$appId","version":"1.0.0","wgtUrl":"$wgt"}}""")
        DataStoreUtil.saveToken("t1")
        RNDataStoreUtil.userDefaultSaveString("USERUUIDCODE", "g1")
        // The cache is shared static state, so without clearing it a program opened by an earlier
        // test would pass the open checks at once.
        UniMPManager.mUniMPCaches.clear()
    }

    @After
    fun tearDown() {
        backend.close()
        com.blankj.utilcode.util.SPUtils.getInstance("JRZFC_sharePreference").clear() // the saved list outlives a test
    }

    private fun openMiniProgram(): DCUniMPSDK.OpenedUniMP {
        JumpUtils.jumpToAPPUniMini(app, appId, hashMapOf("path" to "pages/map/index"))
        // runUntil returns whether its condition came true; assertTrue turns a timeout into a
        // failure labelled opened.
        assertTrue("opened", runUntil { UniMPManager.mUniMPCaches[appId] != null })
        return UniMPManager.mUniMPCaches[appId] as DCUniMPSDK.OpenedUniMP
    }

    @Test
    fun miniProgramIsDownloadedReleasedAndOpenedWithTokenAndPath() {
        val miniProgram = openMiniProgram()
        // The wgt must be saved under the app's external UniApp directory, named by its appId.
        assertTrue(File(app.getExternalFilesDir("UniApp"), "$appId.wgt").isFile)
        assertEquals("t1", miniProgram.configuration.extraData.getString("token"))
        // The redirect path must start with the requested page, then the stored guid g1, then a
        // prevPageUrl parameter.
        assertTrue(miniProgram.configuration.redirectPath, miniProgram.configuration.redirectPath.startsWith("pages/map/index?guid=g1&prevPageUrl="))
    }

    @Test
    fun withoutStoredEntriesTheListIsFetchedFirst() {
        // An empty stored list forces a fetch. The test waits until the fetched list holds both
        // appIds, then until the requested one is opened from that list's download address.
        DataStoreUtil.saveUniList("{}")
        JumpUtils.jumpToAPPUniMini(app, "__UNI__250DD7E", hashMapOf("path" to "pages/index/index"))
        assertTrue(runUntil { DataStoreUtil.getUniList().map { it.appId }.containsAll(listOf("__UNI__250DD7E", "__UNI__46A946B")) })
        assertTrue("downloaded from the list's address and opened", runUntil { UniMPManager.mUniMPCaches["__UNI__250DD7E"] != null })
    }

    @Test
    fun miniProgramCallsRunThroughTheAppsReceiver() {
        Robolectric.buildActivity(MainActivity::class.java).setup() // registers UniManagerBroadcastReceiver
        val miniProgram = openMiniProgram()
        val module = UniMPModule()
        // UniModule keeps its instance in the private field mWXSDKInstance; it is set by
        // reflection so that the module built here has an instance to work through.
        UniModule::class.java.getDeclaredField("mWXSDKInstance").apply { isAccessible = true }.set(module, UniSDKInstance(app))
        val answers = mutableListOf<Any?>()

        module.UniAppgetToken(appId, UniJSCallback { answers += it })
        // The token answer arrives through the callback later, so the list is polled before
        // checking that it holds exactly one map with the stored token.
        assertTrue(runUntil { answers.isNotEmpty() })
        assertEquals(mapOf("data" to mapOf("token" to "t1")), answers.single())

        module.loginApp(appId, UniJSCallback { })
        // Waits for the mini program to be hidden, then expects LoginActivity to have been started
        // with type toLogin.
        runUntil { !miniProgram.isShown }
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name to "toLogin", login?.component?.className to login?.getStringExtra("type"))

        module.gotoRNPageUniApp(appId, """{"skipType":2,"page":"NewHouseDetail","param":{"houseId":"h1"}}""")
        var page: Intent? = null
        // Each nextStartedActivity call consumes an intent, so the first one that appears is kept
        // in page for the check below.
        runUntil { shadowOf(app).nextStartedActivity?.also { page = it } != null }
        // The RN page's data string is the scheme, host and page name, then the param JSON after
        // the ?!#@ marker.
        assertEquals("appscheme://apphost/NewHouseDetail?!#@{\"houseId\":\"h1\"}", page?.dataString)

        module.closeUniApp(appId, "closeUniMP")
        // Closing must remove the program from the cache and leave it no longer running.
        assertTrue(runUntil { UniMPManager.mUniMPCaches[appId] == null })
        assertFalse(miniProgram.isRuning)
    }
}
