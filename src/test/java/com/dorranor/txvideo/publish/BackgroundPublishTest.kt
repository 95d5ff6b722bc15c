package com.dorranor.txvideo.publish

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.startup.InitializationProvider
import com.dorranor.R
import com.dorranor.bridge.rnBridge.UtilModule
import com.dorranor.ui.ScreenDriver
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The RN publish page hands the edited video over: it is uploaded with a progress window, then published. */
@RunWith(RobolectricTestRunner::class)
class BackgroundPublishTest {
    private val driver = ScreenDriver()

    @After
    fun stop() = driver.close()

    @Test
    fun theVideoIsUploadedAndPublishedInTheBackground() {
        val app = RuntimeEnvironment.getApplication()
        val video = File(app.cacheDir, "edited.mp4").apply { writeBytes(ByteArray(4096)) }
        // Robolectric's retriever returns only the frames registered for a path, so this gives the
        // file an 8x8 frame at time 1 to read.
        ShadowMediaMetadataRetriever.addFrame(video.path, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        VideoEditerSDK.getInstance().videoPath = video.path
        val network = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as validated, so code that checks for a validated connection
        // sees the device online.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // The app's start makes its manifest providers (WorkManager, the process lifecycle); Robolectric only on use.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // setup() creates, starts and resumes the activity, so the app has one in the foreground
        // while the upload runs.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()

        // JavaOnlyMap and JavaOnlyArray keep their values in Java, so the module reads them
        // without the native bridge. The cover is the video's path with ".jpg" added.
        UtilModule(ReactApplicationContext(app)).uploadInBackground(JavaOnlyMap.of("cover", video.path + ".jpg",
            "title", "湖景三房", "videoTagsList", JavaOnlyArray.of("湖景"), "landmark", "园区", "siteCode", "320500"))
        // The !! fails at once if uploadInBackground did not create the floating view before
        // returning. The text view is held so it can be read after the upload ends.
        val progress = PublishManager.getDefault().globalFloatingView!!.findViewById<AppCompatTextView>(R.id.tv_progress_value)
        // Both conditions must hold: the publish request was sent and no task is still in
        // progress. Either alone could pass while the other part is unfinished.
        driver.waitFor("the publish") { driver.sentTo("/uploadShortVideo").isNotEmpty() && !PublishManager.getDefault().hasTaskOnProcess() }

        assertEquals("100%", progress.text.toString())
        // single() also checks that exactly one task request was sent; the regex takes the
        // tencentId string from its body.
        val tencentId = Regex("\"tencentId\":\"([^\"]+)\"").find(driver.sentTo("/task/addTask").single().body)!!.groupValues[1]
        val published = driver.sentTo("/uploadShortVideo").single().body
        // The body is the failure message, so a mismatch shows what was actually sent.
        assertTrue(published, published.contains("\"basicVideoId\":\"$tencentId\"") && published.contains("\"title\":\"湖景三房\"") && published.contains("[\"湖景\"]"))
    }
}
