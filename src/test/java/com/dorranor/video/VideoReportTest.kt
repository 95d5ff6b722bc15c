/*
 * Robolectric tests of VideoReportActivity for video v1001, each against a StandInBackend started
 * before the test and closed after it. Each test calls open(), which waits for the reasons list to
 * show before touching its rows. The flow has two steps on the same btn_next: choosing a reason
 * enables it, the first click shows the submit panel cl_submit, and the second click posts the
 * report to the backend's report/add path. The helper pickPhoto goes on from the submit panel to
 * the photo tile's storage request and the ACTION_PICK result, and ends once the chosen photo
 * shows its delete button.
 */
package com.dorranor.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.backend.StandInBackend
import com.dorranor.ui.home.textView
import com.dorranor.ui.home.waitUntil
import com.dorranor.ui.video.VideoReportActivity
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

/** Job 6: reporting a video with a reason. */
@RunWith(RobolectricTestRunner::class)
class VideoReportTest {
    /**
     * A new backend per test, so bodiesTo only returns requests made by the current test.
     */
    private lateinit var backend: StandInBackend

    @Before
    fun start() {
        backend = StandInBackend.startDefault()
    }

    @After
    fun stop() = backend.close()

    private fun open(): VideoReportActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoReportActivity::class.java)
            .putExtra(VideoReportActivity.INTENT_KEY_VIDEO_ID, "v1001")
        val activity = Robolectric.buildActivity(VideoReportActivity::class.java, intent).setup().get()
        // The reasons arrive asynchronously, so no view holder is looked up until the first
        // reason's text is in the window.
        waitUntil { activity.window.decorView.textView("虚假房源") != null }
        return activity
    }

    @Test
    fun reportsTheVideoWithTheChosenReason() {
        val activity = open()
        val causes = activity.findViewById<RecyclerView>(R.id.rv_report_options)
        // Position 0 is the reason 虚假房源, which the posted body is later expected to contain.
        causes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = activity.findViewById<AppCompatButton>(R.id.btn_next)
        next.performClick()
        // waitUntil with a condition that is already true is used as a single settle step before
        // the panel's visibility is checked.
        waitUntil { true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_submit).visibility)
        // The same button now submits, as the panel it opened is the second step.
        next.performClick()
        // bodiesTo is keyed by the full recorded path, whose first segment is the gateway host.
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/short/video/report/add").isNotEmpty() }
        val body = backend.bodiesTo("/gateway-c.homeapp.example/app/short/video/report/add")[0]
        assertTrue(body, body.contains("\"shortVideoId\":\"v1001\"") && body.contains("虚假房源"))
        // After a successful submit the activity closes itself.
        waitUntil { activity.isFinishing }
    }

    @Test
    fun reselectGoesBackToTheReasons() {
        val activity = open()
        activity.findViewById<RecyclerView>(R.id.rv_report_options).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = activity.findViewById<AppCompatButton>(R.id.btn_next)
        next.performClick()
        waitUntil { activity.findViewById<View>(R.id.cl_submit).isShown }
        // tv_reselect leaves the submit panel and returns to the reasons list.
        activity.findViewById<View>(R.id.tv_reselect).performClick()
        waitUntil { activity.findViewById<View>(R.id.rv_report_options).isShown }
        assertFalse(activity.findViewById<View>(R.id.cl_submit).isShown)
        // The button's label is expected to read 下一步 again after going back to the reasons.
        assertEquals("下一步", next.text.toString())
    }

    @Test
    fun nextStaysOffUntilAReasonIsChosen() {
        val activity = open()
        // Before any reason is chosen the button is disabled.
        assertFalse(activity.findViewById<AppCompatButton>(R.id.btn_next).isEnabled)
        // Any reason enables it, here the one at position 1.
        activity.findViewById<RecyclerView>(R.id.rv_report_options).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(activity.findViewById<AppCompatButton>(R.id.btn_next).isEnabled)
    }

    /** Chooses the first reason and picks a photo as evidence, granting storage when asked. */
    private fun pickPhoto(): VideoReportActivity {
        val activity = open()
        activity.findViewById<RecyclerView>(R.id.rv_report_options).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<AppCompatButton>(R.id.btn_next).performClick()
        waitUntil { activity.findViewById<View>(R.id.iv_photo_evidence).isShown }
        activity.findViewById<View>(R.id.iv_photo_evidence).performClick()
        // A non-null last request shows that tapping the tile asked for a permission.
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Robolectric shows no permission dialog, so the grant is handed to the activity's
        // callback directly with the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Started-for-result intents are drained until the ACTION_PICK one; if none was started
        // the sequence ends at null and first throws NoSuchElementException.
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        // The picked result is a file URI to an image in the app's resources, resolved from the
        // directory the tests run in.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("src/main/res/mipmap-xxhdpi/house_default_img.png"))))
        waitUntil { activity.findViewById<View>(R.id.iv_delete).isShown }
        return activity
    }

    @Test
    fun photoTileAsksForStorageThenPicksTheEvidence() {
        // All the checks of this flow sit inside pickPhoto.
        pickPhoto()
    }

    @Test
    fun aDeletedPhotoIsNotSentWithTheReport() {
        val activity = pickPhoto()
        activity.findViewById<View>(R.id.iv_delete).performClick()
        // The submit panel is already showing after pickPhoto, so this click sends the report.
        activity.findViewById<AppCompatButton>(R.id.btn_next).performClick()
        waitUntil { backend.bodiesTo("/gateway-c.homeapp.example/app/short/video/report/add").isNotEmpty() }
        val body = backend.bodiesTo("/gateway-c.homeapp.example/app/short/video/report/add")[0]
        // Without a photo the body carries no imageUrl key.
        assertFalse(body, body.contains("imageUrl"))
        // Deleting the photo also means no upload request was ever made.
        assertTrue(backend.bodiesTo("/gateway.house.example/app/customer/upload").isEmpty())
    }
}
