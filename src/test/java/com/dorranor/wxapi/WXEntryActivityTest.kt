/*
 * Robolectric test of how WXEntryActivity handles WeChat answers. The page is started with an
 * intent that WeChat did not send, and the test expects it to finish at once. A sign-in answer is
 * then passed to onResp, and the test collects it through its own EventBus subscription. A
 * mini-program launch answer is expected to start SplashActivity, carrying the extMsg JSON
 * unchanged in the wxTagData extra.
 */
package com.dorranor.wxapi

import com.dorranor.SplashActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat's answers, as WeChat hands them to the callback page. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * Filled by onEvent while this test is registered on the default EventBus, and read by the
     * sign-in assertion.
     */
    private val answers = mutableListOf<SendAuth.Resp>()

    @Subscribe
    fun onEvent(resp: SendAuth.Resp) {
        answers += resp
    }

    @Test
    fun signInAnswerGoesToLoginAndMiniProgramLaunchBackOpensTheApp() {
        val page = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        assertTrue("an intent that is not WeChat's closes the page", page.isFinishing)

        // Registered only around the sign-in answer, so a post made during the mini-program step
        // cannot land in answers.
        EventBus.getDefault().register(this)
        page.onResp(SendAuth.Resp().apply { state = "wechat_sdk_demo_test"; code = "c1" })
        EventBus.getDefault().unregister(this)
        assertEquals(listOf("c1"), answers.map { it.code })

        // The page to open comes as JSON in extMsg, and the assertions below expect exactly this
        // text again.
        page.onResp(WXLaunchMiniProgram.Resp().apply { extMsg = """{"pageName":"FindTab","param":{}}""" })
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start?.component?.className)
        assertEquals("""{"pageName":"FindTab","param":{}}""", start?.getStringExtra("wxTagData"))
    }
}
