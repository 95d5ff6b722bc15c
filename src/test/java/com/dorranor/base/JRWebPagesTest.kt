/*
 * Drives JRWebViewActivity and BaseTransparentJRWebActivity under Robolectric against a
 * StandInBackend, checking the URL each page loads, the requests it sends, and what the page's JS
 * bridge calls do on the native side. setUp starts a fresh backend and stores the user code,
 * permanent ID and agreement before initSDK runs, so every page built afterwards finds them;
 * tearDown closes that backend. Each test builds its page through jrWebPage, then reads results
 * through Robolectric shadows: the WebView's last loaded URL and last evaluated JavaScript, the
 * application's started activities and shown toasts, and the requests the backend recorded.
 */
package com.dorranor.base

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.dorranor.MainApplication
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.bridge.webBridge.DWebView
import com.dorranor.data.model.LoggedInUser
import com.dorranor.dialog.ShareDialog
import com.dorranor.lastToast
import com.dorranor.runUntil
import com.dorranor.ui.houselist.HouseListActivity
import com.dorranor.ui.login.LoginActivity
import com.dorranor.utils.DataStoreUtil
import com.dorranor.utils.RNDataStoreUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The JR web pages load their URL with the app's parameters; the page's JS bridge calls reach native code. */
@RunWith(RobolectricTestRunner::class)
class JRWebPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var page: String

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        // The page URL already carries a query, so the parameters the activity appends are
        // expected after an &, as in "$page&guid=g1".
        page = backend.url() + "/h5.house.example/activity?id=1"
        // The stored values g1 and p1 come back as guid and permanentId in the loaded URL; all
        // three values are saved before initSDK runs.
        RNDataStoreUtil.userDefaultSaveString("USERUUIDCODE", "g1")
        DataStoreUtil.savePermanentID("p1")
        DataStoreUtil.saveAgreeIn(true)
        (app as MainApplication).initSDK()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds the activity through its full setup cycle with each pair put as a string extra, so
     * only string extras can be passed this way.
     */
    private fun jrWebPage(vararg extras: Pair<String, String>): JRWebViewActivity {
        val intent = Intent(app, JRWebViewActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(JRWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun jrWebPageLoadsItsUrlWithGuidAndPermanentIdAndCountsTheArticle() {
        val activity = jrWebPage("url" to page, "articleId" to "9")
        val web = activity.findViewById<DWebView>(R.id.jrwebview)
        // The expected URL fixes the order guid, permanentId, then prevPageUrl, which is empty
        // because no previous page was given.
        assertEquals("$page&guid=g1&permanentId=p1&prevPageUrl=", shadowOf(web).lastLoadedUrl)
        // The article count request is answered off the main thread, so runUntil polls the
        // backend's recorded requests for up to five seconds; the articleId 9 ends the path.
        assertTrue(runUntil { backend.sent().any { it.path == "/gateway.house-app.example/app/information/click/number/add/9" } })
        // The click must lead to JavaScript that calls the page handler webviewShare, so the test
        // polls until some JavaScript has been evaluated before checking it.
        activity.findViewById<View>(R.id.mImageRight).performClick()
        runUntil { shadowOf(web).lastEvaluatedJavascript != null }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("\"handlerName\":\"webviewShare\""))
    }

    @Test
    fun jsBridgeCallsReachNativeCode() {
        val activity = jrWebPage("url" to page)
        val web = activity.findViewById<DWebView>(R.id.jrwebview)
        // web.call invokes a named bridge method with a JSON argument, as the page's script would;
        // ViewName HouseListVC must start HouseListActivity.
        web.call("JRJSBridge.openOtherPage", """{"data":{"ViewName":"HouseListVC","skipType":1,"param":{"houseKind":0}}}""")
        assertEquals(HouseListActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // _dscbstub names the callback the native side answers through; that answer is found later
        // because its JavaScript contains cb1.
        web.call("JRJSBridge.openLoginPage", """{"data":{},"_dscbstub":"cb1"}""")
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Saving a token and posting LoginIn acts out a finished login, after which the pending
        // cb1 callback must answer with the token.
        RNDataStoreUtil.userDefaultSaveString("Token", "t1")
        ActionKeys.sendEventData("LoginIn")
        runUntil { shadowOf(web).lastEvaluatedJavascript?.contains("cb1") == true }
        // The message argument shows the evaluated JavaScript on failure; the trimmed raw string
        // is \"Token\":\"t1\", with the quotes escaped as they appear inside the string handed to
        // JavaScript.
        assertTrue(shadowOf(web).lastEvaluatedJavascript, shadowOf(web).lastEvaluatedJavascript.contains(""" \"Token\":\"t1\" """.trim()))
        DataStoreUtil.saveToken("t1") // logged in: the user details come at once
        web.call("JRJSBridge.getUserInfo", """{"data":{},"_dscbstub":"cb2"}""")
        assertTrue(runUntil { shadowOf(web).lastEvaluatedJavascript?.contains("cb2") == true })
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(""" \"Token\":\"t1\" """.trim()))

        // The share request shows a ShareDialog, which the fragment manager adds only once the
        // main looper runs, hence the idle before it is looked up by its simple class name.
        web.call("JRJSBridge.openWXShare", """{"data":{"shareKind":[0],"shareData":[{"shareType":2,"webpageUrl":"$page","title":"t"}]}}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val share = activity.supportFragmentManager.findFragmentByTag(ShareDialog::class.java.simpleName) as ShareDialog
        // With no WeChat app present, tapping the WeChat target must toast
        // tip_wechat_not_installed.
        share.requireView().findViewById<View>(R.id.ll_share_to_wx).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // among the toasts shown: an earlier test's late answer may toast after it
        assertTrue(shadowOf(app).shownToasts.any { it.view?.findViewById<android.widget.TextView>(R.id.title)?.text == app.getString(R.string.tip_wechat_not_installed) })

        // An unknown method returns {"code":-1} directly as the result of call.
        assertEquals("{\"code\":-1}", web.call("JRJSBridge.noSuchMethod", "{}"))
        // closePage finishes the activity that hosts the page.
        web.call("JRJSBridge.closePage", "{}")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun itsLiveButtonRefusesAnAccountWithoutLivePermission() {
        // a new registration: its token is its number
        DataStoreUtil.saveLoginInfo(Gson().fromJson("""{"details":{"id":"13700000000"},"token":"13700000000"}""", LoggedInUser::class.java))
        // showBottomButton "true" makes ll_broadcast_live usable; the permission check goes
        // through the backend, so the toast is polled for.
        jrWebPage("url" to page, "showBottomButton" to "true").findViewById<View>(R.id.ll_broadcast_live).performClick()
        val refused = runUntil { lastToast() == "您当前没有开播权限!" }
        // The login is cleared before asserting, so a failed assertion does not leave this account
        // saved for later tests.
        DataStoreUtil.clearLoginStatus()
        assertTrue(refused)
    }

    @Test
    fun aBanWithoutAnEndTimeKeepsItsReasonShown() {
        // The default backend is replaced by one that serves a copy of stubs/backend/data in which
        // the ban check answers flag true with a reason and a null endTime.
        backend.close()
        val data = Files.createTempDirectory("backend").toFile()
        File("stubs/backend/data").copyRecursively(data)
        File(data, "gateway-c.homefinder.example/live/open/room/is/ban.json").writeText("""{"code":0,"errorMsg":null,"data":{"flag":true,"endTime":null,"reason":"违规"}}""")
        backend = StandInBackend(data.toPath()).start()
        val activity = jrWebPage("url" to page, "showBottomButton" to "true")
        activity.findViewById<View>(R.id.ll_broadcast_live).performClick()
        runUntil { backend.sent().any { it.path.endsWith("/room/is/ban") } }
        // Forty rounds of a 15 ms sleep and 50 ms of main-looper clock give 600 ms of real waiting
        // and 2 s of looper time for the answer to arrive and delayed UI steps to run.
        repeat(40) { Thread.sleep(15); shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // all walks the view tree depth-first and returns each view with every descendant, so the
        // reason is found wherever it sits in the window.
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // isShown needs the view and all its ancestors visible, so a reason that was shown and
        // then hidden fails the check.
        assertTrue(all(activity.window.decorView).any { it is android.widget.TextView && it.isShown && it.text.toString() == "封禁原因：违规" })
    }

    @Test
    fun transparentPageLoadsItsUrlAndClosesOnItsButton() {
        val transparent = Robolectric.buildActivity(BaseTransparentJRWebActivity::class.java,
            Intent(app, BaseTransparentJRWebActivity::class.java).putExtra("url", page)).setup().get()
        // The transparent page appends only guid, unlike JRWebViewActivity, which also appends
        // permanentId and prevPageUrl.
        assertEquals("$page&guid=g1", shadowOf(transparent.findViewById<WebView>(R.id.jrwebview)).lastLoadedUrl)
        transparent.findViewById<View>(R.id.mImageClose).performClick()
        assertTrue(transparent.isFinishing)
    }
}
