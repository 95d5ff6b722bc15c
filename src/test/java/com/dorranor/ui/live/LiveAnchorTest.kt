package com.dorranor.ui.live

import android.view.View
import android.widget.EditText
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.data.model.Details
import com.dorranor.data.model.LoggedInUser
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.home.windowText
import com.dorranor.ui.home.windowView
import com.dorranor.utils.DataStoreUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 2: the anchor room — title, tag, position, start, the tools and mute-set dialogs, end with the live-over view. */
@RunWith(RobolectricTestRunner::class)
class LiveAnchorTest {
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        backend = StandInBackend.startDefault()
        DataStoreUtil.saveLoginInfo(LoggedInUser("user", emptyList<Any>(), true,
            Details("", false, 1, "user-1", "13800000000", "小明", "", false), "token-1"))
    }

    @After
    fun tearDown() = backend.close()

    private fun click(id: Int) {
        waitUntil { windowView(id) != null }
        windowView(id)!!.performClick()
    }

    @Test
    fun setUpStartUseToolsAndEnd() {
        val activity = Robolectric.buildActivity(ShowLiveAnchorActivity::class.java).setup().get()
        click(R.id.mLinearTitle)
        waitUntil { windowView(R.id.mEditInputTitle) != null }
        (windowView(R.id.mEditInputTitle) as EditText).setText("看房直播")
        click(R.id.mTextEditData)
        click(R.id.mLinearAddTag)
        waitUntil { windowText("学区房") != null }
        windowText("学区房")!!.performClick()
        click(R.id.mTextEditData)
        click(R.id.mLinearPosition)
        click(R.id.mTextHidePosition)
        waitUntil { windowText("看房直播") != null && windowText("开启位置") != null && windowView(R.id.mRecycleTag) == null }

        click(R.id.mTextStartLive)
        waitUntil { windowView(R.id.mTextStartLive) == null && activity.findViewById<View>(R.id.mShowAnchorFunctionView).isShown }
        val open = backend.bodiesTo("/gateway-c.homefinder.example/live/broadcast/room/open").single()
        assertTrue(open, open.contains("\"roomName\":\"看房直播\"") && open.contains("\"type\":2") && open.contains("\"isShowLocation\":false"))

        click(R.id.mImageTools)
        click(R.id.mImageAdvisory)
        waitUntil { backend.bodiesTo("/gateway-c.homefinder.example/live/anchor/consultation/pendant/revise").any { it.contains("\"status\":2") } }
        click(R.id.mLinearMuteSet)
        waitUntil { windowText("看客") != null }

        click(R.id.iv_close)
        click(R.id.mTextCancel)
        waitUntil { backend.bodiesTo("/gateway-c.homefinder.example/live/broadcast/room/close").isNotEmpty() }
        waitUntil { activity.findViewById<View>(R.id.mShowAnchorLiveOverView).isShown && windowText("52") != null }
    }
}
