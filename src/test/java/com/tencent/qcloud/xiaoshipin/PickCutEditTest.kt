/*
 * Robolectric tests that walk the short-video flow screen by screen, building each activity from
 * the Intent the previous one started. The test presses the btn_next view to move on from the cut
 * screen and from the editor. The main path hands a fake content URI to the picker as its
 * ACTION_GET_CONTENT result. It then checks that the same URI reaches the VideoEditerSDK singleton
 * and appears as videoUrl in the publish deep link. The cancel path checks that the picker
 * finishes and starts nothing after its chooser.
 */
package com.tencent.qcloud.xiaoshipin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dorranor.R
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK
import com.tencent.qcloud.xiaoshipin.videochoose.TCVideoPickerActivity
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoCutActivity
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoEditerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A video picked from the device goes through the cut screen into the editor, then to the RN publish page. */
@RunWith(RobolectricTestRunner::class)
class PickCutEditTest {
    @Test
    fun pickedVideoReachesTheEditor() {
        val picker = Robolectric.buildActivity(TCVideoPickerActivity::class.java).setup().get()
        // The picker opens the system chooser for a result as soon as it is set up, before any
        // click.
        val chooser = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        // Answers the chooser as the platform would, with the picked video's URI as the result
        // data.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/video/7")))

        val toCut = shadowOf(picker).nextStartedActivity
        assertEquals(TCVideoCutActivity::class.java.name, toCut.component?.className)
        // The picker hands the video over and closes, so Back from the cut screen does not return
        // to it.
        assertTrue(picker.isFinishing)

        // Built from the picker's own Intent, so the cut screen sees the extras the picker put in
        // it.
        val cut = Robolectric.buildActivity(TCVideoCutActivity::class.java, toCut).setup().get()
        cut.findViewById<android.view.View>(R.id.btn_next).performClick()
        val toEdit = shadowOf(cut).nextStartedActivity
        assertEquals(TCVideoEditerActivity::class.java.name, toEdit.component?.className)

        val editor = Robolectric.buildActivity(TCVideoEditerActivity::class.java, toEdit).setup().get()
        // The editor reads the path through the shared SDK singleton, which must hold the URI
        // picked three screens earlier.
        assertEquals("content://media/video/7", VideoEditerSDK.getInstance().videoPath)
        editor.findViewById<android.view.View>(R.id.btn_next).performClick()
        // Read from the application's shadow, not the editor's.
        val toPublish = shadowOf(editor.application).nextStartedActivity
        // The publish page is reached through a deep link whose data string starts with this route
        // and then carries JSON.
        assertTrue(toPublish.dataString!!.startsWith("appscheme://apphost/PublicVideo?!#@"))
        assertTrue(toPublish.dataString!!.contains("\"videoUrl\":\"content://media/video/7\""))
    }

    @Test
    fun cancelledPickOpensNothing() {
        val picker = Robolectric.buildActivity(TCVideoPickerActivity::class.java).setup().get()
        val chooser = shadowOf(picker).nextStartedActivityForResult
        // A cancel comes back with no result Intent at all.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)

        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(picker).nextStartedActivity.action) // the picker itself
        assertEquals(null, shadowOf(picker).nextStartedActivity)
        assertTrue(picker.isFinishing)
    }
}
