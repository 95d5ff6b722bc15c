/*
 * Calls modules the app's React host registers on a ReactApplicationContext built from the
 * Robolectric application, without a running React instance. One test checks PermissionModule,
 * HouseDetailManager and RNTestModule through a granted permission, a posted event and a started
 * activity. Another lists the module names the host's packages create, and the last opens a mini
 * program through RNUniMPModule and waits for UniMPManager's cache to report it running.
 */
package com.dorranor.bridge.rnBridge

import android.Manifest
import com.dorranor.MainApplication
import com.dorranor.PostedEvents
import com.dorranor.RNActivity
import com.dorranor.backend.StandInBackend
import com.dorranor.runUntil
import com.dorranor.uni.UniMPManager
import com.dorranor.utils.DataStoreUtil
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The modules the app's React host registers; PermissionManager, HouseDetailManager, ToastExample and RNUniMPManager, called the way the JS side calls them. */
@RunWith(RobolectricTestRunner::class)
class RNModulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val context = ReactApplicationContext(app)

    @Test
    fun permissionHouseDetailAndTestModulesDoTheirWork() {
        // With CAMERA already granted, the callback must answer true once the main looper has run.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val granted = mutableListOf<Any?>()
        PermissionModule(context).authorizeWithCamera(Callback { granted += it[0] })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(true), granted)

        PostedEvents().use { events ->
            HouseDetailManager(context).addFollowRefreshData(1, 1, "h9")
            // single() also checks that exactly one event was posted; the three arguments come
            // back keyed as a map.
            assertEquals(mapOf("houseType" to 1, "isFocus" to 1, "houseId" to "h9"), events.list.single().data)
        }

        RNTestModule(context).dealPage()
        assertEquals(RNActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theAppsReactHostRegistersItsModules() {
        val host = (app as MainApplication).reactNativeHost.reactInstanceManager
        // TurboReactPackage entries are left out, so only packages listed through
        // createNativeModules are read.
        val names = host.packages.filter { it !is TurboReactPackage }.flatMap { it.createNativeModules(context) }.map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("AppModule", "UtilManager", "PermissionManager")))
    }

    @Test
    fun rnOpensAMiniProgramThroughTheUniHost() {
        StandInBackend.startDefault().use { backend ->
            val appId = "__UNI__TEST"
            // The saved list names the app's wgt file on the backend; the cache is cleared so any
            // entry found afterwards was made by this call.
            DataStoreUtil.saveUniList("""{"$appId":{"appId":"$appId","version":"1","wgtUrl":"${backend.url()}/file-server.homeapp.example/uni/$appId.wgt"}}""")
            UniMPManager.mUniMPCaches.clear()
            RNUniMPModule(context).isExistUniMP(appId, JavaOnlyMap.of("path", "pages/index/index"))
            // The download and start happen off the main thread, so the running flag is polled for
            // up to five seconds.
            assertTrue(runUntil { UniMPManager.mUniMPCaches[appId]?.isRuning == true })
        }
    }
}
