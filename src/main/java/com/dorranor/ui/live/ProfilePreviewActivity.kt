package com.dorranor.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorranor.base.BaseActivity
import com.dorranor.utils.JumpUtils

/** The anchor's profile, opened from the anchor card of a live room: shows the anchor's user page. */
class ProfilePreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JumpUtils.jumpToUserMainPage(intent.getStringExtra(EXTRA_USER_ID))
        finish()
    }

    companion object {
        private const val EXTRA_USER_ID = "userId"

        @JvmStatic
        fun start(context: Context, userId: String) {
            context.startActivity(Intent(context, ProfilePreviewActivity::class.java).putExtra(EXTRA_USER_ID, userId))
        }
    }
}
