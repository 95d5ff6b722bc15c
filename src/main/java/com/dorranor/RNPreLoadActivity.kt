package com.dorranor

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of RNActivity, the React Native page container. RNActivity is a DefaultHardwareBackBtnHandler:
 * when the JS side does not consume the back key, React Native hands it back here and the page closes.
 */
open class RNPreLoadActivity : AppCompatActivity() {
    fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }
}
