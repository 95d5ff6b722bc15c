package com.tencent.qcloud.xiaoshipin.videoeditor

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorranor.R

/**
 * Shows the video to cut (key_video_editer_path, with its cover in coverpath) and goes on to the editor; the
 * video SDK's cutting engine is a stand-in, so the whole video goes on.
 */
class TCVideoCutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.tv_title; text = intent.getStringExtra(VIDEO_PATH) })
            addView(Button(context).apply {
                id = R.id.btn_next
                text = getString(R.string.next_step)
                setOnClickListener {
                    startActivity(Intent(context, TCVideoEditerActivity::class.java).putExtras(intent))
                    finish()
                }
            })
        })
    }

    companion object {
        const val VIDEO_PATH = "key_video_editer_path"
    }
}
