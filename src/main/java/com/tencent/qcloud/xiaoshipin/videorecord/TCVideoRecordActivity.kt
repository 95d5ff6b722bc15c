/*
 * Starts the device camera's video capture, then opens the cut screen with the recorded item's
 * URI. The activity closes whatever the result.
 */
package com.tencent.qcloud.xiaoshipin.videorecord

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qcloud.xiaoshipin.videoeditor.TCVideoCutActivity

/**
 * Records a video with the device's camera app (record_config_max_duration limits it, in ms), then opens the
 * cut screen with it when record_config_go_editer is set.
 */
class TCVideoRecordActivity : AppCompatActivity() {
    private val record = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val video = result.data?.data
        // The cut screen opens only when the capture returned RESULT_OK with a URI and the caller
        // set record_config_go_editer. Otherwise the activity closes and nothing else happens.
        if (result.resultCode == RESULT_OK && video != null && intent.getBooleanExtra("record_config_go_editer", false)) {
            startActivity(Intent(this, TCVideoCutActivity::class.java).putExtra(TCVideoCutActivity.VIDEO_PATH, video.toString()))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has saved state, so this guard stops a second capture from
        // starting.
        if (savedInstanceState == null) {
            // EXTRA_DURATION_LIMIT is in seconds, so the millisecond limit is divided by 1000 with
            // integer division. 15500 ms becomes 15, and a missing extra becomes 0.
            record.launch(Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, intent.getIntExtra("record_config_max_duration", 0) / 1000))
        }
    }
}
