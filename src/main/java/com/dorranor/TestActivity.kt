package com.dorranor

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.dorranor.utils.Router

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

        // 初始化
        var pageParams = HashMap<String, Any>()
        pageParams["page"] = "settingPage"
        Router.getRnAppIntent("Home",pageParams)
        // Starts the intent Router builds for "Home", passing null rather than page parameters.
        startActivity(Router.getRnAppIntent("Home", null))
    }
}
