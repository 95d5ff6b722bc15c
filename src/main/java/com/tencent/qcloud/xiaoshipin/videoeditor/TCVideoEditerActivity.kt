package com.tencent.qcloud.xiaoshipin.videoeditor

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.dorranor.R
import com.dorranor.utils.JumpUtils
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK

/**
 * Takes the video to edit (key_video_editer_path) into VideoEditerSDK, where the publish code reads it; the
 * effects engine is a stand-in, so the video is taken as it is. Next opens the RN publish page with it (and its
 * cover, coverpath, for a draft).
 */
class TCVideoEditerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VideoEditerSDK.getInstance().videoPath = intent.getStringExtra(TCVideoCutActivity.VIDEO_PATH)
        setContentView(Button(this).apply {
            id = R.id.btn_next
            text = getString(R.string.next_step)
            setOnClickListener {
                JumpUtils.jumpToPublicVideo(videoUrl = VideoEditerSDK.getInstance().videoPath, coverURL = intent.getStringExtra("coverpath"))
            }
        })
    }
}
