/*
 * Checks React Native pages through two hooks: ShadowReactRootView records the module a
 * ReactRootView was started with, and AppModule.getInitialURL is called directly to read the route
 * queued for JS. The first test resolves an RN route to RNActivity, reads the route once and backs
 * out; the second hosts RNFragment in a bare FragmentActivity as the message tab and checks its AI
 * chat button, live and put away.
 */
package com.dorranor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dorranor.bridge.rnBridge.AppModule
import com.dorranor.shadows.ShadowReactRootView
import com.dorranor.ui.message.AIChatGPTActivity
import com.dorranor.utils.Router
import com.dorranor.widget.ZFloatActionLayout
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** React Native pages: an RN route opens RNActivity with the route queued for JS, back closes it; the message tab. */
@RunWith(RobolectricTestRunner::class)
class RNPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the queued route through a new AppModule each time; the second read in the first test
     * coming back empty shows the route is kept outside the module instance and taken on reading.
     */
    private fun initialUrl(): Any? {
        var url: Any? = null
        // The helper relies on the promise resolving before getInitialURL returns; otherwise it
        // would return null.
        AppModule(ReactApplicationContext(app)).getInitialURL(PromiseImpl({ url = it[0] }, null))
        return url
    }

    @Test
    fun rnRouteOpensRNActivityWithTheRouteQueuedForJsAndBackClosesIt() {
        val intent = Router.getRnAppIntent("NewHouseDetail", mapOf("houseId" to "h1"))
        // Resolving through the package manager also proves the target is declared in the
        // manifest, not just named in the intent.
        assertEquals(RNActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val page = Robolectric.buildActivity(RNActivity::class.java, intent).setup()
        val activity = page.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The ReactRootView is added after setup, so the test waits for it to become the content's
        // first child.
        runUntil { content.getChildAt(0) is ReactRootView }
        val root = content.getChildAt(0) as ReactRootView
        assertEquals(MainApplication.moduleName, Shadow.extract<ShadowReactRootView>(root).moduleName)
        // The route is the scheme and host, the page name, the ?!#@ separator, then the parameters
        // as JSON.
        assertEquals("appscheme://apphost/NewHouseDetail?!#@{\"houseId\":\"h1\"}", initialUrl())
        assertEquals("the route is taken once", "", initialUrl())
        activity.onBackPressed()
        page.pause().stop().destroy() // React Native's host pause checks the activity it resumed
        assertTrue(activity.isFinishing)
    }

    @Test
    fun messageTabShowsItsContainerAndTheAiChatButtonOpensTheChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val uri = Router.generateRNParamsString(Router.IM_Message_ROUTER_NAME, null)
        // RNFragment reads its route from the URI argument, so it must be set before the fragment
        // is added.
        val tab = RNFragment().apply { arguments = Bundle().apply { putString(Router.URI, uri) } }
        // commitNow adds the fragment synchronously, so its view can be searched on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val root = tab.requireView().findViewById<ReactRootView>(R.id.mRectRootView)
        assertEquals(View.VISIBLE to MainApplication.moduleName, root.visibility to Shadow.extract<ShadowReactRootView>(root).moduleName)
        assertEquals(uri, initialUrl())
        tab.requireView().findViewById<View>(R.id.mImageAIChat).performClick()
        assertEquals(AIChatGPTActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // nextStartedActivity already took the chat intent off the queue, so a null on the next
        // check means the put-away button started nothing.
        tab.requireView().findViewById<ZFloatActionLayout>(R.id.mZFloatAction).hidden = true
        tab.requireView().findViewById<View>(R.id.mImageAIChat).performClick()
        assertNull("a put-away button ignores taps", shadowOf(app).nextStartedActivity)
    }
}
