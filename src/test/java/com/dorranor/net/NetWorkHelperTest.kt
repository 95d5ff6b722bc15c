/*
 * Sends a real request through NetWorkHelper's ConfigApi to a MockWebServer and checks how
 * NetObserver routes the response envelope to its success or failure callback and which logout
 * events reach the EventBus. setUp points the client at the server through the dorranor.backend
 * system property and registers the test as a subscriber; tearDown undoes both and stops the
 * server. Each test enqueues one response and calls getIconList, which blocks until the observer
 * has run, so the assertions need no waiting.
 */
package com.dorranor.net

import com.blankj.utilcode.util.Utils
import com.dorranor.entity.ConfigIconData
import com.dorranor.entity.event.EventData
import com.dorranor.net.api.ConfigApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The envelope and the logout rules of NetWorkHelper and NetObserver, against a local server. */
@RunWith(RobolectricTestRunner::class)
class NetWorkHelperTest {
    private val server = MockWebServer()
    private val events = mutableListOf<EventData>()
    private var success: List<ConfigIconData>? = null
    private var failureCode: Int? = null

    @Subscribe
    fun onEvent(event: EventData) {
        events.add(event)
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        server.start()
        System.setProperty("dorranor.backend", server.url("/").toString())
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        System.clearProperty("dorranor.backend")
        server.shutdown()
    }

    private fun getIconList(response: MockResponse) {
        server.enqueue(response)
        // blockingSubscribe runs the observer's callbacks on the calling thread before it returns;
        // the two lambdas fill success and failureCode.
        NetWorkHelper.instance().createApi(ConfigApi::class.java).getIconList()
            .blockingSubscribe(object : NetObserver<List<ConfigIconData>>(null, { success = it }, { code, _ -> failureCode = code }) {})
    }

    @Test
    fun successfulEnvelopeGivesDataAndSendsAppHeaders() {
        // Code 0 counts as success: the two empty objects become a list of two items.
        getIconList(MockResponse().setBody("""{"code":0,"errorMsg":null,"data":[{}, {}]}"""))

        assertEquals(2, success?.size)
        assertNull(failureCode)
        val request = server.takeRequest()
        assertEquals("/gateway.house.example/app/icon/list", request.path)
        assertEquals("android", request.getHeader("platform"))
        // With no saved login, Authorization is sent as an empty header.
        assertEquals("", request.getHeader("Authorization"))
        assertEquals(emptyList<EventData>(), events)
    }

    @Test
    fun bodyCodeMinus401LogsOutToTheLoginPage() {
        getIconList(MockResponse().setBody("""{"code":-401,"errorMsg":"expired","data":null}"""))

        // Body code -401 reaches failure with that code and posts LoginOut with str toLogin, while
        // 401 posts LoginOut with an empty str.
        assertEquals(-401, failureCode)
        assertEquals(listOf("LoginOut" to "toLogin"), events.map { it.action to it.str })
    }

    @Test
    fun bodyCode401LogsOutWithoutPage() {
        getIconList(MockResponse().setBody("""{"code":401,"errorMsg":"no login","data":null}"""))

        assertEquals(401, failureCode)
        assertEquals(listOf("LoginOut" to ""), events.map { it.action to it.str })
    }

    @Test
    fun httpErrorReachesFailureWithMinusOne() {
        getIconList(MockResponse().setResponseCode(500).setBody("oops"))

        // A 500 carries no envelope, so failure gets -1, success stays null and no logout event is
        // posted.
        assertEquals(-1, failureCode)
        assertNull(success)
        assertEquals(emptyList<EventData>(), events)
    }
}
