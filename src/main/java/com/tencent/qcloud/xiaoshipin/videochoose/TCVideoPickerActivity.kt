/*
 * Opens the system content picker for any video, then hands the chosen item's URI string to the
 * cut screen and closes. If nothing is picked, it just closes.
 */
package com.tencent.qcloud.xiaoshipin.videochoose

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoCutActivity

/** Picks a video from the device and opens the cut screen with it. */
class TCVideoPickerActivity : AppCompatActivity() {
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { video ->
        if (video != null) {
            startActivity(Intent(this, TCVideoCutActivity::class.java).putExtra(TCVideoCutActivity.VIDEO_PATH, video.toString()))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has saved state, so this guard stops a second picker from opening.
        if (savedInstanceState == null) pick.launch("video/*")
    }
}
