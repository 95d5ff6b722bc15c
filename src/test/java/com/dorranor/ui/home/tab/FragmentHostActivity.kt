package com.dorranor.ui.home.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorranor.base.BaseActivity

/** Hosts one Home tab page the way HomeFragment's pager does: inside a BaseActivity. */
class FragmentHostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
    }

    companion object {
        var page: Fragment? = null
    }
}
