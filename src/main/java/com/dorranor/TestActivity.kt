/*
 * Starts the intent that Router.getRnAppIntent returns for "Home" with null page params as soon as
 * it is created.
 */
package com.dorranor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorranor.utils.Router

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化
        var pageParams = HashMap<String, Any>()
        pageParams["page"] = "settingPage"
        Router.getRnAppIntent("Home",pageParams)
        startActivity(Router.getRnAppIntent("Home", null))
    }
}
