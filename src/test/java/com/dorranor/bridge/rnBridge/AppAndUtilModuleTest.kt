/*
 * Calls AppModule and UtilModule directly on a ReactApplicationContext made from the Robolectric
 * application, with the arguments the JavaScript side passes, and checks the effects: started
 * activities, posted EventBus events, stored values, promise results, toasts and dialogs. Intents
 * are read one by one from the application shadow's queue through next, and promise results
 * through resolved; events are captured only while a PostedEvents block is open.
 */
package com.dorranor.bridge.rnBridge

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorranor.MainActivity
import com.dorranor.PostedEvents
import com.dorranor.R
import com.dorranor.RNActivity
import com.dorranor.lastToast
import com.dorranor.ui.houselist.detail.PreOwnedDetailActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.Router
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.example.basecomponent.TipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** AppModule and UtilModule, called the way the JS side calls them. */
@RunWith(RobolectricTestRunner::class)
class AppAndUtilModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val context = ReactApplicationContext(app)

    /**
     * Each call removes and returns the oldest started intent not yet read, so reads must follow
     * the order the activities were started.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The resolve callback records the first argument; the value "unresolved" remains if the call
     * never resolves, which tells that case apart from a resolved null.
     */
    private fun resolved(call: (PromiseImpl) -> Unit): Any? {
        var value: Any? = "unresolved"
        call(PromiseImpl({ value = it[0] }, null))
        return value
    }

    @Test
    fun appModuleNavigatesAndKeepsTheSharedStore() {
        val module = AppModule(context)
        PostedEvents().use { events ->
            module.pushNativePage("PreOwnedHouseDetail", JavaOnlyMap.of("houseId", "h1"))
            // PreOwnedHouseDetail opens a native activity, and houseId arrives as a string extra.
            next()!!.let { assertEquals(PreOwnedDetailActivity::class.java.name to "h1", it.component?.className to it.getStringExtra("houseId")) }
            module.pushNativePage("NewHouseDetail", JavaOnlyMap.of("houseId", "h2"))
            // NewHouseDetail opens an RN page, whose name and params travel as the intent's data
            // string built by Router.generateRNParamsString.
            assertEquals(Router.generateRNParamsString("NewHouseDetail", mapOf("houseId" to "h2")), next()?.dataString)
            module.pushNativePage("RootPage", JavaOnlyMap.of("isMessage", true))
            module.goNativeTabbar("4")
            assertEquals(listOf(MainActivity::class.java.name, MainActivity::class.java.name), listOf(next(), next()).map { it?.component?.className })
            // RootPage with isMessage true asks for tab 3, and goNativeTabbar turns the string "4"
            // into index 4; both post DelayedChangeHomeTab.
            assertEquals(listOf("DelayedChangeHomeTab" to 3, "DelayedChangeHomeTab" to 4), events.list.map { it.action to it.index })
        }
        // pop must finish the top activity, so a bare AppCompatActivity is built to be on top.
        val top = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        module.pop("N")
        assertTrue(top.isFinishing)

        // The value is stored as given, JSON quotes included; after removal the promise resolves
        // null rather than leaving "unresolved".
        module.userDefaultSave("Nickname", "\"Li\"")
        assertEquals("\"Li\"", resolved { module.userDefaultGet("Nickname", it) })
        module.userDefaultRemove("Nickname")
        assertEquals(null, resolved { module.userDefaultGet("Nickname", it) })
        // Login status resolves 0 for an empty token and 1 once a token is saved.
        DataStoreUtil.saveToken("")
        assertEquals(0, resolved { module.getAppLoginStatus(it) })
        DataStoreUtil.saveToken("t1")
        assertEquals(1, resolved { module.getAppLoginStatus(it) })
    }

    @Test
    fun anRNPageTakesANumberParameter() {
        // A number 2.0 in the map reaches the RN params as the string "2.0", not "2".
        AppModule(context).pushNativePage("NewHouseDetail", JavaOnlyMap.of("houseType", 2.0))
        assertEquals(Router.generateRNParamsString("NewHouseDetail", mapOf("houseType" to "2.0")), next()?.dataString)
    }

    @Test
    fun utilModuleShowsToastsLoadingAndDialogsAndPassesCounts() {
        val module = UtilModule(context)
        // An RNActivity is put on top before the calls, because the loading and alert dialogs are
        // expected on that page.
        val page = Robolectric.buildActivity(RNActivity::class.java, Router.getRnAppIntent("About", null)).setup().get()
        module.showMessage("已保存")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("已保存", lastToast())
        module.showLoading()
        assertTrue("RNActivity's progress", ShadowDialog.getLatestDialog() is TipDialog && ShadowDialog.getLatestDialog().isShowing)
        module.hideLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        PostedEvents().use { events ->
            module.updataUnReadNewsNum("5")
            module.showDialog()
            assertEquals(listOf("updateUnreadCount" to "5", "RnToNativeShowDeleteDialog" to ""), events.list.map { it.action to it.str })
        }
        val answers = mutableListOf<Any?>()
        module.showAlertViewController(0.0, "提示", "删除该消息？", JavaOnlyArray.of("删除", "取消"), Callback { answers += it[0] })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Tapping mTextSure must answer the callback with 1, once the main looper has shown the
        // dialog.
        page.window.decorView.findViewById<View>(R.id.mTextSure).performClick()
        assertEquals(listOf<Any?>(1), answers)
    }
}
