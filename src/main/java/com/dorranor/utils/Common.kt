package com.dorranor.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun replaceFragment(@IdRes layout: Int, fragment: Fragment, fragmentManager: FragmentManager) {
    val ft = fragmentManager.beginTransaction()
    // Adds the fragment to the container without removing existing ones.
    ft.add(layout, fragment)
    // commit() schedules the transaction rather than running it at once.
    ft.commit()
}
